package com.google.android.gms.internal.ads;

import android.os.IInterface;

// Stand-in: GMA's INativeAdViewHolderDelegate; z1, g and Q0 are its three calls.
public interface p00 extends IInterface {
    void z1(y3.a_2 view);

    void g();

    void Q0(y3.a_2 view);
}
