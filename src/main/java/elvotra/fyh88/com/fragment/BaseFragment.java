/*
 * Gives every fragment a set of shared helpers: short toasts, a single progress dialog held in
 * progressDialog, two-button confirm dialogs built with NiftyDialogBuilder, the status bar height,
 * and string values read and written through SharedPreferenceUtils. All of them go through
 * getActivity(), so they work only while the fragment is attached.
 */
package elvotra.fyh88.com.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import elvotra.fyh88.com.utils.SharedPreferenceUtils;
import elvotra.fyh88.com.views.dialog.Effectstype;
import elvotra.fyh88.com.views.dialog.NiftyDialogBuilder;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.dialog.ProgressDialog.DialogClick;

/**
 * The fragment twin of BaseAppCompatActivity: tips, the progress and confirm dialogs and the
 * saved preferences, under the same keys as the activity's. The hooks below do nothing here; each fragment
 * calls its own from onCreateView.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * These are preference keys; the string values, not the constant names, are what is stored, so
     * changing a value loses whatever was saved under the old one.
     */
    public static final String USERNAME = "userName";
    public static final String VISIBIE = "visible";
    public static final String NICKNAME = "nickName";
    public static final String IMID = "IMId";
    public static final String FACTORYIMAGE = "factoryimage";
    /**
     * Set once the home screen's search-by-image hint has been shown.
     */
    public static final String ISSHOWSEARCHIMAGE = "isShowSearchImage";

    /**
     * At most one progress dialog is tracked: showPreDialog replaces it and hidePreDialog clears
     * it to null.
     */
    public Dialog progressDialog;

    /**
     * 初始化控件
     */
    protected void initViews() {
    }

    /**
     * 按钮点击事件需要实现的功能
     */
    protected void initEvents() {
    }

    /**
     * 在这里添加你的业务逻辑相关的代码
     */
    protected void init() {
    }

    /**
     * 提示
     */
    public void showTips(String msg) {
        // getActivity() is null once the fragment is detached, so a call after detach has no
        // context to show the toast with.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showPreDialog(String msg) {
        // Closes any dialog still showing first; otherwise the old one would stay on screen with
        // no reference left to dismiss it.
        hidePreDialog();
        progressDialog = ProgressDialog.creatRequestDialog(getActivity(), msg, false);
        progressDialog.show();
    }

    public void hidePreDialog() {
        // Does nothing when no dialog is open, so it can be called repeatedly.
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Log信息
     */
    protected void showLogDebug(String tag, String msg) {

    }

    /**
     * Asks "提示" with the message; only 确定 calls the listener's OkClick.
     */
    protected NiftyDialogBuilder showCustomMutiDialog(String msg, final DialogClick listener) {
        return showCustomDialog("提示", msg, "确定", listener, "取消", null);
    }

    /**
     * Button 2 (OkTxt) calls okClick.OkClick, button 1 (CancelTxt) cancelClick.CancelClick; a
     * null listener just closes the dialog.
     */
    protected NiftyDialogBuilder showCustomDialog(String title, String msg, String OkTxt, final DialogClick okClick,
                                                  String CancelTxt, final DialogClick cancelClick) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(getActivity());
        // Touching outside does not close the dialog, so the user has to pick a button; it slides
        // in from the bottom over 400 ms.
        dialogBuilder.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(msg)
                .withMessageColor("#333333")
                .withDialogColor("#FFFFFF")
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text(CancelTxt)
                .withButton2Text(OkTxt)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before the callback, so the dialog is already closed even if
                        // the callback throws.
                        dialogBuilder.dismiss();
                        if (cancelClick != null) {
                            cancelClick.CancelClick();
                        }
                    }
                })
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        if (okClick != null) {
                            okClick.OkClick();
                        }
                    }
                })
                .show();
        // The builder is returned so the caller can keep it and dismiss the dialog later.
        return dialogBuilder;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Looks up the platform dimen by name; getIdentifier returns 0 when it is absent, and the
        // height then falls back to 0 pixels.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public String getIMId() {
        return SharedPreferenceUtils.takeSharedPreferences(getActivity(), IMID);
    }

    public String getUsername() {
        return SharedPreferenceUtils.takeSharedPreferences(getActivity(), USERNAME);
    }

    /**
     * "inVisible" while the user hides the wallet balance.
     */
    public String getVisible() {
        return SharedPreferenceUtils.takeSharedPreferences(getActivity(), VISIBIE);
    }

    public void saveVisible(String visible) {
        SharedPreferenceUtils.saveSPString(getActivity(), VISIBIE, visible);
    }

    /**
     * The name the mine tab shows; the activities read it back through getNickname.
     */
    public void saveNickName(String nickname) {
        SharedPreferenceUtils.saveSPString(getActivity(), NICKNAME, nickname);
    }

    public void saveFactoryImage(String factoryimage) {
        SharedPreferenceUtils.saveSPString(getActivity(), FACTORYIMAGE, factoryimage);
    }

    /**
     * The flag is kept as a String, so callers compare it with the text they stored through
     * saveIsShowSearchImage.
     */
    public String getIsShowSearchImage() {
        return SharedPreferenceUtils.takeSharedPreferences(getActivity(), ISSHOWSEARCHIMAGE);
    }

    public void saveIsShowSearchImage(String isShow) {
        SharedPreferenceUtils.saveSPString(getActivity(), ISSHOWSEARCHIMAGE, isShow);
    }
}
