// Stand-in for PhotoDraweeView (library not served): a Fresco SimpleDraweeView that shows the
// photo and reports taps (a click without a touch, as from performClick, counts as one in the
// middle). Its scale is the view's own scale; there are no zoom gestures.
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private OnPhotoTapListener onPhotoTapListener;
    private float tapX = 0.5f;
    private float tapY = 0.5f;

    public PhotoDraweeView(Context context) {
        super(context);
        setClickable(true);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setPhotoUri(Uri uri) {
        setImageURI(uri);
    }

    public void setScale(float scale, boolean animate) {
        if (animate) {
            animate().scaleX(scale).scaleY(scale);
        } else {
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
        this.onPhotoTapListener = onPhotoTapListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getWidth() > 0 && getHeight() > 0) {
            tapX = event.getX() / getWidth();
            tapY = event.getY() / getHeight();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (onPhotoTapListener != null) {
            onPhotoTapListener.onPhotoTap(this, tapX, tapY);
            handled = true;
        }
        tapX = tapY = 0.5f;
        return handled;
    }
}
