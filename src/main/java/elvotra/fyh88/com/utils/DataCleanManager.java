package elvotra.fyh88.com.utils;

import java.io.File;
import java.util.Locale;

/**
 * Measures and clears the app's cache folder.
 */
public class DataCleanManager {

    /**
     * The total size of the files under the folder in megabytes, e.g. "1.50M"; "0.00M" when it is
     * empty or missing.
     */
    public static String getCacheSize(File file) {
        return String.format(Locale.US, "%.2fM", getFolderSize(file) / 1024.0 / 1024.0);
    }

    private static long getFolderSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes every file and folder under the path. The folder itself is deleted too when
     * deleteThisPath is true.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
