/*
 * A full-screen store panel that lays out one page per product in a horizontal strip, with
 * indicator dots, arrows, header buttons, a background overlay and a shared StoreDialog drawn
 * above everything. buildLayout builds all actors once from the constructor and places the content
 * one screen height above its origin, so nothing is visible yet. show2 refreshes the products,
 * jumps to a page and slides the content down into view. hideAndReset slides it back up and
 * restores the flags that let show2 run again. Product selections and header buttons all route
 * through showDialogAndUpdate2, which puts the shared dialog in its layer and hands it a message
 * type.
 */
package app.premium;

import app.actors.GatedGroup;
import app.actors.PausableGroup;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.settings.AssetKeys;
import app.ui.StoreSkin;

import p1.Tracker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import c1.Color;
import r1.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Serves as the listener both for product pages, through onSelected, and for the dialog it creates
 * in buildLayout.
 */
public class StoreScreen extends GatedGroup implements BaseProductScreen.SelectionListener, StoreDialog.StoreListener {
    private final GameScreen game;
    private final PlatformServices billing;
    private final Navigator sound;
    /**
     * Each entry becomes one page of width pageWidth, and its index is also its page index and its
     * dot index.
     */
    private final Array<BaseProductScreen> products;
    /**
     * Holds one dot per product, in page order; updatePageDots recolors them from currentPage.
     */
    private final Array<Image> pageDots = new Array<>();
    private final Array<Button> buttonList = new Array<>();
    private Tracker tracker;
    private boolean loaded = false;
    private PausableGroup pages;
    private Image overlay;
    /**
     * The default is replaced in buildLayout by the number of products, and the arrows are only
     * added when it exceeds one.
     */
    private int pageCount = 2;
    private int currentPage = 0;
    /**
     * show2 sets this to false on entry and back to true only when the slide-in finishes, so calls
     * made during the animation return early; hideAndReset also sets it back to true.
     */
    private boolean canShow = true;
    private boolean isShowing = false;
    private int pageWidth;
    private int pageHeight;
    private StoreDialog dialog;
    private StoreSkin skin;
    private Button languageToggle;
    private Button restoreButton;
    private Button helpButton;
    private Button previousArrow;
    private Button nextArrow;
    private Button purchaseButton;
    /**
     * Parsed from a string, so a non-numeric value makes Integer.parseInt throw; 0 selects the
     * first set of header styles and enables the purchase button.
     */
    private int storeType;
    private Label privacyLabel;
    private Label termsLabel;
    private Group contentGroup;
    private Group dialogGroup;
    private final int lang;

    /**
     * skin must be assigned before buildLayout runs, because buildLayout reads skin for every
     * button style and would otherwise hit a null reference.
     */
    public StoreScreen(GameScreen game, Array<BaseProductScreen> products, int lang) {
        this.game = game;
        this.billing = game.getGameContext();
        this.sound = game.getAdsHandlerCopy();
        this.products = products;
        this.tracker = new Tracker();
        this.lang = lang;
        System.out.println("lang:: " + lang);
        this.skin = game.getBillingService();
        buildLayout();
        setGated(false);

    }

