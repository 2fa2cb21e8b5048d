/*
 * Reports whether the device has an active network that is available, using ConnectivityManager.
 */
package elvotra.fyh88.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {
    //判断网络是否连接
    public static final boolean NetAvailable(Context context) {
        // A null context gives false instead of a failed service lookup.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectManager.getActiveNetworkInfo();
        // With no active network this is null, and the result is false.
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        }
        return false;
    }
}
