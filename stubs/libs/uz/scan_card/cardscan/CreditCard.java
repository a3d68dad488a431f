/*
 * Stand-in for the camera card scanner uz.scan_card.cardscan (a local module served by no
 * registry): the card a scan returns.
 */
package uz.scan_card.cardscan;

public class CreditCard {

    public final String number;
    public final String expiryMonth;
    public final String expiryYear;

    public CreditCard(String number, String expiryMonth, String expiryYear) {
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
    }

    /** The expiry as MM/YY, or null when the scan read none. */
    public String expiryForDisplay() {
        if (expiryMonth == null || expiryYear == null) return null;
        String month = expiryMonth.length() == 1 ? "0" + expiryMonth : expiryMonth;
        String year = expiryYear.length() > 2 ? expiryYear.substring(expiryYear.length() - 2) : expiryYear;
        return month + "/" + year;
    }
}
