/*
 * Runs a drag-and-drop labelling game over an anatomy picture. show() builds the stage, and
 * startLevel and loadPartsFromJson read region outlines from JSON, fitted to the placed image. M()
 * then makes one draggable label per region inside a scrolling list. On release, checkPlacement
 * builds a rectangle from dragRect, takes the first region it overlaps and compares that region's
 * localized name with the label text. A match pins the label beside the region and counts it, a
 * miss sends it home, and reaching the region count starts playCelebration. The shared canInteract
 * flag locks most input while actions run, and isEnding shuts the game down once the home button
 * is pressed.
 */
package app.anatomy;

import app.game.Navigator;
import app.game.PlatformServices;
import app.actors.ParticleActor;
import app.settings.AppHelper;
import app.settings.AssetKeys;
import app.screens.BaseScreen;
import app.ui.Assets;
import app.home.LoadingScreen;
import app.ads.OfflineAdScreen;
import r1.l_2;
import r1.p_2;
import u0.i_2;
import w1.g_2;
import w1.h_2;
import w1.j_2;
import w1.m_2;
import w1.t_2;
import w1.z_2;
import y1.s_2;
import y1.u0_2;

public class AnatomyGameScreen extends BaseScreen{
	// Name of the most recently created region
	public static String sentinelName = "s";
	/**
	 * Region list read from JSON. Index i here lines up with index i in partButtons, partHolders,
	 * partBackgrounds, startPositions and partBounds, because M() appends one entry to each list
	 * per region.
	 */
	y1.b_2<NamedPolygon> anatomyParts;
	private p1.o_2 tracker;

	/**
	 * Pairs a region name with its outline so a hit test can report which region was touched.
	 */
	public static class NamedPolygon {
		public String name;
		public l_2 polygon;

		public NamedPolygon(String name, l_2 polygon) {
			this.name = name;
			// name must not be null, since equalsIgnoreCase is called on it. A name that differs
			// from the stored one only in letter case leaves the stored spelling unchanged.
			if (!name.equalsIgnoreCase(AnatomyGameScreen.sentinelName))
				AnatomyGameScreen.sentinelName = name;
			this.polygon = polygon;
		}
	}

	private g_2 anatomyImage, anatomyConnector;
	private d1.c_2 labelFont;
	private h_2 startButton, hintButton, circleButton, audioReplayButton;
	private t_2 closeButton;
	private app.game.GameScreen game;
	private d1.g_2 physicsWorld;
	private ParticleActor physicsView;
	private g_2 heartImage;
	private u1.e_2 buttonGroup;
	private z_2 buttonTable;
	private m_2 scrollPane;
	private u1.e_2 partBackgroundGroup, endGroup;
	private g_2 boxBackground, sunburstImage, doctorImage;
	private l_2 unitPolygon;

	private u1.h_2 stage;

	/**
	 * Both are rebuilt on every drop by checkPlacement. matchedPolygon is null when the dropped
	 * label overlaps no region.
	 */
	l_2 matchedPolygon, selectionPolygon;
	/**
	 * Corners of dragRect in the order bottom-left, bottom-right, top-right, top-left, as x,y
	 * pairs.
	 */
	float[] rectVertices;
	String hitRegionName;

	private j_2 gameScene;
	private String sessionKey;
	// Key handler; never consumes a key
	private u0.l_2 backKeyHandler;
	private u0.m_2 inputMux;

	private Navigator screenManager;
	float tweenDelay = 0.2f;
	private Assets assets;
	private y0.b_2 clickSound, chimeSound, narrationSound;

	private g_2 backgroundImage, overlayImage;

	private float screenWidth, screenHeight;

	private long lastTime=0;
	private boolean isLoading = false;
	/**
	 * The long literal keeps the product out of int range trouble: 14 × 1,000,000,000 =
	 * 14,000,000,000, which is far above the int limit of about 2.1 billion. show() replaces this
	 * default.
	 */
	private long maxTimeNanos = (14L * 1000000000L);
	private boolean canInteract = true;
	private boolean hasSavedState = false;
	/**
	 * Default of 1.71 (171/100). show() overwrites it with game.getUiScale().
	 */
	private float aspectRatio = 171.0f/100.0f;
	/**
	 * Parsed from the language setting in show(). N() uses it to pick variant 4 of the close label
	 * when it is 0, and variant 0 otherwise.
	 */
	private int mode = 0;
	private boolean isEnding = false;
	private PlatformServices gameServices;

	/**
	 * Parallel per-region lists, filled in M() in the same order as anatomyParts.
	 */
	y1.b_2<t_2> partButtons = new y1.b_2<t_2>();
	y1.b_2<p_2> startPositions = new y1.b_2<p_2>();
	y1.b_2<r1.o_2> partBounds = new y1.b_2<r1.o_2>();
	y1.b_2<w1.e_2> partHolders = new y1.b_2<w1.e_2>();
	/**
	 * Starts at 100×30. On each touch-down it is resized to the touched label and then follows the
	 * label, so the hit test uses the label's real footprint.
	 */
	r1.o_2 dragRect = new r1.o_2(0, 0, 100, 30);
	p_2 dragOffset = new p_2(0, 0);
	y1.b_2<g_2> partBackgrounds = new y1.b_2<g_2>();
	/**
	 * Makes the audioReplayButton reveal action run only on the first correct drop of a round.
	 * resetForReplay clears it.
	 */
	boolean hasPlayedFeedback = false;
	/**
	 * Correct drops this round. playCelebration fires once it reaches anatomyParts.size.
	 */
	int correctCount = 0;
	String currentPartName = "noname";
	p_2 tempPoint = new p_2();
	private r1.o_2 dropArea;
	private String currentGameName = "head";

