/*
 * Digit filtering and the six-character limit come from two input filters. onDraw draws the whole
 * look itself without calling super, so the text and cursor are never painted: a border, five
 * separators splitting the width into six boxes, and one dot centred in each of the first N boxes,
 * N being the current text length.
 */
package elvotra.fyh88.com.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of the six-digit pay password: six boxes, one dot per digit typed. Only digits are
 * accepted and input stops at six; getText() returns the digits themselves.
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int PASSWORD_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Characters that are not digits are dropped, the rest is cut at six.
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
                StringBuilder digits = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (Character.isDigit(source.charAt(i))) {
                        digits.append(source.charAt(i));
                    }
                }
                // Returning null keeps the input as typed when every character was a digit;
                // otherwise only the digits go in, so pasting "12a3" inserts "123". The
                // LengthFilter runs after this one and cuts what is left to the remaining room.
                return digits.length() == end - start ? null : digits;
            }
        }, new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // With no cursor and no long-press menu there is no selection, copy or paste through the
        // menu.
        setLongClickable(false);
        setBackgroundColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke of one dp in pixels.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float boxWidth = (float) getWidth() / PASSWORD_LENGTH;
        float height = getHeight();
        canvas.drawRect(0, 0, getWidth(), height, borderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, height, borderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        // Radius is an eighth of the smaller of box width and height: 600 px wide and 120 high
        // gives boxes of 100 and a radius of 12.5.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, height / 2, radius, dotPaint);
        }
    }
}
