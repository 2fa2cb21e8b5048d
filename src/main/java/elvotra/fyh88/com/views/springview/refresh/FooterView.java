package elvotra.fyh88.com.views.springview.refresh;

import android.content.Context;

import elvotra.fyh88.com.views.springview.container.DefaultFooter;

/**
 * The load-more footer of the older order screens, the same as DefaultFooter.
 */
public class FooterView extends DefaultFooter {

    public FooterView(Context context) {
        super(context);
    }
}
