package com.google.android.gms.internal.ads;

// Stand-in: GMA's VersionInfoParcel; m is the afma version string.
public class qk0 {
    public String m;
}
