// Stand-in for PhotoDraweeView's tap listener (library not served). x and y are the tap's place
// across the view, from 0 to 1.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
