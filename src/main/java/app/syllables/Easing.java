package app.syllables;

/**
 * The syllable lessons' tile flights (GameScreen.easing): a smooth start and stop over a stretch
 * of a tile's progress. interpolate(t, from, to, scale) is 0 until progress t reaches from, then
 * eases up to scale when t reaches to; interpolateAngle is the same curve as degrees of turn.
 */
public class Easing {

    public float interpolate(float t, float from, float to, float scale) {
        // Progress through from..to, clamped to 0..1; for example, t 0.3 over 0.2..0.4 gives 0.5.
        float x = (t - from) / (to - from);
        x = x < 0f ? 0f : (x > 1f ? 1f : x);
        // Quadratic in, then out: x 0.25 gives 0.125, 0.5 gives 0.5 and 0.75 gives 0.875.
        float eased = x < 0.5f ? 2f * x * x : 1f - (2f - 2f * x) * (2f - 2f * x) / 2f;
        return scale * eased;
    }

    /** One full turn (360 degrees times scale) over the same stretch. */
    public float interpolateAngle(float t, float from, float to, float scale) {
        return 360f * interpolate(t, from, to, scale);
    }

    /**
     * The same curve as interpolate.
     */
    public float fade(float t, float from, float to, float scale) {
        return interpolate(t, from, to, scale);
    }

    /**
     * The same turn as interpolateAngle.
     */
    public float spin(float t, float from, float to, float scale) {
        return interpolateAngle(t, from, to, scale);
    }
}
