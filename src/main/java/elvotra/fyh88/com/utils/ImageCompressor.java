package elvotra.fyh88.com.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Older front to Luban, used by the older publish and verification screens: the same
 * compression, with setListener in place of setCompressListener.
 */
public class ImageCompressor {

    private final Luban luban;

    private ImageCompressor(Context context) {
        luban = Luban.with(context);
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        luban.load(file);
        return this;
    }

    public ImageCompressor setListener(CompressListener listener) {
        luban.setCompressListener(listener);
        return this;
    }

    public File get() throws IOException {
        return luban.get();
    }

    public File compress() throws IOException {
        return luban.get();
    }

    public void launch() {
        luban.launch();
    }
}
