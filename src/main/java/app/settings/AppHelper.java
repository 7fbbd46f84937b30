package app.settings;

import app.game.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Random;

/**
 * The game's shared helper, reached as GameScreen.randomizer: random numbers, colours from hex,
 * fonts, text helpers, clock-hand angles and the ad-delay tables set from remote config.
 *
 * Fonts: libGDX's FreeType extension is not on the classpath, so a font "generated" at a size is
 * the bitmap font (.fnt) named by the font constant, scaled so that its line height is that size.
 */
public class AppHelper {
    public static final String DEFAULT_FONT = "skin/fonts/cloudy32white.fnt";
    public static final String PRIMARY_FONT = "skin/fonts/robotoBold55.fnt";
    public static final String SECONDARY_FONT = "skin/fonts/roboto55.fnt";
    // Other names the callers give the same three fonts.
    public static final String defaultFontName = DEFAULT_FONT;
    public static final String defaultFont = DEFAULT_FONT;
    public static final String TITLE_FONT_PARAM = DEFAULT_FONT;
    public static final String fontPath = DEFAULT_FONT;
    public static final String fontCharset = DEFAULT_FONT;
    public static final String uiFontName = PRIMARY_FONT;
    public static final String scoreFontPath = PRIMARY_FONT;
    public static final String balloonFontName = SECONDARY_FONT;
    public static final String balloonFontPath = SECONDARY_FONT;

    private final int density;
    private final Random random = new Random();
    // Remote key "offlineAdDelays" (five values); kept for the offline ad, which no caller reads here yet.
    private int[] offlineAdDelays;
    // Nanoseconds before an ad turns on in a lesson, by launch count (remote key "getTurnOnAdDelay",
    // whose default is "40-35-30-20-15" seconds).
    private long[] adDelayNanos = {40000000000L, 35000000000L, 30000000000L, 20000000000L, 15000000000L};

    public AppHelper(int density, GameScreen game) {
        this.density = density;
    }

    public int getDensity() {
        return density;
    }

    /** A number from min up to but not including max. */
    public int randomInt(int min, int max) {
        // max must be greater than min, because nextInt throws for a bound of 0 or less.
        // randomInt(3, 3) throws.
        return min + random.nextInt(max - min);
    }

    public int random(int min, int max) {
        return randomInt(min, max);
    }

    public int F(int min, int max) {
        return randomInt(min, max);
    }

    // The lesson menu's name (its loading images).
    public int nextInt(int min, int max) {
        return randomInt(min, max);
    }

    /** A number from min to max, both included. */
    public int randomInRange(int min, int max) {
        // Adding 1 to max makes it inclusive: randomInRange(1, 6) gives 1 to 6.
        return randomInt(min, max + 1);
    }

    // The math quizzes' names: randomBetween (operands) and nextRandomInt (the shuffling digits)
    // are randomInRange.
    public int randomBetween(int min, int max) {
        return randomInRange(min, max);
    }

    public int nextRandomInt(int min, int max) {
        return randomInRange(min, max);
    }

    /** A number from min to max, both included, that is neither excludedA nor excludedB. */
    public int randomExcluding(int min, int max, int excludedA, int excludedB) {
        int value;
        // This loops until a value passes. The range must hold a number other than the two
        // excluded ones, or it never ends.
        do {
            value = randomInRange(min, max);
        } while (value == excludedA || value == excludedB);
        return value;
    }

    /** The numbers from min to max, both included, in a random order. */
    public int[] shuffledRange(int min, int max) {
        // max equal to min - 1 gives an empty array. Anything lower gives a negative size and
        // throws.
        int[] values = new int[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = min + i;
        }
        // Fisher-Yates: each slot swaps with one at or below it, so every order is equally likely.
        for (int i = values.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int swap = values[i];
            values[i] = values[j];
            values[j] = swap;
        }
        return values;
    }

    // The alphabet lesson's name (its random letter order).
    public int[] shuffledIndices(int min, int max) {
        return shuffledRange(min, max);
    }

    /**
     * Seconds the spoken clip of a word lasts, for the numbers lesson's pauses. The clips' lengths
     * are not in the code (nor is the audio here), so it is estimated from the word's length:
     * 0.3 s plus 0.06 s a letter ("um" 0.42 s, "dezessete" 0.84 s).
     */
    public float getSoundDuration(String word) {
        return 0.3f + 0.06f * word.length();
    }

    /** True about one time in seven: the speaker's alternate mouth frames. */
    public boolean randomVariant() {
        return random.nextInt(7) == 0;
    }

    public boolean nextVoice() {
        return randomVariant();
    }

