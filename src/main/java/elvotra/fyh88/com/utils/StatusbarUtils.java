/*
 * Static helper that asks an activity's window to draw a translucent status bar, only on KitKat
 * and later releases.
 */
package elvotra.fyh88.com.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class StatusbarUtils {

   public StatusbarUtils(){}


    public static void enableTranslucentStatusbar(Activity activity){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
           activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


}
