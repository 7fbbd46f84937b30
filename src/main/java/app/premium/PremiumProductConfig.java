/*
 * Holds display data and ownership state for a small set of store products in two parallel sets
 * chosen by an int selector: 2 picks one set, any other value the other. Selector-taking setters
 * and getters write and read the matching field of the chosen set. The title and price lookups
 * instead reach fields of both sets through fixed product id strings. Every ownership question
 * reduces to isAnyOwned, which counts premium and the two subscriptions but not the extra books or
 * animals.
 */
package app.premium;

import java.util.List;

import text.TextBuilder;

public class PremiumProductConfig {
    /**
     * ISO 8601 billing periods: one month and one year.
     */
    public static String monthlyPeriod = "P1M";
    public static String yearlyPeriod = "P1Y";
    private String currency = "BRL";
    private String premiumTitle = "Premium Version";
    private boolean premiumOwned = false;
    private boolean premiumPending;
    /**
     * Field initializers run in order before the constructor body, so this and the other default
     * prices embed the currency code from the line above, e.g. "19.9 BRL", whatever currency the
     * constructor receives.
     */
    private String premiumPrice = "19.9 " + this.currency;
    private String premiumDescription = "RWxpbWluYXIgYW51bmNpb3MsIGRlc2Jsb3F1ZWFyIGVsIG1lbiBBcHJlbmRlIExhcyBIb3JhcyB5IGFjdGl2YXIgdG9kb3MgbG9zIGxpYnJvcyBQcmVtaXVtIQ==";
    private String monthlyTitle = "Premium Subscription Monthly";
    private boolean monthlyOwned = false;
    private boolean monthlyPending = false;
    private String monthlyPriceDefault = this.currency + " 0";
    private String monthlyDescription = "No Ads. Activate all premium features";
    private String monthlyQuantity = "3";
    private String monthlySku = "Premium Subscription Monthly";
    /**
     * Holds monthly subscription ownership for any selector other than 2; setMonthlyOwned and
     * isMonthlyOwned use this field.
     */
    private boolean monthlyOwnedPurchase = false;
    private boolean monthlyPurchasePending;
    private String monthlyPrice = "2.9 " + this.currency;
    private String monthlyDescriptionAlt = "No Ads. Activate all premium features";
    /**
     * Returned by getPremiumQuantity and getMonthlyTrialDays for any selector other than 2.
     */
    private String monthlyQuantityAlt = "3";
    private String yearlyTitle = "Premium Subscription Yearly";
    private boolean yearlyOwned = false;
    private boolean yearlyPending;
    private String yearlyPrice = "99.99 " + this.currency;
    private String yearlyDescription = "No Ads. Activate all premium features. Auto renewal";
    /**
     * Returned by getExtraBooksQuantity and getYearlyTrialDays for any selector other than 2;
     * extraBooksQuantity plays that part for selector 2.
     */
    private String yearlyQuantityAlt = "5";
    private String extraBooksTitle = "Extra Books";
    private boolean extraBooksOwned = false;
    private boolean extraBooksPending;
    private String extraBooksPrice = this.currency + " 0";
    private String extraAnimalsTitle = "Extra Animals";
    private boolean extraAnimalsOwned = false;
    private boolean loading;
    private String extraAnimalsPrice = this.currency + " 0";
    private String extraAnimalsDescription = "QW5pbWFsZXMgRXh0cmEgcGFyYSBlbCBab29sZ2ljby4=";
    /**
     * The accessors map selector 2 onto fields from here down, such as premiumOwnedAlt,
     * premiumMonthlyOwned and extraBooksOwnedAlt; the title fields here are read only by id in
     * getTitleForSku.
     */
    private boolean premiumOwnedAlt = false;
    private String premiumTitleAlt = "Premium Version";
    private String premiumPriceAlt = this.currency + " 19.9";
    private String premiumDescriptionAlt = "Premium Description";
    private String premiumWeeklyTitle = "Premium Weekly";
    private boolean premiumWeeklyOwned = false;
    private boolean premiumWeeklyPending = false;
    private String premiumWeeklyPrice = this.currency + " 0";
    private String premiumWeeklyDescription = "No Ads. Activate all premium features";
    private String premiumWeeklyQuantity = "3";
    private String premiumMonthlyTitle = "Premium Monthly";
    private boolean premiumMonthlyOwned = false;
    private boolean premiumMonthlyPending = false;
    private String premiumMonthlyPrice = this.currency + " 0";
    private String premiumMonthlyDescription = "No Ads. Activate all premium features";
    private String premiumMonthlyQuantity = "3";
    private String premiumYearlyTitle = "Premium Yearly";
    private boolean premiumYearlyOwned = false;
    private boolean premiumYearlyPending = false;
    private String premiumYearlyPrice = this.currency + " 0";
    private String premiumYearlyDescription = "No Ads. Activate all premium features. Auto renewal";
    private String extraBooksQuantity = "5";
    private String extraBooksTitleAlt = "Extra Books";
    private boolean extraBooksOwnedAlt = false;
    private boolean extraBooksPendingAlt = false;
    private String extraBooksPriceAlt = this.currency + " 0";
    private String bonusMessageEncoded = "QW5pbWFsZXMgRXh0cmEgcGFyYSBlbCBab29sZ2ljby4=";
    private String extraAnimalsTitleAlt = "Extra Animals";
    private boolean extraAnimalsOwnedAlt = false;
    private boolean extraAnimalsPendingAlt = false;
    private String extraAnimalsPriceAlt = this.currency + " 0";
    private String extraAnimalsDescriptionAlt = "QW5pbWFsZXMgRXh0cmEgcGFyYSBlbCBab29sZ2ljby4=";
    private TextBuilder billingClient;
    private String bonusText;
    public List products;

