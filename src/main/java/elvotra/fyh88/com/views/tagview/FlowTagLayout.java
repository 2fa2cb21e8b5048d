/*
 * Lays out one view per adapter item in wrapping rows and keeps the positions that taps select.
 * setAdapter registers mObserver, so every data change runs reloadData, which drops all child
 * views, asks the adapter for new ones, wires each to onTagClick and fills mSelected again.
 * onTagClick changes mSelected and the views' selected state together and then reports to the
 * listener. onMeasure and onLayout walk the children in the same order with the same wrapping
 * rule, so the rows they compute match, and both skip GONE views.
 */
package elvotra.fyh88.com.views.tagview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import elvotra.fyh88.com.entity.MyTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the views of a tag adapter left to right, wrapping into new rows. In checked mode 1 at
 * most one tag is selected: tapping another moves the selection, tapping the selected one clears
 * it. In mode 2 each tap toggles its tag. A selected tag's view is setSelected(true). Whenever the
 * adapter's data changes the views are rebuilt and the selection read again from the adapter,
 * when it implements OnInitSelectedPosition (in mode 1 only its first selected position counts).
 */
public class FlowTagLayout extends ViewGroup {

    public static final int CHECKED_SINGLE = 1;
    public static final int CHECKED_MULTI = 2;
    private ListAdapter mAdapter;
    /**
     * Starts at 0, which is neither mode: taps then change nothing, but reloadData still marks
     * every position the adapter reports as selected.
     */
    private int mTagCheckedMode;
    /**
     * Selected positions, kept ascending; a child's index equals its adapter position because
     * reloadData adds one view per item in order.
     */
    private final List<Integer> mSelected = new ArrayList<>();
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Registered only on the current adapter; onChanged and onInvalidated both rebuild everything.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckedMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.mOnTagSelectListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first so its later changes no longer rebuild this
        // layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Runs for a null adapter too, which just empties the views and the selection.
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        mSelected.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so every reload asks for new views; the old ones were
            // removed just before.
            final View child = mAdapter.getView(i, null, this);
            // In single mode only the first reported position is selected, since the last test
            // fails once mSelected holds one: reported 2 and 5 select only 2.
            boolean selected = mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i)
                    && (mTagCheckedMode != CHECKED_SINGLE || mSelected.isEmpty());
            if (selected) {
                mSelected.add(i);
            }
            child.setSelected(selected);
            // position and child are captured per item, so a tap reports that item's adapter
            // position.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position, child);
                }
            });
            addView(child);
        }
    }

    private void onTagClick(int position, View child) {
        if (mTagCheckedMode != CHECKED_SINGLE && mTagCheckedMode != CHECKED_MULTI) {
            return;
        }
        // Tapping a tag that is already selected unselects it.
        boolean select = !mSelected.contains(position);
        // Single mode clears every selection first; if the tapped tag was the selected one, select
        // is false, nothing is added and none stays selected.
        if (mTagCheckedMode == CHECKED_SINGLE) {
            for (int index : mSelected) {
                getChildAt(index).setSelected(false);
            }
            mSelected.clear();
        }
        if (select) {
            mSelected.add(position);
            // Sorting keeps the ascending order the listener is told of.
            Collections.sort(mSelected);
        } else {
            // Integer.valueOf makes this remove(Object), removing the value rather than the
            // element at that index.
            mSelected.remove(Integer.valueOf(position));
        }
        child.setSelected(select);
        if (mOnTagSelectListener != null) {
            List<MyTag> datas = new ArrayList<>();
            // Every item is cast to MyTag, so the adapter's getItem must return MyTag whenever a
            // listener is set.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                datas.add((MyTag) mAdapter.getItem(i));
            }
            // The listener gets a copy, so changing it does not touch mSelected.
            mOnTagSelectListener.onItemSelect(position, select, child, datas, new ArrayList<>(mSelected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit no row ever wraps.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // The cast holds because checkLayoutParams only accepts MarginLayoutParams, so addView
            // converts any other params first.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child wider than maxWidth on a row of its own. With maxWidth
            // 300 and widths 120, 120, 100: rows of 240 and 100, usedWidth 240.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the last row, which the loop never closes.
        height += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout coordinates are relative to this view, so the right limit is its width minus
        // right padding.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Same wrapping rule as onMeasure, so each child lands on the row it was measured
            // into.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            // A row is as tall as its tallest child including margins.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
