/*
 * Draws the section titles of an indexed list by working from adapter positions. getItemOffsets
 * opens a title-high gap above each row whose tag differs from the previous row's. onDraw paints a
 * title into that gap, so it scrolls with the row. onDrawOver runs after the rows are drawn and
 * paints the topmost attached row's title at the top padding, covering what scrolls under it. All
 * three read the same mDatas, so its order must match the adapter's.
 */
package elvotra.fyh88.com.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import elvotra.fyh88.com.views.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the letter titles of an indexed list: one above the first row of each letter, and the
 * title of the top visible row pinned at the top of the list. Rows whose isShowSuspension() is
 * false get none. The list positions are those of datas, the adapter's own list.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mTextPadding;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        // A null list is replaced with an empty one, so getTag's size check works from the start.
        this.mDatas = datas != null ? datas : new ArrayList<BaseIndexPinyinBean>();
        float density = context.getResources().getDisplayMetrics().density;
        // 30dp tall, e.g. 90px at density 3.
        mTitleHeight = (int) (30 * density);
        mTextPadding = (int) (15 * density);
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        this.mDatas = datas;
        return this;
    }

    /**
     * The title of the row at position, or null when that row shows none.
     */
    private String getTag(int position) {
        // getChildAdapterPosition gives -1 (NO_POSITION) for a view that is being removed. That
        // value fails the range check and gets no title.
        if (position < 0 || position >= mDatas.size() || !mDatas.get(position).isShowSuspension()) {
            return null;
        }
        return mDatas.get(position).getBaseIndexTag();
    }

    private boolean startsSection(int position) {
        String tag = getTag(position);
        // The tags A, A, B start sections at positions 0 and 2 only. The previous row's tag is
        // compared even when that row shows no title.
        return tag != null && (position == 0 || !tag.equals(mDatas.get(position - 1).getBaseIndexTag()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top gets an offset, and it is exactly the height drawTitle fills.
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                // The title fills the gap opened by getItemOffsets, directly above the child.
                drawTitle(c, parent, child.getTop() - mTitleHeight, getTag(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        // The pinned title is taken from the first attached child's row and drawn over everything,
        // including that row's own inline title.
        String tag = getTag(parent.getChildAdapterPosition(parent.getChildAt(0)));
        if (tag != null) {
            drawTitle(c, parent, parent.getPaddingTop(), tag);
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        mPaint.setColor(Color.parseColor("#F2F2F2"));
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(Color.parseColor("#999999"));
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline is the title's centre plus half the measured text height, which centres the
        // glyphs vertically.
        c.drawText(tag, parent.getPaddingLeft() + mTextPadding, top + mTitleHeight / 2f + mBounds.height() / 2f, mPaint);
    }
}
