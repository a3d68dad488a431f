/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a view
 * that draws a pie chart for real - one slice per entry in proportion to its value, the values on
 * the slices, an optional hole with centre text, the legend below - and animates the sweep.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Description description = new Description();
    private PieData data;
    private CharSequence centerText = "";
    private float centerTextSizeDp = 12f;
    private int centerTextColor = Color.BLACK;
    private int holeColor = Color.WHITE;
    private boolean drawHoleEnabled = true;
    private boolean rotationEnabled = true;
    private float phase = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public PieData getData() { return data; }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public CharSequence getCenterText() { return centerText; }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextSize(float sizeDp) { centerTextSizeDp = sizeDp; }

    public void setCenterTextColor(int color) { centerTextColor = color; }

    public void setHoleColor(int color) { holeColor = color; }

    public boolean isDrawHoleEnabled() { return drawHoleEnabled; }

    public void setDrawHoleEnabled(boolean enabled) { drawHoleEnabled = enabled; }

    public boolean isRotationEnabled() { return rotationEnabled; }

    /**
     * Only stored; this view handles no touch, so it never rotates by dragging, unlike the
     * library's chart when enabled.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    /** Sweeps the slices in over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data == null ? null : data.getDataSet();
        int n = set == null ? 0 : set.getEntryCount();
        float legendHeight = 0f;
        // A legend set to draw inside is not drawn at all here, whereas the library draws it over
        // the chart.
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && n > 0) {
            textPaint.setTextSize(dp(legend.getTextSize()));
            int rows = legend.getOrientation() == Legend.LegendOrientation.VERTICAL ? n : 1;
            legendHeight = rows * textPaint.getFontSpacing() + dp(8);
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        float radius = Math.max(0f, Math.min(w, h) / 2f - dp(4));
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sum = set == null ? 0f : set.getYValueSum();
        if (sum > 0f) {
            float start = 270f;
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                PieEntry e = set.getEntries().get(i);
                float sweep = Math.abs(e.getValue()) / sum * 360f * phase;
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, sweep, true, slicePaint);
                double mid = Math.toRadians(start + sweep / 2f);
                float r = drawHoleEnabled ? radius * 0.75f : radius * 0.6f;
                // Values on slices of 10 degrees or less are skipped and entry labels are never
                // drawn on slices; the library by default draws both on every slice.
                if (sweep > 10f) {
                    canvas.drawText(formatValue(e.getValue()), cx + (float) Math.cos(mid) * r,
                            cy + (float) Math.sin(mid) * r, textPaint);
                }
                start += sweep;
            }
        }
        if (drawHoleEnabled && radius > 0f) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * 0.5f, slicePaint);
        }
        if (centerText.length() > 0 && radius > 0f) {
            textPaint.setTextSize(dp(centerTextSizeDp));
            textPaint.setColor(centerTextColor);
            textPaint.setTextAlign(Paint.Align.LEFT);
            int width = (int) Math.max(1f, radius);
            StaticLayout layout = StaticLayout.Builder
                    .obtain(centerText, 0, centerText.length(), textPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
        if (legendHeight > 0f) drawLegend(canvas, set, cy + radius + dp(8));
        if (description.isEnabled() && description.getText() != null) {
            textPaint.setTextSize(dp(8));
            textPaint.setColor(Color.GRAY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom(), textPaint);
        }
    }

    /**
     * The legend always starts at the left under the pie, ignoring the alignment and word-wrap
     * settings the library honours.
     */
    private void drawLegend(Canvas canvas, PieDataSet set, float top) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = textPaint.getTextSize() * 0.8f;
        float line = textPaint.getFontSpacing();
        float x = getPaddingLeft() + dp(8);
        float y = top + line;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntries().get(i).getLabel();
            label = label == null ? "" : label;
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, y - box, x + box, y, slicePaint);
            textPaint.setColor(centerTextColor);
            canvas.drawText(label, x + box + dp(4), y, textPaint);
            if (vertical) {
                y += line;
            } else {
                x += box + dp(12) + textPaint.measureText(label);
            }
        }
    }

    private static String formatValue(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.1f", v);
    }
}
