/*
 * Drives SignInCache through the preferences file it reads, adding entries one step at a time
 * until a readable account appears.
 */
package signin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {

    /** The default account is read from its own entry; none, a missing entry or unreadable JSON give no account. */
    @Test
    public void readsTheStoredDefaultAccount() {
        Context context = RuntimeEnvironment.getApplication();
        SignInCache cache = SignInCache.getInstance(context);
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
        assertNull(cache.getSignedInAccount());
        // The default names abc, but only the entry for xyz exists, so there is still no account.
        prefs.edit().putString("defaultGoogleSignInAccount", "abc").putString("googleSignInAccount:xyz", "{}").commit();
        assertNull(cache.getSignedInAccount());
        // The entry for abc now exists but holds broken JSON.
        prefs.edit().putString("googleSignInAccount:abc", "{email").commit();
        assertNull(cache.getSignedInAccount());
        // Valid JSON under the key named by the default finally gives an account.
        prefs.edit().putString("googleSignInAccount:abc", "{\"email\":\"kid@example.com\"}").commit();
        assertNotNull(cache.getSignedInAccount());
    }
}