    /**
     * The list is kept by reference and returned as is by getProducts.
     */
    public PremiumProductConfig(List list, String str) {
        // These flags already default to false. bonusText is the value that setBonusMessage
        // replaces for any selector other than 2.
        this.premiumPending = false;
        this.monthlyPurchasePending = false;
        this.yearlyPending = false;
        this.loading = false;
        this.extraBooksPending = false;
        this.billingClient = new TextBuilder();
        this.bonusText = "T2J0ZW5hIG1hcyBsaWJyb3Mh";
        this.products = list;
        this.currency = str;
    }

    /**
     * Selector 2 writes premiumMonthlyOwned, any other value monthlyOwnedPurchase; both feed
     * isMonthlyOwned, isAnyOwned and getOwnedCount.
     */
    public void setMonthlyOwned(boolean z, int i2) {
        if (i2 == 2) {
            this.premiumMonthlyOwned = z;
        } else {
            this.monthlyOwnedPurchase = z;
        }
    }

    /**
     * Takes no selector and always writes the same flag, whichever set is in use.
     */
    public void setMonthlyPending(boolean z) {
        this.monthlyPurchasePending = z;
    }

    public void setMonthlyDescription(String str, int i2) {
        if (i2 == 2) {
            this.premiumMonthlyDescription = str;
        } else {
            this.monthlyDescriptionAlt = str;
        }
    }

    /**
     * Selector 2 writes the price that getMonthlyPrice(2) and the
     * "premiumSubscriptionAutoRenewalMonthlyPT" lookup return; other values write the one behind
     * "premium_subs_autorenewal_monthly".
     */
    public void setMonthlyPrice(String str, int i2) {
        if (i2 == 2) {
            this.premiumMonthlyPrice = str;
        } else {
            this.monthlyPrice = str;
        }
    }

    /**
     * Selector 2 writes premiumYearlyOwned and any other value writes yearlyOwned; both count in
     * isAnyOwned for their set.
     */
    public void setYearlyOwned(boolean z, int i2) {
        if (i2 == 2) {
            this.premiumYearlyOwned = z;
        } else {
            this.yearlyOwned = z;
        }
    }

    public void setYearlyPending(boolean z) {
        this.yearlyPending = z;
    }

    public void setYearlyDescription(String str, int i2) {
        if (i2 == 2) {
            this.premiumYearlyDescription = str;
        } else {
            this.yearlyDescription = str;
        }
    }

    public void setYearlyPrice(String str, int i2) {
        if (i2 == 2) {
            this.premiumYearlyPrice = str;
        } else {
            this.yearlyPrice = str;
        }
    }

    public List getProducts() {
        return this.products;
    }

    /**
     * Selector 2 gives premiumPriceAlt, any other value premiumPrice, which starts as "19.9 BRL".
     */
    public String getPremiumPrice(int i2) {
        return i2 == 2 ? this.premiumPriceAlt : this.premiumPrice;
    }

    /**
     * Returns premiumMonthlyQuantity for 2 and monthlyQuantityAlt otherwise, both "3" by default.
     */
    public String getPremiumQuantity(int i2) {
        return i2 == 2 ? this.premiumMonthlyQuantity : this.monthlyQuantityAlt;
    }

    public String getMonthlyPrice(int i2) {
        return i2 == 2 ? this.premiumMonthlyPrice : this.monthlyPrice;
    }

