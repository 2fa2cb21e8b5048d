package elvotra.fyh88.com.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of the all-quotes screen: one page of quotes per page, turned by swiping or by the
 * screen's arrow buttons through getViewPager().
 */
public class RollPagerAllQuoteView extends RollPagerView {

    public RollPagerAllQuoteView(Context context) {
        super(context);
    }

    public RollPagerAllQuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
