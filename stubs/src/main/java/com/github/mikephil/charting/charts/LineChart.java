// Stand-in for MPAndroidChart's LineChart (library not served). It keeps its LineData and draws each
// data set as a line (straight or horizontally smoothed), with its points and value labels, over
// an optional grey grid background, and draws the x axis and the enabled y axes with their
// settings and formatters; with no data it shows the no-data text. It has no touch gestures:
// no scaling, dragging or highlighting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private static final int LABELS = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    /**
     * Starts empty, so no text shows before setNoDataText(); MPAndroidChart shows a default
     * no-data message.
     */
    private String noDataText = "";
    /**
     * Starts true here; MPAndroidChart draws no grid background until setDrawGridBackground(true).
     */
    private boolean drawGridBackground = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText == null ? "" : noDataText;
        invalidate();
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
        invalidate();
    }

    public void setScaleEnabled(boolean scaleEnabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Redraws from the data's current bounds (LineData.notifyDataChanged() recalculates them). */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.isEmpty()) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * dp);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = data.getXMin(), xMax = data.getXMax();
        if (xMax == xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // Both y axes share this one range, with its bottom taken from the left axis only;
        // MPAndroidChart fits each axis on its own and pads the data range by 10% at top and
        // bottom by default.
        Float axisMinimum = axisLeft.getAxisMinimum();
        float yMin = axisMinimum != null ? axisMinimum : data.getYMin();
        float yMax = Math.max(data.getYMax(), yMin);
        if (yMax == yMin) {
            yMax = yMin + 1;
        }

        RectF area = new RectF(getPaddingLeft() + 8 * dp, getPaddingTop() + 8 * dp,
                getWidth() - getPaddingRight() - 8 * dp, getHeight() - getPaddingBottom() - 8 * dp);
        if (legend.isEnabled()) {
            area.bottom -= 16 * dp;
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(xAxis.getTextSize() * dp);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                area.bottom -= paint.getFontSpacing() + 4 * dp;
            } else {
                area.top += paint.getFontSpacing() + 4 * dp;
            }
        }
        area.left += yLabelWidth(axisLeft, yMin, yMax, dp);
        area.right -= yLabelWidth(axisRight, yMin, yMax, dp);
        // Room above the highest point for its value label.
        area.top += 16 * dp;
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(area, paint);
        }
        drawYAxis(canvas, axisLeft, area, yMin, yMax, true, dp);
        drawYAxis(canvas, axisRight, area, yMin, yMax, false, dp);
        drawXAxis(canvas, area, xMin, xMax, dp);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i), i, area, xMin, xMax, yMin, yMax, dp);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, dp);
        }
    }

    private float yLabelWidth(YAxis axis, float yMin, float yMax, float dp) {
        if (!axis.isEnabled()) {
            return 0;
        }
        paint.setTextSize(axis.getTextSize() * dp);
        float width = 0;
        for (int i = 0; i <= LABELS; i++) {
            width = Math.max(width, paint.measureText(label(axis, yMin + (yMax - yMin) * i / LABELS)));
        }
        return width + 6 * dp;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF area, float yMin, float yMax, boolean left, float dp) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(axis.getTextSize() * dp);
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? area.left - 4 * dp : area.right + 4 * dp;
        // Always six labels at even fractions of the exact range, unrounded; MPAndroidChart also
        // defaults to six y labels but rounds them to even steps.
        for (int i = 0; i <= LABELS; i++) {
            float value = yMin + (yMax - yMin) * i / LABELS;
            float y = area.bottom - area.height() * i / LABELS;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                paint.setStrokeWidth(axis.getGridLineWidth() * dp);
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(label(axis, value), labelX, y + paint.getTextSize() / 3, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            // The axis line takes the grid colour and a fixed 1 dp width; MPAndroidChart has its
            // own axis line colour and width settings.
            paint.setColor(axis.getGridColor());
            paint.setStrokeWidth(dp);
            float x = left ? area.left : area.right;
            canvas.drawLine(x, area.top, x, area.bottom, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private void drawXAxis(Canvas canvas, RectF area, float xMin, float xMax, float dp) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setTextSize(xAxis.getTextSize() * dp);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float labelY = bottom ? area.bottom + paint.getFontSpacing() : area.top - 4 * dp;
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1;
        while ((xMax - xMin) / step > 20) {
            step *= 2;
        }
        // Labels only at values inside the data's range, where the app's formatters are defined.
        for (float value = (float) Math.ceil(xMin / step) * step; value <= xMax; value += step) {
            float x = area.left + (value - xMin) / (xMax - xMin) * area.width();
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(xAxis.getGridLineWidth() * dp);
                canvas.drawLine(x, area.top, x, area.bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label(xAxis, value), x, labelY, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setStrokeWidth(dp);
            float y = bottom ? area.bottom : area.top;
            canvas.drawLine(area.left, y, area.right, y, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, int index, RectF area,
                             float xMin, float xMax, float yMin, float yMax, float dp) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) {
            return;
        }
        float[] xs = new float[entries.size()];
        float[] ys = new float[entries.size()];
        Path path = new Path();
        for (int i = 0; i < entries.size(); i++) {
            xs[i] = area.left + (entries.get(i).getX() - xMin) / (xMax - xMin) * area.width();
            ys[i] = area.bottom - (entries.get(i).getY() - yMin) / (yMax - yMin) * area.height();
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float middle = (xs[i - 1] + xs[i]) / 2;
                path.cubicTo(middle, ys[i - 1], middle, ys[i], xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        paint.setColor(set.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * dp);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(set.getValueTextSize() * dp);
        for (int i = 0; i < entries.size(); i++) {
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getColor());
                // A fixed 4 dp filled dot; LineDataSet in MPAndroidChart defaults to an 8 dp
                // circle with a hole, both settable.
                canvas.drawCircle(xs[i], ys[i], 4 * dp, paint);
            }
            if (set.isDrawValuesEnabled()) {
                Entry entry = entries.get(i);
                // The last argument, a ViewPortHandler in MPAndroidChart, is always null here.
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(entry.getY(), entry, index, null)
                        : format(entry.getY());
                paint.setColor(set.getValueTextColor());
                canvas.drawText(text, xs[i], ys[i] - 6 * dp, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, float dp) {
        paint.setTextSize(11 * dp);
        paint.setTextAlign(Paint.Align.LEFT);
        float x = getPaddingLeft() + 8 * dp;
        float y = getHeight() - getPaddingBottom() - 6 * dp;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            LineDataSet set = data.getDataSetByIndex(i);
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - 8 * dp, x + 8 * dp, y, paint);
            x += 12 * dp;
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(Color.BLACK);
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + 12 * dp;
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : format(value);
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100f);
    }
}
