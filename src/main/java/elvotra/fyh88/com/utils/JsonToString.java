package elvotra.fyh88.com.utils;

import android.util.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonToString {

    /**
     * Only the first key of the object is read: its string value is returned when it is the given
     * key; any other key, or an IOException, gives "".
     */
    public static String jsonToBaseData(String jsonString,String key) {
        StringReader sr = new StringReader(jsonString);
        JsonReader mJsonReader = new JsonReader(sr);
        try {
            mJsonReader.beginObject();

            String name = mJsonReader.nextName();
            if (name.equals(key))
                return mJsonReader.nextString(); // 仅当第一个键与key相同时，返回其字符串值

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * Returns "" when json cannot be parsed or lacks the given key.
     */
    public static String jsonToObject(String json,String key) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }
}
