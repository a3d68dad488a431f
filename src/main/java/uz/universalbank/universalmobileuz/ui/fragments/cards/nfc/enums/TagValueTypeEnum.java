/*
 * Lists the six value formats that a tag can be classified with.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.enums;

public enum TagValueTypeEnum {
    BINARY, NUMERIC, TEXT, MIXED, DOL, TEMPLATE
}
