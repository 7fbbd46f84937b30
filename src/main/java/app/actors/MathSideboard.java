/*
 * Builds and drives a side panel made of a toolbar with left, center and right panels, a colored
 * board beside it and an area of draggable balls. The constructor sizes the group to the screen
 * and the board to the given width, loads the click sound, then calls buildUi, which creates
 * fonts, styles, buttons, the tooltip and the balls. Action-button taps, move-handle drags and
 * close taps are reported to the SideboardListener. reset (or build) empties the panels and the
 * buttons list, re-lays the balls and leaves dark mode, so addButton (or addOption) calls belong
 * after it.
 */
package app.actors;

import app.game.GameScreen;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import c1.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import r1.Interpolation;
import u1.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import v1.Actions;
import w1.Button;
import w1.Image;
import com.badlogic.gdx.utils.Array;
import java.util.HashMap;

public class MathSideboard extends FreezableGroup {
    private GameScreen game;
    private SideboardListener listener;


    HashMap<String, Array<String>> namesByGroup = new HashMap<>();

    // UI panel groups
    private Panel tableGroup;
    private Panel leftPanel;
    private Panel centerPanel;
    private Panel rightPanel;
    /**
     * Sized in the constructor to the sideboard width and the screen height; buildUi fills it with
     * the toolbar and the colored box.
     */
    private final Panel boardGroup;

    // Buttons
    private Button closeButton;
    private Button moveButton;
    private Image refreshButton;
    private Image boxActor;

    // Fonts
    private BitmapFont titleFont;
    private BitmapFont headerFont;
    private BitmapFont labelFont;
    private BitmapFont buttonFont;

    // Tooltips
    private w1.b_2 tooltipList;
    private w1.t_2 infoTooltip;

    // Ball actors
    private Group ballArea;
    /**
     * Rebuilt by createBalls; layoutBalls reads it by row-major index, so its size must equal
     * totalBalls.
     */
    private Array<Button> balls = new Array<>();
    private Button.ButtonStyle ballStyle;

    // Layout state
    public boolean darkMode = false;
    private boolean isLargeScreen = false;
    /**
     * Starts true; toggleBalls flips it and passes its negation to every ball.
     */
    private boolean ballsHidden = true;
    /**
     * Replaced by the constructor's width; the close listener also uses it, plus 20, when building
     * its action.
     */
    private int sideboardWidth = 300;
    private int maxHeight = 300;
    private int layoutMode;

    // Ball layout configuration
    private int ballsPerRow;
    private int rowCount;
    private int totalBalls;
    /**
     * createBalls uses largeBallCount when the ads handler reports any owned item for the game
     * mode, and smallBallCount otherwise.
     */
    private int largeBallCount = 50;
    private int smallBallCount = 10;
    /**
     * Drag bounds: topPadding limits the lowest y a ball may take and bottomPadding the highest.
     * topPadding also offsets the first row in layoutBalls.
     */
    int topPadding = 30;
    int bottomPadding = 40;
    private int rightPadding = 20;

    // Data containers
    private Array<String> pendingNames = new Array<>();
    /**
     * Holds action buttons in the order addButton added them; clearPanels empties it, and the
     * close button is never put in it.
     */
    public Array<Button> buttons = new Array<>();
    public Array<w1.t_2> tooltips = new Array<>();
    public int activeIndex = 0;
    public int pressedIndex = 0;

    // Icon references
    public String[] sideboardIconNames = {
        "sideboardRed", "sideboardOrange", "sideboardGreen", "sideboardCyan",
        "sideboardBlue", "sideboardPurple", "sideboardPink"
    };
    /**
     * Same order as sideboardIconNames, so index i names the checked variant of color i.
     */
    public String[] sideboardCheckedIconNames = {
        "sideboardRedChecked", "sideboardOrangeChecked", "sideboardGreenChecked",
        "sideboardCyanChecked", "sideboardBlueChecked", "sideboardPurpleChecked", "sideboardPinkChecked"
    };

    // Audio
    private final y0.b_2 clickSound;

    /**
     * addButton compares these labels case-insensitively. Only the first three pick their own skin
     * regions; INFO, CLOSE_SIDEBOARD or any other name gets the description style.
     */
    public enum SideboardAction {
        CHANGE_OBJECT("Change_Object"),
        DARKMODE("Darkmode"),
        RESET_OBJECT_POSITION("Reset_Object_Position"),
        INFO("Info"),
        CLOSE_SIDEBOARD("Close_seideboard");

        private final String label;

