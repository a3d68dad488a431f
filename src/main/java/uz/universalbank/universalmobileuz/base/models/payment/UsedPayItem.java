/*
 * Holds one used-payment entry: contract id, icon name, payment name, payment detail code, payment
 * type and icon status, all as strings. toString renders every field in one bracketed line.
 */
package uz.universalbank.universalmobileuz.base.models.payment;

public class UsedPayItem {

    private String contractID;

    private String iconName;

    private String paymentName;

    private String payment_detail_code;

    private String payment_type;

    private String iconStatus;

    /**
     * Sets all six fields in argument order, and there is no no-argument constructor, so every
     * instance starts with each value supplied. All arguments are strings, so swapped arguments
     * still compile.
     */
    public UsedPayItem(String contractID, String iconName, String paymentName, String payment_detail_code, String payment_type, String iconStatus) {
        this.contractID = contractID;
        this.iconName = iconName;
        this.paymentName = paymentName;
        this.payment_detail_code = payment_detail_code;
        this.payment_type = payment_type;
        this.iconStatus = iconStatus;
    }

    /**
     * Joins every field into one line. For example, contractID "12" and iconName "gas" give "[
     * ContractID: 12 , iconName: gas  , ..."; a null field prints as the word null rather than
     * throwing.
     */
    @Override
    public String toString() {
        return "[ ContractID: " + contractID + " , iconName: " + iconName + "  , paymentName: " + paymentName + ", payment_detail_code: " + payment_detail_code +
                "  , paymentType: " + payment_type + "  , iconStatus: " + iconStatus + " ]";
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPayment_detail_code() {
        return payment_detail_code;
    }

    public void setPayment_detail_code(String payment_detail_code) {
        this.payment_detail_code = payment_detail_code;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getIconStatus() {
        return iconStatus;
    }

    public void setIconStatus(String iconStatus) {
        this.iconStatus = iconStatus;
    }
}
