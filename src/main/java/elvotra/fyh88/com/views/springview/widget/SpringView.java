package elvotra.fyh88.com.views.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull to refresh and pull to load more around one content view (the child in the layout).
 * Pulling down while the content is at its top shows the header; let go once the whole header is
 * out and the listener's onRefresh runs. Pulling up at the content's end does the same with the
 * footer and onLoadmore. A shorter pull springs back without a call. The header or footer stays
 * out, showing that it is loading, until the screen calls onFinishFreshAndLoad; no new pull starts
 * before that. Without a header (footer) there is no refresh (load more).
 */
public class SpringView extends ViewGroup {

    private Indicator header, footer;
    private View content;
    private OnFreshListener listener;
    private final int touchSlop;
    private float downY, lastY;
    // busy: a refresh or load more is running, from the release until onFinishFreshAndLoad.
    private boolean dragging, pullingDown, busy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The first child that is not a header or footer is the content.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && !(child instanceof Indicator)) {
            content = child;
        }
    }

    /**
     * FOLLOW, the only type: header and footer move with the content.
     */
    public void setType(Type type) {
    }

    public void setType(SpringViewType type) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setListener(final SpringRefreshListener listener) {
        setListener(new OnFreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onLoadmore() {
                listener.onLoadMore();
            }
        });
    }

    public void setHeader(Indicator header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooter(Indicator footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Ends a refresh or a load more: header and footer go back out of sight.
     */
    public void onFinishFreshAndLoad() {
        busy = false;
        scrollTo(0, 0);
        if (header != null) {
            header.showState(Indicator.PULL);
        }
        if (footer != null) {
            footer.showState(Indicator.PULL);
        }
    }

    public void finishLoad() {
        onFinishFreshAndLoad();
    }

    public void finishLoading() {
        onFinishFreshAndLoad();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                content != null ? resolveSize(content.getMeasuredHeight(), heightMeasureSpec)
                        : getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (content != null) {
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
        if (footer != null) {
            footer.layout(0, height, width, height + footer.getMeasuredHeight());
        }
    }

    private boolean canPull(float dy) {
        if (dy > 0) {
            return header != null && (content == null || !content.canScrollVertically(-1));
        }
        return footer != null && (content == null || !content.canScrollVertically(1));
    }

    /**
     * Starts a drag once the finger has moved past the touch slop in a direction that can pull.
     */
    private boolean startDrag(float y) {
        float dy = y - downY;
        if (!busy && Math.abs(dy) > touchSlop && canPull(dy)) {
            dragging = true;
            pullingDown = dy > 0;
            lastY = y;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY());
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !startDrag(ev.getY())) {
                    return true;
                }
                // The content moves half as far as the finger.
                int scroll = (int) (getScrollY() - (ev.getY() - lastY) / 2);
                lastY = ev.getY();
                scroll = pullingDown ? Math.min(0, scroll) : Math.max(0, scroll);
                scrollTo(0, scroll);
                Indicator indicator = pullingDown ? header : footer;
                indicator.showState(Math.abs(scroll) >= indicator.getHeight() ? Indicator.RELEASE : Indicator.PULL);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return true;
    }

    private void release() {
        Indicator indicator = pullingDown ? header : footer;
        if (Math.abs(getScrollY()) < indicator.getHeight()) {
            indicator.showState(Indicator.PULL);
            scrollTo(0, 0);
            return;
        }
        indicator.showState(Indicator.LOADING);
        scrollTo(0, pullingDown ? -indicator.getHeight() : indicator.getHeight());
        busy = true;
        if (listener != null) {
            if (pullingDown) {
                listener.onRefresh();
            } else {
                listener.onLoadmore();
            }
        }
    }

    public enum Type {
        FOLLOW
    }

    /**
     * The type's name in the older screens.
     */
    public enum SpringViewType {
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * The listener's name in the older screens.
     */
    public interface SpringRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * A header or footer: a line of text, with a spinner while loading, that says what letting go
     * would do.
     */
    public static class Indicator extends LinearLayout {

        static final int PULL = 0, RELEASE = 1, LOADING = 2;
        private final String[] texts;
        private final TextView textView;
        private final ProgressBar progressBar;

        public Indicator(Context context, String pullText, String releaseText, String loadingText) {
            super(context);
            texts = new String[]{pullText, releaseText, loadingText};
            setGravity(Gravity.CENTER);
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            progressBar = new ProgressBar(context);
            progressBar.setLayoutParams(new LayoutParams(padding * 3 / 2, padding * 3 / 2));
            addView(progressBar);
            textView = new TextView(context);
            textView.setPadding(padding / 2, 0, 0, 0);
            addView(textView);
            showState(PULL);
        }

        void showState(int state) {
            textView.setText(texts[state]);
            progressBar.setVisibility(state == LOADING ? VISIBLE : GONE);
        }
    }
}
