/*
 * Shows an audiobook as a scrolling list of text lines and narrates them one by one, highlighting
 * and scrolling to the line being read. show() builds the stage and restores the dark-mode and
 * auto-scroll preferences. It then calls loadAudiobook, whose background thread queues the book's
 * sounds and reads the per-line durations. When that thread sets assetsReady, render() drives the
 * asset manager until loading finishes and then calls populateStoryList, which builds the labels
 * through addLabelsToTable. Narration is a chain of scene2d actions on storyPlayer that
 * playPageSequence re-adds for each line; currentPage, playerState and narrationSound are shared
 * between that chain, the line tap listeners and the player button. backToMenu saves the
 * preferences and fades out before picking the next screen from showAdOrLog().
 */
package app.audiobook;

import app.actors.FreezableGroup;
import app.actors.PausableGroup;

import app.ads.PromoDialog;
import app.ads.OfflineAdScreen;

import app.game.Navigator;
import app.game.PlatformServices;

import app.home.LoadingScreen;

import app.premium.StoreScreen;

import app.screens.BaseScreen;

import app.settings.AppHelper;
import app.settings.AssetKeys;

import app.widgets.AtlasLoader;
import app.widgets.StoryPlayer;

import u0.Gdx;
import com.badlogic.gdx.Input;
import u0.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.files.FileHandle;

import c1.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import r1.Interpolation;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import u1.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import w1.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import w1.f_2;
import w1.h_2;
import w1.t_2;

import java.util.HashMap;

/** Narratable Audiobook screen. */
public class AudiobookScreen extends BaseScreen {
	private Image backgroundImage;
	private Image frameBox;

	private app.game.GameScreen game;
	private float screenHeight;
	private float screenWidth;
	private f_2 storyGroup;
	private Stage stage;
	private Label currentStory;
	private h_2 backButton;
	private h_2 menuButton;
	private h_2 darkModeButton;
	private h_2 feedbackButton;
	private h_2 autoScrollButton;
	private boolean soundEnabled = false;
	private boolean compactLayout = false;
	private Sound clickSound;
	private Sound selectSound;
	/**
	 * The menu and dark-mode listeners test only viewState != stateBusy; none of the code here
	 * assigns viewState after this initialiser.
	 */
	private int stateOff = 0, stateOn = 1, stateBusy = 2, viewState = 0;
	private boolean rotated = false;
	/**
	 * Set in show() by parsing adsController.getLanguage(). When it is 0, the feedback dialog
	 * passes game.getSkuCount() to translate; otherwise it passes 0.
	 */
	private int feedbackMode = 0;
	private t_2 autoScrollLabel;
	private t_2 darkModeLabel;

	private Image bottomGradient;
	private Image topGradient;
	private AtlasLoader atlasLoader;
	private InputMultiplexer inputMultiplexer;
	private InputAdapter inputProcessor;
	private StoreScreen adHandler;
	private PlatformServices platformInfo;
	private Navigator navigator;
	private h_2 expandButton;
	private t_2 pausedLabel;
	private h_2 playerButton;
	private Image blankImage;

	/**
	 * Lines of the active text, filled in show(). Entry 0 also names the book folder that
	 * loadAudiobook and unloadAudiobook use.
	 */
	Array<String> storyNames;
	private Table pageGroup;

	private boolean inputLocked = false;

	/**
	 * Selects a font through makeLabelStyle: 0, 1 or 2, wrapping back to 0 in cycleTheme.
	 */
	private int themeIndex = 0;

	private boolean disposed = false;

	/**
	 * makeLabelStyle maps these indices to fonts 0, 1 and 2 with line heights 30, 40 and 45.
	 */
	int themeFirst = 0;
	int themeSecond = 1;
	int themeThird = 2;

	/**
	 * Makes the "AudioBook_<title>" event fire only on the first player-button tap after the story
	 * is ready.
	 */
	private boolean storyStarted = false;

	/**
	 * Index 0 is the title and the rest are story lines. Each label's name is its own index as a
	 * string, so a tap listener can recover currentPage from the label it was attached to. Only
	 * cycleTheme touches labelItems.
	 */
	private Array<Label> pageItems = new Array<Label>();
	private Array<Label> labelItems = new Array<Label>();

	/**
	 * Set by a line tap and cleared by a 0.5 s action on pageScroller, so further taps in that
	 * half second are dropped.
	 */
	boolean ignoreTap = false;

	boolean autoScroll = true;

	FreezableGroup backdrop = new FreezableGroup();
	/**
	 * While narration is running playerState holds stateStopped. After a pause mid-story it holds
	 * statePlaying. Before the first start and after the last line it holds statePaused.
	 * cyclePlayerState and pausePlay depend on this mapping.
	 */
	int stateStopped = 0;
	int statePlaying = 1;
	int statePaused = 2;
	int playerState = statePaused;

	/**
	 * Set when a tapped line restarts narration that is already running. The tap listener has
	 * already highlighted that line, so the first step of playPageSequence skips highlighting
	 * once; the second step clears the flag.
	 */
	private boolean restarting = false;

	Sound narrationSound = null;

	/**
	 * Stage coordinates of the current label, refreshed in highlightCurrentPage to work out the
	 * scroll position.
	 */
	Vector2 glyphLayout = new Vector2();

	boolean darkMode = false;
	private boolean storyReady = false;

	/**
	 * The loader thread writes both fields: the handle of "<book> duration.txt" and the flag that
	 * render() polls each frame.
	 */
	public FileHandle durationFile = null;

	public boolean assetsReady = false;

	private String eventTag;

	private Image progressBar;

	public float scrollOffset = 0;
	private StoryPlayer storyPlayer;
	private ScrollPane pageScroller;

	/**
	 * Only stores the collaborators; every actor, sound and listener is created later in show().
	 */
	public AudiobookScreen (app.game.GameScreen gameInstance, Navigator nav, PlatformServices platformServices) {
		game = gameInstance;
		platformInfo = platformServices;
		navigator = nav;
	}

