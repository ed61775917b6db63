/*
 * Checks that j1_2, built from a Robolectric context with the in-memory AndroidKeyStore provider
 * installed, makes its RSA pair under a fixed alias only once. It also checks that j1_2 can unwrap
 * an AES key wrapped with that pair's public key, and that unwrapping with no key under the alias
 * throws a message naming that alias.
 */
package io.sentry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Locale;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import keystore.AndroidKeyStoreProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    public KeyStoreTest() {
        // The provider must be registered before any j1_2 asks for the AndroidKeyStore KeyStore or
        // RSA generator; each test instance calls this again, and Security.addProvider returns -1
        // without adding a provider whose name is already installed.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void theKeyPairIsMadeOnceAndUnwrapsAWrappedKey() throws Exception {
        // A non-English default locale is set before construction, and the test then requires
        // construction to leave the default locale as it found it.
        Locale.setDefault(Locale.FRANCE);
        j1_2 storage = new j1_2(context, 10);
        assertEquals(Locale.FRANCE, Locale.getDefault());
        assertEquals("io.sentry.FlutterSecureStoragePluginKey", storage.getPluginKey());
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Key key = keyStore.getKey(storage.getPluginKey(), null);
        // A second instance with the same alias must reuse the stored key rather than generate a
        // new pair; the in-memory store hands back the very object it holds, so assertSame fails
        // if a new pair replaced it.
        new j1_2(context, 10);
        assertSame(key, keyStore.getKey(storage.getPluginKey(), null));

        RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) key;
        // The store keeps only the private half, so the public key is rebuilt from the CRT key's
        // modulus and public exponent.
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
                new RSAPublicKeySpec(privateKey.getModulus(), privateKey.getPublicExponent()));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.WRAP_MODE, publicKey);
        byte[] aes = new byte[16];
        aes[3] = 7;
        Key unwrapped = storage.unwrapKey(cipher.wrap(new SecretKeySpec(aes, "AES")));
        assertArrayEquals(aes, unwrapped.getEncoded());
    }

    @Test
    public void unwrappingWithNoKeyUnderTheAliasThrows() {
        // The alias has no entry, so unwrapKey must throw before the one-byte input is used, with
        // the alias in its message.
        Exception e = assertThrows(Exception.class, () -> new j1_2(10, "no.such.alias", context).unwrapKey(new byte[1]));
        assertEquals("No key found under alias: no.such.alias", e.getMessage());
    }
}
