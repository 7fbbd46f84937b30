/*
 * Checks PurchaseVerifier.verifyPurchase against an RSA key pair made in the constructor. Data
 * signed with the private key must pass against the Base64 public key. Altered data, an empty
 * signature, a malformed key and a malformed signature must each give false rather than an
 * exception.
 */
package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.Test;

/** Keys are made here for the test alone; the game's own key never takes part. */
public class PurchaseVerifierTest {
    private static final String JSON = "{\"productId\":\"premium\",\"purchaseState\":0,\"purchaseToken\":\"t\"}";

    /**
     * Only verifyPurchase is used, and it takes the key as an argument, so the constructor gets
     * null.
     */
    private final PurchaseVerifier verifier = new PurchaseVerifier(null);
    private final KeyPair keys;

    /**
     * JUnit builds a new instance for each test method, so each test gets its own key pair.
     */
    public PurchaseVerifierTest() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
    }

    private String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /**
     * SHA1withRSA over the UTF-8 bytes, Base64-encoded, so the signature has the same string form
     * as the key passed in.
     */
    private String sign(String data) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    /** The listeners pass a() as the signed data and g() as the signature. */
    @Test
    public void aSignedPurchasePasses() throws Exception {
        Purchase purchase = new Purchase(JSON, sign(JSON));
        assertTrue(verifier.verifyPurchase(publicKey(), purchase.a(), purchase.g()));
    }

    @Test
    public void aTamperedPurchaseFails() throws Exception {
        // The signature covers the original JSON while the data passed in is altered, so the check
        // must fail.
        Purchase purchase = new Purchase(JSON.replace("premium", "sku_animals"), sign(JSON));
        assertFalse(verifier.verifyPurchase(publicKey(), purchase.a(), purchase.g()));
    }

    @Test
    public void anUnsignedPurchaseFails() throws Exception {
        Purchase purchase = new Purchase(JSON, "");
        assertFalse(verifier.verifyPurchase(publicKey(), purchase.a(), purchase.g()));
    }

    @Test
    public void aMalformedKeyOrSignatureFails() throws Exception {
        assertFalse(verifier.verifyPurchase("not a key", JSON, sign(JSON)));
        // The text is not valid Base64, so decoding fails; this must come back as false, not as an
        // exception.
        assertFalse(verifier.verifyPurchase(publicKey(), JSON, "not base64!"));
    }
}
