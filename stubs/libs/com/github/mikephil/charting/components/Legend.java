/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the legend
 * settings the app sets; PieChart draws the legend from them.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * PieChart reads only orientation, text size, drawInside and enabled; the alignments and word
     * wrap are kept but ignored, whereas the library places and wraps the legend by them.
     */
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private float textSize = 10f;
    private boolean drawInside = false;
    private boolean wordWrapEnabled = false;
    private boolean enabled = true;

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }

    public void setVerticalAlignment(LegendVerticalAlignment value) { verticalAlignment = value; }

    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontalAlignment = value; }

    public LegendOrientation getOrientation() { return orientation; }

    public void setOrientation(LegendOrientation value) { orientation = value; }

    /** Text size in dp. */
    public float getTextSize() { return textSize; }

    public void setTextSize(float size) { textSize = size; }

    public boolean isDrawInsideEnabled() { return drawInside; }

    public void setDrawInside(boolean value) { drawInside = value; }

    public boolean isWordWrapEnabled() { return wordWrapEnabled; }

    public void setWordWrapEnabled(boolean value) { wordWrapEnabled = value; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean value) { enabled = value; }
}
