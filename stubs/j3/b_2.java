// Stand-in: R8 name of Google Mobile Ads' RewardItem: a() = getAmount.
package j3;

public interface b_2 {
    int a();
}
