/*
 * Hosts a web page in a bridge web view, with the URL and title taken from the launching intent,
 * and lets the page drive native screens. The title picks features: "快速下单" adds a payment helper,
 * "模特试衣" adds a share button, "查看物流" drops the top margin, and those first two titles load the
 * page only on the first start. Navigations to the server root or to the custom app scheme become
 * native screen launches, while other pages show a loading dialog until they finish. Bridge
 * messages carry an action, and their callback is kept so that later results, such as the session
 * id or an uploaded image URL, go back to the page. Image upload runs through a permission check,
 * a picker popup, the gallery or camera, and then compression.
 */
package elvotra.fyh88.com.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.AlipayResultEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.JsonToString;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.utils.ShareUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.webview.BridgeHandler;
import elvotra.fyh88.com.views.webview.BridgeWebView;
import elvotra.fyh88.com.views.webview.BridgeWebViewClient;
import elvotra.fyh88.com.views.webview.CallBackFunction;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 原生引导进入的H5页面的类
 */
public class HtmlActivity extends BaseAppCompatActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.bwv_html)
    BridgeWebView bwvHtml;
    @BindView(R.id.iv_no_internet)
    ImageView ivNoInternet;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rl_html)
    RelativeLayout rlHtml;

    /**
     * Both come from the intent extras "url" and "title"; title is compared with literal strings
     * throughout to turn features on.
     */
    private String url;
    private String title;
    /**
     * Read each time initViews loads a URL; while empty, the demandLogin action opens the login
     * screen instead of replying.
     */
    private String sessionId = "";
    /**
     * Callback of the most recent bridge message; demandLogin and the end of image compression
     * reply through it.
     */
    private CallBackFunction mfunction;
    /**
     * Created only in onCreate for the "快速下单" title and null for every other title.
     */
    private PayHelper payHelper;
    //模特试衣、快速下单页面只在首次 onStart 时加载
    private boolean loadFlag = true;
    private PopwindowUtils popwindowUtils;
    /**
     * Set when the user picks the gallery or the camera; once true, onStart stops reloading the
     * page for titles outside the two load-once ones, so returning from the picker keeps the
     * current page.
     */
    private boolean imageUploadTag = false;
    private CompressUtil compressUtil;

    @Override
    protected void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");

        initTheme(R.drawable.style_gradually_noradius);
        ivAppbarBack.setImageDrawable(getResources().getDrawable(R.mipmap.new_iv_back_white_x));
        // payHelper must exist before initEvents runs, because initEvents registers the
        // payment-success listener only when payHelper is non-null.
        if (title.equals("快速下单")) {
            payHelper = new PayHelper(this, 2);
            payHelper.onCreate();
        }
        initEvents();
        init();
    }

    @Override
    protected void onStart() {
        // For the two listed titles initViews runs on the first start only; for any other title it
        // runs, and so reloads the page, on every start until an image pick has begun.
        if (title.equals("模特试衣") || title.equals("快速下单")) {
            if (loadFlag) {
                initViews();
                loadFlag = false;
            }
        } else {
            if (!imageUploadTag) {
                initViews();
            }
        }
        super.onStart();
    }

    @Override
    protected void initViews() {
        //下载图片
        bwvHtml.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // For a data URL such as "data:image/png;base64,<payload>", the split gives the
                // media prefix and the payload, and only the second part is decoded; a URL without
                // the marker is ignored.
                String[] dataUrlParts = url.split(";base64,");
                if (dataUrlParts.length >= 2) {
                    Log.i("DemoShop", "onDownloadStart: " + dataUrlParts[1].toString().length() + "---" + url.replace("data:image/png;base64,", "").length());
                    Bitmap bitmap = stringToBitmap(dataUrlParts[1].toString());
                    // A decode failure is only logged; saveImageToGallery shows its own failure
                    // tip, but only when an exception occurs there.
                    if (bitmap != null) {
                        boolean saved = saveImageToGallery(bitmap);
                        if (saved) {
                            showTips("保存成功，您可以在相册中查看该模特");
                        }
                    } else {
                        Log.i("DemoShop", "bitmap: 位图为空");
                    }
                }

            }
        });
        //Js 中的弹窗使用自定义弹窗
        bwvHtml.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                showCustomSingleDialog(message, new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        result.confirm();
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
                return true;
            }
        });
        //显示页面标题
        tvAppbarTitle.setText(title);
        //压缩工具类
        compressUtil = new CompressUtil(this, "2");
        //物流页面不留出头部边距
        if (!title.equals("查看物流")) {
            // Moves the web view down by 50dp, converted to pixels, so it clears the app bar; the
            // logistics title keeps the full height.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bwvHtml.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(this, 50.0F);
            bwvHtml.setLayoutParams(layoutParams);
        }
        //模特试衣分享功能
        if (title.equals("模特试衣")) {
            ivAppbarMore.setVisibility(View.VISIBLE);
            ivAppbarMore.setImageDrawable(getResources().getDrawable(R.mipmap.iv_share_white));
            ivAppbarMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String shareImage = "http://cdn.shop.example/upload_development/1-fb36c92d90b87da62e20db9ba1457264.png";
                    String shareTitle = "示例商城APP模特试衣功能全新上线";
                    String shareContent = "各种场景模特，可随意搭配让你心动的面料，给你最直观的效果，还不快来体验？";
                    // Shares this page's own url with a fixed image, title and text, and anchors
                    // the share popup on rlHtml.
                    ShareUtils shareUtils = new ShareUtils("", HtmlActivity.this, url, shareImage, shareTitle, shareContent);
                    shareUtils.showSharePop(rlHtml, 1);
                }
            });
        }
        //加载链接
        if (!TextUtils.isEmpty(url)) {
            sessionId = getSessionid();
            Log.i("DemoShop", "sessionId: " + (TextUtils.isEmpty(sessionId) ? "empty" : "present"));
            HashMap<String, String> header = new HashMap<>();
            // The session header is added only when a session exists and isServerUrl accepts the
            // URL; otherwise the same load runs with an empty header map.
            if (TextUtils.isEmpty(sessionId) || !isServerUrl(url)) {
                bwvHtml.loadUrl(null);
                bwvHtml.loadUrl(url, header);
            } else {
                header.put("FYH-Session-Id", sessionId);
                bwvHtml.loadUrl(null);
                bwvHtml.loadUrl(url, header);
            }
        }
    }

    /**
     * Accepts a URL only when its host matches the host of ConfigOptions.SERVER (ignoring case)
     * and its scheme is either the server's scheme or https. For example, with the server on http,
     * a page on the same host over https passes, while one over ftp, one on another host, or an
     * empty string fails.
     */
    private boolean isServerUrl(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        Uri server = Uri.parse(ConfigOptions.SERVER);
        Uri page = Uri.parse(target);
        String host = server.getHost();
        if (host == null || !host.equalsIgnoreCase(page.getHost())) {
            return false;
        }
        String scheme = page.getScheme();
        return scheme != null && (scheme.equalsIgnoreCase(server.getScheme()) || scheme.equalsIgnoreCase("https"));
    }

    /**
     * Decodes with the DEFAULT Base64 flags; malformed Base64 throws and is caught, giving null,
     * and decodeByteArray also returns null when the bytes are not an image.
     */
    public Bitmap stringToBitmap(String base64) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Writes a JPEG at quality 100 into a folder under the external storage root, creating the
     * folder if needed and naming the file from MyTimeUtils.getSystemTime(). It then adds a
     * MediaStore entry and sends a scan broadcast so the gallery lists the file. The result is
     * what compress returned, or false if any step threw.
     */
    public boolean saveImageToGallery(Bitmap bmp) {
        String appDir = Environment.getExternalStorageDirectory() + "/demoshop/3D/";
        File dirFile = new File(appDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        String fileName = MyTimeUtils.getSystemTime() + ".jpg";
        File file = new File(dirFile, fileName);
        boolean saveState = true;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // If compress returns false, the method still inserts and broadcasts the file and
            // returns false without showing a tip.
            saveState = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // 其次把文件插入到系统图库
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
            showTips("保存失败，请稍后再试");
            Log.i("DemoShop", "saveImageToGallery: " + e.getMessage());
            saveState = false;
        }
        // Same as returning saveState.
        if (saveState) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (payHelper != null) {
            // Only reached for the "快速下单" title; a successful payment shows a tip and closes the
            // page.
            payHelper.paySuccessListener(new PayHelper.PaySuccess() {
                @Override
                public void paySuccess(boolean success) {
                    if (success) {
                        showTips("支付成功");
                        finish();
                    }
                }
            });
        }
        ivNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry reloads the current URL with no extra headers.
                bwvHtml.loadUrl(bwvHtml.getUrl());
            }
        });
        bwvHtml.setWebViewClient(new BridgeWebViewClient(bwvHtml) {
            // True once an ordinary page starts loading, so onPageFinished reveals the web view
            // only after a real page; redirects to the root or the custom scheme leave it
            // unchanged.
            boolean ordinaryPageStarted = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("DemoShop", "onPageStarted: " + url);
                // The server root, with or without a trailing slash, stops loading and opens
                // NewMainActivity with type "main"; this activity stays open, and the bridge base
                // class sees an empty URL.
                if (url.equals(ConfigOptions.SERVER) || url.equals(ConfigOptions.SERVER + "/")) {
                    bwvHtml.stopLoading();
                    Intent mainIntent = new Intent(HtmlActivity.this, NewMainActivity.class);
                    mainIntent.putExtra("type", "main");
                    startActivity(mainIntent);
                    super.onPageStarted(view, "", favicon);
                } else {
                    if (url.contains("fyhapp://")) {
                        // "item" is tested before "shop", so a URL containing both opens the item
                        // screen. For a URL ending in "item/123", the id is the text after the
                        // index of "item/" plus its 5 characters, which gives "123".
                        if (url.contains("item")) {
                            String itemId = url.substring(url.indexOf("item/") + 5, url.length());
                            Log.i("DemoShop", "onPageStarted: " + itemId);
                            Intent shoppingDetailIntent = new Intent(HtmlActivity.this, ShoppingDetailActivity.class);
                            shoppingDetailIntent.putExtra("nextId", itemId);
                            startActivity(shoppingDetailIntent);
                        } else if (url.contains("shop")) {
                            String shopId = url.substring(url.indexOf("shop/") + 5, url.length());
                            Log.i("DemoShop", "onPageStarted: " + shopId);
                            Intent shopIntent = new Intent(HtmlActivity.this, ShopCenterActivity.class);
                            shopIntent.putExtra("shoppingId", shopId);
                            startActivity(shopIntent);
                            // Unlike the item branch, the shop branch also closes this activity.
                            finish();
                        }
                        super.onPageStarted(view, "", favicon);
                    } else {
                        showPreDialog("数据加载中");
                        ordinaryPageStarted = true;
                        super.onPageStarted(view, url, favicon);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is hidden on every finish, including for redirected loads that never
                // showed it.
                hidePreDialog();
                if (ordinaryPageStarted) {
                    bwvHtml.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i("DemoShop", "onReceivedError: " + view.getUrl());
                hidePreDialog();
                // This overload also fires for failed subresources, so the WebView is hidden only
                // when the main page itself fails, until a later ordinary page finishes.
                if (request.isForMainFrame()) {
                    bwvHtml.setVisibility(View.GONE);
                    ordinaryPageStarted = false;
                }
            }
        });

        bwvHtml.registerHandler("FYHAppHandler", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Overwrites the previous callback, so only the latest bridge call can still get a
                // reply.
                mfunction = function;
                String json = data.toString();
                Log.i("DemoShop", "handler:home " + json);
                // Dispatches on an exact match of the JSON "action" field; unknown actions do
                // nothing and send no reply.
                String action = JsonToString.jsonToObject(json, "action");
                if (action.equals("uploadItemPic")) {//模特试衣上传图片
                    // Upload needs a logged-in username; without one, the login screen opens and
                    // the bridge call gets no reply.
                    if (TextUtils.isEmpty(getUsername())) {
                        startActivity(new Intent(HtmlActivity.this, LoginActivity.class));
                    } else {
                        captureTask();
                    }
                } else if (action.equals("goShop")) {//进入店铺
                    String param = JsonToString.jsonToObject(json, "param");
                    Intent shopIntent = new Intent(HtmlActivity.this, ShopCenterActivity.class);
                    shopIntent.putExtra("shoppingId", param);
                    startActivity(shopIntent);
                } else if (action.equals("goBuy")) {//进入商品详情
                    String param = JsonToString.jsonToObject(json, "param");
                    Intent buyIntent = new Intent(HtmlActivity.this, ShoppingDetailActivity.class);
                    buyIntent.putExtra("nextId", param);
                    startActivity(buyIntent);
                } else if (action.equals("anonymityCustomizationOrder")) {//支付
                    String param = JsonToString.jsonToObject(json, "param");
                    // param must be an integer string for parseInt; the IM id falls back to "-1",
                    // and the payment popup is anchored on rlHtml.
                    if (!TextUtils.isEmpty(param)) {
                        String id = !TextUtils.isEmpty(getIMId()) ? getIMId() : "-1";
                        payHelper.setUserOrderId(Integer.parseInt(param), id);
                        payHelper.initPopwindow(rlHtml);
                    }
                } else if (action.equals("demandLogin")) {//登录
                    if (TextUtils.isEmpty(sessionId)) {
                        startActivity(new Intent(HtmlActivity.this, LoginActivity.class));
                    } else if (isServerUrl(bwvHtml.getUrl())) {
                        mfunction.onCallBack(sessionId);
                    }
                } else if (action.equals("openXsc")) {
                    Intent intent = new Intent(HtmlActivity.this, SearchShopResultActivity.class);
                    intent.putExtra("title", "");
                    intent.putExtra("shopAddressMarketName", "西市场");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The request code RC_CAPTURE_PERM here must match the one passed to requestPermissions below.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // With the camera and write permissions, shows the choice popup over rlHtml and wires its
        // clicks; otherwise requests both under RC_CAPTURE_PERM.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(this, rlHtml);
            initPopClick();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Both choices set imageUploadTag before leaving, so the onStart on return skips
                // initViews. The gallery uses request code 1 and the camera 2, and galleryBack
                // ignores the code.
                switch (view.getId()) {//点击事件
                    case R.id.tv_select_form_album://从相册选择
                        imageUploadTag = true;
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera://打开相机
                        imageUploadTag = true;
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });

    }

    private void openGalleryPicker() {
        // Limits the picker to a single image with preview, so at most one path reaches
        // galleryBack.
        FunctionConfig config = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, config, galleryBack);
    }

    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Collects the picked file paths in order; with the single-select limit, normally one.
            List<String> photo = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                photo.add(resultList.get(i).getPhotoPath());
            }
            // Replies with cdnUrl + "/" + the first compressed name, through the callback
            // of the latest bridge call.
            showPreDialog("图片加载中...");
            compressUtil.startCompress(photo);
            compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                        @Override
                        public void compressFinish(String cdnUrl, List<String> list) {
                            hidePreDialog();
                            // A null list hides the dialog without replying; otherwise only the
                            // first compressed name is used.
                            if (list != null) {
                                mfunction.onCallBack(cdnUrl + "/" + list.get(0));
                            }
                        }
                    }
            );

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any picker failure shows the user_denied text, whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(AlipayResultEntity aliPayResult) {
        // Runs on the main thread through EventBus; only the result status "0" counts as success,
        // and other statuses are ignored.
        if (aliPayResult.getResultStatus().equals("0")) {
            showTips("支付成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the compression work, then detaches and destroys the web view; payHelper is
        // released under the same title check that created it in onCreate.
        compressUtil.clearCompress();
        bwvHtml.removeAllViews();
        bwvHtml.destroy();
        if (title.equals("快速下单")) {
            payHelper.onDestroy();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Hands the rationale text, the setting and cancel labels and the denied permissions to
        // EasyPermissions.checkDeniedPermissionsNeverAskAgain.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }
}
