package app.settings;

import app.game.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Owns the game's AssetManager (GameScreen.interstitialController) and the lists of assets the
 * screens queue and unload through it. Sound paths take the game's sound folder and extension
 * (sndogg/.ogg, or sndmp3/.mp3 in game mode 2), so the sound-name constants are set when the
 * game builds its AssetKeys.
 */
public class AssetKeys {
    /**
     * These sound-name statics are null until an AssetKeys is built. Each new AssetKeys overwrites
     * them with paths for that game's sound folder and extension.
     */
    public static String CLICK_SOUND;
    public static String SOUND_CLICK;
    public static String SOUND_CLOSE;
    // The click under the names the math screens give it.
    public static String BUTTON_SOUND;
    public static String TAP_SOUND;
    public static String clickSoundAsset;
    // The math hub's UFO (queued with the hub), the numbers lesson's end-of-run and pop sounds.
    public static String UFO_SOUND;
    public static String FINISH_SOUND;
    public static String POP_SOUND;
    // The telling-time screen's tap sound.
    public static String TICK_SOUND;
    // The fruit and animal lessons' right and wrong sounds.
    public static String CORRECT_SOUND;
    public static String WRONG_SOUND;
    // The reading class's page-flip sound (its lesson-complete sound is COMPLETE_SOUND).
    public static String FLIP_SOUND;
    // The reading section's lessons (app.syllables): the menu's sounds, then the alphabet's (class
    // A), the syllables' (class B) and the clusters' (class C) effects.
    public static String BGM;
    public static String CLICK;
    public static String LINK_SOUND;
    public static String LINK_SOUND_ALT;
    public static String LEAD_IN_SOUND;
    public static String STAR_SOUND;
    public static String ALERT_SOUND;
    public static String COMPLETE_SOUND;
    public static String REWARD_SOUND;
    public static String AMBIENT_SOUND;
    public static String SUCCESS_SOUND;
    public static String WIN_SOUND;
    // The story section (app.audiobook): the book menu's background sound and its tap, the
    // player's button click and its line tap.
    public static String BACKGROUND_MUSIC;
    public static String TRANSITION_SOUND;
    public static String clickSound;
    public static String selectSound;

    public final v0.d_2 assetManager = new v0.d_2();
    /** assetManager under its R8 field name, which the store dialog reads. */
    public final v0.d_2 e = assetManager;
    private final GameScreen game;
    private final String[] commonSounds;
    private Music menuMusic;

    public AssetKeys(GameScreen game) {
        this.game = game;
        // CLICK_SOUND is set first because the aliases below copy its value when they are
        // assigned. Reassigning CLICK_SOUND later would not change them.
        CLICK_SOUND = sound("click2");
        BUTTON_SOUND = CLICK_SOUND;
        TAP_SOUND = CLICK_SOUND;
        clickSoundAsset = CLICK_SOUND;
        TICK_SOUND = CLICK_SOUND;
        CORRECT_SOUND = sound("correct");
        WRONG_SOUND = sound("wrong");
        FLIP_SOUND = sound("flip");
        UFO_SOUND = sound("ufo");
        FINISH_SOUND = sound("finish");
        POP_SOUND = sound("pop");
        BGM = sound("backsound");
        CLICK = CLICK_SOUND;
        SOUND_CLICK = CLICK_SOUND;
        SOUND_CLOSE = CLICK_SOUND;
        LINK_SOUND = sound("link");
        LINK_SOUND_ALT = sound("linkAlt");
        LEAD_IN_SOUND = sound("leadIn");
        STAR_SOUND = sound("star");
        ALERT_SOUND = sound("alert");
        COMPLETE_SOUND = sound("complete");
        REWARD_SOUND = sound("reward");
        AMBIENT_SOUND = sound("ambient");
        SUCCESS_SOUND = sound("success");
        WIN_SOUND = sound("win");
        BACKGROUND_MUSIC = BGM;
        TRANSITION_SOUND = CLICK_SOUND;
        clickSound = sound("clickCluck");
        selectSound = CLICK_SOUND;
        // The common list is fixed here, at construction. "clickCluck" builds the same path as
        // clickSound above.
        commonSounds = new String[]{CLICK_SOUND, sound("clickCluck"), sound("animals/elephant"), sound("camera")};
        SELECT_SOUND = sound("select");
        SPARE_SOUND = sound("spare");
        ERROR_SOUND = sound("error");
        EAT_SOUND = sound("eat");
        LAND_SOUND = sound("land");
        BONUS_SOUND = sound("bonus");
        SECONDARY_SOUND = sound("button");
        FIRST_QUESTION_SOUND = sound("question");
        REPEAT_QUESTION_SOUND = sound("questionRepeat");
        correctSoundPath = CORRECT_SOUND;
        firstMusicPath = FIRST_QUESTION_SOUND;
        secondMusicPath = REPEAT_QUESTION_SOUND;
        altFirstMusicPath = sound("questionAlt");
        altSecondMusicPath = sound("questionRepeatAlt");
    }