	/**
	 * Only stores the collaborators and asks the navigator to precache an interstitial. The stage
	 * and all widgets are built later in show().
	 */
	public AnatomyGameScreen(app.game.GameScreen game,Navigator screenManager,PlatformServices gameServices){
		this.game = game;
		this.gameServices = gameServices;
		this.screenManager = screenManager;
		this.screenManager.preCacheInterstitialAd();
	}

	/**
	 * Runs after the home button's press action. It queues a stage action whose final Runnable
	 * picks the next screen from game.showAdOrLog().
	 */
	private void startGameLoad() {
		screenManager.onScreenLeave();
		stage.X(v1.a_2.G(v1.a_2.i(0.5f), v1.a_2.A(new Runnable() {
			@Override
			public void run() {
				// 0 switches to GameScreen behind a LoadingScreen, and 3 switches to
				// OfflineAdScreen. 1 shows an interstitial first and switches in its callback. Any
				// other value switches nothing.
				int adChoice = game.showAdOrLog();
				if(adChoice==0) {
					game.getActivityBridge().setScreen(new GameScreen(game,screenManager, gameServices),new LoadingScreen(game,"Loading..",-1,true,screenManager,gameServices));
				} else if(adChoice==3) {
					game.getActivityBridge().setScreen(new OfflineAdScreen(game,screenManager, gameServices,app.game.GameScreen.SCREEN_ANATOMY),new LoadingScreen(game,"Loading..",-1,true,screenManager,gameServices));
				} else if(adChoice==1) {
					screenManager.showInterstitial(new Runnable() {
						@Override
						public void run() {
							game.getActivityBridge().setScreen(new GameScreen(game,screenManager, gameServices),new LoadingScreen(game,"Loading..",-1,true,screenManager,gameServices));
						}
					});
				}
			}
		})));
	}

	/**
	 * Clears the old regions and stops narration before loading the new level. The image must be
	 * sized and placed before loadPartsFromJson runs, because every outline is scaled by the image
	 * width and shifted by its position.
	 */
	private void startLevel(final String name) {
		currentGameName = name;
		if(anatomyParts!=null)
			anatomyParts.clear();
		if(heartImage!=null)
			heartImage.q();
		if(heartImage!=null)
			heartImage.u0(0.0f);
		if(narrationSound!=null)
			narrationSound.stop();

		// First call: builds the image, connector and region list. This branch always reads
		// json/anatomyGame.json, whatever name is.
		if(anatomyImage==null) {
			anatomyImage = new g_2(assets.getSkin().B(name));
			anatomyConnector = new g_2(assets.getSkin().B("anatomyConnector"));
			if(game.isWideScreen())
				anatomyImage.w0(340.0f, 340.0f);
			else
				anatomyImage.w0(380.0f, 380.0f);


			// Centres the image in the stage width minus 200 for the label column. With stage
			// 800×480 and size 380, x = (600/2) − 190 = 110 and y = 240 − 190 = 50.
			anatomyImage.r0(((stage.t0()-200.0f)/2.0f)-anatomyImage.L()/2, (stage.p0()/2)-anatomyImage.B()/2);
			anatomyParts = new y1.b_2<NamedPolygon>();
			this.loadPartsFromJson("json/anatomyGame.json", anatomyParts);
			anatomyConnector.w0(anatomyImage.L(),anatomyImage.B());
			anatomyConnector.r0(anatomyImage.M(),anatomyImage.O());
			anatomyConnector.i0(c1.b_2.h);
		}
		else
		{
			// Later calls swap the drawable inside a queued Runnable, re-enable input and load
			// json/<name>.json. An image taller than 480 is pinned to y = 0 instead of being
			// centred vertically.
			anatomyImage.l(v1.a_2.H(v1.a_2.i(0.2f), v1.a_2.A(new Runnable() {
				public void run() {
					anatomyImage.N0(assets.getSkin().t(name));
					anatomyImage.K0();
					canInteract = true;
					if(anatomyImage.B()>480) {
						anatomyImage.r0(stage.t0()/2-anatomyImage.L()/2, 0);
					} else {
						anatomyImage.r0(stage.t0() / 2 - anatomyImage.L() / 2, (stage.p0() / 2) - anatomyImage.B() / 2);
					}
					anatomyParts = new y1.b_2<NamedPolygon>();
					loadPartsFromJson("json/"+name+".json", anatomyParts);
				}
			}), v1.a_2.g(0.2f)));

		}
	}

	/**
	 * Returns early once the home button has set isEnding. Its offsets use startButton's height,
	 * so startButton must exist before this runs.
	 */
	private void playHintAnimation() {
		if(isEnding)
			return;
		hintButton.l(v1.a_2.s(v1.a_2.H(v1.a_2.n(0, 4, 0.1f, r1.g_2.C), v1.a_2.f(0.3f), v1.a_2.n(0, -startButton.B()-4, 0.3f, r1.g_2.t)),
				v1.a_2.H(v1.a_2.f(0.4f), v1.a_2.D(0.7f, 0.7f, 0.3f, r1.g_2.t), v1.a_2.B(0, 0))));
	}

