package elvotra.fyh88.com.views.tagview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag rows of the newer publish and edit screens (material, colour, state, size ...). They lay out and select like FlowTagLayout.
 */
public class NewReleaseCommoditiesTagLayout extends FlowTagLayout {

    public NewReleaseCommoditiesTagLayout(Context context) {
        super(context);
    }

    public NewReleaseCommoditiesTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
