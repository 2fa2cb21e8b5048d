package elvotra.fyh88.com.views.dialog;

import android.view.View;

/**
 * How a NiftyDialogBuilder dialog comes in when shown.
 */
public enum Effectstype {
    /**
     * Slides up from below.
     */
    SlideBottom;

    void start(View view, long duration) {
        view.setTranslationY(view.getResources().getDisplayMetrics().heightPixels / 3f);
        view.animate().translationY(0).setDuration(duration).start();
    }
}
