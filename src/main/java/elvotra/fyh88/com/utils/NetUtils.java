package elvotra.fyh88.com.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetUtils {
    //判断网络是否连接
    public static final boolean NetAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectManager.getActiveNetworkInfo();
        if (connectManager.getActiveNetworkInfo() != null) {
            return connectManager.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }
}
