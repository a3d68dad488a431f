package uz.universalbank.universalmobileuz.base.rest.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * The app's one Diffie-Hellman party: the 2048-bit MODP group of RFC 3526 (generator 2), a random
 * private exponent, the public key A = g^a mod p and, once the other side's key B is set, the
 * shared key K = B^a mod p. Every value is handed out as a decimal string.
 */
public class DiffieHellman {
    private static final BigInteger P = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DD"
                    + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
                    + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F"
                    + "83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B"
                    + "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
                    + "15728E5A8AACAA68FFFFFFFFFFFFFFFF", 16);
    private static final BigInteger G = BigInteger.valueOf(2);
    private static DiffieHellman diffieHellman;

    private final BigInteger a;
    private final BigInteger keyA;
    private String keyB;
    private String keyK;

    protected DiffieHellman() {
        a = new BigInteger(P.bitLength() - 1, new SecureRandom());
        keyA = G.modPow(a, P);
    }

    public static synchronized DiffieHellman getDiffieHellman() {
        if (diffieHellman == null) diffieHellman = new DiffieHellman();
        return diffieHellman;
    }

    public String get_g() {
        return G.toString();
    }

    public String get_p() {
        return P.toString();
    }

    public String getG() {
        return get_g();
    }

    public String getP() {
        return get_p();
    }

    public String getKeyA() {
        return keyA.toString();
    }

    public String getKeyB() {
        return keyB;
    }

    /** The shared key, known once key B is set. */
    public String getKeyK() {
        return keyK;
    }

    public void SetKeyB(String keyB) {
        this.keyB = keyB;
        keyK = new BigInteger(keyB).modPow(a, P).toString();
    }

    public void setKeyB(String keyB) {
        SetKeyB(keyB);
    }
}
