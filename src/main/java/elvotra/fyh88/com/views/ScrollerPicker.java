/*
 * Drives one picker wheel from two pieces of state, the chosen index mSelected and the leftover
 * drag distance mMoveOffset, which onTouchEvent updates and onDraw reads. During a move, each
 * half-row of drag past the middle line trades one row of offset for one index step. What remains
 * is kept within half a row either way and shifts every drawn row. onDraw then paints the rows
 * around mSelected at row-height spacing, plus the two lines that frame the middle row.
 */
package elvotra.fyh88.com.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import elvotra.fyh88.com.entity.AddressModuleEntity;

import java.util.ArrayList;

/**
 * One wheel of the area picker: a vertical list of names with the chosen one in the middle line.
 * Dragging moves the choice one row per row height; selecting reports each step and endSelect the
 * choice when the finger lifts. setData and setDefault change the choice without reporting.
 */
public class ScrollerPicker extends View {

    /**
     * onMeasure asks for this many rows of height. onDraw's loop runs from -3 to 3, which is seven
     * rows: one more at each edge, so a row sliding in is drawn before it is fully visible.
     */
    private static final int VISIBLE_ROWS = 5;
    private final ArrayList<AddressModuleEntity> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The row pitch and the drag step in px. At density 2 it is 80.
     */
    private final float mItemHeight;
    /**
     * An index into mData, kept within 0..size-1 by the touch loops and setDefault; it is 0 while
     * the list is empty.
     */
    private int mSelected;
    // How far the finger has moved the list beyond the chosen row, in px.
    private float mMoveOffset;
    /**
     * The Y of the previous touch event, so that each move adds only the distance since then.
     */
    private float mLastY;
    private OnSelectListener mSelectListener;

    public ScrollerPicker(Context context) {
        this(context, null);
    }

    public ScrollerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the text follow the user's font-size setting as well as the screen
        // density.
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

    /**
     * Replaces the rows (null gives none) and chooses the first.
     */
    public void setData(ArrayList<AddressModuleEntity> data) {
        // The rows are copied into this view's own list, so later adds or removes on the caller's
        // list do not change the wheel.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Resetting here keeps the index valid for the new, possibly shorter list.
        mSelected = 0;
        mMoveOffset = 0;
        invalidate();
    }

    /**
     * Chooses the row at index; an index outside the rows is ignored.
     */
    public void setDefault(int index) {
        if (index >= 0 && index < mData.size()) {
            mSelected = index;
            mMoveOffset = 0;
            invalidate();
        }
    }

    public String getSelectedText() {
        // The empty check is needed because index 0 of an empty list would throw.
        return mData.isEmpty() ? "" : mData.get(mSelected).getName();
    }

    public String getSelectedCode() {
        return mData.isEmpty() ? "" : mData.get(mSelected).getCode();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent. The height resolves to five rows (200dp), which an EXACTLY
        // spec replaces and an AT_MOST spec caps.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Ascent is negative, so this is the offset from the text's middle to its baseline. For
        // ascent -15 and descent 4 it is -5.5, which puts the baseline 5.5px below the row centre.
        float textOffset = (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = mSelected + i;
            // Indices outside the list are skipped, so above the first row and below the last the
            // wheel shows blank space.
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            mPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(mData.get(index).getName(), getWidth() / 2f,
                    centerY + i * mItemHeight + mMoveOffset - textOffset, mPaint);
        }
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        // The two lines sit half a row above and half a row below the centre, framing the middle
        // row.
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Taken at the down event so that a scrolling parent does not steal the vertical
                // drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down brings the rows above into the middle, dragging up those below.
                while (mMoveOffset > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mMoveOffset -= mItemHeight;
                    reportSelecting();
                }
                while (mMoveOffset < -mItemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mMoveOffset += mItemHeight;
                    reportSelecting();
                }
                // The loops stop at the first and last rows, so the offset could grow without end
                // there. Clamping it to ±40 (for 80px rows) lets the list move at most half a row
                // past its end.
                mMoveOffset = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mMoveOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing the offset snaps the chosen row back onto the middle line.
                mMoveOffset = 0;
                invalidate();
                // endSelect fires on every lift or cancel, including a tap with no movement, and
                // reports the current row even when it did not change.
                if (mSelectListener != null && !mData.isEmpty()) {
                    mSelectListener.endSelect(mSelected, getSelectedText(), getSelectedCode());
                }
                break;
        }
        // Returning true for the down event is what makes the later move and up events reach this
        // view.
        return true;
    }

    private void reportSelecting() {
        if (mSelectListener != null) {
            mSelectListener.selecting(mSelected, getSelectedText(), getSelectedCode());
        }
    }

    /**
     * In both callbacks, id is the row's index in the data given to setData.
     */
    public interface OnSelectListener {
        void endSelect(int id, String text, String code);

        void selecting(int id, String text, String code);
    }
}
