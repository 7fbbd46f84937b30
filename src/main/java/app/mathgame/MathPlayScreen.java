/*
 * Runs an addition quiz in which the player taps one of three answer balloons. show() builds the
 * scene, loads a skin pack and sounds, wires the tap listeners and ends by calling startRound().
 * After a pause, startRound() fills the two operands and the balloon labels through
 * generateQuestion() and drops the balloons with resetBalloons(). A balloon tap leads to
 * onBalloonPicked(), which either runs playCorrectAnimation(), whose last step starts the next
 * round, or runs playWrongAnimation() and a timed penalty sequence. The shared flag inputLocked
 * gates the balloons and the next button: taps are accepted only while it is true, and canAnswer
 * limits score changes to the first pick of each question.
 */
package app.mathgame;

import app.actors.FreezableGroup;
import app.actors.MathSideboard;
import app.actors.ParticleActor;
import app.actors.PausableGroup;
import app.actors.SideboardListener;

import app.ads.OfflineAdScreen;

import app.assets.AtlasRegions;

import app.game.GameScreen;
import app.game.Navigator;
import app.game.PlatformServices;

import d1.n_2;

import app.home.LoadingScreen;

import app.premium.StoreScreen;

import r1.i_2;

import app.screens.BaseScreen;

import app.settings.AppHelper;
import app.settings.AssetKeys;

import u0.l_2;
import u0.m_2;

import u1.h_2;

import w1.g_2;
import w1.j_2;
import w1.t_2;

/**
 * Implements SideboardListener so that the MathSideboard created in show() can call onDrag,
 * onSelect and onClose on this screen. Most fields are first assigned in show(), so they are unset
 * before it runs.
 */
public class MathPlayScreen extends BaseScreen implements SideboardListener {
    private d1.g_2 particleEffect;
    private g_2 boxBackground;
    private g_2 gradientBackground;
    private g_2 cloudGreen;
    private g_2 cloudRed;
    private g_2 crescent, landBackground;

    /**
     * Both are computed in show() as a size divided by 480 and rounded up. refreshBackground reads
     * them, so it must run after they are set.
     */
    private int rowCount;
    private int columnCount;
    private w1.h_2 nextButton;
    private w1.h_2 restartButton;
    private w1.h_2 celebrationToggle;
    private w1.h_2 hintButton;
    private g_2 sunburst, background;
    private u1.e_2 effectLayer;
    private u1.e_2 topLayer;
    private u1.e_2 shakeGroup;
    /**
     * scoreLabel displays correctCount and is positioned from cloudGreen. resultLabel displays
     * wrongStreak and is positioned from cloudRed. Both start with the text "0".
     */
    private j_2 scoreLabel, resultLabel, timerLabel;
    private PausableGroup keypadGroup, whiteboard;

    //Balloons
    private g_2 answerBox;
    private t_2 balloonOne;
    private t_2 balloonTwo;
    private j_2 oneButton, twoButton, operatorButton, equalsButton, questionLabel;
    private t_2 balloonThree;

    //Arrays
    private y1.b_2<w1.s_2> balloonGroup = new y1.b_2<>();
    /**
     * Filled from catNames in show(), so it holds four sprites. playWrongAnimation picks one of
     * them at random for each wrong pick and reuses it on later picks.
     */
    private y1.b_2<g_2> failSprites = new y1.b_2<>();
    private y1.b_2<g_2> extraSprites = new y1.b_2<>();
    private y1.b_2<j_2> buttonGroup = new y1.b_2<>();
    private y1.b_2<w1.h_2> menuGroup = new y1.b_2<>();
    private y1.b_2<j_2> keypad = new y1.b_2<>();
    /**
     * The three answer balloons, added in show() in the order balloonOne, balloonTwo,
     * balloonThree. generateQuestion writes labels into it by index, and resetBalloons and
     * playCorrectAnimation loop over it.
     */
    private y1.b_2<t_2> balloons = new y1.b_2<>();
    /**
     * Filled from congratsNames in show(). On a correct answer only the element returned by
     * first() after congratsSprites.Q() is shown.
     */
    private y1.b_2<g_2> congratsSprites = new y1.b_2<>();
    private d1.c_2 scoreFont;
    private d1.c_2 balloonFont;
    private d1.c_2 digitFont;
    /**
     * The release loop in dispose() walks this array. Only scoreFont is ever added to it.
     */
    private y1.b_2<d1.c_2> fonts = new y1.b_2<>();

    private FreezableGroup congratsGroup;
    private FreezableGroup failGroup;
    /**
     * Flipped only by the DARKMODE sideboard option. refreshBackground and the whiteboard
     * background lookup in show() read it.
     */
    public boolean darkMode = false;

    /**
     * Flipped by each celebrationToggle tap. When it is false, playCorrectAnimation skips the yay
     * sound, but the rest of the celebration still runs.
     */
    private boolean celebrationSoundOn = true;
    /**
     * refreshBackground picks one of these names at random for each background tile.
     */
    public String[] patternNames = {"patternTrees", "patternAnimals", "patternZoo", "patternMixed", "patternFish"};
    public String[] catNames = {"catMock","catShrug","catLaughingPointing","catAnnoyed"};
    public String[] congratsNames = {"congratsCat","congratsCatFrontSign","catFlies"};
    
