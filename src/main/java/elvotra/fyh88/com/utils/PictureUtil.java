/*
 * Decodes image files at a reduced size, recompresses them as JPEG and writes the results under
 * external storage. getimage reads the bounds first, picks a sample size aiming at about 750 px
 * wide for landscape or 1334 px tall for portrait, then compressImage lowers JPEG quality until
 * the data is at most 170 KB and decodes it again. saveFile writes that bitmap at quality 80 under
 * a given name in PATH. bitmapToPath writes it at quality 40 under a timestamp name and returns
 * the path. The delete helpers remove temporary files and whole directory trees.
 */
package elvotra.fyh88.com.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/*
* 对图片进行处理和保存
* */
public class PictureUtil {
    /**
     * Evaluated once at class load; it ends in "/" so a file name can be appended directly.
     */
    public static final String PATH = Environment.getExternalStorageDirectory()
            + "/elvotra/cacheimage/";

    // 保存图片
    // bitName	保存的名字，含后缀
    public static void saveFile (String path,String bitName) throws IOException {
        Log.i("Test", "saveFile: "+path);
        // An undecodable path returns silently here, whereas bitmapToPath throws.
        Bitmap bitmap = getimage(path);
        if(bitmap==null){
            return;
        }
        Log.i("Test", "saveFile: "+bitmap.getHeight());
        File file = new File(PATH);
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(PATH + bitName);
        if(!file.exists()){
            file.createNewFile();
        }

        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(file));
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Always encoded as JPEG at quality 80, whatever suffix bitName carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }

    // 将Bitmap质量压缩到170KB以内
    // image	待压缩的Bitmap
    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The loop's first pass repeats quality 100 before stepping down, so the sizes tried are
        // 100, 100, 90, 80 and so on. Integer division means 170 KB plus up to 1023 bytes still
        // passes the check.
        while (baos.toByteArray().length / 1024 > 170) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality = (quality - 10);
        }
        // The decoded Bitmap keeps its pixel dimensions; the quality loss from the chosen level is
        // baked into its pixels.
        Bitmap compressedBitmap = BitmapFactory.decodeStream(
                new ByteArrayInputStream(baos.toByteArray()), null, null);
        Log.i("Test", "compressImage: "+compressedBitmap.getHeight());
        return compressedBitmap;
    }

    // 文件路径转Bitmap并压缩
    // path	传入文件的路径
    private static Bitmap getimage(String path) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        int scale = 1;
        // Example: a 3000x2000 image gives 3000/750 = 4, so it is decoded at 750x500. A 1080x1920
        // portrait gives 1920/1334 = 1.44, truncated to 1, so it is not reduced. Square images
        // skip both branches. The decoder rounds inSampleSize down to a power of two, so 6 acts as
        // 4.
        if (w > h && w > 750) {
            scale = (int) (newOpts.outWidth / 750f);
        } else if (w < h && h > 1334) {
            scale = (int) (newOpts.outHeight / 1334f);
        }
        if (scale <= 0) {
            scale = 1;
        }
        newOpts.inSampleSize = scale;
        bitmap = BitmapFactory.decodeFile(path, newOpts);
        // Null comes back for a missing or undecodable file, and the caller decides whether that
        // is an error.
        if (bitmap == null) {
            return null;
        }
        Log.i("Test", "getimage: "+bitmap.getHeight());
        return compressImage(bitmap);
    }

    /*
    * 压缩图片后写入sd卡，返回新文件的路径
    * */
    public static String bitmapToPath(String picPath) throws IOException {
        Bitmap bitmap = getimage(picPath);
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + picPath);
        }
        //质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 40 is applied on top of the bitmap already degraded by compressImage.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);

        //写入到sd卡
        String picName = getfilepath(picPath);
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        String filePath = sdCard + "/elvotra/editphoto";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }

        // createNewFile has no effect if the file exists, and FileOutputStream truncates it either
        // way. Two calls in the same millisecond with the same extension therefore write the same
        // file.
        File picFile = new File(file, picName);
        picFile.createNewFile();

        FileOutputStream fos = new FileOutputStream(picFile);
        try {
            fos.write(baos.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
        baos.close();
        return filePath+"/"+picName;
    }

    private static String getfilepath(String path){
        // Example: "/sdcard/pics/photo.png" becomes the current milliseconds followed by ".png".
        String timestamp = ""+System.currentTimeMillis();
        String extension = getExtensionName(path);
        return timestamp+extension;
    }

    /**
     * Java文件操作 获取文件扩展名
     *
     */
    private static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            // lastIndexOf searches the whole path, so "/a.b/photo" returns ".b/photo".
            int dot = filename.lastIndexOf('.');
            // A trailing dot (dot at the last index) or a name with no dot yields "".
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot);
            }
        }
        return "";
    }

    /*
    * 删除列表中的临时图片文件
    * */
    public static void deleteImgTmp(List<String> paths){
        // The list must be non-null; paths that do not exist are skipped, and failed deletes are
        // ignored.
        for(String path:paths){
            File file = new File(path);
            if(file.exists()){
                file.delete();
            }
        }
    }

    /*
    * 删除文件和目录
    * */
    public static void deleteFile(File file) {
        if (file == null) {
            Log.i("ElvoTra", "文件不存在 ");
        } else {
            if (file.exists()) {
                Log.i("ElvoTra", "文件存在 ");
                // A file is deleted here and then hits the delete below as well, which just finds
                // nothing. A directory has its children removed first because File.delete cannot
                // remove a non-empty directory.
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i]);
                    }
                }
                file.delete(); // 如要保留文件夹，只删除文件，请注释这行
            }
        }
    }
}