    public boolean rollOneInSeven() {
        return randomVariant();
    }

    public boolean getVoice() {
        return randomVariant();
    }

    public boolean getLipSyncSpeed() {
        return randomVariant();
    }

    /** "rrggbb" (or "rrggbbaa") with its alpha replaced by the given one. */
    public static c1.Color parseHexColor(String hex, float alpha) {
        // Color.valueOf accepts six or eight hex digits. Any alpha it reads is overwritten on the
        // next line.
        c1.Color color = new c1.Color(com.badlogic.gdx.graphics.Color.valueOf(hex));
        color.a = alpha;
        return color;
    }

    public static c1.Color toColor(String hex, float alpha) {
        return parseHexColor(hex, alpha);
    }

    public static c1.Color colorOf(String hex, float alpha) {
        return parseHexColor(hex, alpha);
    }

    public static c1.Color colorFromHex(String hex, float alpha) {
        return parseHexColor(hex, alpha);
    }

    /** The bitmap font at path, tinted with color; the border of a FreeType font is not drawn. */
    public d1.BitmapFont createFont(int size, String path, float borderWidth, com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.graphics.Color borderColor) {
        d1.BitmapFont font = new d1.BitmapFont(Gdx.files.internal(path));
        BitmapFont.BitmapFontData data = font.getData();
        // The scale is the requested size over the font's own line height. A 55-pixel font asked
        // for at 30 is scaled by 30/55, about 0.55.
        data.setScale(size / data.lineHeight);
        // Linear filtering keeps scaled glyphs smooth instead of blocky.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font.setColor(color);
        return font;
    }

    public d1.BitmapFont createFont(int size, String path) {
        return createFont(size, path, 0, com.badlogic.gdx.graphics.Color.WHITE, com.badlogic.gdx.graphics.Color.WHITE);
    }

    public d1.BitmapFont generateFont(int size, String path) {
        return createFont(size, path);
    }

    public d1.BitmapFont generatePlainFont(int size, String path, float borderWidth, com.badlogic.gdx.graphics.Color color) {
        return createFont(size, path, borderWidth, color, color);
    }

    /**
     * Display form of a localized text. Nothing in the callers shows a rule (their texts have no
     * markers), so the text is returned as it is.
     */
    public String convert(String text) {
        return text;
    }

    public String formatText(String text) {
        return convert(text);
    }

    /** Each word's first letter in upper case, the rest in lower case: "ler e contar" gives "Ler E Contar". */
    public String toTitleCase(String text) {
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only whitespace starts a new word, so "pré-escola" gives "Pré-escola". An empty text
            // gives an empty result.
            result.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }

    /** 7 gives "07", 12 gives "12". */
    public String formatTwoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /** Degrees clockwise from 12 o'clock of the hour hand: 3:30 gives 105. */
    public float hourAngleOf(int hour, int minute, int second) {
        // The hand moves 30 degrees an hour, 0.5 a minute and 1/120 a second. 13:00 gives 30, the
        // same as 1:00.
        return (hour % 12) * 30f + minute * 0.5f + second / 120f;
    }

    /** Degrees clockwise from 12 o'clock of the minute hand: 3:30 gives 180. */
    public float minuteAngleOf(int hour, int minute, int second) {
        // The hand moves 6 degrees a minute and 0.1 a second. The hour is not used.
        return minute * 6f + second * 0.1f;
    }

    public void setOfflineAdDelays(int[] delays) {
        offlineAdDelays = delays;
    }

    public void setRandomLongs(long[] delays) {
        // This replaces the table whole. It must keep at least one entry, because getTimeLimit
        // reads the last one.
        adDelayNanos = delays;
    }

    /**
     * Nanoseconds before a lesson's ad turns on for the given launch count: launch 1 takes the
     * first entry, launches past the table's end take the last.
     */
    public long getTimeLimit(int launchCount) {
        // The launch count is clamped to 1..length, then made 0-based. Launch 0 takes entry 0,
        // launch 3 takes entry 2 (30 s by default) and launch 9 takes the last (15 s).
        return adDelayNanos[Math.min(Math.max(launchCount, 1), adDelayNanos.length) - 1];
    }

    public long adIntervalNanos(int launchCount) {
        return getTimeLimit(launchCount);
    }

    public long getAdIntervalNanos(int launchCount) {
        return getTimeLimit(launchCount);
    }

    public long getAdInterval(int launchCount) {
        return getTimeLimit(launchCount);
    }

    public long getAdDelayNanos(int launchCount) {
        return getTimeLimit(launchCount);
    }

