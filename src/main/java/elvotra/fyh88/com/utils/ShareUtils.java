/*
 * Shows a bottom share sheet and sends a web link through the Umeng social SDK to WeChat, WeChat
 * Moments, QQ or Qzone, or copies the link to the clipboard. The link, thumbnail, title and body
 * are fixed in the constructor, and showSharePop can be called again to reopen the sheet. Every
 * button click goes through onClick, which acts on the button and then closes the popup. After a
 * successful share, shareListener tells the server through itemShared when an itemId was given.
 * The activity window is dimmed while the sheet is open and restored on dismiss.
 */
package elvotra.fyh88.com.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;

public class ShareUtils implements View.OnClickListener {
    private Activity activity;
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    //分享
    private String url;
    /**
     * Image address used as the thumbnail of the shared link.
     */
    private String imageUrl;
    private String title;
    private String body;
    /**
     * Id reported to the server after a successful share; if it is empty or null, no report is
     * sent.
     */
    private String itemId;

    public ShareUtils(String itemId, Activity activity, String url, String imageUrl, String title, String body) {
        this.itemId = itemId;
        this.activity = activity;
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
        this.body = body;
    }

    /**
     * type 2 hides the copy-link button; any other value shows all buttons.
     */
    public void showSharePop(View parent, int type) {
        rlyt = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.share_layout, null);
        popupWindow = new PopupWindow(rlyt, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside or the back key dismiss the sheet,
        // which restores the window alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The class itself listens to all six buttons, so onClick tells them apart by view id.
        rlyt.findViewById(R.id.btn_wx).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_wx_circle).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_wb).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_qq).setOnClickListener(this);
        rlyt.findViewById(R.id.btn_qzone).setOnClickListener(this);
        Button btnCopy = rlyt.findViewById(R.id.btn_copy);
        btnCopy.setOnClickListener(this);
        if (type == 2) {
            btnCopy.setVisibility(View.GONE);
        }
        // Half alpha dims the activity behind the sheet until the dismiss listener sets it back to
        // 1.
        setWindowBackground(0.5f, activity);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismiss中恢复透明度
                setWindowBackground(1f, activity);
            }
        });
    }

    /**
     * Setting the field to null after dismissing makes repeated calls, such as the one at the end
     * of every onClick, do nothing.
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Changes the alpha of the whole activity window.
     */
    public static void setWindowBackground(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Weibo only shows a "即将开放" toast and shares nothing. Whatever button was hit, closePopup
        // runs at the end.
        int id = v.getId();
        if (id == R.id.btn_wx) {
            ShareWeb(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.btn_wx_circle) {
            ShareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.btn_wb) {
            Toast.makeText(activity, "即将开放", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.btn_qq) {
            ShareWeb(SHARE_MEDIA.QQ);
        } else if (id == R.id.btn_qzone) {
            ShareWeb(SHARE_MEDIA.QZONE);
        } else if (id == R.id.btn_copy) {
            ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the link itself, not the title or body.
            cmb.setText(url);
            Toast.makeText(activity, "已为您将链接拷贝至黏贴板", Toast.LENGTH_SHORT).show();
        }
        closePopup();
    }

    /**
     * The share runs asynchronously, and its outcome arrives in shareListener.
     */
    public void ShareWeb(SHARE_MEDIA sharemedia) {
        // Wraps title, body and thumbnail around url, then starts the share for the chosen
        // platform.
        UMImage image = new UMImage(activity, imageUrl);
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setDescription(body);
        web.setTitle(title);
        new ShareAction(activity).withMedia(web).setPlatform(sharemedia).setCallback(shareListener).share();
    }

    /**
     * Created with the instance, so it uses this object's activity and itemId when the SDK reports
     * the result.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            // The server report is sent only on success and only with an itemId; its failure is
            // ignored and success is only logged.
            if (!TextUtils.isEmpty(itemId)) {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(activity.getApplicationContext()).itemShared(itemId)).handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        if (httpMessage.isSuccess()) {
                            Log.i("ElvoTra", "分享统计成功");
                        }
                    }
                });
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Shows a failure toast and logs the SDK's error message; cancelling only logs.
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            Log.i("ElvoTra", "onError: " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i("ElvoTra", "onCancel:分享关闭 ");
        }
    };
}
