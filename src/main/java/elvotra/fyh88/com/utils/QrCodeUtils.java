package elvotra.fyh88.com.utils;

import android.content.Context;
import android.graphics.Bitmap;

public class QrCodeUtils {

    /**
     * A square QR code of the given side in pixels, or null when the content cannot be encoded.
     */
    public static Bitmap createQrCode(String content, Context context, int size) {
        return ZXUtils.encodeAsBitmap(content, context, size);
    }
}
