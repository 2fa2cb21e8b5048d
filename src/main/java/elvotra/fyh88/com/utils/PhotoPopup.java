package elvotra.fyh88.com.utils;

import android.app.Activity;
import android.view.View;

/**
 * The "album / camera" bottom sheet of the older screens, shown with PopwindowUtils. The listener
 * gets the tapped view, whose id is R.id.tv_select_form_album or R.id.tv_open_camera.
 */
public class PhotoPopup {

    private final PopwindowUtils popwindowUtils = new PopwindowUtils();

    /**
     * The older screens implement one of the two methods, so both have empty defaults.
     */
    public interface OnPhotoOptionListener {
        default void onOptionClick(View view) {
        }

        default void onItemClick(View view) {
        }
    }

    /**
     * May be set after show, as the buttons read it when tapped.
     */
    public void setOnItemClickListener(final OnPhotoOptionListener listener) {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                listener.onOptionClick(v);
                listener.onItemClick(v);
            }
        });
    }

    public void show(Activity activity, View anchor) {
        popwindowUtils.showPopup(activity, anchor);
    }

    public void dismiss() {
        popwindowUtils.closePopup();
    }
}