    public String plusSign = "+";
    /**
     * In light mode, index 0 tints boxBackground, index 1 tints gradientBackground and index 2
     * tints the pattern tiles.
     */
    c1.b_2[] pastelColors = {c1.b_2.n("9dddfb"), c1.b_2.n("00acff"), c1.b_2.n("dbf0fb")};
    private u1.e_2 stage;
    private MathSideboard sideboard;
    /**
     * Starts false and is set true only by dispose(); nothing clears it afterward.
     */
    private boolean paused = false;
    private float screenHeight, screenWidth;
    private y0.b_2 sfxPlayer;
    /**
     * show() sets it from getSoundFlag(): the string "0" (compared case-insensitively) gives false
     * and any other string gives true. In the shown code it only decides whether timerLabel is
     * attached and refreshed.
     */
    private boolean soundEnabled = false;
    private g_2 flashOverlay;
    /**
     * Holds game.getPurchaseManager() and is attached to stageRoot in show(). onReturn calls
     * show2(0) on it for codeOpenEleventh.
     */
    private StoreScreen musicHandle;
    /**
     * Re-themes the fixed elements and rebuilds the tiled background. The isDark branch chooses
     * the colours for the fixed elements, but the board background and the tile tint read the
     * field darkMode. Every shown caller passes darkMode itself, so the two always agree.
     */
    public void refreshBackground(boolean isDark) {
        if(isDark) {
            boxBackground.i0(c1.b_2.h);
            gradientBackground.i0(c1.b_2.i);
            answerBox.i0(c1.b_2.h);
            sunburst.i0(GameScreen.randomizer.toColor("232323", 1f));
            flashOverlay.i0(c1.b_2.i);
        } else {
            boxBackground.i0(pastelColors[0]);
            gradientBackground.i0(pastelColors[1]);
            answerBox.i0(c1.b_2.n("119639"));
            sunburst.i0(GameScreen.randomizer.toColor("ffbaad", 1f));
            flashOverlay.i0(GameScreen.randomizer.toColor("ffdfd9", 1f));
        }
        System.out.println("changeBackgroundPattern, darkmode: "+darkMode);
        whiteboard.H1(cleanup.getBoardBackground(darkMode));
        //Trigger the background repeater
        effectLayer.p();
        effectLayer.w0(screenWidth, screenHeight);
        // The outer loop runs rowCount × columnCount times and the inner loop columnCount times,
        // with i used as the row index. On a 1280×720 stage, columnCount 3 and rowCount 2 give 6 ×
        // 3 = 18 tiles: rows 0 to 5 are offset by multiples of the tile's B() and columns 0 to 2
        // by multiples of its L().
        for (int i = 0; i < (rowCount * columnCount); i++) {
            for (int j = 0; j < columnCount; j++) {

                // A new tile is created on every call. randomInRange receives 0 and length − 1,
                // which are index bounds into patternNames.
                g_2 repeat = new g_2(game.getSkin().B(patternNames[GameScreen.randomizer.randomInRange(0,patternNames.length-1)]));
                repeat.i0(darkMode ? c1.b_2.n("515151") : pastelColors[2]);
                repeat.r0(repeat.L() * j, repeat.B() * i);
                effectLayer.I0(repeat);
            }
        }
        effectLayer.I0(gradientBackground);

    }
    private void onTileChoice(int choiceTile) {
    }
    /**
     * Called from each balloon's tap listener after its press tween. Integer.parseInt expects the
     * balloon text to be a plain integer, which holds because generateQuestion writes every label
     * with String.valueOf.
     */
    public void onBalloonPicked(t_2 balloon) {
        if(correctAnswer == Integer.parseInt(balloon.Y1().toString())) {

            questionLabel.U0(balloon.Y1().toString());
            playCorrectAnimation();

            // canAnswer is still true only if no wrong pick has been made on this question. A
            // correct pick after a wrong one therefore plays the celebration but leaves
            // correctCount unchanged.
            if(canAnswer) {
                correctCount++;

                scoreLabel.U0(String.valueOf(correctCount));
                scoreLabel.K0();
                // The position is recomputed from the label's L() after the new text is set, using
                // the same formula as in show().
                scoreLabel.r0(cloudGreen.M()+cloudGreen.L()/2f-scoreLabel.L()/2f,cloudGreen.O()+cloudGreen.B()*0.12f);
            }
        } else {
            // The wrong branch starts the fail sprite and a balloon action. It then runs
            // emitParticles on stage with power 2.6 and 0.3 seconds, which gives 15 random steps,
            // and restarts the confetti emitter at answerBox. Last, a timed list runs on stage,
            // and its final runnable does the bookkeeping.
            playWrongAnimation(balloon);
            balloon.l(v1.a_2.l());
            emitParticles(stage,2.6f,0.3f);
            // The confetti colour follows darkMode.
            confettiEmitter.i0(darkMode ? c1.b_2.e : c1.b_2.I);
            confettiEmitter.getEffect().V(answerBox.M()+answerBox.L()/2f, answerBox.O() + 30);
            confettiEmitter.getEffect().W();
            stage.l(v1.a_2.I(v1.a_2.D(0.95f,0.95f,0.2f, r1.g_2.i),v1.a_2.f(0.1f),v1.a_2.G(v1.a_2.f(0.1f),v1.a_2.D(1.0f,1.0f,0.2f, r1.g_2.o)),v1.a_2.A(new Runnable() {
                @Override
                public void run() {
                    // Only the first wrong pick of a question raises wrongStreak, because this
                    // runnable sets canAnswer false right after. Two wrong picks on one question
                    // add 1, not 2. wrongStreak is never reset in the shown code, so it counts
                    // such questions since show().
                    if(canAnswer) {
                        wrongStreak++;
                        resultLabel.U0(String.valueOf(wrongStreak));
                        resultLabel.K0();
                        resultLabel.r0(cloudRed.M()+cloudRed.L()/2f-resultLabel.L()/2f,cloudRed.O()+cloudRed.B()*0.12f);
                    }
                    canAnswer = false;

                    // Setting inputLocked true here re-opens taps, so the player can try another
                    // balloon on the same question. The balloon listeners set it false again on
                    // the next accepted tap.
                    inputLocked = true;
                }
            })));
            System.out.println("wrong");
        }
        System.out.println(balloons.size+" << arrayOptions.size");
    }

