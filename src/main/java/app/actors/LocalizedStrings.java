/*
 * Stores the app's interface text as key-to-text maps, one map per language, and returns the text
 * for a key and a numeric language code. The constructor fills the maps once by running its loader
 * calls in a fixed order, and the shown code only reads them after that. getLocalizedString
 * chooses a map from the code (1 to 5 each select one map, and every other value selects English).
 * When the key is missing from the chosen map, it returns the key with a short language tag
 * appended instead of failing. get, getText and translate pass straight through to that lookup, so
 * all four return the same result for the same arguments.
 */
package app.actors;

import java.util.HashMap;

import app.game.GameScreen;
import text.TextBuilder;

/**
 * Nothing in the class is static, so every new instance builds and fills its own complete set of
 * maps when it is constructed.
 */
public class LocalizedStrings {

    /**
     * This helper is created eagerly along with each instance, and unlike the maps below it is not
     * declared final.
     */
    private TextBuilder helper = new TextBuilder();
    // Labels/Menu Text
    private final HashMap<String, String> englishStrings = new HashMap<String, String>();
    /**
     * Each of the remaining maps serves exactly one language code in getLocalizedString. No lookup
     * falls through from these maps to English, so a key missing from one of them comes back as
     * the tagged key rather than as the English text.
     */
    private final HashMap<String, String> indonesianStrings = new HashMap<String, String>();
    private final HashMap<String, String> malayStrings = new HashMap<String, String>();
    private final HashMap<String, String> spanishStrings = new HashMap<String, String>();
    private final HashMap<String, String> portugueseStrings = new HashMap<String, String>();
    private final HashMap<String, String> italianStrings = new HashMap<String, String>();

    /**
     * The screen passed in at construction; because it is final, it stays bound to that same
     * screen for the life of this object.
     */
    private final GameScreen owner;

    /**
     * Every loader call runs here, before the caller can reach any lookup, so the maps are already
     * filled when the object is returned. HashMap.put replaces any earlier value for the same key.
     * If two steps wrote the same key into the same map, the call later in this list would win.
     */
    public LocalizedStrings(GameScreen gameScreen) {
        this.owner = gameScreen;
        // This fills the English map, which acts as the fallback for language codes outside 1 to
        // 5.
        loadDefaultStrings();
        initStepOne();
        initStepTwo();
        initStepFive();
        // Besides the Portuguese map, this call also writes a block of Spanish entries. Spanish
        // lookups of those keys therefore get their text from this call.
        loadPortugueseStrings();
        initStepFour();
    }

    private void initStepOne() {

    }

    private void initStepTwo() {

    }

