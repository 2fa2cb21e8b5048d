package elvotra.fyh88.com.views.springview.container;

import android.content.Context;

/**
 * The load-more footer of the older shop search screen, the same as DefaultFooter.
 */
public class FooterView extends DefaultFooter {

    public FooterView(Context context) {
        super(context);
    }
}
