package app.billing;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import com.badlogic.gdx.Gdx;

import app.game.GameScreen;

/**
 * Checks purchases the way Play Billing's sample verification does, and hands the billing results
 * to the store dialog and to analytics.
 */
public class PurchaseVerifier {
    private final GameScreen game;

    public PurchaseVerifier(GameScreen game) {
        this.game = game;
    }

    /**
     * True only when signature (Base64) is a SHA1withRSA signature of signedData (the purchase's
     * original JSON) made with the private half of base64PublicKey (an X.509 key in Base64). Empty
     * or malformed input, or a key or signature that does not match, gives false.
     */
    public boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Any empty part cannot verify, so it is rejected before any key or signature is built.
        if (base64PublicKey == null || base64PublicKey.isEmpty() || signedData == null || signedData.isEmpty()
                || signature == null || signature.isEmpty()) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64PublicKey)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // These must be the bytes of the JSON exactly as the store sent it. JSON rebuilt from
            // parsed fields would not verify.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Billing results arrive on the billing thread; the store dialog is shown on the game thread.
     */
    public void showMessage(final int code, final String text) {
        // The dialog update runs on a later frame of the game thread. The code and text are
        // captured as they are now.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                game.getPurchaseManager().showDialogAndUpdate2(code, text);
            }
        });
    }

    /**
     * Reports a restored product to analytics and adds it to the '#'-separated list the store's
     * restore message shows.
     */
    public void logEvent(String event) {
        game.getAdsHandlerCopy().logEvent(event);
        // A '#' follows every entry, the last one included.
        game.getTextBuilder().append(event).append("#");
    }
}
