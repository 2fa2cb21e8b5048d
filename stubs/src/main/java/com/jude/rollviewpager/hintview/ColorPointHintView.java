// Stand-in for RollViewPager's ColorPointHintView (library not served): a row of dots, one per
// page, the current one in the focus colour. The pager that shows it tells it the page count and
// the current page.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ColorPointHintView extends View {
    private final int focusColor;
    private final int normalColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dot = dot();
        setMeasuredDimension(Math.round(count * dot * 2) + getPaddingLeft() + getPaddingRight(),
                Math.round(dot * 2) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dot = dot();
        // Only more than one page needs a hint.
        for (int i = 0; count > 1 && i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(getPaddingLeft() + dot * (2 * i + 1), getPaddingTop() + dot, dot * 0.75f, paint);
        }
    }

    private float dot() {
        return 4 * getResources().getDisplayMetrics().density;
    }
}
