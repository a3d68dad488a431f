/*
 * Stand-in for the camera card scanner uz.scan_card.cardscan (a local module served by no
 * registry). A camera is a device this host does not have: the activity "sees" the card placed in
 * front of it with present(...) and returns it at once as a scan result (RESULT_OK), or cancels
 * when no card is there, as the real scanner does when the user backs out.
 */
package uz.scan_card.cardscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ScanActivity extends Activity {

    private static final int REQUEST_CODE = 51234;
    private static final String EXTRA_NUMBER = "scan_card_number";
    private static final String EXTRA_MONTH = "scan_card_expiry_month";
    private static final String EXTRA_YEAR = "scan_card_expiry_year";

    private static CreditCard inFrontOfCamera;

    /** Puts a card in front of the camera; null takes it away. */
    public static void present(CreditCard card) {
        inFrontOfCamera = card;
    }

    public static Intent buildIntent(Activity activity, boolean enableEnterCardManually,
            String apiKey, int positionCardTextId, String scanCardTitle, String enterCardText) {
        return new Intent(activity, ScanActivity.class);
    }

    public static boolean isScanResult(int requestCode) {
        return requestCode == REQUEST_CODE;
    }

    public static CreditCard creditCardFromResult(Intent data) {
        String number = data.getStringExtra(EXTRA_NUMBER);
        if (number == null) return null;
        return new CreditCard(number, data.getStringExtra(EXTRA_MONTH), data.getStringExtra(EXTRA_YEAR));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreditCard card = inFrontOfCamera;
        if (card == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra(EXTRA_NUMBER, card.number);
            result.putExtra(EXTRA_MONTH, card.expiryMonth);
            result.putExtra(EXTRA_YEAR, card.expiryYear);
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
