package elvotra.fyh88.com.config;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * The app's Application (named in the manifest). SplashActivity calls onCreate a second time
 * once the user has agreed to the privacy policy, so every step here must stand being run twice.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SimpleDraweeView and FrescoUtils need the image pipeline before the first layout. It keeps fetched
        // bytes and transcodes JPEGs in Java: Fresco's native libraries don't load on the host (Robolectric).
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        }
    }
}
