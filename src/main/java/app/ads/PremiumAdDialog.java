/*
 * Shows a full-screen premium upgrade offer over the game. The constructor builds a frame image
 * and a root group; the root holds a panel with a subtitle, a wrapped ad text label and a row of
 * confirm and close buttons, and the dialog is left at u0(0). showOffer fills in the text, picks
 * the top or middle layout, inserts the monthly price and calls u0(1f). The close button leads to
 * dismiss, whose final callback calls reset, clears pending, sends an activity code and sets the
 * account flag through GameScreen. The mode constants and currentMode are static, so every
 * instance shares them.
 */
package app.ads;

import app.actors.PausableGroup;
import app.game.GameScreen;
import app.settings.AssetKeys;
import app.ui.AdStoreSkin;
import w1.h_2;
import w1.j_2;
import w1.s_2;
import w1.t_2;
import y1.r0_2;

public class PremiumAdDialog extends u1.e_2 {

    private final u1.e_2 root;
    private GameScreen game;

    public static int modeTop = 1;
    public static int modeMiddle = 2;
    /**
     * Holds the last mode passed to showOffer. Being static, it is shared by every instance, and
     * its starting value of 0 matches neither modeTop nor modeMiddle.
     */
    public static int currentMode = 0;

    private final AdStoreSkin assets;

    private PausableGroup panel;
    private final s_2 buttonRow;
    private final t_2 closeButton;
    private final w1.g_2 frame;
    private w1.g_2 infoIcon;
    private final h_2 confirmButton;

    private final j_2 subtitleLabel;
    private j_2 adTextLabel;
    private j_2 premiumLabel;

    private boolean paused = false;

    boolean showing = true;
    String message = "Lesson will continue after ad";
    /**
     * Set by showOffer and cleared only in dismiss's final callback, so it stays true from the
     * moment an offer is shown until its dismissal sequence ends.
     */
    boolean pending = false;
    String offerText = "";
    private final int adType;
    /**
     * Reused for each offer: showOffer clears it before passing the new price to m.
     */
    r0_2 priceBuilder = new r0_2();
    String price = "0";