    /**
     * Fills only the English map. Keys are plain strings that are shared across the language maps.
     * A new key needs its text put into every language map that should show it. Otherwise those
     * languages return the key with their tag appended.
     */
    private void loadDefaultStrings() {
        // Several keys hold the same label. Lookups match the whole key, so each of these values
        // is independent and can be changed on its own without touching the others.
        englishStrings.put("premium","Pro Version");
        englishStrings.put("premium_subs_autorenewal_monthly","Premium Version");
        englishStrings.put("premium_subs_autorenewal_yearly","Premium Version");

        englishStrings.put("sku_cerdas", "Extra Books");
        englishStrings.put("sku_animals", "Extra Animals");
        englishStrings.put("premiumIDIOS", "Pro Version");
        englishStrings.put("premiumITIOS", "Pro Version");
        englishStrings.put("premiumMYIOS", "Pro Version");
        englishStrings.put("premiumESIOS", "Pro Version");
        englishStrings.put("premiumPT", "Pro Version");
        ////////////////////////////////////////////////////////////////////////////////////////
        englishStrings.put("premiumSubsWeeklyIDIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalMonthlyIDIOS", "Premium Monthly");
        englishStrings.put("premiumSubscriptionAutoRenewalYearlyIDIOS", "Premium Yearly");
        englishStrings.put("cerdasIDIOS", "Extra Books");
        englishStrings.put("animalIDIOS", "Extra Animals");

        englishStrings.put("premiumSubsWeeklyMYIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalMonthlyMYIOS", "Premium Monthly");
        englishStrings.put("premiumSubscriptionAutoRenewalYearlyMYIOS", "Premium Yearly");
        englishStrings.put("cerdasMYIOS", "Extra Books");
        englishStrings.put("animalMYIOS", "Extra Animals");

        englishStrings.put("premiumSubsWeeklyPTIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalMonthlyPTIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalYearlyPTIOS", "Premium Version");
        // The values are stored exactly as written, so an English-code lookup of cerdasPTIOS or
        // animalPTIOS returns this text unchanged.
        englishStrings.put("cerdasPTIOS", "Livros Extras");
        englishStrings.put("animalPTIOS", "Animais Extra");

        englishStrings.put("premiumSubsWeeklyESIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalMonthlyESIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalYearlyESIOS", "Premium Version");
        englishStrings.put("cerdasESIOS", "Libros Extras");
        englishStrings.put("animalESIOS", "Animais Extra");

        englishStrings.put("premiumSubsWeeklyITIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalMonthlyITIOS", "Premium Version");
        englishStrings.put("premiumSubscriptionAutoRenewalYearlyITIOS", "Premium Version");
        englishStrings.put("cerdasITIOS", "Libri Extra");
        englishStrings.put("animalITIOS", "Animali Extra");

        englishStrings.put("close", "Close");

        englishStrings.put("lifetime", "Lifetime");
        englishStrings.put("ok","OK");
        englishStrings.put("cancel", "Cancel");
        englishStrings.put("1year", "Yearly");
        englishStrings.put("1month", "Monthly");
        englishStrings.put("star", "star");
        englishStrings.put("circle", "circle");
        englishStrings.put("love", "love");
        englishStrings.put("triangle", "triangle");
        englishStrings.put("perMonth", "/ month");
        englishStrings.put("perYear", "/ year");
        // The embedded \n characters are part of the stored value and are returned as is. Whether
        // they appear as line breaks depends on how the caller draws the text.
        englishStrings.put("subsYearlyPremiumActivated", "You are using Premium version.\nSubscriptions are automatically renewal.\nYou can cancel subscriptions at anytime on your Google Play Account");
        englishStrings.put("subsMonthlyPremiumActivated", "Your are using Premium version.\nSubscriptions are automatically renewal.\nYou can cancel subscriptions at anytime on your Google Play Account");
        englishStrings.put("premiumForever", "Your are using Pro version.\nPro Version is active forever.");
        englishStrings.put("premiumDescription", "Access all premium features.\nThe Pro Version is active forever.");
        englishStrings.put("animalProductDescriptionActivated", "Extra Animals can be seen at the Zoo.");
        englishStrings.put("animalProductTitleActivated", "EXTRA ANIMALS");
        englishStrings.put("animalProductDescription", "Add extra animals to the zoo.\nActive for a lifetime");
        englishStrings.put("cerdasProductDescriptionActivated", "Cerdas Books can be seen on Phrase & Sentences Menu.");
        englishStrings.put("cerdasProductTitleActivated", "CERDAS BOOKS");
        englishStrings.put("cerdasProductDescription", "Unlock Cerdas books Phrase & Sentences Menu.\nActive for lifetime");
        englishStrings.put("noAds", "No Ads");
        englishStrings.put("unlockAllPremiumFeatures", "Unlock all premium features");
        englishStrings.put("ExtraBooks", "Extra Books");
        englishStrings.put("ExtraAnimals", "Extra Animals");
        englishStrings.put("dragToContinue", "Drag the correctFigure into the box to continue.");
        englishStrings.put("subsPremiumDescription","Unlock all features and remove all ads.\nSubscriptions are automatically renewal.\nYou can cancel subscriptions at anytime on your Google Play Account");
        englishStrings.put("pleaseWait", "Please wait");
        englishStrings.put("noInternet", "No internet connection");
        englishStrings.put("purchaseRestored", "Restoring finished!");
        englishStrings.put("premiumForeverIsActive", "You have bought Pro Version previously. The Pro Version active for a lifetime");
        englishStrings.put("premiumVersionActiveForever", "Pro Version (Active Forever)");
        englishStrings.put("premiumVersionActiveMonthly", "Premium Version (Monthly)");
        englishStrings.put("premiumVersionActiveYearly", "Premium Version (Yearly)");
        englishStrings.put("storeHelp", "Press Restore Button to restore your previously purchased products");
        englishStrings.put("purchaseCancelled", "Purchase cancelled.");
        englishStrings.put("gameWordMakerInfo", "Free version offers only level 1. Activate the Premium/Pro version to get more levels (up to"
                + "Level 4).");
        englishStrings.put("gameWordMakerInfoTitle", "Info");
        englishStrings.put("learningTimeInfo", "Activate the Pro/Premium version to get full access");
        englishStrings.put("deleteScores", "Delete");
        // The spacing between letters is stored in the value itself, and the lookup returns it
        // untouched. To change the look of this label, edit the string here.
        englishStrings.put("drophere", "D R O P H E R E");
        englishStrings.put("drophereFull", "F U L L");
        englishStrings.put("offlineAdText", "Activate the Pro/Premium version to unlock all premium features and remove all ads. Only priceXX / month");
        englishStrings.put("perLifetime", "/ lifetime");
        englishStrings.put("LearningMath", "Activate Pro/Premium version to get the full access.");
        englishStrings.put("storyTellerInfo", "Story Teller");
        englishStrings.put("storyTeller_narrator", "Jane Doe");
        englishStrings.put("storyTeller_narrator_medsos", "Instagram: janedoe.voice");
        englishStrings.put("purchaseSuccessful", "Purchasing was successful. Thank you!");
        englishStrings.put("mathSideboardInfo", "Activate Pro/Premium version\nto get 50 balls/oranges");
        englishStrings.put("offlineAdTextTwoButtons", "Activate the Pro/Premium version to unlock this feature, only priceXX / month");
        englishStrings.put("offlineAdTextTwoButtonsiOS", "Buy Pro version to unlock this feature.\nPro version is active forever.");
        englishStrings.put("restoreFailed", "Restoring failed.");
        englishStrings.put("imageAttribution", "Info");
        englishStrings.put("imageAttributionMessage", "Image created by ARTIST from WEBSITE");
        englishStrings.put("learningExtraStuffInfo", "Activate the premium version to get more fruits/animals. \n\nFree version: Fruits: 7 | Animals: 7\nPremium: Fruits: 13 | Animals: 19");
        englishStrings.put("pleaseSendYourFeedbackAboutThisLesson", "Please send your feedback about this lesson to our whatsapp number. Thank you.");
        englishStrings.put("continueAfterAd", "Lesson will be continued after ad. Please wait..");
        englishStrings.put("dragToResize", "Drag to resize the sideboard");
        englishStrings.put("tapToClose", "Tap to close the sideboard");
        englishStrings.put("Reset", "Reset");
        englishStrings.put("offlineAdTextIOS", "Activate Premium Version to unlock all features.");
        englishStrings.put("notificationPrice", "Activate the Premium version to unlock all features and remove all ads.\nOnly priceXX / month");
        englishStrings.put("update", "UPDATE");
        englishStrings.put("obsoleteMessage", "This version is obsolete.\nPlease update to the new version.");
        englishStrings.put("restore", "RESTORE");
        englishStrings.put("restoreMessage", "To restore The Pro version please tap on Restore Button below.");
        englishStrings.put("restoringPurchase", "Restoring, please wait..");
        // Keys such as kelasa stay the same in every map while only the values are translated.
        // Renaming a key means renaming it in each map and at each call site, or lookups start
        // returning the tagged key.
        englishStrings.put("kelasa", "Alphabet");
        englishStrings.put("kelasb", "Simple Open Syllables");
        englishStrings.put("kelasc", "Complex Open Syllables");
        englishStrings.put("kelasmembacasatu", "Phrases and Sentences");
        englishStrings.put("belajarNamaBinatang", "Animals");
        englishStrings.put("belajarNamaBuah", "Fruits");
        englishStrings.put("belajarHurufInggris", "English Alphabet");
        englishStrings.put("colorButton", "Colors");
        englishStrings.put("tellingtime", "Telling Time");
        englishStrings.put("controlbuttons11", "Store");
        englishStrings.put("controlbuttons05", "Settings");
        englishStrings.put("btInfo", "About");
        englishStrings.put("feedback", "Feedback");
        englishStrings.put("whatsappFeedbackInfo", "Send your feedback to our Whatsapp number:");
        ///////////////Tooltips///////////////
        englishStrings.put("showMeaningTooltip", "Show meaning");
        englishStrings.put("hideMeaningTooltip", "Hide meaning");
        englishStrings.put("showLatinTextTooltip", "Show Latin Text");
        englishStrings.put("hideLatinTextTooltip", "Hide Latin Text Text Latin");
        englishStrings.put("dragToResizeSideboardTooltip", "Drag to Resize");
        englishStrings.put("autoScrollONTooltip", "Autroscroll ON");
        englishStrings.put("autoScrollOFFTooltip", "Autroscroll OFF");
        englishStrings.put("darkModeONTooltip", "Dark Mode");
        englishStrings.put("darkModeOFFTooltip", "Light Mode");
        englishStrings.put("copyWhatsappNumber", "Copy Whatsapp number");

        // In the anatomy labels, the key is the lookup name and the value is the shown word. The
        // two can differ: for example, ("abdomen", 0) returns "stomach", and ("index", 0) returns
        // "index finger".
        englishStrings.put("eye", "eye");
        englishStrings.put("nose", "nose");
        englishStrings.put("hair", "hair");
        englishStrings.put("mouth", "mouth");
        englishStrings.put("eyebrow", "eyebrow");
        englishStrings.put("ear", "ear");
        englishStrings.put("cheek", "cheek");
        englishStrings.put("chin", "chin");
        englishStrings.put("forehead", "forehead");
        englishStrings.put("abdomen", "stomach");
        englishStrings.put("fingers", "fingers");
        englishStrings.put("head", "head");
        englishStrings.put("body", "body");
        englishStrings.put("hand", "hand");
        englishStrings.put("foot", "foot");
        englishStrings.put("neck", "neck");
        englishStrings.put("skull", "skull");
        englishStrings.put("ribcage", "ribcage");
        englishStrings.put("pelvis", "pelvis");
        englishStrings.put("humerus", "humerus");
        englishStrings.put("radius", "radius");
        englishStrings.put("ulna", "ulna");
        englishStrings.put("femur", "femur");
        englishStrings.put("tibia", "tibia");
        englishStrings.put("fibula", "fibula");
        englishStrings.put("clavicle", "clavicle");
        englishStrings.put("scapula", "scapula");
        englishStrings.put("spine", "spine");
        englishStrings.put("sternum", "sternum");
        englishStrings.put("thumb", "thumb");
        englishStrings.put("index", "index finger");
        englishStrings.put("middle", "middle finger");
        englishStrings.put("ring", "ring finger");
        englishStrings.put("pinky", "little finger / pinky");
        englishStrings.put("heart", "heart");
        englishStrings.put("smallintestine", "small intestine");
        englishStrings.put("colon", "colon");
        englishStrings.put("stomach", "stomach");
        englishStrings.put("liver", "liver");
        englishStrings.put("lungs", "lungs");
        englishStrings.put("belajarAnatomi", "Anatomy");
    }

