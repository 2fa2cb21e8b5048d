/*
 * Converts between Bitmap images and Base64 text. Encoding compresses the bitmap to JPEG at
 * quality 30 and then Base64-encodes it, decoding reverses this, and gcBitmap recycles a bitmap.
 */
package elvotra.fyh88.com.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapToBase64 {
    /**
     * Skips null or already-recycled bitmaps. After recycling, the bitmap must not be drawn or
     * encoded again.
     */
    public static void gcBitmap(Bitmap b) {
        if (b != null && !b.isRecycled()) {
            b.recycle();
            System.gc();
        }
    }

    /**
     * bitmap转为base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Stays the empty string when bitmap is null or any step throws.
        String result = "";
        ByteArrayOutputStream bos = null;
        try {
            if (null != bitmap) {
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);//将bitmap放入字节数组流中

                bos.flush();//将bos流缓存在内存中的数据全部输出，清空缓存
                bos.close();
                byte[] bitmapBytes = bos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * base64转为bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Throws IllegalArgumentException on malformed Base64, and decodeByteArray returns null
        // when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
