/*
 * Declares an empty public class, with unused-code warnings suppressed.
 */
package uz.universalbank.universalmobileuz;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
