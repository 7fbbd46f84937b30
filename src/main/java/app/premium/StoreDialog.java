/*
 * Builds and drives a store dialog as a Group subclass: a full-screen background, a table with a
 * message label, a small drag puzzle of four figure images plus a mascot button, a buy button and
 * a close button. showDialogAndUpdate3 is the entry point; for each action code it refreshes
 * storeType and languageId, rebuilds the table rows for that code, attaches a purchase or close
 * listener where needed, and re-adds everything to this group inside a new dialogGroup. Before a
 * purchase is offered, pickNewWord draws one figure word; isDroppedOnMascot passes false to
 * buyButton.S1 on a match and true on a miss, and both button listeners stop early when
 * buyButton.N1() is true. closeDialog3 sends the last picked figure back and animates out the
 * dialogGroup that showDialogAndUpdate3 created, so it relies on at least one earlier show call.
 * Text comes from languageId when storeType equals NOT_PREMIUM and from language 0 otherwise.
 */
package app.premium;

import c1.Color;

import app.game.GameScreen;
import app.ui.StoreSkin;

import r1.Interpolation;
import r1.Rectangle;
import r1.Vector2;

import w1.Button;
import w1.Image;
import w1.Label;
import w1.Table;

import u0.Gdx;

import u1.Actor;
import u1.Group;
import u1.InputEvent;

import v1.Actions;

import x1.ClickListener;
import x1.i_2;

import y0.Sound;
import y1.Array;

/**
 * The figure listeners, isDroppedOnMascot and closeDialog3 share pickedActor, overlapping,
 * correctFigure and the saved figure positions, so a drag's outcome and the next close depend on
 * one another.
 */
public class StoreDialog extends Group {
	/**
	 * Action codes for showDialogAndUpdate3; the sixteen values 0 to 15 are all distinct, so its
	 * chain of separate if blocks matches at most one branch per call.
	 */
	private static final int NO_INTERNET = 4;
	private static final int PREMIUM_FOREVER_ACTIVE = 11;
	private static final int FEATURE_UNAVAILABLE = 5;
	private static final int CONNECTED_TO_GOOGLE = 13;
	private static final int PURCHASE_ERROR = 1;
	private static final int PURCHASE_CANCELLED = 7;
	private static final int PURCHASE_SUCCESSFUL = 3;
	private static final int PURCHASE_INFORMATION_AND_DIALOG2 = 12;
	private static final int PURCHASES_RESTORED_SUCCESSFULLY = 9;
	private static final int PURCHASES_RESTORE_FAILED = 10;
	private static final int NEED_TO_PURCHASE_BEFORE_PLAY_THE_GAME = 8;
	private static final int ALLOWED_LANDSCAPE = 15;
	private static final int ALLOWED_PORTRAIT = 14;
	private static final int RESTART_PURCHASE = 0;
	private static final int BUY_OK = 2;
	private static final int DISPOSE_IAB = 6;
	private StoreListener listener;
	private Group dialogGroup;
	/**
	 * Each pair is captured once in the constructor, right after its figure's r0 call; a failed
	 * drop and closeDialog3 both send a figure back to its own pair.
	 */
	private Vector2 lovePos = new Vector2();
	private Vector2 circlePos = new Vector2();
	private Vector2 trianglePos = new Vector2();
	private Vector2 starPos = new Vector2();
	private Vector2 dragStart = new Vector2();
	/**
	 * Last figure picked up; it stays set after release so closeDialog3 can return it, and while
	 * it is null closeDialog3 skips that step.
	 */
	private Image pickedActor = null;
	/**
	 * Written by isDroppedOnMascot on the correct figure, by setOverlapping, and cleared by
	 * closeDialog3.
	 */
	private boolean overlapping;
	private java.lang.String[] words;
	/**
	 * Empty until pickNewWord runs; it is drawn from words, not from the localized strings given
	 * to l0, and isDroppedOnMascot compares it case-insensitively with a figure's C().
	 */
	private String correctFigure = "";
	private Table optionTable;
	private Rectangle dropZone;
	private boolean dialogShown;
	private String dialogText = "";
	private int languageId = 0;
	private Table dialogTable;
	/**
	 * Parsed in the constructor and again at every showDialogAndUpdate3; NOT_PREMIUM selects
	 * languageId text and any other value selects language 0.
	 */
	private int storeType;
	private Button closeButton;
	private Button buyButton;
	private GameScreen game;
	private StoreScreen store;
	private Label messageLabel;
	private Image spinner;
	private static final int NOT_PREMIUM = 0;
 	private Button mascot;
	/**
	 * Rebuilt from the '#'-separated string of each PURCHASES_RESTORED_SUCCESSFULLY call.
	 */
	Array<java.lang.String> purchasedSkus = new Array<>();
	/**
	 * Given the mascot's L() and B() once, then M() and O() again in the constructor, on every
	 * show and on close.
	 */
	private Rectangle mascotBounds;
	private final int screenWidth;
	private final int screenHeight;
	private final StoreSkin assets;

