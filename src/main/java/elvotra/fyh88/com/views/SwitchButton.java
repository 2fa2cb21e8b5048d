/*
 * Paints a switch from isChecked() alone. The track colour and the thumb's side both follow it,
 * and the setChecked override invalidates so that every toggle, from a tap or from code, repaints.
 * onMeasure asks for 50×30dp unless the parent fixes the size.
 */
package elvotra.fyh88.com.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap toggles it; isChecked()
 * gives the state.
 */
public class SwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made clickable so that taps reach CompoundButton's toggle, which calls the overridden
        // setChecked.
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        // A corner radius of half the height gives the track fully round ends, and the thumb sits
        // centred in one of them.
        float radius = height / 2;
        track.set(0, 0, getWidth(), height);
        paint.setColor(isChecked() ? Color.parseColor("#FF5D38") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = isChecked() ? getWidth() - radius : radius;
        // The thumb is smaller than the end by height/15: with height 60 the end radius is 30 and
        // the thumb's is 26, leaving a 4px rim.
        canvas.drawCircle(cx, radius, radius - height / 15, paint);
    }
}
