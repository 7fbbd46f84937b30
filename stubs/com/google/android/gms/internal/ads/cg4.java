package com.google.android.gms.internal.ads;

import java.util.Map;

// Stand-in: GMA's HTTP data source; d gives its response headers, name to list of values (raw, as
// oo0 reads it).
public interface cg4 {
    Map d();
}
