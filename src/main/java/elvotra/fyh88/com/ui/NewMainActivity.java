/*
 * Hosts the app's main tabbed screen: a RadioGroup selects one of five tab tags, and turnPage
 * hides the current fragment and shows, or creates once and then reuses, the fragment stored under
 * the chosen tag. On creation it binds the POS printer service and publishes the binder in a
 * static field, and it asks the server for platform settings to offer an update when the installed
 * versionCode is lower. Each onStart logs in again with the stored credentials until one login
 * succeeds. Scan results arrive in onActivityResult and go through check. From there they follow
 * either a decrypt, friendship and user lookup chain or a server-side QR classification that opens
 * the matching screen. The back key first returns to the home tab, then needs a second press
 * within three seconds to finish.
 */
package elvotra.fyh88.com.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.AddNewFriendEntity;
import elvotra.fyh88.com.entity.DecryptDataEntity;
import elvotra.fyh88.com.entity.GetFriendByIdEntity;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.entity.PlatformSettingEntity;
import elvotra.fyh88.com.entity.QRCodeEntity;
import elvotra.fyh88.com.entity.UserLoginEntity;
import elvotra.fyh88.com.fragment.NewClassifyFragment;
import elvotra.fyh88.com.fragment.NewHomeFragment;
import elvotra.fyh88.com.fragment.NewMineFragment;
import elvotra.fyh88.com.fragment.NewShoppingCartFragment;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.StatusbarUtils;
import elvotra.fyh88.com.views.BadgeRadioButton;
import elvotra.fyh88.com.views.OnDragTouchListener;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.service.PosprinterService;

/**
 * Tabs are keyed by the string tags below; the same tag is used to add a fragment to R.id.fl_main
 * and to find it again, so a tag must stay unique and unchanged.
 */
