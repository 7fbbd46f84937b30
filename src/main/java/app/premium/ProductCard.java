/*
 * Builds a premium-purchase card on top of BaseProductScreen that offers monthly, yearly and
 * lifetime plans with prices, trial text and feature rows, and switches to an owned-state view
 * once a plan is held. The constructor reads host services, runs refreshSubscriptionState to learn
 * ownership and then buildLayout to create widgets and click listeners. update() repeats the
 * ownership check, rewrites texts through updateTexts and selectPlan, and then adds either the
 * owned rows or the purchase rows via i1. selectPlan and refreshSubscriptionState both write
 * currentSku, which the texts and the buy action later read. Text lookups pass durationDays to
 * host.getFooterLayer() when adsId is 0, and 0 otherwise.
 */
package app.premium;

import app.game.GameScreen;
import app.game.PlatformServices;
import app.settings.AssetKeys;
import app.ui.StoreSkin;
import actions.Actions;
import y0.Sound;
import core.Gdx;
import c1.Color;
import listeners.ClickListener;
import u1.InputEvent;
import ui.Button;
import ui.Image;
import ui.Label;
import ui.ScrollPane;
import ui.Table;
import com.badlogic.gdx.utils.Array;

public class ProductCard extends BaseProductScreen {
    private Image overlayImage;
    private Button toggleButton;
    private Label titleLabel;
    private Label priceLabel;
    private Label lifetimeLabel;
    private Label descriptionLabel;
    private Image[] featureIcons;
    private Label durationLabel;
    private Image divider;
    private Label[] featureLabels;
    private ScrollPane descriptionScroll;
    private Button buyButton;
    private Table contentGroup;
    private Image checkIcon;
    private int internalValue = 0;
    private Table contentBox = new Table();
    private Table featureGroup = new Table();
    private boolean isSubscribed = false;
    private boolean isLifetime = false;
    private String activeSku = "";
    private int selectedIndex = 0;
    /**
     * The three INDEX constants are positions in skus; selectPlan reads skus.get(0), get(1) or
     * get(2), so skus needs an entry at each index that selectedIndex can reach.
     */
    private final int INDEX_MONTHLY = 0;
    private final int INDEX_YEARLY = 1;
    private final int INDEX_LIFETIME = 2;
    /**
     * Holds host.getGameContext(); its getPrices() supplies the price strings and trial-day values
     * for the current game mode.
     */
    private final PlatformServices priceFormatter;
    /**
     * Product ids in plan order, passed in by the caller; refreshSubscriptionState walks all of
     * them and selectPlan picks one by selectedIndex.
     */
    private Array<String> skus;
    /**
     * Starts as skus.get(0) but is overwritten by refreshSubscriptionState before buildLayout
     * runs, so the icon, title and price created there use whichever sku the ownership loop
     * stopped on.
     */
    private String currentSku;
    private int durationDays;
    /**
     * StoreSkin obtained from host.getBillingService(); every style, icon and drawable used by
     * this card comes from it.
     */
    private StoreSkin resources;
    /**
     * Cached from host.getAdsIdInt() and re-read on each update(); 0 selects the durationDays
     * lookups and the non-Alt styles, any other value the 0 lookups and the Alt styles.
     */
    private int adsId;
    private GameScreen host;

    public ProductCard(GameScreen host, Array<String> skus, int n, int val) {
        super(host, skus, n, val);
        this.host = host;
        this.priceFormatter = host.getGameContext();
        this.skus = skus;
        this.currentSku = skus.get(0);
        this.durationDays = val;
        this.resources = host.getBillingService();
        adsId = host.getAdsIdInt();

        // Ownership must be known before buildLayout, because buildLayout reads currentSku, which
        // this call sets.
        refreshSubscriptionState();

        buildLayout();
        w0(host.getScreenWidth(), host.getScreenHeightPx());
    }




