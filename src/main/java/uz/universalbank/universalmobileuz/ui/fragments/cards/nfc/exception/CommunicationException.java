/*
 * Checked I/O exception that carries only a message, so callers must catch or declare it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.exception;

import java.io.IOException;

public class CommunicationException extends IOException {
    public CommunicationException(String message) {
        super(message);
    }
}
