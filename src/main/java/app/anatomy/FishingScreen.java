/*
 * show blocks until the common, game, sound and letter-clip assets load, restores the score slot 1
 * record and builds the stage. Each tap of the play button then starts a round through startRound.
 * A round ends either by answer on a tap or by update when timeLeft reaches zero. Both append one
 * digit to answers and go through endRound, which saves the record and later hides the tiles. The
 * answering flag is the state they share: a round can start only when none is running, and each
 * round is judged once. exit saves again and returns to the games hub.
 */
package app.anatomy;

import app.actors.LipSyncActor;
import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;
import app.home.LoadingScreen;
import app.screens.BaseScreen;
import app.settings.AssetKeys;
import app.ui.GameplayAssets;
import app.ui.PlayerAnimations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The letters game, the games hub's first tile: the mascot says a letter and the player taps it
 * among three tiles before the time bar runs out. Built as GameScene is, on its parts (the game
 * pack's tiles and buttons, the mascot, the letter clips under abc/), and logged as GameScene
 * logs: "1" right, "2" wrong, "3" missed, kept in score slot 1, which the hub's first score
 * panel shows.
 */
public class FishingScreen extends BaseScreen {
    /**
     * The said letter and the two other letters are all drawn from these 26; each letter's clip is
     * found by its name under abc/.
     */
    static final String[] LETTERS = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
            "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    /** Seconds to answer, as GameScene gives a two-syllable word. */
    static final float ANSWER_SECONDS = 9.0F;

    final GameScreen game;
    private final Navigator navigator;
    private final PlatformServices platform;
    private u1.Stage stage;
    private GameplayAssets assets;
    private PlayerAnimations playerAnimations;
    private LipSyncActor mascot;
    private final w1.TextButton[] tiles = new w1.TextButton[3];
    private w1.ImageButton playButton;
    private w1.Image timeBar;
    private float timeBarWidth;
    private Sound clickSound;
    private Sound correctSound;
    private Sound wrongSound;
    /**
     * The bonus part of score slot 1 as read in show; it is written back unchanged with every
     * save.
     */
    private String bonus;
    /**
     * The round log for slot 1, one digit per round in play order, appended by answer and by
     * update.
     */
    final StringBuilder answers = new StringBuilder();
    String letter;
    int answerIndex;
    float timeLeft;
    boolean answering;

    public FishingScreen(GameScreen game, Navigator navigator, PlatformServices platform) {
        this.game = game;
        this.navigator = navigator;
        this.platform = platform;
    }

    @Override
    public void show() {
        game.interstitialController.queueCommonAssets();
        game.interstitialController.queueGameAssets();
        game.interstitialController.queueSoundAssets();
        game.interstitialController.loadAbcSounds();
        game.interstitialController.assetManager.finishLoading();
        clickSound = game.interstitialController.assetManager.get(AssetKeys.CLICK_SOUND, Sound.class);
        correctSound = game.interstitialController.assetManager.get(game.interstitialController.correctSoundPath, Sound.class);
        wrongSound = game.interstitialController.assetManager.get(AssetKeys.WRONG_SOUND, Sound.class);
        // The record's first '#' field is the bonus part and the second is the answers.
        String[] saved = game.getScoreStore().buildScores(1).split("#");
        bonus = saved[0];
        // A stored "9" means no answers and is read as empty, so the next digit is not appended
        // after it.
        answers.append(saved[1].equals("9") ? "" : saved[1]);

        assets = new GameplayAssets(game);
        stage = new u1.Stage(new b2.b_2(game.getScreenWidth(), game.getScreenHeightPx()));
        float width = stage.getWidth();
        float height = stage.getHeight();
        w1.Image ground = new w1.Image(assets.getTopBar());
        ground.setSize(width, ground.getHeight());
        w1.Image sky = new w1.Image(assets.getMainBase());
        // The sky starts 10 units below the top of the bar image, so the two overlap with no gap,
        // and the sky fills the rest of the height.
        sky.setBounds(0, ground.getHeight() - 10, width, height - ground.getHeight() + 10);
        stage.addActor(sky);
        stage.addActor(ground);

        playerAnimations = new PlayerAnimations(game);
        mascot = new LipSyncActor(playerAnimations.getAnimations());
        mascot.setPosition(50, 70);
        stage.addActor(mascot);

        for (int i = 0; i < tiles.length; i++) {
            final int index = i;
            tiles[i] = new w1.TextButton("", assets.getTileStyle());
            // The three tiles are 150 apart, starting 200 left of centre; on an 800-wide stage
            // they sit at x 200, 350 and 500.
            tiles[i].setPosition(width / 2 - 200 + i * 150, height / 2);
            tiles[i].setVisible(false);
            tiles[i].addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    answer(index);
                }
            });
            stage.addActor(tiles[i]);
        }

        playButton = new w1.ImageButton(assets.getPlayStyle());
        playButton.setPosition(width - playButton.getWidth() - 10, 20);
        playButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Ignored while a round runs, so a tap cannot replace the letter the player is
                // answering.
                if (!answering) {
                    clickSound.play();
                    startRound();
                }
            }
        });
        stage.addActor(playButton);

        w1.ImageButton backButton = new w1.ImageButton(assets.getBackStyle());
        backButton.setPosition(20, 20);
        backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clickSound.play();
                FishingScreen.this.exit();
            }
        });
        stage.addActor(backButton);

        timeBarWidth = 130;
        timeBar = new w1.Image(assets.getDefaultRect());
        timeBar.setBounds(30, height - 36, timeBarWidth, 20);
        timeBar.setColor(0.9882353F, 0.36078432F, 0.3882353F, 1.0F);
        stage.addActor(timeBar);

        InputMultiplexer input = new InputMultiplexer(stage, new InputAdapter() {
            @Override
            public boolean keyUp(int keycode) {
                // The back key leaves on key up and is consumed; the stage gets the event first.
                if (keycode == Input.Keys.BACK) {
                    exit();
                    return true;
                }
                return false;
            }
        });
        Gdx.input.setInputProcessor(input);
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        navigator.logEvent("GameOne");
    }

    /** A letter is said, and three tiles show it and two others in random places. */
    void startRound() {
        letter = LETTERS[GameScreen.randomizer.randomInt(0, LETTERS.length)];
        answerIndex = GameScreen.randomizer.randomInt(0, tiles.length);
        String shown = letter;
        for (int i = 0; i < tiles.length; i++) {
            String text = letter;
            if (i != answerIndex) {
                // Redraws until the letter differs from the right one and from the last one drawn
                // here. With three tiles there are only two such letters, so all three tiles
                // differ. Example: letter "c" with answerIndex 1 gives tile 0 some letter such as
                // "m", tile 1 "c", and tile 2 anything but "c" and "m".
                do {
                    text = LETTERS[GameScreen.randomizer.randomInt(0, LETTERS.length)];
                } while (text.equals(letter) || text.equals(shown));
                shown = text;
            }
            tiles[i].setText(text);
            tiles[i].setVisible(true);
        }
        // The clip path is the sound folder, "/abc/", the letter and the sound extension;
        // loadAbcSounds in show loaded these clips.
        game.interstitialController.assetManager.get(game.getSoundFolder() + "/abc/" + letter + game.getSoundExtension(),
                Sound.class).play();
        mascot.setAnimation(6, 2);
        mascot.speak(letter, GameScreen.randomizer.getSpeechRate());
        // Resetting timeLeft refills the time bar on the next update.
        timeLeft = ANSWER_SECONDS;
        answering = true;
    }

    /** The tapped tile is judged against the letter said; outside a round a tap does nothing. */
    void answer(int tile) {
        // Blocks a second tap in the same round, and any tap after a timeout or before the first
        // round.
        if (!answering) {
            return;
        }
        answering = false;
        boolean right = tile == answerIndex;
        answers.append(right ? "1" : "2");
        (right ? correctSound : wrongSound).play();
        mascot.setAnimation(right ? 1 : 2, 1);
        endRound();
    }

    private void endRound() {
        // Saved after every answer, so the log is kept even when the screen is left some way other
        // than through exit.
        game.getScoreStore().setBonusScores(1, bonus, answers.toString());
        stage.addAction(Actions.sequence(Actions.delay(1.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                // If play started a new round within the 1.5 seconds, its tiles and mascot are
                // left as they are.
                if (answering) {
                    return;
                }
                mascot.setAnimation(0, 1);
                for (w1.TextButton tile : tiles) {
                    tile.setVisible(false);
                }
            }
        })));
    }

    /** Back to the games hub, which shows this game's answers in its first score panel. */
    private void exit() {
        // Writes "9" when nothing was answered, the value show reads back as empty.
        game.getScoreStore().setBonusScores(1, bonus, answers.length() == 0 ? "9" : answers.toString());
        // Fully qualified because the GameScreen imported here is app.game.GameScreen; this one is
        // the games hub.
        game.getScreenManager().setScreen(new app.anatomy.GameScreen(game, navigator, platform),
                new LoadingScreen(game, "Loading..", -1, true, navigator, platform));
    }

    @Override
    public void update() {
        float delta = Gdx.graphics.getDeltaTime();
        mascot.update();
        if (answering) {
            timeLeft -= delta;
            // A miss is logged as "3" and handled like a wrong answer.
            if (timeLeft <= 0) {
                answering = false;
                answers.append("3");
                wrongSound.play();
                mascot.setAnimation(2, 1);
                endRound();
            }
        }
        // The bar shrinks with the time left: 4.5 of 9 seconds gives 130 × 4.5 / 9 = 65. Math.max
        // holds it at zero once timeLeft overshoots, and between rounds it stays as it stopped.
        timeBar.setWidth(timeBarWidth * Math.max(timeLeft, 0) / ANSWER_SECONDS);
        // The stage's actions, including endRound's delayed hide, are advanced here; render only
        // draws.
        stage.act(delta);
    }

    @Override
    public void render() {
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void handleEvent(int code) {
        // Only codeOpenTenth is handled; it leaves the same way the back button does.
        if (code == GameScreen.codeOpenTenth) {
            exit();
        }
    }

    @Override
    public void dispose() {
        // The asset groups are unloaded in the reverse of the order show queued them.
        stage.dispose();
        assets.dispose();
        playerAnimations.dispose();
        game.interstitialController.unloadAbcSounds();
        game.interstitialController.unloadSoundAssets();
        game.interstitialController.unloadGameAssets();
        game.interstitialController.unloadCommonAssets();
    }
}
