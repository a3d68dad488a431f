package uz.universalbank.universalmobileuz.utils.security.cryptos;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives a 24-byte DESede key from any bytes: the 16 bytes of their MD5 followed by its first 8.
 */
public class Digest {
    public static byte[] getDigest(byte[] data) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data);
            byte[] key = new byte[24];
            System.arraycopy(md5, 0, key, 0, 16);
            System.arraycopy(md5, 0, key, 16, 8);
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
