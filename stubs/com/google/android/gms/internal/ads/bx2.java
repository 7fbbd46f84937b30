package com.google.android.gms.internal.ads;

// Stand-in: GMA's ad request; f is its ad unit id.
public class bx2 {
    public String f;
}
