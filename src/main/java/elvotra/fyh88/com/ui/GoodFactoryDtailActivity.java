/*
 * Shows a factory's details fetched by id, and lets the user call the factory, see it on a map or
 * start driving navigation to it. onCreate reads the id and title from the intent, sets up the
 * navigation engine when external storage is mounted, and starts a geocoder and a one-shot
 * location fix. onStart runs init, which requests the details, fills the views and geocodes the
 * address. The geocode and location callbacks record their outcome in geoCoderTag and locTag, and
 * the map and navigation clicks check both before reading geoCodeResult and bdLocation. Calling
 * needs a logged-in user and passes through a CALL_PHONE and READ_PHONE_STATE permission check.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.GoodFactoryEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.ForegroundService;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.PopwindowUtils;

import java.io.File;
import java.util.List;

/**
 * Acts as its own click handler, geocode listener and permission callback target, so all three
 * kinds of event arrive in the methods below.
 */
public class GoodFactoryDtailActivity extends BaseAppCompatActivity implements View.OnClickListener, OnGetGeoCoderResultListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.sdv_factory_logo)
    SimpleDraweeView sdvFactoryLogo;
    @BindView(R.id.tv_linkman)
    TextView tvLinkman;
    @BindView(R.id.tv_mobile_number)
    TextView tvMobileNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_main_business)
    TextView tvMainBusiness;
    @BindView(R.id.ll_main_business)
    LinearLayout llMainBusiness;
    @BindView(R.id.tv_factory_detail)
    TextView tvFactoryDetail;
    @BindView(R.id.wv_factory_detail)
    WebView wvFactoryDetail;
    @BindView(R.id.btn_navigation)
    Button btnNavigation;
    @BindView(R.id.sv_good_factory)
    ScrollView svGoodFactory;
    @BindView(R.id.iv_show_factory_phone)
    ImageView ivShowFactoryPhone;

    /**
     * Null until the details request succeeds; the phone click does nothing while it is null, and
     * the popup handlers run only after that click found it set.
     */
    private GoodFactoryEntity info = null;
    private String id;
    private String name;
    /**
     * captureTask reads the number from this field, so each caller assigns it right before the
     * call.
     */
    private String mobileNum = "";//要拨打的电话号码
    /**
     * Stays empty when the factory has no address, and both the map and navigation clicks then
     * show a tip instead of checking geoCoderTag.
     */
    private String address = "";//工厂地址
    /**
     * Starts at 0, so a tap that comes before the geocode callback reports that the address is
     * still being fetched.
     */
    private int geoCoderTag = 0;//根据工厂地址解码出的地理位置状态
    // tag : 1; //成功
    // tag : 2; //失败
    // tag : 0; //正在获取中
    private GeoCodeResult geoCodeResult = null;

    /**
     * Set only by MyLocationListenner; navigation is blocked until it becomes 1.
     */
    private int locTag = 0;//当前登录用户的定位状态
    // tag : 1; //成功
    // tag : 2; //失败
    // tag : 0; //正在获取中
    private BDLocation bdLocation = null;
    private PopwindowUtils popwindowUtils;

    /**
     * Null when external storage is not mounted, in which case initNavi is skipped.
     */
    private String mSDCardPath = null;
    private static final String APP_FOLDER_NAME = "elvotra";
    private static final String TTS_APPID = "YOUR_TTS_APP_ID";

    //地理编码
    GeoCoder mSearch = null;
    //定位相关
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_factory_dtail);
        // Binding must come before initViews and initEvents, which dereference the bound fields.
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");

        // initDirs fills mSDCardPath, which initNavi passes to the engine, so the order matters.
        if (initDirs()) {
            initNavi();
        }
        initViews();
        initEvents();

        // Created here because init runs in onStart, after onCreate, and calls mSearch.geocode.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // 定位初始化
        mLocClient = new LocationClient(this);
        // The listener is registered before start, so the single fix is delivered to it.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型

        option.setScanSpan(0);//单次定位

        mLocClient.setLocOption(option);
        mLocClient.start();

    }
    /**
     * Returns true only when the storage root is known and the app folder exists or was just
     * created. mkdir creates one level only, which is enough here because the parent is the
     * storage root itself. A failed mkdir or a thrown exception returns false, and navigation
     * setup is then skipped.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                if (!f.mkdir()) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * init runs on every onStart, so the details are fetched again and the phone icon's visibility
     * is rechecked each time the screen returns, for example after LoginActivity.
     */
    @Override
    protected void onStart() {
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(name);

        //启动前台服务
        startService(new Intent(this, ForegroundService.class));

        WebSettings settings = wvFactoryDetail.getSettings();
        // Wide viewport plus overview mode scale the detail HTML to the screen width; JavaScript
        // and zoom are enabled for the same content.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件
        settings.setSupportZoom(true);//设置支持缩放
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvMobileNumber.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        btnNavigation.setOnClickListener(this);

        ivShowFactoryPhone.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The icon that leads to login is shown only when no username is stored.
        if (TextUtils.isEmpty(getUsername())) {
            ivShowFactoryPhone.setVisibility(View.VISIBLE);
        } else {
            ivShowFactoryPhone.setVisibility(View.GONE);
        }

        // The logo stays hidden until a response with a non-empty logo URL arrives.
        sdvFactoryLogo.setVisibility(View.GONE);
        //查询工厂详情
        RetrofitRequest<GoodFactoryEntity> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getFactoryDetail(id));
        // Only the success case is handled; on failure the views keep whatever they showed before.
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    info = (GoodFactoryEntity) msg.obj;

                    showLogDebug("ElvoTra", "FactoryLogo:" + info.getFactory().getLogoUrl());
                    //工厂Logo
                    if (!TextUtils.isEmpty(info.getFactory().getLogoUrl())) {
                        sdvFactoryLogo.setVisibility(View.VISIBLE);

                        FrescoUtils.showThumb(sdvFactoryLogo, info.getFactory().getLogoUrl(), 375, 110);
                    } else {
                        sdvFactoryLogo.setVisibility(View.GONE);
                    }
                    //联系人
                    if (!TextUtils.isEmpty(info.getFactory().getManagerName())) {
                        tvLinkman.setText(info.getFactory().getManagerName());
                    }
                    //联系方式：手机号
                    if (!TextUtils.isEmpty(info.getFactory().getMobileNumber())) {
                        tvMobileNumber.setText(info.getFactory().getMobileNumber());
                    }
                    //联系方式：固定电话
                    if (!TextUtils.isEmpty(info.getFactory().getTelephoneNumber())) {
                        // Combines both numbers: mobile only, landline only, or both on two lines,
                        // e.g. mobile "A" and landline "B" give "A\nB".
                        tvMobileNumber.setText(TextUtils.isEmpty(info.getFactory().getMobileNumber())
                                ? info.getFactory().getTelephoneNumber()
                                : info.getFactory().getMobileNumber() + "\n" + info.getFactory().getTelephoneNumber());
                    }
                    //地址
                    if (!TextUtils.isEmpty(info.getFactory().getAddress())) {
                        tvAddress.setText(info.getFactory().getAddress());

                        address = info.getFactory().getAddress();
                        // The city is left empty, so the lookup uses the address text alone; the
                        // result arrives in onGetGeoCodeResult, which sets geoCoderTag.
                        mSearch.geocode(new GeoCodeOption().city("").address(address));
                    }
                    //主营业务
                    if (!TextUtils.isEmpty(info.getFactory().getMainBusiness())) {
                        llMainBusiness.setVisibility(View.VISIBLE);
                        tvMainBusiness.setText(info.getFactory().getMainBusiness());
                    } else {
                        llMainBusiness.setVisibility(View.GONE);
                    }
                    //工厂详情
                    if (!TextUtils.isEmpty(info.getFactory().getDetail())) {
                        tvFactoryDetail.setVisibility(View.VISIBLE);
                        // A style block is prepended so images fit the page width and paragraph
                        // text is enlarged. Only the heading's visibility is toggled; the web view
                        // itself stays visible.
                        wvFactoryDetail.loadData("<style>img{width:100%}  body p{font-size:55px}</style>" + info.getFactory().getDetail(), "text/html; charset=UTF-8", null);
                    } else {
                        tvFactoryDetail.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the three lower branches gate on login, loaded data and the
        // geocode and location tags.
        int viewId = v.getId();
        if (viewId == R.id.iv_appbar_back) {
            finish();
        } else if (viewId == R.id.iv_show_factory_phone) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("type","factoryDetail");
            startActivity(intent);
        } else if (viewId == R.id.tv_mobile_number) {
            // Without a login the user is sent to LoginActivity. With a login, no number shows a
            // tip, two numbers open a chooser, and one number is dialled directly.
            if (TextUtils.isEmpty(getUsername())) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("type","factoryDetail");
                startActivity(intent);
            }else{
                if (info != null) {
                    if (TextUtils.isEmpty(info.getFactory().getTelephoneNumber()) && TextUtils.isEmpty(info.getFactory().getMobileNumber()) ) {
                        showTips("该工厂暂无联系电话!");
                    } else {
                        //1、都有
                        if (!TextUtils.isEmpty(info.getFactory().getTelephoneNumber()) && !TextUtils.isEmpty(info.getFactory().getMobileNumber())) {
                            popwindowUtils = new PopwindowUtils();
                            // Both numbers go to the popup as one comma-separated string; the item
                            // listener is attached after the popup is shown.
                            popwindowUtils.setType(1, info.getFactory().getMobileNumber() + "," + info.getFactory().getTelephoneNumber());
                            popwindowUtils.showPopup(this, svGoodFactory);
                            initPopClick();
                        } else {
                            // When only one number exists the landline is checked first, e.g. an
                            // empty landline and mobile "A" dial "A".
                            if (!TextUtils.isEmpty(info.getFactory().getTelephoneNumber())) {//有固定电话
                                mobileNum = info.getFactory().getTelephoneNumber();
                            } else {//有手机
                                mobileNum = info.getFactory().getMobileNumber();
                            }
                            captureTask();
                        }
                    }
                }
            }
        } else if (viewId == R.id.tv_address) {
            if (TextUtils.isEmpty(address)) {
                showTips("该工厂暂无详细地址!");
            } else {
                if (geoCoderTag == 0) {
                    showTips("正在获取工厂地址！");
                    return;
                }

                if (geoCoderTag == 2) {
                    showTips("当前工厂定位失败，无法展示地图!");
                    return;
                }
                // geoCoderTag is 1 here, and that value is set only together with geoCodeResult,
                // so the serialized result passed to the map is non-null.
                mSearch.geocode(new GeoCodeOption().city("").address(address));
                Intent intent = new Intent(this, BaiduMapActivity.class);
                intent.putExtra("address", new Gson().toJson(geoCodeResult));
                startActivity(intent);
            }
        } else if (viewId == R.id.btn_navigation) {
            if (TextUtils.isEmpty(address)) {
                showTips("该工厂暂无详细地址!");
            } else {
                if (geoCoderTag == 0) {
                    showTips("正在获取工厂地址！");
                    return;
                }

                if (geoCoderTag == 2) {
                    showTips("当前工厂定位失败，无法展示地图!");
                    return;
                }

                // Navigation needs both ends: the factory's geocode above and the user's own fix
                // here.
                if (locTag == 0) {
                    showTips("正在获取用户经纬度！");
                    return;
                }

                if (locTag == 2) {
                    showTips("当前用户定位失败，无法进行导航!");
                    return;
                }

                // When the engine is not initialised, for example because storage was unavailable
                // or init failed, the tap does nothing.
                if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
                    Intent intent = new Intent(this, DrivingActivity.class);
                    // Coordinates are passed as strings built by concatenation, and the end point
                    // comes from the geocode result.
                    intent.putExtra("startLatitude", bdLocation.getLatitude() + "");
                    intent.putExtra("startLongitude", bdLocation.getLongitude() + "");
                    intent.putExtra("startName", bdLocation.getBuildingName());
                    intent.putExtra("startDescribe", bdLocation.getLocationDescribe());
                    intent.putExtra("endLatitude", geoCodeResult.getLocation().latitude + "");
                    intent.putExtra("endLongitude", geoCodeResult.getLocation().longitude + "");

                    startActivity(intent);
                }
            }
        }
    }

    //选择手机号和固话
    private void initPopClick() {
        // Maps the two popup item ids to the mobile and landline numbers respectively; each one
        // dials, then closes the popup.
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.tv_select_form_album) {//手机号
                    mobileNum = info.getFactory().getMobileNumber();
                    captureTask();
                    popwindowUtils.closePopup();
                } else if (viewId == R.id.tv_open_camera) {//固定电话
                    mobileNum = info.getFactory().getTelephoneNumber();
                    captureTask();
                    popwindowUtils.closePopup();
                }
            }
        });
    }

    private void initNavi() {
        // The engine is initialised once per process, so later instances of this screen return
        // here.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            return;
        }
        showLogDebug("ElvoTra", "mSDCardPath" + mSDCardPath + "-----" + APP_FOLDER_NAME);
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this,
                mSDCardPath, APP_FOLDER_NAME, new IBaiduNaviManager.INaviInitListener() {

                    @Override
                    public void onAuthResult(int status, String msg) {
                        String result;
                        // A status of 0 is treated as a passed key check; any other status is
                        // logged with its message.
                        if (0 == status) {
                            result = "key校验成功!";
                        } else {
                            result = "key校验失败, " + msg;
                        }
                        Log.i("ElvoTra", "onAuthResult: " + result);
                    }

                    @Override
                    public void initStart() {
                        showTips("正在初始化百度导航引擎");
                    }

                    @Override
                    public void initSuccess() {
                        showTips("百度导航引擎初始化成功");
                        // Speech is set up only after the engine reports success.
                        initTTS();
                    }

                    @Override
                    public void initFailed(int state) {
                        showTips("百度导航引擎初始化失败");
                        showLogDebug("ElvoTra", "百度导航引擎初始化失败:" + state);
                    }
                });

    }

    private void initTTS() {
        BaiduNaviManagerFactory.getTTSManager().initTTS(getApplicationContext(),
                getSdcardDir(), APP_FOLDER_NAME, TTS_APPID);

    }

    /**
     * 获取sdcard路径
     */
    private String getSdcardDir() {
        // Returns null unless external storage is mounted; both initDirs and initTTS call this.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 隐式意图拨打电话
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why
        // CALL_PHONE is checked. If either permission is missing, both are requested.
        String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);//意图 拨电话
            // The number becomes a tel: URI, e.g. "123" gives "tel:123".
            intent.setData(Uri.parse("tel:" + mobileNum));//要拨打的电话
            startActivity(intent);
        } else {
            // Ask for both permissions
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, perms);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null or failed result sets the tag to 2, which blocks the map and navigation. A result
        // kept from an earlier success is not cleared, but the tag check stops it from being used.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            geoCoderTag = 2;
            return;
        } else {
            geoCoderTag = 1;
            this.geoCodeResult = geoCodeResult;
            showLogDebug("ElvoTra", "onGetGeoCodeResult: " +
                    String.format("纬度：%f 经度：%f", geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude));
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Any non-null location counts as success; only a null one marks failure.
            if (location == null) {
                locTag = 2;
                return;
            }
            locTag = 1;
            bdLocation = location;
            String log = String.format("纬度：%f 经度：%f", location.getLatitude(), location.getLongitude());
            showLogDebug("ElvoTra", "bdLocation: " + log);
        }

        public void onReceivePoi(BDLocation poiLocation) {

        }
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate and initViews started: the location client, the geocoder and the
        // foreground service.
        mLocClient.stop();//停止定位
        mSearch.destroy();//释放检索实例
        stopService(new Intent(this, ForegroundService.class));//关闭服务，取消通知
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so EasyPermissions can call the granted/denied callbacks and the method
        // annotated with code RC_CAPTURE_PERM.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Handles denied requests by passing the rationale text and the settings and cancel labels
        // together with the denied permissions.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }
}
