package elvotra.fyh88.com.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The recording progress of the short-video screen: a horizontal bar, filled by setMax and
 * setProgress as the recorded sections add up.
 */
public class SectionProgressBar extends ProgressBar {

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