    /**
     * The extension is appended with no separator, so it carries its own dot: "click2" becomes
     * "sndogg/click2.ogg", or "sndmp3/click2.mp3" in game mode 2.
     */
    private String sound(String name) {
        return game.getSoundFolder() + "/" + name + game.getSoundExtension();
    }

    /** Queues the sounds not yet loaded or queued; like the common sounds, they stay loaded. */
    private void queueMissing(String... names) {
        for (String name : names) {
            // Sounds already loaded or queued are skipped, so reopening the story menu queues
            // nothing twice.
            if (!assetManager.contains(name)) {
                assetManager.load(name, Sound.class);
            }
        }
    }

    /** The story menu opens: the home music stops (the menu plays its own background sound). */
    public void pauseAll() {
        stopMusic();
        queueMissing(BACKGROUND_MUSIC, TRANSITION_SOUND, clickSound);
    }

    /** The story menu is left: its background sound stops. */
    public void updateLayout() {
        // The guard lets this run when the background sound was never queued or is still loading.
        if (assetManager.isLoaded(BACKGROUND_MUSIC)) {
            assetManager.get(BACKGROUND_MUSIC, Sound.class).stop();
        }
    }

    /** The story player opens: its click and line-tap sounds. */
    public void init() {
        queueMissing(clickSound, selectSound);
    }

    /**
     * Queues the shared skin; the intro screen finishes loading it before GameScreen.loadSkin reads it.
     * The lesson menu calls it too, for its background sound.
     */
    public void load() {
        assetManager.load("skin/skin.pack", TextureAtlas.class);
        assetManager.load(BGM, Sound.class);
    }

    /** The lesson menu reaches the interstitial through this field's name. */
    public void show() {
        game.getAdsHandlerCopy().showInterstitialAd();
    }

    /** The home screen's atlas, unloaded again when the home screen is disposed. */
    public void loadMenuSounds() {
        assetManager.load("skin/menu.pack", TextureAtlas.class);
    }

    public void unloadMenuSounds() {
        assetManager.unload("skin/menu.pack");
    }

    /** Sounds every screen may play (clicks, and the loading screen's elephant and camera); kept loaded. */
    public void loadCommonSounds() {
        for (String name : commonSounds) {
            assetManager.load(name, Sound.class);
        }
    }

    /**
     * The menu's background music, looping, started once and kept playing until stopMusic. Its
     * file name appears nowhere in the code; "backsound" is the word the settings use for
     * background music (ZOOBACKSOUND).
     */
    public void loadMusic() {
        // The Music is streamed from its file, not through assetManager, so it is created once
        // here and disposed separately in dispose.
        if (menuMusic == null) {
            menuMusic = Gdx.audio.newMusic(Gdx.files.internal(sound("backsound")));
            menuMusic.setLooping(true);
        }
        // Repeated calls leave playing music alone instead of restarting it.
        if (!menuMusic.isPlaying()) {
            menuMusic.play();
        }
    }

    public void stopMusic() {
        if (menuMusic != null) {
            menuMusic.stop();
        }
    }

