/*
 * Runs a figure-matching gate. A prompt names one of four draggable figures, picked at random from
 * the name set for the current level. Each figure's listener records it on press, follows the
 * pointer while dragging, and on release asks checkDropTarget whether it is the named figure and
 * lies over dropZone. The figure then either queues an action toward a point worked out from
 * dropZone or goes back to its stored start point. startRound puts an OptionClickListener carrying
 * the caller's data on feedbackIcon, and that listener ends in closeDialog2, whose sequence
 * finishes by calling game.sendOpenSecondCode.
 */
package app.ads;

import app.game.GameScreen;
import app.premium.StoreScreen;
import app.ui.StoreSkin;

import r1.p_2;

import w1.h_2;
import w1.j_2;
import w1.s_2;

import x1.i_2;

public class FigureMatchScreen extends u1.e_2 {

    /**
     * Holds the target data from the latest startRound call.
     */
    private String audioKey;
    /**
     * Start points of the four figures, copied in the constructor right after each is placed; a
     * release off target and closeDialog2 both send a figure back to these.
     */
    private p_2 lovePosition = new p_2();
    private p_2 circlePosition = new p_2();
    private p_2 trianglePosition = new p_2();
    private p_2 starPosition = new p_2();
    private p_2 dragStartPosition = new p_2(); // Posisi awal sebelum drag
    /**
     * closeDialog2 matches this figure's name against the level's figure texts to choose which
     * start point to use; it stays null until the first press.
     */
    private w1.g_2 draggedActor = null; // Aktor yang sedang didrag
    /**
     * Set by showPrompt from figureNames. checkDropTarget compares figure names to it ignoring
     * case, so a match needs each figure's getText value at this level to equal the array entry.
     */
    private String correctName = "";
    private String promptText = "";
    private boolean pendingCheck = false;
    /**
     * Result of the last checkDropTarget call on the correct figure; closeDialog2 sets it back to
     * false.
     */
    private boolean overlapping = false;


    private GameScreen game;
    private StoreScreen store;


    private final int screenWidth;
    private final int screenHeight;

    private final StoreSkin assets;

    private final u1.e_2 dialog;
    /**
     * Taken from game.getSkuCount(); it selects the figureNames set and is passed to every getText
     * call for labels and figure names.
     */
    private int level;
    private String[] figureNames;
    /**
     * Parsed with Integer.parseInt, so a non-numeric variant string throws NumberFormatException
     * in the constructor; 0 selects getContinueButton and level-specific prompt text, any other
     * value selects the level-0 text.
     */
    private int variant;
    private s_2 panel;
    private j_2 promptLabel;
    private w1.g_2 backgroundImage;
    private w1.g_2 starImage;
    private w1.g_2 circleImage;
    private w1.g_2 loveImage;
    private w1.g_2 triangleImage;
    private w1.g_2 overlay;
    private h_2 dropZone;

    /**
     * dragBounds is sized from the triangle and follows the figures as they drag; dropBounds is
     * set from dropZone here and again in closeDialog2.
     */
    private r1.o_2 dragBounds;
    private r1.o_2 dropBounds;

    private s_2 answerArea;

    private h_2 feedbackIcon;
    private h_2 closeButton;

