/*
 * Smooth scroller that stops with the target item aligned to the start edge of the list, top or
 * left, on both axes instead of just bringing it into view.
 */
package elvotra.fyh88.com.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

}
