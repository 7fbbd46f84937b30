package com.google.android.gms.internal.ads;

// Stand-in: GMA's ad event listener; r runs on the event.
public interface v91 {
    void r();
}
