package elvotra.fyh88.com.views.springview.refresh;

import android.content.Context;

import elvotra.fyh88.com.views.springview.container.DefaultHeader;

/**
 * The refresh header of the older order screens, the same as DefaultHeader.
 */
public class HeaderView extends DefaultHeader {

    public HeaderView(Context context) {
        super(context);
    }
}
