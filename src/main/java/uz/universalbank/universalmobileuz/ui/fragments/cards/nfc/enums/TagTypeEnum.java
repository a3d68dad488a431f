/*
 * Lists the two kinds a tag can be: primitive or constructed.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.enums;

public enum TagTypeEnum {
    PRIMITIVE, CONSTRUCTED
}