    /** Stops every instance of the common sounds that are loaded. */
    public void stopSounds() {
        // Common sounds may be unqueued or still loading, so only loaded ones are fetched.
        for (String name : commonSounds) {
            if (assetManager.isLoaded(name)) {
                assetManager.get(name, Sound.class).stop();
            }
        }
    }

    /** The math hub: the common sounds (its clicks) queued again; a sound already loaded stays as it is. */
    public void prepareScreen() {
        loadCommonSounds();
    }

    /** The math hub's own sounds: the UFO and its beam. */
    public void queueScreenAssets() {
        assetManager.load(UFO_SOUND, Sound.class);
        assetManager.load(sound("beam"), Sound.class);
    }

    /** The math hub's sounds, or the alphabet lesson's pack (loadScreenAssets), whichever is loaded. */
    public void unloadScreenAssets() {
        // Each name is unloaded only if loaded, so one call serves both the math hub and the
        // alphabet lesson.
        unloadLoaded(UFO_SOUND, sound("beam"), "skin/belajar.pack");
    }

    // The numbers lesson (app.mathgame.LearningScreen): the belajar pack (its buttons and
    // styles, read by GameAssets), the wave pack, the mascot's player pack, and its sounds.
    public void loadCommonTextures() {
        assetManager.load("skin/belajar.pack", TextureAtlas.class);
    }

    public void unloadCommonTextures() {
        assetManager.unload("skin/belajar.pack");
    }

    public void loadScreenTextures() {
        assetManager.load("skin/wave.pack", TextureAtlas.class);
    }

    public void unloadScreenTextures() {
        assetManager.unload("skin/wave.pack");
    }

    public void loadUiTextures() {
        assetManager.load("skin/player.pack", TextureAtlas.class);
    }

    public void unloadUiTextures() {
        assetManager.unload("skin/player.pack");
    }

    /** The lesson's finish and pop sounds and the number words it speaks. */
    public void loadSounds() {
        for (String name : numberLessonSounds()) {
            assetManager.load(name, Sound.class);
        }
    }

    public void unloadSounds() {
        for (String name : numberLessonSounds()) {
            assetManager.unload(name);
        }
    }

    private String[] numberLessonSounds() {
        // The 20 number words, one to twenty. The result holds 22 paths: indices 0 to 19 are
        // "numbers/um" to "numbers/vinte", 20 is FINISH_SOUND and 21 is POP_SOUND.
        String[] words = {"um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove", "dez", "onze", "doze",
                "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove", "vinte"};
        String[] names = new String[words.length + 2];
        for (int i = 0; i < words.length; i++) {
            names[i] = sound("numbers/" + words[i]);
        }
        names[words.length] = FINISH_SOUND;
        names[words.length + 1] = POP_SOUND;
        return names;
    }

    /** The math hub is left: sounds still playing stop. */
    public void leaveScreen() {
        stopSounds();
    }

    // The reading section's lessons. Their packs: belajar (buttons, styles and regions, read by
    // GameAssets), wave, and the mascot's player pack. Their sounds: letter names (abc), phonics
    // and syllables (sukukata), named as the screens build them. Unloading skips what is not
    // loaded, since the lessons unload by the group they show and on every exit.

    private static final String[] LESSON_PACKS = {"skin/belajar.pack", "skin/wave.pack", "skin/player.pack"};
    /**
     * 28 letters, a to z plus "ç" and "ão". Each set built from them (abc/ or phonics/) is 28
     * sounds.
     */
    private static final String[] LETTERS = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n",
            "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "\u00e7", "\u00e3o"};
    private static final String[] SPECIAL_PHONICS = {"rthrilled", "s", "geh", "jeh", "cheh"};
    private static final String[] CONSONANTS = {"b", "c", "d", "f", "g", "h", "j", "k", "l", "m", "n", "p", "r", "s",
            "t", "v", "x", "z"};
    /**
     * The order of VOWELS is the order of every consonant's syllables.
     */
    private static final String[] VOWELS = {"a", "e", "i", "o", "u", "\u00e3o"};