    /**
     * Returns extraBooksQuantity for 2 and yearlyQuantityAlt otherwise, both "5" by default.
     */
    public String getExtraBooksQuantity(int i2) {
        return i2 == 2 ? this.extraBooksQuantity : this.yearlyQuantityAlt;
    }

    public String getYearlyPrice(int i2) {
        return i2 == 2 ? this.premiumYearlyPrice : this.yearlyPrice;
    }

    /**
     * Ids match exactly and case-sensitively. The first five reach titles of the non-2 set and the
     * last five titles of the selector-2 set. The monthly id returns monthlySku, whose default
     * equals monthlyTitle. An unknown or null id gets premiumTitle, since every equals call then
     * returns false.
     */
    public String getTitleForSku(String str) {
        if ("premium".equals(str)) {
            return this.premiumTitle;
        }
        if ("premium_subs_autorenewal_monthly".equals(str)) {
            return this.monthlySku;
        }
        if ("premium_subs_autorenewal_yearly".equals(str)) {
            return this.yearlyTitle;
        }
        if ("sku_animals".equals(str)) {
            return this.extraAnimalsTitle;
        }
        if ("sku_cerdas".equals(str)) {
            return this.extraBooksTitle;
        }
        if ("premiumPT".equals(str)) {
            return this.premiumTitleAlt;
        }
        if ("premiumSubscriptionAutoRenewalMonthlyPT".equals(str)) {
            return this.premiumMonthlyTitle;
        }
        if ("premiumSubscriptionAutoRenewalYearlyPT".equals(str)) {
            return this.premiumYearlyTitle;
        }
        if ("animalITIOS".equals(str)) {
            return this.extraAnimalsTitleAlt;
        }
        if ("cerdasITIOS".equals(str)) {
            return this.extraBooksTitleAlt;
        }
        return this.premiumTitle;
    }

    /**
     * Uses the same ids as getTitleForSku, each mapped to the field its price setter writes, so
     * setPremiumPrice(p, 2) is seen under "premiumPT".
     */
    public String getPriceForSku(String str) {
        if ("premium".equals(str)) {
            return this.premiumPrice;
        }
        if ("premium_subs_autorenewal_monthly".equals(str)) {
            return this.monthlyPrice;
        }
        if ("premium_subs_autorenewal_yearly".equals(str)) {
            return this.yearlyPrice;
        }
        if ("sku_animals".equals(str)) {
            return this.extraAnimalsPrice;
        }
        if ("sku_cerdas".equals(str)) {
            return this.extraBooksPrice;
        }
        if ("premiumPT".equals(str)) {
            return this.premiumPriceAlt;
        }
        if ("premiumSubscriptionAutoRenewalMonthlyPT".equals(str)) {
            return this.premiumMonthlyPrice;
        }
        if ("premiumSubscriptionAutoRenewalYearlyPT".equals(str)) {
            return this.premiumYearlyPrice;
        }
        if ("animalITIOS".equals(str)) {
            return this.extraAnimalsPriceAlt;
        }
        if ("cerdasITIOS".equals(str)) {
            return this.extraBooksPriceAlt;
        }
        return this.premiumTitle;
    }

    public boolean isExtraAnimalsOwned(int i2) {
        return i2 == 2 ? this.extraAnimalsOwnedAlt : this.extraAnimalsOwned;
    }

    public boolean isExtraBooksOwned(int i2) {
        return i2 == 2 ? this.extraBooksOwnedAlt : this.extraBooksOwned;
    }

    /**
     * Premium or either subscription in the chosen set counts; the extras do not, so owning only
     * extra books returns false.
     */
    public boolean isAnyOwned(int i2) {
        if (i2 == 2) {
            return this.premiumOwnedAlt || this.premiumMonthlyOwned || this.premiumYearlyOwned;
        }
        return this.premiumOwned || this.monthlyOwnedPurchase || this.yearlyOwned;
    }

    /**
     * Each of these wrappers returns exactly isAnyOwned for the same selector.
     */
    public boolean isPremium(int i2) {
        return isAnyOwned(i2);
    }

    public boolean isAdFree(int i2) {
        return isAnyOwned(i2);
    }

    // The screens ask the same premium question under these names.

    public boolean isPurchased(int i2) {
        return isAnyOwned(i2);
    }

    public boolean isUnlocked(int i2) {
        return isAnyOwned(i2);
    }

    public boolean isOwned(int i2) {
        return isAnyOwned(i2);
    }

    public boolean isPremiumActive(int i2) {
        return isAnyOwned(i2);
    }

    public boolean isEnabledFor(int i2) {
        return isAnyOwned(i2);
    }

