/*
 * Gives every activity built on it shared behaviour: slide transitions on start and finish, one
 * managed progress dialog, ready-made alert and animated dialogs, status bar colouring, and
 * getters and setters that keep the user's session and settings as strings in SharedPreferences
 * under the key constants. When isNeedViewpager is set, a 45-second idle countdown opens
 * ViewPagerActivity when it expires. A touch press, pause or destroy cancels the countdown, and
 * each touch release starts a new one. On every restart the activity asks the server for the login
 * status and, if logged out, logs in again with the stored credentials and saves the new session
 * id.
 */
package elvotra.fyh88.com.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.BaseApplication;
import elvotra.fyh88.com.entity.LoginEntity;
import elvotra.fyh88.com.entity.UserLoginEntity;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;
import elvotra.fyh88.com.utils.SystemBarTintManager;
import elvotra.fyh88.com.views.dialog.Effectstype;
import elvotra.fyh88.com.views.dialog.NiftyDialogBuilder;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.dialog.ProgressDialog.DialogClick;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses must supply initEvents, initViews and init, and nothing in this class calls them, so
 * each subclass decides when they run.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    public static final String TAG = "ElvoTra";
    private Button btnTips;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final int MIN_CLICK_DELAY_TIME = 2000;

    /**
     * Holds the tips popup while it is shown. showTipsPop treats non-null as a sign that one is
     * already up, and every dismissal path resets it to null.
     */
    private PopupWindow popupWindow;
    /**
     * The single progress dialog that showPreDialog and hidePreDialog manage; it is null when none
     * is held.
     */
    public Dialog progressDialog;
    /**
     * Turns on the idle countdown. It is read in onStart and on each touch release, so set it
     * before the activity starts.
     */
    public boolean isNeedViewpager = false;
    /**
     * The current idle countdown. It is replaced by a new instance on each touch release while
     * isNeedViewpager is true, and set to null only when a countdown finishes.
     */
    private CountDownTimer timer;
    private RelativeLayout rlyt;
    public long lastClickTime = 0;

    protected BaseApplication mApp;
    /**
     * Pixel size of the default display, captured once in onCreate.
     */
    int mScreenWidth, mScreenHeight;

    /**
     * Keys under which the save and get methods below store their strings in SharedPreferences;
     * each getter reads the same key its setter writes.
     */
    public static final String USERNAME = "userName";
    public static final String PASSWORD = "password";
    public static final String NICKNAME = "nickName";
    public static final String SESSIONID = "sessionId";
    public static final String ISFIRST = "isFirst";
    public static final String BANKID = "bankId";
    public static final String SUREGUIDE = "sureGuide";
    public static final String READCOMPACT = "readCompact";
    public static final String VISIBIE = "visible";
    public static final String FLOWERPOP = "flowerPop";
    public static final String CHATTAG = "chatTag";
    public static final String IMID = "IMId";
    public static final String IMTOKEN = "IMToken";
    public static final String FACTORYIMAGE = "factoryimage";
    public static final String BLUETOOTHTAG = "bluetoothTag";
    public static final String DISABLEDFEATURES = "disabledFeatures";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = BaseApplication.getInstance();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    public boolean isNeedViewpager() {
        return isNeedViewpager;
    }

    public void setNeedViewpager(boolean need) {
        isNeedViewpager = need;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onStart() {
        // Starts a fresh 45000 ms countdown, ticking every 1000 ms, each time the activity becomes
        // visible, because onPause cancels the previous one.
        if (isNeedViewpager){
            //开启计时器  45秒无操作 直接跳转到ViewPagerActivity 并显示默认轮播图
            timer = new TimeCounter(45000L, 1000L);
            timer.start();
        }
        super.onStart();
    }

    /**
     * Idle countdown. onTick does nothing, so only expiry matters. onFinish cancels itself and
     * drops the shared timer field, so later cancels skip it. It then opens ViewPagerActivity
     * through the overridden startActivity, so the slide animation plays.
     */
    class TimeCounter extends CountDownTimer {
        public TimeCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            timer = null;
            showLogDebug(TAG, "倒计时结束，显示默认轮播图");
            Intent intent = new Intent(getApplicationContext(), ViewPagerActivity.class);
            startActivity(intent);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //  用户点击屏幕，取消计时器，放手重新开始计时
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            if (timer != null){
               showLogDebug(TAG,"取消计时器");
                timer.cancel();
            }
        }else if(ev.getAction() == MotionEvent.ACTION_UP){
            if (isNeedViewpager){
                showLogDebug(TAG, "重新启动计时器");
                //每次新建一个计时器
                timer = new TimeCounter(45000L, 1000L);
                timer.start();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onRestart() {
        // 查询登录状态，未登录时用保存的账号密码重新登录
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getLoginStatus()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                Log.i(TAG, "onResult: " + result.code);
                if (result.isSuccess()) {
                    LoginEntity status = (LoginEntity) result.obj;
                    showLogDebug(TAG,new Gson().toJson(status));
                    if (!status.isLoggedIn()) {
                        loginAgain();
                    }
                }
            }
        });
        super.onRestart();
    }

    /**
     * Sends the stored username with a CN_ prefix as _username and the stored password as
     * _password; for example, a stored user abc goes out as CN_abc. On success the returned
     * session id replaces the saved one; on failure the old one stays.
     */
    private void loginAgain() {
        HashMap information = new HashMap<>();
        information.put("_username", "CN_" + getUsername());
        information.put("_password", getPassword());
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).userLogin(information)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                showLogDebug(TAG, msg.code + "");
                if (msg.isSuccess()) {
                    UserLoginEntity userLoginEntity = (UserLoginEntity) msg.obj;
                    saveSessionId(userLoginEntity.getSessionId());
                    showLogDebug(TAG,userLoginEntity.getSessionId());
                }
            }
        });
    }


    @Override
    protected void onPause() {
        // Cancels without clearing the field. onStart creates a new countdown, so the screen does
        // not time out while paused.
        if (timer != null){
            timer.cancel();
        }
        super.onPause();
    }

    /**
     * color is handed to setStatusBarTintResource, so it must be a colour resource id, not an ARGB
     * value. Below KitKat nothing happens.
     */
    public void initTheme(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(color);
        }
    }

    public void showTipsPop() {
        // Allows one tips popup at a time: a second call while one is shown returns without doing
        // anything.
        if (popupWindow != null) {
            return;
        }
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_information_tips, null);
        btnTips = (Button) rlyt.findViewById(R.id.btn_tips);
        // Tapping the banner opens NewMainActivity with the extra type=procurement and dismisses
        // the popup at once instead of waiting for the timer.
        btnTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseAppCompatActivity.this, NewMainActivity.class);
                intent.putExtra("type", "procurement");
                startActivity(intent);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is what lets PopupWindow's outside-touchable setting dismiss the
        // popup on touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        // showAtLocation can throw when the decor view has no window token yet. The failure is
        // only logged and the field stays set, but the timer below still clears it after 2 s.
        try {
            popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        } catch (Exception e) {
            showLogDebug("ElvoTra", "showAtLocation---" + e.getMessage());
        }
        // A java.util.Timer runs its task on its own background thread, so the dismissal after
        // 2000 ms is posted to the UI thread. Cancelling the timer inside the task ends that
        // thread once the one-shot task has run. This local variable shadows the countdown field.
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 2000);
    }

    /**
     * Decodes a raw resource at half width and half height in RGB_565, which uses two bytes per
     * pixel. For example, an 800x600 image becomes 400x300, about 240000 bytes instead of the
     * 1920000 a full-size ARGB_8888 decode would take. The stream is closed in finally even when
     * decoding throws.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        opt.inSampleSize = 2;
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Dismisses any dialog already held before creating the new one, so at most one progress
     * dialog is referenced and a repeated call replaces the message instead of stacking dialogs.
     * cancel goes to ProgressDialog.creatRequestDialog; the one-argument form below passes false.
     */
    public void showPreDialog(String msg, boolean cancel) {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = ProgressDialog.creatRequestDialog(this, msg, cancel);
        progressDialog.show();
    }

    public void showPreDialog(String msg) {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = ProgressDialog.creatRequestDialog(this, msg, false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is held; otherwise it dismisses the dialog and clears the field
     * so the next showPreDialog starts fresh.
     */
    public void hidePreDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 按钮点击事件需要实现的功能
     */
    protected abstract void initEvents();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 在这里添加你的业务逻辑相关的代码
     */
    protected abstract void init();

    /**
     * 为Activity跳转提供动画。
     *
     * @param intent 封装当前Activity和下一Activity所需要的数据
     */
    @Override
    public void startActivity(Intent intent) {
        // Every start that goes through this class, including the idle timeout and the tips popup,
        // slides the new screen in from the right.
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * 为Activity跳转提供动画。
     */
    @Override
    public void finish() {
        super.finish();
        // Uses the reverse slide, so closing a screen mirrors the opening animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * 初始化聊天Activity
     */
    public void initIMMessage() {

    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Shows a single-button alert titled 提示 whose only button, 确定, runs the listener.
     */
    protected void showSingleDialog(String msg, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setPositiveButton("确定", onClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 提示
     */
    public void showTips(String msg){
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }

    public void closeNum() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Darkens a colour to 80 % of each RGB channel, rounded down, and uses brightness as the
     * alpha. For example, 0xFF6432 with brightness 255 gives red 204, green 80 and blue 40 at full
     * alpha. The input's own alpha is dropped, and because each channel ends between 0 and 204 the
     * clamps leave it unchanged.
     */
    private int colorBurn(int colorInt, int brightness) {
        int maxValue = 255;
        int r = (colorInt >> 16) & 255;
        int g = (colorInt >> 8) & 255;
        int b = colorInt & 255;
        r = (int) Math.floor((double) r * 0.8);
        g = (int) Math.floor((double) g * 0.8);
        b = (int) Math.floor((double) b * 0.8);
        return Color.argb(brightness, r > maxValue ? maxValue : r < 0 ? 0 : r, g > maxValue ? maxValue : g < 0 ? 0 : g, b > maxValue ? maxValue : b < 0 ? 0 : b);
    }

    public void setStatusColor(int color) {
        // From Lollipop on, the bars are coloured directly: the translucent flags are cleared,
        // content is laid out behind both bars, and both the status bar and the navigation bar
        // take color as an ARGB value. On KitKat only the translucent flags are set and color is
        // not used; below KitKat nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Shows and returns a two-button alert, where each listener runs on its own button and a null
     * listener just closes the dialog.
     */
    protected AlertDialog showMutiAlertDialog(String title, String msg, int resid, String posText, DialogInterface.OnClickListener onClickListener, String negText, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(this).setTitle(title)
                .setMessage(msg)
                .setIcon(resid)
                .setPositiveButton(posText, onClickListener)
                .setNegativeButton(negText, negativeListener).show();
    }

    protected AlertDialog showSimpleDialog(String msg, DialogInterface.OnClickListener onClickListener) {
        return new AlertDialog.Builder(this).setMessage(msg)
                .setPositiveButton("确定", onClickListener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * Button1 carries the cancel text and button2 the OK text. Each click first dismisses the
     * dialog and then runs the matching DialogClick callback if one was given. Touches outside do
     * not close the dialog, so the user must pick a button.
     */
    protected NiftyDialogBuilder showCustomDialog(String title, String msg, String OkTxt, DialogClick okClick, String
                                               CancelTxt, DialogClick cancelClick) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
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
        return dialogBuilder;
    }

    /**
     * Same look as showCustomDialog with fixed 取消 and 确定 labels. Only 确定 reaches the listener; 取消
     * only dismisses.
     */
    protected NiftyDialogBuilder showCustomMutiDialog(String title, String msg, final DialogClick listener) {
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder.withTitle(title)
                .withTitleColor("#333333")
                .withDividerColor("#11000000")
                .withMessage(msg)
                .withMessageColor("#333333")
                .withDialogColor("#FFFFFF")
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.SlideBottom)
                .withButton1Text("取消")
                .withButton2Text("确定")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        if (listener != null){
                            listener.OkClick();
                        }
                    }
                })
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                    }
                })
                .show();
        return dialogBuilder;
    }

    protected NiftyDialogBuilder showCustomSingleDialog(String msg,
                                                        final DialogClick listener) {
        // One-button variant: only button2 (确定) is set, and the listener, if any, runs after the
        // dialog is dismissed.
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(this);
        dialogBuilder.withTitle("提示")
                .withTitleColor("#333333")
                .withDividerColor("#10000000")
                .withMessage(msg)
                .withMessageColor("#333333")
                .withDialogColor("#FFFFFFFF")
                .isCancelableOnTouchOutside(false)
                .withDuration(400)
                .withEffect(Effectstype.SlideBottom)
                .withButton2Text("确定")
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogBuilder.dismiss();
                        if (listener != null) {
                            listener.OkClick();
                        }
                    }
                }).show();
        return dialogBuilder;
    }

    /**
     * Adds item and itemCode as longs, sums the decimal digits of the result, and compares the
     * last digit of that sum with top. Example: 123 and 456 give 579, whose digits add to
     * 5+7+9=21, and 21 % 10 is 1, so only top 1 passes. Non-numeric input throws
     * NumberFormatException, and so does a negative sum, because its minus sign reaches
     * Integer.parseInt.
     */
    public boolean checkCode(String item, String itemCode, int top) {
        //加法
        String sum = (Long.parseLong(item) + Long.parseLong(itemCode)) + "";
        //各位数字求和
        char[] sumArray = sum.toCharArray();
        int thisCode = 0;
        for (int i = 0; i < sumArray.length; i++) {
            thisCode += (Integer.parseInt(sum.charAt(i) + ""));
        }
        return thisCode % 10 == top;
    }

    /**
     * Log信息
     */
    protected void showLogDebug(String TAG, String msg){

    }

    protected void showLogError(String Tag, String msg){

    }

    /**
     * 获取状态栏高度
     * @return
     */
    public int getStatusBarHeight() {
        // Reads the platform's internal status_bar_height dimension id by reflection and converts
        // it to pixels. Any failure is printed and the method returns 0, so callers must handle 0.
        int result = 0;
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimenInstance = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resourceId = Integer.parseInt(field.get(dimenInstance).toString());
            result = getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取屏幕宽度
     */
    public int getWindowWidth(){
        // Queried fresh on each call, unlike mScreenWidth and mScreenHeight, which hold the values
        // from onCreate.
        return ((WindowManager)this.getSystemService(this.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    /**
     * 获取屏幕高度
     */
    public int getWindowHeight(){
        return ((WindowManager)this.getSystemService(this.WINDOW_SERVICE))
                .getDefaultDisplay().getHeight();
    }

    /**
     * 保存SessionId
     */
    public void saveSessionId(String sessionId) {
        // Each saver writes its string through SharedPreferenceUtils with this activity as
        // context, and the matching getter reads the same key back.
        SharedPreferenceUtils.saveSPString(this, SESSIONID, sessionId);
    }

    /**
     *  保存银行卡ID
     */
    public void saveBankId(String bankId) {
        SharedPreferenceUtils.saveSPString(this, BANKID, bankId);
    }

    public void saveIsFirst(String isFirst) {
        SharedPreferenceUtils.saveSPString(this, ISFIRST, isFirst);
    }

    public void saveSureGuide(String SureGuide) {
        SharedPreferenceUtils.saveSPString(this, SUREGUIDE, SureGuide);
    }

    public void saveReadCompact(String ReadCompact) {
        SharedPreferenceUtils.saveSPString(this, READCOMPACT, ReadCompact);
    }

    public void saveFlowerPop(String FlowerPop) {
        SharedPreferenceUtils.saveSPString(this, FLOWERPOP, FlowerPop);
    }

    public void saveChatTag(String ChatTag) {
        SharedPreferenceUtils.saveSPString(this, CHATTAG, ChatTag);
    }

    public void saveBluetoothTag(String BleTag) {
        SharedPreferenceUtils.saveSPString(this, BLUETOOTHTAG, BleTag);
    }

    /**
     *  保存UserName
     */
    public void saveUserName(String UserName) {
        SharedPreferenceUtils.saveSPString(this, USERNAME, UserName);
    }

    /**
     *  保存IM账号
     */
    public void saveIMID(String id) {
        SharedPreferenceUtils.saveSPString(this, IMID, id);
    }

    /**
     *  保存IM Token
     */
    public void saveIMToked(String Token) {
        SharedPreferenceUtils.saveSPString(this, IMTOKEN, Token);
    }

    /**
     *  保存PassWord
     */
    public void savePassword(String PassWord) {
        // The password stored here is what loginAgain sends when the server reports the session as
        // logged out.
        SharedPreferenceUtils.saveSPString(this, PASSWORD, PassWord);
    }

    public void saveVisible(String visible) {
        SharedPreferenceUtils.saveSPString(this, VISIBIE, visible);
    }

    public void saveDisabledFeatures(String disabledFeatures) {
        SharedPreferenceUtils.saveSPString(this, DISABLEDFEATURES, disabledFeatures);
    }

    /**
     * 取出BankId
     * @return
     */
    public String getBankid() {
        // Each getter returns whatever SharedPreferenceUtils.takeSharedPreferences gives for its
        // key; what comes back for a key never saved depends on that helper.
        return SharedPreferenceUtils.takeSharedPreferences(this, BANKID);
    }

    /**
     * 取出UserName
     * @return
     */
    public String getUsername() {
        return SharedPreferenceUtils.takeSharedPreferences(this,USERNAME);
    }

    /**
     * 取出NickName
     * @return
     */
    public String getNickname() {
        return SharedPreferenceUtils.takeSharedPreferences(this,NICKNAME);
    }

    /**
     * 取出IMId
     * @return
     */
    public String getIMId() {
        return SharedPreferenceUtils.takeSharedPreferences(this,IMID);
    }

    /**
     * 取出IMToken
     * @return
     */
    public String getImtoken() {
        return SharedPreferenceUtils.takeSharedPreferences(this,IMTOKEN);
    }

    /**
     * 取出PassWord
     * @return
     */
    public String getPassword() {
        return SharedPreferenceUtils.takeSharedPreferences(this,PASSWORD);
    }

    /**
     * 取出SessionId
     * @return
     */
    public String getSessionid() {
        // Returns the session id written by saveSessionId, including the one loginAgain stores
        // after an automatic re-login.
        return SharedPreferenceUtils.takeSharedPreferences(this,SESSIONID);
    }

    /**
     * 第一次打开app
     * @return
     */
    public String getIsfirst() {
        return SharedPreferenceUtils.takeSharedPreferences(this,ISFIRST);
    }

    public String getSureguide() {
        return SharedPreferenceUtils.takeSharedPreferences(this,SUREGUIDE);
    }

    public String getReadcompact() {
        return SharedPreferenceUtils.takeSharedPreferences(this,READCOMPACT);
    }

    /**
     *  保存FactoryImage
     */
    public void saveFactoryImage(String factoryimage) {
        SharedPreferenceUtils.saveSPString(this, FACTORYIMAGE, factoryimage);
    }

    /**
     * 取出FactoryImage
     * @return
     */
    public String getFactoryimage() {
        return SharedPreferenceUtils.takeSharedPreferences(this,FACTORYIMAGE);
    }

    public String getFlowerpop() {
        return SharedPreferenceUtils.takeSharedPreferences(this,FLOWERPOP);
    }

    public String getChattag() {
        return SharedPreferenceUtils.takeSharedPreferences(this,CHATTAG);
    }

    public String getBluetoothTag() {
        return SharedPreferenceUtils.takeSharedPreferences(this,BLUETOOTHTAG);
    }

    public String getDisabledFeatures() {
        return SharedPreferenceUtils.takeSharedPreferences(this,DISABLEDFEATURES);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-visible tips popup so it does not outlive the window, and stops the
        // idle countdown so it cannot open ViewPagerActivity after this activity is gone.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (timer!=null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
