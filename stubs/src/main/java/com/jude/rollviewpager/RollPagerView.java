// Stand-in for RollViewPager's RollPagerView (library not served): shows its adapter's pages in a
// ViewPager with a dot hint at the bottom, and reports a tap on a page (one that has no click
// listener of its own) with the page's real position. It does not scroll by itself.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

public class RollPagerView extends FrameLayout {
    private final ViewPager pager;
    private final ColorPointHintView hint;
    private OnItemClickListener onItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            showHint();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The hint colours are fixed and the hint cannot be swapped in this stub, unlike
        // RollViewPager, whose setHintView takes another hint view.
        hint = new ColorPointHintView(context, Color.WHITE, 0x88FFFFFF);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                hint.setCurrent(realPosition(position));
            }
        });
        pager.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (!child.hasOnClickListeners()) {
                    child.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(realPosition(pager.getCurrentItem()));
                            }
                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = pager.getAdapter();
        if (old != null) {
            old.unregisterDataSetObserver(observer);
        }
        pager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            int real = realCount();
            if (adapter.getCount() > real) {
                // A looping adapter starts mid-round on its first page, so both ways are open.
                pager.setCurrentItem(adapter.getCount() / 2 / real * real, false);
            }
        }
        showHint();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void showHint() {
        hint.setCount(realCount());
        hint.setCurrent(realPosition(pager.getCurrentItem()));
    }

    private int realCount() {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    private int realPosition(int position) {
        int real = realCount();
        return real == 0 ? 0 : position % real;
    }
}