    private void initStepFour() {

    }

    //Portuguese
    private void loadPortugueseStrings() {
        // Fills the Portuguese map and, partway through, part of the Spanish map. Any Portuguese
        // request for a key that appears only in the English map still returns the key with *pt
        // appended; there is no English fallback.
        portugueseStrings.put("premium","Pro Version");
        portugueseStrings.put("premium_subs_autorenewal_monthly","Premium Version");
        portugueseStrings.put("premium_subs_autorenewal_yearly","Premium Version");

        portugueseStrings.put("sku_animals", "Extra Animals");
        portugueseStrings.put("sku_cerdas", "Extra Books");


        // For these product keys the Portuguese map holds its own copies of the labels. A code-4
        // lookup reads only from this map and never looks into the English entries for the same
        // keys.
        portugueseStrings.put("premiumSubsWeeklyIDIOS", "Premium Version");
        portugueseStrings.put("premiumPT", "Pro Version");
        portugueseStrings.put("premiumSubsWeeklyPTIOS", "Premium Version");
        portugueseStrings.put("premiumSubscriptionAutoRenewalMonthlyPTIOS", "Premium Version");
        portugueseStrings.put("premiumSubscriptionAutoRenewalYearlyPTIOS", "Premium Version");
        portugueseStrings.put("cerdasPTIOS", "Livros Extras");
        portugueseStrings.put("animalPTIOS", "Animais Extra");

        // Some keys here, such as duration and yearly, have no entry in the English map. They
        // resolve to text only for code 4, and every other code returns the key with its tag.
        portugueseStrings.put("duration","Vitalício");
        portugueseStrings.put("lifetime","Vitalício");
        portugueseStrings.put("montly","mensal");
        portugueseStrings.put("yearly","anual");
        portugueseStrings.put("1year","1 ano");
        portugueseStrings.put("1month","1 mês");
        portugueseStrings.put("perMonth", "/ mês");
        portugueseStrings.put("perYear", "/ ano");

        portugueseStrings.put("star", "estrela");
        portugueseStrings.put("circle", "círculo");
        portugueseStrings.put("love", "amor");
        portugueseStrings.put("triangle", "triângulo");
        portugueseStrings.put("pleaseWait", "Por favor, aguarde..");
        portugueseStrings.put("purchaseSuccessful", "Compra com sucesso. Obrigado!");
        portugueseStrings.put("noInternet", "Não há conexão com a internet");
        portugueseStrings.put("thereWereError","Houve erros");
        portugueseStrings.put("purchaseError", "A compra falhou.\nPor favor, verifique sua conexão à internet.");
        portugueseStrings.put("purchaseCancelled", "Compra cancelada");

        portugueseStrings.put("subsYearlyPremiumActivated", "Você está usando a versão Premium.\nAs assinaturas são renovadas automaticamente.\nVocê pode cancelar assinaturas a qualquer momento.");
        portugueseStrings.put("subsMonthlyPremiumActivated", "Você está usando a versão Premium.\nAs assinaturas são renovadas automaticamente.\nVocê pode cancelar assinaturas a qualquer momento.");
        portugueseStrings.put("premiumForever", "Você está usando a versão Pro.\n Sua versão Pro fica ativa para sempre.");
        portugueseStrings.put("premiumDescription", "Desbloqueie todos os recursos Pro/Premium\nA Versão Pro está ativa para sempre");
        portugueseStrings.put("animalProductDescriptionActivated", "Animais extras podem ser vistos no zoológico.");
        portugueseStrings.put("animalProductTitleActivated", "EXTRA ANIMAIS");
        portugueseStrings.put("animalProductDescription", "Adicionar animais extras ao zoológico.\nOs animais extras ficam ativos de forma vitalícia.");
        portugueseStrings.put("cerdasProductDescriptionActivated", "Livros extras podem ser vistos no menu de aprendizagem de frases e frases");
        portugueseStrings.put("cerdasProductTitleActivated", "LIVRO EXTRA");
        portugueseStrings.put("cerdasProductDescription", "Desbloqueie livros extras no menu de aprendizagem de frases\nOs livros extras ficam ativos de forma vitalícia.");
        // Each value below replaces nothing in the English map. Both maps can hold the same key
        // with different text side by side, and the language code alone decides which one is read.
        portugueseStrings.put("noAds", "Sem anúncios");
        portugueseStrings.put("unlockAllPremiumFeatures", "Recursos premium/Pro");
        portugueseStrings.put("ExtraBooks", "Livros Extras");
        portugueseStrings.put("ExtraAnimals", "Animais Ekstras");
        portugueseStrings.put("dragToContinue", "Arraste o correctFigure para dentro da caixa para continuar.");
        portugueseStrings.put("subsPremiumDescription", "Desbloqueie todos os recursos e bloqueie anúncios.\nAs assinaturas são renovadas automaticamente.\nVocê pode cancelar assinaturas a qualquer momento.");
        portugueseStrings.put("purchaseRestored", "Restauração terminada!");
        portugueseStrings.put("premiumForeverIsActive", "Você comprou a Versão Pro/Premium. A Versão Pro está ativa de forma vitalícia.");
        portugueseStrings.put("premiumVersionActiveForever", "Pro/Premium (ativa para sempre)");
        portugueseStrings.put("premiumVersionActiveMonthly", "Versão Premium (1 mês)");
        portugueseStrings.put("premiumVersionActiveYearly", "Versão Premium (1 ano)");


        portugueseStrings.put("storeHelp", "Pressione o botão Restaurar para restaurar seus produtos comprados anteriormente");
        portugueseStrings.put("gameWordMakerInfo", "A versão gratuita oferece apenas o nível 1. Ative a versão Premium/Pro para obter mais níveis (até o nível 4).");
        portugueseStrings.put("gameWordMakerInfoTitle", "informação");
        portugueseStrings.put("learningTimeInfo", "Compre/assine a versão Pro/Premium para ter acesso total a esta lição.");
        portugueseStrings.put("deleteScores", "Excluir");
        // The spaced-out letters, including the wider gap between the two words, are part of the
        // stored value and are returned exactly as stored.
        portugueseStrings.put("drophere", "L A R G U E  A Q U I");
        portugueseStrings.put("drophereFull", "C O M P L E T O");
        portugueseStrings.put("offlineAdText", "Veja o anúncio para continuar ou ative a versão Pro/Premium para remover todos os anúncios,\napenas priceXX / mês");
        portugueseStrings.put("perLifetime", " vitalício");
        portugueseStrings.put("toYouTube", "no YouTube");
        portugueseStrings.put("storyTellerInfo", "Story Teller");
        portugueseStrings.put("storyTeller_narrator", "Jane Doe");
        portugueseStrings.put("storyTeller_narrator_medsos", "Instagram: janedoe.voice");
        portugueseStrings.put("LearningMath", "Ative a versão Pro/Premium para obter acesso total.");
        portugueseStrings.put("mathSideboardInfo", "Ative a versão Pro/Premium\npara obter 50 bolas/laranjas.");
        portugueseStrings.put("offlineAdTextTwoButtons", "Ative a versão Pro/Premium\npara desbloquear esse recurso.\napenas priceXX / mês.");
        portugueseStrings.put("offlineAdTextTwoButtonsiOS", "Compre a versão Pro para desbloquear esse recurso.\nA versão Pro está ativa para sempre");
        portugueseStrings.put("restoreFailed", "A restauração falhou.");
        portugueseStrings.put("imageAttribution", "Info");
        portugueseStrings.put("imageAttributionMessage", "Image created by ARTIST from WEBSITE");
        portugueseStrings.put("learningExtraStuffInfo", "Ative a versão premium para obter mais frutas/animais. \n\nVersão gratuita: Frutas: 7 | Animais: 7\nPremium: Frutas: 13 | Animais: 19");
        portugueseStrings.put("pleaseSendYourFeedbackAboutThisLesson", "Por favor, envie seus comentários sobre esta lição para o nosso número de Whatsapp. Obrigado.");
        portugueseStrings.put("continueAfterAd", "A lição continuará após o anúncio. Por favor, aguarde..");
        portugueseStrings.put("dragToResize", "Arraste para redimensionar");
        portugueseStrings.put("tapToClose", "Toque para fechar");
        portugueseStrings.put("Reset", "Reset");
        portugueseStrings.put("offlineAdTextIOS", "Ative a versão Premium para desbloquear todos os recursos.");
        portugueseStrings.put("close", "Fechar");
        portugueseStrings.put("notificationPrice", "Ative a versão Premium para desbloquear todos os recursos e remover todos os anúncios.\napenas priceXX / mês.");
        portugueseStrings.put("update", "UPDATE");
        portugueseStrings.put("obsoleteMessage", "Esta versão está obsoleta.\nAtualize para a nova versão.");
        portugueseStrings.put("restore", "RESTAURAR");
        portugueseStrings.put("restoreMessage", "Para restaurar a versão Pro, toque no botão Restaurar abaixo.");
        portugueseStrings.put("restoringPurchase", "Restaurando, aguarde...");
        // These menu keys match the English ones one for one, so for example ("kelasa", 4) returns
        // "Alfabeto" where ("kelasa", 0) returns "Alphabet".
        portugueseStrings.put("kelasa", "Alfabeto");
        portugueseStrings.put("kelasb", "Sílabas Simples");
        portugueseStrings.put("kelasc", "Sílabas Complexas");
        portugueseStrings.put("kelasmembacasatu", "Frases");
        portugueseStrings.put("belajarNamaBinatang", "Animais");
        portugueseStrings.put("belajarNamaBuah", "Frutas");
        portugueseStrings.put("belajarHurufInggris", "Alfabeto Ingles");
        portugueseStrings.put("colorButton", "Cores");
        portugueseStrings.put("tellingtime", "Horas");
        portugueseStrings.put("controlbuttons11", "Loja");
        portugueseStrings.put("controlbuttons05", "Ajustes");
        portugueseStrings.put("btInfo", "Sobre");
        portugueseStrings.put("feedback", "Feedback");
        portugueseStrings.put("whatsappFeedbackInfo", "Envie seu feedback para o nosso número de Whatsapp:");
        ///////////////Tooltips///////////////
        portugueseStrings.put("showMeaningTooltip", "Show meaning");
        portugueseStrings.put("hideMeaningTooltip", "Hide meaning");
        portugueseStrings.put("showLatinTextTooltip", "Show Latin Text");
        portugueseStrings.put("hideLatinTextTooltip", "Hide Latin Text Text Latin");
        portugueseStrings.put("dragToResizeSideboardTooltip", "Arraste para redimensionar");
        portugueseStrings.put("autoScrollONTooltip", "Autroscroll ON");
        portugueseStrings.put("autoScrollOFFTooltip", "Autroscroll OFF");
        portugueseStrings.put("darkModeONTooltip", "Dark Mode");
        portugueseStrings.put("darkModeOFFTooltip", "Light Mode");
        portugueseStrings.put("copyWhatsappNumber", "Número copiado");

        // The Spanish texts of the same keys.
        spanishStrings.put("kelasa", "Abecedario");
        spanishStrings.put("kelasb", "Sílabas abiertas");
        spanishStrings.put("kelasc", "Sílabas cerradas");
        spanishStrings.put("kelasmembacasatu", "Frases");
        spanishStrings.put("belajarNamaBinatang", "Animales");
        spanishStrings.put("belajarNamaBuah", "Frutas");
        spanishStrings.put("belajarHurufInggris", "Alfabeto inglés");
        spanishStrings.put("colorButton", "Colores");
        spanishStrings.put("controlbuttons11", "Tienda");
        spanishStrings.put("controlbuttons05", "Ajustes");
        spanishStrings.put("btInfo", "Info");
        spanishStrings.put("feedback", "Feedback");
        spanishStrings.put("whatsappFeedbackInfo", "Envíe sus comentarios a nuestro número de Whatsapp");
        ///////////////Tooltips///////////////
        spanishStrings.put("showMeaningTooltip", "Show meaning");
        spanishStrings.put("hideMeaningTooltip", "Hide meaning");
        spanishStrings.put("showLatinTextTooltip", "Show Latin Text");
        spanishStrings.put("hideLatinTextTooltip", "Hide Latin Text Text Latin");
        spanishStrings.put("dragToResizeSideboardTooltip", "Arrastre para cambiar el tamaño");
        spanishStrings.put("autoScrollONTooltip", "Autroscroll ON");
        spanishStrings.put("autoScrollOFFTooltip", "Autroscroll OFF");
        spanishStrings.put("darkModeONTooltip", "Dark Mode");
        spanishStrings.put("darkModeOFFTooltip", "Light Mode");
        spanishStrings.put("copyWhatsappNumber", "Copiar número de Whatsapp");


        // From here the puts go back to the Portuguese map for the anatomy labels. Keys are
        // matched exactly, so for example ("foot", 4) returns "pé" and ("head", 4) returns
        // "cabeça".
        portugueseStrings.put("eye","olho");
        portugueseStrings.put("nose","nariz");
        portugueseStrings.put("hair","cabelo");
        portugueseStrings.put("mouth","boca");
        portugueseStrings.put("eyebrow","sobrancelha");
        portugueseStrings.put("ear","orelha");
        portugueseStrings.put("cheek","bochecha");
        portugueseStrings.put("chin","queixo");
        portugueseStrings.put("forehead","testa");
        portugueseStrings.put("abdomen","barriga");
        portugueseStrings.put("fingers","dedo");
        portugueseStrings.put("head","cabeça");
        portugueseStrings.put("body","corpo");
        portugueseStrings.put("hand","mão");
        portugueseStrings.put("leg","perna");
        portugueseStrings.put("neck","pescoço");
        portugueseStrings.put("skull","crânio");
        portugueseStrings.put("ribcage","caixa torácica");
        portugueseStrings.put("pelvis","pélvis");
        portugueseStrings.put("humerus","úmero");
        portugueseStrings.put("radius","rádio");
        portugueseStrings.put("ulna","ulna");
        portugueseStrings.put("femur","fêmur");
        portugueseStrings.put("tibia","tíbia");
        portugueseStrings.put("fibula","fíbula");
        portugueseStrings.put("clavicle","clavícula");
        portugueseStrings.put("scapula","escápula");
        portugueseStrings.put("spine","coluna vertebral");
        portugueseStrings.put("sternum","esterno");
        portugueseStrings.put("thumb","polegar");
        portugueseStrings.put("indexfinger","indicador");
        portugueseStrings.put("middlefinger","médio");
        portugueseStrings.put("ringfinger","anelar");
        portugueseStrings.put("pinky","mindinho");
        portugueseStrings.put("palm","palma");
        portugueseStrings.put("heart","coração");
        portugueseStrings.put("intestine","intestino delgado");
        portugueseStrings.put("colon","Intestino grosso");
        portugueseStrings.put("stomach","estômago");
        portugueseStrings.put("liver","fígado");
        portugueseStrings.put("lungs","pulmões");
        portugueseStrings.put("chest","peito");
        portugueseStrings.put("foot","pé");
        portugueseStrings.put("arm","braço");
        portugueseStrings.put("knee","joelho");
        portugueseStrings.put("belajarAnatomi","Anatomia");
    }

