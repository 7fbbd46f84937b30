/*
 * Keeps the Context, qk0, fw2 and bx2 objects given at construction, and on r() passes the
 * context, n.m, the string form of o.D and p.f to x2.t_2.u().n.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l11 implements v91 {

    public final Context m;

    public final qk0 n;

    public final fw2 o;

    public final bx2 p;

    public l11(Context context, qk0 versionInfo, fw2 adConfiguration, bx2 adRequest) {
        this.m = context;
        this.n = versionInfo;
        this.o = adConfiguration;
        this.p = adRequest;
    }

    @Override
    public final void r() {
        x2.t_2.u().n(this.m, this.n.m, this.o.D.toString(), this.p.f);
    }
}
