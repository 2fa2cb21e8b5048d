/*
 * Writes through SharedPreferenceUtils, then reads back both through the utility and straight from
 * the "elvotra" preferences file. The value must round-trip through the utility while the stored
 * string differs from it, and a value the utility did not write must give the empty default.
 */
package elvotra.fyh88.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saved login data survives into a new instance, and is not stored as plain text. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySharedPreferenceTest {

    @Test
    public void valueSurvivesIntoANewInstance() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.saveSPString(context, "password", "abc123");
        assertEquals("abc123", SharedPreferenceUtils.takeSharedPreferences(context, "password"));
        // A key never written reads as an empty string, not null.
        assertEquals("", SharedPreferenceUtils.takeSharedPreferences(context, "never_saved"));
        assertNotEquals("abc123", context.getSharedPreferences("elvotra", Context.MODE_PRIVATE)
                .getString("password", null));
    }

    @Test
    public void tamperedValueGivesTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("elvotra", Context.MODE_PRIVATE).edit()
                .putString("sessionId", "not-encrypted").commit();
        // The utility cannot read it back and returns the empty default instead of the raw text.
        assertEquals("", SharedPreferenceUtils.takeSharedPreferences(context, "sessionId"));
    }
}
