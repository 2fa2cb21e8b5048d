/*
 * Vertical LinearLayout whose only change is in measuring.
 */
package elvotra.fyh88.com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class RichLinearLayout extends LinearLayout {
    public RichLinearLayout(Context context) {
        super(context);
    }

    public RichLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RichLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The raw measure specs are stored first. The LinearLayout measurement that follows sets
        // the measured size again from its children, and that later size is the one that remains.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
