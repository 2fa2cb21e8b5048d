package elvotra.fyh88.com.utils;

import android.util.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonToString {

    /**
     * Only the first key of the object is read: its string value is returned when that key equals
     * str; any other key, or an IOException, gives "".
     */
    public static String jsonToBaseData(String jsonString,String str) {
        StringReader sr = new StringReader(jsonString);
        JsonReader mJsonReader = new JsonReader(sr);
        try {
            mJsonReader.beginObject();

            String name = mJsonReader.nextName();
            if (name.equals(str))
                return mJsonReader.nextString(); // 仅当第一个键与str相同时，返回其字符串值

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    /**
     * Returns "" when json cannot be parsed or has no key named object.
     */
    public static String jsonToObject(String json,String object) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.getString(object);
        } catch (JSONException e) {
            return "";
        }
    }
}
