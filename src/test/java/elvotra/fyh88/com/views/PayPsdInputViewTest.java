/*
 * Appends to a PayPsdInputView's Editable as typed keys would, then checks that the text keeps
 * digits only and stops at six of them.
 */
package elvotra.fyh88.com.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pay password field keeps digits only and stops at six. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPsdInputViewTest {

    @Test
    public void keepsSixDigitsAndDropsOtherKeys() {
        PayPsdInputView view = new PayPsdInputView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light));
        // The letter in "12a3" is dropped, leaving 123; of "4567", only 4, 5 and 6 fit under the
        // six-digit cap, giving 123456.
        view.getText().append("12a3");
        assertEquals("123", view.getText().toString());
        view.getText().append("4567");
        assertEquals("123456", view.getText().toString());
    }
}
