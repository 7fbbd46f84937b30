/*
 * Shows a full-screen update prompt. The constructor builds a frame image and a root group; the
 * root holds a panel with a title, a wrapped message label and a single button, and the dialog is
 * left at u0(0). showUpdate translates the button text and the message key, lays the panel out in
 * top or middle mode, and calls u0(1f). The button's handler only opens a fixed store address, and
 * nothing here sets the dialog back to u0(0). The mode fields are static and shared by all
 * instances.
 */
package app.ads;

import app.actors.PausableGroup;
import app.game.GameScreen;
import app.ui.AdStoreSkin;
import w1.j_2;
import w1.s_2;
import w1.t_2;
import y1.r0_2;

public class UpdateAdDialog extends u1.e_2 {
    private final u1.e_2 root;
    private GameScreen game;

    public static int modeTop = 1;
    public static int modeMiddle = 2;
    /**
     * Last mode given to showUpdate, shared by every instance; the starting value 0 matches
     * neither mode.
     */
    public static int currentMode = 0;

    private final AdStoreSkin assets;

    private PausableGroup panel;
    private final s_2 buttonRow;
    private final t_2 closeButton;
    private final w1.g_2 frame;
    private w1.g_2 infoIcon;

    private final j_2 titleLabel;
    private j_2 updateLabel;

    boolean showing = true;
    String message = "Lesson will continue after ad";

    private boolean pending = false;
    private final int adType;

    boolean updateReady = false;
    String statusText = "";
    r0_2 textBuilder = new r0_2();

    public UpdateAdDialog(final GameScreen game){

        this.game = game;
        // parseInt throws NumberFormatException on a non-numeric id. An id of 0 makes the button
        // and message translations use index 4; any other value uses 0.
        this.adType = Integer.parseInt(game.adsController.getAdTypeId());

        assets = new AdStoreSkin(game);

        w0(game.getScreenWidth(), game.getScreenHeightPx());

        //Pane holder
        panel = new PausableGroup();
        panel.H1(assets.getOfflineAdBackground());
        panel.i0(c1.b_2.e);

        n0(1);

        //CLOSE button (UPDATE APPLICATION from playstore)
        closeButton = new t_2(game.getTranslator().translate("close", adType == 0 ? 4 : 0),
                assets.getCloseTutupWhiteNoBorder());
        closeButton.n0(1);
        closeButton.c1(true);
        closeButton.W1().q(0,40,0,40);

        closeButton.i0(c1.b_2.n("ff5353"));//red color
        closeButton.V1().i0(c1.b_2.e);
        // The click only passes the store address to u0.i_2.f.a. It plays no sound, sends no
        // activity code and does not change the dialog's u0, so the prompt stays up after the tap.
        closeButton.n(new x1.d_2(){
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                u0.i_2.f.a( "https://play.google.com/store/apps/details?id=com.obbetia.learntoread.pt" );//OPEN URL on default browser

            }
        });

        //white frame imge
        frame = new w1.g_2(assets.getDefaultRectIcon());
        // The frame is 40 larger than this group in each of L() and B(), and the next call offsets
        // it from the screen centre by half of its own size.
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

        //Label information
        titleLabel = new j_2( GameScreen.appName, assets.getRoboto20Label() );
        titleLabel.i0(c1.b_2.i);

        //UPDATE text label
        updateLabel = new j_2( game.getTranslator().translate("offlineAdText", adType == 0 ? game.getLanguageIndex() : 0),
                assets.getRoboto20Label());
        updateLabel.i0(c1.b_2.h);
        updateLabel.W0(true);
        updateLabel.P0(1);

        //button row
        buttonRow = new s_2();
        buttonRow.i1( closeButton )
                .v(10)
                .u(10);

        game.updateLayout();
        panel.w0(500, 260);

        panel.i1(titleLabel).y();
        panel.i1(updateLabel).E(panel.L()-60).h().y();
        panel.i1(buttonRow);

        panel.r0( L()/2-panel.L()/2, B()/2-panel.B()/2 );

        root = new u1.e_2();
        root.I0(panel);

        root.n0(1);
        root.w0(L(), B());

        I0(frame);
        I0(root);

        u0(0);

    }

    /**
     * message is a translation key. The button's text is replaced with the "update" translation,
     * although it was built with "close". Modes other than modeTop and modeMiddle make no i1 calls
     * after panel.N0().
     */
    public void showUpdate(String message, int mode){
        this.message = message;
        showing = true;
        updateReady = true;
        textBuilder.clear();

        currentMode = mode;

        closeButton.a2( game.getTranslator().translate("update", adType == 0 ? 4 : 0));
        this.statusText = game.getTranslator().translate(message, adType == 0 ? 4 : 0);

        frame.n0(1);

        panel.H1(assets.getBoxWhite());
        panel.i0(c1.b_2.e);
        panel.N0();

        game.updateLayout();
        // Unlike the premium dialog, the panel keeps the constructor's 500 by 260 here.
        panel.w0(500, 260);

        if( mode == modeTop ){
            // In top mode the panel starts at minus its B() minus 20 and, after a 0.4 delay, is
            // sent to y -30 over 0.4.
            panel.r0( L()/2-panel.L()/2 , -panel.B() - 20 );

            //set positions
            panel.i1( titleLabel ).w(20).y();//space from top
            panel.i1( updateLabel ).E(panel.L()-60).h().y();
            panel.i1( buttonRow ).t(50);//set padding top

            panel.l(v1.a_2.G(
                    v1.a_2.f(0.4f),
                    v1.a_2.q( L()/2-panel.L()/2 , -30, 0.4f, r1.g_2.w)
            ));

        } else if (  mode == modeMiddle ){

            panel.r0( L()/2-panel.L()/2 , B()/2-panel.B()/2 );

            //set positions
            panel.i1( titleLabel ).w(20).y();
            panel.i1( updateLabel ).E(panel.L()-60).h().y();
            panel.i1( buttonRow ).t(0);//set padding top
        }

        root.N0();  //clear group
        updateLabel.i0(c1.b_2.h);
        root.I0(panel);

        root.n0(1);
        root.w0(L(), B());

        //adText
        updateLabel.U0( this.statusText );

        u0(1f);

        root.u0(1f);

        // The frame sequence's second step uses 0.7 where the premium dialog uses 0.8.
        frame.l(v1.a_2.G(
                v1.a_2.b(0f),
                v1.a_2.c(0.7f,0.6f)
        ));

    }

}
