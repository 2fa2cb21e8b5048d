/*
 * Shows a centred popup built from store_verify_layout as soon as the screen opens, dimming the
 * window behind it. Right after setContentView the root view has no size yet. So a Handler
 * runnable keeps checking for a measured layout, re-posting itself every few milliseconds until it
 * can show the popup. Dismissing the popup restores full window opacity, and onDestroy cancels
 * pending retries before dismissing it.
 */
package elvotra.fyh88.com.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import elvotra.fyh88.com.R;

public class VerifyNameActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private PopupWindow popupWindow;
    private RelativeLayout popupContent;
    private Handler handler;
    /**
     * 5 ms between retries; the runnable re-posts itself with this delay for as long as the root
     * view is missing or zero-sized.
     */
    private int retryDelayMillis = 5; // ui没有测量完成时显示popupwindow的重试延时

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_name);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        handler = new Handler();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pending retries are cancelled first so the runnable cannot show a popup after it has
        // been dismissed; dismissing also fires the listener that resets alpha to 1.0.
        handler.removeCallbacksAndMessages(null);
        dismissPopup();
        super.onDestroy();
    }

    private void showPopup() {
        popupContent = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.store_verify_layout, null);

        popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                View activityLayout = findViewById(R.id.activity_verify_name);
                // A null root, or a width or height of zero, means layout has not finished, so the
                // popup would have no measured anchor to centre on.
                if (activityLayout != null && activityLayout.getWidth() > 0 && activityLayout.getHeight() > 0) {
                    // 布局测量完成才显示，否则用handler重试
                    popupWindow.showAtLocation((View) findViewById(R.id.activity_verify_name), Gravity.CENTER, 0, 0);
                    setWindowAlpha(0.5f);
                    // Clears any other queued copy of this runnable once the popup is up.
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, retryDelayMillis);
                }
            }
        };
        handler.post(showRunnable);
    }

    @Override
    protected void init() {
        showPopup();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Nulling the reference makes a second call, such as the one from onDestroy, do
            // nothing.
            popupWindow = null;
        }
    }

    /**
     * Alpha applies to the whole activity window: 0.5 while the popup is shown, 1.0 after it is
     * dismissed.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
