/*
 * Dispatches incoming Binder transactions for the name string given to the no superclass. Code 1
 * reads a strong binder, wraps it through y3.a_2.a_3.z0 and calls z1. Code 2 calls g. Code 3 wraps
 * a binder the same way and calls Q0. Unknown codes return false; handled codes write no exception
 * and return true.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public abstract class o00 extends no implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    @Override
    protected final boolean Q5(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            y3.a_2 wrapper = y3.a_2.a_3.z0(data.readStrongBinder());
            oo.c(data);
            z1(wrapper);
        } else if (code == 2) {
            g();
        } else {
            if (code != 3) {
                return false;
            }
            y3.a_2 wrapper2 = y3.a_2.a_3.z0(data.readStrongBinder());
            oo.c(data);
            Q0(wrapper2);
        }
        reply.writeNoException();
        return true;
    }
}