    /**
     * Builds everything in one pass, in this order: the figures are placed before dropZone because
     * dropZone's position is worked out from circleImage. Each start point is copied straight
     * after its figure is placed.
     */
    public FigureMatchScreen(GameScreen game) {
        this.game = game;
        this.store = store;
        this.screenWidth = game.getScreenWidth();
        this.screenHeight = game.getScreenHeightPx();
        this.assets = game.getBannerLayer();
        this.level = game.getSkuCount();



        // Only levels 0 to 5 assign figureNames. showPrompt, called at the end of this
        // constructor, indexes the array, so getSkuCount must return one of these values.
        if(this.level==1){
            figureNames = new String[]{"bintang", "lingkaran", "hati", "segitiga"};
        }

        if(this.level==2){
            figureNames = new String[]{"bintang", "bulat", "hati", "segitiga"};
        }

        if(this.level==3){
            figureNames = new String[]{"estrela", "circulo", "amor", "triángulo"};
        }

        if(this.level==4){
            figureNames = new String[]{"estrela", "círculo", "amor", "triângulo"};
        }


        if(this.level==0){
            figureNames = new String[]{"star", "circle", "love", "triangle"}; // English
        }

        if(this.level==5){
            figureNames = new String[]{"stella", "cerchio", "amore", "triangolo"};
        }



        // The variant string must parse as an int.
        variant = Integer.parseInt(game.getAdsController().getVariant());
        panel = new s_2();
        panel.H1(new i_2(assets.getDialogPasscodeRegion()));


        // This placement uses the panel's size before any rows are added; it is worked out again
        // further down, after panel.w0(480, 300).
        panel.r0(screenWidth / 2 - panel.L() / 2, screenHeight / 2 - panel.B() / 2);





        // This text is only a starting value; showPrompt replaces it with the token-substituted
        // prompt before the gate is shown.
        promptLabel = new j_2(game.getFooterLayer().getText("dragToContinue", level), assets.getRegularLabel());
        promptLabel.R0(0.33f);
        promptLabel.i0(c1.b_2.h);
        promptLabel.P0(1);
        promptLabel.W0(true);



        backgroundImage = new w1.g_2(assets.getLoadingRainbow());

        starImage = new w1.g_2(assets.getStarIcon());
        starImage.l0(game.getFooterLayer().getText("star", level));
        starImage.i0(c1.b_2.i);

        starImage.n0(1);

        // The four figure listeners share one shape. A press stores dragStartPosition and
        // draggedActor and calls highlightDropZone(true); a drag moves the figure; a release calls
        // highlightDropZone(false) and then checkDropTarget.
        starImage.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                highlightDropZone(true);
                dragStartPosition.l(starImage.M(), starImage.O()); // Simpan posisi awal
                starImage.H0(); // Pastikan aktor berada di atas
                draggedActor = starImage; // Simpan aktor yang sedang didrag
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void j(u1.f_2 event, float x, float y, int pointer) {

                super.j(event, x, y, pointer);
                // x and y arrive relative to the figure, so with M() = 100, L() = 60 and x = 45
                // the new first coordinate is 100 + 45 - 30 = 115, which keeps the pointer at half
                // the figure's size from its corner.
                starImage.r0(starImage.M() + x - starImage.L()/2, starImage.O() + y - starImage.B()/2);
                dragBounds.i(starImage.M(), starImage.O());
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                highlightDropZone(false);
                float tx = 0f;
                float ty = 0f;


                // True only for the figure named correctName while it overlaps dropZone. Any other
                // figure, or the right one dropped elsewhere, goes back to starPosition over 0.3f
                // using r1.g_2.C.
                if(checkDropTarget(starImage)){


                    // tx adds half of dropZone's L and subtracts half the figure's L: a zone at M
                    // 400 with L 100 and a figure with L 60 gives 400 + 50 - 30 = 420. ty is
                    // worked out the same way from O and B.
                    tx = dropZone.M() + dropZone.L()/2 - starImage.L()/2;
                    ty = dropZone.O() + dropZone.B()/2 - starImage.B()/2;
                    starImage.l(v1.a_2.o(tx, ty));


                }else{
                    starImage.l(v1.a_2.q(starPosition.x, starPosition.y, 0.3f, r1.g_2.C));
                }

            }
        });

        overlay = new w1.g_2(assets.getDefaultRectBox());
        overlay.i0(c1.b_2.i);
        // Sized to the full screen, so it spans the whole area behind the dialog.
        overlay.w0(screenWidth, screenHeight);
        overlay.l(v1.a_2.b(0.8f));

        circleImage = new w1.g_2(assets.getCircleIcon());

        circleImage.i0(c1.b_2.i);
        circleImage.l0(game.getFooterLayer().getText("circle", level));
        circleImage.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {

                dragStartPosition.l(circleImage.M(), circleImage.O());
                circleImage.H0(); // Pastikan aktor berada di atas
                draggedActor = circleImage;
                highlightDropZone(true);
                return super.i(event, x, y, pointer, button);
            }

            @Override
            public void j(u1.f_2 event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                circleImage.r0(circleImage.M() + x - circleImage.L()/2, circleImage.O() + y - circleImage.B()/2);
                dragBounds.i(circleImage.M(), circleImage.O());

            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                highlightDropZone(false);
                float tx = 0f;
                float ty = 0f;


                if(checkDropTarget(circleImage)){


                    tx = dropZone.M() + dropZone.L()/2 - circleImage.L()/2;
                    ty = dropZone.O() + dropZone.B()/2 - circleImage.B()/2;
                    circleImage.l(v1.a_2.o(tx, ty));


                }else{
                    circleImage.l(v1.a_2.q(circlePosition.x, circlePosition.y, 0.3f, r1.g_2.C));
                }

            }
        });

        loveImage = new w1.g_2(assets.getLoveIcon());

        loveImage.l0(game.getFooterLayer().getText("love", level));
        loveImage.i0(c1.b_2.i);
        loveImage.n(new x1.d_2() {


            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {


                dragStartPosition.l(loveImage.M(), loveImage.O()); // Simpan posisi awal
                loveImage.H0(); // Pastikan aktor berada di atas
                draggedActor = loveImage; // Simpan aktor yang sedang didrag
                highlightDropZone(true);

                highlightDropZone(true);
                return super.i(event, x, y, pointer, button);

            }

            @Override
            public void j(u1.f_2 event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                loveImage.r0(loveImage.M() + x - loveImage.L()/2, loveImage.O() + y - loveImage.B()/2);
                dragBounds.i(loveImage.M(), loveImage.O());
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                highlightDropZone(false);

                float tx = 0f;
                float ty = 0f;


                if(checkDropTarget(loveImage)){


                    tx = dropZone.M() + dropZone.L()/2 - loveImage.L()/2;
                    ty = dropZone.O() + dropZone.B()/2 - loveImage.B()/2;
                    loveImage.l(v1.a_2.o(tx, ty));


                }else{
                    loveImage.l(v1.a_2.q(lovePosition.x, lovePosition.y, 0.3f, r1.g_2.C));
                }
            }
        });
        triangleImage = new w1.g_2(assets.getTriangleIcon());
        triangleImage.i0(c1.b_2.i);
        triangleImage.l0(game.getFooterLayer().getText("triangle", level));
        triangleImage.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {



                dragStartPosition.l(triangleImage.M(), triangleImage.O()); // Simpan posisi awal
                triangleImage.H0(); // Pastikan aktor berada di atas
                draggedActor = triangleImage; // Simpan aktor yang sedang didrag
                highlightDropZone(true);
                highlightDropZone(true);
                return super.i(event, x, y, pointer, button);

            }

            @Override
            public void j(u1.f_2 event, float x, float y, int pointer) {
                super.j(event, x, y, pointer);
                triangleImage.r0(triangleImage.M() + x - triangleImage.L()/2, triangleImage.O() + y - triangleImage.B()/2);

                // Unlike the other three figures, the triangle passes the coordinates returned by
                // W(point) to dragBounds, using a fresh p_2 on every drag event.
                p_2 point = new p_2();
                dragBounds.i(triangleImage.W(point).x, triangleImage.W(point).y);
            }

            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                highlightDropZone(false);
                float tx = 0f;
                float ty = 0f;


                if(checkDropTarget(triangleImage)){


                    tx = dropZone.M() + dropZone.L()/2 - triangleImage.L()/2;
                    ty = dropZone.O() + dropZone.B()/2 - triangleImage.B()/2;
                    triangleImage.l(v1.a_2.o(tx, ty));


                }else{
                    triangleImage.l(v1.a_2.q(trianglePosition.x, trianglePosition.y, 0.3f, r1.g_2.C));
                }
            }
        });

        // answerGroup holds the four figures and dropZone, so their coordinates are all relative
        // to it; answerArea then wraps the group as a single cell of the panel.
        u1.e_2 answerGroup = new u1.e_2();
        answerArea = new s_2();

        answerArea.i1(answerGroup).x().D();
        answerArea.w0(300,120);

        // Posisi awal


        loveImage.r0(0, 0);
        // The figures sit in two rows with gaps of 20: if love is at 0 with L 60, circle starts at
        // 60 + 20 = 80.
        lovePosition.l(loveImage.M(), loveImage.O()); // Simpan posisi awal

        circleImage.r0(loveImage.M() + 20 + loveImage.L(), 0);
        circlePosition.l(circleImage.M(), circleImage.O()); // Simpan posisi awal



        starImage.r0(0, loveImage.O() + loveImage.B() + 20);
        starPosition.l(starImage.M(), starImage.O()); // Simpan posisi awal

        // The triangle's second coordinate comes from circleImage's O and B, not from starImage's.
        triangleImage.r0(starImage.M() + 20 + starImage.L(), circleImage.O() + circleImage.B() + 20);
        trianglePosition.l(triangleImage.M(), triangleImage.O()); // Simpan posisi awal

        dropZone = new h_2(assets.getAnsweringBox());
        // dropZone sits 100 past the circle's far edge on the first row: with circle at 80 and L
        // 60, that is 80 + 60 + 100 = 240.
        dropZone.r0(circleImage.M() + circleImage.L() + 100, 0);
        dropZone.c1(true);

        dropZone.n0(1);




        answerGroup.I0(loveImage);
        answerGroup.I0(circleImage);
        answerGroup.I0(starImage);
        answerGroup.I0(triangleImage);

        answerGroup.I0(dropZone);

        answerGroup.w0(300, 100);



        // Both rectangles take their sizes from the actors at this point, which is before the
        // panel layout below runs.
        dragBounds = new r1.o_2();
        dragBounds.j(triangleImage.L(), triangleImage.B());
        dropBounds = new r1.o_2();
        dropBounds.j(dropZone.L(), dropZone.B());

        dropBounds.i(dropZone.M(), dropZone.O());


        // The variant decides which asset is used. S1(true) here matches the state that
        // checkDropTarget sets after a miss.
        feedbackIcon = variant==0 ? new h_2(assets.getContinueButton()) : new h_2(assets.getContinueEnButton());
        feedbackIcon.S1(true);



        closeButton = new h_2(assets.getCloseAnsweringButton());

        // closeDialog2 runs before super.k, so the closing sequence is queued even if the
        // superclass handling does something afterwards.
        closeButton.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                closeDialog2();
                super.k(event, x, y, pointer, button);
            }
        });



        n0(1);
        w0(screenWidth, screenHeight);

        panel.i1(promptLabel).y();
        // A wrapping label asks for no width, so its cell needs one (the panel's 480 less 60, as in the
        // other dialogs); with none the prompt stands a word a line and pushes the figures off the screen.
        panel.getCell(promptLabel).width(420);

        // The cell takes answerArea's L and B, which are 300 and 120 from answerArea.w0 above.
        panel.i1(answerArea).E(answerArea.L()).l(answerArea.B()).w(15f).y();
        panel.i1(feedbackIcon).w(15f);

        panel.w0(480, 300);

        panel.n0(1);

        // Centred against this group's L and B, which w0 has just set to the screen size: a
        // 1280-wide screen and a 480-wide panel give 640 - 240 = 400.
        panel.r0(
                (L() / 2f) - (panel.L() / 2f),
                (B() / 2f) - (panel.B() / 2f)
        );

        // Puts the close button at the panel's far corner by subtracting the button's own L and B
        // from the panel's far edges.
        closeButton.r0(
                panel.M() + panel.L() - closeButton.L(),
                panel.O() + panel.B() - closeButton.B()
        );





        // panel and closeButton share this group, so the actions queued in startRound and
        // closeDialog2 apply to both together.
        dialog = new u1.e_2();
        dialog.I0(panel);
        dialog.I0(closeButton);
        dialog.u0(1f);
        dialog.w0(screenWidth, screenHeight);
        dialog.n0(1);
        dialog.r0(
                (screenWidth / 2) - (dialog.L() / 2f),
                (screenHeight / 2) - (dialog.B() / 2f)
        );

        // Runs once here so that correctName is set before any startRound call; startRound runs it
        // again with the caller's title.
        showPrompt("ke Youtube");


        I0(overlay);
        I0(dialog);
        // startRound reverses this with u0(1).
        u0(0);
    }

    /**
     * Called on every figure press with true and on every release with false. true queues a k(...)
     * action wrapping a G sequence of D to 0.95 and then D back to 1; false calls u0(1f) and then
     * q() on dropZone.
     */
    private void highlightDropZone(boolean highlight) {
        if (highlight) {
            dropZone.l(v1.a_2.k(v1.a_2.G(v1.a_2.D(0.95f, 0.95f, 0.3f, r1.g_2.C), v1.a_2.D(1f, 1f, 0.4f, r1.g_2.C))));
        } else {
            dropZone.u0(1f);
            dropZone.q();
        }
    }


    private void showPrompt(final String string) {
        // Picks the index with GameScreen.randomizer over 0 to figureNames.length, so every round
        // can name a different figure.
        int randomIndex = GameScreen.randomizer.randomInt(0, figureNames.length);
        correctName = figureNames[randomIndex];


        if(this.variant==0){

            promptText = game.getFooterLayer().getText("dragToContinue", level);
            // The localized text must contain the token correctFigure, which is replaced by the
            // chosen name; the caller's string is appended after one space.
            promptLabel.U0(promptText.replace("correctFigure", correctName) + " " + string);

        }else{

            promptText = game.getFooterLayer().getText("dragToContinue", 0);
            promptLabel.U0(promptText.replace("correctFigure", correctName) + " " + string);


            // Swap the figure names of the current language for those of language 0
            promptLabel.U0(promptLabel.N0()
                    .I(game.getFooterLayer().getText("star", level), game.getFooterLayer().getText("star", 0))
                    .I(game.getFooterLayer().getText("circle", level), game.getFooterLayer().getText("circle", 0))
                    .I(game.getFooterLayer().getText("triangle", level), game.getFooterLayer().getText("triangle", 0))
                    .I(game.getFooterLayer().getText("love", level), game.getFooterLayer().getText("love", 0))

            );

        }




        promptLabel.P0(1);
        promptLabel.W0(true);

    }

    // The continue button becomes usable only while the correct figure overlaps the drop zone
    private boolean checkDropTarget(u1.b_2 actor) {
        // The name is checked first, so dropping a wrong figure never changes overlapping or
        // feedbackIcon. The four tests below need a strict overlap on both axes: an actor at M 350
        // with L 60 against a zone at M 400 with L 100 passes, since 410 > 400 and 350 < 500; an
        // edge that only touches fails.
        if(actor.C().equalsIgnoreCase(correctName)) {
            if (actor.M() + actor.L() > dropZone.M()) {
                System.out.println("1");
                if (actor.M() < dropZone.M() + dropZone.L()) {
                    System.out.println("2");
                    if (actor.O() < dropZone.O() + dropZone.B()) {
                        System.out.println("3");
                        if (actor.O() + actor.B() > dropZone.O()) {
                            overlapping = true;
                            feedbackIcon.S1(false);
                            return true;
                        }
                    }
                }
            }
            // Reached for the correct figure when any of the axis tests fails.
            overlapping = false;
            feedbackIcon.S1(true);
            System.out.println("actor.isOverlapping() " + overlapping);

        }else{
            System.out.println("actor.getName() " + actor.C());
            System.out.println("correctFigure.getName() " + correctName);
        }
        return false;
    }


    /**
     * Called by both the close button and the continue listener. The figure last pressed gets a
     * three-step H action: p to its start point in zero time, then C(0.7f, 0.7f, 0.0f), then D
     * back to 1 over 0.4f. Each of the four name checks runs, so a figure matching more than one
     * text gets more than one action.
     */
    public void closeDialog2(){
        u0.i_2.a.c("IAB", "closeDialog()");


        if(this.draggedActor != null) {
            if (this.draggedActor.C().equalsIgnoreCase(game.getFooterLayer().getText("star", level))) {

                this.draggedActor.l(v1.a_2.H(v1.a_2.p(starPosition.x, starPosition.y, 0.0f), v1.a_2.C(0.7f, 0.7f, 0.0f), v1.a_2.D(1f, 1f, 0.4f, r1.g_2.C)));

            }
            if (this.draggedActor.C().equalsIgnoreCase(game.getFooterLayer().getText("love", level))) {

                this.draggedActor.l(v1.a_2.H(v1.a_2.p(lovePosition.x, lovePosition.y, 0.0f), v1.a_2.C(0.7f, 0.7f, 0.0f), v1.a_2.D(1f, 1f, 0.4f, r1.g_2.C)));
            }

            if (this.draggedActor.C().equalsIgnoreCase(game.getFooterLayer().getText("circle", level))) {
                this.draggedActor.l(v1.a_2.H(v1.a_2.p(circlePosition.x, circlePosition.y, 0.0f), v1.a_2.C(0.7f, 0.7f, 0.0f), v1.a_2.D(1f, 1f, 0.4f, r1.g_2.C)));

            }
            if (this.draggedActor.C().equalsIgnoreCase(game.getFooterLayer().getText("triangle", level))) {

                this.draggedActor.l(v1.a_2.H(v1.a_2.p(trianglePosition.x, trianglePosition.y, 0.0f), v1.a_2.C(0.7f, 0.7f, 0.0f), v1.a_2.D(1f, 1f, 0.4f, r1.g_2.C)));
            }


        }


        n0(1);



        // The overlay action waits 0.2f and then runs d over 0.6f using r1.g_2.w.
        overlay.l(v1.a_2.G(v1.a_2.f(0.2f), v1.a_2.d(0.0f, 0.6f, r1.g_2.w)));




        // The Runnable is the last of four steps, after the D steps and the f(0.6f) wait, so u0(0)
        // and game.sendOpenSecondCode run only once the whole sequence has finished.
        dialog.l(v1.a_2.I(
                v1.a_2.D(0.8f, 0.8f, 0.35f, r1.g_2.C),
                v1.a_2.D(0f, 0f, 0f, r1.g_2.w),
                v1.a_2.f(0.6f),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        FigureMatchScreen.this.u0(0);
                        game.sendOpenSecondCode();
                    }
                })
        ));



        // Moves dropBounds back to dropZone's current M and O.
        dropBounds.i(dropZone.M(), dropZone.O());
        overlapping = false;
    }


    /**
     * Hides the gate at once and drops a close still under way, so its code is not sent to the
     * next screen. The screens call it when they leave.
     */
    public void reset(){
        overlay.clearActions();
        dialog.clearActions();
        setScale(0);
    }


    /**
     * feedbackIcon.r() runs before the new OptionClickListener is added, and S1(true) puts it back
     * in the state that checkDropTarget sets after a miss. Each round then picks a new correctName
     * through showPrompt.
     */
    public void startRound(int dropChoice, String title, String targetData){
        this.audioKey = targetData;


        feedbackIcon.r();
        feedbackIcon.n(new OptionClickListener(targetData));
        feedbackIcon.S1(true);

        showPrompt(title);

        u0(1);
        overlay.l(v1.a_2.d(0.8f, 1f, r1.g_2.w));


        // The dialog goes through B(0.7f, 0.7f) and then D to 1 over 0.4f.
        if(dialog != null) dialog.l(v1.a_2.G(v1.a_2.B(0.7f, 0.7f), v1.a_2.D(1f, 1f, 0.4f, r1.g_2.w)));



    }

    /**
     * Carries the startRound data to the continue click.
     */
    class OptionClickListener extends x1.d_2 {

        String answer;


        public OptionClickListener(String targetData) {
            answer = targetData;
        }



        @Override
        public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
            return super.i(event, x, y, pointer, button);
        }

        @Override
        public void k(u1.f_2 event, float x, float y, int pointer, int button) {
            super.k(event, x, y, pointer, button);

            // Does nothing while feedbackIcon.N1() is true; checkDropTarget is the only shown code
            // that changes that state, through S1.
            if(feedbackIcon.N1()) return;

            // The sound path is folder + "/clickCluck" + extension; f() is called only when the
            // lookup returns non-null.
            if(game.interstitialController.assetManager.u(game.getSoundFolder() + "/clickCluck" + game.getSoundExtension(), y0.b_2.class) != null){
                game.interstitialController.assetManager.u(game.getSoundFolder() + "/clickCluck" + game.getSoundExtension(), y0.b_2.class).f();
            }
            // Passes the startRound data on before closeDialog2 starts the closing sequence.
            u0.i_2.f.a(answer);
            closeDialog2();
        }
    }



}