    private void initStepFive() {

    }

    /**
     * Compares language with 1, 2, 3, 4 and 5 in turn. The first match reads from one map and
     * returns at once, and any other value reads the English map. A key that is present returns
     * its stored text. A key that is absent returns the key plus an asterisk and a two-letter tag,
     * so a missing translation shows up on screen instead of being blank or throwing.
     */
    public String getLocalizedString(String key, int language)
    {
        // Both print lines write to standard output on every lookup, including the lookups made
        // through get, getText and translate.
        System.out.println("getWords: "+key);
        System.out.println("getWordsxxx: "+language);

        // Exactly one map is consulted per call, because each branch returns before any other
        // branch is tried.
        if (language == 1) //indonesian
        {
            // The code checks containsKey before calling get, so a missing key goes to the else
            // branch. The method never returns the null that HashMap.get gives for an absent key.
            if (indonesianStrings.containsKey(key))
            {
                return indonesianStrings.get(key);
            }
            else
            {
                // Missing key: the result is the key with *id appended. For example, a lookup of
                // "close" returns "close*id" whenever the map has no "close" entry.
                return key+"*id";
            }
        }
        else

            if (language == 2) //malay
            {
                // Code 2 uses the same present-or-tagged rule as code 1, with its own map and its
                // own tag.
                if (malayStrings.containsKey(key))
                {
                    return malayStrings.get(key);
                }
                else
                {
                    // A key absent from this map returns with *my appended, for example "ok*my".
                    return key+"*my";
                }
            }
            else

                if (language == 3) //spain
                {
                    // Code 3 reads only the Spanish map, so it returns just the keys that were put
                    // there.
                    if (spanishStrings.containsKey(key))
                    {
                        return spanishStrings.get(key);
                    }
                    else
                    {
                        // Example: ("tellingtime", 3) finds no Spanish entry and returns
                        // "tellingtime*es", even though the English map holds "Telling Time".
                        return key+"*es";
                    }
                }
                else

                    if (language == 4) //portuguese
                    {
                        // Code 4 reads the Portuguese map, which the Portuguese loader fills
                        // during construction.
                        if (portugueseStrings.containsKey(key))
                        {
                            // Example: ("close", 4) finds "close" and returns "Fechar".
                            return portugueseStrings.get(key);
                        }
                        else
                        {
                            // Example: ("premiumIDIOS", 4) has no Portuguese entry, so it returns
                            // "premiumIDIOS*pt" rather than the English "Pro Version".
                            return key+"*pt";
                        }
                    }
                    else

                        if (language == 5) //italian
                        {
                            // Code 5 follows the same pattern, using the Italian map and the *it
                            // tag.
                            if (italianStrings.containsKey(key))
                            {
                                return italianStrings.get(key);
                            }
                            else
                            {
                                // A miss here returns the key with *it appended, for example
                                // "cancel*it".
                                return key+"*it";
                            }
                        }
                        else
                        {
                            // Every code other than 1 to 5 ends up here, including 0, negative
                            // values and 6 or more. For example, ("ok", 0) and ("ok", 9) both
                            // return "OK".
                            if (englishStrings.containsKey(key))
                            {
                                return englishStrings.get(key);
                            }
                            else
                            {
                                // Example: ("duration", 0) returns "duration*en", because only the
                                // Portuguese map holds that key. A null key, unless one was put
                                // into the map, fails containsKey and comes back as "null*en"
                                // through string concatenation.
                                return key+"*en";
                            }
                        }



    }





    // The same lookup under the names the screens and dialogs call it by.
    public String get(String key, int language) {
        // This delegates without changing the arguments, so the language codes, the English
        // fallback and the tagged-key results all match getLocalizedString exactly.
        return getLocalizedString(key, language);
    }

    public String getText(String key, int language) {
        // This is the same delegation. Any change to the lookup rules belongs in
        // getLocalizedString, which keeps all the aliases behaving alike.
        return getLocalizedString(key, language);
    }

    public String translate(String key, int language) {
        // This passes through unchanged as well, so translate returns exactly what
        // getLocalizedString would return for the same key and code.
        return getLocalizedString(key, language);
    }
}
