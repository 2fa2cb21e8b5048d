package elvotra.fyh88.com.config;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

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
        // SimpleDraweeView and FrescoUtils need the image pipeline before the first layout.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this);
        }
    }
}
