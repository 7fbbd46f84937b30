package app.ads;

/**
 * The modes a screen hands to AdTimer.start when its "continue after ad" countdown begins. At zero
 * the timer asks GameLayer for a rewarded-ad offer (MODE_REWARDED), a notice without an ad
 * (MODE_SKIP) or the notice followed by an interstitial (MODE_INTERSTITIAL, MODE_INTERSTITIAL_VIDEO).
 * The screens name the mode they use under several names; all of them are CONTINUE_AFTER_AD, except
 * the iOS offline notice.
 */
public class AdConstants {
    /**
     * Switch values must stay distinct. The aliases below are compile-time constants, so callers
     * keep the old numbers until they are recompiled.
     */
    public static final int MODE_REWARDED = 1;
    public static final int MODE_SKIP = 2;
    public static final int MODE_INTERSTITIAL = 3;
    public static final int MODE_INTERSTITIAL_VIDEO = 4;

    /** "Lesson will continue after ad": the notice, then an interstitial. */
    public static final int CONTINUE_AFTER_AD = MODE_INTERSTITIAL;
    /**
     * These all resolve to 3, so changing CONTINUE_AFTER_AD changes every one of them.
     */
    public static final int CONTINUE = CONTINUE_AFTER_AD;
    public static final int CONTINUE_AD = CONTINUE_AFTER_AD;
    public static final int CONTINUE_LABEL = CONTINUE_AFTER_AD;
    public static final int CONTINUE_MESSAGE = CONTINUE_AFTER_AD;

    /** On iOS the math lessons show the offline notice instead, with no ad. */
    public static final int OFFLINE_MESSAGE_IOS = MODE_SKIP;
}
