/*
 * Files rows under index letters and sorts them, then draws a column of those letters and handles
 * touches on it. setmSourceDatas writes the pinyin and tag of each row that needs them, sorts,
 * then rebuilds mIndexDatas; onDraw and onTouchEvent both divide the padded height by its size to
 * get each letter's cell. getFirstPosition finds a letter's first row by a linear scan, which
 * lands on the start of its group because the list was sorted.
 */
package elvotra.fyh88.com.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import elvotra.fyh88.com.views.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The letter bar beside the address book. setmSourceDatas files each row under the first letter
 * of its pinyin ("#" when that is not a letter) and sorts the list in place: rows that need no
 * pinyin first, then A to Z, then "#". Touching a letter shows it in the hint view and scrolls
 * the list to the first row filed under it. With setNeedRealIndex(true) the bar shows only the
 * letters the rows use, else A-Z and "#".
 */
public class IndexBar extends View {

    /**
     * Both the bar's letter order and the tag sort key: indexOf puts "#" (26) after Z (25).
     */
    private static final String ALL_INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    /**
     * Created on first use and then shared by all bars.
     */
    private static Transliterator toPinyin;
    private final List<String> mIndexDatas = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isNeedRealIndex;
    /**
     * Holds the caller's own list, so the sort reorders it for the caller too.
     */
    private List<? extends BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(Color.parseColor("#666666"));
        // No rows exist yet; with real-index mode off all 27 letters show.
        initIndexDatas();
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        this.mPressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.isNeedRealIndex = needRealIndex;
        // The letter set depends on this flag, so it is rebuilt.
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.mSourceDatas = sourceDatas;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (bean.isNeedToPinyin()) {
                String pinyin = getPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                // An empty spelling is filed under "#"; Any-Upper makes a letter upper case for
                // the A-Z test, and a digit or symbol falls to "#".
                char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
                bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
            }
        }
        sortDatas(sourceDatas);
        // Runs after the sort, so real-index letters come from the filed rows.
        initIndexDatas();
        return this;
    }

    private static <T extends BaseIndexPinyinBean> void sortDatas(List<T> datas) {
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                // Rows needing no pinyin sort before all others; a positive result puts a after b.
                if (a.isNeedToPinyin() != b.isNeedToPinyin()) {
                    return a.isNeedToPinyin() ? 1 : -1;
                }
                if (!a.isNeedToPinyin()) {
                    // Two such rows compare equal and Collections.sort is stable, so they keep
                    // their given order.
                    return 0;
                }
                // By letter first: "B" (1) before "#" (26).
                int byTag = Integer.compare(ALL_INDEX.indexOf(a.getBaseIndexTag()), ALL_INDEX.indexOf(b.getBaseIndexTag()));
                // Within one letter by spelling: "ZHANG SAN" before "ZHAO SI", since N comes
                // before O.
                return byTag != 0 ? byTag : a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
    }

    /**
     * Upper-case Latin spelling of text: Chinese characters become their pinyin, e.g. "张三"
     * gives "ZHANG SAN".
     */
    private static String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (toPinyin == null) {
            toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        // trim drops leading spaces so charAt(0) in setmSourceDatas sees the first letter.
        return toPinyin.transliterate(text).trim();
    }

    private void initIndexDatas() {
        mIndexDatas.clear();
        for (int i = 0; i < ALL_INDEX.length(); i++) {
            String index = String.valueOf(ALL_INDEX.charAt(i));
            // Real-index mode keeps only letters some row is filed under.
            if (!isNeedRealIndex || getFirstPosition(index) >= 0) {
                mIndexDatas.add(index);
            }
        }
        invalidate();
    }

    private int getFirstPosition(String tag) {
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) {
            return;
        }
        // Equal cells inside the padding: 540 px, no padding and 27 letters give 20 px each.
        float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
        // ascent is negative and descent positive, so subtracting their mean centres each letter
        // on its cell's middle.
        float textOffset = (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f,
                    getPaddingTop() + itemHeight * i + itemHeight / 2 - textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    break;
                }
                setBackgroundColor(Color.parseColor("#22000000"));
                float itemHeight = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / mIndexDatas.size();
                // With 20 px cells and no padding, y 95 gives index 4, "E" in the full set.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // Clamped so a finger dragged above or below the bar picks the first or last
                // letter.
                String tag = mIndexDatas.get(Math.max(0, Math.min(index, mIndexDatas.size() - 1)));
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                int position = getFirstPosition(tag);
                // A letter with no rows still shows in the hint but does not scroll.
                if (mLayoutManager != null && position >= 0) {
                    // Offset 0 puts the letter's first row at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming after DOWN.
        return true;
    }
}
