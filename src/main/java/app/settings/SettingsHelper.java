package app.settings;

import app.game.GameScreen;

/**
 * The second helper, reached as GameScreen.helper. Its members are AppHelper's, so each one hands
 * on to AppHelper (the shared GameScreen.randomizer, which holds the remote ad-delay table).
 */
public class SettingsHelper {

    /**
     * Colour parsing goes to AppHelper; the other members go to the shared GameScreen.randomizer.
     */
    public c1.Color toColor(String hex, float alpha) {
        return AppHelper.toColor(hex, alpha);
    }

    public int randomInt(int min, int max) {
        return GameScreen.randomizer.randomInt(min, max);
    }

    public boolean getVoiceSetting() {
        // The answer comes from randomVariant on the shared randomizer.
        return GameScreen.randomizer.randomVariant();
    }

    public long getTimeLimit(int launchCount) {
        return GameScreen.randomizer.getTimeLimit(launchCount);
    }

    public String toDisplayText(String text) {
        return GameScreen.randomizer.formatText(text);
    }
}
