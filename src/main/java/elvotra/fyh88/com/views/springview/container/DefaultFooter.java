package elvotra.fyh88.com.views.springview.container;

import android.content.Context;

import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * The load-more footer of the list screens.
 */
public class DefaultFooter extends SpringView.Indicator {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "松开加载更多", "正在加载...");
    }
}