	/**
	 * The intro runs only while the app open count is 3 or less. A non-numeric count string makes
	 * parseInt throw a NumberFormatException.
	 */
	private void showIntroAnimation() {
		// Its final Runnable chains into playHintAnimation, which performs the isEnding check.
		if(Integer.parseInt(game.adsController.getOpenCount())>3)
			return;
		hintButton.l(v1.a_2.s(v1.a_2.I(v1.a_2.f(1.5f), v1.a_2.n(0, startButton.B()+1, 0.5f, r1.g_2.C), v1.a_2.f(0.25f), v1.a_2.n(0, -5, 0.25f, r1.g_2.t)),
				v1.a_2.J(v1.a_2.f(1.5f), v1.a_2.B(0.7f, 0.7f), v1.a_2.D(1.0f, 1.0f, 0.5f, r1.g_2.C), v1.a_2.f(14f), v1.a_2.A(new Runnable() {
					public void run() {
						playHintAnimation();
					}
				}))));
	}

	/**
	 * Called by the end screen's close button. It resets each label's u0 value to 1 and hides
	 * endGroup again. Labels are not moved back into the list here; resetForReplay does that.
	 */
	public void resetParts() {
		for(int i=0;i<partButtons.size;i++)
		{
			partButtons.get(i).q();
			partButtons.get(i).u0(1.0f);
		}
		endGroup.u0(0);
		endGroup.q();
		sunburstImage.q();
	}

	/**
	 * Input stays locked from here until one of the queued Runnables sets canInteract back to
	 * true. This stops a second drag from starting mid-tween.
	 */
	public void checkPlacement(final int index) {
		canInteract = false;
		scrollPane.K1(false, false);
		// Example: dragRect x=50, y=100, w=120, h=40 gives (50,100), (170,100), (170,140),
		// (50,140).
		rectVertices = new float[]{
				dragRect.x,
				dragRect.y,
				dragRect.x+dragRect.width,
				dragRect.y,
				dragRect.x+dragRect.width,
				dragRect.y+dragRect.height,
				dragRect.x,
				dragRect.y+dragRect.height
		};
		selectionPolygon = new l_2(rectVertices);
		// Both lookups scan anatomyParts in order and stop at the first overlap. When the label
		// covers two regions, the earlier one in the list wins.
		hitRegionName = findMatchingPartName(selectionPolygon, anatomyParts);
		matchedPolygon = findMatchingPolygon(selectionPolygon, anatomyParts);
		currentPartName = game.getFooterLayer().getLocalizedString(hitRegionName, 4);
		// The label text came from the same getLocalizedString(name, 4) call in M(). A
		// case-insensitive match therefore means the label lies over a region whose localized name
		// equals its own.
		if(currentPartName!=null && currentPartName.equalsIgnoreCase(partButtons.get(index).Y1().toString())) {
			// Correct part: put the label on the side of the region that faces away from the image centre
			float positionX = 0.0f;
			// Worked example: image x=110, width 380 gives centre 300. A region at x=320 puts the
			// label at 320. A region at x=150 with width 60 and a 100-wide label puts it at
			// 150+60−100 = 110.
			if (matchedPolygon.a().x > anatomyImage.M() + anatomyImage.L() / 2)
				positionX = matchedPolygon.a().x;
			else
				positionX = matchedPolygon.a().x + matchedPolygon.a().width - partButtons.get(index).L();

			partBackgrounds.get(index).l(v1.a_2.i(0.1f));
			// The label's vertical centre is aligned with the middle of the region's a()
			// rectangle: y + height/2 − labelHeight/2.
			partButtons.get(index).l(v1.a_2.G(v1.a_2.q(positionX, matchedPolygon.a().y + matchedPolygon.a().height / 2 - partButtons.get(index).B() / 2, 0.1f, r1.g_2.C), v1.a_2.A(new Runnable() {
				@Override
				public void run() {
					// S1(true) here is undone by S1(false) in resetForReplay. The >= test still
					// fires celebration if the count ever passes the region total.
					canInteract = true;
					partButtons.get(index).S1(true);
					correctCount++;
					if(!hasPlayedFeedback) {
						audioReplayButton.l(v1.a_2.G(v1.a_2.L(), v1.a_2.h(0.2f, r1.g_2.F)));
						hasPlayedFeedback = true;
					}
					if(correctCount>=anatomyParts.size)
						playCelebration();
					if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/blink"+game.getSoundExtension(), y0.b_2.class))
						game.interstitialController.assetManager.u(game.getSoundFolder()+"/blink"+game.getSoundExtension(), y0.b_2.class).f();
					// The sound path is built from the label's C() value. preloadAssets loads
					// paths of the same form under each region name, so a mismatch only prints a
					// message.
					if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/anatomy/"+partButtons.get(index).C()+game.getSoundExtension(), y0.b_2.class))
						game.interstitialController.assetManager.u(game.getSoundFolder()+"/anatomy/"+partButtons.get(index).C()+game.getSoundExtension(), y0.b_2.class).f();
					else
						System.out.println(partButtons.get(index).C() + " not loaded");
				}
			})));
		} else {
			// Wrong part: send the label back to its holder
			partButtons.get(index).l(v1.a_2.G(v1.a_2.q(app.game.GameScreen.randomizer.unprojectOrigin(partHolders.get(index)).x, app.game.GameScreen.randomizer.unprojectOrigin(partHolders.get(index)).y, 0.2f, r1.g_2.C), v1.a_2.A(new Runnable() {
				@Override
				public void run() {
					// Runs after the return tween. The label was moved into buttonGroup during the
					// drag, so it is re-added to its holder and zeroed to sit at the holder's
					// origin.
					partHolders.get(index).m1(partButtons.get(index));
					partButtons.get(index).r0(0, 0);
					canInteract = true;
				}
			})));
			// Syncs dragRect with the label's position at the moment of the call, before the
			// return tween has moved it.
			dragRect.i(partButtons.get(index).M(), partButtons.get(index).O());
		}
	}