	public StoreDialog(GameScreen game, StoreScreen store) {
        this.game = game;
		this.store = store;

		this.screenWidth = game.getScreenWidth();
		this.screenHeight = game.getScreenHeightPx();
		assets = game.getBillingService();

		// languageId picks one of the six word sets below; only ids 0 to 5 assign words.
		languageId = store.getLang();

		// Every set holds four words in the order of the English set: star, circle, love,
		// triangle.
		if(languageId==1)
		words = new java.lang.String[]{
				"bintang", "lingkaran", "hati",
				"segitiga",};

		if(languageId==2)
		words = new java.lang.String[]{
				"bintang", "bulat", "hati",
				"segitiga",};

		if(languageId==3)
		words = new java.lang.String[]{
				"estrela", "circulo", "amor",
				"triángulo",};
		if(languageId==4)
		words = new java.lang.String[]{
				"estrela", "círculo", "amor",
				"triângulo",};

		if(languageId==0)
		words = new java.lang.String[]{
				"star", "circle", "love",
				"triangle",};
		  if(languageId==5)
		words = new java.lang.String[]{
				"stella", "cerchio", "amore",
				"triangolo",};


		// Integer.parseInt throws NumberFormatException when the string is not a decimal integer,
		// so construction fails on such a value.
		storeType = Integer.parseInt(this.game.getAdsController().l());

		dialogTable = new Table();
		dialogTable.H1(new i_2(this.assets.i()));
	   	// This uses the table's size before it is filled; the table is placed again once its rows
	   	// are added and w0(480,300) has run.
	   	dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2, screenHeight / 2 - dialogTable.B() / 2);

		// The label starts with the raw dragToContinue text; pickNewWord later substitutes the
		// correctFigure token in it.
		messageLabel = new Label(this.game.getLocalizedStrings().getLocalizedString("dragToContinue",languageId),
				this.assets.l());
		messageLabel.R0(.33F);
		messageLabel.i0(Color.h);

		messageLabel.P0(1);

   	messageLabel.W0(true);

		spinner = new Image(this.assets.M());

		// Each figure gets its name through l0 from the same localized key that closeDialog3 later
		// compares against.
		starActor = new Image(this.assets.u());
		starActor.l0(this.game.getLocalizedStrings().getLocalizedString("star",languageId));
		starActor.i0(Color.i);
		starActor.n0(1);
		// All four figure listeners share one pattern: i records the pick-up and starts the mascot
		// pulse, j moves the figure by the event offset, and k stops the pulse and queues
		// Actions.o toward the mascot's centre on a match or Actions.q back to the saved pair with
		// 0.3f otherwise.
		starActor.n(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x,
							float y, int pointer, int button) {
				setMascotHighlighted(true);

				 dragStart.l(
						starActor.M(),
						starActor.O());
				starActor.H0();
				pickedActor = starActor;

				return super.i(event, x, y, pointer, button);
			}

			@Override
			public void j(InputEvent event, float x,
									   float y, int pointer) {
				super.j(event, x, y, pointer);
				float diffX = x;
				float diffY = y;

				// Worked example: with M() 100, x 30 and L() 60 the first argument is 100 + 30 -
				// 30 = 100; the second is built the same way from O(), y and B().
				starActor.r0(
						starActor.M()
								+ diffX
								- starActor.L()
								/ 2,
						starActor.O()
								+ diffY
								- starActor.B()
								/ 2);
				// dropZone receives the same M() and O() pair just produced by the move.
				dropZone.i(
						starActor.M(),
						starActor.O());
			}

