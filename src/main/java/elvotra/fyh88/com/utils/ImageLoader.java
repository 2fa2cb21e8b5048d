package elvotra.fyh88.com.utils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Older names for the FrescoUtils helpers. Sizes are in dp; the image is decoded at that size.
 */
public class ImageLoader {

    /**
     * A network image; an empty url shows the loading placeholder.
     */
    public static void load(SimpleDraweeView view, String url, int width, int height) {
        FrescoUtils.showThumb(view, url, width, height);
    }

    public static void loadImage(SimpleDraweeView view, String url, int width, int height) {
        FrescoUtils.showThumb(view, url, width, height);
    }

    /**
     * A picture on the device, by file path.
     */
    public static void display(SimpleDraweeView view, String path, int width, int height) {
        FrescoUtils.showLocalImage(view, path, width, height);
    }

    public static void loadResizedImage(SimpleDraweeView view, String path, int width, int height) {
        FrescoUtils.showLocalImage(view, path, width, height);
    }
}
