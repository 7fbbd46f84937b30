package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;

// Stand-in: GMA's Parcel helper; c checks that a call read its whole parcel.
public final class oo {
    private oo() {
    }

    public static void c(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
