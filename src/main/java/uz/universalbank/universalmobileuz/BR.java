/*
 * Declares one public static int constant, _all, with the value zero.
 */
package uz.universalbank.universalmobileuz;

public class BR {
  public static final int _all = 0;
}