    public boolean hasItem(int i2) {
        return isAnyOwned(i2);
    }

    /** Ads, and the store's ad notice, are for players without premium. */
    public boolean shouldShow(int i2) {
        // True for a selector whose set owns neither premium nor either subscription, even if it
        // owns extras.
        return !isAnyOwned(i2);
    }

    // The store cards read the trial days under these names.

    public String getMonthlyTrialDays(int i2) {
        // No setter changes these quantities, so the trial days stay "3" and "5" for both sets.
        return getPremiumQuantity(i2);
    }

    public String getYearlyTrialDays(int i2) {
        return getExtraBooksQuantity(i2);
    }

    /**
     * The number of the set's products owned now (premium, both subscriptions, extra books, extra
     * animals): the count a restore reports.
     */
    public int getOwnedCount(int i2) {
        int count = 0;
        // Unlike isAnyOwned, the extras count here, so the result runs from 0 to 5. For example,
        // with selector 2, premiumOwnedAlt and extraBooksOwnedAlt true and the rest false, it
        // returns 2.
        boolean[] owned = {isPremiumOwned(i2), isMonthlyOwned(i2), isYearlyOwned(i2), isExtraBooksOwned(i2), isExtraAnimalsOwned(i2)};
        for (boolean product : owned) {
            if (product) {
                count++;
            }
        }
        return count;
    }

    public boolean isPremiumOwned(int i2) {
        return i2 == 2 ? this.premiumOwnedAlt : this.premiumOwned;
    }

    /**
     * Same selector mapping as setMonthlyOwned, so reads see that setter's writes for the same
     * selector.
     */
    public boolean isMonthlyOwned(int i2) {
        return i2 == 2 ? this.premiumMonthlyOwned : this.monthlyOwnedPurchase;
    }

    public boolean isYearlyOwned(int i2) {
        return i2 == 2 ? this.premiumYearlyOwned : this.yearlyOwned;
    }

    public void setExtraAnimalsOwned(boolean z, int i2) {
        if (i2 == 2) {
            this.extraAnimalsOwnedAlt = z;
        } else {
            this.extraAnimalsOwned = z;
        }
    }

    public void setLoading(boolean z) {
        this.loading = z;
    }

    public void setExtraAnimalsDescription(String str, int i2) {
        if (i2 == 2) {
            this.extraAnimalsDescriptionAlt = str;
        } else {
            this.extraAnimalsDescription = str;
        }
    }

    /**
     * Selector 2 writes the price returned for "animalITIOS", any other value the one for
     * "sku_animals".
     */
    public void setExtraAnimalsPrice(String str, int i2) {
        if (i2 == 2) {
            this.extraAnimalsPriceAlt = str;
        } else {
            this.extraAnimalsPrice = str;
        }
    }

    /**
     * Owning extra books changes getOwnedCount but not isAnyOwned or any of its wrappers.
     */
    public void setExtraBooksOwned(boolean z, int i2) {
        if (i2 == 2) {
            this.extraBooksOwnedAlt = z;
        } else {
            this.extraBooksOwned = z;
        }
    }

    public void setExtraBooksPending(boolean z) {
        this.extraBooksPending = z;
    }

    public void setBonusMessage(String str, int i2) {
        if (i2 == 2) {
            this.bonusMessageEncoded = str;
        } else {
            this.bonusText = str;
        }
    }

    /**
     * Selector 2 writes the price returned for "cerdasITIOS", any other value the one for
     * "sku_cerdas".
     */
    public void setExtraBooksPrice(String str, int i2) {
        if (i2 == 2) {
            this.extraBooksPriceAlt = str;
        } else {
            this.extraBooksPrice = str;
        }
    }

    /**
     * Selector 2 writes premiumOwnedAlt, read by isPremiumOwned(2), isAnyOwned(2) and
     * getOwnedCount(2).
     */
    public void setPremiumOwned(boolean z, int i2) {
        if (i2 == 2) {
            this.premiumOwnedAlt = z;
        } else {
            this.premiumOwned = z;
        }
    }

    /**
     * Like the other pending setters, this takes no selector.
     */
    public void setPremiumPending(boolean z) {
        this.premiumPending = z;
    }

    public void setPremiumDescription(String str, int i2) {
        if (i2 == 2) {
            this.premiumDescriptionAlt = str;
        } else {
            this.premiumDescription = str;
        }
    }

    /**
     * The new price is stored as given and is not recombined with the currency field.
     */
    public void setPremiumPrice(String str, int i2) {
        if (i2 == 2) {
            this.premiumPriceAlt = str;
        } else {
            this.premiumPrice = str;
        }
    }
}