    //Difficulty
    int minLevel = 1;
    /**
     * generateQuestion overwrites the operands, correctAnswer, answerLow and answerHigh on every
     * round before any balloon is labelled.
     */
    int firstOperand = 1;
    int secondOperand = 2;
    int correctAnswer = 3;
    int answerLow = 1;
    int answerHigh = 2;
    /**
     * Incremented once per generateQuestion call and never reset in the shown code. It alone
     * decides the difficulty level.
     */
    int questionCount = 0;
    int streakCount = 0;
    int correctCount = 0;
    int wrongStreak = 0;
    /**
     * generateQuestion resets it to true and the wrong-answer runnable sets it false. It decides
     * whether a pick still changes correctCount or wrongStreak.
     */
    boolean canAnswer = true;
    /**
     * Runs from startRound's first delayed step. Calls 1 to 9 keep minLevel at its start value of
     * 1, calls 10 to 20 use level 2 and calls from 21 on use level 3. For example, the 10th call
     * draws operands with bounds 1 and 10. Because questionCount only grows, minLevel never moves
     * down.
     */
    public void generateQuestion() {
        questionCount++;
        canAnswer = true;
        if(questionCount >= 10 && questionCount <= 20) {
            minLevel = 2;
        } else if(questionCount > 20) {
            minLevel = 3;
        }
        // startRound blanked questionLabel, and the answer written by onBalloonPicked is gone;
        // this puts the "?" back once the new operands are chosen.
        questionLabel.U0("?");
        if(minLevel == 1) {
            firstOperand = GameScreen.randomizer.randomBetween(1,5);
            secondOperand = GameScreen.randomizer.randomBetween(1,5);
            correctAnswer = firstOperand+secondOperand;
            // Each level uses one upper bound for both distractors: 10, 20 or 50. correctAnswer is
            // passed as an excluded value to both randomExcluding calls, and answerLow is also
            // passed to the second call.
            answerLow = GameScreen.randomizer.randomExcluding(1,10,0,correctAnswer);
            answerHigh = GameScreen.randomizer.randomExcluding(1,10,answerLow,correctAnswer);
        } else if (minLevel == 2) {
            firstOperand = GameScreen.randomizer.randomBetween(1,10);
            secondOperand = GameScreen.randomizer.randomBetween(1,10);
            correctAnswer = firstOperand+secondOperand;
            answerLow = GameScreen.randomizer.randomExcluding(1,20,0,correctAnswer);
            answerHigh = GameScreen.randomizer.randomExcluding(1,20,answerLow,correctAnswer);
        } else {
            firstOperand = GameScreen.randomizer.randomBetween(10,25);
            secondOperand = GameScreen.randomizer.randomBetween(10,25);
            correctAnswer = firstOperand+secondOperand;
            answerLow = GameScreen.randomizer.randomExcluding(1,50,0,correctAnswer);
            answerHigh = GameScreen.randomizer.randomExcluding(1,50,answerLow,correctAnswer);
        }
        // In startRound's runnable, twoButton.q() is called right after this method returns; the
        // digit-cycling action that startRound adds also sits on twoButton.
        oneButton.V0(firstOperand);
        twoButton.V0(secondOperand);
        //Populate answers
        balloons.Q();
        balloons.get(0).a2(String.valueOf(correctAnswer));
        balloons.get(1).a2(String.valueOf(answerLow));
        balloons.get(2).a2(String.valueOf(answerHigh));
        balloons.Q();
    }
    /**
     * Plays popMath if that asset is loaded, then restarts each balloon's motion. Every balloon is
     * sent to its own M() and whiteboard.O() − 20, with a duration of randomInRange(2,6)/10f; a
     * draw of 4 gives 0.4. This is followed by a repeating pair of −10 and +10 steps of 2 each.
     */
    public void resetBalloons() {
        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/popMath" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.u(game.getSoundFolder() + "/popMath" + game.getSoundExtension(), y0.b_2.class).f();
        }
        //Drop in
        for(int i = 0; i < balloons.size; i++) {
            balloons.get(i).q();
            balloons.get(i).l(v1.a_2.L());
            balloons.get(i).t0(5.0f);
            balloons.get(i).n0(4);
            balloons.get(i).l(v1.a_2.G(v1.a_2.q(balloons.get(i).M(), whiteboard.O()-20,(float)(GameScreen.randomizer.randomInRange(2,6)/10f), r1.g_2.w),v1.a_2.k(v1.a_2.G(v1.a_2.w(-10,2f), v1.a_2.w(10,2f)))));
        }
    }
    /**
     * Queues the math skin pack and the four sound paths used by this screen, each only when h0
     * reports it absent, then calls s() once after all are queued. The sound paths are built from
     * getSoundFolder and getSoundExtension in the same way as where they are played and in
     * unloadAssets(), so all of these must stay in step.
     */
    public void preloadAssets() {
        if(!game.interstitialController.assetManager.h0("skin/math.pack",n_2.class))
            game.interstitialController.assetManager.i0("skin/math.pack",n_2.class);

        if(!game.interstitialController.assetManager.h0(game.getSoundFolder()+"/yay"+game.getSoundExtension(),y0.b_2.class))
            game.interstitialController.assetManager.i0(game.getSoundFolder()+"/yay"+game.getSoundExtension(),y0.b_2.class);
        if(!game.interstitialController.assetManager.h0(game.getSoundFolder()+"/shuffle"+game.getSoundExtension(),y0.b_2.class))
            game.interstitialController.assetManager.i0(game.getSoundFolder()+"/shuffle"+game.getSoundExtension(),y0.b_2.class);
        if(!game.interstitialController.assetManager.h0(game.getSoundFolder()+"/popMath"+game.getSoundExtension(),y0.b_2.class))
            game.interstitialController.assetManager.i0(game.getSoundFolder()+"/popMath"+game.getSoundExtension(),y0.b_2.class);
        if(!game.interstitialController.assetManager.h0(game.getSoundFolder()+"/failed"+game.getSoundExtension(),y0.b_2.class))
            game.interstitialController.assetManager.i0(game.getSoundFolder()+"/failed"+game.getSoundExtension(),y0.b_2.class);
        game.interstitialController.assetManager.s();
    }
    /**
     * Builds one action sequence of seconds / 0.02 short steps, each lasting 0.02, with x and y
     * offsets of (i_2.j() − 0.5) × power × 2. The sequence ends with a zero-offset step and is
     * attached to particleGroup. The wrong-answer call gives 0.3 / 0.02 = 15 random steps plus the
     * final one; a seconds value below 0.02 gives no random steps at all.
     */
    public void emitParticles(u1.e_2 particleGroup, float power, float seconds){
        int particleCount = (int)(seconds/0.02f);
        v1.o_2 emitter = v1.a_2.E();
        for(int i = 0; i < particleCount; i++) {
            emitter.h(v1.a_2.p((i_2.j()-0.5f)*power*2, (i_2.j()-0.5f)*power*2, 0.02f));
        }
        emitter.h(v1.a_2.p(0,0, 0.02f));
        particleGroup.l(emitter);
    }
    /**
     * Shows one randomly chosen fail sprite over the picked balloon and plays the failed sound if
     * it is loaded. failGroup.N0() runs before the sprite is added. The sprite's u0, position and
     * n0 are set again on every use because the same four sprites are reused for every wrong pick.
     */
    public void playWrongAnimation(u1.b_2 balloon) {
        failGroup.N0();
        // The bounds 0 and size − 1 are indices into failSprites.
        g_2 sprite = failSprites.get(GameScreen.randomizer.randomInRange(0,failSprites.size-1));
        sprite.u0(0f);
        sprite.r0(balloon.M() + balloon.L() / 2f - sprite.L() / 2f, balloon.O() + balloon.B() / 2f - sprite.B() / 2f);
        sprite.n0(1);
        failGroup.I0(sprite);
        // By their arguments, the timed steps in this list take 0.4 + 1.5 + 0.2 = 2.1.
        sprite.l(v1.a_2.H(v1.a_2.D(0.6f,0.6f,0.4f, r1.g_2.w),v1.a_2.f(1.5f),v1.a_2.D(0.0f,0.0f,0.2f, r1.g_2.F)));
        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/failed" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.u(game.getSoundFolder() + "/failed" + game.getSoundExtension(), y0.b_2.class).f();
        }
    }
    /**
     * Rebuilds congratsGroup from flashOverlay, sunburst, celebrationToggle and the first congrats
     * sprite, then runs one chained list on that sprite. Its timed steps add up to 0.6 + 0.3 + 1.5
     * + 0.3 + 0.2 = 2.9. During that time inputLocked stays false, so balloon and next-button taps
     * are ignored until startRound's delayed step re-opens them.
     */
    public void playCorrectAnimation() {
        congratsGroup.p();
        stage.q();
        congratsSprites.Q();
        congratsGroup.I0(flashOverlay);
        congratsGroup.I0(sunburst);
        congratsGroup.I0(celebrationToggle);
        congratsGroup.I0(congratsSprites.first());
        congratsSprites.first().l(v1.a_2.K(v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                stage.l(v1.a_2.D(0.95f,0.95f,0.4f, r1.g_2.i));
            }
        }),v1.a_2.f(0.6f),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        flashOverlay.u0(1f);
                        celebrationToggle.u0(1f);
                        sunburst.u0(0.9f);
                        // The yay sound needs both celebrationSoundOn and a loaded asset. The
                        // visual steps run either way.
                        if(celebrationSoundOn) {
                            if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/yay" + game.getSoundExtension(), y0.b_2.class)) {
                                game.interstitialController.assetManager.u(game.getSoundFolder() + "/yay" + game.getSoundExtension(), y0.b_2.class).f();
                            }
                        }
                    }
                }),
                v1.a_2.D(1.0f,1.0f,0.3f, r1.g_2.t),
                v1.a_2.f(1.5f),
                v1.a_2.D(0.0f,0.0f,0.3f, r1.g_2.n),
                v1.a_2.f(0.2f),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        // The values set to 1 and 0.9 earlier in the chain go back to 0, so the
                        // next correct answer starts from the same state.
                        sunburst.q();
                        congratsGroup.p();
                        flashOverlay.u0(0f);
                        celebrationToggle.u0(0f);
                        sunburst.u0(0f);
                        // startRound begins the next question while stage runs its own short list
                        // of steps below.
                        startRound();
                        stage.l(v1.a_2.I(v1.a_2.f(0.1f),v1.a_2.D(1.05f,1.05f,0.2f, r1.g_2.o),v1.a_2.f(0.95f),v1.a_2.D(1.0f,1.0f,0.2f, r1.g_2.o)));
                        // Each balloon's C0 is set to minus its B() minus a random value between
                        // 10 and 200. For example, B() of 150 and a draw of 40 give −190, so the
                        // three balloons start from different values before resetBalloons moves
                        // them.
                        for(int i = 0; i < balloons.size; i++) {
                            balloons.get(i).C0(-balloons.get(i).B() - (float)GameScreen.randomizer.randomInRange(10,200));
                        }
                    }
                })
        ));

        sunburst.l(v1.a_2.k(v1.a_2.w(-2,0.3f)));
    }
    /**
     * After delay, sideboard is sent to x = whiteboard.M() + whiteboard.L() + 50, y = 0, over 0.5.
     * show() calls it with 2 and the menu button calls it with 0.
     */
    public void showSideboard(float delay) {
        System.out.println("sideboard x: "+sideboard.L());
        sideboard.l(v1.a_2.H(v1.a_2.f(delay), v1.a_2.q(whiteboard.M()+whiteboard.L()+50,0,0.5f, r1.g_2.F),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                    }
                })));
    }
    /**
     * Created in show(). It supplies the board background, the button styles and the atlas for the
     * balloons and cat sprites, and dispose() releases it.
     */
    private AtlasRegions cleanup;

    //Animations and initial transitions
    private void playEntranceTween() {
        // Runs only while the launch count parsed from adsController is 3 or less. A non-numeric
        // count makes Integer.parseInt throw NumberFormatException.
        if(Integer.parseInt(game.adsController.getLaunchCount())>3)return;
        // Two lists run on restartButton. One applies offsets of nextButton.B() + 1 and then −5.
        // The other reaches playIntroTween after steps of 1.5 + 0.5 + 14 = 16.
        restartButton.l(v1.a_2.s(
                v1.a_2.I(v1.a_2.f(1.5f),v1.a_2.n(0,nextButton.B()+1,0.5f, r1.g_2.C),v1.a_2.f(0.25f),v1.a_2.n(0,-5,0.25f, r1.g_2.t)),
                v1.a_2.J(v1.a_2.f(1.5f), v1.a_2.B(0.7f,0.7f),v1.a_2.D(1.0f,1.0f,0.5f, r1.g_2.C),v1.a_2.f(14f),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                playIntroTween();
                            }
                        }))));
    }
    /**
     * The offsets passed here sum to −nextButton.B(). Added to the entrance's B() − 4, the net
     * offset is −4.
     */
    private void playIntroTween() {
        // Skipped once dispose() has set paused, so the delayed tween does not act on a disposed
        // stage.
        if(paused)return;
        restartButton.l(v1.a_2.s(v1.a_2.H(v1.a_2.n(0,4,0.1f, r1.g_2.C),v1.a_2.f(0.3f),v1.a_2.n(0,-nextButton.B()-4.0f,0.3f, r1.g_2.t)),
                v1.a_2.H(v1.a_2.f(0.4f),v1.a_2.D(0.7f,0.7f,0.3f, r1.g_2.t),v1.a_2.B(0f,0f))));
    }

    @Override
    public void onDrag(u1.b_2 actor) {
    }

    /**
     * Matches actor.C() against each SideboardAction label, ignoring case, in three separate
     * checks. The DARKMODE branch flips darkMode, tells the sideboard and calls refreshBackground,
     * which recreates every background tile.
     */
    @Override
    public void onSelect(u1.b_2 actor) {
        System.out.println("command: "+actor.C()+" || darkmode: "+darkMode);
        if(actor.C().equalsIgnoreCase(MathSideboard.SideboardAction.DARKMODE.getLabel())) {
            darkMode = !darkMode;
            sideboard.setDarkMode(darkMode);
            refreshBackground(darkMode);
        }
        if(actor.C().equalsIgnoreCase(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel()))
            sideboard.toggleBalls();
        if(actor.C().equalsIgnoreCase(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel()))
            sideboard.layoutBalls();
    }

    @Override
    public void onClose(u1.b_2 actor) {
        // When the sideboard closes, hintButton gets an offset of 20 and then −20, so it ends
        // where it started.
        hintButton.l(v1.a_2.I(
                v1.a_2.f(0.1f),
                v1.a_2.n(20, 0, 0.15f, r1.g_2.o),
                v1.a_2.f(0.2f),
                v1.a_2.n(-20,0,0.35f, r1.g_2.R)));
    }
    /**
     * Chosen from the music prefs for the current game mode: if music is enabled, navigator plays
     * it; otherwise navigator.showBannerAd() is called instead. Runs at the end of show() and on
     * codeOpenFifteenth.
     */
    private void applyMusicSetting() {
        if (gameContext.getMusicPrefs().isEnabledFor(game.getGameMode())) {
            navigator.playMusic();
        } else {
            navigator.showBannerAd();
        }
    }
    
    /**
     * Closes input at once, blanks questionLabel, and schedules two steps on whiteboard: after 1.2
     * a new question, then after another 0.3 the balloon drop. The shuffle sound and the action on
     * twoButton start immediately; that action writes random digits with bounds 1 and 9 into both
     * operands every 0.07 until the question is generated.
     */
    public void startRound()
    {
        inputLocked  = false;
        questionLabel.U0("");
        whiteboard.l(v1.a_2.I(v1.a_2.f(1.2f),v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                generateQuestion();
                twoButton.q();
            }
        }),v1.a_2.f(0.3f),v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                resetBalloons();
                // Only from here on are balloon and next-button taps accepted for the new
                // question.
                inputLocked = true;
            }
        })));
        if (game.interstitialController.assetManager.h0(game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), y0.b_2.class)) {
            game.interstitialController.assetManager.u(game.getSoundFolder() + "/shuffle" + game.getSoundExtension(), y0.b_2.class).f();
        }
        twoButton.l(v1.a_2.k(v1.a_2.G(v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                oneButton.V0(GameScreen.randomizer.nextRandomInt(1,9));
                twoButton.V0(GameScreen.randomizer.nextRandomInt(1,9));
            }
        }), v1.a_2.f(0.07f))));
    }
    private int wrongCount = 0;
    /**
     * Cleared by codeOpenSixth in onReturn and set again after a 30-unit wait on shakeGroup for
     * codeOpenSeventh.
     */
    private boolean inputReady = true;
    private l_2 keyHandler;
    private m_2 inputProcessor;
    private h_2 stageRoot;
    private GameScreen game;
    private Navigator navigator;
    /**
     * Only stores the collaborators and starts the music. The other methods dereference fields
     * that show() creates, so show() must run before any of them.
     */
    public MathPlayScreen(GameScreen game, Navigator navi, PlatformServices gameContext) {
        this.game = game;
        this.gameContext = gameContext;
        this.navigator = navi;
        navi.playMusic();
    }
    /**
     * Starts true, but the startRound() call at the end of show() sets it false until startRound's
     * second delayed step. codeOpenSecond in onReturn also sets it true.
     */
    private boolean inputLocked = true;
    @Override
    public void show() {
        wrongCount= Integer.parseInt(game.adsController.getWrongCount());
        preloadAssets();

        if(game.adsController.getSoundFlag().equalsIgnoreCase("0")) {
            soundEnabled = false;
        } else {
            soundEnabled = true;
        }
        wrongCount= Integer.parseInt(game.adsController.getWrongCount());

        // cleanup must exist before the board background, atlas and button styles are requested
        // below.
        cleanup = new AtlasRegions(game);
        stageRoot = new h_2(new b2.b_2(game.getScreenWidth(),game.getScreenHeightPx()));
        game.interstitialController.assetManager.s();

        //Create sideboard
        screenWidth = stageRoot.t0();
        // screenWidth and screenHeight come from stageRoot and size nearly every element that
        // follows; the sideboard is built with screenWidth − 80.
        screenHeight = stageRoot.p0();
        sideboard = new MathSideboard(game, (int)screenWidth - 80,this);
        sideboard.B0(screenWidth - 20);
        sideboard.reset();
        // DARKMODE is added with true and the other two options with false. onSelect later matches
        // taps against these same labels.
        sideboard.addOption(MathSideboard.SideboardAction.DARKMODE.getLabel(), true);
        sideboard.addOption(MathSideboard.SideboardAction.CHANGE_OBJECT.getLabel(), false);
        sideboard.addOption(MathSideboard.SideboardAction.RESET_OBJECT_POSITION.getLabel(), false);
        background = new g_2(cleanup.getBackground());
        background.i0(new c1.b_2(0,0,0,0));
        background.w0(0,0);
        boxBackground = new g_2(game.getSkin().B("boxWhite"));
        boxBackground.i0(c1.b_2.n("d4f1ff"));
        boxBackground.w0(stageRoot.t0(), stageRoot.p0());
        boxBackground.r0(0,0);


        //The landscape
        landBackground = new g_2(game.getSkin().z("landMultiPurpose"));
        landBackground.i0(c1.b_2.n("89d9fe"));
        landBackground.w0(stageRoot.t0(), 64);
        landBackground.r0(0,0);
        g_2 boat = new g_2(game.getSkin().B("boat"));
        boat.r0(0,landBackground.O()+landBackground.B()-10);
        boat.l(v1.a_2.k(v1.a_2.G(v1.a_2.p(screenWidth+100,boat.O(),200.0f),v1.a_2.o(-500, boat.O()))));

        //A palm tree and a tent
        g_2 palm =  new g_2(game.getSkin().B("islandPalmTree"));
        palm.r0(screenWidth-palm.L()-40 - game.getHorizontalInset(), 30);
        g_2 tent = new g_2(game.getSkin().B("tent"));
        tent.r0(palm.M()-tent.L()-20,palm.O()+10);
        scoreFont = GameScreen.randomizer.generatePlainFont(20, AppHelper.PRIMARY_FONT,1f, c1.b_2.i);
        fonts.e(scoreFont);
        j_2.a_2 numberStyle = new j_2.a_2();
        numberStyle.a = scoreFont;
        scoreLabel = new j_2("0",numberStyle);
        scoreLabel.i0(c1.b_2.e);
        cloudGreen = new g_2(game.getSkin().B("cloudScoreGreen"));
        cloudGreen.r0(20,screenHeight-cloudGreen.B()-20);
        cloudGreen.n0(1);

        resultLabel = new j_2("0",numberStyle);
        resultLabel.i0(c1.b_2.e);
        cloudRed = new g_2(game.getSkin().B("cloudScoreRed"));
        cloudRed.r0(20,cloudGreen.O()-cloudRed.B()-20);
        cloudRed.n0(1);
        scoreLabel.r0(cloudGreen.M()+cloudGreen.L()/2f-scoreLabel.L()/2f,cloudGreen.O()+cloudGreen.B()*0.12f);
        resultLabel.r0(cloudRed.M()+cloudRed.L()/2f-resultLabel.L()/2f,cloudRed.O()+cloudRed.B()*0.12f);

        stage = new u1.e_2();
        stage.w0(screenWidth,screenHeight);
        stage.n0(1);

        whiteboard = new PausableGroup();
        whiteboard.H1(cleanup.getBoardBackground(darkMode));
        // The size depends on isWideScreen: wide screens get 0.6 × width and height − 240, others
        // get 0.61 × width and height − 120. A 1280×720 screen that is not wide gives 780.8 × 600.
        whiteboard.w0(screenWidth*(game.isWideScreen() ? 0.6f : 0.61f), screenHeight - (game.isWideScreen() ? 240f : 120f));
        whiteboard.r0(screenWidth/2-whiteboard.L()/2,40);
        whiteboard.n0(1);
        // C0 runs after r0 and replaces the 40 given there with screenHeight/2 − whiteboard.B()/2,
        // which is 60 in the 1280×720 example.
        whiteboard.C0(screenHeight/2-whiteboard.B()/2);

        answerBox = new g_2(game.getSkin().B("boxWhite"));
        answerBox.i0(c1.b_2.n("119639"));
        answerBox.w0(whiteboard.L()-20, whiteboard.B()-20);
        answerBox.r0(whiteboard.M()+whiteboard.L()/2-answerBox.L()/2,whiteboard.O()+10);
        //Smaller digits on wide screens
        digitFont = GameScreen.randomizer.generateFont(screenWidth/screenHeight <= 1.8f ? 60 : 80, AppHelper.PRIMARY_FONT);
        effectLayer = new u1.e_2();

        gradientBackground = new g_2(game.getSkin().t("gradationBG"));
        gradientBackground.i0(c1.b_2.n("00acff"));
        gradientBackground.n0(1);
        gradientBackground.w0(screenWidth+40,screenHeight+40);
        gradientBackground.r0(stageRoot.t0() / 2 - gradientBackground.L() / 2, stageRoot.p0() / 2 - gradientBackground.B() / 2);
        // Each count divides by 480 and rounds up: a 1280×720 stage gives ceil(2.67) = 3 columns
        // and ceil(1.5) = 2 rows.
        columnCount = (int)Math.ceil(screenWidth / 480f);
        rowCount = (int)Math.ceil(screenHeight / 480f);

        particleEffect = new d1.g_2();
        // The effect file is loaded by path and wrapped by confettiEmitter at the whiteboard's M()
        // and O(). onBalloonPicked later moves and restarts it at answerBox on a wrong pick.
        particleEffect.l(u0.i_2.e.a("particleffects/learningcolors/whiteboardDirt.pe"), u0.i_2.e.a(""));
        confettiEmitter = new ParticleActor(particleEffect,(int)whiteboard.M(),(int)whiteboard.O());
        confettiEmitter.n0(1);
        flashOverlay = new g_2(game.getSkin().B("boxWhite"));
        flashOverlay.i0(GameScreen.randomizer.toColor("ffdfd9", 1f));
        flashOverlay.w0(screenWidth+40,screenHeight+40);
        flashOverlay.r0(screenWidth/2-flashOverlay.L()/2,screenHeight/2-flashOverlay.B()/2);
        sunburst = new g_2(game.getSkin().B("sunburstGradationIn"));
        sunburst.r0(screenWidth/2-sunburst.L()/2,screenHeight/2-sunburst.B()/2);
        sunburst.n0(1);


        sunburst.i0(GameScreen.randomizer.toColor("ffbaad", 1f));
        //Pre-generate the celebration and fail sprites
        for(int i = 0; i < congratsNames.length; i++) {
            // One sprite is created per congratsNames entry, three in all, each given u0(0f) and
            // placed with the same formula built from screenWidth and screenHeight.
            congratsSprites.e(new g_2(cleanup.getAtlas().B(congratsNames[i])));
            congratsSprites.peek().r0(screenWidth/2-congratsSprites.peek().L()/2,screenHeight/2-congratsSprites.peek().B()/2);
            congratsSprites.peek().n0(1);
            congratsSprites.peek().u0(0f);
        }
        congratsGroup = new FreezableGroup();

        for(int i = 0; i < catNames.length ; i++) {
            failSprites.e(new g_2(cleanup.getAtlas().B(catNames[i])));
            failSprites.peek().r0(screenWidth/2-congratsSprites.peek().L()/2,screenHeight/2-failSprites.peek().B()/2);
            failSprites.peek().n0(1);
            failSprites.peek().u0(0f);
        }
        failGroup = new FreezableGroup();

        // Must run after whiteboard, answerBox, sunburst, flashOverlay, effectLayer,
        // gradientBackground and the grid counts exist, because refreshBackground touches all of
        // them.
        refreshBackground(darkMode);

        //ODJEKTI FIGURE
        j_2.a_2 numberSkin = new j_2.a_2();
        numberSkin.a = digitFont;
        numberSkin.b = c1.b_2.e;
        // oneButton and twoButton hold the operands and questionLabel the answer slot. keypadGroup
        // receives them in the order one, operator, two, equals, question, which differs from the
        // order they are pushed into keypad.
        oneButton = new j_2("1",numberSkin);
        twoButton = new j_2("2",numberSkin);
        operatorButton = new j_2(plusSign,numberSkin);
        equalsButton = new j_2("=",numberSkin);
        questionLabel = new j_2("?",numberSkin);
        keypad.e(oneButton);
        keypad.e(twoButton);
        keypad.e(operatorButton);
        keypad.e(equalsButton);
        keypad.e(questionLabel);
        keypadGroup = new PausableGroup();
        keypadGroup.w0(answerBox.L(),answerBox.B());
        keypadGroup.r0(whiteboard.M()+whiteboard.L()/2-answerBox.L()/2,whiteboard.O()+whiteboard.B()/2-keypadGroup.B()/2);

        keypadGroup.i1(oneButton).p(6);
        keypadGroup.i1(operatorButton).p(6);
        keypadGroup.i1(twoButton).p(6);
        keypadGroup.i1(equalsButton).p(6);
        keypadGroup.i1(questionLabel).p(6);

        stage.n0(1);
        stage.I0(confettiEmitter);
        stage.I0(answerBox);
        stage.I0(whiteboard);

        stage.I0(keypadGroup);

        stage.w0(screenWidth,screenHeight);
        stage.r0(screenWidth/2-stage.L()/2,screenHeight/2-stage.B()/2);
        System.out.println("sdds: "+stage.L());

        balloonFont = GameScreen.randomizer.generateFont(40, AppHelper.SECONDARY_FONT);
        t_2.a_2 pinkSkin = new t_2.a_2();
        pinkSkin.p = balloonFont;
        pinkSkin.a = cleanup.getAtlas().t("balloonPink");
        balloonOne = new t_2("1", pinkSkin);
        balloonOne.d0(5.0f);
        balloonOne.c1(true);
        // All three balloon listeners share the same gate: they return on N1() or on a false
        // inputLocked, then set inputLocked false. balloonOne adds a 0.4 wait before
        // onBalloonPicked, which the other two balloons do not have.
        balloonOne.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if(balloonOne.N1())return;
                // This early return is what stops double picks: a second tap while the first is
                // still animating finds inputLocked false.
                if(!inputLocked) return;
                inputLocked = false;
                if(sfxPlayer != null) {
                    sfxPlayer.f();
                }
                balloonOne.n0(1);
                balloonOne.l(v1.a_2.I(v1.a_2.B(0.95f,0.95f),v1.a_2.D(1.0f,1.0f,0.4f, r1.g_2.R),
                        v1.a_2.f(0.4f),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                onBalloonPicked(balloonOne);
                            }
                        })
                ));
            }
        });
        t_2.a_2 blueSkin = new t_2.a_2();
        blueSkin.p = balloonFont;
        blueSkin.a = cleanup.getAtlas().t("balloonBlue");
        balloonTwo = new t_2("2",blueSkin);
        balloonTwo.d0(5.0f);
        balloonTwo.c1(true);
        balloonTwo.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if(balloonTwo.N1())return;
                if(!inputLocked) return;
                inputLocked = false;
                if(sfxPlayer != null) {
                    sfxPlayer.f();
                }
                balloonTwo.n0(1);
                balloonTwo.l(v1.a_2.H(v1.a_2.B(0.95f,0.95f),v1.a_2.D(1.0f,1.0f,0.4f, r1.g_2.R),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                onBalloonPicked(balloonTwo);
                            }
                        })
                ));
            }
        });
        t_2.a_2 yellowSkin = new t_2.a_2();
        yellowSkin.p = balloonFont;
        yellowSkin.a = cleanup.getAtlas().t("balloonYellow");
        balloonThree = new t_2("3",yellowSkin);
        balloonThree.c1(true);
        balloonThree.n0(4);
        balloonThree.d0(5.0f);
        balloonThree.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                if(balloonThree.N1())return;
                if(!inputLocked) return;
                inputLocked = false;

                if(sfxPlayer != null) {
                    sfxPlayer.f();
                }
                balloonThree.n0(1);
                balloonThree.l(v1.a_2.H(v1.a_2.B(0.95f,0.95f),v1.a_2.D(1.0f,1.0f,0.4f, r1.g_2.R),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                onBalloonPicked(balloonThree);
                            }
                        })
                ));
            }
        });


        // balloonTwo is placed at the whiteboard's horizontal middle and the other two 20 to
        // either side of it, all at y = −B(), before the first drop.
        balloonTwo.r0(whiteboard.M()+whiteboard.L()/2-balloonTwo.L()/2,-balloonTwo.B());
        balloonOne.r0(balloonTwo.M()-balloonOne.L()-20,-balloonOne.B());
        balloonThree.r0(balloonTwo.M()+balloonTwo.L()+20,-balloonThree.B());
        // This adding order fixes indices 0, 1 and 2, which generateQuestion uses around its Q()
        // calls.
        balloons.e(balloonOne);
        balloons.e(balloonTwo);
        balloons.e(balloonThree);
        crescent = new g_2(game.getSkin().B("crescent"));
        crescent.r0(40,screenHeight-crescent.B()-40);

        // Every listener checks sfxPlayer for null before calling f(), so a missing tap sound only
        // silences the taps.
        sfxPlayer = game.interstitialController.assetManager.u(AssetKeys.TAP_SOUND, y0.b_2.class);

        nextButton = new w1.h_2(cleanup.getNextButtonStyle());
        nextButton.n0(1);
        nextButton.c1(true);
        // Uses the same inputLocked gate as the balloons but returns super.i(...) in every branch.
        // An accepted tap sets inputLocked false and, after the press tween, calls advanceScene(),
        // so input stays closed while the screen changes.
        nextButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                if(nextButton.N1())return super.i(event,x,y,pointer, button);
                if(!inputLocked) return super.i(event,x,y,pointer, button);
                inputLocked = false;
                if(sfxPlayer != null) {
                    sfxPlayer.f();
                }
                nextButton.l(v1.a_2.H(v1.a_2.B(0.85f,0.85f),v1.a_2.D(1.0f,1.0f,0.7f, r1.g_2.R),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                advanceScene();
                            }
                        })
                ));
                return super.i(event,x,y,pointer, button);
            }
        });
        nextButton.r0(20,20);
        nextButton.S1(false);
        celebrationToggle = new w1.h_2(cleanup.getToggleButtonStyle());
        celebrationToggle.n0(1);
        celebrationToggle.c1(true);
        celebrationToggle.n(new x1.d_2() {
            @Override
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);
                // celebrationToggle only becomes visible through u0(1f) during the celebration, so
                // this flip normally happens in that window.
                celebrationSoundOn = (celebrationSoundOn) ? (false) : (true);
            }
        });
        celebrationToggle.r0(screenWidth-celebrationToggle.L()-20,20);
        celebrationToggle.u0(0);

        restartButton = new w1.h_2(cleanup.getRestartButtonStyle());
        restartButton.r0(nextButton.M()+nextButton.L()/2 - restartButton.L()/2,nextButton.O()+nextButton.B()/2-restartButton.B()/2);
        restartButton.u0(0f);
        restartButton.c1(true);
        restartButton.n0(1);
        // Q1 gets true only when getWrongCount() is exactly "0", ignoring case; any other string,
        // including a non-numeric one, gives false.
        if(game.adsController.getWrongCount().equalsIgnoreCase("0"))
            restartButton.Q1(true);
        else
            restartButton.Q1(false);
        restartButton.S1(true);
        hintButton = new w1.h_2(cleanup.getMenuButtonStyle());
        hintButton.n0(1);
        hintButton.c1(true);
        hintButton.n(new x1.d_2() {
            @Override
            public boolean i(u1.f_2 event, float x, float y, int pointer, int button) {
                // Unlike the balloons and the next button, this listener ignores inputLocked, so
                // the sideboard can be opened during a round or a celebration.
                if(sfxPlayer != null) {
                    sfxPlayer.f();
                }
                onTileChoice(0);
                showSideboard(0);
                return super.i(event,x,y,pointer,button);
            }
        });
        hintButton.r0(screenWidth - hintButton.L()-20,20);
        // Both branches return false, so keyHandler never reports a key as handled.
        keyHandler = new l_2() {
            @Override
            public boolean B(int keycode) {
                if(nextButton.N1())return false;
                return false;
            }
        };
        inputProcessor = new m_2();
        shakeGroup = new u1.e_2();


        topLayer = new u1.e_2();
        topLayer.r0(0,0);
        // Children are passed to stageRoot in this sequence: the background layers, the play
        // stage, the balloons, the buttons and score clouds, the sideboard, congratsGroup, the
        // game's shared layers, then topLayer and musicHandle.
        stageRoot.Y(boxBackground);
        stageRoot.Y(effectLayer);
        stageRoot.Y(stage);
        stageRoot.Y(balloonOne);
        stageRoot.Y(balloonTwo);
        stageRoot.Y(balloonThree);

        stageRoot.Y(failGroup);
        stageRoot.Y(restartButton);
        stageRoot.Y(shakeGroup);
        stageRoot.Y(nextButton);
        stageRoot.Y(hintButton);
        stageRoot.Y(cloudGreen);
        stageRoot.Y(scoreLabel);
        stageRoot.Y(cloudRed);
        stageRoot.Y(resultLabel);
        stageRoot.Y(sideboard);
        stageRoot.Y(congratsGroup);
        stageRoot.Y(game.getOverlayLayer());
        stageRoot.Y(game.getNavigationLayer());
        game.getNavigationLayer().reset();
        stageRoot.Y(topLayer);

        topLayer.I0(game.getGameLayer());
        musicHandle = game.getPurchaseManager();
        stageRoot.Y(musicHandle);

        // timerLabel is the game's main stage label. It is attached here, and written in update(),
        // only when soundEnabled is true.
        timerLabel = game.getMainStage();
        if(soundEnabled) {
            stageRoot.Y(timerLabel);
        }

        gameContext.getMusicPrefs().isEnabledFor(game.getGameMode());

        u0.i_2.d.g(null);
        inputProcessor.b(stageRoot);
        inputProcessor.b(keyHandler);
        u0.i_2.d.g(inputProcessor);
        u0.i_2.d.h(4, true);
        // levelTitle is the prefix that update() joins with buildHeapReport().
        levelTitle = game.buildMemoryInfo();
        // The list on stageRoot logs the "TableAddition" screen after steps of 1 + 1.8 + 4 = 6.8.
        stageRoot.X(v1.a_2.J(v1.a_2.i(0f),
                v1.a_2.f(1),
                v1.a_2.h(1.8f, r1.g_2.a),
                v1.a_2.f(4),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        navigator.logScreen("TableAddition");
                    }
                })));

        // These four calls close show(): the music choice, the entrance tween limited to early
        // launches, the sideboard slide after 2, and startRound(). startRound() is the only path
        // to the first question; show() itself never generates one.
        applyMusicSetting();
        playEntranceTween();
        showSideboard(2f);
        startRound();

    }

    @Override
    public void dispose() {
        // Sets paused so the pending intro tween is skipped, then frees the particle effect,
        // cleanup and the fonts, unloads this screen's assets and disposes stageRoot. No other
        // method of this screen may run after this.
        particleEffect.e();
        paused = true;
        cleanup.dispose();
        // fonts holds only scoreFont, so digitFont and balloonFont need the two explicit calls
        // that follow.
        for(int i = 0; i < fonts.size; i++) {
            fonts.get(i).e();
        }
        digitFont.e();
        balloonFont.e();
        // unloadAssets runs before stageRoot is disposed.
        unloadAssets();
        stageRoot.e();
    }
    private String levelTitle;
    /**
     * While true, render() advances the asset manager on each frame and clears this flag once a0()
     * reaches 1.
     */
    private boolean assetsLoading;
    /**
     * Dispatches host codes with separate if checks, so a value equal to several constants would
     * run each matching branch. codeOpenFourteenth plays music through getAdsHandlerCopy() only
     * when getAdsHandler() reports the mode as disabled. codeOpenTwelfth and codeOpenEighth both
     * forward codeOpenThirteenth to the game layer; codeOpenEighth logs first.
     */
    @Override
    public void onReturn(int code) {
        if(code == GameScreen.codeOpenFourteenth) {
            if(!game.getAdsHandler().isEnabledFor(game.getGameMode())) {
                game.getAdsHandlerCopy().playMusic();
            }
        }
        if(code == GameScreen.codeOpenTenth) {
            advanceScene();
        }
        if(code == GameScreen.codeOpenTwelfth) {
            game.getGameLayer().handleCode(GameScreen.codeOpenThirteenth);
        }
        if(code == GameScreen.codeOpenEleventh) {
            musicHandle.show2(0);
        }
        if(code == GameScreen.codeOpenSecond) {
            // Re-opens balloon and next-button taps whatever the state of the current round.
            inputLocked = true;
        }
        if(code == GameScreen.codeOpenEighth) {
            u0.i_2.a.b("IAB", "POST_REWARDED_AD_SHOW");
            game.getGameLayer().handleCode(GameScreen.codeOpenThirteenth);
        }
        if(code == GameScreen.codeOpenSixth) {
            inputReady = false;
        }
        if(code == GameScreen.codeOpenSeventh) {
            if(shakeGroup!=null) {
                // inputReady comes back only after a 30-unit wait on shakeGroup. The null check
                // covers a code that arrives before show() creates shakeGroup.
                shakeGroup.l(v1.a_2.G(v1.a_2.f(30),v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        inputReady = true;
                    }
                })));
            }
        }
        if(code == GameScreen.codeOpenFifteenth) {
            applyMusicSetting();
        }
    }
    /**
     * Reached from the next button and from codeOpenTenth. Music stops at once, and the screen
     * switch happens inside the runnable that follows the 0.5 step on stageRoot. Each target
     * screen is paired with a new LoadingScreen.
     */
    private void advanceScene() {
        navigator.stopMusic();
        stageRoot.X(v1.a_2.G(v1.a_2.i(0.5f),v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                // showAdOrLog is called once and its result is reused; only 0, 3 and 1 lead to a
                // screen change.
                int adChoice = game.showAdOrLog();
                if(adChoice == 0) {
                    game.getActivityBridge().setScreen(new MenuScreen(game,navigator, gameContext),new LoadingScreen(game,"Loading..",-1,true,navigator, gameContext));
                }else if(adChoice == 3) {

                    game.getActivityBridge().setScreen(new OfflineAdScreen(game,navigator, gameContext, GameScreen.SCREEN_MATH_GAME),new LoadingScreen(game,"Loading..",-1,true,navigator, gameContext));
                } else if(adChoice == 1) {
                    // For choice 1, the switch to MenuScreen is handed to navigator.runAfterAd
                    // instead of running immediately.
                    navigator.runAfterAd(new Runnable() {
                        @Override
                        public void run() {
                            game.getActivityBridge().setScreen(new MenuScreen(game,navigator, gameContext),new LoadingScreen(game,"Loading..",-1,true,navigator, gameContext));
                        }
                    });
                }
            }
        })));
    }
    @Override
    public void pause() {

    }

