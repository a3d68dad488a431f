/*
 * Encrypts and decrypts byte arrays with DESede: each call builds a Cipher for the given key and
 * runs doFinal on the whole input. The shared instance holds no key or Cipher.
 */
package uz.universalbank.universalmobileuz.utils.security.cryptos;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple DES (DESede, ECB, PKCS5 padding) over whole messages; the key is a 24-byte DESede key as
 * made by {@link Digest#getDigest(byte[])}.
 */
public class TripleDES {
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static TripleDES instance;

    public static synchronized TripleDES getInstance() {
        if (instance == null) instance = new TripleDES();
        return instance;
    }

    /**
     * PKCS5 padding rounds up to the next multiple of 8, so 10 bytes encrypt to 16 and 8 bytes
     * also encrypt to 16.
     */
    public byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    public byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    /**
     * A new Cipher is made for each call: a Cipher carries state between init and doFinal, and the
     * instance keeps none.
     */
    private Cipher cipher(int mode, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "DESede"));
        return cipher;
    }
}
