/*
 * Unchecked exception with only a message, so callers need not declare it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.exception;

public class TlvException extends RuntimeException {
    public TlvException(String message) {
        super(message);
    }
}
