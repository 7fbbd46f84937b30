/*
 * Shows one word as a tappable picture, a row of tappable letter pieces and, for animal words, a
 * sound button, and reports to a CompletionListener once the whole word has been played. The word
 * arrives with '^' between its pieces: split on '^' it gives the pieces, and with the '^' removed
 * it gives the whole word, which translateWord turns into the key for the picture and the animal
 * sound. Tapping the picture clears correct, sets the lesson's play state to STATE_PLAYING and
 * calls playWord, whose steps play the whole-word sound and end by calling onComplete. reset calls
 * stop() on these sounds and restores correct to true for another round.
 */
package wordgame;

import app.actors.PausableGroup;
import app.actors.PausableSprite;
import app.lessonui.LessonUiFactory;
import app.game.GameScreen;
import app.syllables.LessonScreen;

public class WordScreen extends PausableGroup {

    /**
     * Holds one PausableSprite per piece of the word, in the same order as wordParts;
     * layoutLetters and reset index both side by side, so their lengths must stay equal.
     */
    private y1.b_2 <w1.t_2> letterList = new y1.b_2<w1.t_2>();
    private PausableGroup letterGroup = new PausableGroup();
    public  boolean playing = false;
    /**
     * Starts true and is set false when the picture is tapped, just before playWord; playWord
     * hands its value to onComplete, and reset sets it back to true.
     */
    private boolean correct = true;
    String currentWord;
    String category = "artist";
    String sourceName = "websiteSource";//credits
    /**
     * Matched case-insensitively by isAnimal against the English names from translateWord, not
     * against the word as given.
     */
    String [] animalNames =new String [] {"elephant", "frog", "horse", "lion", "monkey", "tiger","goat","pig","chicken","dog","cat"};

    int tapCount = 0;
    private LessonScreen game;
    private GameScreen context;
    private LessonUiFactory assets;
    String[] wordInfo = new String[2];
    String defaultBackground = "sketchmaker";
    String defaultCredit = "www.freepik.com";

    private String word;
    private w1.g_2 wordImage;
    private CompletionListener listener;
    /**
     * Pieces of the word split on '^', e.g. "ma^çã" gives {"ma", "çã"}; assigned before
     * layoutLetters runs, since that method loops over it.
     */
    private final String[] wordParts;
    /**
     * Built after the letter loop and read by ImageTapHandler through the screen reference when
     * the button is tapped.
     */
    final w1.h_2 animalImage;

    public WordScreen(final String word, final LessonScreen game, final GameScreen context, CompletionListener listener) {

        this.word = word;
        this.game = game;
        this.context = context;
        this.assets = game.getUiFactory();
        this.listener = listener;
        letterGroup.c1(true);
        letterGroup.n0(1);
        this.C1(10f);

        // The '^' marks are removed before translating, so "ma^çã" becomes "maçã" and the key
        // passed to the atlas is "apple"; the same stripped form is used for the name and the word
        // info below.
        wordImage = new w1.g_2(assets.getAtlas().B(translateWord(word.replaceAll("\\^", ""))));

        wordImage.l0(word.replaceAll("\\^", ""));
        setWordInfo(word.replaceAll("\\^", ""));

        wordImage.n0(1);

        System.out.println("yGdxGame.getScreenRatioType(): " + context.getScreenLayoutMode());

        positionImage(wordImage);

        wordImage.n(new x1.d_2() {
            public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                super.k(event, x, y, pointer, button);

                // Taps are ignored while the lesson is in STATE_PLAYING, so a word already being
                // played is not started again from here.
                if (game.getPlayState() == LessonScreen.STATE_PLAYING) return;

                wordImage.n0(1);

                wordImage.l(v1.a_2.G(
                        v1.a_2.B(.95f, .95f),
                        v1.a_2.D(1, 1, .5f, r1.g_2.o)
                ));

                // Because of the return above, the state here is never STATE_PLAYING, so this
                // ternary always sets STATE_PLAYING.
                game.setPlayState(game.getPlayState() ==
                        LessonScreen.STATE_PLAYING ? LessonScreen.STATE_STOPPED
                        : LessonScreen.STATE_PLAYING);

                // Clearing correct before playWord makes the onComplete call at the end of this
                // playback receive false.
                correct = false;
                playWord();
            }
        });