    public long adIntervalFor(int launchCount) {
        return getTimeLimit(launchCount);
    }

    public long getDurationForLevel(int launchCount) {
        return getTimeLimit(launchCount);
    }

    public long getPlayTimeLimit(int launchCount) {
        return getTimeLimit(launchCount);
    }

    // The listen-and-pick game (app.anatomy.GameScene).

    public boolean getSpeechRate() {
        return randomVariant();
    }

    public int[] randomIndices(int min, int max) {
        return shuffledRange(min, max);
    }

    /** The two lists one after the other. */
    public String[] concat(String[] first, String[] second) {
        // copyOf pads the copy with nulls up to the joined length, and arraycopy then fills that
        // tail. Either list may be empty.
        String[] joined = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /** File name (no folder, no extension) of a syllable's clip: the syllable in lower case. */
    public String toAudioName(String syllable) {
        // This lowercases in the default locale and trims surrounding spaces, so " BA " gives
        // "ba".
        return syllable.toLowerCase().trim();
    }

    /** Where the actor's bottom-left corner lies on its stage. */
    public r1.p_2 toStageCoordinates(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        // Each call gives a new vector, so callers may keep it.
        r1.p_2 origin = new r1.p_2(0, 0);
        actor.localToStageCoordinates(origin);
        return origin;
    }

    // The body-parts game's name.
    public r1.p_2 unprojectOrigin(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        return toStageCoordinates(actor);
    }

    // The story player's text (app.audiobook): one font in three sizes, one per reading theme,
    // made on first use and kept until clear().
    public static final String fontKey = SECONDARY_FONT;
    private final java.util.HashMap<String, com.badlogic.gdx.utils.Array<BitmapFont>> storyFonts = new java.util.HashMap<>();

    /** The font at path in sizes 30, 40 and 45. */
    public com.badlogic.gdx.utils.Array<BitmapFont> getFontsFor(String path) {
        // Fonts are cached by path. A second call with the same path returns the same three fonts
        // until clear().
        com.badlogic.gdx.utils.Array<BitmapFont> fonts = storyFonts.get(path);
        if (fonts == null) {
            fonts = new com.badlogic.gdx.utils.Array<>();
            fonts.add(createFont(30, path));
            fonts.add(createFont(40, path));
            fonts.add(createFont(45, path));
            storyFonts.put(path, fonts);
        }
        return fonts;
    }

    /** Frees the story fonts. */
    public void clear() {
        // Fonts handed out by getFontsFor are disposed here, so callers must stop drawing with
        // them first.
        for (com.badlogic.gdx.utils.Array<BitmapFont> fonts : storyFonts.values()) {
            for (BitmapFont font : fonts) {
                font.dispose();
            }
        }
        // Emptying the map makes the next getFontsFor build new fonts.
        storyFonts.clear();
    }

    /**
     * Milliseconds an Ogg Vorbis clip lasts: its last page's granule position (samples) over the
     * sample rate in its identification header; 0 for a file that is not one. The story player
     * prints it after a clip's name, the form of a duration-file line.
     */
    public long durationOf(com.badlogic.gdx.files.FileHandle file) {
        // This reads the whole clip into memory.
        byte[] data = file.readBytes();
        long rate = 0;
        long samples = 0;
        // The i + 20 bound keeps every read in range. The rate reads bytes i+12 to i+15 and the
        // granule reads i+6 to i+13.
        for (int i = 0; i + 20 <= data.length; i++) {
            // Only the first identification header sets the rate. Every later page overwrites the
            // sample count, so the last page's count wins.
            if (rate == 0 && data[i] == 1 && new String(data, i + 1, 6, java.nio.charset.StandardCharsets.ISO_8859_1).equals("vorbis")) {
                rate = littleEndian(data, i + 12, 4);
            } else if (data[i] == 'O' && data[i + 1] == 'g' && data[i + 2] == 'g' && data[i + 3] == 'S') {
                // The granule position is the 64-bit little-endian sample count at offset 6 of an
                // Ogg page header.
                samples = littleEndian(data, i + 6, 8);
            }
        }
        // Multiplying before dividing keeps the milliseconds whole: 441000 samples at 44100 Hz
        // give 10000 ms.
        return rate == 0 ? 0 : samples * 1000 / rate;
    }

    private static long littleEndian(byte[] data, int at, int size) {
        long value = 0;
        for (int b = size - 1; b >= 0; b--) {
            // The highest offset is read first, so it ends up most significant. Bytes 44 AC 00 00
            // give 44100.
            value = (value << 8) | (data[at + b] & 0xff);
        }
        return value;
    }
}
