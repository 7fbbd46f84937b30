package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in: play-services-auth's GoogleSignInAccount; L is its R8 name for reading an account from
// its stored JSON.
public class GoogleSignInAccount {
    private final JSONObject json;

    private GoogleSignInAccount(JSONObject json) {
        this.json = json;
    }

    public static GoogleSignInAccount L(String json) throws JSONException {
        return new GoogleSignInAccount(new JSONObject(json));
    }
}
