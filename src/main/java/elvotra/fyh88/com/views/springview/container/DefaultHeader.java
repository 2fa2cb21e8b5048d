package elvotra.fyh88.com.views.springview.container;

import android.content.Context;

import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * The refresh header of the list screens.
 */
public class DefaultHeader extends SpringView.Indicator {

    public DefaultHeader(Context context) {
        super(context, "下拉刷新", "松开刷新", "正在刷新...");
    }
}
