package com.google.android.gms.internal.ads;

import org.json.JSONObject;

// Stand-in: GMA's ad configuration; D is its JSON part sent with the impression.
public class fw2 {
    public JSONObject D;
}