    /**
     * Maps a tap's x position on the plan button to a plan: the left half picks monthly and the
     * right half picks yearly. Any negative x, such as
     * the -1 passed from updateTexts, keeps the current selectedIndex and only re-applies its
     * texts.
     */
    private void selectPlan(float x) {

        // A negative position keeps the current selection
        if (!(x < 0)) {
            // Example: if closeButton.L() is 300, a tap at x = 120 is below 150 and picks monthly,
            // while x = 200 picks yearly; a tap position alone never yields INDEX_LIFETIME.
            if (x < closeButton.L() / 2) {
                selectedIndex = INDEX_MONTHLY;

            } else {

                selectedIndex = INDEX_YEARLY;

            }
        }
        // Styles are re-applied first so the plan and buy buttons match selectedIndex before the
        // texts change.
        updateBuyButtonState();

        // Each branch passes its plan's price and per-period text to the labels, moves currentSku
        // to that plan's sku, and gives checkIcon 1f when the host's flag at that plan's position
        // equals "x" ignoring case, else 0f.
        if (selectedIndex == INDEX_LIFETIME) {
            priceLabel.U0(
                    priceFormatter.getPrices().getPremiumPrice(
                            host.getGameMode()
                    )
            );

            lifetimeLabel.U0(adsId == 0
                    ?
                    host.getFooterLayer().get(
                            "perLifetime",
                            durationDays
                    )
                    :
                    host.getFooterLayer().get(
                            "perLifetime",
                            0
                    )
            );

            currentSku = skus.get(INDEX_LIFETIME);

            if (!host.charAt(2).equalsIgnoreCase("x")) {
                checkIcon.u0(0f);
            } else {
                checkIcon.u0(1f);
            }

        } else if (selectedIndex == INDEX_YEARLY) {
            priceLabel.U0(
                    priceFormatter.getPrices().getYearlyPrice(
                            host.getGameMode()
                    )
            );

            lifetimeLabel.U0(adsId == 0
                    ? host.getFooterLayer().get(
                    "perYear",
                    durationDays
            ) : host.getFooterLayer().get(
                    "perYear",
                    0
            ));
            // Both defaultTier and maxTier get the yearly trial days; defaultTier is replaced
            // again below, so only maxTier keeps this value.
            defaultTier = maxTier = priceFormatter.getPrices().getYearlyTrialDays(
                    host.getGameMode()
            );

            currentSku = skus.get(INDEX_YEARLY);

            if (!host.charAt(1).equalsIgnoreCase("x")) {
                checkIcon.u0(0f);
            } else {
                checkIcon.u0(1f);
            }

        } else {
            priceLabel.U0(
                    priceFormatter.getPrices().getMonthlyPrice(
                            host.getGameMode()
                    )
            );

            lifetimeLabel.U0(adsId == 0
                    ? host.getFooterLayer().get(
                    "perMonth",
                    durationDays
            ) : host.getFooterLayer().get(
                    "perMonth",
                    0
            ));
            // As in the yearly branch, only minTier keeps the monthly trial days, because
            // defaultTier is reassigned after the if-chain.
            defaultTier = minTier = priceFormatter.getPrices().getMonthlyTrialDays(
                    host.getGameMode()

            );

            currentSku = skus.get(INDEX_MONTHLY);

            if (!host.charAt(0).equalsIgnoreCase("x")) {
                checkIcon.u0(0f);
            } else {
                checkIcon.u0(1f);
            }
        }

        // defaultTier is finally chosen by closeButton.M1() rather than by selectedIndex, and the
        // daysOfFreeTrial token in the subscription description is replaced with it; the lifetime
        // plan uses premiumDescription, which gets no replacement.
        if (adsId == 0) {
            defaultTier =
                    closeButton.M1()
                            ? priceFormatter.getPrices().getYearlyTrialDays(
                            host.getGameMode()) :
                            priceFormatter.getPrices().getMonthlyTrialDays(
                                    host.getGameMode()
                            );
            descriptionLabel.U0(selectedIndex == INDEX_LIFETIME ?
                    host.getFooterLayer().get("premiumDescription",
                            durationDays) : host.getFooterLayer()
                    .get("subsPremiumDescription",
                            durationDays)
                    .replace(
                            "daysOfFreeTrial",
                            defaultTier
                    )
            );

            // The title is looked up under the sku itself as the key, so each sku needs an entry
            // in the footer layer.
            titleLabel.U0(host.getFooterLayer().get(
                    currentSku,
                    durationDays
            ));
        } else {
            defaultTier =
                    closeButton.M1()
                            ? priceFormatter.getPrices().getYearlyTrialDays(
                            host.getGameMode()) :
                            priceFormatter.getPrices().getMonthlyTrialDays(
                                    host.getGameMode()
                            );
            descriptionLabel.U0(selectedIndex == INDEX_LIFETIME ?
                    host.getFooterLayer().get("premiumDescription",
                            0) : host.getFooterLayer()
                    .get("subsPremiumDescription",
                            0)
                    .replace(
                            "daysOfFreeTrial",
                            defaultTier
                    )
            );

            titleLabel.U0(host.getFooterLayer().get(
                    currentSku, 0
            ));
        }
    }

