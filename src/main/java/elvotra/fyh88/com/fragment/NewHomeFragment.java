/*
 * Builds the home screen. It fetches a home configuration and a category list, feeds both into one
 * RecyclerView adapter, and fetches them again on pull-to-refresh. onCreateView binds the views,
 * then initViews creates the adapter and the refresh header, initEvents attaches listeners to that
 * adapter, and init starts the requests, so initViews must run before initEvents. The shared field
 * clickType records whether the last tap wants a phone call (1) or an image search (2), and
 * captureTask reads it both on the tap and when a permission grant runs it again. searchType
 * chooses whether the search box opens the product result screen or the shop result screen.
 */
package elvotra.fyh88.com.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.zxing.integration.android.IntentIntegrator;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.HomeAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.BaseApplication;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.entity.HomeEntity;
import elvotra.fyh88.com.ui.CustomScanActivity;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.ui.SearchImageActivity;
import elvotra.fyh88.com.ui.SearchResultActivity;
import elvotra.fyh88.com.ui.SearchShopResultActivity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, EasyPermissions.PermissionCallbacks {
    private View mView;
    private RadioButton rdMainClassify;

    @BindView(R.id.view_home)
    View viewHome;
    @BindView(R.id.sv_home)
    SpringView svHome;
    @BindView(R.id.iv_scan_qrcode)
    ImageView ivScanQrcode;
    @BindView(R.id.iv_information)
    ImageView ivInformation;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fl_new_home)
    LinearLayout flNewHome;
    @BindView(R.id.btn_close_guide)
    Button btnCloseGuide;
    @BindView(R.id.rl_show_search_image)
    RelativeLayout rlShowSearchImage;
    @BindView(R.id.btn_change_search_type)
    Button btnChangeSearchType;

    private PopwindowUtils popwindowUtils;
    /**
     * Stays 0 until the first relevant tap. The hot-service item sets it to 1 and the camera icon
     * sets it to 2, each just before calling captureTask, which does nothing for any other value.
     */
    private int clickType = 0;
    private CompressUtil compressUtil;
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    private Button btnSelectCommodity, btnSelectShop;
    private int searchType = 1;    //1.搜索商品 2.搜索商家
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    private HomeAdapter homeAdapter;

    public NewHomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_home, container, false);
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    @Override
    protected void initViews() {
        // 获取状态栏高度
        int statusBarHeight = getStatusBarHeight();
        // The cast assumes viewHome sits inside a LinearLayout. Its height is set to the status
        // bar height, so the content below it starts under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHome.getLayoutParams();
        layoutParams.height = statusBarHeight;
        viewHome.setLayoutParams(layoutParams);

        rvHome.setHasFixedSize(true);
        rvHome.setNestedScrollingEnabled(false);
        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created here, but it is attached to the list only after the first
        // successful config response in init.
        homeAdapter = new HomeAdapter(getActivity());
        // The radio button is looked up in the hosting activity's layout, not in this fragment's
        // view. The item listener checks it for both "more" buttons.
        rdMainClassify = getActivity().findViewById(R.id.rd_main_classify);

        svHome.setType(SpringView.Type.FOLLOW);
        svHome.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh waits 500 ms before requesting again. init then ends the refresh
                // animation in its callback, whether the request succeeded or failed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {

            }
        });
        svHome.setHeader(new DefaultHeader(getActivity()));
        compressUtil = new CompressUtil(getActivity(), "10");
        // 判断首页的引导图是否第一次显示
        String isShow = getIsShowSearchImage();
        // An empty stored flag means this is the first display. The guide overlay shows once, and
        // the flag is written at once, so later launches keep the guide hidden even if it was
        // never closed.
        if (TextUtils.isEmpty(isShow)) {
            rlShowSearchImage.setVisibility(View.VISIBLE);
            saveIsShowSearchImage("show");
        }
    }

    @Override
    protected void initEvents() {
        ivScanQrcode.setOnClickListener(this);
        ivInformation.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        btnCloseGuide.setOnClickListener(this);
        btnChangeSearchType.setOnClickListener(this);

        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Log.i("ElvoTra", "onItemClick: " + position);
                // Clicks arrive with the clicked child view, so the switch is on the view id and
                // the position is only logged. Ids other than the three listed are ignored.
                switch (view.getId()) {
                    case R.id.sdv_hot_serve:
                        clickType = 1;
                        captureTask();
                        break;
                    case R.id.btn_more:
                        rdMainClassify.setChecked(true);
                        break;
                    case R.id.iv_same_shop_more:
                        rdMainClassify.setChecked(true);
                        break;
                }
            }
        });

        etSearch.setOnEditorActionListener(this);
    }

    /**
     * Both branches request with code RC_CAPTURE_PERM, matching the annotation. When the grant
     * returns, clickType decides which action resumes.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        if (clickType == 1) {
            // Calling needs both permissions together. If either one is missing, the request is
            // made and nothing is dialled on this tap.
            if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)) {
                EasyPermissions.requestPermissions(getActivity(), getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
            } else {
                Intent dialIntent = new Intent();
                // ACTION_CALL places the call directly without showing the dialer, which is why
                // CALL_PHONE must already be held.
                dialIntent.setAction(Intent.ACTION_CALL);
                Uri uri = Uri.parse("tel:" + "4000000000");
                dialIntent.setData(uri);
                startActivity(dialIntent);
            }
        } else if (clickType == 2) {
            // The required permission set comes from Constants. Once all of it is held, the
            // photo-source popup is shown.
            if (!EasyPermissions.hasPermissions(getActivity(), Constants.write_perms_with_camera)) {
                EasyPermissions.requestPermissions(getActivity(), getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
            } else {
                showPop();
            }
        }
    }

    @Override
    protected void init() {
        // Each call builds a new request. A pull-to-refresh made while a request is still pending
        // therefore leads to both callbacks running.
        RetrofitRequest<HomeEntity> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getHomeConfig());
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    HomeEntity result = (HomeEntity) httpMessage.obj;
                    // The adapter is cleared before adding, so a refresh replaces the list instead
                    // of appending to it.
                    homeAdapter.clear();
                    homeAdapter.addAll(result.getConfigurations());
                    for (int i = 0; i < result.getConfigurations().size(); i++) {
                        // Only the first configuration of type 12 is used, and the image URL of
                        // its first background entry is saved. This expects that bgList has at
                        // least one entry.
                        if (result.getConfigurations().get(i).getType() == 12) {
                            saveFactoryImage(result.getConfigurations().get(i).getBgList().get(0).getImageUrl());
                            break;
                        }
                    }
                    rvHome.setAdapter(homeAdapter);
                } else {
                    // For failure code -2, the server message is shown if there is one, and a
                    // browser is opened on a fixed download page. Any other failure code only ends
                    // the refresh.
                    if (httpMessage.code == -2) {
                        if (!TextUtils.isEmpty(httpMessage.message)) {
                            showTips(httpMessage.message);
                        }
                        Intent downLoadIntent = new Intent();
                        downLoadIntent.setAction(Intent.ACTION_VIEW);
                        String downloadUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=elvotra.fyh88.com";
                        downLoadIntent.setData(Uri.parse(downloadUrl));
                        startActivity(downLoadIntent);
                    }
                }
                // svHome can be null here, because the binder's unbind clears it and this callback
                // may arrive after the view is gone.
                if (svHome != null) {
                    svHome.onFinishFreshAndLoad();
                }
            }
        });

        // The category request starts at once, without waiting for the config result. A failed
        // response leaves the adapter's category list unchanged.
        getAllCategory();
    }

    private void getAllCategory() {
        RetrofitRequest<FirstClassifyEntity> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getAllCategory("false"));

        retrofitRequest.handRequest(new MsgCallBack() {

            @Override
            public void onResult(HttpMessage httpMessage) {

                if (httpMessage.isSuccess()) {
                    FirstClassifyEntity firstClassifyEntity = (FirstClassifyEntity) httpMessage.obj;
                    homeAdapter.setCategoryList(firstClassifyEntity);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scan_qrcode:
                // The integrator is built on the activity, so the scan result goes to the
                // activity's onActivityResult and not to this fragment.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(CustomScanActivity.class);
                integrator.initiateScan();
                break;
            case R.id.iv_information:
                // A logged-out user is sent to login. A tap from a logged-in user falls through
                // and does nothing.
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                break;
            case R.id.iv_camera:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                } else {
                    // clickType is set before captureTask is called, so both this call and any
                    // later permission-triggered rerun take the image-search branch.
                    clickType = 2;
                    captureTask();
                }
                break;
            case R.id.btn_close_guide:
                // 关闭引导图
                rlShowSearchImage.setVisibility(View.GONE);
                break;
            case R.id.btn_change_search_type:
                showChangeSearchTypePop();
                break;
            // These two cases come from buttons inside the popup built by showChangeSearchTypePop,
            // which registers this fragment as their listener.
            case R.id.btn_select_commodity:
                // 选择搜索商品
                searchType = 1;
                // The hint and the button label follow searchType, so the user can see which
                // result screen the search box will open.
                etSearch.setHint("寻找感兴趣的商品");
                btnChangeSearchType.setText("商品");
                closePopup();
                break;
            case R.id.btn_select_shop:
                searchType = 2;
                etSearch.setHint("寻找感兴趣的店铺");
                btnChangeSearchType.setText("店铺");
                closePopup();
                break;
        }
    }

    /**
     * Each call inflates a new layout and a new popup, and overwrites popupWindow and both button
     * fields. The reference to the earlier popup is dropped.
     */
    private void showChangeSearchTypePop() {
        // 显示搜索类型选择框
        rlyt = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.select_search_type_layout, null);
        //根据id找到按钮
        btnSelectCommodity = rlyt.findViewById(R.id.btn_select_commodity);
        btnSelectShop = rlyt.findViewById(R.id.btn_select_shop);
        //设置控件监听
        btnSelectCommodity.setOnClickListener(this);
        btnSelectShop.setOnClickListener(this);
        popupWindow = new PopupWindow(rlyt, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置是否可以获得焦点
        popupWindow.setFocusable(true);
        //设置点击popupWindow外屏幕其它地方消失
        popupWindow.setOutsideTouchable(true);
        // An empty drawable is set as the background. PopupWindow needs a background before
        // outside touches can dismiss it on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        popupWindow.showAsDropDown(btnChangeSearchType);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    // 关闭弹窗
    public void closePopup() {
        // Resetting the field to null makes a second call do nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 展示选择图片的弹窗
     */
    private void showPop() {
        // A new helper is made on every call. initPopClick must run after showPopup because it
        // registers the listener on this new instance.
        popwindowUtils = new PopwindowUtils();
        popwindowUtils.showPopup(getActivity(), flNewHome);
        initPopClick();
    }

    public static String getAndroidID() {
        String ANDROID_ID = Settings.Secure.getString(
                BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure may return null, so callers always get a non-null string, which is empty
        // when no ID is available.
        return ANDROID_ID == null ? "" : ANDROID_ID;
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album:
                        selectImage();
                        popwindowUtils.closePopup();
                        break;
                    // The camera and the album both use request code 1, which is the only code
                    // that galleryBack acts on.
                    case R.id.tv_open_camera:
                        //打开相机
                        GalleryFinal.openCamera(1, new FunctionConfig.Builder()
                                .setEnablePreview(true).setEnableCrop(true).setEnableEdit(true).build(), galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    private void selectImage() {
        // With a maximum selection size of 1, resultList holds a single photo, which is why the
        // callback reads only index 0.
        GalleryFinal.openGalleryMuti(1, new FunctionConfig.Builder().setMutiSelectMaxSize(1).setEnablePreview(true).setEnableCrop(true).setEnableEdit(true).build(), galleryBack);
    }

    /**
     * 图片返回结果配置
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Results with any other request code are ignored without any message.
            if (reqeustCode == 1) {
                showLogDebug("ElvoTra", "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(resultList.get(0).getPhotoPath());
                showPreDialog("商品搜索中...");
                // The flow is: show a progress dialog, compress the one picked image, then in the
                // finish callback hide the dialog and open the image search screen with both the
                // compressed path and the original path.
                compressUtil.startCompress(imgList);
                compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                    @Override
                    public void compressFinish(String contractDirUrl, List<String> imgRealNameList) {
                        hidePreDialog();
                        // The compressed path joins the output directory with the first returned
                        // name. For example, "/data/c" and "a.jpg" give "/data/c/a.jpg".
                        String contractUrl = contractDirUrl + "/" + imgRealNameList.get(0);
                        showLogDebug("ElvoTra", "contractUrl: " + contractUrl);
                        Intent intent = new Intent(getActivity(), SearchImageActivity.class);
                        intent.putExtra("image", contractUrl);
                        intent.putExtra("localImage", resultList.get(0).getPhotoPath());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every failure shows the same user-denied tip, and the library's error text is only
            // logged.
            showTips(getResources().getString(R.string.user_denied));
            showLogDebug("ElvoTra", requestCode + "---" + errorMsg);
        }
    };

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled, and it is consumed even when the box is
        // empty. Returning false for other actions leaves them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //关闭软件盘
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() must return a view here, because its window token is needed to
            // hide the keyboard.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String content = etSearch.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                // A product search passes type "1", an empty id and the text as title. A shop
                // search passes only the title. The box is cleared before either screen opens, and
                // a searchType other than 1 or 2 opens nothing.
                if (searchType == 1) {
                    Intent intentSearch = new Intent(getActivity(), SearchResultActivity.class);
                    intentSearch.putExtra("type", "1");
                    intentSearch.putExtra("id", "");
                    intentSearch.putExtra("title", content);
                    etSearch.setText("");
                    startActivity(intentSearch);
                } else if (searchType == 2) {
                    Intent intent = new Intent(getActivity(), SearchShopResultActivity.class);
                    intent.putExtra("title", content);
                    etSearch.setText("");
                    startActivity(intent);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * No work is done here. Resuming the tapped action is left to captureTask and its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Every denial, for any request code, is passed to the helper together with the prompt
        // text, the settings and cancel labels, and the denied permissions.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    public void onDestroyView() {
        // compressUtil is created in initViews, so it is set whenever the view was created. It is
        // cleared before the superclass tears down the view.
        compressUtil.clearCompress();
        super.onDestroyView();
    }
}
