/*
 * Wraps a ViewPager created in code and keeps an optional ColorPointHintView in step with it: the
 * page-change listener moves the hint and notifies OnItemChangedListener, while setAdapter and
 * setHintView push the page count and current page to the hint. Taps are found by a
 * GestureDetector that is fed every touch in dispatchTouchEvent before normal dispatch, so the
 * pager still swipes and the pages still get their events. Hint padding is stored, so a hint set
 * later receives it too.
 */
package elvotra.fyh88.com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * The app's image pager for detail and guide pages: the adapter's pages in a ViewPager, turned by
 * swiping, with optional page dots (the hint view) at the bottom. It reports a tap on a page
 * through OnItemClickListener and each newly shown page through OnItemChangedListener.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private final GestureDetector mTapDetector;
    private ColorPointHintView mHintView;
    private int hintPaddingLeft, hintPaddingTop, hintPaddingRight, hintPaddingBottom;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChangedListener mOnItemChangedListener;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // An id lets the framework save and restore the pager's state; generateViewId gives one
        // that does not clash with resource-generated ids.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The hint follows swipes and setCurrentItem calls alike, since both select a
                // page.
                if (mHintView != null) {
                    mHintView.setCurrent(position);
                }
                if (mOnItemChangedListener != null) {
                    mOnItemChangedListener.onItemChange(position);
                }
            }
        });
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // onSingleTapUp fires only for a tap, not a swipe; the count check keeps an empty
                // or missing adapter from reporting position 0.
                if (mOnItemClickListener != null && mViewPager.getAdapter() != null
                        && mViewPager.getAdapter().getCount() > 0) {
                    mOnItemClickListener.onItemClick(mViewPager.getCurrentItem());
                }
                // The return value is ignored, since dispatchTouchEvent discards the detector's
                // result.
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event before the children do, so a tap is reported even when a
        // page's own view consumes it.
        mTapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // The hint is refreshed because the new adapter can have a different page count.
        updateHint();
    }

    private void updateHint() {
        if (mHintView != null) {
            mHintView.setCount(mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount());
            mHintView.setCurrent(mViewPager.getCurrentItem());
        }
    }

    /**
     * Puts hintView at the bottom centre over the pages, replacing the one before; null removes
     * the hint. The hint is told the page count and the current page.
     */
    public void setHintView(ColorPointHintView hintView) {
        // The previous hint is removed first, so at most one hint is attached at a time.
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        if (hintView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            addView(hintView, params);
            // Applies the stored padding, so setHintPadding called before setHintView still takes
            // effect.
            hintView.setPadding(hintPaddingLeft, hintPaddingTop, hintPaddingRight, hintPaddingBottom);
            updateHint();
        }
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        hintPaddingLeft = left;
        hintPaddingTop = top;
        hintPaddingRight = right;
        hintPaddingBottom = bottom;
        // Without a hint the values are only stored, for the next setHintView.
        if (mHintView != null) {
            mHintView.setPadding(left, top, right, bottom);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.mOnItemChangedListener = listener;
    }

    public interface OnItemChangedListener {
        void onItemChange(int position);
    }
}