	/**
	 * Builds one label, holder and background per region and wires the drag handlers. It needs
	 * anatomyParts loaded and anatomyImage placed. It also needs scrollPane, buttonTable,
	 * buttonGroup, partBackgroundGroup and startButton, which is why show() calls it last.
	 */
	public void M() {
		labelFont = app.game.GameScreen.randomizer.generatePlainFont((game.isWideScreen()? 16:20), AppHelper.defaultFont, 2, c1.b_2.i);
		t_2.a_2 balloonStyle = new t_2.a_2();
		balloonStyle.p = labelFont;
		balloonStyle.a = game.getSkin().t("rounded15");

		// Each pass appends exactly one entry to every parallel list, which keeps index i valid
		// across all of them.
		for(int i=0;i<anatomyParts.size;i++)
		{
			// Placeholder spacing of i*100. The drag handler overwrites these values.
			startPositions.e(new p_2(i*100,0));
			partBounds.e(new r1.o_2());
			// The label text is the localized region name. checkPlacement compares against this
			// string.
			partButtons.e(new t_2(game.getFooterLayer().getLocalizedString(anatomyParts.get(i).name, 4),balloonStyle));
			partButtons.peek().i0(c1.b_2.n("543e41"));
			partButtons.peek().W1().p((game.isWideScreen()? -10:0));
			// The nested if has no braces, so the eyebrow padding applies only on non-wide
			// screens.
			if(!game.isWideScreen())
			if(anatomyParts.get(i).name.equalsIgnoreCase("eyebrow"))
			{
				partButtons.peek().W1().q(0,-8,0,-8);
			}
			partButtons.peek().n0(1);
			partButtons.peek().l0(anatomyParts.get(i).name);
			partButtons.peek().c1(true);
			partHolders.e(new w1.e_2<>());
			partHolders.peek().m1(partButtons.peek());
			buttonTable.I0(partHolders.peek());

			partBackgrounds.e(new g_2(game.getSkin().t("rounded15")));
			partBackgrounds.peek().i0(app.game.GameScreen.randomizer.toColor("543e41",0.4f));
			partBackgrounds.peek().w0(140,partButtons.peek().B()-10);
			partBackgroundGroup.I0(partBackgrounds.peek());
			float positionX = 0.0f;
			// The background is 140 wide. A region at x=150 with width 60, left of centre, gets
			// its background right-aligned at 150+60−140 = 70. A region on the right side starts
			// at the region's x.
			if(anatomyParts.get(i).polygon.a().x<anatomyImage.M()+anatomyImage.L()/2)
				positionX = anatomyParts.get(i).polygon.a().x+anatomyParts.get(i).polygon.a().width-partBackgrounds.peek().L();
			else
				positionX = anatomyParts.get(i).polygon.a().x;

			// The background is centred vertically on the region's y value, not on its middle.
			partBackgrounds.peek().r0(positionX,anatomyParts.get(i).polygon.a().y-partBackgrounds.peek().B()/2);

			final int partIndex = i;
			// Each listener captures its own partIndex, so handlers never depend on loop state.
			partButtons.peek().n(new x1.d_2() {
				@Override
				public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
					if(isEnding)
						return super.i(event, x, y, pointer, button); 
					if(!canInteract)
						return super.i(event, x, y, pointer, button); 

					if(partButtons.get(partIndex).N1())
						return super.i(event, x, y, pointer, button);

					// Touch-down does nothing when the game is ending, input is locked, or the
					// label's N1() is set. Otherwise it copies the label size into dragRect for
					// the later hit test.
					dragRect.width = partButtons.get(partIndex).L();
					dragRect.height = partButtons.get(partIndex).B();
					dragRect.i(partButtons.get(partIndex).M(), partButtons.get(partIndex).O());

					dragOffset.l(0, 0);
					dragOffset = app.game.GameScreen.randomizer.unprojectOrigin(partButtons.get(partIndex));

					// The label is detached from its holder and added to buttonGroup at its
					// stage-space origin. It stays in place visually, and buttonGroup is added to
					// the stage after scrollPane in show().
					partButtons.get(partIndex).b0();
					buttonGroup.I0(partButtons.get(partIndex));
					partButtons.get(partIndex).r0(dragOffset.x, dragOffset.y);
					System.out.println("buttonTable.getChildren() "+buttonTable.U0().n);
					return super.i(event, x, y, pointer, button);
				}

				@Override
				public void j(u1.f_2 event, float x, float y, int pointer)
				{
					// super.j runs before the guards, so the base listener always sees the drag.
					super.j(event, x, y, pointer);
					if(isEnding)
						return;
					if(!canInteract)
						return;
					if(partButtons.get(partIndex).N1())
						return;

					// Centres the label under the pointer, since x is relative to the label. A
					// label at 300 with width 120 and pointer x=20 moves to 300+20−60 = 260.
					startPositions.get(partIndex).x = partButtons.get(partIndex).M()+x-partButtons.get(partIndex).L()/2;
					startPositions.get(partIndex).y = partButtons.get(partIndex).O()+y-partButtons.get(partIndex).B()/2;

					partButtons.get(partIndex).r0(startPositions.get(partIndex).x, startPositions.get(partIndex).y);
					dragRect.i(startPositions.get(partIndex).x, startPositions.get(partIndex).y);
					// K1 is called with false,false while the dragged rectangle is inside the list
					// area, and with true,true once it leaves it.
					if (dropArea.f(dragRect)) {
						scrollPane.K1(false, false);
					} else {
						scrollPane.K1(true, true);
					}

				}

				@Override
				public void k(u1.f_2 event, float x, float y, int pointer, int button) {
					// Releasing a label whose N1() is set replays that region's sound. Otherwise
					// the drop is judged by checkPlacement.
					super.k(event, x, y, pointer, button);
					if(isEnding)
						return;
					if(!canInteract)
						return;
					if(partButtons.get(partIndex).N1())
					{
						if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/anatomy/"+partButtons.get(partIndex).C()+game.getSoundExtension(), y0.b_2.class))
							game.interstitialController.assetManager.u(game.getSoundFolder()+"/anatomy/"+partButtons.get(partIndex).C()+game.getSoundExtension(), y0.b_2.class).f();
						else
							System.out.println(partButtons.get(partIndex).C()+" not loaded");
						return;
					}

					checkPlacement(partIndex);
				}
			});
		}
		// Example: screenHeight 480 and startButton at y=20 with height 80 give a 200×300 list
		// placed at y=120, 30 pixels plus the horizontal inset from the right edge.
		scrollPane.w0(200,screenHeight-(startButton.O()+startButton.B())-80);
		scrollPane.r0(screenWidth-scrollPane.L()-30-game.getHorizontalInset(),startButton.O()+startButton.B()+20);
		// Copied from the list's final bounds. This is the area the drag handler tests dragRect
		// against.
		dropArea = new r1.o_2(scrollPane.M(),scrollPane.O(),scrollPane.L(),scrollPane.B());
	}

	/**
	 * Builds the end overlay. Its members are added in draw order: backdrop, sunburst, doctor,
	 * close button.
	 */
	public void N() {
		endGroup = new u1.e_2();

		boxBackground = new g_2(game.getSkin().B("boxWhite"));
		boxBackground.i0(app.game.GameScreen.randomizer.toColor("ffdfd9",1.0f));
		// The backdrop is 40 larger than the screen in each direction and centred, so it overhangs
		// every edge by 20.
		boxBackground.w0(screenWidth+40,screenHeight+40);
		boxBackground.r0((screenWidth/2)-(boxBackground.L()/2),(screenHeight/2)-(boxBackground.B()/2));

		sunburstImage = new g_2(game.getSkin().B("sunburstGradationIn"));
		sunburstImage.r0((screenWidth/2)-(sunburstImage.L()/2),(screenHeight/2)-(sunburstImage.B()/2));
		sunburstImage.n0(1);
		sunburstImage.i0(app.game.GameScreen.randomizer.toColor("ffbaad",1.0f));

		doctorImage = new g_2(assets.getSkin().B("doctorGirlCongrats"));
		doctorImage.r0((screenWidth/2)-(doctorImage.L()/2),(screenHeight/2)-(doctorImage.B()/2));
		doctorImage.n0(1);
		doctorImage.u0(0.0f);

		labelFont = app.game.GameScreen.randomizer.generatePlainFont((game.isWideScreen()?16:20), AppHelper.defaultFont, 2, c1.b_2.i);
		t_2.a_2 balloonStyle = new t_2.a_2();
		balloonStyle.p = labelFont;
		balloonStyle.a = game.getSkin().t("rounded15");

		closeButton = new t_2(game.getFooterLayer().getLocalizedString("close", mode == 0 ? 4 : 0), balloonStyle);
		closeButton.c1(true);
		closeButton.u0(0.0f);
		closeButton.n0(1);
		closeButton.A0(160);
		closeButton.i0(c1.b_2.A);
		closeButton.r0(screenWidth/2-closeButton.L()/2, 30);

		// Locks input while the press action plays, then resets the board and unlocks in the final
		// Runnable.
		closeButton.n(new x1.d_2() {
			public void k(u1.f_2 event, float x, float y, int pointer, int button) {
				super.k(event, x, y, pointer, button);
				if(!canInteract)
					return;
				canInteract = false;
				closeButton.l(v1.a_2.H(v1.a_2.B(0.95f,0.95f), v1.a_2.D(1, 1, 0.4f, r1.g_2.R), v1.a_2.A(new Runnable() {
					public void run() {
						resetParts();
						doctorImage.u0(0.0f);
						closeButton.u0(0.0f);
						canInteract = true;
					}
				})));
			}
		});

		endGroup.I0(boxBackground);
		endGroup.I0(sunburstImage);
		endGroup.I0(doctorImage);
		endGroup.I0(closeButton);
		endGroup.u0(0);
	}
	
	/**
	 * Delegates the overlap test entirely to r1.h_2.b.
	 */
	public boolean overlaps(l_2 polygon1, l_2 polygon2) {
		return r1.h_2.b(polygon1, polygon2);
	}

	/**
	 * Returns the first region in list order whose outline overlaps input, or null when none does.
	 */
	public l_2 findMatchingPolygon(l_2 input, y1.b_2<NamedPolygon> anatomyParts) {
		for (NamedPolygon part : anatomyParts) {
			if (overlaps(input, part.polygon)) {
				return part.polygon;
			}
		}
		return null;
	}

	/**
	 * Uses the same scan and order as findMatchingPolygon, so both return data for the same
	 * region.
	 */
	public String findMatchingPartName(l_2 input, y1.b_2<NamedPolygon> anatomyParts) {
		for (NamedPolygon part : anatomyParts) {
			if (overlaps(input, part.polygon)) {
				return part.name;
			}
		}
		return null;
	}

	/**
	 * Queues a sound for each region name, plus yay and blink, skipping any that h0 already
	 * reports. It then calls s() on the asset manager.
	 */
	public void preloadAssets() {
		for(int i=0;i<anatomyParts.size;i++)
		{
			if(!game.interstitialController.assetManager.h0(game.getSoundFolder()+"/anatomy/"+anatomyParts.get(i).name+game.getSoundExtension(), y0.b_2.class))
				game.interstitialController.assetManager.i0(game.getSoundFolder()+"/anatomy/"+anatomyParts.get(i).name+game.getSoundExtension(), y0.b_2.class);
		}
		if(!game.interstitialController.assetManager.h0(game.getSoundFolder()+"/yay"+game.getSoundExtension(), y0.b_2.class))
			game.interstitialController.assetManager.i0(game.getSoundFolder()+"/yay"+game.getSoundExtension(), y0.b_2.class);
		if(!game.interstitialController.assetManager.h0(game.getSoundFolder()+"/blink"+game.getSoundExtension(), y0.b_2.class))
			game.interstitialController.assetManager.i0(game.getSoundFolder()+"/blink"+game.getSoundExtension(), y0.b_2.class);
		game.interstitialController.assetManager.s();
	}

	/**
	 * Corners (0,0), (1,0), (1,1), (0,1).
	 */
	public void createUnitPolygon(){
		unitPolygon = new l_2(new float[]{0,0, 1, 0, 1, 1, 0, 1});
	}

	/**
	 * Expects a root object with a rigidBodies array. Each body has a name and a polygons array,
	 * and each polygon is a list of objects with x and y.
	 */
	public void loadPartsFromJson(String filePath, y1.b_2<NamedPolygon> anatomyParts){
		s_2 json = new s_2();
		y1.t_2 base = json.a(i_2.e.a(filePath));
		y1.t_2 rigidBodies = base.J("rigidBodies");

		// A body with several polygons yields several NamedPolygon entries under the same name.
		// Each one gets its own label in M() and counts toward the correctCount target.
		for (y1.t_2 bodyElem : rigidBodies){
			String name = bodyElem.P("name");
			y1.t_2 polygons = bodyElem.J("polygons");

			for (y1.t_2 polyElem : polygons){
				// The array holds two floats per vertex, sized as twice polyElem.v.
				float[] verticess = new float[polyElem.v * 2];
				int i = 0;

				for (y1.t_2 vertexElem : polyElem) {
					verticess[i++] = vertexElem.M("x");
					verticess[i++] = vertexElem.M("y");
				}
				// The outline is passed anatomyImage.L(), then its c() and d() values are shifted
				// by the image's M() and O(). The JSON coordinates are therefore relative to the
				// image, and the image must be placed first.
				l_2 poly = new l_2(verticess);
				poly.e(anatomyImage.L());
				System.out.println(name);
				System.out.println(poly.c() + " -x- " + poly.d());
				poly.f(poly.c() + anatomyImage.M(), poly.d() + anatomyImage.O());
				anatomyParts.e(new NamedPolygon(name, poly));
			}
		}
		// Sound preloading depends on the region names just read, so it runs only after every body
		// has been added.
		anatomyParts.Q();
		preloadAssets();
	}

	/**
	 * Triggered from the audio replay button after its press action. It rebuilds the list in
	 * region order and clears each label's S1 state.
	 */
	public void resetForReplay() {
		// Empties the list first so that re-adding every holder below does not leave stale rows.
		buttonTable.N0();
		for(int i=0;i<anatomyParts.size;i++)
		{
			partButtons.get(i).S1(false);
			partHolders.get(i).m1(partButtons.get(i));
			partButtons.get(i).r0(0,0);
			buttonTable.I0(partHolders.get(i));
			partBackgrounds.get(i).l(v1.a_2.d(0.4f, 0.2f, r1.g_2.F));
		}
		// canInteract was set false by the replay click. It is restored, together with the round
		// counters, only after this action finishes.
		audioReplayButton.l(v1.a_2.H(v1.a_2.i(0.2f), v1.a_2.l(), v1.a_2.A(new Runnable() {
			public void run() {
				canInteract = true;
				hasPlayedFeedback = false;
				correctCount = 0;
			}
		})));
	}

	/**
	 * Locks input until the doctor image's action completes inside the nested Runnable.
	 */
	public void playCelebration() {
		canInteract = false;
		// Each label's action is staggered by i/10 + 0.5: 0.5 for the first label, 0.8 for the
		// fourth.
		for(int i=0;i<partButtons.size;i++)
			partButtons.get(i).l(v1.a_2.k(v1.a_2.H(v1.a_2.B(0.9f,0.9f), v1.a_2.D(1, 1, 0.8f, r1.g_2.F), v1.a_2.f((i/10.0f)+0.5f))));
		// The backdrop, sunburst, doctor and close sequence runs in the Runnable at the end of
		// endGroup's action.
		endGroup.l(v1.a_2.H(v1.a_2.f(2.5f), v1.a_2.B(1, 1), v1.a_2.A(new Runnable() {
			public void run() {
				sunburstImage.l(v1.a_2.k(v1.a_2.w(-2, 0.3f)));
				closeButton.n0(1);
				doctorImage.n0(1);
				doctorImage.l(v1.a_2.G(v1.a_2.D(1,1,0.3f,r1.g_2.F), v1.a_2.A(new Runnable() {
					public void run() {
						canInteract = true;
						closeButton.l(v1.a_2.D(1,1,0.2f,r1.g_2.F));
					}
				})));
				// The yay sound plays with argument 0.75, and only if it is loaded.
				if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/yay"+game.getSoundExtension(), y0.b_2.class))
					game.interstitialController.assetManager.u(game.getSoundFolder()+"/yay"+game.getSoundExtension(), y0.b_2.class).o(0.75f);
			}
		})));
	}

	/**
	 * Unloads only the sounds h0 reports, mirroring the paths preloadAssets queued. It runs from
	 * dispose() while anatomyParts is still filled.
	 */
	public void unloadAssets() {
		for(int i=0;i<anatomyParts.size;i++)
		{
			if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/anatomy/"+anatomyParts.get(i).name+game.getSoundExtension(), y0.b_2.class))
				game.interstitialController.assetManager.p0(game.getSoundFolder()+"/anatomy/"+anatomyParts.get(i).name+game.getSoundExtension());
		}
		if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/yay"+game.getSoundExtension(), y0.b_2.class))
			game.interstitialController.assetManager.p0(game.getSoundFolder()+"/yay"+game.getSoundExtension());
		if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/blink"+game.getSoundExtension(), y0.b_2.class))
			game.interstitialController.assetManager.p0(game.getSoundFolder()+"/blink"+game.getSoundExtension());
		game.interstitialController.assetManager.s();
	}

	/**
	 * Setup order matters. stage and assets must exist before startLevel, N() before endGroup is
	 * added, and M() last, after scrollPane and startButton are placed.
	 */
	@Override
	public void show() {
		tracker = new p1.o_2();
		// The time limit comes from the open count. A non-numeric count throws here.
		maxTimeNanos = app.game.GameScreen.randomizer.getDurationForLevel(Integer.parseInt(game.adsController.getOpenCount()));
		mode = Integer.parseInt(game.adsController.getLanguage());
		aspectRatio = game.getUiScale();
		lastTime = u0_2.b();
		game.interstitialController.beginScreen();
		game.interstitialController.refresh();

		// Any debug flag other than "0" turns on hasSavedState. That adds gameScene to the stage
		// and makes update() write a memory report into it each frame.
		if(game.adsController.getDebugFlag().equalsIgnoreCase("0")) {
			hasSavedState = false;
		} else {
			hasSavedState = true;
		}

		mode = Integer.parseInt(game.adsController.getLanguage());
		game.interstitialController.assetManager.s();

		// startLevel below reads drawables from this Assets instance.
		assets = new Assets(game);
		stage = new u1.h_2(new b2.b_2(game.getScreenWidth(),game.getScreenHeightPx()));

		physicsWorld = new d1.g_2();
		physicsWorld.l(i_2.e.a("bubbleonanatomy.pe"), i_2.e.a(""));
		physicsView = new ParticleActor(physicsWorld, (int)(stage.t0()/2), 0);
		physicsView.n0(1);
		physicsView.setOrigin(0, 300);

		// The first call always takes the build branch, because anatomyImage is still null.
		startLevel("anatomy");

		createUnitPolygon();

		screenWidth = stage.t0();
		screenHeight = stage.p0();
		lastTime = u0_2.b();

		backgroundImage = new g_2(assets.getBackground());
		backgroundImage.w0(screenWidth, backgroundImage.B());
		backgroundImage.r0(0, 0);

		overlayImage = new g_2(assets.getOverlay());
		overlayImage.w0(screenWidth, screenHeight);
		overlayImage.i0(c1.b_2.n("75d0ef"));

		heartImage = new g_2(assets.getSkin().B("heart"));
		heartImage.y0(u1.i_2.disabled);
		heartImage.u0(0.0f);

		// Both sounds are fetched from the asset manager directly, without an h0 check.
		clickSound = game.interstitialController.assetManager.u(AssetKeys.CLICK_SOUND, y0.b_2.class);
		chimeSound = game.interstitialController.assetManager.u(game.getSoundFolder()+"/chime"+game.getSoundExtension(), y0.b_2.class);

		startButton = new h_2(assets.getHomeIcon());
		startButton.n0(1);
		startButton.c1(true);
		// Pressing home sets isEnding, which makes the game's other handlers return early. No code
		// in this class clears it again.
		startButton.n(new x1.d_2() {
			@Override
			public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
				if (startButton.N1() || !canInteract)
					return super.i(event, x, y, pointer, button);
				canInteract = false;
				if(clickSound!=null)
					clickSound.f();
				isEnding = true;
				startButton.l(v1.a_2.H(v1.a_2.B(0.85f, 0.85f), v1.a_2.D(1, 1, 0.7f, r1.g_2.R), v1.a_2.A(new Runnable() {
					public void run() {
						startGameLoad();
					}
				})));
				return super.i(event, x, y, pointer, button);
			}
		});
		startButton.r0(30, 20);
		startButton.S1(false);

		audioReplayButton = new h_2(game.getSkin().t("audioReplay"));
		audioReplayButton.n0(1);
		audioReplayButton.c1(true);
		// Locks input and, after a spin action, calls resetForReplay, which unlocks once its own
		// action ends.
		audioReplayButton.n(new x1.d_2() {
			@Override
			public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
				if (audioReplayButton.N1() || !canInteract)
					return super.i(event, x, y, pointer, button);
				canInteract = false;
				if(clickSound!=null)
					clickSound.f();
				audioReplayButton.q();
				audioReplayButton.l(v1.a_2.I(v1.a_2.B(0.9f,0.9f), v1.a_2.w(360, 0.3f), v1.a_2.D(1, 1, 0.3f, r1.g_2.R), v1.a_2.A(new Runnable() {
					public void run() {
						resetForReplay();
					}
				})));
				return super.i(event, x, y, pointer, button);
			}
		});
		audioReplayButton.r0(screenWidth-30-audioReplayButton.L(),20);
		audioReplayButton.l(v1.a_2.l());

		hintButton = new h_2(assets.getHintIcon());
		hintButton.r0(startButton.M()+startButton.L()/2-hintButton.L()/2, startButton.O()+startButton.B()/2-hintButton.B()/2);
		hintButton.u0(0.0f);
		hintButton.c1(true);
		hintButton.n0(1);
		// Q1 gets true only when the language setting is exactly "0".
		if(game.adsController.getLanguage().equalsIgnoreCase("0"))
			hintButton.Q1(true);
		else
			hintButton.Q1(false);

		hintButton.S1(true);

		h_2.a_2 style = new h_2.a_2();
		style.p = assets.getSkin().t("buttonBody");
		style.s = assets.getSkin().t("buttonBody");

		h_2.a_2 circleStyle = new h_2.a_2();
		circleStyle.p = game.getSkin().t("circle");

		circleButton = new h_2(circleStyle);
		circleButton.n0(1);
		circleButton.c1(true);
		circleButton.U1().i0(c1.b_2.q);
		circleButton.U1().l(v1.a_2.b(0.5f));
		// This handler checks only isEnding, not canInteract.
		circleButton.n(new x1.d_2() {
			@Override
			public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
				if(isEnding)
					return super.i(event, x, y, pointer, button);
				circleButton.q();
				circleButton.u0(0.7f);
				return super.i(event, x, y, pointer, button);
			}

			@Override
			public void k(u1.f_2 event,float x, float y, int pointer, int button) {
				super.k(event, x, y, pointer, button);
				if(isEnding)
					return;
				circleButton.q();
				circleButton.l(v1.a_2.F(v1.a_2.D(1, 1, 0.4f, r1.g_2.R)));
			}
		});
		backKeyHandler = new u0.l_2() {
			@Override
			public boolean B(int keycode) {
				// Both branches return false.
				if(startButton.N1()==true) {
					return false;
				}
				return false;
			}
		};
		inputMux = new u0.m_2();

		buttonGroup = new u1.e_2();
		buttonTable = new z_2();
		m_2.d_2 listStyle = new m_2.d_2();
		listStyle.c = game.getSkin().t("blank");
		listStyle.d = game.getSkin().t("blank");
		listStyle.e = game.getSkin().t("scroll");
		listStyle.f = game.getSkin().t("scrollGameTwo");

		scrollPane = new m_2(buttonTable,listStyle);
		scrollPane.D1(true);
		scrollPane.B1(false);
		scrollPane.L1(true);
		scrollPane.C1(true);
		scrollPane.E1(false,true);
		scrollPane.M1(false);
		partBackgroundGroup = new u1.e_2();
		partBackgroundGroup.w0(screenWidth, screenHeight);
		N();

		stage.Y(overlayImage);
		stage.Y(physicsView);
		stage.Y(backgroundImage);
		stage.Y(anatomyImage);
		stage.Y(partBackgroundGroup);
		stage.Y(anatomyConnector);
		stage.Y(heartImage);
		stage.Y(scrollPane);
		stage.Y(buttonGroup);
		stage.Y(hintButton);
		stage.Y(startButton);
		stage.Y(audioReplayButton);
		stage.Y(endGroup);

		gameScene = game.getMainStage();

		if(hasSavedState)
			stage.Y(gameScene);

		// The input processor is cleared before the multiplexer is installed. The stage is added
		// first, so it receives events before backKeyHandler.
		i_2.d.g(null);
		inputMux.b(stage);
		inputMux.b(backKeyHandler);
		i_2.d.g(inputMux);
		i_2.d.h(4,true);

		sessionKey = game.buildMemoryInfo();

		// The final Runnable logs the screen name once the queued action finishes.
		stage.X(v1.a_2.J(v1.a_2.i(0.0f),v1.a_2.f(1.0f),v1.a_2.h(1.8f,r1.g_2.a),v1.a_2.f(8f),v1.a_2.A(new Runnable() {
			@Override
			public void run() {
				screenManager.logScreen("GameAnatomy");
			}
		})));

		// This runs before M(), but it touches only hintButton and startButton, which already
		// exist.
		showIntroAnimation();

		// Called last because it needs the list, buttons and image already positioned.
		M();
	}

	/**
	 * Acts on the stage with i_2.b.g(), then calls h0.
	 */
	@Override
	public void render() {
		stage.V(i_2.b.g());
		stage.h0();
	}

	/**
	 * isEnding is set first so any handler that fires during teardown returns early.
	 */
	@Override
	public void dispose() {
		isEnding = true;
		labelFont.e();
		physicsWorld.e();
		assets.dispose();
		game.interstitialController.endScreen();
		game.interstitialController.release();
		// Must run before anatomyParts is cleared, since it iterates the region names.
		unloadAssets();
		stage.e();
	}

	@Override
	public void handleEvent(int code) {
	}

	/**
	 * Calls q0 then s on the asset manager.
	 */
	@Override
	public void pause() {
		game.interstitialController.assetManager.q0();
		game.interstitialController.assetManager.s();
	}

	/**
	 * Passes the new size to the stage's s0() object with true as the third argument.
	 */
	@Override
	public void resize(int width, int height) {
		stage.s0().n(width, height, true);
	}

	@Override
	public void resume() {
	}

	/**
	 * Advances physicsView with i_2.b.g() every frame.
	 */
	@Override
	public void update() {
		physicsView.k(i_2.b.g());
		// When the debug flag is on, the report string is rebuilt every frame from sessionKey plus
		// a fresh heap report.
		if(hasSavedState)
			gameScene.U0(sessionKey+ game.buildHeapReport());
	}
}
