package elvotra.fyh88.com.views.tagview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag rows of the older publish screen. They lay out and select like FlowTagLayout.
 */
public class ReleaseCommoditiesTagLayout extends FlowTagLayout {

    public ReleaseCommoditiesTagLayout(Context context) {
        super(context);
    }

    public ReleaseCommoditiesTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