    @Override
    public void update() {

        // Order matters: adsId and ownership are refreshed before updateTexts, because the texts
        // and styles branch on adsId, isSubscribed, activeSku and currentSku, and the row choice
        // below branches on isSubscribed.
        super.update();
        Gdx.a.c("IAB", "updateProduct: ");
        adsId = host.getAdsIdInt();
        refreshSubscriptionState();
        updateTexts();
        p();

        // Owned state: rows for productImage, titleLabel, durationLabel, toggleButton and
        // descriptionScroll; the scroll row gets a width of 80 percent of L().
        if (isSubscribed) {
            icon.u0(1f);
            i1(productImage).w(
                    10f
            ).y();
            i1(titleLabel).w(
                    0f
            ).y();
            i1(
                    durationLabel).w(
                    0f
            ).y();
            i1(toggleButton
            ).w(20f
            ).y();
            i1(descriptionScroll
            ).w(20f
            ).l(66f
            ).v(20f
            ).E(L() * 80f / 100f
            ).u(20f
            ).a(2
            ).y();

        } else {
            // Purchase state: contentGroup is refilled after N0() in the order h1() cell given
            // checkIcon.L(), title, checkIcon, and then the icon, plan button, price box, optional
            // features, description and buy rows are added.
            contentGroup.N0();
            contentGroup.h1().E(
                    checkIcon.L()
            );
            contentGroup.i1(titleLabel
            ).q(
                    0, 10f, 0, 10f
            );
            contentGroup.i1(
                    checkIcon);
            i1(icon).w(
                    10f
            ).y();
            i1(contentGroup
            ).w(5f
            ).y();
            i1(closeButton).w(
                    10f
            ).y();
            i1(contentBox
            ).w(10f
            ).y();

            // The feature row is added only when currentSku matches one of the four subscription
            // id literals, so lifetime-only setups show no feature list.
            if (currentSku == "premiumSubscriptionAutoRenewalMonthlyPT" || currentSku == "premium_subs_autorenewal_monthly" || currentSku == "premiumSubscriptionAutoRenewalYearlyPT" || currentSku == "premium_subs_autorenewal_yearly") {
                i1(featureGroup
                ).w(5f
                ).y();
            }
            i1(descriptionScroll
            ).D(

            ).w(10f
            ).l(66f
            ).v(20f
            ).E(L() * 80f / 100f
            ).u(20f
            ).a(2
            ).y();

            i1(buyButton
            ).w(50f
            ).y();
        }
    }

    /**
     * Picks styles by two inputs: adsId chooses the base or Alt family, and selectedIndex picks
     * the plan-button style and whether the buy button gets the lifetime style or the regular one
     * built with true.
     */
    public void updateBuyButtonState() {
        if (adsId == 0) {

            closeButton.T1(resources.getPlanStyle(
                    selectedIndex));

            if (selectedIndex == INDEX_LIFETIME) {
                buyButton.T1(resources.getLifetimeBuyStyle());
            } else {
                buyButton.T1(resources.getBuyStyle(true));
            }
        } else {

            closeButton.T1(resources.getPlanStyleAlt(
                    selectedIndex));

            if (selectedIndex == INDEX_LIFETIME) {
                buyButton.T1(resources.getLifetimeBuyStyleAlt());
            } else {
                buyButton.T1(resources.getBuyStyleAlt(true));
            }
        }
    }

