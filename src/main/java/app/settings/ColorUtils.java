package app.settings;

/**
 * The numbers lesson's name for AppHelper's colour helper: a colour from "rrggbb" text with the
 * given alpha.
 */
public class ColorUtils {
    /**
     * The alpha is handed on unchanged; parsing the text is AppHelper's.
     */
    public static c1.Color fromHex(String hex, float alpha) {
        return AppHelper.parseHexColor(hex, alpha);
    }
}
