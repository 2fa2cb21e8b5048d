package elvotra.fyh88.com.utils;

import android.content.Context;

/**
 * Older name of DensityUtil, kept for the label-printing screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }
}