	/**
	 * Resets the navigation and level layers if they exist, stops narration and stores the three
	 * preferences as strings. The screen switch happens only after the 0.5 s stage fade, inside
	 * the run action.
	 */
	private void backToMenu () {
		if (game.hasGameLayer()) {
			game.getNavigationLayer().reset();
		}

		if (game.hasLevelLayer()) {
			game.getLevelLayer().reset();
		}

		navigator.prepareMenu();

		if (narrationSound != null) {
			narrationSound.stop();
		}

		game.getProductManager().setDarkMode(darkMode ? "1" : "0");
		game.getProductManager().setAutoScroll(autoScroll ? "1" : "0");
		// 0 maps to "0", 1 to "1", and any other index to "2".
		game.getProductManager().setTheme(themeIndex == 0 ? "0" : themeIndex == 1 ? "1" : "2");

		System.out.println("---backToMenu---");

		stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.run(new Runnable() {

			@Override
			public void run () {
				// showAdOrLog() is called once for all branches. If it returns any other value, no
				// screen switch happens.
				int adChoice = game.showAdOrLog();
				if (adChoice == 0) {
					game.getActivityBridge().switchScreen(new GameScreen(game, navigator, platformInfo),
						new LoadingScreen(game, "Loading..", -1, true, navigator, platformInfo));
				} else if (adChoice == 3) {
					// readyToAdvance is cleared by onMessage(codeOpenSixth) and set again 30 s
					// after codeOpenSeventh. It picks the offline ad screen over going straight to
					// GameScreen.
					if (readyToAdvance) {
						game.getActivityBridge().switchScreen(
							new OfflineAdScreen(game, navigator, platformInfo, app.game.GameScreen.SCREEN_AUDIOBOOK),
							new LoadingScreen(game, "Loading..", -1, true, navigator, platformInfo));
					} else {
						game.getActivityBridge().switchScreen(new GameScreen(game, navigator, platformInfo),
							new LoadingScreen(game, "Loading..", -1, true, navigator, platformInfo));
					}
				} else if (adChoice == 1) {
					// Here the switch waits for the interstitial's callback, so the next screen
					// loads only after the ad closes.
					navigator.showInterstitialAdWithCallback(new Runnable() {
						@Override
						public void run () {
							game.getActivityBridge().switchScreen(new GameScreen(game, navigator, platformInfo),
								new LoadingScreen(game, "Loading..", -1, true, navigator, platformInfo));
						}
					});
				}
			}
		})

		));
	}

	/**
	 * Flips the flag and swaps the icon. The caller shows the matching balloon through
	 * refreshLabel(1). highlightCurrentPage reads the flag on its next call.
	 */
	private void toggleAutoScroll () {

		if (autoScroll) {

			autoScroll = false;
			autoScrollButton.T1(atlasLoader.getAutoScrollOff());

		} else {

			autoScroll = true;
			autoScrollButton.T1(atlasLoader.getAutoScrollOn());

		}
	}

	/**
	 * darkMode flips only when backgroundImage's 1 s fade ends, and highlightCurrentPage then
	 * recolours using the new value. Until then every read sees the old value, which
	 * refreshLabel(0) at the end relies on to pick its text.
	 */
	private void toggleDarkMode () {

		if (!darkMode) {

			progressBar.setColor(Color.g);

			frameBox.setColor(Color.i);

			backgroundImage.addAction(Actions.sequence(Actions.fadeOut(1f, Interpolation.b), Actions.run(new Runnable() {

				@Override
				public void run () {

					backgroundImage.setColor(Color.i);
					darkMode = true;

					highlightCurrentPage();
				}
			})));

			for (int s = 0; s < pageItems.size; s++) {
				pageItems.get(s).setColor(Color.e);
			}

			feedbackButton.setColor(Color.e);
			topGradient.setColor(Color.i);
			// The gradient snaps to alpha 0, waits 0.6 s, then fades in over 0.4 s, so it
			// reappears as the 1 s background fade ends. storyGroup is recoloured only at the end
			// of that.
			topGradient.addAction(Actions.sequence(Actions.fadeOut(0f, Interpolation.b), Actions.delay(.6f),
				Actions.fadeIn(.4f, Interpolation.b), Actions.run(new Runnable() {

					@Override
					public void run () {
						storyGroup.setColor(Color.e);
					}
				})));

			bottomGradient.setColor(Color.i);
			bottomGradient.addAction(Actions.sequence(Actions.fadeOut(0f, Interpolation.b), Actions.delay(.6f),
				Actions.fadeIn(.4f, Interpolation.b), Actions.run(new Runnable() {

					@Override
					public void run () {
					}
				})));
		} else {

			progressBar.setColor(Color.E);

			frameBox.setColor(Color.e);

			backgroundImage.addAction(Actions.sequence(Actions.fadeOut(1f, Interpolation.b), Actions.run(new Runnable() {

				@Override
				public void run () {

					backgroundImage.setColor(Color.e);
					darkMode = false;

					highlightCurrentPage();
				}
			})));

			for (int s = 0; s < pageItems.size; s++) {
				pageItems.get(s).setColor(Color.h);
			}

			feedbackButton.setColor(Color.h);
			topGradient.setColor(Color.e);
			topGradient.addAction(Actions.sequence(Actions.fadeOut(0f, Interpolation.b), Actions.delay(.6f),
				Actions.fadeIn(.4f, Interpolation.b), Actions.run(new Runnable() {

					@Override
					public void run () {
						storyGroup.setColor(Color.h);
					}
				})));

			bottomGradient.setColor(Color.e);
			bottomGradient.addAction(Actions.sequence(Actions.fadeOut(0f, Interpolation.b), Actions.delay(.6f),
				Actions.fadeIn(.4f, Interpolation.b), Actions.run(new Runnable() {

					@Override
					public void run () {
					}
				})));

		}

		// Runs before darkMode flips. Turning dark mode on therefore shows "Dark Mode ON", because
		// darkMode is still false here.
		refreshLabel(0);

		System.out.println("BG Color: " + backgroundImage.getColor());

	}

	/**
	 * Cycles 0 → 1 → 2 → 0 and gives every label a new style for that index. addLabelsToTable then
	 * rebuilds the rows and gives the title its fixed font 1 again.
	 */
	private void cycleTheme () {

		themeIndex++;

		if (themeIndex > 2) {
			themeIndex = 0;
		}

		for (int i = 0; i < pageItems.size; i++) {
			pageItems.get(i).setStyle(makeLabelStyle(themeIndex));
		}

		for (int i = 0; i < labelItems.size; i++) {
			labelItems.get(i).setStyle(makeLabelStyle(themeIndex));
		}

		addLabelsToTable();

	}

	/**
	 * Returns once disposed is set, so a hint whose 14 s delay ends after leaving the screen does
	 * nothing. Otherwise the glow hops up 4 px, drops by the back button's height plus 4, and
	 * shrinks to 0.7 and then to 0.
	 */
	private void animateGlow () {

		if (disposed) return;

		glowIcon.addAction(Actions.parallel(
			Actions.sequence(Actions.moveBy(0f, 4f, .1f, Interpolation.C), Actions.delay(.3f),
				Actions.moveBy(0f, -backButton.getHeight() - 4, .3f, Interpolation.t)),
			Actions.sequence(Actions.delay(.4f), Actions.scaleTo(.7f, .7f, .3f, Interpolation.t),
				Actions.scaleTo(0f, 0f))));
	}

	/**
	 * Acts only while narration runs (stateStopped). It switches to statePlaying and pauses both
	 * the sound and storyPlayer's actions. It matches the third branch of cyclePlayerState but
	 * plays no click; onMessage calls it with codeOpenNinth.
	 */
	private void pausePlay () {

		System.out.println("-- pausePlay -- ");

		if (playerState == stateStopped) {
			playerState = statePlaying;
			playerButton.S1(false);
			playerButton.Q1(false);
			storyPlayer.setPaused(true);

			if (narrationSound != null) {
				narrationSound.pause();
			}
		}
	}

	/**
	 * From statePaused it starts a new action chain at currentPage. From statePlaying it resumes
	 * the paused sound and actions. From stateStopped it pauses them. The click sound plays in
	 * every case.
	 */
	private void cyclePlayerState () {

		if (playerState == statePaused) {
			playerState = stateStopped;
			playerButton.S1(true);
			playerButton.Q1(false);
			storyPlayer.setPaused(false);

			System.out.println("satu");

			playPageSequence();
		} else
		if (playerState == statePlaying) {
			System.out.println("dua");
			playerState = stateStopped;
			playerButton.S1(true);
			playerButton.Q1(false);
			storyPlayer.setPaused(false);

			if (narrationSound != null) {
				narrationSound.resume();
			}
		} else
		if (playerState == stateStopped) {
			System.out.println("tiga");
			playerState = statePlaying;
			playerButton.S1(false);
			playerButton.Q1(false);
			storyPlayer.setPaused(true);

			if (narrationSound != null) {
				narrationSound.pause();
			}

		}

		clickSound.play();
	}

	private void showIntroHint () {

		// getLevel() must return a decimal integer string, or parseInt throws
		// NumberFormatException. Levels above 3 get no hint.
		if (Integer.parseInt(game.adsController.getLevel()) > 3) {
			return;
		}

		// The glow waits 1.5 s, rises by the back button's height plus 1 while growing from 0.7 to
		// 1, settles 5 px lower, then waits 14 s before animateGlow hides it.
		glowIcon.addAction(Actions.parallel(Actions.sequence(Actions.delay(1.5f),
			Actions.moveBy(0f, backButton.getHeight() + 1, .5f, Interpolation.C), Actions.delay(.25f),
			Actions.moveBy(0f, -5f, .25f, Interpolation.t)), Actions.sequence(Actions.delay(1.5f),
				Actions.scaleTo(.7f, .7f), Actions.scaleTo(1f, 1f, .5f, Interpolation.C), Actions.delay(14f),
				Actions.run(new Runnable() {
					@Override
					public void run () {
						animateGlow();

					}
				}))));

	}

	/**
	 * Premium users get showBanner(). Everyone else gets showAd(), and only when isBannerReady()
	 * reports true.
	 */
	private void updateBanner () {
		if (platformInfo.getPremiumManager().isPremium(game.getGameMode())) {
			navigator.showBanner();
		} else if (navigator.isBannerReady()) {
			navigator.showAd();
		}
	}

	/**
	 * rotated tracks whether the panel is open. Opening spins the expand button 360° while the
	 * auto-scroll button rises one height plus 10 px and the dark-mode button two heights plus 20
	 * px, each turning 90° from −90° and scaling to 1. Closing reverses this back onto the expand
	 * button at scale 0.95.
	 */
	private void toggleMenuPanel () {

		Action action = null;
		Runnable runnable = null;

		if (!rotated) {

			rotated = true;

			menuButton.setRotation(-90f);
			darkModeButton.setRotation(-90f);
			autoScrollButton.setRotation(-90f);

			action = Actions.rotateBy(360f, .8f, Interpolation.C);

			runnable = new Runnable() {
				@Override
				public void run () {

					autoScrollButton.addAction(
						Actions.parallel(Actions.rotateBy(90f, .8f, Interpolation.C), Actions.scaleTo(1f, 1f, .8f,
							Interpolation.C), Actions.moveTo(autoScrollButton.getX(),
								autoScrollButton.getY() + autoScrollButton.getHeight() + 10, .8f, Interpolation.C)));

					darkModeButton.addAction(Actions.parallel(Actions.rotateBy(90f, .8f, Interpolation.C),
						Actions.scaleTo(1f, 1f, .8f, Interpolation.C),
						Actions.sequence(
							Actions.moveTo(darkModeButton.getX(),
								darkModeButton.getY() + darkModeButton.getHeight() * 2 + 20, .8f, Interpolation.C),
							Actions.run(new Runnable() {
								@Override
								public void run () {
									// The expand listener calls S1(true) before starting this.
									// S1(false) comes only when the dark-mode button's 0.8 s move
									// has finished.
									expandButton.S1(false);
								}
							}))));
				}
			};
		} else {
			rotated = false;

			action = Actions.rotateBy(-360f, .8f, Interpolation.C);

			runnable = new Runnable() {
				@Override
				public void run () {
					autoScrollButton.addAction(Actions.parallel(Actions.rotateBy(-90f, .8f, Interpolation.B),
						Actions.scaleTo(.95f, .95f, .8f, Interpolation.B),
						Actions.moveTo(expandButton.getX(), expandButton.getY(), .8f, Interpolation.B)));

					darkModeButton.addAction(Actions.parallel(Actions.rotateBy(-90f, .8f, Interpolation.C),
						Actions.scaleTo(.95f, .95f, .8f, Interpolation.B),
						Actions.sequence(Actions.moveTo(expandButton.getX(), expandButton.getY(), .8f, Interpolation.B),
							Actions.run(new Runnable() {
								@Override
								public void run () {
									expandButton.S1(false);
								}
							}))));
				}
			};
		}

		// The runnable fires at once, so the buttons move during the spin rather than after it.
		expandButton.addAction(Actions.parallel(action, Actions.run(runnable)));
	}

	/**
	 * type 1 is the auto-scroll balloon, 2 the "Paused" balloon, 0 the dark-mode balloon. Other
	 * values do nothing.
	 */
	private void refreshLabel (int type) {

		if (type == 1) {

			if (autoScroll) {
				autoScrollLabel.a2("Auto Scroll ON");
			} else {
				autoScrollLabel.a2("Auto Scroll OFF");
			}

			autoScrollLabel.g1();
			// clearActions restarts the sequence on repeated taps. The sequence fades in over 1 s,
			// holds 1 s, drifts up 50 px while fading for 1 s, then hides.
			autoScrollLabel.clearActions();
			// Places the balloon left of its button with a 10 px gap, centred vertically. With the
			// button at x 900 and a 120 px wide label, x = 900 − 120 − 10 = 770.
			autoScrollLabel.setPosition(autoScrollButton.getX() - autoScrollLabel.getWidth() - 10,
				autoScrollButton.getY() + autoScrollButton.getHeight() / 2 - autoScrollLabel.getHeight() / 2);
			autoScrollLabel
				.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1f), Actions.delay(1),
					Actions.parallel(Actions.moveBy(0, 50, 1), Actions.fadeOut(1f)), Actions.hide()));

		}

		if (type == 2) {
			pausedLabel.clearActions();
			// With expandButton at x 900, buttons 80 wide and a 100 px label: 900 − 20 − 160 + 40
			// − 50 = 710.
			pausedLabel.setPosition(
				expandButton.getX() - 20 - darkModeButton.getWidth() * 2 + darkModeButton.getWidth() / 2
					- pausedLabel.getWidth() / 2,
				darkModeButton.getY() + darkModeButton.getHeight());
			pausedLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1f), Actions.delay(1),
				Actions.parallel(Actions.moveBy(0, 50, 1), Actions.fadeOut(1f)), Actions.hide()));
		}

		if (type == 0) {
			if (darkMode) {
				darkModeLabel.a2("Dark Mode OFF");
			} else {
				darkModeLabel.a2("Dark Mode ON");
			}

			darkModeLabel.g1();
			darkModeLabel.clearActions();
			darkModeLabel.setPosition(darkModeButton.getX() - darkModeLabel.getWidth() - 10,
				darkModeButton.getY() + darkModeButton.getHeight() / 2 - darkModeLabel.getHeight() / 2);
			darkModeLabel.addAction(Actions.sequence(Actions.hide(), Actions.show(), Actions.fadeIn(1f), Actions.delay(1),
				Actions.parallel(Actions.moveBy(0, 50, 1), Actions.fadeOut(1f)), Actions.hide()));
		}
	}

	/**
	 * Item 0 is the story title. It goes into storyGroup, centered under the top gradient, and
	 * uses font 1. Every other item becomes a row in storyPlayer, with width and side padding
	 * derived from pageGroup and backButton. Those rows are rebuilt each time this runs,
	 * including every cycleTheme call.
	 */
	public void addLabelsToTable () {

		System.out.println("--addLabelToTableStory--");

		// Clears the old rows first, so calling this again from cycleTheme does not duplicate
		// them.
		storyPlayer.clearChildren();
		storyPlayer.setFillParent(false);
		storyPlayer.setRowPadding(30f);
		storyPlayer.setColumnPadding(40f);

		for (int i = 0; i < pageItems.size; i++) {

			if (i == 0) {
				LabelStyle labelStyle = new LabelStyle();
				// The title is moved out of the scroll table into storyGroup, so it stays fixed
				// while the story lines scroll under it.
				storyGroup.addActor(pageItems.get(i));
				labelStyle.font = (BitmapFont) (app.game.GameScreen.randomizer.getFontsFor(AppHelper.fontKey)).get(1);
				pageItems.get(i)
					.setText(app.game.GameScreen.randomizer.convert(pageItems.get(i).getText().toString()));
				pageItems.get(i).setStyle(labelStyle);
				pageItems.get(i).setColor(darkMode ? Color.x : Color.E);
				pageItems.get(i).setWrap(false);
				storyGroup.h1();
				storyGroup.setPosition(screenWidth / 2 - storyGroup.getWidth() / 2,
					topGradient.getY() + topGradient.getHeight() / 2);
				feedbackButton.setPosition(screenWidth - feedbackButton.getWidth() - 20,
					screenHeight - feedbackButton.getHeight() - 20);
			} else {

				// Row width is pageGroup's width minus 120 minus two back-button widths, with the
				// back button's width plus 30 on both sides. For 1080 and 80: width 800 and
				// padding 110. The value passed to t is 30 for themeSecond and 25 otherwise.
				storyPlayer.add(pageItems.get(i)).n().E(pageGroup.getWidth() - 120 - backButton.getWidth() * 2)
					.u((backButton.getWidth()) + 30)
					.v((backButton.getWidth()) + 30).t(themeIndex == themeFirst ? 25f
						: themeIndex == themeSecond ? 30f : 25f)
					.y();

			}
		}

		pageScroller.G1(0);

		// With sound enabled, eventTag is refreshed 5 s after the list is built. hide() shows it
		// together with game.buildHeapReport().
		if (soundEnabled) {
			storyGroup.addAction(Actions.sequence(Actions.delay(5), Actions.run(new Runnable() {

				@Override
				public void run () {
					eventTag = game.buildMemoryInfo();

				}
			})));

		}

		// storyReady unlocks the player, feedback and back buttons. Hiding the spinner marks the
		// end of loading.
		storyReady = true;
		hideLoading();

	}

	/**
	 * Runs once from render() when asset loading completes. It makes a label for every line except
	 * "#" and then attaches a tap listener to every label, the title included.
	 */
	public void populateStoryList () {

		storyPlayer.setRowPadding(40f);
		storyPlayer.setColumnPadding(40f);

		for (int c = 0; c < storyNames.size; c++) {
			if (!storyNames.get(c).equalsIgnoreCase("#")) {
				pageItems.add(new Label(storyNames.get(c), makeLabelStyle(themeIndex)));
			}

			if (!darkMode) {
				pageItems.peek().setColor(Color.i);
			} else {
				pageItems.peek().setColor(Color.e);
			}

			pageItems.peek().setWrap(true);
		}

		for (int q = 0; q < pageItems.size; q++) {
			pageItems.get(q).setName(String.valueOf(q));
			final int pageNumber = q;
			pageItems.get(q).addListener(new ClickListener() {
				@Override
				public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

					// A tap counts only when pageScroller.x1() is false and no other tap is still
					// inside its 0.5 s window.
					if (!pageScroller.x1()) {

						if (!ignoreTap) {

							ignoreTap = true;

							selectSound.play();

							if (narrationSound != null) {
								narrationSound.stop();
							}

							// Looks up the label by the captured index and reads back its name,
							// giving the tapped label's own index.
							currentPage = Integer.valueOf(pageItems.get(pageNumber).getName());

							// Clearing storyPlayer's actions cancels any running narration chain
							// before the state is inspected.
							storyPlayer.clearActions();
							highlightCurrentPage();

							// If narration was running, it restarts at the tapped line. If it was
							// paused, the state becomes statePaused, so the next player tap starts
							// a new chain at this line. The sound stopped above cannot be resumed.
							if (playerState == stateStopped) {
								restarting = true;
								playPageSequence();
							} else if (playerState == statePlaying) {
								playerButton.S1(false);
								playerButton.Q1(false);
								playerState = statePaused;
							} else if (playerState == statePaused) {
								playerButton.S1(false);
								playerButton.Q1(false);
							}

							pageScroller.clearActions();
							pageScroller.addAction(Actions.sequence(Actions.delay(.5f), Actions.run(new Runnable() {
								@Override
								public void run () {
									ignoreTap = false;

								}
							})));

						}
					}

					super.touchUp(event, x, y, pointer, button);
				}
			});
		}

		addLabelsToTable();

	}

	@Override
	public void show () {

		// finishLoading blocks until queued assets are loaded. This must run before the click and
		// select sounds are taken from the manager below.
		game.interstitialController.init();

		game.interstitialController.assetManager.finishLoading();

		feedbackMode = Integer.parseInt(game.adsController.getLanguage());

		float viewportWidth = game.getScreenWidth();
		float viewportHeight = game.getScreenHeightPx();
		b2.b_2 viewport = new b2.b_2(viewportWidth, viewportHeight);

		stage = new Stage(viewport);

		atlasLoader = new AtlasLoader(game);

		clickSound = game.interstitialController.assetManager.get(AssetKeys.clickSound, Sound.class);
		selectSound = game.interstitialController.assetManager.get(AssetKeys.selectSound, Sound.class);

		screenHeight = stage.getHeight();
		screenWidth = stage.getWidth();

		// Any value other than "0" counts as enabled. The same rule applies to the dark-mode and
		// auto-scroll preferences below.
		if (game.adsController.getSoundFlag().equalsIgnoreCase("0")) {
			soundEnabled = false;
		} else {
			soundEnabled = true;
		}

		//for handling KEYBOARD INPUTS
		inputMultiplexer = new InputMultiplexer();

		if (game.getProductManager().getDarkMode().equalsIgnoreCase("0")) {
			darkMode = false;
		} else {
			darkMode = true;
		}

		if (game.getProductManager().getAutoScroll().equalsIgnoreCase("0")) {
			autoScroll = false;
		} else {
			autoScroll = true;
		}

		themeIndex = game.getProductManager().getTheme().equalsIgnoreCase("0") ? Integer.parseInt("0")
			: game.getProductManager().getTheme().equalsIgnoreCase("1") ? Integer.parseInt("1") : Integer.parseInt("2");

		// This replaces the stored theme: wide screens get 0 and others get 1.
		if (game.isWideScreen()) {
			themeIndex = 0;
		} else {
			themeIndex = 1;
		}

		progressBar = new Image(game.getSkin().B("boxWhite"));
		// Starts 0 wide and 2 px tall at the bottom edge. highlightCurrentPage sets its width in
		// proportion to the current line.
		progressBar.setSize(0, 2);
		progressBar.setColor(game.getProductManager().getDarkMode().equalsIgnoreCase("0") ? Color.E : Color.g);
		progressBar.setPosition(0, 0);

		frameBox = new Image(game.getSkin().B("boxWhite"));
		// 40 px larger than the stage and centred, so it overhangs each edge by 20 px.
		frameBox.setSize(stage.getWidth() + 40, stage.getHeight() + 40);
		frameBox.setColor(game.getProductManager().getDarkMode().equalsIgnoreCase("0") ? Color.e : Color.i);
		frameBox.setPosition(screenWidth / 2 - frameBox.getWidth() / 2, screenHeight / 2 - frameBox.getHeight() / 2);

		backgroundImage = new Image(game.getSkin().B("boxWhite"));
		backgroundImage.setSize(stage.getWidth(), stage.getHeight());
		backgroundImage.setColor(darkMode ? Color.i : Color.e);
		backgroundImage.setPosition(0, 0);

		topGradient = new Image(atlasLoader.getAtlas().B("gradationStoryTittle"));
		topGradient.setColor(game.getProductManager().getDarkMode().equalsIgnoreCase("0") ? Color.e : Color.i);

		bottomGradient = new Image(atlasLoader.getAtlas().B("gradationStoryTittle"));
		bottomGradient.setColor(game.getProductManager().getDarkMode().equalsIgnoreCase("0") ? Color.e : Color.i);
		bottomGradient.setHeight(30);
		bottomGradient.setWidth(screenWidth);
		bottomGradient.setOrigin(Align.center);
		// Reuses the title gradient texture turned 180° about its centre to shade the bottom edge.
		bottomGradient.setRotation(180f);

		menuButton = compactLayout ? new h_2(atlasLoader.getCompactPlayButton()) : new h_2(atlasLoader.getPlayButton());
		menuButton.setTransform(true);
		menuButton.setOrigin(Align.center);
		menuButton.d0(-90f);
		menuButton.setScale(.95f);
		menuButton.addListener(new ClickListener() {
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

				if (viewState != stateBusy && !inputLocked && !inputLocked) {

					clickSound.play();

					// Changing the theme also shows the "Paused" balloon through refreshLabel(2).
					cycleTheme();

					refreshLabel(2);

					super.touchUp(event, x, y, pointer, button);
				} else {
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});

		darkModeButton = new h_2(atlasLoader.getDarkModeIcon());
		darkModeButton.setTransform(true);
		darkModeButton.setOrigin(Align.center);
		darkModeButton.d0(-90f);
		darkModeButton.setScale(.95f);
		darkModeButton.addListener(new ClickListener() {
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

				if (viewState != stateBusy && !inputLocked && !darkModeButton.N1()) {

					toggleDarkMode();

					clickSound.play();

					super.touchUp(event, x, y, pointer, button);
				} else {
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});

		autoScrollButton = new h_2(autoScroll ? atlasLoader.getAutoScrollOn() : atlasLoader.getAutoScrollOff());
		autoScrollButton.setTransform(true);
		autoScrollButton.setOrigin(Align.center);
		autoScrollButton.d0(-90f);
		autoScrollButton.setScale(.95f);
		autoScrollButton.addListener(new ClickListener() {
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

				if (autoScrollButton.N1() || inputLocked) {
					super.touchUp(event, x, y, pointer, button);

					return;
				}

				toggleAutoScroll();
				refreshLabel(1);

				clickSound.play();

				super.touchUp(event, x, y, pointer, button);
			}
		});

		expandButton = new h_2(atlasLoader.getExpandIcon());
		expandButton.setTransform(true);
		expandButton.setOrigin(Align.center);
		expandButton.addListener(new ClickListener() {
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

				if (expandButton.N1() || inputLocked) {
					super.touchUp(event, x, y, pointer, button);

					return;
				}

				expandButton.S1(true);

				clickSound.play();
				toggleMenuPanel();

				super.touchUp(event, x, y, pointer, button);
			}
		});

		playerButton = new h_2(atlasLoader.getPlayerIcon());
		playerButton.setTransform(true);
		playerButton.setOrigin(Align.center);
		playerButton.addListener(new ClickListener() {
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				// Taps before addLabelsToTable finishes, or while the back button is running, are
				// ignored.
				if (!storyReady) {
					return;
				}

				if (!storyStarted) {
					if (pageItems.get(0) != null) {
						navigator.trackEvent("AudioBook" + "_" + pageItems.get(0).getText().toString());
					}

					storyStarted = true;
				}

				System.out.println("playerStatusNow = " + playerState);

				cyclePlayerState();

			}
		});

		feedbackButton = new h_2(atlasLoader.getFeedbackIcon());
		feedbackButton.setColor(darkMode ? Color.e : Color.i);
		feedbackButton.setOrigin(Align.center);
		feedbackButton.setTransform(true);
		feedbackButton.addListener(new ClickListener() {
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				if (!storyReady) {
					return;
				}

				// Blocks further taps. Only onMessage(codeOpenSecond) sets storyReady to true
				// again here.
				storyReady = false;

				if (clickSound != null) clickSound.play();

				feedbackButton.addAction(Actions.sequence(Actions.scaleTo(.9f, .9f),
					Actions.scaleTo(1f, 1f, .7f, Interpolation.R), Actions.run(new Runnable() {
						@Override
						public void run () {
							game.getNavigationLayer().showWhatsappMessage(0,
								game.getFooterLayer().translate("feedback", feedbackMode == 0 ? game.getSkuCount() : 0),
								game.getFooterLayer().translate("whatsappFeedbackInfo", feedbackMode == 0 ? game.getSkuCount() : 0),
								PromoDialog.mediumSize);
						}
					})));

			}
		});

		inputProcessor = new InputAdapter() {
			@Override
			public boolean B (int keycode) {
				return false;
			}
		};

		backButton = new h_2(atlasLoader.getBackIcon());
		backButton.setOrigin(Align.center);
		backButton.setTransform(true);
		backButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {

				// Acts on touch-down. Setting disposed stops a pending glow hint, and clearing
				// storyReady blocks the player, feedback and back buttons while the 0.4 s bounce
				// runs before backToMenu.
				if (backButton.N1() || !storyReady || inputLocked) {
					return super.touchDown(event, x, y, pointer, button);
				}

				disposed = true;
				storyReady = false;

				clickSound.play();

				backButton.addAction(Actions.sequence(Actions.scaleTo(0.85f, 0.85f),
					Actions.scaleTo(1f, 1f, .4f, Interpolation.R), Actions.run(new Runnable() {
						@Override
						public void run () {
							backToMenu();
						}
					})));

				return super.touchDown(event, x, y, pointer, button);
			}
		});

		backButton.setPosition(20, 20);
		backButton.setPosition(20, 20);

		glowIcon = new h_2(atlasLoader.getGlowIcon());

		// Centred on the back button at scale 0, so it stays invisible until showIntroHint grows
		// it.
		glowIcon.setPosition(backButton.getX() + backButton.getWidth() / 2 - glowIcon.getWidth() / 2,
			backButton.getY() + backButton.getHeight() / 2 - glowIcon.getHeight() / 2);
		glowIcon.setScale(0f);
		glowIcon.setTransform(true);
		glowIcon.setOrigin(Align.center);

		if (game.adsController.getLanguage().equalsIgnoreCase("0")) {
			glowIcon.Q1(true);
		} else {
			glowIcon.Q1(false);
		}

		glowIcon.S1(true);

		pageGroup = new PausableGroup();
		pageGroup.setWidth(stage.getWidth());

		platformInfo.getPremiumManager().isPremium(game.getGameMode());
		pageGroup.setHeight(stage.getHeight() - 70);

		pageGroup.top();

		pageGroup.setPosition(screenWidth / 2 - pageGroup.getWidth() / 2, 0);
		topGradient.setWidth(screenWidth);
		topGradient.setHeight(platformInfo.getPremiumManager().isPremium(game.getGameMode()) ? 80 : 90);
		topGradient.setPosition(0, screenHeight - topGradient.getHeight());
		topGradient.setTouchable(Touchable.disabled);
		bottomGradient.setPosition(screenWidth / 2 - bottomGradient.getWidth() / 2, 0);
		bottomGradient.setTouchable(Touchable.disabled);
		storyGroup = new f_2();
		storyGroup.setWidth(screenWidth);

		// A positive right inset moves the right-hand buttons left by that amount and uses a 10 px
		// margin instead of 20 px.
		if (game.getRightInset() > 0) {
			playerButton.setPosition(screenWidth - expandButton.getWidth() - 10 - game.getRightInset(), 20);
			expandButton.setPosition(screenWidth - expandButton.getWidth() - 10 - game.getRightInset(),
				playerButton.getY() + 20 + playerButton.getHeight());
		} else {
			playerButton.setPosition(screenWidth - expandButton.getWidth() - 20, 20);
			expandButton.setPosition(screenWidth - expandButton.getWidth() - 20,
				playerButton.getY() + 20 + playerButton.getHeight());
		}

		menuButton.setPosition(backButton.getX() + backButton.getWidth() + 20, 20);
		menuButton.setScale(.95f);

		// Both buttons start stacked on the expand button. toggleMenuPanel moves them out and
		// back.
		darkModeButton.setPosition(expandButton.getX(), expandButton.getY());
		autoScrollButton.setPosition(expandButton.getX(), expandButton.getY());

		autoScrollLabel = new t_2("Auto Scroll ON", atlasLoader.getBalloonStyle());
		// Only a starting position. refreshLabel places each balloon again before showing it.
		autoScrollLabel.setPosition(autoScrollButton.getX() - 30 - autoScrollButton.getWidth() * 3
			+ autoScrollButton.getWidth() / 2 - autoScrollLabel.getWidth() / 2, autoScrollButton.getY() + autoScrollButton.getHeight());
		autoScrollLabel
			.setColor(new Color(AppHelper.parseHexColor("fdf064", .5f)));
		autoScrollLabel.addAction(Actions.hide());

		pausedLabel = new t_2("Paused", atlasLoader.getBalloonStyle());
		pausedLabel.setPosition(
			darkModeButton.getX() - 20 - darkModeButton.getWidth() * 2 + darkModeButton.getWidth() / 2 - pausedLabel.getWidth() / 2,
			darkModeButton.getY() + darkModeButton.getHeight());
		pausedLabel
			.setColor(new Color(AppHelper.parseHexColor("fdf064", .5f)));
		pausedLabel.addAction(Actions.hide());

		darkModeLabel = new t_2("Dark Mode OFF", atlasLoader.getBalloonStyle());
		darkModeLabel.setPosition(menuButton.getX() - 10 - menuButton.getWidth() * 1 + menuButton.getWidth() / 2
			- darkModeLabel.getWidth() / 2, menuButton.getY() + menuButton.getHeight());
		darkModeLabel.setColor(new Color(AppHelper.parseHexColor("fdf064", .5f)));
		darkModeLabel.addAction(Actions.hide());

		storyPlayer = new StoryPlayer();
		pageScroller = new ScrollPane(storyPlayer, atlasLoader.getListStyle());
		pageScroller.D1(true);
		pageScroller.B1(false);
		pageScroller.L1(true);
		pageScroller.C1(false);
		pageScroller.E1(false, true);
		pageScroller.M1(false);

		// The scroller is 20 px narrower than its group and as tall as it. The group is 70 px
		// shorter than the stage.
		pageGroup.add(pageScroller).width(pageGroup.getWidth() - 20).height(pageGroup.getHeight());

		blankImage = new Image(game.getSkin().B("blank"));
		blankImage.setHeight(30);

		loadingSpinner = new Image(game.getSkin().B("loadingRainbow"));
		loadingSpinner.setOrigin(Align.center);
		loadingSpinner.setScale(1f);
		loadingSpinner.setTouchable(Touchable.disabled);
		loadingSpinner.addAction(Actions.forever(Actions.rotateBy(12f)));
		loadingSpinner.setPosition(screenWidth / 2 - loadingSpinner.getWidth() / 2,
			screenHeight / 2 - loadingSpinner.getHeight() / 2);

		overlayGroup = new Group();

		backgroundGroup = new Group();
		backgroundGroup.setPosition(0, 0);

		// Actors added later draw on top and get touches first, so the buttons, balloons and
		// progress bar sit above the scrolling text.
		stage.addActor(backdrop);
		stage.addActor(frameBox);
		stage.addActor(backgroundImage);
		stage.addActor(pageGroup);
		stage.addActor(topGradient);
		stage.addActor(bottomGradient);
		stage.addActor(storyGroup);
		stage.addActor(loadingSpinner);
		stage.addActor(glowIcon);
		stage.addActor(overlayGroup);
		stage.addActor(backButton);
		stage.addActor(darkModeButton);
		stage.addActor(autoScrollButton);
		stage.addActor(feedbackButton);
		stage.addActor(expandButton);
		stage.addActor(playerButton);

		stage.addActor(autoScrollLabel);
		stage.addActor(darkModeLabel);
		stage.addActor(pausedLabel);

		stage.addActor(progressBar);

		stage.addActor(game.getNavigationLayer());

		stage.addActor(backgroundGroup);
		backgroundGroup.addActor(game.getGameLayer());

		adHandler = game.getPurchaseManager();
		stage.addActor(adHandler);

		platformInfo.getPremiumManager().isPremium(game.getGameMode());

		currentStory = game.getMainStage();

		if (soundEnabled) {
			stage.addActor(currentStory);
		}

		// The stage gets input first, then inputProcessor. The Android back key is caught instead
		// of leaving the app.
		Gdx.input.setInputProcessor(null);
		inputMultiplexer.addProcessor(stage); //first process
		inputMultiplexer.addProcessor(inputProcessor);
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchKey(Input.Keys.BACK, true); //Catch back key

		// The stage fades in over 0.4 s; the "AudioBook" event is tracked 10 s after that.
		stage.addAction(Actions.sequence(Actions.alpha(0f), Actions.fadeIn(0.4f), Actions.delay(10), Actions.run(new Runnable() {

			@Override
			public void run () {
				navigator.trackEvent("AudioBook");
			}
		})));

		inputLocked = false;

		eventTag = game.buildMemoryInfo();

		updateBanner();
		showIntroHint();

		storyNames = game.getFooterPanel().getActiveLines();

		// Only starts the background loader. Labels are built later by render() once the loader
		// has set assetsReady and the asset manager has finished.
		loadAudiobook(storyNames.get(0));

	}

	/**
	 * Picks the font and line height for the given theme index. An index other than 0, 1 or 2
	 * leaves the font unset.
	 */
	public LabelStyle makeLabelStyle (int index) {

		LabelStyle labelStyle = new LabelStyle();

		if (index == themeFirst) {
			labelStyle.font = (BitmapFont) (app.game.GameScreen.randomizer.getFontsFor(AppHelper.fontKey))
				.get(0);
			labelStyle.font.getData().setLineHeight(30);
		}
		if (index == themeSecond) {
			labelStyle.font = (BitmapFont) (app.game.GameScreen.randomizer.getFontsFor(AppHelper.fontKey))
				.get(1);
			labelStyle.font.getData().setLineHeight(40);
		}
		if (index == themeThird) {
			labelStyle.font = (BitmapFont) (app.game.GameScreen.randomizer.getFontsFor(AppHelper.fontKey))
				.get(2);
			labelStyle.font.getData().setLineHeight(45);
		}

		return labelStyle;

	}

	@Override
	public void dispose () {

		disposed = true;
		atlasLoader.dispose();
		game.interstitialController.stopSounds();
		// Unloads the sounds of the same book that show() loaded, taken from storyNames entry 0.
		unloadAudiobook(storyNames.get(0));

		System.out.println("---dispose---");

		stage.dispose();
	}

	/**
	 * Each code is checked on its own, so one call can trigger several branches if constants are
	 * equal.
	 */
	@Override
	public void onMessage (int code) {

		System.out.println("fromMainActivity() " + code);

		if (code == app.game.GameScreen.codeOpenSecond) {
			storyReady = true;
		}

		if (code == app.game.GameScreen.codeOpenFourteenth) {
			if (!game.getAdsHandler().isPremium(game.getGameMode())) {
				game.getAdsHandlerCopy().showAd();
			}
		}

		if (code == app.game.GameScreen.codeOpenTenth) {
			Gdx.app.c("IAB", "Audibook.java > fromMainActivity > i == MyGdxGame.BACK_TO_MENU");
			backToMenu();
		}

		if (code == app.game.GameScreen.codeOpenTwelfth) {
			game.getGameLayer().sendMessage(app.game.GameScreen.codeOpenThirteenth);
		}

		if (code == app.game.GameScreen.codeOpenEleventh) {
			adHandler.show2(0);
		}

		if (code == app.game.GameScreen.codeOpenNinth) {
			pausePlay();
		}

		if (code == app.game.GameScreen.codeOpenEighth) {
			Gdx.app.b("IAB", "POST_REWARDED_AD_SHOW");
			game.getGameLayer().sendMessage(app.game.GameScreen.codeOpenThirteenth);
		}

		if (code == app.game.GameScreen.codeOpenSixth) {
			readyToAdvance = false;
		}

		// Null-checked because messages can arrive before show() creates overlayGroup.
		if (code == app.game.GameScreen.codeOpenSeventh) {
			if (overlayGroup != null) {
				overlayGroup.addAction(Actions.sequence(Actions.delay(30), Actions.run(new Runnable() {
					@Override
					public void run () {
						readyToAdvance = true;
					}
				})));
			}
		}

	}

	private Image loadingSpinner;
	private Group backgroundGroup;
	private Group overlayGroup;
	private h_2 glowIcon;

	/**
	 * Scaling to 0 hides the spinner. showLoading restores scale 1 and the endless rotation.
	 */
	public void hideLoading () {
		loadingSpinner.clearActions();
		loadingSpinner.setScale(0f);
	}

	@Override
	public void pause () {
	}

	/**
	 * Maps a line index as a string to its narration length in milliseconds. For example, the line
	 * "3#2600" in the duration file stores "3" → 2600.
	 */
	HashMap<String, Float> durationMap = new HashMap<>();

	/**
	 * Loading runs on a new thread: it queues each file in the book folder as "<name without
	 * extension><sound extension>" and parses the duration file. The queued sounds are actually
	 * loaded by the assetManager.update() calls in render().
	 */
	public void loadAudiobook (final String bookName) {

		showLoading();

		durationMap.clear();

		Thread loaderThread = new Thread(new Runnable() {
			public void run () {

				String rootSoundFolder = game.getSoundFolder() + "/audiobooks/" + bookName.toLowerCase();
				FileHandle root = Gdx.files.a(rootSoundFolder);

				if (root.exists()) {
					FileHandle[] list = root.list();

					for (int i = 0; i < list.length; i++) {
						if (!game.interstitialController.assetManager
							.isLoaded(rootSoundFolder + "/" + list[i].nameWithoutExtension() + game.getSoundExtension(), Sound.class)) {
							game.interstitialController.assetManager.load(
								rootSoundFolder + "/" + list[i].nameWithoutExtension() + game.getSoundExtension(),
								Sound.class);
							System.out.println(list[i].name() + "#" + app.game.GameScreen.randomizer.durationOf(list[i]));
						}
					}

				} else {
					System.out.println("not exist ----)))");
				}

				durationFile = Gdx.files.a(game.getSoundFolder() + "/audiobooks/" + bookName.toLowerCase() + " duration.txt");

				if (durationFile.exists()) {

					String durationsArray = durationFile.readString();

					if (!durationsArray.isEmpty()) {

						// Each line must hold a key, '#' and a float. A line without '#' makes
						// tag[1] throw ArrayIndexOutOfBoundsException and ends the thread before
						// assetsReady is set.
						String[] parts = durationsArray.split("\n");
						for (int x = 0; x < parts.length; x++) {

							String[] tag = parts[x].split("#");

							durationMap.put(tag[0], Float.parseFloat(tag[1]));

						}

					}

				} else {
					System.out.println("no fileduration");
				}

				// Set last, so render() begins polling only after every load has been queued and
				// durationMap is filled.
				assetsReady = true;
			}
		});

		loaderThread.start();

	}



	@Override
	public void render () {
		// Each frame advances loading by one step. Clearing the flag before populateStoryList
		// makes the list build only once per load.
		if (assetsReady) {
			game.interstitialController.assetManager.update();
			System.out.println("progress: " + game.interstitialController.assetManager.getProgress());
			if (game.interstitialController.assetManager.getProgress() >= 1) {
				System.out.println("ASSET UPDATED: " + game.interstitialController.assetManager.getProgress());
				assetsReady = false;
				populateStoryList();

			}
		}

		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public void resize (int width, int height) {
		// true re-centres the camera on the new viewport.
		stage.getViewport().update(width, height, true);
	}

	int currentPage = 0;
	private boolean readyToAdvance = true;

	/**
	 * Seconds of pause added after each line's recorded duration.
	 */
	float pageDelay = 1.4f;

	/**
	 * One pass handles one line. It highlights the line, waits 1 s, plays the line's sound if
	 * loaded, waits the recorded duration plus pageDelay, then advances and adds a new pass. With
	 * 2600 ms recorded, a line takes 1 + 2.6 + 1.4 = 5 s. The title at index 0 is narrated as
	 * well.
	 */
	public void playPageSequence () {

		storyPlayer.addAction(Actions.sequence(

			Actions.run(new Runnable() {
				@Override
				public void run () {
					if (!restarting) {
						highlightCurrentPage();
					}
				}
			}), Actions.delay(1f),

			Actions.run(new Runnable() {
				@Override
				public void run () {
					restarting = false;

					narrationSound = null;

					System.out.println("manager: " + pageItems.get(0).getText().toString().toLowerCase());

					// The three-argument get with false returns null rather than throwing when the
					// file is not loaded, so a line without audio is shown silently.
					if (game.interstitialController.assetManager
						.get(game.getSoundFolder() + "/audiobooks/" + pageItems.get(0).getText().toString().toLowerCase()
							+ "/" + currentPage + game.getSoundExtension(), Sound.class, false) != null) {
						narrationSound = game.interstitialController.assetManager.get(game.getSoundFolder()
							+ "/audiobooks/" + (pageItems.get(0).getText().toString().toLowerCase() + "/" + currentPage
								+ game.getSoundExtension()),
							Sound.class);
					}

					if (narrationSound != null) {
						narrationSound.play();
					}
				}
			}),

			Actions.delay((durationMap.get(String.valueOf(currentPage))) / 1000f + pageDelay), Actions.run(new Runnable() {
				@Override
				public void run () {

					currentPage++;

					// After the last line it rewinds to 0 and returns to statePaused, so the next
					// player tap starts from the title.
					if (currentPage < pageItems.size) {

						if (durationMap == null) {
							navigator.trackEvent("durationsNUll");
						}

						if (durationMap.isEmpty()) {
							navigator.trackEvent("durationsEmpty");
						}

						playPageSequence();

					} else {

						currentPage = 0;
						playerButton.S1(false);
						playerButton.Q1(true);
						playerState = statePaused;
						storyPlayer.clearActions();

						System.out.println("finished reading story");

					}
				}
			})));

	}

	@Override
	public void resume () {
		Gdx.app.c("IAB", "resume");

		System.out.println("resume()");

		game.interstitialController.assetManager.update();
		// Blocks until every queued asset is loaded before rendering continues.
		game.interstitialController.assetManager.finishLoading();
	}

	@Override
	public void hide () {
		if (soundEnabled) {
			// With sound enabled, shows eventTag and the heap report on the shared main-stage
			// label.
			currentStory.setText(eventTag + game.buildHeapReport());
		}
	}

	/**
	 * Recolours every label and then the current one. The colours depend on darkMode, so
	 * toggleDarkMode calls this again after flipping the flag.
	 */
	public void highlightCurrentPage () {

		System.out.println("setActiveLineAndColor: " + currentPage);

		if (!darkMode) {

			for (int i = 0; i < pageItems.size; i++) {
				pageItems.get(i).setColor(Color.i);
			}

			pageItems.get(currentPage).setColor(Color.E);

		} else {

			for (int i = 0; i < pageItems.size; i++) {
				pageItems.get(i).setColor(Color.f);
			}

			pageItems.get(currentPage).setColor(Color.x);

		}

		if (autoScroll) {
			glyphLayout = app.game.GameScreen.randomizer.toStageCoordinates(pageItems.get(currentPage));

			if (currentPage == 0) {
				pageScroller.G1(0);
			} else {
				// Adds to pageScroller.t1() the gap between a point 60 px above the scroller's
				// vertical middle and the label's vertical middle. With the scroller at y 0 and
				// 1000 tall, and the label centred at 300, the gap is 560 − 300 = 260.
				pageScroller.I1(pageScroller.t1() +
					(pageScroller.getY() + 60 + pageScroller.getHeight() / 2 - (glyphLayout.y + pageItems.get(
						currentPage).getHeight() / 2)));
			}

		}

		// The bar fills in proportion to the line. For a 1080 px screen at index 4 of 10 labels:
		// 1080 × 5 / 10 = 540 px.
		progressBar.setWidth(screenWidth * (currentPage + 1) / pageItems.size);
	}

	public void showLoading () {
		loadingSpinner.clearActions();
		loadingSpinner.setScale(1f);
		loadingSpinner.addAction(Actions.forever(Actions.rotateBy(12f)));
	}

	public void unloadAudiobook (final String bookName) {

		System.out.println("unloadAudiobookSoundAsset");

		durationMap.clear();

		String rootSoundFolder = game.getSoundFolder() + "/audiobooks/" + bookName.toLowerCase();
		FileHandle root = Gdx.files.a(rootSoundFolder);

		if (root.exists()) {
			FileHandle[] list = root.list();

			for (int i = 0; i < list.length; i++) {
				if (game.interstitialController.assetManager
					.isLoaded(rootSoundFolder + "/" + list[i].name(), Sound.class)) {
					game.interstitialController.assetManager
						.unload(rootSoundFolder + "/" + list[i].name());

					System.out.println("unload ---- " + rootSoundFolder + "/" + list[i].name());
				} else {
					System.out.println("not unload");
				}

			}

		} else {
			System.out.println("not exist ----)))");
		}

	}

}
