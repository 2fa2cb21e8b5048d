package elvotra.fyh88.com.views.springview.container;

import android.content.Context;

/**
 * The refresh header of the older shop search screen, the same as DefaultHeader.
 */
public class HeaderView extends DefaultHeader {

    public HeaderView(Context context) {
        super(context);
    }
}