public class NewMainActivity extends BaseAppCompatActivity implements EasyPermissions.PermissionCallbacks, RadioGroup.OnCheckedChangeListener {
    // 主页Fragment的tag
    public final static String HOME = "HOME";
    // 采购页Fragment的tag
    public final static String PROCUREMENT = "PROCUREMENT";
    // 分类Fragment的tag
    public final static String CLASSIFY = "CLASSIFY";
    // 购物车Fragment的tag
    public final static String SHOPPINGCART = "SHOPPINGCART";
    // 我的Fragment的tag
    public final static String MINE = "MINE";
    //是否已登录
    private boolean loginTag = false;
    /**
     * Tag of the page turnPage last showed; onCheckedChanged reads it to decide which button to
     * re-check when it refuses a tab. initFragment restores it from the "TAG" entry of the saved
     * bundle.
     */
    private String mTag = HOME;
    /**
     * Set in initFragment; turnPage uses it, so initFragment must run before any tab switch.
     */
    private FragmentManager fm;
    /**
     * Fragment currently shown; turnPage hides it before showing the next one, which keeps only
     * one tab visible at a time.
     */
    private Fragment mFragment;
    /**
     * The view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.rd_main_home)
    BadgeRadioButton rdMainHome;
    @BindView(R.id.rd_main_classify)
    RadioButton rdMainClassify;
    @BindView(R.id.rd_main_shopping_cart)
    BadgeRadioButton rdMainShoppingCart;
    @BindView(R.id.rd_main_mine)
    BadgeRadioButton rdMainMine;
    @BindView(R.id.rdgroup_main)
    RadioGroup rdgroupMain;
    /**
     * Floating, draggable thumbnail; turnPage shows it only when conversationType is non-empty,
     * the tab is not PROCUREMENT and an IM id is stored.
     */
    @BindView(R.id.sdv_shrink)
    SimpleDraweeView sdvShrink;
    /**
     * The following strings are copied from the extras in onNewIntent. getStringExtra returns null
     * for an absent extra, so they can be null; the code checks them only through
     * TextUtils.isEmpty, which treats null as empty.
     */
    private String type = "";
    private String mtag = "";
    private String targetId = "";
    private String conversationTitle = "";
    private String conversationType = "";
    private String imageUrl = "";
    /**
     * Static, so other classes can reach the printer binder through the class. It stays null until
     * onServiceConnected runs, and onServiceDisconnected only logs, so the field keeps the last
     * binder received.
     */
    public static IMyBinder myBinder;
    /**
     * Created in initViews; onKeyDown posts the exit-flag reset on it and onDestroy clears its
     * pending callbacks.
     */
    private MyHandler myHandler;
    ServiceConnection mSerconnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service returns an IMyBinder from onBind, so the cast hands callers the printer
            // interface directly.
            myBinder = (IMyBinder) service;
            showLogDebug("ElvoTra", "connect");

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            showLogDebug("ElvoTra", "disconnect");
        }
    };


    /**
     * Order matters: the layout must be set and bound before initViews and initEvents touch the
     * views, initViews must create myHandler before the back key can use it, and initFragment
     * shows the first page before init starts the settings request.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtils.enableTranslucentStatusbar(this);
        setContentView(R.layout.activity_new_main);
        ButterKnife.bind(this);
        Intent printerServiceIntent = new Intent(this, PosprinterService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The connection callback
        // arrives later on the main thread, so myBinder is still unset when onCreate returns.
        bindService(printerServiceIntent, mSerconnection, BIND_AUTO_CREATE);
        // Clears the stored Bluetooth tag on every creation of this screen.
        saveBluetoothTag("");
        initViews();
        initEvents();
        initFragment(savedInstanceState);
        init();
    }

    /**
     * Re-authenticates silently whenever the screen becomes visible, as long as credentials are
     * stored and no login has succeeded yet in this instance.
     */
    @Override
    protected void onStart() {
        super.onStart();
        String username = getUsername();
        String password = getPassword();
        // A non-empty chat tag cancels the pending conversation shortcut: conversationType is
        // cleared so turnPage will not show the thumbnail again, and it is hidden now.
        if (!TextUtils.isEmpty(getChattag())) {
            conversationType = "";
            sdvShrink.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            if (!loginTag) {
                Map<String, Object> params = new HashMap<>();
                // Usernames containing "@SHOP" are sent unchanged; any other name gets the "CN_"
                // prefix, e.g. "alice" is sent as "CN_alice".
                if (username.contains("@SHOP")) {
                    params.put("_username", username);
                } else {
                    params.put("_username", "CN_" + username);
                }
                params.put("_password", password);
                new RetrofitRequest<UserLoginEntity>(ApiRequest.getApiElvoTra(this).userLogin(params)).handRequest(new MsgCallBack<UserLoginEntity>() {
                    @Override
                    public void onResult(HttpMessage<UserLoginEntity> msg) {
                        Log.i("ElvoTra", "main_login: " + msg.code);
                        // Only a successful login stores the new session id and sets loginTag, so
                        // later onStart calls skip the request; after any failure loginTag stays
                        // false and the next onStart retries.
                        if (msg.isSuccess()) {
                            UserLoginEntity userLoginEntity = msg.obj;
                            saveSessionId(userLoginEntity.getSessionId());
                            Log.i("ElvoTra", "main_login:--- " + userLoginEntity.getSessionId());
                            loginTag = true;
                        } else if (msg.code == 0) {
                            showTips("您的密码已修改，请重新登录");
                            saveUserName("");
                            savePassword("");
                            saveSessionId("");
                            saveIMID("");
                            saveVisible("");
                            saveReadCompact("");
                        } else {
                            showTips(getString(R.string.no_intent));
                        }
                    }
                });
            }
        }
    }

    /**
     * Handles an intent delivered to this already running instance, copying its extras into the
     * fields that turnPage and the tab selection read.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        type = intent.getStringExtra("type");
        mtag = intent.getStringExtra("tag");
        targetId = intent.getStringExtra("targetId");
        conversationTitle = intent.getStringExtra("conversationTitle");
        conversationType = intent.getStringExtra("conversationType");
        imageUrl = intent.getStringExtra("imageUrl");
        Log.i("ElvoTra", "onNewIntent: --" + type + "---" + targetId + "---" + conversationTitle + "---" + conversationType);
        // Home is checked first, so an empty, "main" or unrecognised type ends on the home tab.
        // RadioGroup reports a change only when the checked id changes, so turnPage runs here only
        // if another tab was selected.
        rdMainHome.setChecked(true);
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("main")) {
                rdMainHome.setChecked(true);
            } else if (type.equals("mine")) {
                // Checking a guarded tab goes through onCheckedChanged, which can still redirect
                // to login when no username is stored.
                rdMainMine.setChecked(true);
            } else if (type.equals("cart")) {
                rdMainShoppingCart.setChecked(true);
            } else if (type.equals("procurement")) {

            } else if (type.equals("register")) {

            }
        }
        super.onNewIntent(intent);
    }

    /**
     * Places the floating thumbnail against the right edge, with a top margin of the status-bar
     * height plus DensityUtil.dip2px(this,103) and a right margin of DensityUtil.dip2px(this, 13).
     */
    @Override
    protected void initViews() {
        myHandler = new MyHandler(this);
        int statusBarHeight = getStatusBarHeight();
        // Building the new params from the current ones keeps the width and height set in the
        // layout file.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(sdvShrink.getLayoutParams());
        lp.setMargins(0,  statusBarHeight+DensityUtil.dip2px(this,103), DensityUtil.dip2px(this, 13), 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sdvShrink.setLayoutParams(lp);
    }

    @Override
    protected void initEvents() {
        rdgroupMain.setOnCheckedChangeListener(this);
        if (!TextUtils.isEmpty(getUsername())) {
            if (!TextUtils.isEmpty(getIMId())) {

            }
        }
        sdvShrink.setClickable(true);
        final OnDragTouchListener onDragTouchListener = new OnDragTouchListener(true);
        onDragTouchListener.setHasAutoPullToBorder(false);
        // The drag listener sees every touch first. Returning false lets the view's own touch
        // handling still run afterwards, which the setClickable call above relies on.
        sdvShrink.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                onDragTouchListener.onTouch(view, event);
                return false;
            }
        });
        onDragTouchListener.setOnDraggableClickListener(new OnDragTouchListener.OnDraggableClickListener() {
            @Override
            public void onClick(View v) {
            }

            @Override
            public void onDragged(View v, int deltaX, int deltaY) {
            }
        });
    }

    /**
     * The RC_CAPTURE_PERM in the annotation must match the request code passed to requestPermissions. When the
     * permissions are already held, nothing more happens here.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // Requests the camera-related permissions only when they are missing, showing the
        // capture_request rationale.
        if (!EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    /**
     * After recreation the fragment manager brings back every tab fragment, possibly visible at
     * once. mFragment is null at that point, so turnPage cannot hide them itself; all known tags
     * are hidden first and then only the saved tab, or HOME when none was saved, is shown.
     */
    private void initFragment(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        if (savedInstanceState != null) {
            String savedTag = savedInstanceState.getString("TAG");
            FragmentTransaction transaction = fm.beginTransaction();
            String[] fgTags = {HOME, PROCUREMENT, CLASSIFY, SHOPPINGCART, MINE};
            for (String fragmentTag : fgTags) {
                Fragment fg = fm.findFragmentByTag(fragmentTag);
                if (fg != null) {
                    transaction.hide(fg);
                }
            }
            // commitAllowingStateLoss does not throw if the state has already been saved; the
            // transaction then runs without being recorded in that state.
            transaction.commitAllowingStateLoss();
            if (TextUtils.isEmpty(savedTag)) {
                turnPage(HOME);
            } else {
                turnPage(savedTag);
            }
        } else {
            turnPage(HOME);
        }
    }

    @Override
    protected void init() {
        getPlatformSetting();
    }

    /**
     * Reads the installed versionCode as a string, then asks the server for platform settings.
     * Disabled features are always stored on success; an update dialog appears only when the
     * server's version number is greater, e.g. installed 41 against server "42".
     */
    private void getPlatformSetting() {
        String currentVersion = "";
        //获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        //读取当前应用的版本号
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);
            currentVersion = packInfo.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String finalVersion = currentVersion;
        new RetrofitRequest<PlatformSettingEntity>(ApiRequest.getApiElvoTra(this).getPlatformSetting()).handRequest(new MsgCallBack<PlatformSettingEntity>() {
            @Override
            public void onResult(HttpMessage<PlatformSettingEntity> msg) {
                if (msg.isSuccess()) {
                    final PlatformSettingEntity info = msg.obj;
                    saveDisabledFeatures(info.getPlatformSetting().getCurrentAppDisabledFeatures());
                    // An empty server version means there is nothing to compare, so no dialog is
                    // shown.
                    if (TextUtils.isEmpty(info.getPlatformSetting().getCurrentAndroidAppVersion())) {
                        return;
                    }
                    if (Integer.parseInt(finalVersion) < Integer.parseInt(info.getPlatformSetting().getCurrentAndroidAppVersion())) {
                        // OK opens the server's download URL with an ACTION_VIEW intent; Cancel
                        // only dismisses, and the check runs again the next time the activity is
                        // created.
                        showCustomMutiDialog("提示", "当前版本过低，是否进行更新？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(info.getPlatformSetting().getCurrentAndroidAppDownloadUrl());
                                intent.setData(content_url);
                                startActivity(intent);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Switches the visible tab: hides the current fragment, reuses the fragment already added
     * under the tag or creates and adds one, then shows it. Reused fragments keep their state
     * between switches. Afterwards it sets the thumbnail's visibility.
     */
    public void turnPage(String tag) {
        mTag = tag;
        FragmentTransaction transaction = fm.beginTransaction();
        // 将上一个隐藏
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        mFragment = fm.findFragmentByTag(tag);
        // 如果没有查找则创建
        if (mFragment == null) {
            // createFragmentByTag returns a fragment for any non-null tag, falling back to the
            // home fragment, so show below always receives one.
            mFragment = createFragmentByTag(tag);
            if (mFragment != null) {
                transaction.add(R.id.fl_main, mFragment, tag);
            }
        }
        // The commit is scheduled, not run at once; the fragment becomes visible once the main
        // thread processes the transaction.
        transaction.show(mFragment).commitAllowingStateLoss();
        // Thumbnail rule, worked through: with conversationType set and tag CLASSIFY it is shown
        // with imageUrl at 44x44, with tag PROCUREMENT it is hidden, and with no conversationType
        // it is hidden.
        if (!TextUtils.isEmpty(conversationType)) {
            if (!tag.equals(PROCUREMENT)) {
                sdvShrink.setVisibility(View.VISIBLE);
                FrescoUtils.showThumb(sdvShrink, imageUrl, 44, 44);
            } else {
                sdvShrink.setVisibility(View.GONE);
            }
        } else {
            sdvShrink.setVisibility(View.GONE);
        }
        // Runs last and overrides the steps above: without a stored IM id the thumbnail is always
        // hidden.
        if (!TextUtils.isEmpty(getIMId())) {

        } else {
            sdvShrink.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the tag to an index, then the index to a new fragment. A null tag returns null, and an
     * unknown tag keeps index -1 and falls to the default home fragment. PROCUREMENT also gets its
     * own NewHomeFragment, separate from HOME's because it is added under a different tag.
     */
    public Fragment createFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        int index = -1;
        switch (tag) {
            case HOME:
                index = 0;
                break;
            case PROCUREMENT:
                index = 1;
                break;
            case CLASSIFY:
                index = 2;
                break;
            case SHOPPINGCART:
                index = 3;
                break;
            case MINE:
                index = 4;
                break;
        }
        Fragment fg = null;
        switch (index) {
            case 0:
                fg = new NewHomeFragment();
                break;
            case 1:
                fg = new NewHomeFragment();
                break;
            case 2:
                fg = new NewClassifyFragment();
                break;
            case 3:
                fg = new NewShoppingCartFragment();
                break;
            case 4:
                fg = new NewMineFragment();
                break;
            default:
                fg = new NewHomeFragment();
                break;
        }
        return fg;
    }

    /**
     * Routes a tab selection to turnPage. The procurement, cart and mine tabs require a stored
     * username: without one, LoginActivity is opened and the button for mTag is re-checked, which
     * fires this listener again and re-shows the current page.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rd_main_home) {
            turnPage(HOME);
        } else if (checkedId == R.id.rd_main_procurement) {
            if (TextUtils.isEmpty(getUsername())) {
                startActivity(new Intent(this, LoginActivity.class));
                ((RadioButton) (findViewById(R.id.rd_main_procurement))).setSelected(false);
                // Only HOME and CLASSIFY have a button to restore here; for any other mTag no
                // button is re-checked.
                int j = -1;
                switch (mTag) {
                    case HOME:
                        j = 0;
                        break;
                    case CLASSIFY:
                        j = 2;
                        break;
                }
                switch (j) {
                    case 0:
                        rdMainHome.setChecked(true);
                        break;
                    case 2:
                        rdMainClassify.setChecked(true);
                        break;
                }
            } else {
                turnPage(PROCUREMENT);
                // Cleared after the switch so the conversation thumbnail also stays hidden on the
                // tabs chosen later.
                conversationType = "";
            }
        } else if (checkedId == R.id.rd_main_classify) {
            turnPage(CLASSIFY);
        } else if (checkedId == R.id.rd_main_shopping_cart) {
            if (TextUtils.isEmpty(getUsername())) {
                startActivity(new Intent(this, LoginActivity.class));
                ((RadioButton) (findViewById(R.id.rd_main_shopping_cart))).setSelected(false);
                int j = -1;
                switch (mTag) {
                    case HOME:
                        j = 0;
                        break;
                    case CLASSIFY:
                        j = 2;
                        break;
                }
                switch (j) {
                    case 0:
                        rdMainHome.setChecked(true);
                        break;
                    case 2:
                        rdMainClassify.setChecked(true);
                        break;
                }
            } else {
                // Staff accounts, whose names contain "@SHOP#", may not use the cart. The tip is
                // shown and the previous tab's button is re-checked, using the fuller mTag mapping
                // below.
                if (getUsername().contains("@SHOP#")) {
                    showTips("员工登录状态下，购物车功能暂不可使用");
                    ((RadioButton) (findViewById(R.id.rd_main_shopping_cart))).setSelected(false);
                    int j = -1;
                    switch (mTag) {
                        case HOME:
                            j = 0;
                            break;
                        case PROCUREMENT:
                            j = 1;
                            break;
                        case CLASSIFY:
                            j = 2;
                            break;
                        case MINE:
                            j = 4;
                            break;
                    }
                    // An index of 1 (PROCUREMENT) has no case here, so that tab's button is not
                    // re-checked.
                    switch (j) {
                        case 0:
                            rdMainHome.setChecked(true);
                            break;
                        case 2:
                            rdMainClassify.setChecked(true);
                            break;
                        case 4:
                            rdMainMine.setChecked(true);
                            break;
                    }
                } else {
                    turnPage(SHOPPINGCART);
                }

            }
        } else if (checkedId == R.id.rd_main_mine) {
            if (TextUtils.isEmpty(getUsername())) {
                startActivity(new Intent(this, LoginActivity.class));
                ((RadioButton) (findViewById(R.id.rd_main_mine))).setSelected(false);
                int j = -1;
                switch (mTag) {
                    case HOME:
                        j = 0;
                        break;
                    case CLASSIFY:
                        j = 2;
                        break;
                }
                switch (j) {
                    case 0:
                        rdMainHome.setChecked(true);
                        break;
                    case 2:
                        rdMainClassify.setChecked(true);
                        break;
                }
            } else {
                turnPage(MINE);
            }
        }
    }


    /**
     * Set by the first back press on the home tab; a second press while it is true finishes the
     * activity, and a delayed task resets it after 3000 ms.
     */
    private boolean isExit = false;

    /**
     * Share results are forwarded first. parseActivityResult returns null when the request code is
     * not the scanner's own, so a scan arrives either through that result or through the separate
     * 0xC0DE result code carrying a "result" extra; either one is passed to check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Log.i("ElvoTra", "onActivityResult: " + requestCode + "---" + resultCode + "---" + data);
            } else {
                check(result.getContents());
            }
        }
        if (resultCode == 0xC0DE) {
            String scannedText = data.getStringExtra("result");
            check(scannedText);
        }
    }

    /**
     * Classifies a scanned string. Empty text is ignored; otherwise the progress dialog is shown,
     * and each path hides it: the server path when its response arrives, the decrypt path in
     * decryptData, getFriendById or their callbacks.
     */
    private void check(final String result) {
        if (TextUtils.isEmpty(result)) return;
        showPreDialog("分析中...");
        // Friend and group codes carry encrypted ids and are decrypted on the server; any other
        // text is sent to processQRcode for classification.
        if (result.startsWith("fyhapp://groupId/") || result.startsWith("fyhapp://privateId/")) {
            decryptData(result);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("text", result);
            showLogDebug("ElvoTra", "check: " + result);
            new RetrofitRequest<QRCodeEntity>(ApiRequest.getApiElvoTra(this).processQRcode(params)).handRequest(new MsgCallBack<QRCodeEntity>() {
                @Override
                public void onResult(HttpMessage<QRCodeEntity> msg) {
                    hidePreDialog();
                    if (msg.isSuccess()) {
                        final QRCodeEntity info = msg.obj;
                        showLogDebug("ElvoTra", new Gson().toJson(info));
                        // The server's type picks the screen: 1 item, 2 link, 3 shop, 20 quick
                        // order. Any other type only closes the progress dialog.
                        switch (info.getType()) {
                            case 1://商品
                                // An empty value for an item code means the item has been taken
                                // off sale.
                                if (TextUtils.isEmpty(info.getValue())) {
                                    showTips("该商品已下架");
                                    return;
                                }
                                Intent itemIntent = new Intent(NewMainActivity.this, ShoppingDetailActivity.class);
                                itemIntent.putExtra("nextId", info.getValue());
                                startActivity(itemIntent);
                                break;
                            case 2://链接
                                Log.i("ElvoTra", "onResult: " + info.getValue());
                                // Offline transfer links need a login. The seller id is the last
                                // path segment, e.g. ".../qr-offline-transfer/seller/abc" gives
                                // "abc". Matching the user's own IM id blocks a transfer to
                                // oneself; otherwise the pay-password check decides the next
                                // screen.
                                if (info.getValue().contains("/qr-offline-transfer/seller/")) {
                                    if (TextUtils.isEmpty(getUsername())) {
                                        startActivity(new Intent(NewMainActivity.this, LoginActivity.class));
                                        return;
                                    }
                                    String[] pathSegments = info.getValue().split("/");
                                    final String sellerId = pathSegments[pathSegments.length - 1];
                                    if (sellerId.equals(getIMId())) {
                                        showCustomMutiDialog("提示", "您无法向自己转账！", new ProgressDialog.DialogClick() {
                                            @Override
                                            public void OkClick() {
                                                showLogDebug("ElvoTra", "您无法向自己转账");
                                            }

                                            @Override
                                            public void CancelClick() {

                                            }
                                        });
                                    } else {
                                        isPayPasswordExixst(sellerId, info.getValue());
                                    }
                                } else if (info.getValue().contains("/checkout/buyer-customization/seller/")) {
                                    if (TextUtils.isEmpty(getUsername())) {
                                        startActivity(new Intent(NewMainActivity.this, LoginActivity.class));
                                        return;
                                    }
                                    // Strips the server prefix and the quick-order suffix to leave
                                    // the seller id, e.g. ConfigOptions.SERVER +
                                    // "/checkout/buyer-customization/seller/s1/anonymity-quick-order"
                                    // gives "s1".
                                    String sellerId = info.getValue().replace(ConfigOptions.SERVER + "/checkout/buyer-customization/seller/", "").replace("/anonymity-quick-order", "");
                                    if (sellerId.equals(getIMId())) {
                                        showCustomMutiDialog("提示", "您无法向自己转账！", new ProgressDialog.DialogClick() {
                                            @Override
                                            public void OkClick() {
                                                showLogDebug("ElvoTra", "您无法向自己转账");
                                            }

                                            @Override
                                            public void CancelClick() {

                                            }
                                        });
                                    } else {
                                        Intent transferIntent = new Intent(NewMainActivity.this, NewTransferActivity.class);
                                        transferIntent.putExtra("sellerId", sellerId);
                                        startActivity(transferIntent);
                                    }
                                } else if (info.getValue().contains("/fabric-info/")) {
                                    // The last path segment is the fabric id; the detail screen is
                                    // opened with type "3" and from "scan" so it knows how it was
                                    // reached.
                                    String[] pathSegments = info.getValue().split("/");
                                    String id = pathSegments[pathSegments.length - 1];
                                    Intent warehouseIntent = new Intent(NewMainActivity.this, WarehouseDetailActivity.class);
                                    warehouseIntent.putExtra("id", id);
                                    warehouseIntent.putExtra("type", "3");
                                    warehouseIntent.putExtra("from", "scan");
                                    startActivity(warehouseIntent);
                                } else {
                                    // Any other link is treated as external and opens in
                                    // HtmlActivity only after the user confirms.
                                    showCustomMutiDialog("提示", "该二维码为外部链接,是否确认打开?", new ProgressDialog.DialogClick() {
                                        @Override
                                        public void OkClick() {
                                            Intent linkIntent = new Intent(NewMainActivity.this, HtmlActivity.class);
                                            linkIntent.putExtra("url", info.getValue());
                                            linkIntent.putExtra("title", "二维码内容");
                                            startActivity(linkIntent);
                                        }

                                        @Override
                                        public void CancelClick() {

                                        }
                                    });
                                }
                                break;
                            case 3://单位
                                Intent shopIntent = new Intent(NewMainActivity.this, ShopCenterActivity.class);
                                shopIntent.putExtra("shoppingId", info.getValue());
                                startActivity(shopIntent);
                                break;
                            case 20://快速下单
                                // Passes the original scanned text, not the server's value, as the
                                // page URL.
                                Intent quickOrderIntent = new Intent(NewMainActivity.this, HtmlActivity.class);
                                quickOrderIntent.putExtra("url", result);
                                quickOrderIntent.putExtra("title", "快速下单");
                                startActivity(quickOrderIntent);
                                break;
                        }
                    } else if (msg.code == 0) {
                        showCustomMutiDialog("提示", "二维码内容为:" + result, new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {

                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    } else if (msg.code == 12) {
                        QRCodeEntity qrCode = msg.obj;
                        Intent intent = new Intent(NewMainActivity.this, VisitPrivateActivity.class);
                        intent.putExtra("nextId", qrCode.getItemId());
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Reached only from the offline-transfer branch. If a pay password exists, TransferActivity
     * opens for the seller; if not, the user is sent to set one on ChangePhoneFirstActivity with
     * type "secret". A failed request shows the server's message when it has one.
     */
    private void isPayPasswordExixst(final String sellerId, final String infoUrl) {
        new RetrofitRequest<NoUsedEntity>(ApiRequest.getApiElvoTra(this).isPayPasswordExist()).handRequest(new MsgCallBack<NoUsedEntity>() {
            @Override
            public void onResult(HttpMessage<NoUsedEntity> msg) {
                if (msg.isSuccess()) {
                    boolean hasPayPassword = msg.obj.isPayPasswordExist();
                    if (hasPayPassword) {
                        if (infoUrl.contains("/qr-offline-transfer/seller/")) {
                            Intent intent = new Intent(NewMainActivity.this, TransferActivity.class);
                            intent.putExtra("sellerId", sellerId);
                            startActivity(intent);
                        }
                    } else {
                        showTips("您未设置支付密码，请先设置");
                        Intent intent = new Intent(NewMainActivity.this, ChangePhoneFirstActivity.class);
                        intent.putExtra("type", "secret");
                        startActivity(intent);
                    }
                } else {
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    /**
     * Strips the scheme prefix and sends the rest to the server. Only privateId codes go on to the
     * friendship lookup, which keeps the progress dialog open; a groupId result, or any failure,
     * closes it here.
     */
    private void decryptData(final String data) {
        String encryptedData;
        String tag;
        if (data.startsWith("fyhapp://privateId/")) {
            encryptedData = data.replace("fyhapp://privateId/", "");
            tag = "privateId";
        } else {
            encryptedData = data.replace("fyhapp://groupId/", "");
            tag = "groupId";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("data", encryptedData);
        final String finalTag = tag;
        new RetrofitRequest<DecryptDataEntity>(ApiRequest.getApiElvoTra(this).decryptData(params)).handRequest(new MsgCallBack<DecryptDataEntity>() {
            @Override
            public void onResult(HttpMessage<DecryptDataEntity> msg) {
                if (msg.isSuccess()) {
                    DecryptDataEntity data = msg.obj;
                    if (finalTag.equals("privateId")) {
                        isFriendOfMine(data.getDecryptedData().getData());
                    } else {
                        hidePreDialog();
                    }
                } else {
                    hidePreDialog();
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    /**
     * A failed friendship request is treated as "not a friend", so the user card still opens, with
     * the add action.
     */
    private void isFriendOfMine(final String data) {
        showLogDebug("ElvoTra", "isFriend-" + data);
        new RetrofitRequest<NoUsedEntity>(ApiRequest.getApiElvoTra(this).isFriendOfMine(data)).handRequest(new MsgCallBack<NoUsedEntity>() {
            @Override
            public void onResult(HttpMessage<NoUsedEntity> msg) {
                if (msg.isSuccess()) {
                    NoUsedEntity friendship = msg.obj;
                    getFriendById(data, friendship.isSellerFriendOfMine());
                    showLogDebug("ElvoTra", "isFriend-" + new Gson().toJson(msg));
                } else {
                    NoUsedEntity friendship = new NoUsedEntity();
                    friendship.setSellerFriendOfMine(false);
                    getFriendById(data, friendship.isSellerFriendOfMine());
                }
            }
        });
    }

    /**
     * Scanning one's own code ends with a tip and no request. Otherwise the user is fetched, five
     * of their fields are copied into a UsersBean and passed to UserinfoActivity as Gson JSON
     * under "data", with type "chat" for a friend and "add" otherwise.
     */
    private void getFriendById(String data, final boolean isFriend) {
        if (getIMId().equals(data)) {
            hidePreDialog();
            showTips("您扫描的是您自己的二维码！");
        } else {
            showLogDebug("ElvoTra", "isFriend-" + isFriend);
            new RetrofitRequest<GetFriendByIdEntity>(ApiRequest.getApiElvoTra(this).getFriendById(data)).handRequest(new MsgCallBack<GetFriendByIdEntity>() {
                @Override
                public void onResult(HttpMessage<GetFriendByIdEntity> msg) {
                    hidePreDialog();
                    if (msg.isSuccess()) {
                        GetFriendByIdEntity info = msg.obj;

                        AddNewFriendEntity.UsersBean bean = new AddNewFriendEntity.UsersBean();
                        bean.setNickname(info.getUser().getNickname());
                        bean.setMobileNumber(info.getUser().getMobileNumber());
                        bean.setMobileCountry(info.getUser().getMobileCountry());
                        bean.setAvatarUrl(info.getUser().getAvatarUrl());
                        bean.setAccountId(info.getUser().getAccountId());
                        Intent intent = new Intent(NewMainActivity.this, UserinfoActivity.class);
                        intent.putExtra("data", new Gson().toJson(bean));
                        if (isFriend) {
                            intent.putExtra("type", "chat");
                            startActivity(intent);
                        } else {
                            intent.putExtra("type", "add");
                            startActivity(intent);
                        }
                    } else {
                        if (!TextUtils.isEmpty(msg.message)) {
                            showTips(msg.message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Hands the results to EasyPermissions, which reports them through the two callbacks below and
     * handles the method annotated with the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Passes the denied permissions to EasyPermissions with the ask-again rationale and the
        // settings and cancel labels, which handles permanently denied permissions.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(NewMainActivity.this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }

    /**
     * Back from any other tab first returns to home and consumes the key. On home, the first press
     * shows the leave tip and arms isExit for three seconds; a second press within that window
     * finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击物理键（返回键）的处理
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RadioButton rdHome = (RadioButton) findViewById(R.id.rd_main_home);
            if (!rdHome.isChecked()) {
                rdHome.setChecked(true);
                return true;
            }
            if (isExit) {
                finish();
                // The activity is already finishing, so passing the key on to the default handling
                // has no further visible effect.
                return super.onKeyDown(keyCode, event);
            } else {
                isExit = true;
                showTips(getResources().getString(R.string.leave_app));
                // 利用handler延迟发送更改状态信息
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 3000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static and holding only a weak reference, so messages still queued on it do not keep a
     * destroyed activity in memory.
     */
    private static class MyHandler extends Handler {
        //持有弱引用NewMainActivity,GC回收时会被回收掉.
        private WeakReference<NewMainActivity> activityWeakReference;

        public MyHandler(NewMainActivity mainActivity) {
            activityWeakReference = new WeakReference<>(mainActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            final NewMainActivity activity = activityWeakReference.get();
        }
    }

    @Override
    protected void onResume() {
        // Reports the page start to the analytics SDK, paired with the onPause call below so each
        // visible period is counted.
        MobclickAgent.onResume(this);//在onResume方法中调用
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);//在onPause方法中调用
        super.onPause();
    }


    /**
     * Unbinding matches the bindService in onCreate. Removing all callbacks drops a pending isExit
     * reset so it cannot run after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSerconnection != null) {
            unbindService(mSerconnection);//解绑
        }
        myHandler.removeCallbacksAndMessages(null);
    }

}
