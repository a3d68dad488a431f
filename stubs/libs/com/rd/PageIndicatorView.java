/*
 * Stand-in for PageIndicatorView (com.rd, not served by any registry): a row of dots, one per page
 * of the ViewPager it is given, the current page's dot filled; it follows page changes.
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int selected;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        if (pager == null) return;
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        invalidate();
    }

    public int getSelection() {
        return selected;
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        int w = (int) (Math.max(1, count()) * 16 * d);
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize((int) (16 * d), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        if (n == 0) return;
        float d = getResources().getDisplayMetrics().density;
        float step = 16 * d;
        float start = (getWidth() - n * step) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == selected ? Color.rgb(31, 78, 156) : Color.rgb(189, 189, 189));
            canvas.drawCircle(start + i * step, cy, 4 * d, paint);
        }
    }
}
