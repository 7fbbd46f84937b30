/*
 * Shows a countdown over a background and, when it runs out, asks the game layer to show or skip
 * an ad. start stores the mode and continue action, resets the count to defaultSeconds and queues
 * a sequence whose last runnable calls tick. tick then reschedules itself on the ticker child,
 * lowering the count shown in countLabel until it reaches zero. At zero, showAd dispatches on mode
 * and queues a closing sequence on the label, and cancelTimer restores the count.
 */
package app.actors;

import app.ads.AdConstants;
import app.game.GameScreen;

public class AdTimer extends u1.e_2 {
    private w1.g_2 background;
    private final w1.g_2 secondsImage;
    /**
     * With the default of 3 the label shows 3, 2, 1 and 0, and the step after 0 triggers the ad.
     */
    private int defaultSeconds = 3, secondsLeft = defaultSeconds;
    private final w1.j_2.a_2 labelStyle;
    private final w1.j_2 countLabel;
    private final d1.c_2 font;
    /**
     * Compared against the AdConstants values in showAd; a value matching none of them dispatches
     * nothing, though the label sequence still runs.
     */
    int mode = 0;
    /**
     * Passed unchanged to the game layer by every showAd branch except the two fallbacks, which
     * pass the localized offline text instead.
     */
    String continueAction = "continueAfterAd";
    private final GameScreen game;
    /**
     * Holds only the steps queued by tick, kept apart from the sequences queued on the timer in
     * start and on the label in showAd.
     */
    u1.BasicActor ticker = new u1.BasicActor();


    public AdTimer(GameScreen g) {
        super();
        game = g;
        background = new w1.g_2(g.getSkin().B("timerMidBG"));
        background.B0(0f);
        secondsImage = new w1.g_2(g.getSkin().B("timerMidSeconds"));
        secondsImage.B0(background.L());
        font = new d1.c_2(u0.i_2.e.a("skin/fonts/cloudy26white.fnt"));
        font.u().f().B(c1.m_2.b_2.Linear, c1.m_2.b_2.Linear);
        labelStyle = new w1.j_2.a_2();
        labelStyle.a = font;
        labelStyle.c = g.getSkin().t("timerMidSeconds");
        countLabel = new w1.j_2(String.valueOf(secondsLeft), labelStyle);
        countLabel.P0(1); //center
        countLabel.i0(c1.b_2.e);
        countLabel.R0(0.8f);
        countLabel.n0(1); //center
        w0(background.L(), background.B());
        I0(background);
        I0(countLabel);
        I0(ticker);
        countLabel.r0(background.M() + background.L() / 2 - countLabel.L() / 2, 0);
    }

    /**
     * Stops the pending countdown step and resets the count, so the next start begins again
     * from the default.
     */
    public void cancelTimer() {
        System.out.println("Timer setCancel");
        u0.i_2.a.c("IAB", "Timer setCancel");
        ticker.q();
        secondsLeft = defaultSeconds;
    }

    public void showAd() {
        System.out.println("Timer showAd");
        u0.i_2.a.c("IAB", "Timer showAd");
        if (mode == AdConstants.MODE_REWARDED) {
            if (game.isReady()) {
                if (game.getAdsHandlerCopy().isNetworkAvailable())
                    game.getGameLayer().showRewardedAd(continueAction);
                else {
                    // skipAd gets the offlineAdText string, formatted with the SKU count only when
                    // getAdsIdInt() is 0 and with 0 otherwise; the not-ready branch below does the
                    // same.
                    game.getGameLayer().skipAd(game.getFooterLayer().getLocalizedString("offlineAdText", (game.getAdsIdInt() == 0) ? game.getSkuCount() : 0));
                }
            } else {
                game.getGameLayer().skipAd(
                        game.getFooterLayer().getLocalizedString("offlineAdText", (game.getAdsIdInt() == 0) ? game.getSkuCount() : 0));
            }
        } else {
            if (mode == AdConstants.MODE_SKIP) {
                game.getGameLayer().skipAd(continueAction);
            } else if (mode == AdConstants.MODE_INTERSTITIAL || mode == AdConstants.MODE_INTERSTITIAL_VIDEO) {
                game.getGameLayer().showInterstitial(continueAction, mode);
            }
        }
        countLabel.l(v1.a_2.I(
                v1.a_2.f(0.6f),
                v1.a_2.q(background.M(), background.O() + background.B() - countLabel.B(), 0.6f, r1.g_2.F),
                v1.a_2.f(0.2f),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        // Counterpart of the u0(1) made in start.
                        u0(0);
                    }
                })));

    }

    public void tick() {
        ticker.l(
                v1.a_2.G(v1.a_2.f(1),
                        v1.a_2.A(new Runnable() {
                            @Override
                            public void run() {
                                // Trace with 3: three steps show 2, 1 and 0, and the fourth sees
                                // 0, calls showAd, then cancelTimer resets secondsLeft to 3.
                                if(secondsLeft<=0){
                                    showAd();
                                    cancelTimer();
                                }
                                else {
                                    secondsLeft--;
                                    countLabel.V0(secondsLeft);
                                    // The countdown continues only through this recursive call,
                                    // and one step is queued at a time.
                                    tick();
                                }
                            }
                        })));
    }

    public void start(int m, String t, float x, float y) {
        mode = m;
        continueAction = t;
        r0(x, y);
        countLabel.r0(background.M() + background.L() / 2 - countLabel.L() / 2, 0);
        u0(1);
        secondsLeft = defaultSeconds;
        countLabel.V0(secondsLeft);
        l(v1.a_2.I(
                v1.a_2.f(1),
                v1.a_2.A(new Runnable() {
                    @Override
                    public void run() {
                        countLabel.l(v1.a_2.n(0, (46), 0.6f, r1.g_2.C));
                    }
                }), v1.a_2.f(0.5f), v1.a_2.A(new Runnable() {
            @Override
            public void run() {
                tick();
            }
        })));
    }
}