        SideboardAction(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }


    public MathSideboard(GameScreen game, int width, SideboardListener listener) {
        this.game = game;
        this.sideboardWidth = width;
        this.listener = listener;
        boardGroup = new Panel();

        // This must come before buildUi, which reads getWidth() and getHeight(). For example, a
        // 1280 wide screen gives a ball area 1100 wide.
        setSize(game.getScreenWidth(), game.getScreenHeightPx());
        boardGroup.setSize(width, game.getScreenHeightPx());

        // Loaded once here; the refresh and close listeners check it for null before using it.
        clickSound = game.interstitialController.assetManager.get(AssetKeys.CLICK_SOUND, y0.b_2.class);

        buildUi();
    }


    public void addButton(String buttonName, boolean isLeftPanel) {
        Button.ButtonStyle btnStyle = new Button.ButtonStyle();

        // Wide screens use the normal region names, and other screens use the "Big" variants.
        boolean isWide = game.isWideScreen();

        if (buttonName.equalsIgnoreCase(SideboardAction.CHANGE_OBJECT.getLabel())) {
            String upRegion = isWide ? "ballSideboardUp" : "ballSideboardUpBig";
            String checkedRegion = isWide ? "ballSideboardChecked" : "ballSideboardCheckedBig";
            btnStyle.p = game.getSkin().t(upRegion);
            btnStyle.t = game.getSkin().t(checkedRegion);

        } else if (buttonName.equalsIgnoreCase(SideboardAction.DARKMODE.getLabel())) {
            String upRegion = isWide ? "darkModeSidebarButton" : "darkModeSidebarButtonBig";
            String checkedRegion = isWide ? "darkModeSidebarButtonChecked" : "darkModeSidebarButtonBigChecked";
            btnStyle.p = game.getSkin().t(upRegion);
            btnStyle.t = game.getSkin().t(checkedRegion);

        } else if (buttonName.equalsIgnoreCase(SideboardAction.RESET_OBJECT_POSITION.getLabel())) {
            String upRegion = isWide ? "resetObjectSideboardUp" : "resetObjectSideboardUpBig";
            String downRegion = isWide ? "resetObjectSideboardChecked" : "resetObjectSideboardCheckedBig";
            btnStyle.p = game.getSkin().t(upRegion);
            btnStyle.q = game.getSkin().t(downRegion);

        } else {
            // INFO or CLOSE_SIDEBOARD
            String upRegion = isWide ? "descriptionSideboardButton" : "descriptionSideboardButtonBig";
            String checkedRegion = isWide ? "descriptionSideboardButtonChecked" : "descriptionSideboardButtonBigChecked";
            btnStyle.p = game.getSkin().t(upRegion);
            btnStyle.t = game.getSkin().t(checkedRegion);
        }

        final Button btnImg = new Button(btnStyle);

        // Kept in buttons under its name so the tap listener below can look it up again.
        buttons.add(btnImg);

        btnImg.setName(buttonName);
        btnImg.n0(1);
        btnImg.addListener(new x1.d_2() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The button is looked up by name at tap time. If several buttons share this name,
                // the first one added is reported.
                listener.onSelect(findButton(buttonName));

            }
        });

