/*
 * Flat record of one payment service: its group code, icon name, contract id, payment detail code,
 * payment type, order and one name per language. All values are strings, filled through setters
 * after the implicit no-argument constructor.
 */
package uz.universalbank.universalmobileuz.base.models.payment;

public class Service {

    private String icon_name;

    /**
     * A string here, unlike the int contract_id of PaymentService, so moving a value between the
     * two needs Integer.parseInt or String.valueOf.
     */
    private String contract_id;

    private String payment_detail_code;

    private String payment_type;

    /**
     * Order kept as text; nothing here parses or validates it.
     */
    private String order;

    private String name_ru;

    private String name_uzl;

    private String name_en;

    private String name_uzc;

    /**
     * Carries the code of the group this service is listed under, the same field that Group holds.
     */
    private String service_group_code;

    public String getService_group_code() {
        return service_group_code;
    }

    public void setService_group_code(String service_group_code) {
        this.service_group_code = service_group_code;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getName_ru() {
        return name_ru;
    }

    public void setName_ru(String name_ru) {
        this.name_ru = name_ru;
    }

    public String getName_uzl() {
        return name_uzl;
    }

    public void setName_uzl(String name_uzl) {
        this.name_uzl = name_uzl;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_uzc() {
        return name_uzc;
    }

    public void setName_uzc(String name_uzc) {
        this.name_uzc = name_uzc;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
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

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
