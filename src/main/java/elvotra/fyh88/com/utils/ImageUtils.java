package elvotra.fyh88.com.utils;

import android.graphics.Bitmap;

public class ImageUtils {

    /**
     * A copy of the bitmap whose pixels keep their colour but take the given opacity, in percent
     * (0 clear, 100 opaque). A null bitmap gives null.
     */
    public static Bitmap getTransparentBitmap(Bitmap sourceImg, int opacityPercent) {
        if (sourceImg == null) {
            return null;
        }
        int width = sourceImg.getWidth();
        int height = sourceImg.getHeight();
        int[] argb = new int[width * height];
        sourceImg.getPixels(argb, 0, width, 0, 0, width, height);
        int alpha = (opacityPercent * 255 / 100) << 24;
        for (int i = 0; i < argb.length; i++) {
            argb[i] = alpha | (argb[i] & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}