        // leftPanel and rightPanel exist only after buildUi, which the constructor runs first.
        if (isLeftPanel) {
            leftPanel.i1(btnImg).t(10.0f).y();
        } else {
            rightPanel.i1(btnImg).t(10.0f).y();
        }
    }


    /**
     * Each call flips ballsHidden. Starting from true, the first call passes true to every ball.
     */
    public void toggleBalls() {
        int i = 0;
        if (ballsHidden) {
            ballsHidden = false;
        } else {
            ballsHidden = true;
        }
        System.out.println("ballObject: " + ballsHidden);
        while (i < balls.size) {
            balls.get(i).S1(!ballsHidden);
            i++;
        }
    }

    public void createBalls() {
        if (game.getAdsHandler().isAnyOwned(game.getGameMode())) {
            bottomPadding = 40;
        }
        totalBalls = game.getAdsHandler().isAnyOwned(game.getGameMode()) ? largeBallCount : smallBallCount;
        // ballsPerRow is the free width divided by the ball count. A board 600 wide with a toolbar
        // 60 wide leaves 490, giving 49 for 10 balls and 9 for 50 balls. If the free width is
        // below totalBalls, the result is 0 and the next division throws ArithmeticException.
        ballsPerRow = (int) ((boardGroup.getWidth() - 50 - tableGroup.getWidth()) / totalBalls);
        rowCount = totalBalls / ballsPerRow;
        // Rounds the row count up: 50 / 9 gives 5 rows with 5 left over, so 6 rows; 10 / 49 gives
        // 0 with 10 left over, so 1 row.
        if (totalBalls % ballsPerRow > 0) {
            rowCount++;
        }
        System.out.println("createBalls totalBall: " + totalBalls);

        ballArea.p();

        // Clearing first lets a second call rebuild the balls instead of appending to the old
        // ones.
        balls.clear();
        for (int i = 0; i < totalBalls; i++) {
            balls.add(new Button(ballStyle));
            balls.peek().c1(true);
            balls.peek().n0(1);
            // Each listener captures its own index, so it moves only its own ball.
            final int index = i;
            balls.get(i).addListener(new x1.d_2() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    balls.get(index).H0();
                    return super.touchDown(event, x, y, pointer, button);
                }

                // Drags the ball and keeps it inside the ball area
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    super.touchDragged(event, x, y, pointer);
                    // x and y are relative to the ball, so this centers the ball on the touch
                    // point. A ball at x 100 and 40 wide, touched at x 30, moves to 100 + 30 − 20
                    // = 110.
                    balls.get(index).setPosition((balls.get(index).getX() + x) - (balls.get(index).getWidth() / 2.0f), (balls.get(index).getY() + y) - (balls.get(index).getHeight() / 2.0f));
                    // The four clamps let the left edge go up to 20 past ballArea's x and stop the
                    // right edge rightPadding short of ballArea's far side. They also keep y
                    // between topPadding above ballArea's bottom and bottomPadding below its top.
                    if (balls.get(index).getX() < ballArea.getX() - 20.0f) {
                        balls.get(index).setX(ballArea.getX() - 20.0f);
                    }
                    if (balls.get(index).getX() + balls.get(index).getWidth() > (ballArea.getX() + ballArea.getWidth()) - ((float) rightPadding)) {
                        balls.get(index).setX(((ballArea.getX() + ballArea.getWidth()) - ((float) rightPadding)) - balls.get(index).getWidth());
                    }
                    if (balls.get(index).getY() < ballArea.getY() + ((float) topPadding)) {
                        balls.get(index).setY(ballArea.getY() + ((float) topPadding));
                    }
                    if (balls.get(index).getY() + balls.get(index).getHeight() > (ballArea.getY() + ballArea.getHeight()) - ((float) bottomPadding)) {
                        balls.get(index).setY((((ballArea.getY() + ballArea.getHeight()) - balls.get(index).getHeight()) - ((float) bottomPadding)));
                    }
                }

            });
            ballArea.addActor(balls.peek());
        }
        // layoutBalls depends on the ballsPerRow and rowCount values computed above.
        layoutBalls();
    }

    /*
        Builds the toolbar, the move, refresh and close controls, the info tooltip and the balls
     */
    public void buildUi() {

        // Order matters here. tableGroup and ballStyle must exist before createBalls, which reads
        // the toolbar width and styles each ball from ballStyle. The panels are created last,
        // after moveButton, whose height sizes them.
        tableGroup = new Panel();
        tableGroup.H1(game.getSkin().t("toolbarMathTable"));
        tableGroup.A0(56.0f);
        tableGroup.I1();

        ballArea = new Group();
        ballArea.setSize(getWidth() - 180, game.getScreenHeightPx());

        // layoutMode chooses the count argument of the info tooltip text below.
        layoutMode = game.getAdsIdInt();

        titleFont = GameScreen.randomizer.generateFont(17, AppHelper.PRIMARY_FONT);
        headerFont = GameScreen.randomizer.generateFont(20, AppHelper.PRIMARY_FONT);
        labelFont = GameScreen.randomizer.generateFont(14, AppHelper.SECONDARY_FONT);
        buttonFont = GameScreen.randomizer.generateFont(18, AppHelper.SECONDARY_FONT);
        boxActor = new Image(game.getSkin().B("boxWhite"));
        boxActor.setColor(Color.valueOf("119639"));
        layoutMode = game.getAdsIdInt();

        Button.ButtonStyle btnStyle = new Button.ButtonStyle();
        btnStyle.p = game.getSkin().t(game.isWideScreen() ? "moveMathTable" : "moveMathTableBig");
        btnStyle.q = game.getSkin().t(game.isWideScreen() ? "moveMathTable" : "moveMathTableBigDown");

        moveButton = new Button(btnStyle);
        moveButton.n0(1);
        moveButton.addListener(new x1.d_2() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Pressing the handle darkens the box, and touchUp restores the light or dark-mode
                // color, so these colors must match the ones setDarkMode uses.
                boxActor.setColor(darkMode ? Color.h : Color.valueOf("085c21"));
                System.out.println("touchDown");
                return super.touchDown(event, x, y, pointer, button);
            }

            // Moves the whole sideboard horizontally, never left of x = 170
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                // x is relative to the handle, so adding it to the sideboard's x makes the whole
                // group follow the finger horizontally.
                setPosition(getX() + x, getY());
                if (getX() < 170) {
                    setX(170);
                }

                // The listener is told after clamping, so it sees the final position.
                listener.onDrag(moveButton);

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                boxActor.setColor(darkMode ? Color.i : Color.valueOf("119639"));
            }
        });

        refreshButton = new Image(game.getSkin().B("refreshMathTable"));
        refreshButton.n0(1);
        refreshButton.addListener(new x1.d_2() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (clickSound != null) {
                    clickSound.f();
                }

                // After the two preceding actions, the Runnable calls layoutBalls, sending every
                // ball back to its grid slot.
                refreshButton.addAction(Actions.H(
                    Actions.B(0.9f, 0.9f),
                    Actions.D(1f, 1f, 0.3f, Interpolation.R),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            layoutBalls();
                        }
                    }))
                );
            }
        });

        Button.ButtonStyle btnStyle2 = new Button.ButtonStyle();
        btnStyle2.p = game.getSkin().t(game.isWideScreen() ? "closeMathTable" : "closeMathTableBig");
        btnStyle2.q = game.getSkin().t(game.isWideScreen() ? "closeMathTableChecked" : "closeMathTableBigChecked");
        closeButton = new Button(btnStyle2);
        closeButton.n0(1);
        closeButton.addListener(new x1.d_2() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                if (clickSound != null) {
                    clickSound.f();
                }

                // The listener hears of the close before the action built from sideboardWidth + 20
                // and 0.6 s is added to the sideboard. The trailing Runnable does nothing.
                listener.onClose(closeButton);

                addAction(Actions.G(
                    Actions.n(sideboardWidth + 20, 0, 0.6f, Interpolation.w),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                        }
                    })
                ));
            }
        });

        w1.t_2.a_2 bStyle = new w1.t_2.a_2();
        bStyle.p = GameScreen.randomizer.generateFont(game.isWideScreen() ? 14 : 18, AppHelper.SECONDARY_FONT);
        bStyle.a = game.getSkin().t("tooltips");
        bStyle.q = Color.i;

        // The localized info text gets the SKU count when layoutMode is 0, and 0 otherwise.
        infoTooltip = new w1.t_2(game.getFooterLayer().getLocalizedString("mathSideboardInfo", layoutMode == 0 ? game.getSkuCount() : 0), bStyle);

        infoTooltip.setPosition(boardGroup.getX(), boardGroup.getHeight() + 10);

        infoTooltip.setColor(Color.valueOf("fdf064"));
        // Disabling touch means the tooltip never takes touches meant for actors beneath it.
        infoTooltip.setTouchable(Touchable.disabled);

        Button.ButtonStyle btnStyle3 = new Button.ButtonStyle();
        btnStyle3.p = game.getSkin().t("orangeMathTableToolbar");
        btnStyle3.s = game.getSkin().t("ballMathTableToolbar");

        tooltipList = new w1.b_2<>();


        boardGroup.i1(tableGroup).E(game.isWideScreen() ? 60.0f : 70.0f).l(game.getScreenHeightPx()).j().n();
        boardGroup.i1(boxActor).E(game.getScreenWidth()).l(game.getScreenHeightPx());
        boardGroup.m1(game.getSkin().t("boxWhite"));
        // This is the same board color that the light branch of setDarkMode sets.
        boardGroup.setColor(Color.valueOf("a4b6f1"));

        ballStyle = new Button.ButtonStyle();
        ballStyle.p = game.getSkin().t("ballMathTable");
        ballStyle.s = game.getSkin().t("orangeMathTable");

        // Places the ball area 10 to the right of the box, at the box's y.
        ballArea.setPosition(boxActor.getX() + 10.0f, boxActor.getY());

        isLargeScreen = game.getAdsHandler().isAnyOwned(game.getGameMode());

        // Needs ballStyle and tableGroup, which are created above.
        createBalls();

        addActor(boardGroup);
        addActor(ballArea);


        leftPanel = new Panel();
        // Both side panels get (sideboard height − handle height) / 2, so 720 and 80 give 320; the
        // center panel gets the handle's own height.
        leftPanel.k0((this.getHeight() - moveButton.getHeight()) / 2.0f);
        leftPanel.I1();


        centerPanel = new Panel();
        centerPanel.k0(moveButton.getHeight());
        centerPanel.i1(moveButton).c();


        rightPanel = new Panel();
        rightPanel.n1();
        rightPanel.k0((this.getHeight() - moveButton.getHeight()) / 2.0f);
        rightPanel.C1(game.isWideScreen() ? 30.0f : 20.0f);

        // The three panels are added in left, center, right order with the same offsets: 4 and 6
        // on wide screens, and −2 and 0 otherwise.
        tableGroup.i1(leftPanel).D().l(leftPanel.getHeight()).x().u(game.isWideScreen() ? 4.0f : -2.0f).v(game.isWideScreen() ? 6.0f : 0.0f).y();
        tableGroup.i1(centerPanel).l(centerPanel.getHeight()).c().x().u(game.isWideScreen() ? 4.0f : -2.0f).v(game.isWideScreen() ? 6.0f : 0.0f).y();
        tableGroup.i1(rightPanel).l(rightPanel.getHeight()).b().x().u(game.isWideScreen() ? 4.0f : -2.0f).v(game.isWideScreen() ? 6.0f : 0.0f).y();


    }

    /**
     * Matching is case-insensitive and the first match wins. With no match it returns the first
     * button, and with an empty list get(0) throws IndexOutOfBoundsException.
     */
    public Button findButton(String name) {
        for (int i = 0; i < buttons.size; i++) {
            if (buttons.get(i).getName().equalsIgnoreCase(name)) {
                return buttons.get(i);
            }
        }

        return buttons.get(0);
    }


    /**
     * Afterwards only the close button is in the left panel, buttons is empty, the balls are
     * heading back to the grid and the colors are light.
     */
    public void reset() {
        clearPanels();
        layoutBalls();
        setDarkMode(false);
    }

    /**
     * The ball at index row * ballsPerRow + column gets an action built from x = column * its
     * width, y = topPadding + row * its height and 0.4 s. With 9 per row, ball 20 is row 2, column
     * 2, so x = 2w and y = 30 + 2h.
     */
    public void layoutBalls() {
        for (int j = 0; j < rowCount; j++) {
            for (int i = 0; i < ballsPerRow; i++) {

                // This guard skips the empty slots of a last, partly filled row.
                if (((j * ballsPerRow) + i) < totalBalls) {
                    balls.get((j * ballsPerRow) + i).q();
                    balls.get((j * ballsPerRow) + i).addAction(Actions.F(Actions.q(0 + ((float) i * balls.get((j * ballsPerRow) + i).getWidth()), topPadding + ((float) j * balls.get((j * ballsPerRow) + i).getHeight()), 0.4f, Interpolation.R)));
                }

            }
        }
    }


    public void clearPanels() {
        leftPanel.N0();
        rightPanel.N0();

        buttons.clear();

        // The close button goes back into the left panel but not into buttons, so findButton never
        // returns it.
        leftPanel.i1(closeButton).t(10.0f).y();
    }


    /**
     * Dark mode swaps the toolbar background and recolors the board and the box; the light branch
     * restores the colors buildUi set.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        System.out.println("setDarkmod575e: " + this.darkMode);

        if (this.darkMode) {
            tableGroup.H1(game.getSkin().t("toolbarMathTableDarkMode"));

            boardGroup.m1(game.getSkin().X("boxWhite"));
            boardGroup.setColor(Color.valueOf("272a35"));

            boxActor.setColor(Color.i);

        } else {
            tableGroup.H1(game.getSkin().t("toolbarMathTable"));

            boardGroup.m1(game.getSkin().X("boxWhite"));
            boardGroup.setColor(Color.valueOf("a4b6f1"));

            boxActor.setColor(Color.valueOf("119639"));

        }
    }

    // The quiz screens call some members by other names: build is reset, addOption is addButton.
    public void build() {
        reset();
    }

    public void addOption(String buttonName, boolean isLeftPanel) {
        addButton(buttonName, isLeftPanel);
    }

    /** The sideboard's panels and toolbar are plain tables. */
    private static class Panel extends w1.s_2 {
        void m1(com.badlogic.gdx.scenes.scene2d.utils.Drawable background) {
            setBackground(background);
        }
    }
}
