package uz.universalbank.universalmobileuz.utils.security.cryptos;

/**
 * The same Diffie-Hellman party as the REST key swap uses: both names lead to one instance.
 */
public class DiffieHellman extends uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman {
    private DiffieHellman() {
    }

    public static uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman getDiffieHellman() {
        return uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman.getDiffieHellman();
    }
}