    public void buildLayout() {

        contentGroup = new Table();
        // icon and productImage are fields of the base screen; they are created here from the
        // currentSku left by refreshSubscriptionState.
        icon = new Image(resources.getProductIcon(currentSku));
        checkIcon = new Image(resources.getCheckIcon());
        // checkIcon starts at 0f and is set to 1f or 0f by selectPlan according to the host flag
        // for the selected plan.
        checkIcon.u0(0f);

        overlayImage = new Image(resources.getProductBackground(currentSku));
        overlayImage.u0(0.7f);

        titleLabel = new Label(host.getAdsHandler().getTitleForSku(currentSku), resources.getLabelStyle());
        titleLabel.i0(Color.i);
        titleLabel.R0(0.5f);

        // Although named closeButton, this is the plan selector: it starts with the monthlyButton
        // style, and its click forwards the tap x to selectPlan.
        closeButton = new Button(resources.monthlyButton);
        closeButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {

                // The base handler runs before selectPlan, so any base behaviour completes before
                // the plan texts change.
                super.k(event, x, y, pointer, button);
                selectPlan(x);
            }
        });

        priceLabel = new Label( host.getAdsHandler().getPriceForSku(currentSku), resources.getLabelStyle());
        priceLabel.i0(Color.i);
        priceLabel.R0(0.4f);

        // lifetimeLabel and durationLabel both start with the lifetime text; selectPlan later
        // gives lifetimeLabel the per-period text and updateTexts gives durationLabel the owned
        // duration.
        lifetimeLabel = new Label(host.getFooterLayer().get(
                "lifetime", durationDays), resources.getLabelStyle());
        lifetimeLabel.i0(Color.i);
        lifetimeLabel.R0(0.4f);

        durationLabel = new Label(host.getFooterLayer().get(
                "lifetime", durationDays), resources.getLabelStyle());
        durationLabel.i0(Color.i);
        durationLabel.R0(0.4f);
        toggleButton = new Button(resources.getToggleStyle());

        // contentBox keeps price and period together as one row that update() adds in the purchase
        // state.
        contentBox.i1(priceLabel);
        contentBox.i1(
                lifetimeLabel).b().p(10);

        divider = new Image(resources.getDividerImage());
        divider.w0(30f, 10f);
        featureIcons = new Image[2];
        featureIcons[0] = new Image(resources.getFeatureIcon());
        featureIcons[0].i0(Color.x);
        featureIcons[1] = new Image(resources.getFeatureIcon());
        featureIcons[1].i0(Color.x);
        featureLabels = new Label[2];
        // These English literals are initial values only; updateTexts replaces them with the
        // footer-layer strings under noAds and unlockAllPremiumFeatures.
        featureLabels[0] = new Label("No Ads", resources.getLabelStyle());
        featureLabels[0].R0(0.3f);
        featureLabels[0].i0(Color.i);
        featureLabels[1] = new Label("Unlock All Premium Features", resources.getLabelStyle());
        featureLabels[1].R0(0.3f);
        featureLabels[1].i0(Color.i);

        featureGroup.i1(featureIcons[0]).v(5f);
        featureGroup.i1(featureLabels[0]).v(10f);
        featureGroup.i1(featureIcons[1]).v(5f);
        featureGroup.i1(featureLabels[1]);


        productImage = new Image(resources.getProductBackground(currentSku));

        descriptionLabel = new Label("Description", resources.getDescriptionStyle());
        descriptionLabel.R0(0.33f);
        descriptionLabel.W0(true);
        descriptionLabel.P0(1);
        descriptionLabel.i0(Color.h);
        // The description label sits inside a scroll pane so long plan descriptions fit the
        // 80-percent-wide row set in update(); knob and background drawables are assigned through
        // u1().f and u1().e.
        descriptionScroll = new ScrollPane(descriptionLabel, resources.getScrollStyle());
        descriptionScroll.u1().f = resources.getScrollKnob();
        descriptionScroll.u1().e = resources.getScrollBackground();
        buyButton = new Button(resources.getBuyStyle(true));

        buyButton.n(new ClickListener() {
            @Override
            public void k(InputEvent event, float x, float y, int pointer, int button) {

                // The CLICK_SOUND Sound is fetched from the asset manager, and f() is called on it
                // only when that lookup is non-null.
                if (host.interstitialController.assetManager.u(AssetKeys.CLICK_SOUND, Sound.class) != null)
                    host.interstitialController.assetManager.u(AssetKeys.CLICK_SOUND, Sound.class).f();

                // In game mode 2 the listener receives code 0 and the sku at once; otherwise the
                // choice is wrapped in a Runnable action on buyButton, and billing readiness is
                // checked when that runnable runs, not at click time.
                if (host.getGameMode() == 2) {
                    listener.onSelected(0, String.valueOf(currentSku));
                } else {
                    buyButton.l(Actions.F(Actions.A(new Runnable() {
                        @Override
                        public void run() {
                            if (!host.getGameContext().isBillingReady()) {

                                // When billing is not ready the listener gets code 4 with an empty
                                // string instead of a sku.
                                listener.onSelected(4, "");
                            } else {
                                listener.onSelected(0, String.valueOf(currentSku));
                            }
                        }
                    })));
                }
                super.k(event, x, y, pointer, button);
            }
        });
    }

    /**
     * Walks skus in order and stops at the first subscription sku the ads handler reports as
     * owned, leaving currentSku on that sku; with no owned subscription, currentSku ends on the
     * last sku and isSubscribed keeps the value from the last subscription sku checked.
     */
    public void refreshSubscriptionState() {
        Gdx.a.c("IAB", "SupdateStatus: ");
        for (int i = 0; i < skus.size; i++) {
            // Writing currentSku here is a side effect that the constructor relies on before
            // buildLayout.
            currentSku = skus.get(i);

            if (currentSku == "premiumSubscriptionAutoRenewalMonthlyPT" || currentSku == "premium_subs_autorenewal_monthly") {
                isSubscribed = host.getAdsHandler().isMonthlyOwned(host.getGameMode());
                if (isSubscribed) {
                    // Game mode 2 records the PT product id
                    activeSku = host.getGameMode() == 2
                            ? "premiumSubscriptionAutoRenewalMonthlyPT" : "premium_subs_autorenewal_monthly";
                    // activeSku is written only when an owned subscription is found, and
                    // updateTexts reads it to choose the monthly or yearly activated text.
                    break;
                }
            } else if (currentSku == "premiumSubscriptionAutoRenewalYearlyPT" || currentSku == "premium_subs_autorenewal_yearly") {
                isSubscribed = host.getAdsHandler().isYearlyOwned(host.getGameMode());
                if (isSubscribed) {
                    activeSku = host.getGameMode() == 2
                            ? "premiumSubscriptionAutoRenewalYearlyPT" : "premium_subs_autorenewal_yearly";
                    break;
                }
            }
        }
        // Lifetime ownership is checked after the loop and forces isSubscribed true, so a lifetime
        // owner always gets the owned layout, even with no subscription.
        isLifetime = host.getAdsHandler().isPremiumOwned(host.getGameMode());
        if (isLifetime) {
            isSubscribed = true;
        }
    }

    public void updateTexts() {
        Gdx.a.c("IAB", "updateText: SKU: " + currentSku);
        // defaultTier is set before selectPlan(-1) so the trial days are ready for the description
        // replacements below; selectPlan also resets it the same way.
        defaultTier =
                closeButton.M1()
                        ? priceFormatter.getPrices().getYearlyTrialDays(
                        host.getGameMode()) :
                        priceFormatter.getPrices().getMonthlyTrialDays(
                                host.getGameMode()
                        );
        // Passing -1 re-applies the texts of the currently selected plan without changing
        // selectedIndex.
        selectPlan(-1);
        // This runs after selectPlan and passes the yearly or monthly price by closeButton.M1(),
        // replacing whatever price selectPlan gave, the lifetime one included.
        priceLabel.U0(closeButton.M1()
                ? priceFormatter.getPrices().getYearlyPrice(
                host.getGameMode())
                :
                priceFormatter.getPrices().getMonthlyPrice(
                        host.getGameMode()
                )
        );
        // adsId 0 passes false to toggleButton.Q1 and uses the non-Alt plan style with
        // durationDays lookups; any other adsId passes true and uses the Alt style with 0 lookups.
        if (adsId == 0) {
            toggleButton.Q1(false);

            closeButton.T1(resources.getPlanStyle(
                    selectedIndex));
            // updateBuyButtonState sets the plan-button style again along with the buy-button
            // style, so both buttons follow the same adsId family.
            updateBuyButtonState();

            titleLabel.U0(host.getFooterLayer().get(
                    currentSku,
                    durationDays
            ));

            featureLabels[0].U0(host.getFooterLayer().get(
                    "noAds",
                    durationDays
            ));
            featureLabels[1].U0(host.getFooterLayer().get(
                    "unlockAllPremiumFeatures",
                    durationDays
            ));
        } else {
            toggleButton.Q1(true);

            closeButton.T1(resources.getPlanStyleAlt(
                    selectedIndex));
            updateBuyButtonState();

            titleLabel.U0(host.getFooterLayer().get(
                    currentSku, 0
            ));

            featureLabels[0].U0(host.getFooterLayer().get(
                    "noAds",
                    0
            ));
            featureLabels[1].U0(host.getFooterLayer().get(
                    "unlockAllPremiumFeatures",
                    0
            ));
        }


        // Owned texts are chosen from activeSku, not currentSku, so they name the plan the user
        // actually holds.
        if (isSubscribed) {

            Gdx.a.c("IAB", "updateText: SKU00: " + currentSku + " || labDuration: " + durationLabel.N0());
            if (activeSku == "premiumSubscriptionAutoRenewalMonthlyPT"
                    || activeSku == "premium_subs_autorenewal_monthly"
            ) {
                if (adsId == 0) {
                    descriptionLabel.U0(host.getFooterLayer().get(
                            "subsMonthlyPremiumActivated",
                            durationDays
                    ));
                    durationLabel.U0(host.getFooterLayer().get(
                            "1month",
                            durationDays
                    ));
                } else {
                    durationLabel.U0(host.getFooterLayer().get(
                            "1month",
                            0
                    ));
                    descriptionLabel.U0(host.getFooterLayer().get(
                            "subsMonthlyPremiumActivated", 0
                    ));
                }
                Gdx.a.c("IAB", "updateText: SKU1: " + currentSku + " || labDuration: " + durationLabel.N0());
            } else if (
                    activeSku == "premiumSubscriptionAutoRenewalYearlyPT"
                            || activeSku == "premium_subs_autorenewal_yearly") {
                if (adsId == 0) {
                    descriptionLabel.U0(host.getFooterLayer().get(
                            "subsYearlyPremiumActivated",
                            durationDays
                    ));
                    durationLabel.U0(host.getFooterLayer().get(
                            "1year",
                            durationDays
                    ));
                } else {
                    descriptionLabel.U0(host.getFooterLayer().get(
                            "subsYearlyPremiumActivated", 0
                    ));
                    durationLabel.U0(host.getFooterLayer().get(
                            "1year",
                            0
                    ));
                }
                Gdx.a.c("IAB", "updateText: SKU2: " + currentSku + " || labDuration: " + durationLabel.N0());
            }
            // The lifetime check comes after the subscription branches, so a lifetime owner's
            // description and duration replace any subscription text set just above.
            if (isLifetime) {
                if (adsId == 0) {
                    descriptionLabel.U0(host.getFooterLayer().get(
                            "premiumForever",
                            durationDays
                    ));
                    durationLabel.U0(host.getFooterLayer().get(
                            "lifetime",
                            durationDays
                    ));
                } else {
                    descriptionLabel.U0(host.getFooterLayer().get(
                            "premiumForever",
                            0
                    ));
                    durationLabel.U0(host.getFooterLayer().get(
                            "lifetime",
                            0
                    ));
                }
                // Only game mode 1 also retitles the card with the premium key.
                if (host.getGameMode() == 1) {
                    titleLabel.U0(host.getFooterLayer().get(
                            "premium",
                            durationDays
                    ));
                }
                Gdx.a.c("IAB", "labDuration SKU_PREMIUM_IOS: " + durationLabel);
            }
            Gdx.a.c("IAB", "labDuration: " + durationLabel.N0());

        } else {
            // Not owned: only a currentSku matching a subscription literal gets a new description,
            // with daysOfFreeTrial replaced by defaultTier; other skus keep the description
            // selectPlan gave.
            if (currentSku == ("premiumSubscriptionAutoRenewalMonthlyPT")
                    || currentSku == ("premium_subs_autorenewal_monthly")) {
                if (adsId != 0) {
                    descriptionLabel.U0(
                            host.getFooterLayer().get(
                                    "subsPremiumDescription", 0
                            ).replace(
                                    "daysOfFreeTrial",
                                    defaultTier
                            )
                    );
                } else {
                    descriptionLabel.U0(
                            host.getFooterLayer().get(
                                    "subsPremiumDescription",
                                    durationDays
                            ).replace(
                                    "daysOfFreeTrial",
                                    defaultTier
                            )
                    );
                }
            } else if (currentSku == ("premiumSubscriptionAutoRenewalYearlyPT")
                    || currentSku == ("premium_subs_autorenewal_yearly")
            ) {
                if (adsId != 0) {

                    descriptionLabel.U0(
                            host.getFooterLayer().get(
                                    "subsPremiumDescription", 0
                            ).replace(
                                    "daysOfFreeTrial",
                                    defaultTier
                            )
                    );
                } else {
                    descriptionLabel.U0(
                            host.getFooterLayer().get(
                                    "subsPremiumDescription",
                                    durationDays
                            ).replace(
                                    "daysOfFreeTrial",
                                    defaultTier
                            )
                    );
                }
            }
        }
    }
}