    /** The syllables of one consonant ("q" takes qu-, "\u00e7" the vowels a, o, u, \u00e3o) or cluster (its first two letters). */
    public static String[] syllablesOf(String consonant) {
        // Lower-casing makes "Q" and "Ç" take the special cases too.
        String c = consonant.toLowerCase();
        if (c.equals("q")) {
            return new String[]{"qua", "que", "qui", "quo", "qu\u00e3o"};
        }
        if (c.equals("\u00e7")) {
            return new String[]{"\u00e7a", "\u00e7o", "\u00e7u", "\u00e7\u00e3o"};
        }
        // A cluster keeps only its first two letters. "bra" gives "bra", "bre", "bri", "bro",
        // "bru", "brão"; a single letter "b" gives "ba" to "bão". Either way there are
        // VOWELS.length (6) syllables.
        String head = c.length() > 2 ? c.substring(0, 2) : c;
        String[] syllables = new String[VOWELS.length];
        for (int i = 0; i < VOWELS.length; i++) {
            syllables[i] = head + VOWELS[i];
        }
        return syllables;
    }

    /**
     * The folder carries its trailing slash: sounds("abc/", {"a"}) gives "sndogg/abc/a.ogg".
     */
    private String[] sounds(String folder, String[] names) {
        String[] paths = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            paths[i] = sound(folder + names[i]);
        }
        return paths;
    }

    private void loadAll(String[] sounds) {
        for (String name : sounds) {
            assetManager.load(name, Sound.class);
        }
    }

    /**
     * Names not loaded are skipped, so unloading a group twice, or a group never loaded, does
     * nothing.
     */
    private void unloadLoaded(String... names) {
        for (String name : names) {
            if (assetManager.isLoaded(name)) {
                assetManager.unload(name);
            }
        }
    }

    /**
     * 18 consonants at 6 syllables each, plus the 5 "qu" syllables, make 113 sukukata paths. Load
     * and unload rebuild the same list.
     */
    private String[] consonantSyllables() {
        java.util.ArrayList<String> all = new java.util.ArrayList<>();
        for (String c : CONSONANTS) {
            java.util.Collections.addAll(all, syllablesOf(c));
        }
        java.util.Collections.addAll(all, syllablesOf("q"));
        return sounds("sukukata/", all.toArray(new String[0]));
    }

    private void loadLessonPacks() {
        for (String pack : LESSON_PACKS) {
            assetManager.load(pack, TextureAtlas.class);
        }
    }

    /** The alphabet lesson: its buttons and styles (belajar pack). */
    public void loadScreenAssets() {
        assetManager.load("skin/belajar.pack", TextureAtlas.class);
    }

    public void loadCharacterAssets() {
        assetManager.load("skin/player.pack", TextureAtlas.class);
    }

    public void unloadCharacterAssets() {
        unloadLoaded("skin/player.pack");
    }

    public void loadBackgrounds() {
        assetManager.load("skin/wave.pack", TextureAtlas.class);
    }

    public void unloadBackgrounds() {
        unloadLoaded("skin/wave.pack");
    }

    public void loadSoundEffects() {
        // CLICK_SOUND is also a common sound, so unloadSoundEffects removes it too if it is
        // loaded.
        loadAll(new String[]{CLICK_SOUND, FINISH_SOUND, LINK_SOUND, LINK_SOUND_ALT, LEAD_IN_SOUND, STAR_SOUND});
    }

    public void unloadSoundEffects() {
        unloadLoaded(CLICK_SOUND, FINISH_SOUND, LINK_SOUND, LINK_SOUND_ALT, LEAD_IN_SOUND, STAR_SOUND);
    }

    /** Every letter's name and phonics sound. */
    public void loadLetterSounds() {
        loadAll(sounds("abc/", LETTERS));
        loadAll(sounds("phonics/", LETTERS));
    }

    public void unloadLetterSounds() {
        unloadLoaded(sounds("abc/", LETTERS));
        unloadLoaded(sounds("phonics/", LETTERS));
    }

    /** The syllable lesson (class B): its packs and effects. */
    public void loadUiSounds() {
        loadLessonPacks();
        loadAll(new String[]{CLICK_SOUND, ALERT_SOUND, COMPLETE_SOUND, REWARD_SOUND});
    }

    public void unloadUiSounds() {
        // The pack array is passed whole as the varargs list.
        unloadLoaded(LESSON_PACKS);
        unloadLoaded(CLICK_SOUND, ALERT_SOUND, COMPLETE_SOUND, REWARD_SOUND);
    }

    /** The cluster lesson (class C): its packs and effects. */
    public void loadCommonAssets() {
        loadLessonPacks();
        loadAll(new String[]{CLICK_SOUND, AMBIENT_SOUND, SUCCESS_SOUND, WIN_SOUND});
    }

    public void unloadCommonAssets() {
        unloadLoaded(LESSON_PACKS);
        unloadLoaded(CLICK_SOUND, AMBIENT_SOUND, SUCCESS_SOUND, WIN_SOUND);
    }

    public void loadAbcSounds() {
        loadAll(sounds("abc/", LETTERS));
    }

    public void unloadAbcSounds() {
        unloadLoaded(sounds("abc/", LETTERS));
    }

    /** Every letter's phonics sound, and the variants the lessons play for r, c, g, d and t. */
    public void loadPhonicsSounds() {
        loadAll(sounds("phonics/", LETTERS));
        loadAll(sounds("phonics/", SPECIAL_PHONICS));
    }

    public void unloadPhonicsSounds() {
        unloadLoaded(sounds("phonics/", LETTERS));
        unloadLoaded(sounds("phonics/", SPECIAL_PHONICS));
    }

    /** The syllables of every consonant. */
    public void loadSyllableSounds() {
        loadAll(consonantSyllables());
    }

    public void unloadSyllableSounds() {
        unloadLoaded(consonantSyllables());
    }

    public void loadSukuKataSounds() {
        loadSyllableSounds();
    }

    public void unloadSukuKataSounds() {
        unloadSyllableSounds();
    }

    /**
     * Loads and unloads the same six (or five, or four) paths for a given consonant, since both go
     * through syllablesOf.
     */
    public void loadConsonant(String consonant) {
        loadAll(sounds("sukukata/", syllablesOf(consonant)));
    }

    public void unloadConsonant(String consonant) {
        unloadLoaded(sounds("sukukata/", syllablesOf(consonant)));
    }

    /** A cluster's syllables. */
    public void loadCluster(String cluster) {
        // A cluster goes through the consonant path; syllablesOf cuts it to its first two letters.
        loadConsonant(cluster);
    }

    public void unloadCluster(String cluster) {
        unloadConsonant(cluster);
    }

    public void loadClusterSounds(String cluster) {
        loadConsonant(cluster);
    }

    public void unloadClusterSounds(String cluster) {
        unloadConsonant(cluster);
    }

    /** The letters a cluster is built from are read by name and by phonics sound. */
    public void loadClusterBase() {
        loadLetterSounds();
    }

    public void unloadClusterBase() {
        unloadLetterSounds();
    }

    /**
     * menuMusic is not in assetManager, so it is disposed on its own before the manager.
     */
    public void dispose() {
        if (menuMusic != null) {
            menuMusic.dispose();
        }
        assetManager.dispose();
    }

    // The telling-time screen (app.syllables.LearningTimeScreen): the watch pack and the Spanish
    // words it speaks the time with, one clip each under watch/.
    private static final String[] WATCH_WORDS = {"cero", "uno", "dos", "tres", "cuatro", "cinco", "seis", "siete",
            "ocho", "nueve", "diez", "once", "doce", "trece", "catorce", "quince", "diecis\u00e9is", "diecisiete",
            "dieciocho", "diecinueve", "veinte", "veintiuno", "veintidos", "veintitres", "veinticuatro", "veinticinco",
            "veintis\u00e9is", "veintisiete", "veintiocho", "veintinueve", "treinta", "cuarenta", "cincuenta", "sesenta",
            "setenta", "ochenta", "noventa", "cien", "ciento", "una", "sonlas", "esla", "enpunto", "media", "cuarto",
            "menos", "para", "y"};

    public void loadWatchAssets() {
        assetManager.load("skin/watch.pack", TextureAtlas.class);
    }

    public void unloadWatchAssets() {
        assetManager.unload("skin/watch.pack");
    }

    public void loadNumberSounds() {
        // 48 words, one clip each, as "watch/cero". unloadNumberSounds unloads all 48 without
        // checking, so it follows loadNumberSounds.
        for (String word : WATCH_WORDS) {
            assetManager.load(sound("watch/" + word), Sound.class);
        }
    }

    public void unloadNumberSounds() {
        for (String word : WATCH_WORDS) {
            assetManager.unload(sound("watch/" + word));
        }
    }

    /** Leaving the telling-time screen: the menu music stops; it is loaded again by the menu. */
    public void unloadMusic() {
        stopMusic();
    }

    /** The common sounds stay loaded for the other screens; only their playing instances stop. */
    public void unloadCommon() {
        stopSounds();
    }

    // The fruit and animal lessons (app.syllables.LessonScreen with wordgame.WordScreen): the
    // belajar pack (their pictures), the right/wrong sounds and the animal calls, then one clip
    // under extrastuff/ for each word and each of its parts.
    private static final String[] ANIMAL_CALLS = {"elephant", "frog", "horse", "lion", "monkey", "tiger", "goat", "pig",
            "chicken", "dog", "cat"};
    private final java.util.ArrayList<String> lessonSounds = new java.util.ArrayList<>();
    private final java.util.HashMap<String, Float> wordDurations = new java.util.HashMap<>();
    /** The lesson's sounds as it asks for them: load is a get, reset finishes the queued loads. */
    public final LessonAudio audio = new LessonAudio();

    public class LessonAudio {
        public <T> T load(String name, Class<T> type) {
            // The asset must already be loaded. reset, which finishes the queued loads, comes
            // before the first load.
            return assetManager.get(name, type);
        }

        public void reset() {
            assetManager.finishLoading();
        }

        public void stopAll() {
            release();
        }
    }

    public void prepare() {
        assetManager.load("skin/belajar.pack", TextureAtlas.class);
    }

    /**
     * Clears the lists without unloading anything. Run after unload: unload reads lessonSounds to
     * know what to unload.
     */
    public void reset() {
        lessonSounds.clear();
        wordDurations.clear();
    }

    /**
     * Each call appends 13 names (right, wrong and 11 animal calls), so a second start without
     * reset lists and queues them again.
     */
    public void start() {
        lessonSounds.add(CORRECT_SOUND);
        lessonSounds.add(WRONG_SOUND);
        for (String animal : ANIMAL_CALLS) {
            // "animals/elephant" is also one of the common sounds.
            lessonSounds.add(sound("animals/" + animal));
        }
        for (String name : lessonSounds) {
            assetManager.load(name, Sound.class);
        }
    }

    /** Queues a clip for every part (uniqueNames) and every whole word (plainNames). */
    public void setupWords(String[] uniqueNames, com.badlogic.gdx.utils.Array<String> plainNames) {
        for (String part : uniqueNames) {
            // Names are lower-cased for the path. saveWords lower-cases the same way, so it must
            // get the same arrays to unload what was queued.
            assetManager.load(sound("extrastuff/" + part.toLowerCase()), Sound.class);
        }
        for (String word : plainNames) {
            assetManager.load(sound("extrastuff/" + word.toLowerCase()), Sound.class);
            // The duration is keyed by the lower-cased word. It is computed now, from the word,
            // not from the loaded clip.
            wordDurations.put(word.toLowerCase(), getSoundDuration(word.toLowerCase()));
        }
    }

    /** The whole words' clip lengths, in milliseconds. */
    public java.util.HashMap<String, Float> getVolumeMap() {
        return wordDurations;
    }

    /** Milliseconds a word's clip lasts, estimated from its length (see AppHelper.getSoundDuration). */
    public float getSoundDuration(String word) {
        // GameScreen.randomizer must be set before this runs. Its value in seconds is scaled to
        // milliseconds: 1.5 becomes 1500f.
        return GameScreen.randomizer.getSoundDuration(word) * 1000f;
    }

    /** Unloads what setupWords queued, given the same names. */
    public void saveWords(String[] uniqueNames, com.badlogic.gdx.utils.Array<String> plainNames) {
        for (String part : uniqueNames) {
            assetManager.unload(sound("extrastuff/" + part.toLowerCase()));
        }
        for (String word : plainNames) {
            assetManager.unload(sound("extrastuff/" + word.toLowerCase()));
        }
    }

    /** Stops the lesson's own sounds that are loaded. */
    public void release() {
        // Only loaded sounds are stopped, so this works while some are still queued.
        for (String name : lessonSounds) {
            if (assetManager.isLoaded(name)) {
                assetManager.get(name, Sound.class).stop();
            }
        }
    }

    public void unload() {
        // These unloads are not guarded, so every listed sound must be loaded or queued. Clearing
        // afterwards leaves a second call touching only the belajar pack.
        for (String name : lessonSounds) {
            assetManager.unload(name);
        }
        lessonSounds.clear();
        assetManager.unload("skin/belajar.pack");
    }

    // The reading class (app.syllables.LearningScreen): the belajar, wave and player packs (its
    // MainSkin and mascot), its two sounds, and one clip under sukukata/ per syllable, named as the
    // screen fetches it (lower case, through GameScreen.fixAccents).
    public void loadUiAssets() {
        assetManager.load("skin/belajar.pack", TextureAtlas.class);
        assetManager.load("skin/wave.pack", TextureAtlas.class);
        assetManager.load("skin/player.pack", TextureAtlas.class);
    }

    public void unloadUiAssets() {
        // Unlike unloadUiSounds, these unloads are unguarded and expect loadUiAssets to have run.
        assetManager.unload("skin/belajar.pack");
        assetManager.unload("skin/wave.pack");
        assetManager.unload("skin/player.pack");
    }

    public void loadSoundAssets() {
        loadAll(readingSounds());
    }

    private String[] readingSounds() {
        // A new array on each call, so the load and unload sides always name the same two sounds.
        return new String[]{FLIP_SOUND, COMPLETE_SOUND};
    }

    /** MainSkin builds the reading class's fonts from their files, so nothing is queued for them. */
    public void loadFonts() {
    }

    public void unloadFonts() {
    }

    public void loadSounds(String[] syllables) {
        for (String syllable : syllables) {
            assetManager.load(syllableSound(syllable), Sound.class);
        }
    }

    public void unloadSounds(String[] syllables) {
        for (String syllable : syllables) {
            assetManager.unload(syllableSound(syllable));
        }
    }

    private String syllableSound(String syllable) {
        // Load and unload both build the path here (lower case, convert, then fixAccents), so the
        // same syllable always maps to the same clip.
        return sound("sukukata/" + game.fixAccents(GameScreen.randomizer.convert(syllable.toLowerCase())));
    }


    // The games section (app.anatomy): the hub, the listen-and-pick game (GameScene), the word
    // maker and the body-parts game.
    public static String SELECT_SOUND;
    public static String SPARE_SOUND;
    public static String ERROR_SOUND;
    public static String EAT_SOUND;
    public static String LAND_SOUND;
    public static String BONUS_SOUND;
    public static String SECONDARY_SOUND;
    /** The question jingles (music) the mascot plays before it speaks the word. */
    public static String FIRST_QUESTION_SOUND;
    public static String REPEAT_QUESTION_SOUND;
    public String correctSoundPath;
    public String firstMusicPath;
    public String secondMusicPath;
    /** The second jingle pair, for a music setting other than "0". */
    public String altFirstMusicPath;
    public String altSecondMusicPath;

    private String[] hubSounds() {
        return new String[]{CLICK_SOUND, sound("clickCluck"), sound("cricket")};
    }

    public void loadMenuAssets() {
        loadAll(hubSounds());
    }

    public void unloadMenuAssets() {
        unloadLoaded(hubSounds());
    }

    /** GameScene: the lesson packs (its mascot's player pack) with the click and win sounds. */
    public void queueCommonAssets() {
        loadCommonAssets();
    }

    /** GameScene's chicks and its game pack (GameplayAssets). */
    public void queueGameAssets() {
        assetManager.load("skin/chick.pack", TextureAtlas.class);
        // game.pack is loaded as g2d.MathPackAsset, the same type loadWordMakerAssets uses for
        // this path.
        assetManager.load("skin/game.pack", g2d.MathPackAsset.class);
    }

    public void unloadGameAssets() {
        unloadLoaded("skin/chick.pack", "skin/game.pack");
    }

    private String[] farmSounds() {
        // correctSoundPath is read on each call, so load and unload match only while the field
        // keeps its value.
        return new String[]{SELECT_SOUND, SPARE_SOUND, ERROR_SOUND, EAT_SOUND, WRONG_SOUND, LAND_SOUND, BONUS_SOUND,
                correctSoundPath};
    }

    public void queueSoundAssets() {
        loadAll(farmSounds());
    }

    /** Leaving GameScene (farm sounds) or the reading class (its two sounds). */
    public void unloadSoundAssets() {
        unloadLoaded(farmSounds());
        // Only loaded names are unloaded, so this one call serves GameScene and the reading class.
        unloadLoaded(readingSounds());
    }

    /** GameScene plays its own jingles, so the menu music stops; nothing is queued. */
    public void queueMusicAssets() {
        stopMusic();
    }

    public void unloadMusicAssets() {
    }

    /** One clip under sukukata/ for each syllable, as GameScene and the word maker fetch it. */
    public void loadSyllables(String[] syllables) {
        loadSounds(syllables);
    }

    /** None (null) when the screen never dealt a round, as when it is left at once. */
    public void unloadSyllables(String[] syllables) {
        if (syllables != null) {
            unloadSounds(syllables);
        }
    }

    public void unloadCommonSounds() {
        // One pass of unloads, skipping sounds not loaded.
        unloadLoaded(commonSounds);
    }

    /** The word maker's sounds. */
    public void loadSpeakerSounds() {
        loadAll(new String[]{SECONDARY_SOUND, CORRECT_SOUND, sound("chime")});
    }

    public void unloadSpeakerSounds() {
        unloadLoaded(SECONDARY_SOUND, CORRECT_SOUND, sound("chime"));
    }

    /** The word maker's game pack (WordPlayAssets) and its mascot at the table. */
    public void loadWordMakerAssets() {
        assetManager.load("skin/game.pack", g2d.MathPackAsset.class);
        assetManager.load("skin/playerOnTable.pack", TextureAtlas.class);
    }

    public void unloadWordMakerAssets() {
        unloadLoaded("skin/game.pack", "skin/playerOnTable.pack");
    }

    /** The body-parts game: the common sounds and its chime. */
    public void beginScreen() {
        loadCommonSounds();
        assetManager.load(sound("chime"), Sound.class);
    }

    public void refresh() {
        // Blocks until every queued asset has loaded.
        assetManager.finishLoading();
    }

    public void endScreen() {
        unloadCommonSounds();
        unloadLoaded(sound("chime"));
    }

    // The English alphabet (app.syllables.AlphabetScene): a clip per letter under abcen/ with its
    // right and wrong sounds, and the belajar, wave and player packs (GameAssets and its mascot).
    private String[] englishAlphabetSounds() {
        // 26 letters followed by SUCCESS_SOUND at index 26 and WRONG_SOUND at 27.
        String[] names = new String[28];
        for (int i = 0; i < 26; i++) {
            // The char cast matters: 'a' + i alone is an int, so 0 would append "97" instead of
            // "a".
            names[i] = sound("abcen/" + (char) ('a' + i));
        }
        names[26] = SUCCESS_SOUND;
        names[27] = WRONG_SOUND;
        return names;
    }

    public void loadVoices() {
        loadAll(englishAlphabetSounds());
    }

    public void unloadVoices() {
        unloadLoaded(englishAlphabetSounds());
    }

    public void loadImages() {
        loadUiAssets();
    }

    public void unloadImages() {
        unloadUiAssets();
    }
}