    /**
     * The flag goes straight to setDisabled after the delay, so passing false re-enables the
     * button; the restore click does this after 10 seconds.
     */
    private void delayedSetTouchable(final Button button, float delayTime, final boolean touchable) {
        button.addAction(
                Actions.sequence(
                        Actions.delay(delayTime),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                button.setDisabled(touchable);
                            }
                        })
                )
        );
    }

    /**
     * Resets every dot to the light color, then marks the current one darker, so currentPage must
     * be a valid index into pageDots.
     */
    private void updatePageDots() {
        for (int i = 0; i < pageDots.size; i++) {
            pageDots.get(i).setColor(GameScreen.randomizer.colorFromHex("2fe0b3", 1));
        }
        pageDots.get(currentPage).setColor(GameScreen.randomizer.colorFromHex("187c6a", 1));
    }

    /**
     * Moves the strip one page width relative to where it is, clamped by the number of children in
     * the strip. For example, with 3 pages and currentPage 2, a forward slide returns without
     * moving or recoloring anything.
     */
    private void slidePage(boolean isNext) {
        Gdx.app.log("IAB", "store changePage()");
        if (isNext) {
            if (currentPage >= pages.getChildren().size - 1) {
                return;
            }
            currentPage++;
            // Moving the strip left by pageWidth brings the next page into view; the trailing run
            // action does nothing.
            pages.addAction(Actions.sequence(Actions.moveBy(-pageWidth, 0, 0.8f, Interpolation.F), Actions.run(new Runnable() {
                @Override
                public void run() {
                }
            })));
        } else {
            if (currentPage <= 0) {
                return;
            }
            currentPage--;
            pages.addAction(Actions.sequence(Actions.moveBy(pageWidth, 0, 0.8f, Interpolation.F), Actions.run(new Runnable() {
                @Override
                public void run() {
                }
            })));
        }
        updatePageDots();
    }

    /**
     * The strip is pageWidth times pageCount wide; for example, 3 products on a screen 720 wide
     * give a strip 2160 wide.
     */
    private void buildLayout() {
        pageWidth = game.getScreenWidth();
        pageHeight = game.getScreenHeightPx();

        storeType = Integer.parseInt(game.adsController.getStoreType());

        pageCount = products.size;
        pages = new PausableGroup();
        pages.setSize(pageWidth * pageCount, pageHeight);

        PausableGroup dots = new PausableGroup();

        for (int i = 0; i < products.size; i++) {
            pageDots.add(new Image(game.getSkin().getDrawable("circle")));
            // Each dot is named with its page index as a string.
            pageDots.peek().setName(String.valueOf(i));
            pageDots.peek().setSize(14, 14);
            pageDots.peek().setColor(GameScreen.randomizer.colorFromHex("2fe0b3", 1));
            products.get(i).setListener(this);
            dots.add(pageDots.peek()).pad(3f).width(pageDots.peek().getWidth()).height(pageDots.peek().getHeight());
            // Forcing each cell to pageWidth makes page i start at i times pageWidth, which both
            // slidePage and setActivePage depend on.
            pages.add(products.get(i)).width(pageWidth).fill();
        }
        // Content is laid out between pageHeight and twice pageHeight inside contentGroup, one
        // screen above its origin, so it starts out of view; show2 slides contentGroup down by
        // pageHeight to reveal it.
        dots.setPosition(game.getScreenWidth() / 2 - dots.getWidth() / 2, pageHeight + 10);

        dialog = new StoreDialog(game, this);
        dialog.setListener(this);
        dialog.setOrigin(Align.center);
        dialog.setSize(pageWidth, pageHeight);
        // The dialog is centered and starts at scale 0, so it draws nothing until something scales
        // it up.
        dialog.setPosition(pageWidth / 2 - dialog.getWidth() / 2, pageHeight / 2 - dialog.getHeight() / 2);

        dialog.setScale(0);

        languageToggle = new Button(skin.getLang());
        languageToggle.setPosition(20, pageHeight + 20);
        // The disabled state is read before super.touchUp. The button then disables itself before
        // hideAndReset, so a second tap during the slide-out does nothing; show2 enables it again.
        languageToggle.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                boolean isDisabled = languageToggle.isDisabled();
                super.touchUp(event, x, y, pointer, button);
                if (isDisabled) {
                    return;
                }
                languageToggle.setDisabled(true);
                if (game.interstitialController.assetManager.get(AssetKeys.BUTTON_SOUND, Sound.class) != null) {
                    game.interstitialController.assetManager.get(AssetKeys.BUTTON_SOUND, Sound.class).play();
                }
                hideAndReset();
            }
        });
        restoreButton = new Button(skin.getSkuCount());
        restoreButton.setPosition(game.getScreenWidth() - restoreButton.getWidth() - 20, pageHeight + 20);
        restoreButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (restoreButton.isDisabled()) {
                    return;
                }
                if (game.interstitialController.assetManager.get(AssetKeys.BUTTON_SOUND, Sound.class) != null) {
                    game.interstitialController.assetManager.get(AssetKeys.BUTTON_SOUND, Sound.class).play();
                }
                // Opens the dialog with message type 2. It then disables the button and schedules
                // it to be re-enabled 10 seconds later. After 1.1 seconds it also calls
                // billing.setOverlapping(true, false).
                showDialogAndUpdate2(2, "");
                restoreButton.setDisabled(true);
                delayedSetTouchable(restoreButton, 10f, false);
                restoreButton.addAction(Actions.sequence(Actions.delay(1.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        billing.setOverlapping(true, false);
                    }
                })));
            }
        });
        helpButton = new Button(skin.getSupportPhone());
        helpButton.setTransform(true);
        helpButton.setScale(0.75f);
        // Placed 14 pixels left of the restore button. The position uses the unscaled width, while
        // the button is drawn at 0.75 scale.
        helpButton.setPosition(restoreButton.getX() - 14 - helpButton.getWidth(), pageHeight + 20);
        helpButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (helpButton.isDisabled()) {
                    return;
                }
                if (game.interstitialController.assetManager.get(AssetKeys.BUTTON_SOUND, Sound.class) != null) {
                    game.interstitialController.assetManager.get(AssetKeys.BUTTON_SOUND, Sound.class).play();
                }
                showDialogAndUpdate2(12, "");
            }
        });

        // Reuses the next-arrow style, rotated 180 degrees about its center so it points the other
        // way.
        previousArrow = new Button(skin.getNextArrow());
        previousArrow.setTransform(true);
        previousArrow.setRotation(180);
        previousArrow.setOrigin(Align.center);
        // Vertically centered on the page area, which spans pageHeight to twice pageHeight in
        // content coordinates.
        previousArrow.setPosition(20, pageHeight + pageHeight / 2 - previousArrow.getHeight() / 2);
        previousArrow.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The click sound's asset key is built from the game's sound folder and extension,
                // and the sound plays only when the lookup returns non-null.
                if (game.interstitialController.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getSoundExtension(), Sound.class) != null) {
                    game.interstitialController.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getSoundExtension(), Sound.class).play();
                }
                slidePage(false);
            }
        });
        nextArrow = new Button(skin.getNextArrow());
        nextArrow.setTransform(true);
        nextArrow.setOrigin(Align.center);
        nextArrow.setPosition(game.getScreenWidth() - nextArrow.getWidth() - 20,
                +pageHeight + pageHeight / 2 - nextArrow.getHeight() / 2);
        nextArrow.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (game.interstitialController.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getSoundExtension(), Sound.class) != null) {
                    game.interstitialController.assetManager.get(game.getSoundFolder() + "/clickCluck" + game.getSoundExtension(), Sound.class).play();
                }
                slidePage(true);
            }
        });
        purchaseButton = new Button(skin.getPurchase());
        purchaseButton.setTransform(true);
        purchaseButton.setOrigin(Align.center);
        // Sits at the top left of the page area; refreshProductState decides whether it is
        // enabled.
        purchaseButton.setPosition(20, 2 * pageHeight - purchaseButton.getHeight() - 20);
        privacyLabel = new Label("Privacy Policy", skin.getFont());
        privacyLabel.setColor(Color.l);
        privacyLabel.setFontScale(0.3f);
        privacyLabel.pack();
        privacyLabel.setPosition(pageWidth - privacyLabel.getWidth() - 20, (2 * pageHeight - 60));
        privacyLabel.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // In game mode 2 the address is passed to the dialog as the message of type 8;
                // otherwise it opens through Gdx.net.openURI.
                if (game.getGameMode() == 2) {
                    showDialogAndUpdate2(8, "https://studio.example/ios-privacy-policy");
                } else {
                    Gdx.net.openURI("https://studio.example/privacy-policy");
                }
            }
        });
        termsLabel = new Label("Terms of Use", skin.getFont());
        termsLabel.setColor(Color.l);
        termsLabel.setFontScale(0.3f);
        termsLabel.pack();
        // Right-aligned using privacyLabel's width and placed 20 pixels below it.
        termsLabel.setPosition(pageWidth - privacyLabel.getWidth() - 20, privacyLabel.getY() - termsLabel.getHeight() - 20);
        termsLabel.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (game.getGameMode() == 2) {
                    showDialogAndUpdate2(8, "https://studio.example/terms-of-use");
                } else {
                    Gdx.net.openURI("https://studio.example/terms-of-use");
                }
            }
        });


        Group buttons = new Group();

        buttons.addActor(languageToggle);
        // Both legal labels are added only in game mode 2, matching the mode checks in their click
        // handlers.
        if (game.getGameMode() == 2) {
            buttons.addActor(privacyLabel);
            buttons.addActor(termsLabel);
        }
        buttons.addActor(dots);
        buttons.addActor(purchaseButton);
        buttons.addActor(restoreButton);
        buttons.addActor(helpButton);
        if (pageCount > 1) {
            buttons.addActor(previousArrow);
            buttons.addActor(nextArrow);
        }
        // Putting the strip at y equal to the screen height keeps it in the off-screen band with
        // the buttons and dots.
        pages.setPosition(0, game.getScreenHeightPx());

        contentGroup = new Group();
        contentGroup.addActor(pages);
        contentGroup.addActor(buttons);
        contentGroup.setSize(game.getScreenWidth(), game.getScreenHeightPx());

        dialogGroup = new Group();
        dialogGroup.setSize(game.getScreenWidth(), game.getScreenHeightPx());
        // childrenOnly lets touches pass through the empty layer to the content beneath, while
        // still reaching the dialog once it is added.
        dialogGroup.setTouchable(Touchable.childrenOnly);
        dialogGroup.setPosition(0, 0);

        overlay = new Image(skin.getBackground());
        overlay.setSize(game.getScreenWidth(), game.getScreenHeightPx());

        // The whole panel also starts one screen height up; show2 moves it to 0, and hideAndReset
        // puts it back.
        setSize(game.getScreenWidth(), game.getScreenHeightPx());
        setPosition(0, game.getScreenHeightPx());
        // Add order sets draw order: the overlay is at the bottom, the content above it, and the
        // dialog layer on top.
        addActor(overlay);
        addActor(contentGroup);
        addActor(dialogGroup);
    }

    public int getLang() {
        return lang;
    }

    /**
     * Disables both header buttons, fades the overlay out over 1 second, and after 0.3 seconds
     * slides the content up by pageHeight over 0.8 seconds. Only when that slide ends, at 1.1
     * seconds, does the state reset. That reset gates the panel, moves it above the screen,
     * returns to page 0, re-allows show2, hides the dialog and sends two activity codes.
     */
    public void hideAndReset() {
        languageToggle.setDisabled(true);
        restoreButton.setDisabled(true);

        overlay.addAction(Actions.alpha(0, 1, Interpolation.E));
        contentGroup.addAction(Actions.sequence(Actions.delay(0.3f),
                Actions.moveBy(0, pageHeight, 0.8f, Interpolation.C), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setGated(true);
                        setPosition(0, pageHeight);
                        currentPage = 0;
                        canShow = true;
                        dialog.setShowing(false);
                        isShowing = false;
                        game.sendActivityCode(GameScreen.codeOpenFourteenth);
                        game.sendOpenSecondCode();
                    }
                })));
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * A negative newPage keeps currentPage and only re-animates to it. moveTo is absolute at x
     * equals minus currentPage times pageWidth; for example, page 2 at width 720 gives minus 1440.
     * newPage must also be below the dot count, because updatePageDots indexes the dots with it.
     */
    public void setActivePage(int newPage) {
        Gdx.app.log("IAB", "store setActivePage: " + newPage);
        if (newPage >= 0) {
            currentPage = newPage;
        }
        pages.addAction(Actions.sequence(Actions.moveTo(
                currentPage * -pageWidth, pages.getY(), 0.8f, Interpolation.F), Actions.run(new Runnable() {
            @Override
            public void run() {
            }
        })));
        updatePageDots();
    }

    /**
     * Returns early while a previous show is still animating, because canShow stays false until
     * the slide-in completes.
     */
    public void show2(int defaultPage) {
        Gdx.app.log("IAB", "store show()");
        if (!canShow) {
            return;
        }

        sound.hideBannerAd();
        if (game.getGameMode() != 2) {
            game.getGameContext().setOverlapping(true, true);

        }

        // Re-read on every show, so refreshProductState picks the header styles from the current
        // value.
        storeType = Integer.parseInt(game.adsController.getStoreType());
        languageToggle.setDisabled(false);
        restoreButton.setDisabled(false);

        canShow = false;
        isShowing = true;

        refreshProductState();
        // updatePages snaps the strip to x 0, so the following setActivePage animates from the
        // first page to defaultPage.
        updatePages(true);

        setActivePage(defaultPage);
        setPosition(0, 0);

        updatePageDots();

        // The overlay fades in over 0.4 seconds while the content waits 0.3 seconds, then slides
        // down over 0.8 seconds.
        overlay.addAction(Actions.alpha(1, 0.4f, Interpolation.C));
        setGated(false);
        contentGroup.addAction(Actions.sequence(Actions.delay(0.3f),
                Actions.moveBy(0, -pageHeight, 0.8f, Interpolation.C),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Gdx.app.log("IAB", "height height() " + pageHeight);
                        canShow = true;
                    }
                })));
    }

    /**
     * Adding the dialog again on each call is harmless for a scene2d Group, which first removes an
     * actor from its current parent. Activity code twelve is sent only when the ads handler
     * approves the current game mode.
     */
    public void showDialogAndUpdate2(int messageType, String message) {
        Gdx.app.log("IAB", "showDialogAndUpdate4544");
        dialogGroup.addActor(dialog);
        dialog.showDialogAndUpdate3(messageType, message);
        if (game.getAdsHandler().shouldShow(game.getGameMode())) {
            game.sendActivityCode(GameScreen.codeOpenTwelfth);
        }
    }

    /**
     * Called after purchases were queried again: the products re-read their owned state and prices.
     */
    public void refreshStore(boolean upNow) {
        // Updates the products and resets the strip first, then sets the products up again and
        // restyles the header buttons, which is the reverse of show2's order.
        updatePages(upNow);
        refreshProductState();
    }

    public void sendCode(int messageType, String message) {
        showDialogAndUpdate2(messageType, message);
    }

    /**
     * Ids in the first and third groups are purchased as "inapp", and those in the second and
     * fourth as "subs". Any other id makes no billing call.
     */
    public void purchaseProduct(String id) {
        Gdx.app.log("IAB", "---- showPlayStoreIAPWindows ----");
        if (id == "premium" || id == "sku_cerdas" || id == "sku_animals") {
            billing.purchase(id, "inapp");
        } else if (id == "premium_subs_autorenewal_monthly" || id == "premium_subs_autorenewal_yearly") {
            billing.purchase(id, "subs");
        } else if (id == "premiumPT" || id == "cerdasITIOS" || id == "animalITIOS") {
            billing.purchase(id, "inapp");
        } else if (id == "premiumSubscriptionAutoRenewalMonthlyPT" || id == "premiumSubscriptionAutoRenewalYearlyPT") {
            billing.purchase(id, "subs");
        }
    }

    /**
     * Calls update on every product, then snaps the strip to x 0 without animation; it returns
     * true in every case.
     */
    public boolean updatePages(boolean upNow) {
        Gdx.app.log("IAB", "updatePages: product sixe: " + products.size);
        for (int i = 0; i < products.size; i++) {
            products.get(i).update();
        }
        pages.setX(0);
        return true;
    }

    @Override
    public void onSelected(int pageNum, String item) {
        showDialogAndUpdate2(pageNum, item);
    }

    /**
     * Refresh state for all store products & controls.
     */
    public void refreshProductState() {

        // Every product's setup runs before the header buttons are restyled. invalidate then makes
        // their layout recompute with the new style sizes.
        for (int i = 0; i < products.size; i++) {
            products.get(i).setup();
        }
        if (storeType == 0) {

            languageToggle.setStyle(skin.getLang());
            restoreButton.setStyle(skin.getSkuCount());
            purchaseButton.setDisabled(false);

        } else {
            languageToggle.setStyle(skin.getPrice());
            restoreButton.setStyle(skin.getMonthlyPrice());
            purchaseButton.setDisabled(true);
        }
        languageToggle.invalidate();
        restoreButton.invalidate();
    }

    /** updatePages and show2 under their R8 names, which HomeScreen calls. */
    public boolean j1(boolean upNow) {
        return updatePages(upNow);
    }

    /**
     * Delegates to show2 with the same default page.
     */
    public void F1(int defaultPage) {
        show2(defaultPage);
    }
}
