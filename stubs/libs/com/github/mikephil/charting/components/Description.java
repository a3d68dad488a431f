/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the
 * chart's description label, drawn by PieChart while enabled.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;
    private String text = "Description Label";

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean value) { enabled = value; }

    public String getText() { return text; }

    public void setText(String value) { text = value; }
}