			@Override
			public void k(InputEvent event, float x,
								   float y, int pointer, int button) {
				super.k(event, x, y, pointer, button);
				setMascotHighlighted(false);
				// Only the figure whose name matches correctFigure can return true, so a wrong
				// figure goes back even when it lies over the mascot.
				if(isDroppedOnMascot(starActor)){
					// The target centres the star on the mascot: with mascot M() 300 and L() 100
					// and a star L() of 60 the x is 300 + 50 - 30 = 320.
					starActor.l(Actions.o(mascot.M()+mascot.L()/2-starActor.L()/2, mascot.O()+mascot.B()/2-starActor.B()/2));
				} else {
					starActor.l(Actions.q(starPos.x, starPos.y, 0.3f, Interpolation.C));

				}
			}


		});
		// The background is sized to the whole screen and created before the other figures so it
		// can be added first, below the table.
		background = new Image(this.assets.r());
		background.i0(Color.i);
		background.w0(screenWidth, screenHeight);
		background.l(Actions.b(0));

		circleActor = new Image(this.assets.f());
		circleActor.l0(this.game.getLocalizedStrings().getLocalizedString("circle",languageId));
		circleActor.i0(Color.i);
		circleActor.n(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x,
							float y, int pointer, int button) {
				dragStart.l(
						circleActor.M(),
						circleActor.O());
				circleActor.H0();
				pickedActor = circleActor;
				setMascotHighlighted(true);
				return super.i(event, x, y, pointer, button);
			}

			@Override
			public void j(InputEvent event, float x,
									   float y, int pointer) {
				super.j(event, x, y, pointer);
				float diffX = x;
				float diffY = y;

				circleActor.r0(
						circleActor.M()
								+ diffX
								- circleActor.L()
								/ 2,
						circleActor.O()
								+ diffY
								- circleActor.B()
								/ 2);
				dropZone.i(
						circleActor.M(),
						circleActor.O());
			}

			@Override
			public void k(InputEvent event, float x,
								   float y, int pointer, int button) {
				super.k(event, x, y, pointer, button);
				setMascotHighlighted(false);
				if(isDroppedOnMascot(circleActor)){
					circleActor.l(Actions.o(mascot.M()+mascot.L()/2-circleActor.L()/2, mascot.O()+mascot.B()/2-circleActor.B()/2));
				} else {
					circleActor.l(Actions.q(circlePos.x, circlePos.y, 0.3f, Interpolation.C));

				}
			}


		});
		loveActor = new Image(
				this.assets.n());
		loveActor.l0(this.game.getLocalizedStrings().getLocalizedString("love",languageId));
		loveActor.i0(Color.i);
		loveActor.n(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x,
							float y, int pointer, int button) {
				dragStart.l(
						loveActor.M(),
						loveActor.O());
				loveActor.H0();
				pickedActor = loveActor;
				setMascotHighlighted(true);

				setMascotHighlighted(true);

				return super.i(event, x, y, pointer, button);
			}

			@Override
			public void j(InputEvent event, float x,
									   float y, int pointer) {
				super.j(event, x, y, pointer);
				float diffX = x;
				float diffY = y;

				loveActor.r0(
						loveActor.M()
								+ diffX
								- loveActor.L()
								/ 2,
						loveActor.O()
								+ diffY
								- loveActor.B()
								/ 2);
				dropZone.i(
						loveActor.M(),
						loveActor.O());
			}

			@Override
			public void k(InputEvent event, float x,
								   float y, int pointer, int button) {
				super.k(event, x, y, pointer, button);
				setMascotHighlighted(false);
				if(isDroppedOnMascot(loveActor)){
					loveActor.l(Actions.o(mascot.M()+mascot.L()/2-loveActor.L()/2, mascot.O()+mascot.B()/2-loveActor.B()/2));
				} else {
					loveActor.l(Actions.q(lovePos.x, lovePos.y, 0.3f, Interpolation.C));

				}
			}


		});
		// Unlike the other figures, the triangle sets its color before its name; the order has no
		// effect on the checks below.
		triangleActor = new Image(
				this.assets.L());
        triangleActor.i0(Color.i);
		triangleActor.l0(this.game.getLocalizedStrings().getLocalizedString("triangle",languageId));
		triangleActor.n(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x,
							float y, int pointer, int button) {
				dragStart.l(
						triangleActor.M(),
						triangleActor.O());
				triangleActor.H0();
				pickedActor = triangleActor;
				setMascotHighlighted(true);
				setMascotHighlighted(true);

				return super.i(event, x, y, pointer, button);
			}

			@Override
			public void j(InputEvent event, float x,
									   float y, int pointer) {
				super.j(event, x, y, pointer);
				float diffX = x;
				float diffY = y;

				triangleActor.r0(
						triangleActor.M()
								+ diffX
								- triangleActor.L()
								/ 2,
						triangleActor.O()
								+ diffY
								- triangleActor.B()
								/ 2);
				// The same vector is passed to both calls
				Vector2 stagePos = new Vector2();
				// The triangle alone passes the x and y read back from W(stagePos) rather than its
				// M() and O().
				dropZone.i(
						triangleActor.W(stagePos).x,
						triangleActor.W(stagePos).y);
			}

			@Override
			public void k(InputEvent event, float x,
								   float y, int pointer, int button) {
				super.k(event, x, y, pointer, button);
				setMascotHighlighted(false);
				if(isDroppedOnMascot(triangleActor)){
					triangleActor.l(Actions.o(mascot.M()+mascot.L()/2-triangleActor.L()/2, mascot.O()+mascot.B()/2-triangleActor.B()/2));
				} else {
					triangleActor.l(Actions.q(trianglePos.x, trianglePos.y, 0.3f, Interpolation.C));

				}
			}


		});
		// Figures and mascot go into a plain Group that sits in optionTable's single cell, so
		// their coordinates below are set explicitly.
		Group cellTable = new Group();
		optionTable = new Table();
		optionTable.i1(cellTable).x().D();
		optionTable.w0(300,120);

		// Each figure's position comes from the previous one's M, O, L or B plus a gap of 20, and
		// each pair is saved immediately so later moves don't change it; with a love L() of 80 the
		// circle's first argument is 0 + 20 + 80 = 100.
		loveActor.r0(0,0);
		lovePos.l(loveActor.M(),loveActor.O());
		circleActor.r0(loveActor.M()+20+loveActor.L(),0);
		circlePos.l(circleActor.M(),circleActor.O());
		starActor.r0(0,loveActor.O()+loveActor.B()+20);
		starPos.l(starActor.M(),starActor.O());
		triangleActor.r0(starActor.M()+20+starActor.L(),circleActor.O()+circleActor.B()+20);
		trianglePos.l(triangleActor.M(),triangleActor.O());
		mascot = new Button(this.assets.v());
		// The mascot's first argument sits 100 past the circle's right side, M() + L().
		mascot.r0(circleActor.M()+circleActor.L()+100,0);
		mascot.c1(true);
		mascot.n0(1);
		cellTable.I0(loveActor);
		cellTable.I0(circleActor);
		cellTable.I0(starActor);
		cellTable.I0(triangleActor);
		cellTable.I0(mascot);

		cellTable.w0(300,100);
		// dropZone takes the triangle's L() and B(); the j handlers then pass each moved figure's
		// position to it.
		dropZone = new Rectangle();
		dropZone.j(triangleActor.L(),triangleActor.B());
		mascotBounds = new Rectangle();
		mascotBounds.j(mascot.L(),mascot.B());
		mascotBounds.i(mascot.M(),mascot.O());

		// Same choice as refreshPurchaseButton: assets.B() for NOT_PREMIUM, assets.C() for any
		// other storeType.
		buyButton = (storeType == NOT_PREMIUM) ? new Button(this.assets.B()) : new Button(this.assets.C());
  		closeButton = new Button(this.assets.K());
		// The close button calls closeDialog3 before super.k, so the return and fade sequences are
		// queued first.
		closeButton.n(new ClickListener() {
			@Override
			public void k(InputEvent event, float x,
								   float y, int pointer, int button) {
				closeDialog3();
				super.k(event, x, y, pointer, button);
			}
		});

		n0(1);

		w0(screenWidth,screenHeight);

		// Initial rows: label, optionTable in a cell sized from its own L() and B(), then the buy
		// button; showDialogAndUpdate3 rebuilds these rows on every call.
		dialogTable.i1(messageLabel).y();
		dialogTable.i1(optionTable).E(optionTable.L()).l(optionTable.B()).w(15).y();
		dialogTable.i1(buyButton).w(15);
		dialogTable.w0(480,300);
		dialogTable.n0(1);

		// This second placement uses this group's L() and B() after w0(screenWidth, screenHeight),
		// not the raw screen fields.
		dialogTable.r0(L() / 2 - dialogTable.L() / 2,B() / 2 - dialogTable.B() / 2);
		// With table M() 160, L() 480 and a button L() of 40 the first argument is 160 + 480 - 40
		// = 600; the second is built the same way from O() and B().
		closeButton.r0(dialogTable.M()+dialogTable.L()-closeButton.L(),dialogTable.O()+dialogTable.B()-closeButton.B());

		I0(background);
		I0(dialogTable);
		I0(closeButton);
	}

	/**
	 * Draws correctFigure from the current words and writes the puzzle prompt into messageLabel;
	 * it must run after languageId has picked a word set.
	 */
	private void pickNewWord(){
		// Random pick correct figure
		int rand = GameScreen.randomizer.F(0, words.length);
		// words has four entries in every set, so rand must be 0 to 3 for this index to hold.
		correctFigure = words[rand];
		if (storeType == NOT_PREMIUM) {
			dialogText =
					this.game.getLocalizedStrings().getLocalizedString("dragToContinue",languageId);
			// replace swaps every literal "correctFigure" token; for example "Drag the
			// correctFigure" with star becomes "Drag the star".
			messageLabel.U0(dialogText.replace("correctFigure",correctFigure));
		}else {
			dialogText =
					this.game.getLocalizedStrings().getLocalizedString("dragToContinue",0);
			messageLabel.U0(dialogText.replace("correctFigure",correctFigure));
			messageLabel.U0(messageLabel.N0()
					.I(this.game.getLocalizedStrings().getLocalizedString("star",languageId), 		this.game.getLocalizedStrings().getLocalizedString("star",0))
					.I(this.game.getLocalizedStrings().getLocalizedString("circle",languageId), 	this.game.getLocalizedStrings().getLocalizedString("circle",0))
					.I(this.game.getLocalizedStrings().getLocalizedString("triangle",languageId), 	this.game.getLocalizedStrings().getLocalizedString("triangle",0))
					.I(this.game.getLocalizedStrings().getLocalizedString("love",languageId), 	this.game.getLocalizedStrings().getLocalizedString("love",0)));
		}
	}

	/**
	 * Returns true only when the actor's name equals correctFigure ignoring case and its box
	 * overlaps the mascot's box on both axes.
	 */
	private boolean isDroppedOnMascot(Actor actor) {
		// A name mismatch returns here without touching overlapping or buyButton, so an earlier
		// match stays in effect.
		if(!actor.C().equalsIgnoreCase(correctFigure)){
			System.out.println("actor.getName() " + actor.C());
			System.out.println("correctFigure.getName() " + correctFigure);
			return false;
		}
		// Worked example: actor M() 10 and L() 50 against mascot M() 55 and L() 40 gives 60 > 55
		// and 10 < 95, so the horizontal checks pass; the O()/B() pair is tested the same way.
		if (actor.M() + actor.L() > mascot.M()) {
			System.out.println("1");
			if (actor.M() < mascot.M() + mascot.L()) {
				System.out.println("2");
				if (actor.O() < mascot.O() + mascot.B()) {
					System.out.println("3");
					if (actor.O() + actor.B() > mascot.O()) {
						// The correct figure lies over the mascot
						overlapping = true;
						buyButton.S1(false);

						return true;
					}
				}
			}
		}
 		// Reached when any of the four strict comparisons fails, so boxes whose edges only touch
 		// count as a miss.
 		overlapping = false;
		buyButton.S1(true);
		System.out.println("actor.isOverlapping() " + overlapping);

		return false;
	}
	/**
	 * Lets the mascot pulse slightly while a figure is dragged, or resets its scale (1.0x).
	 */
	private void setMascotHighlighted(boolean highlight) {
		if (highlight) {
			// Pulse forever between 0.95x and 1.0x
			mascot.l(Actions.k(Actions.G(
					Actions.D(0.95f, 0.95f, 0.3f, Interpolation.C),
					Actions.D(1f, 1f, 0.4f, Interpolation.C)
			)));
		} else {
			// Reset scale to normal
			mascot.u0(1f);
			mascot.q();
		}
	}

	/**
	 * Swaps the buy button's style by the same storeType rule used in the constructor; the local
	 * variable holds the same value as the field.
	 */
	public void refreshPurchaseButton(){
		int storeType = this.storeType;
		System.out.println(storeType);
		buyButton.T1((storeType == NOT_PREMIUM)? this.assets.B():this.assets.C());

		buyButton.g1();
	}

	/**
	 * Returns the last picked figure, fades the background and shrinks dialogGroup; dialogGroup is
	 * first assigned in showDialogAndUpdate3, so this needs an earlier show call.
	 */
	public void closeDialog3() {
		Gdx.app.c("IAB", "closeDialog()");
		// Each if governs only the pickedActor.l call after it, and the names are compared with
		// the same localized strings given to l0, so a figure matching none gets no return
		// sequence.
		if (pickedActor != null) {
			if (pickedActor.C().equalsIgnoreCase(
					game.getLocalizedStrings().getLocalizedString("star",languageId)))

			pickedActor.l(Actions.H(
					Actions.p(starPos.x, starPos.y,0f),
					Actions.C(0.7f, 0.7f, 0f),
					Actions.D(1f, 1f, 0.4f, Interpolation.C)));

			if (pickedActor.C().equalsIgnoreCase(
					game.getLocalizedStrings().getLocalizedString("love",languageId)))

			pickedActor.l(Actions.H(
					Actions.p(lovePos.x, lovePos.y,0f),
					Actions.C(0.7f, 0.7f, 0f),
					Actions.D(1f, 1f, 0.4f, Interpolation.C)));

			if (pickedActor.C().equalsIgnoreCase(
					game.getLocalizedStrings().getLocalizedString("circle",languageId)))

			pickedActor.l(Actions.H(
					Actions.p(circlePos.x, circlePos.y,0f),
					Actions.C(0.7f, 0.7f, 0f),
					Actions.D(1f, 1f, 0.4f, Interpolation.C)));

			if (pickedActor.C().equalsIgnoreCase(
					game.getLocalizedStrings().getLocalizedString("triangle",languageId)))

			pickedActor.l(Actions.H(
					Actions.p(trianglePos.x, trianglePos.y,0f),
					Actions.C(0.7f, 0.7f, 0f),
					Actions.D(1f, 1f, 0.4f, Interpolation.C)));
		}
 		// The Runnable closing the dialogGroup sequence calls u0(0) on this whole group, after the
 		// scale steps and Actions.f(0.35f).
 		background.l(Actions.d(0, 0.35f,Interpolation.w));
				dialogGroup.l(Actions.I(
					Actions.D(0.8f, 0.8f, 0.2f, Interpolation.w),
					Actions.D(0f, 0f, 0f, Interpolation.w),
						Actions.f(0.35f), Actions.A(new Runnable() {

				@Override
				public void run() {
					u0(0);
 				}
			})));

		// mascotBounds is refreshed and overlapping cleared so the next show starts without a
		// leftover match.
		mascotBounds.i(mascot.M(),mascot.O());
		overlapping = false;
	}


	public interface StoreListener {
	}

	public void setListener(StoreListener listener) {

		this.listener = listener;
	}

	private Image starActor;
	private Image background;
	private Image circleActor;
	private Image loveActor;
	private Image triangleActor;

	/**
	 * isDroppedOnMascot overwrites this value on every drop of the correct figure.
	 */
	public void setOverlapping( boolean b) {

		overlapping = b;
	}

	/**
	 * showDialogAndUpdate3 also sets dialogShown to true for every action that reaches its shared
	 * tail.
	 */
	public void setShowing(boolean showing) {
		dialogShown = showing;
	}

	/**
	 * Rebuilds the dialog for one action code; str is a product id for RESTART_PURCHASE and
	 * NEED_TO_PURCHASE_BEFORE_PLAY_THE_GAME, a '#'-separated list for restores, or extra message
	 * text. After one branch runs, a shared tail re-adds everything to this group.
	 */
	public void showDialogAndUpdate3(int action, final java.lang.String str) {

		Gdx.app.c("IAB", "showDialogAndUpdate: " + action);


		// While the store isn't showing nothing runs, not even the storeType refresh.
		if (!store.isShowing()) {

			return;
		}
		// storeType and languageId are read again here, so text choices follow the latest values.
		storeType = Integer.parseInt(this.game.getAdsController().l());

		languageId = store.getLang();

		refreshPurchaseButton();
		// N0() runs before any branch calls i1, and every branch adds its own rows afterwards.
		dialogTable.N0();
		spinner.q();
		messageLabel.W0(true);
		n0(1);

   		// Product offer: a 445 by 300 table with label, puzzle and buy button, the button wired to
   		// PurchaseClickListener with str as the product id and a new figure word drawn each time.
   		if (action == RESTART_PURCHASE) {

			dialogTable.w0(445, 300);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);
   			// S1(true) matches what isDroppedOnMascot sets on a miss, so the button starts in that
   			// state until the correct figure is dropped.
   			buyButton.r();
	   		buyButton.S1(true);
			buyButton.n(new PurchaseClickListener(str));

			System.out.println(buyButton.N1());
			pickNewWord();
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			dialogTable.i1(optionTable).E(optionTable.L()).l(optionTable.B()).w(15).y();
			dialogTable.i1(buyButton).w(15);
			l(Actions.H(
					Actions.f(0.2f),
					Actions.m(-5, 0, 0.1f),
					Actions.n(5, 0, 0.8f, Interpolation.L)
			));

		}

		// Same layout as RESTART_PURCHASE, but the button gets CloseClickListener, which passes
		// str to Gdx.f.a and closes the dialog.
		if (action == NEED_TO_PURCHASE_BEFORE_PLAY_THE_GAME) {

			dialogTable.w0(445, 300);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);
			buyButton.r();
			buyButton.S1(true);
			buyButton.n(new CloseClickListener(str));

			pickNewWord();
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			dialogTable.i1(optionTable).E(optionTable.L()).l(optionTable.B()).w(15).y();
			dialogTable.i1(buyButton).w(15);
			l(Actions.H(
					Actions.f(0.2f),
					Actions.m(-5, 0, 0.1f),
					Actions.n(5, 0, 0.8f, Interpolation.L)
			));

		}

 		// Returns after the shared prefix has run, including refreshPurchaseButton and
 		// dialogTable.N0(), but before any rows or the tail.
 		if (action == ALLOWED_PORTRAIT) {
			return;
		}

		// Non-premium stores prefix str with the localized purchaseError text and a newline; any
		// other storeType uses the fixed "Purchasing Error:\n" prefix.
		if (action == PURCHASE_ERROR) {

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);

			messageLabel.U0(	(storeType == NOT_PREMIUM?
					this.game.getLocalizedStrings().getLocalizedString("purchaseError",languageId)+"\n": "Purchasing Error:\n") + str);
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));
			l(Actions.H(
					Actions.f(0.2f),
					Actions.m(-5, 0, 0.1f),
					Actions.n(5, 0, 0.8f, Interpolation.L)
			));

		}

		// The cancelled message ignores str.
		if (action == PURCHASE_CANCELLED) {

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);

			messageLabel.U0(storeType == NOT_PREMIUM?this.game.getLocalizedStrings().getLocalizedString("purchaseCancelled",languageId) :  this.game.getLocalizedStrings().getLocalizedString("purchaseCancelled",0));
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));

			l(Actions.H(
					Actions.f(0.2f),
					Actions.m(-5, 0, 0.1f),
					Actions.n(5, 0, 0.8f, Interpolation.L)
			));

		}

		// str is shown unchanged, and the label is added without the E width given in the other
		// branches.
		if (action == FEATURE_UNAVAILABLE) {

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);

			messageLabel.U0(str);
			dialogTable.i1(messageLabel).y();
			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));
			l(Actions.H(
					Actions.f(0.2f),
					Actions.m(-5, 0, 0.1f),
					Actions.n(5, 0, 0.8f, Interpolation.L)
			));
		}

   		// Shows pleaseWait first; the Runnable at the end of the J sequence replaces it with
   		// noInternet after Actions.f(1.7f).
   		if (action == NO_INTERNET) {
			Gdx.app.c("IAB", "showDialogAndUpdate(Store.NoInternet---- ");

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);
				messageLabel.U0(storeType == NOT_PREMIUM?
					this.game.getLocalizedStrings().getLocalizedString("pleaseWait",languageId) :
							this.game.getLocalizedStrings().getLocalizedString("pleaseWait",0));

			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));
			l(Actions.J(
					Actions.f(0.2f),
					Actions.m(-5, 0, 0.1f),
					Actions.n(5, 0, 0.8f, Interpolation.L),
					Actions.f(1.7f),
					Actions.A(new Runnable() {
						@Override
						public void run() {
							// The Runnable reads the storeType and languageId fields when it runs,
							// so a later call that changes them also changes this text.
							messageLabel.U0(storeType == NOT_PREMIUM?
									game.getLocalizedStrings().getLocalizedString("noInternet",languageId) :
									game.getLocalizedStrings().getLocalizedString("noInternet",0));

						}
					})
			));
		}

		// Shows premiumForeverIsActive, then the same J sequence as NO_INTERNET replaces it with
		// the noInternet text.
		if (action == PREMIUM_FOREVER_ACTIVE) {
			Gdx.app.c("IAB", "showDialogAndUpdate(Store.PremiumForeverIsActive---- ");

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);
			messageLabel.U0(storeType == NOT_PREMIUM?
					this.game.getLocalizedStrings().getLocalizedString("premiumForeverIsActive",languageId) :
					this.game.getLocalizedStrings().getLocalizedString("premiumForeverIsActive",0));

			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));

			l(Actions.J(
					Actions.f(0.2f),
					Actions.m(-5, 0, 0.1f),
					Actions.n(5, 0, 0.8f, Interpolation.L),
					Actions.f(1.7f),
					Actions.A(new Runnable() {
						@Override
						public void run() {
							messageLabel.U0(storeType == NOT_PREMIUM?
									game.getLocalizedStrings().getLocalizedString("noInternet",languageId) :
									game.getLocalizedStrings().getLocalizedString("noInternet",0));

						}
					})
			));
		}
		// Wait state: the spinner is added in its own row below the label and given
		// Actions.k(Actions.v(7)).
		if (action == BUY_OK) {

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);

			messageLabel.U0(storeType == NOT_PREMIUM?
					this.game.getLocalizedStrings().getLocalizedString("pleaseWait",languageId) :
					this.game.getLocalizedStrings().getLocalizedString("pleaseWait",0));
 			spinner.n0(1);
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			dialogTable.i1(spinner).w(20).c().a(1);
			spinner.l(Actions.k(Actions.v(7)));

			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));
			l(Actions.H(
							Actions.f(0.2f),
							Actions.m(-5, 0, 0.1f),
							Actions.n(5, 0, 0.8f, Interpolation.L)
					)

			);
		}

		if (action == ALLOWED_LANDSCAPE) {
			// Unlike BUY_OK, this branch first calls refreshPurchases(false, true) on the game
			// context and then builds the same wait layout.
			this.game.getGameContext().refreshPurchases(false, true);
		 	dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);
			messageLabel.U0(storeType == NOT_PREMIUM?
					this.game.getLocalizedStrings().getLocalizedString("pleaseWait",languageId) :
					this.game.getLocalizedStrings().getLocalizedString("pleaseWait",0));
			spinner.n0(1);
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			dialogTable.i1(spinner).w(20).c().a(1);
			spinner.l(Actions.k(Actions.v(7)));

			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));
			l(Actions.H(
							Actions.f(0.2f),
							Actions.m(-5, 0, 0.1f),
							Actions.n(5, 0, 0.8f, Interpolation.L)
					)

			);
		}

		// Non-premium stores show pleaseWait while any other storeType shows language-0
		// noInternet; both get the spinner row.
		if (action == DISPOSE_IAB) {

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);

			messageLabel.U0(storeType == NOT_PREMIUM?
					this.game.getLocalizedStrings().getLocalizedString("pleaseWait",languageId) :
					this.game.getLocalizedStrings().getLocalizedString("noInternet",0));
			spinner.n0(1);
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			dialogTable.i1(spinner).w(20).c().a(1);
			spinner.l(Actions.k(Actions.v(7)));

			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));

			// Closes the dialog on its own after ten seconds
		l(Actions.J(
						Actions.f(0.2f),
						Actions.m(-5, 0, 0.1f),
						Actions.n(5, 0, 0.8f, Interpolation.L),

						Actions.f(10),
						Actions.A(new Runnable() {
					@Override
					public void run() { closeDialog3();
	}
					})
		));
		}

		// The success branch sets the label but adds no shake sequence to this group, unlike the
		// error branches.
		if (action == PURCHASE_SUCCESSFUL) {

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);

			messageLabel.U0(storeType == NOT_PREMIUM?
					this.game.getLocalizedStrings().getLocalizedString("purchaseSuccessful",languageId) :
					this.game.getLocalizedStrings().getLocalizedString("purchaseSuccessful",0));
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));
		}
		// closeDialog3 runs here, yet the shared tail below still re-adds the dialog and sets
		// dialogShown to true.
		if (action == CONNECTED_TO_GOOGLE) {
			closeDialog3();
		}

		// Turns the '#'-separated str into a newline list, may play the done sound and mark
		// restored purchases, then shows purchaseRestored with the list.
		if (action == PURCHASES_RESTORED_SUCCESSFULLY) {

			java.lang.String str1 = str;
			Gdx.app.c("IAB", "PurchaseRestored --->: "
					+ str);

			purchasedSkus.clear();

			// str.isEmpty() throws NullPointerException on a null str; an empty str shows "NO
			// PURCHASES".
			if (!str.isEmpty() && str.length() != 0) {
				// Example: "sku1# sku2" splits into "sku1" and " sku2", which become "sku1\n" and
				// "sku2\n" after trim and the appended newline.
				java.lang.String[] ux = str
						.split("#");
				for (int i = 0; i < ux.length; i++) {
					// e receives a piece only when p(piece, false) returns false; the trailing
					// newline on each piece is what separates entries in the text built below.
					if (!purchasedSkus.p(ux[i].trim()+"\n", false))
						purchasedSkus.e(ux[i].trim()+"\n");
				}
				// str1 comes from purchasedSkus.toString() with '#' turned into newlines and '[',
				// ']' and ", " removed.
				str1 = purchasedSkus.toString();
				str1 = str1.replace("#", "\n");
				str1 = str1.replace("[", "");
				str1 = str1.replace("]", "");
				str1 = str1.replace(", ", "");

					// The sound and the restored flag need a non-null overlay layer whose k1() is
					// false; setPurchased("1") also needs the done sound found, a product manager
					// and game mode 2.
					if (game.getOverlayLayer()!=null && !game.getOverlayLayer().k1()) {

						if (game.interstitialController.e.u(game.getSoundFolder()+"/done" + game.getSoundExtension(), Sound.class) != null) {
							game.interstitialController.e.u(game.getSoundFolder()+"/done" + game.getSoundExtension(), Sound.class).f();
							if (game.getProductManager() != null && game.getGameMode()==2)	game.getProductManager().setPurchased("1");
						}
						game.setPurchasesRestored(true);
					}
			} else {
				str1 = "NO PURCHASES";
			}

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);

			// The label reads the localized purchaseRestored text, ": ", a newline, then the list
			// or "NO PURCHASES".
			messageLabel.U0(storeType == NOT_PREMIUM ?
					this.game.getLocalizedStrings().getLocalizedString("purchaseRestored",languageId) +": " + "\n"+ str1:
					this.game.getLocalizedStrings().getLocalizedString("purchaseRestored",0) +": " +"\n" + str1);
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));
		}
		// Shows the storeHelp text; str reaches only the "IAB" call.
		if (action == PURCHASE_INFORMATION_AND_DIALOG2) {

			Gdx.app.c("IAB", "PurchaseRestored --->: "
					+ str);

			java.lang.String str1 = str;

			if (str.equals("")
					|| str.length() == 0)
				str1 =  "NO PURCHASES";

			dialogTable.w0(445, 240);
			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);

			messageLabel.U0(storeType == NOT_PREMIUM?
					this.game.getLocalizedStrings().getLocalizedString("storeHelp",languageId) :
					this.game.getLocalizedStrings().getLocalizedString("storeHelp",0));
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));
		}

		if (action == PURCHASES_RESTORE_FAILED) {

			dialogTable.w0(445, 240);

			dialogTable.r0(screenWidth / 2 - dialogTable.L() / 2,
					screenHeight / 2 - dialogTable.B() / 2);

			// restoreFailed text and str are joined with no separator.
			messageLabel.U0(
					storeType == NOT_PREMIUM?
					this.game.getLocalizedStrings().getLocalizedString("restoreFailed",languageId)+ str
							:  this.game.getLocalizedStrings().getLocalizedString("restoreFailed",0)+str);
			dialogTable.i1(messageLabel).E(dialogTable.L()-40).y();
			messageLabel.u0(0.4f);
			messageLabel.l(Actions.D(1, 1, 0.6f, Interpolation.R));

		}

		// Shared tail for every action that didn't return: the close button is placed again
		// against the table's new size.
		closeButton.r0(dialogTable.M()+dialogTable.L()-closeButton.L(),dialogTable.O()+dialogTable.B()-closeButton.B());

		// Every call builds a new dialogGroup holding the table and close button; closeDialog3
		// animates the latest one.
		dialogGroup = new Group();

		dialogGroup.I0(dialogTable);
		dialogGroup.I0(closeButton);
			dialogGroup.u0(0);
			dialogGroup.w0(screenWidth,screenHeight);
			dialogGroup.n0(1);
		dialogGroup.r0(screenWidth / 2 - dialogGroup.L() / 2,
				screenHeight / 2 - dialogGroup.B() / 2);
		// N0() runs before I0 adds background and dialogGroup again, and the group is sized to the
		// screen before being placed.
		N0();
		w0(screenWidth,screenHeight);
		I0(background);
		I0(dialogGroup);
		n0(1);
		u0(1);
		r0(screenWidth / 2 - L() / 2,
				screenHeight / 2 - B() / 2);

		messageLabel.W0(true);

		dialogShown = true;

			background.l(Actions.c(0.6f, 0.25f));
			background.r();

			  	mascotBounds.i(mascot.M(),mascot.O());
  		n0(1);

		// dialogGroup starts from C(0.8f, 0.8f, 0f) and goes to D(1f, 1f, 0.25f); the closing
		// Runnable has an empty body.
		dialogGroup.l(Actions.H(
				Actions.C(0.8f, 0.8f, 0f),
				Actions.D(1f, 1f, 0.25f, Interpolation.w),
				Actions.A(new Runnable() {

					@Override
					public void run() {

					}
				})
		));

		// setActivePage(-1) is passed only after the dialog has been rebuilt.
		store.setActivePage(-1);
	}

	/**
	 * Wired by NEED_TO_PURCHASE_BEFORE_PLAY_THE_GAME; productId holds the str given to that call.
	 */
	class CloseClickListener extends ClickListener {
		java.lang.String productId ;

		public CloseClickListener(java.lang.String string) {

			productId = string;
		}

		public boolean i(InputEvent event, float x,
				float y, int pointer, int button) {

			return super.i(event, x, y, pointer,
					button);
		}

		@Override
		public void k(InputEvent event, float x,
				float y, int pointer, int button) {
			super.k(event, x, y, pointer,
					button);
			// When buyButton.N1() is true the click ends after super.k, with no sound, no Gdx.f.a
			// call and no close.
			if (buyButton.N1()) return;

			// The clickCluck sound is looked up twice and played only when the first lookup is
			// non-null.
			if (game.interstitialController.e.u(game.getSoundFolder()+"/clickCluck" + game.getSoundExtension(), Sound.class) != null)
				game.interstitialController.e.u(game.getSoundFolder()+"/clickCluck" + game.getSoundExtension(), Sound.class).f();;

			// productId goes to Gdx.f.a before closeDialog3 runs.
			Gdx.f.a(productId);
			closeDialog3();
		}
	}

	/**
	 * Wired by RESTART_PURCHASE; the click branches on game modes 0, 1 and 2, and any other mode
	 * does nothing past the sound.
	 */
	class PurchaseClickListener extends ClickListener {
		java.lang.String productId;

		public PurchaseClickListener(
				java.lang.String productId) {

			this.productId = productId;
		}

		public boolean i(InputEvent event, float x,
				float y, int pointer, int button) {

			return super.i(event, x, y, pointer,
					button);
		}

		@Override
		public void k(InputEvent event, float x,
				float y, int pointer, int button) {
			super.k(event, x, y, pointer,
					button);
			// The "IAB" call runs before the N1() check, so it also happens for clicks that stop
			// there.
			Gdx.app.c("IAB", "btBeliListener, producNO: "
					+ this.productId);
			if (buyButton.N1()) return;

			if (game.interstitialController.e.u(game.getSoundFolder()+"/clickCluck" + game.getSoundExtension(), Sound.class) != null)
				game.interstitialController.e.u(game.getSoundFolder()+"/clickCluck" + game.getSoundExtension(), Sound.class).f();;

			Gdx.app.c("IAB", "btBeliListener: "
					+ game.getGameMode());
			// Mode 0 checks only the network; with no network it shows NO_INTERNET and stops
			// before any purchase.
			if (game.getGameMode()==0) {

				if (!game.getGameContext().isNetworkAvailable() ) {
					showDialogAndUpdate3(
							NO_INTERNET, "");
					Gdx.app.c("IAB", "showDialogAndUpdate(Store.NoInternet"
							+ this.productId);
					return;
				} else {
					// BUY_OK rebuilds the dialog into its wait layout before purchaseProduct is
					// called.
					showDialogAndUpdate3(
							BUY_OK, "");
					store.purchaseProduct(this.productId);
				}
			}

			if (game.getGameMode()==1) {

				// Example: with isAnyOwned true, productId "premium_subs_autorenewal_yearly" stops
				// here with PREMIUM_FOREVER_ACTIVE; any id outside the four listed continues to
				// the network check.
				if (game.getGameContext().getPremiumChecker().isAnyOwned(game.getGameMode()) ) {

					if (("premiumSubscriptionAutoRenewalMonthlyPT".equals(this.productId) || "premium_subs_autorenewal_monthly".equals(this.productId) || "premiumSubscriptionAutoRenewalYearlyPT".equals(this.productId) || "premium_subs_autorenewal_yearly".equals(this.productId))) {
						showDialogAndUpdate3(
								PREMIUM_FOREVER_ACTIVE, "");
						Gdx.app.c("IAB", "showDialogAndUpdate(Store.NoInternet"
								+ this.productId);
						return;
					}

				}


				if (!game.getGameContext().isNetworkAvailable() ) {
					showDialogAndUpdate3(
							NO_INTERNET, "");
					Gdx.app.c("IAB", "showDialogAndUpdate(Store.NoInternet"
							+ this.productId);
					return;
				}

				showDialogAndUpdate3(
						BUY_OK, "");
				// In mode 1 the purchase runs from a Runnable queued on dialogTable after
				// Actions.f(.5f), so the BUY_OK layout above is already built when it fires.
				dialogTable.l(Actions.G(
						Actions.f(.5f), Actions.A(new Runnable() {

					@Override
					public void run() {
						store.purchaseProduct(productId);
					}
				})));
			}
			if (game.getGameMode()==2) {

				// Mode 2 has no network check: when nothing is owned it buys at once; when
				// something is owned the four subscription ids are stopped and other ids are
				// bought.
				if (!game.getGameContext().getPremiumChecker().isAnyOwned(game.getGameMode()) ) {
					showDialogAndUpdate3(
							BUY_OK, "");
						store.purchaseProduct(this.productId);
					return;
				} else {
					if (("premiumSubscriptionAutoRenewalMonthlyPT".equals(this.productId) || "premium_subs_autorenewal_monthly".equals(this.productId) || "premiumSubscriptionAutoRenewalYearlyPT".equals(this.productId) || "premium_subs_autorenewal_yearly".equals(this.productId))) {
						showDialogAndUpdate3(
								PREMIUM_FOREVER_ACTIVE, "");
						Gdx.app.c("IAB", "showDialogAndUpdate(Store.NoInternet"
								+ this.productId);
						return;
					}
				}

				showDialogAndUpdate3(
						BUY_OK, "");
				store.purchaseProduct(this.productId);

			}

		}
	}
}