        this.A0(context.getScreenWidth());
        k0(game.getPanelY());

        h1();
        i1(wordImage).E(wordImage.L()).l(wordImage.B());
        h1().y();

        // The pattern is escaped because a bare ^ would be a regex anchor; a word without '^'
        // yields one piece, the whole word.
        wordParts = word.split("\\^");

        for (int i = 0; i < wordParts.length; i++) {
            letterList.e(new PausableSprite(wordParts[i], assets.getSkin()));
            letterList.peek().c1(true);
            letterList.peek().n0(1);

            letterList.peek().V1().i0(c1.b_2.y);
            letterList.peek().g1();

            // The anonymous listener cannot capture the changing loop variable, so it keeps this
            // copy and looks the sprite up with it when tapped.
            final int index = i;
            letterList.peek().n(new x1.d_2() {
                public void k(u1.f_2 event, float x, float y, int pointer, int button) {
                    super.k(event, x, y, pointer, button);

                    // Letter taps follow the same rule as the picture: none while the lesson is in
                    // STATE_PLAYING.
                    if (game.getPlayState() == LessonScreen.STATE_PLAYING) return;

                    letterList.get(index).l(
                            v1.a_2.I(
                                    v1.a_2.B(1.2f, 1.2f),
                                    v1.a_2.f(.4f),
                                    v1.a_2.D(1, 1, .6f, r1.g_2.o),
                                    v1.a_2.A(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    })
                            )
                    );

                    // The path is the sound folder, "/extrastuff/", the sprite's Y1() text
                    // lowercased and the extension; the lookup runs twice, first as a null test
                    // and then to call f(), with isFinished checked in between.
                    if (context.interstitialController.assetManager.u(context.getSoundFolder() + "/extrastuff/"
                            + letterList.get(index).Y1().toString().toLowerCase()

                            + context.getSoundExtension(), y0.b_2.class) != null) {

                        if (game.isFinished()) return;

                        context.interstitialController.assetManager.u(context.getSoundFolder() + "/extrastuff/"
                                + letterList.get(index).Y1().toString().toLowerCase()
                                + context.getSoundExtension(), y0.b_2.class).f();
                    }
                }
            });
        }
        // Runs only after all sprites exist, since it takes letterList entries by index; 10f takes
        // its positive-size branch.
        layoutLetters(10f);

        animalImage = new w1.h_2(assets.getAnimalButtonImage());
        animalImage.c1(true);
        animalImage.n0(1);

        // The handler gets this screen rather than the image and reaches animalImage through it at
        // tap time.
        animalImage.n(new ImageTapHandler(this, context, word, game));

        // the animal button is only shown for words that have an animal sound
        if (!isAnimal(translateWord(word.replaceAll("\\^", ""))))
            animalImage.l(v1.a_2.B(0, 0));

        h1().E(animalImage.L()).v(20);
        // For animal words animalImage itself is passed to i1 after letterGroup; otherwise only
        // its L() value is passed, through h1().E.
        i1(letterGroup);
        (!isAnimal(translateWord(word.replaceAll("\\^", ""))) ?
                h1().E(animalImage.L()) : i1(animalImage)).u(20);
    }

    /**
     * Linear, case-insensitive search of animalNames that prints the word with TRUE or false; e.g.
     * "elefante" translates to "elephant" and returns true, while "urso" gives "bear", which is
     * not listed, so false.
     */
    private boolean isAnimal(String word){
        for(int i = 0 ; i<animalNames.length; i++){
            if(animalNames[i].equalsIgnoreCase(word)){
                System.out.println(word+" : TRUE");
                return true;
            }
        }
        System.out.println(word+" : false");
        return false;

    }

    /**
     * Calls N0 on letterGroup first, then passes every sprite to i1 again in order; it counts with
     * wordParts.length but takes sprites from letterList, relying on both having the same length.
     */
    public void layoutLetters(float size) {
        letterGroup.N0();
        for (int i = 0; i < wordParts.length; i++) {
            // Zero or negative sizes go to v and u with the size itself and to w and t with 10;
            // positive sizes, like the 10f from the constructor, go only to p.
            if (size <= 0) {
                letterGroup.i1(letterList.get(i)).v(size).u(size).w(10).t(10);
            }
            else {
                letterGroup.i1(letterList.get(i)).p(size);
            }
        }
    }

    /**
     * Reads each letter's Y1() text and passes its upper- or lower-case form to a2; currentWord
     * ends up holding the text read from the last letter before conversion, and stays null when
     * letterList is empty.
     */
    public void applyCase(boolean isUpperCase) {

        for(int i = 0; i < letterList.size; i++) {

            currentWord = letterList.get(i).Y1().toString();

            letterList.get(i).a2(isUpperCase
                    ? currentWord.toUpperCase() : currentWord.toLowerCase());

            System.out.println("temp: " + currentWord + " | " + isUpperCase);


        }


    }

    /**
     * Returns the shared wordInfo array itself, as last filled by setWordInfo, so a later
     * setWordInfo call changes what callers already hold.
     */
    public String[] getWordInfo(String word) {
        return wordInfo;
    }

    /**
     * Calls g1, q and n0(1) on letterGroup before handing it the steps below; the outcome reaches
     * the caller only through listener.onComplete.
     */
    public void playWord() {

        System.out.println("playWholeWOrd----");
        letterGroup.g1();
        letterGroup.q();
        letterGroup.n0(1);
        // Steps passed to letterGroup.l, in order: an empty Runnable, the whole-word sound,
        // v1.a_2.D, v1.a_2.f with getSoundDuration of the lowercased word divided by 1000f (1500
        // gives 1.5f), and the completion Runnable.
        letterGroup.l(
                v1.a_2.J(
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {

                                // The path uses the whole word stripped of '^' and lowercased,
                                // e.g. "Ma^çã" gives "maçã"; the lookup runs first as a null test
                                // and again to call f().
                                if (context.interstitialController.assetManager.u(context.getSoundFolder() + "/extrastuff/"
                                        + word.replaceAll("\\^", "").toLowerCase()
                                        + context.getSoundExtension(), y0.b_2.class) != null) {

                                    context.interstitialController.assetManager.u(context.getSoundFolder()
                                            + "/extrastuff/" + word.replaceAll("\\^", "")
                                            .toLowerCase()  + context.getSoundExtension(), y0.b_2.class).f();
                                }

                            }
                        }),
                        v1.a_2.D(1, 1, .3f, r1.g_2.o),
                        v1.a_2.f(context.interstitialController.getSoundDuration(word.replaceAll("\\^", "").toLowerCase()) / 1000f),
                        v1.a_2.A(new Runnable() {
                            // Last step: zeroes tapCount, calls g1 on letterGroup and reports
                            // correct to the listener, which must not be null by then.
                            public void run() {
                                tapCount = 0;

                                letterGroup.g1();
                                listener.onComplete(correct);
                            }
                        }))
        );
    }


    /**
     * Undoes a round: calls q on letterGroup and on each sprite, calls stop() on the whole-word
     * sound and on each piece's sound, and puts tapCount and correct back to 0 and true.
     */
    public void reset(){
        letterGroup.q();
        // As in playWord, these paths are lowercased, as the sounds are loaded.
        context.interstitialController.assetManager.u(context.getSoundFolder()
                + "/extrastuff/" +  word.replaceAll("\\^", "").toLowerCase() + context.getSoundExtension(), y0.b_2.class).stop();
        // Loops over letterList.size but reads wordParts[i]; the constructor keeps these equal by
        // adding one sprite per piece.
        for(int i = 0; i < letterList.size; i++) {
            context.interstitialController.assetManager.u(context.getSoundFolder()
                    + "/extrastuff/" + wordParts[i].toLowerCase() + context.getSoundExtension(), y0.b_2.class).stop();
            letterList.get(i).q();
            letterList.get(i).l(v1.a_2.B(1,1));
        }
        wordImage.l(v1.a_2.D(1, 1, .2f, r1.g_2.o));
        letterGroup.l(v1.a_2.B(1,1));
        tapCount = 0;
        correct = true;
    }

    // fits the image height to the screen and scales the width to keep its aspect ratio
    public void positionImage(w1.g_2 image) {
        // old must be read before k0 runs; A0 then gets L() scaled by the ratio of the new B() to
        // old, e.g. 300 * 600 / 400 = 450.
        float old = image.B();
        // Layout modes up to 2 subtract 300 pixels and larger modes 180, so a 1080-pixel screen
        // gives 780 or 900.
        image.k0(context.getScreenHeightPx() - (context.getScreenLayoutMode() <= 2 ? 300 : 180));
        image.A0(image.L() * image.B() / old);
    }

    /**
     * Starts from the defaults on every call, so an earlier "dino" entry does not carry over; only
     * "dino", in any case, gets its own background and credit.
     */
    public void setWordInfo(String word){
        wordInfo[0] = defaultBackground;
        wordInfo[1] = defaultCredit;

        if(word.equalsIgnoreCase("dino")){
            wordInfo[0] = "dino";
            wordInfo[1] = "www.credits.example";

        }
    }

    // maps a Portuguese word to the English name of its image and sound, "apple" if unknown
    public String translateWord(String word) {
        // Checks run top to bottom and the first case-insensitive match wins; "sapo" and "rã" both
        // give "frog".
        if (word.equalsIgnoreCase("maçã")) return "apple";
        else
        if (word.equalsIgnoreCase("banana")) return "banana";
        else
        if (word.equalsIgnoreCase("melancia")) return "watermelon";
        else
        if (word.equalsIgnoreCase("abacate")) return "avocado";
        else
        if (word.equalsIgnoreCase("uva")) return "grapes";
        else
        if (word.equalsIgnoreCase("kiwi")) return "kiwi";
        else
        if (word.equalsIgnoreCase("morango")) return "strawberry";
        else
        if (word.equalsIgnoreCase("abacaxi")) return "pineapple";
        else
        if (word.equalsIgnoreCase("coco")) return "coconut";
        else
        if (word.equalsIgnoreCase("laranja")) return "orange";

        else
        if (word.equalsIgnoreCase("urso")) return "bear";
        else
        if (word.equalsIgnoreCase("civeta")) return "civetcat";
        else
        if (word.equalsIgnoreCase("crocodilo")) return "crocodile";
        else
        if (word.equalsIgnoreCase("veado")) return "deer";
        else
        if (word.equalsIgnoreCase("elefante")) return "elephant";
        else
        if (word.equalsIgnoreCase("sapo")) return "frog";
        else
        if (word.equalsIgnoreCase("rã")) return "frog";
        else
        if (word.equalsIgnoreCase("girafa")) return "giraffe";
        else
        if (word.equalsIgnoreCase("hipopótamo")) return "hippo";
        else
        if (word.equalsIgnoreCase("cavalo")) return "horse";
        else
        if (word.equalsIgnoreCase("leão")) return "lion";
        else
        if (word.equalsIgnoreCase("macaco")) return "monkey";
        else
        if (word.equalsIgnoreCase("panda")) return "panda";
        else
        if (word.equalsIgnoreCase("tigre")) return "tiger";
        else
        if (word.equalsIgnoreCase("zebra")) return "zebra";
        else
        if (word.equalsIgnoreCase("cabra")) return "goat";
        else
        if (word.equalsIgnoreCase("porco")) return "pig";
        else
        if (word.equalsIgnoreCase("frango")) return "chicken";
        else
        if (word.equalsIgnoreCase("coelho")) return "rabbit";
        else
        if (word.equalsIgnoreCase("cachorro")) return "dog";
        else
        if (word.equalsIgnoreCase("gato")) return "cat";
        else
        if (word.equalsIgnoreCase("vaca")) return "cow";

        // Reached only when no earlier name matched, since every earlier branch returns.
        if (word.equalsIgnoreCase("mamão")) return "papaya";
        else
        if (word.equalsIgnoreCase("melão")) return "melon";
        else
        if (word.equalsIgnoreCase("salak")) return "salak";
        else
        if (word.equalsIgnoreCase("durian")) return "durian";
        else
        if (word.equalsIgnoreCase("duku")) return "duku";
        else
        if (word.equalsIgnoreCase("cereja")) return "cherry";
        else
        if (word.equalsIgnoreCase("limão")) return "lemon";
        else
        if (word.equalsIgnoreCase("pera")) return "pear";

        // Likewise reached only when none of the names above matched.
        if (word.equalsIgnoreCase("coala")) return "koala";
        else
        if (word.equalsIgnoreCase("canguru")) return "kangaroo";
        else
        if (word.equalsIgnoreCase("mangusto")) return "mangoose";



        // An unmatched word such as "xyz" therefore loads the apple picture, and isAnimal returns
        // false for it.
        return "apple";
    }

}
