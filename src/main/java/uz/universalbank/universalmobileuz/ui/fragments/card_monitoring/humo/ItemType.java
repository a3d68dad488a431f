/*
 * Integer constants that mark a list entry as a post or a header.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo;

public class ItemType {
    public static final Integer Post= 1;
    public static final Integer Header= 2;
}
