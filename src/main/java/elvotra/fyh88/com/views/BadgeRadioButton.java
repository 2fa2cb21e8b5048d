package elvotra.fyh88.com.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A tab of the main screen's bottom bar. It checks like any RadioButton inside its RadioGroup.
 */
public class BadgeRadioButton extends AppCompatRadioButton {

    public BadgeRadioButton(Context context) {
        super(context);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
