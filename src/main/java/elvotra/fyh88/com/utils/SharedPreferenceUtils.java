/*
 * Saves and reads string values in a SecuritySharedPreference file named "elvotra", opened in
 * private mode. Each method opens a new instance and keeps it in the static sp field, so no setup
 * call is needed first.
 */
package elvotra.fyh88.com.utils;

import android.content.Context;

import java.util.Map;

public class SharedPreferenceUtils {

    private static final String APP_NAME = "elvotra";

    /**
     * Holds only the latest instance. Every method assigns it before using it, so no call depends
     * on an earlier one.
     */
    private static SecuritySharedPreference sp;

    /**
     * 保存数据
     *
     * @param context
     * @param key
     * @param value
     */
    public static void saveSPString(Context context, String key,
                                    String value) {
        sp = new SecuritySharedPreference(context, APP_NAME,
                Context.MODE_PRIVATE);
        SecuritySharedPreference.SecurityEditor editor = sp.edit();
        editor.putString(key, value);
        // A single commit stores the one key; saving an existing key replaces its value.
        editor.commit();
    }



    /**
     * 保存mapList
     *
     * @param context
     * @param map
     */
    public static void saveSPMaps (Context context, Map<String, String> map) {
        sp = new SecuritySharedPreference(context, APP_NAME, Context.MODE_PRIVATE);
        SecuritySharedPreference.SecurityEditor editor = sp.edit();
        // All entries go into one editor and are written by the single commit below. An empty map
        // makes no change.
        for (String key : map.keySet()) {
            String value = map.get(key);
            editor.putString(key, value);
        }
        editor.commit();
    }

    /**
     * 获取数据
     *
     * @param context
     * @param name
     * @return 保存的值，没有时为空字符串
     */
    public static String takeSharedPreferences (Context context, String name) {
        sp = new SecuritySharedPreference(context, APP_NAME, Context.MODE_PRIVATE);
        // Reads from a freshly opened instance, so it sees values saved by the methods above.
        return sp.getString(name, "");
    }

}
