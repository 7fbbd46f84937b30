// Stand-in: R8 name of Google Mobile Ads' OnUserEarnedRewardListener: a(reward) = onUserEarnedReward.
package q2;

public interface p_2 {
    void a(j3.b_2 rewardItem);
}
