/*
 * Contract for any type that exposes an integer key through getKey.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.model.enums;

public interface IKeyEnum {
    int getKey();
}