private PlatformServices gameContext;
    @Override
    public void render() {
        // Asset progress is polled and printed only while assetsLoading is set. The two stageRoot
        // calls below run on every frame either way.
        if (assetsLoading) {
            game.interstitialController.assetManager.q0();
            System.out.println("progress: "+game.interstitialController.assetManager.a0());
            if(game.interstitialController.assetManager.a0() >= 1) {
                System.out.println("ASSET UPDATED: "+game.interstitialController.assetManager.a0());
                assetsLoading = false;
            }

        }
        stageRoot.V(u0.i_2.b.g());

        stageRoot.h0();
    }

    @Override
    public void resize(int width, int height) {
        stageRoot.s0().n(width,height,true);
    }

    @Override
    public void hide() {
        game.interstitialController.assetManager.q0();
        game.interstitialController.assetManager.s();
    }
    /**
     * Created in show() around particleEffect. update() advances it on every frame, and
     * onBalloonPicked recolours and restarts it on a wrong pick.
     */
    private ParticleActor confettiEmitter;
    /**
     * Releases the same five paths that preloadAssets queues, each only if h0 reports it present,
     * then calls s() once.
     */
    public void unloadAssets() {
        if(game.interstitialController.assetManager.h0("skin/math.pack",n_2.class)) {
            game.interstitialController.assetManager.p0("skin/math.pack");
        }
        if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/yay"+game.getSoundExtension(),y0.b_2.class)) {
            game.interstitialController.assetManager.p0(game.getSoundFolder()+"/yay"+game.getSoundExtension());
        }
        if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/shuffle"+game.getSoundExtension(),y0.b_2.class)) {
            game.interstitialController.assetManager.p0(game.getSoundFolder()+"/shuffle"+game.getSoundExtension());
        }
        if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/popMath"+game.getSoundExtension(),y0.b_2.class)) {
            game.interstitialController.assetManager.p0(game.getSoundFolder()+"/popMath"+game.getSoundExtension());
        }
        if(game.interstitialController.assetManager.h0(game.getSoundFolder()+"/failed"+game.getSoundExtension(),y0.b_2.class)) {
            game.interstitialController.assetManager.p0(game.getSoundFolder()+"/failed"+game.getSoundExtension());
        }
        game.interstitialController.assetManager.s();
    }
    @Override
    public void update() {
        // Advances confettiEmitter on every call and, when soundEnabled is true, rewrites
        // timerLabel as levelTitle plus the current heap report. It uses objects created in
        // show(), so show() must have run first.
        confettiEmitter.k(u0.i_2.b.g());
        if(soundEnabled) {
            timerLabel.U0(levelTitle + game.buildHeapReport());
        }
    }
}