    /**
     * Starts two action sequences at once. The panel's sequence targets the panel's current M()
     * and minus its B() over 0.2. The frame's sequence waits 0.2 before its own 0.6 step. Only the
     * frame sequence's last Runnable has effects, so code m and the account flag are sent when
     * that chain ends, not at the click.
     */
    public void dismiss(final int m) {
        panel.n0(1);
        panel.l(v1.a_2.G(
                v1.a_2.q(panel.M(), -panel.B(), 0.2f, r1.g_2.w),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                    }
                })
        ));


        frame.l(
                v1.a_2.H(
                        v1.a_2.f(0.2f),
                        v1.a_2.d(0f, 0.6f, r1.g_2.w),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                reset();
                                // Clearing pending here, rather than in the click handler, keeps
                                // it true while the closing actions run.
                                pending = false;
                                game.sendActivityCode(m);
                                //set premium flag
                                game.setAccountFlag(true);
                            }
                        })
                )
        );
    }

    public PremiumAdDialog(final GameScreen game){

        this.game = game;
        // Integer.parseInt throws NumberFormatException if the ads controller returns a
        // non-numeric id, and construction fails. An id of 0 selects the translation variants
        // below.
        this.adType = Integer.parseInt(game.adsController.getAdTypeId());

        assets = new AdStoreSkin(game);

        w0(game.getScreenWidth(), game.getScreenHeightPx());
        n0(1);

        //Pane holder
        panel = new PausableGroup();
        panel.H1(assets.getOfflineAdBackground());
        panel.i0(c1.b_2.e);

        // The label uses language index 1 when adType is 0 and 0 otherwise. showOffer later passes
        // a different translation to a2, with its index chosen from getAdsIdInt.
        closeButton = new t_2(game.getTranslator().translate("close", adType == 0 ? 1 : 0),
                assets.getCloseTutupWhite());
        closeButton.n0(1);
        closeButton.c1(true);
        closeButton.W1().q(0,40,0,40);
        closeButton.V1().i0(c1.b_2.i);
        closeButton.n(new x1.d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                //play close sound
                if(game.interstitialController.assetManager.u(AssetKeys.SOUND_CLOSE,y0.b_2.class)!=null)
                    game.interstitialController.assetManager.u(AssetKeys.SOUND_CLOSE,y0.b_2.class).f();
                dismiss(GameScreen.codeOpenThirteenth);
            }
        });

        //white frame imge
        frame = new w1.g_2(assets.getDefaultRectIcon());

        // The frame is made 40 larger than this dialog in each of L() and B(). The next call
        // offsets it from the screen centre by half of its own L() and B().
        frame.w0(L()+40, B()+40);
        frame.n0(1);

        frame.r0( game.getScreenWidth()/2-frame.L()/2 , game.getScreenHeightPx()/2-frame.B()/2 );
        frame.i0(c1.b_2.i);
        frame.u();

        infoIcon = new w1.g_2( game.getSkin().B("offlineAdInfoIcon"));
        infoIcon.r0(
                game.getScreenWidth()/2-frame.L()/2
                ,game.getScreenHeightPx()/2-frame.B()/2
        );

        int buttonGroupSpace = 10;

        premiumLabel = new j_2("Premium/Pro Version",assets.getCloudyLabel());
        premiumLabel.W0(true);

        premiumLabel.r0(
                game.getScreenWidth()/2 - premiumLabel.L()/2
                ,game.getScreenHeightPx()/2 - premiumLabel.B()/2
        );

        //Label subtitle
        subtitleLabel = new j_2( GameScreen.appName, assets.getRoboto20Label() );
        subtitleLabel.i0(c1.b_2.i);

        //AD text label
        adTextLabel = new j_2( game.getTranslator().translate("offlineAdText", adType == 0 ? game.getLanguageIndex() : 0),
            assets.getRoboto20Label());
        adTextLabel.i0(c1.b_2.h);
        adTextLabel.W0(true);
        adTextLabel.P0(1);

        //confirm button
        confirmButton = new h_2(assets.getStoreIconButton(game.adsController.getAdTypeId()));
        confirmButton.n0(1);
        confirmButton.c1(true);
        confirmButton.n( new x1.d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                // N1 works as a busy flag. The handler returns while it is set, S1(true) marks it
                // before the press sequence starts, and the sequence's last step clears it after a
                // 1.0 delay. Repeated taps during the animation therefore send codeOpenEleventh
                // only once.
                if(confirmButton.N1() ) return;
                confirmButton.S1(true);

                //playsound
                if(game.interstitialController.assetManager.u(AssetKeys.SOUND_CLICK,y0.b_2.class)!=null)
                    game.interstitialController.assetManager.u(AssetKeys.SOUND_CLICK,y0.b_2.class).f();

                    // The activity code is sent from inside the sequence, after the 0.95 scale
                    // step and the 0.7 step back to 1, not directly in the handler.
                    confirmButton.l(v1.a_2.J(
                    v1.a_2.B(0.95f,0.95f),
                    v1.a_2.D(1f,1f,0.7f, r1.g_2.R),
                    v1.a_2.A(new Runnable(){
                        @Override
                        public void run() {
                            game.sendActivityCode(GameScreen.codeOpenEleventh);
                        }
                    }),
                    v1.a_2.f(1.0f),
                    v1.a_2.A(new Runnable(){
                        @Override
                        public void run() {
                            confirmButton.S1(false);
                        }
                    })
            ));
                System.out.println("touch up");
            }
        });

        //button row
        buttonRow = new s_2();
        buttonRow.i1( confirmButton )
                .v(buttonGroupSpace)
                .u(buttonGroupSpace);
        buttonRow.i1( closeButton )
                .v(buttonGroupSpace)
                .u(buttonGroupSpace);

        game.updateLayout();
        // The constructor uses 500 by 260; showOffer later uses 540 by 280.
        panel.w0(500, 260);

        panel.i1(subtitleLabel).y();
        panel.i1(adTextLabel).E(panel.L()-60).h().y();
        panel.i1(buttonRow);

        // Because this runs after w0(500, 260), the centring arithmetic uses the panel's new L()
        // and B() against half of the dialog's own.
        panel.r0( L()/2-panel.L()/2, B()/2-panel.B()/2 );

        root = new u1.e_2();
        root.I0(panel);
        root.n0(1);
        root.w0(L(), B());

        I0(frame);
        I0(root);
        // The dialog stays at u0(0) until showOffer calls u0(1f).
        u0(0);

    }

    public void reset(){
        u0(0);
    }

    /**
     * Must be called after construction for the dialog to become visible, and message is a
     * translation key rather than display text. Each call re-adds the rows with i1 after
     * panel.N0(). A mode other than modeTop or modeMiddle makes no i1 calls at all.
     */
    public void showOffer(String message, int mode){
        this.message = message;
        showing = true;
        pending = true;
        priceBuilder.clear();

        currentMode = mode;
        // The translation index here comes from getAdsIdInt, not from adType as in the
        // constructor: 4 when it returns 0, otherwise 0.
        if(game.getAdsIdInt() == 0) {
            closeButton.a2( game.getTranslator().translate("close", 4));
            offerText = game.getTranslator().translate(message, 4);
        } else {
            closeButton.a2( game.getTranslator().translate("close", 0));
            offerText = game.getTranslator().translate(message, 0);
        }

        frame.n0(1);
        panel.H1(assets.getBoxWhite());
        panel.i0(c1.b_2.e);
        panel.N0();

        game.updateLayout();
        panel.w0(540, 280);

        if( mode == modeTop ){
            // In top mode the panel starts at a y of minus its B() minus 20. After a 0.4 delay it
            // is sent to the same x and a y of -30 over 0.4. Middle mode instead centres it with
            // no action.
            panel.r0( L()/2-panel.L()/2 , -panel.B() - 20 );

            //set positions
            panel.i1( subtitleLabel ).w(20).y();//space from top
            panel.i1( adTextLabel ).E(panel.L()-60).h().y();
            panel.i1( buttonRow ).t(50);//set padding top

            panel.l(v1.a_2.G(
                    v1.a_2.f(0.4f),
                    v1.a_2.q( L()/2-panel.L()/2 , -30, 0.4f, r1.g_2.w)
            ));

        } else if (  mode == modeMiddle ){

            panel.r0( L()/2-panel.L()/2 , B()/2-panel.B()/2 );

            //set positions
            panel.i1( subtitleLabel ).w(20).y();
            panel.i1( adTextLabel ).E(panel.L()-60).h().y();
            panel.i1( buttonRow ).t(0);//set padding top
        }

        root.N0();  //clear group
        adTextLabel.i0(c1.b_2.h);
        root.I0(panel);

        root.n0(1);
        root.w0(L(), B());

        confirmButton.S1(false);    ///not in action

        //get price
        price = this.game.getAdsHandler().getMonthlyPrice( game.getGameMode() );
        priceBuilder.m(price);

        // For prices longer than three characters, C is called with the index three from the end
        // and a space. With price "1299", length 4 exceeds 3, so C receives 1 and " ". With "99",
        // length 2 is not above 3, so no call is made.
        if( price.length() > 3 ){
            priceBuilder.C(price.length()-3, " ");//format price
        }

        // String.replace swaps every occurrence of the placeholder priceXX for the builder's text;
        // a translation without the placeholder is shown unchanged.
        adTextLabel.U0( offerText.replace("priceXX", priceBuilder.toString()) );

        // Both the dialog and root are set to u0(1f), undoing the 0 set by the constructor or by
        // reset.
        u0(1f);
        root.u0(1f);
        frame.l(v1.a_2.G(
                v1.a_2.b(0f),
                v1.a_2.c(0.8f,0.6f)
        ));

    }

    /** showOffer under its R8 name, which HomeScreen calls. */
    public void i1(String message, int mode){
        showOffer(message, mode);
    }

}
