// Stand-in for GalleryFinal (library not served). There is no album or camera screen here: both
// answer at once with real image files from the folder named by the system property
// "galleryfinal.dir", newest first, at most the configured count (one for the camera), or fail
// with the reason when there are none.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class GalleryFinal {
    private static final String DIR_PROPERTY = "galleryfinal.dir";

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        pick(requestCode, 1, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        pick(requestCode, 1, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        pick(requestCode, config == null ? 1 : config.mutiSelectMaxSize, callback);
    }

    private static void pick(int requestCode, int max, OnHanlderResultCallback callback) {
        String dir = System.getProperty(DIR_PROPERTY);
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            callback.onHanlderFailure(requestCode, "no photo folder: set " + DIR_PROPERTY);
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<PhotoInfo> photos = new ArrayList<>();
        for (File f : files) {
            if (photos.size() < max && f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                photos.add(new PhotoInfo(f.getAbsolutePath()));
            }
        }
        if (photos.isEmpty()) {
            callback.onHanlderFailure(requestCode, max < 1 ? "no more photos allowed" : "no photos in " + dir);
        } else {
            callback.onHanlderSuccess(requestCode, photos);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
