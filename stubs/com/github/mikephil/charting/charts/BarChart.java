// Stand-in for MPAndroidChart's BarChart: a View that keeps its BarData and draws it as plain bars
// (value above each bar, legend label lower left, description lower right).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Extends View directly, unlike MPAndroidChart, where BarChart extends BarLineChartBase; here
 * there are no axes, grid, touch handling or highlighting.
 */
public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private BarData data;
    private boolean fitBars;
    private float phaseY = 1f;

    public BarChart(Context context) { this(context, null); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(BarData data) { this.data = data; invalidate(); }

    public BarData getData() { return data; }

    public Description getDescription() { return description; }

    /** Keeps the outer bars whole by widening the x range half a bar on each side. */
    public void setFitBars(boolean fit) { fitBars = fit; }

    /** Grows the bars from the axis to full height over the given time. */
    public void animateY(int millis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(millis);
        animator.addUpdateListener(a -> { phaseY = (float) a.getAnimatedValue(); invalidate(); });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
        paint.setColor(Color.BLACK);
        int count = 0;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (int s = 0; data != null && s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++, count++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (count == 0) {
            canvas.drawText("No chart data available.", 8 * dp, getHeight() / 2f, paint);
            return;
        }
        float pad = fitBars ? 0.5f : 0f, left = 8 * dp, top = 20 * dp, bottom = getHeight() - 20 * dp;
        float unit = (getWidth() - 2 * left) / Math.max(maxX - minX + 2 * pad, 1f);
        if (maxY == 0) maxY = 1;
        canvas.drawLine(left, bottom, getWidth() - left, bottom, paint);
        canvas.drawText(description.getText(), getWidth() - left - paint.measureText(description.getText()), getHeight() - 4 * dp, paint);
        float legendX = left;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            paint.setColor(set.getColor(0));
            canvas.drawRect(legendX, getHeight() - 12 * dp, legendX + 8 * dp, getHeight() - 4 * dp, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(set.getLabel(), legendX + 12 * dp, getHeight() - 4 * dp, paint);
            legendX += 24 * dp + paint.measureText(set.getLabel());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - minX + pad) * unit, y = bottom - (bottom - top) * e.getY() / maxY * phaseY;
                paint.setColor(set.getColor(i));
                // Bars are always 0.85 x units wide, whatever width the BarData holds, whereas
                // MPAndroidChart uses the BarData's bar width, which is 0.85 only by default.
                canvas.drawRect(x - 0.425f * unit, y, x + 0.425f * unit, bottom, paint);
                String value = e.getY() == (int) e.getY() ? String.valueOf((int) e.getY()) : String.valueOf(e.getY());
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize() * dp);
                canvas.drawText(value, x - paint.measureText(value) / 2, y - 2 * dp, paint);
                paint.setTextSize(12 * dp);
            }
        }
    }
}
