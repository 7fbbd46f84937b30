package app.settings;

import app.game.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The second settings store (GameScreen.getFlags(), reached also as getProductManager()), kept in
 * libGDX Preferences: the monthly price shown in the store, the audiobook reader's options and the
 * scores of the games past the two that SettingsStore keeps. Every setter writes at once.
 */
public class Flags {
    /** Game id of the third game; ids 1 and 2 keep their scores in SettingsStore. */
    public static final int THIRD_GAME_ID = 3;

    private final Preferences prefs;

    public Flags(GameScreen game) {
        // All keys share this one preferences file.
        prefs = Gdx.app.getPreferences("ltrwb.flags");
    }

    /**
     * Every write flushes at once, so a setting survives the app being killed right after it.
     */
    private void put(String key, String value) {
        prefs.putString(key, value);
        prefs.flush();
    }

    public void setMonthlyPrice(String price) {
        put("MONTHLYPRICE", price);
    }

    public String getDarkMode() {
        return prefs.getString("DARKMODE", "0");
    }

    public void setDarkMode(String value) {
        put("DARKMODE", value);
    }

    public String getAutoScroll() {
        return prefs.getString("AUTOSCROLL", "1");
    }

    public void setAutoScroll(String value) {
        put("AUTOSCROLL", value);
    }

    public String getTheme() {
        return prefs.getString("THEME", "0");
    }

    public void setTheme(String value) {
        put("THEME", value);
    }

    /** "bonus#scores" of a game, as SettingsStore.buildScores gives it for games 1 and 2. */
    public String getScores(int gameId) {
        // With nothing saved a game reads "0#9", the same text that resetLevel and resetScores
        // leave behind.
        return prefs.getString("BONUS" + gameId, "0") + "#" + prefs.getString("SCORES" + gameId, "9");
    }

    /** Entries in the game's "%"-separated bonus list; the reset value "0" counts 0. */
    public int getLevel(int gameId) {
        // The list is split on "%", so "ab%cd" counts 2.
        String[] tokens = prefs.getString("BONUS" + gameId, "0").split("%");
        // A first entry of one character or none counts as no entries, so the reset "0" and an
        // empty list both give 0.
        return tokens[0].length() > 1 ? tokens.length : 0;
    }

    public void resetScores(int gameId) {
        put("SCORES" + gameId, "9");
    }

    public void resetLevel(int gameId) {
        put("BONUS" + gameId, "0");
    }

    /** Replaces a game's record: its bonus list and its answer log ("1" right, "2" wrong, "3" missed). */
    public void save(int gameId, String bonus, String scores) {
        // Each put flushes on its own, so the two values are written one after the other.
        put("BONUS" + gameId, bonus);
        put("SCORES" + gameId, scores);
    }

    /**
     * "1" once a restore brought back purchases on this device. Home then offers the restore
     * dialog at start until purchases are restored in that session.
     */
    public void setPurchased(String value) {
        put("PURCHASED", value);
    }

    public int getStatus() {
        // Unset reads 0; any other text that is not a whole number throws NumberFormatException.
        return Integer.parseInt(prefs.getString("PURCHASED", "0"));
    }

    /** The word maker's tutorial video, opened behind the parent gate. */
    public String getTutorialUrl() {
        return "https://video.example/wordmaker";
    }
}
