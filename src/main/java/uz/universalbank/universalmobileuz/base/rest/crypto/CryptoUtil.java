package uz.universalbank.universalmobileuz.base.rest.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import uz.universalbank.universalmobileuz.utils.security.cryptos.Digest;
import uz.universalbank.universalmobileuz.utils.security.cryptos.TripleDES;

/**
 * Text encryption for REST bodies: Triple DES under the digest of the key text, as Base64 without
 * line breaks. The same text and key always give the same result.
 */
public class CryptoUtil {
    public static String encrypt(String plain, String key) throws Exception {
        byte[] data = TripleDES.getInstance().encrypt(plain.getBytes(StandardCharsets.UTF_8), keyOf(key));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String cipher, String key) throws Exception {
        byte[] data = TripleDES.getInstance().decrypt(Base64.decode(cipher, Base64.NO_WRAP), keyOf(key));
        return new String(data, StandardCharsets.UTF_8);
    }

    private static byte[] keyOf(String key) {
        return Digest.getDigest(key.getBytes(StandardCharsets.UTF_8));
    }
}
