/*
 * Describes one input field of a payment form: its detail code, type, length, visibility,
 * read-only and required flags, default value, icon, reference code and display order, with names
 * and hints per language. The string constants name columns of a payment_details table. Every flag
 * and number is kept as a string. compareTo parses the ord strings as integers, so a list of these
 * can be sorted into display order.
 */
package uz.universalbank.universalmobileuz.base.models.payment;

import java.io.Serializable;

/**
 * Implements the raw Comparable, so compareTo takes Object and casts it; comparing with anything
 * that is not a PaymentParams throws ClassCastException.
 */
public class PaymentParams implements Comparable, Serializable {

    public static final String TABLE_NAME = "payment_details";

    public static final String PAYMENT_DETAIL_CODE = "payment_detail_code";

    public static final String IS_VISIBLE = "is_visible";

    public static final String INDEX_NAME_RU = "name_ru";

    public static final String INDEX_NAME_EN = "name_en";

    public static final String INDEX_NAME_UC = "name_uzc";

    public static final String INDEX_NAME_UL = "name_uzl";

    public static final String INDEX_HINT_RU = "hint_ru";

    public static final String INDEX_HINT_EN = "hint_en";

    public static final String INDEX_HINT_UC = "hint_uzc";

    public static final String INDEX_HINT_UL = "hint_uzl";

    public static final String PARAM_TYPE = "param_type";

    public static final String ORD = "ord";

    public static final String PARAM_LENGTH = "param_length";

    public static final String IS_NEED_SEND = "is_need_send";

    public static final String IS_READ_ONLY = "is_read_only";

    public static final String CODE = "code";

    public static final String MONDATORY = "mondatory";

    public static final String GROUP_ORD = "group_ord";

    public static final String DEF_VALUE = "def_value";

    public static final String ICON_NAME = "icon_name";

    public static final String LEVEL_POSITION = "level_position";

    public static final String REF_CODE = "ref_code";

    private String payment_detail_code;

    private String is_visible;

    /**
     * The per-language names are public fields set directly, while the private name field holds
     * one chosen display name; the full constructor fills only name.
     */
    public String name_ru;

    public String name_en;

    public String name_uzc;

    public String name_uzl;

    private String param_type;

    private String ord;

    private String param_lenght;

    private String is_required;

    private String is_read_only;

    private String code;

    private String mondatory;

    private String group_ord;

    private String def_value;

    private String icon_name;

    private String level_position;

    private String name;

    /**
     * Single display hint, set by the full constructor; the hint_* fields below hold the
     * per-language texts.
     */
    private String hint;

    public String hint_ru;

    public String hint_en;

    public String hint_uzc;

    public String hint_uzl;

    private String ref_code;

    /**
     * Fills every private field in argument order and leaves the public per-language names and
     * hints null, so they must be set separately. All sixteen parameters are strings, so swapping
     * two arguments still compiles and order must be checked by hand.
     */
    public PaymentParams(String payment_detail_code, String is_visible, String param_type, String ord, String param_lenght, String is_required, String is_read_only, String code, String mondatory, String group_ord, String def_value, String icon_name, String level_position, String name, String hint, String ref_code) {
        this.payment_detail_code = payment_detail_code;
        this.is_visible = is_visible;
        this.param_type = param_type;
        this.ord = ord;
        this.param_lenght = param_lenght;
        this.is_required = is_required;
        this.is_read_only = is_read_only;
        this.code = code;
        this.mondatory = mondatory;
        this.group_ord = group_ord;
        this.def_value = def_value;
        this.icon_name = icon_name;
        this.level_position = level_position;
        this.name = name;
        this.hint = hint;
        this.ref_code = ref_code;
    }

    /**
     * Leaves every field null, for code that builds an instance field by field through the
     * setters.
     */
    public PaymentParams() {
    }

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    public String getPayment_detail_code() {
        return payment_detail_code;
    }

    public void setPayment_detail_code(String payment_detail_code) {
        this.payment_detail_code = payment_detail_code;
    }

    public String getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    public String getParam_type() {
        return param_type;
    }

    public void setParam_type(String param_type) {
        this.param_type = param_type;
    }

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public String getParam_lenght() {
        return param_lenght;
    }

    public void setParam_lenght(String param_lenght) {
        this.param_lenght = param_lenght;
    }

    public String getIs_required() {
        return is_required;
    }

    public void setIs_required(String is_required) {
        this.is_required = is_required;
    }

    public String getIs_read_only() {
        return is_read_only;
    }

    public void setIs_read_only(String is_read_only) {
        this.is_read_only = is_read_only;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMondatory() {
        return mondatory;
    }

    public void setMondatory(String mondatory) {
        this.mondatory = mondatory;
    }

    public String getGroup_ord() {
        return group_ord;
    }

    public void setGroup_ord(String group_ord) {
        this.group_ord = group_ord;
    }

    public String getDef_value() {
        return def_value;
    }

    public void setDef_value(String def_value) {
        this.def_value = def_value;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getLevel_position() {
        return level_position;
    }

    public void setLevel_position(String level_position) {
        this.level_position = level_position;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }


    /**
     * Orders by ord ascending: both values are parsed with Integer.valueOf and subtracted. For
     * example, ord "3" against ord "7" gives 3 - 7 = -4, so this item sorts first. A null, empty
     * or non-numeric ord on either side throws NumberFormatException, so every item needs a
     * numeric ord before sorting.
     */
    @Override
    public int compareTo(Object o) {
      // Reads the other object's ord through its getter and unboxes it to int.
      int compareToOrder = Integer.valueOf(((PaymentParams) o).getOrd());
      return Integer.valueOf(ord) - compareToOrder;
    }

}
