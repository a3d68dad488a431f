/*
 * A group of payment services: a group code, a display name already chosen for one language, an
 * icon name, an order string and the services that belong to it. The string constants name columns
 * of a service_groups table and related columns, for code that reads rows into these objects. The
 * constructor does not set the service list, so it stays null until setService_list is called.
 */
package uz.universalbank.universalmobileuz.base.models.payment;

import java.util.ArrayList;

public class PaymentGroup implements Cloneable {

    /**
     * Defaults to false; it is a public field with no accessor, so callers read and write it
     * directly.
     */
    public Boolean showGrid = false;

    public static final String TABLE_NAME = "service_groups";

    public static final String SERVICE_GROUP_CODE = "service_group_code";

    public static final String PAYMENT_TYPE = "payment_detail_code";

    public static final String CONTRACT_ID = "contract_id";

    public static final String PAYMENT_DETAIL_CODE = "payment_detail_code";

    public static final String INDEX_NAME_RU = "name_ru";

    public static final String INDEX_NAME_EN = "name_en";

    public static final String INDEX_NAME_UC = "name_uzc";

    public static final String INDEX_NAME_UL = "name_uzl";

    public static final String ORDER = "ord";

    public static final String ICON_NAME = "icon_name";

    public static final String INFO = "info";

    public static final String MAX = "max_amount";

    public static final String MIN = "min_amount";

    public String icon_name;

    public String group_code;

    public String name;

    public String order;

    public ArrayList<PaymentService> service_list;

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public PaymentGroup(String group_code, String name, String icon_name, String order) {
        this.group_code = group_code;
        this.name = name;
        this.icon_name = icon_name;
        this.order = order;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same service_list instance and
     * adding to one group's list changes the other's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getGroup_code() {
        return group_code;
    }

    public String getName() {
        return name;
    }

    public void setService_list(ArrayList<PaymentService> service_list) {
        this.service_list = service_list;
    }

    public ArrayList<PaymentService> getService_list() {
        return service_list;
    }
}
