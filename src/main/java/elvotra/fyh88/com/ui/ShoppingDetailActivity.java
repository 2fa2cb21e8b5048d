/*
 * Shows one product's detail page. It loads the item by id, fills the header, seller block, price
 * tiers, HTML description and a carousel that may start with a muted video. A bottom popup lets
 * the user pick specification values; these resolve to one SKU with its stock, price and buy
 * limits, and then lead to the cart, the order confirmation screen or a proofing screen. onCreate
 * reads the ids and wires the views, and onStart calls init on every start to fetch the detail
 * again. The response callback sets info, productType, shopType and tags, which the popup and
 * click handlers then read. Selections in the popup go through initStock, which fills the fields
 * that checkSure validates before buyShopping or addToShoppingCart run.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.umeng.socialize.UMShareAPI;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ProductParameterAdapter;
import elvotra.fyh88.com.adapter.ShoppingDetailPopAdapter;
import elvotra.fyh88.com.adapter.TagAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.ShoppingDetailEntity;
import elvotra.fyh88.com.entity.UserCartEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.ImageUtils;
import elvotra.fyh88.com.utils.PriceUtils;
import elvotra.fyh88.com.utils.TopImageClickHelper;
import elvotra.fyh88.com.utils.ZXUtils;
import elvotra.fyh88.com.views.RollPagerView;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 商品详情
 */
public class ShoppingDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.sdv_firm_logo)
    SimpleDraweeView sdvFirmLogo;
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;
    @BindView(R.id.iv_shopping_share)
    ImageView ivShoppingShare;
    @BindView(R.id.iv_more_white)
    ImageView ivMoreWhite;
    @BindView(R.id.wv_shopping_detail)
    WebView wvShoppingDetail;
    @BindView(R.id.tv_shopping_name)
    TextView tvShoppingName;
    @BindView(R.id.tv_shopping_parameter)
    TextView tvShoppingParameter;
    @BindView(R.id.tv_shopping_type)
    TextView tvShoppingType;
    @BindView(R.id.tv_firm_name)
    TextView tvFirmName;
    @BindView(R.id.tv_main_business)
    TextView tvMainBusiness;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.btn_go_shop)
    Button btnGoShop;
    @BindView(R.id.tv_go_service)
    TextView tvGoService;
    @BindView(R.id.tv_detail_collect)
    TextView tvDetailCollect;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddToCart;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.rl_shopping_type)
    RelativeLayout rlShoppingType;
    @BindView(R.id.rl_folwer_detial)
    RelativeLayout rlFolwerDetial;
    @BindView(R.id.btn_load_detail)
    Button btnLoadDetail;
    @BindView(R.id.tv_go_model)
    TextView tvGoModel;
    @BindView(R.id.iv_qrcode_circle)
    ImageView ivQrcodeCircle;
    @BindView(R.id.iv_go_shop_cart)
    ImageView ivGoShopCart;
    @BindView(R.id.rl_shopping_parameter)
    RelativeLayout rlShoppingParameter;
    @BindView(R.id.rl_product_standard)
    RelativeLayout rlProductStandard;
    @BindView(R.id.tv_shop_tag)
    TextView tvShopTag;
    @BindView(R.id.rpv_shopping_detail_top)
    RollPagerView rpvDetailTop;
    @BindView(R.id.tv_print_small)
    TextView tvPrintSmall;
    @BindView(R.id.rl_first_type)
    RelativeLayout rlFirstType;
    @BindView(R.id.rl_second_type)
    RelativeLayout rlSecondType;
    @BindView(R.id.rl_third_type)
    RelativeLayout rlThirdType;
    @BindView(R.id.tv_first_type)
    TextView tvFirstType;
    @BindView(R.id.tv_first_type_price)
    TextView tvFirstTypePrice;
    @BindView(R.id.tv_second_type)
    TextView tvSecondType;
    @BindView(R.id.tv_second_type_price)
    TextView tvSecondTypePrice;
    @BindView(R.id.tv_third_type)
    TextView tvThirdType;
    @BindView(R.id.tv_third_type_price)
    TextView tvThirdTypePrice;
    @BindView(R.id.tv_first_type_rmb)
    TextView tvFirstTypeRmb;
    @BindView(R.id.tv_second_type_rmb)
    TextView tvSecondTypeRmb;
    @BindView(R.id.tv_third_type_rmb)
    TextView tvThirdTypeRmb;


    /**
     * Stays null until the first successful detail response, so the click handlers that need item
     * or shop data check it first.
     */
    private ShoppingDetailEntity info = null;
    private RecyclerView rvParameter;
    private ProductParameterAdapter productParameterAdapter;
    private SimpleDraweeView sdvProductStandard;
    private PopupWindow standardPopupWindow;
    private PopupWindow parameterPopupWindow;
    private RelativeLayout rlyt;
    private RelativeLayout rlytParameter;
    /**
     * Seller account id as a string, taken from the item's accountId. It is sent to the shop
     * screen and compared with ConfigOptions.HXID to pick the flower-pattern button labels.
     */
    private String shoppingId = "";
    /**
     * Sent in the request map of every detail fetch. It stays empty unless the launching intent
     * carried a non-empty "accessKey" extra.
     */
    private String accessKey = "";
    /**
     * Seeded from each detail response and flipped by collectItem, only when the collect or cancel
     * request succeeds.
     */
    private boolean isUserCollectedItem = false;
    /**
     * Item id used in the detail request, QR code, share, try-model URL and collect calls. A
     * deep-link data string overrides the "nextId" extra.
     */
    private String nextId;
    private ImageView ivClose;
    private Button btnPopSure;
    private EditText etBuyNum;
    private FlowTagLayout ftlFirstType;
    private TextView tvPopFirstType;
    private FlowTagLayout ftlSecondType;
    private TextView tvPopSecondType;
    private FlowTagLayout ftlThirdType;
    private TextView tvPopThirdType;
    private RecyclerView rvThirdType;
    private RelativeLayout rlPopThirdType;
    /**
     * Empty when the product has no video. When it is non-empty, carousel page 0 is the video and
     * every image page is shifted by one.
     */
    private String videoUrl = "";
    /**
     * Image URLs joined with a trailing comma, for example "a.jpg,b.jpg,". The carousel click
     * handler cuts off the last character before passing the list on.
     */
    private String allImageUrl = "";
    /**
     * Set when playback completes and cleared when the start button is tapped. While it is set,
     * resume and page-change handlers do not restart the video, and the info listener pauses it.
     */
    private boolean isVideoCompletionTag = false;
    /**
     * Last carousel page reported by the page-change listener. onResume restarts the video only
     * while this is 0.
     */
    private int showPosition = 0;
    private RelativeLayout rlVideo;
    private PLVideoView plVideoView = null;
    /**
     * Guards the one-time carousel and player setup, because init runs again on every onStart. For
     * a video product it turns true in the info listener; otherwise init sets it at once.
     */
    private boolean isVideoInit = false;
    private Button btnPopAdd;
    private Button btnPopBuy;
    private Button btnNormalDown;
    private Button btnNormalUp;
    private Button btnSureParameter;
    private TextView tvProductStandardPrice;
    private TextView tvKC;
    private TextView tvType;
    private TextView tvProductName;
    private TextView tvBuyLimit;
    private TextView tvTag;
    /**
     * Makes initLoadDetailHeight run once, after the first successful response.
     */
    private Boolean isLoadDetailTag = false;
    private int productType = 0;//0表示初始化，1表示打样商品，2表示普通商品
    private int shopType = 0;//0表示初始化，1表示多规格商品，2表示单规格商品
    /**
     * Receives the item bean when the product has multiple specifications. The popup methods read
     * only element 0 as the source of specification groups and values.
     */
    private ArrayList<ShoppingDetailEntity.ItemBean> tags = new ArrayList<>();
    /**
     * The plain chat fields describe what is shown now. The *Change fields are filled by initStock
     * for the SKU picked in the popup and copied across once checkSure accepts the quantity.
     */
    private String chatPrice = "";//聊天用
    private String chatPriceChange = "0.00";//聊天用
    private String chatContent = "";//聊天用
    private String chatId = "";//聊天用
    private String chatIdChange = "";//聊天用
    private String chatTitle = "";//聊天用
    private String chatTitleChange = "";//聊天用
    private String chatImage = "";//聊天用
    private String chatImageChange = "";//聊天用
    /**
     * Order minimum for the selected SKU; 0 means there is no minimum. initStock sets it, the
     * minus button and checkSure read it.
     */
    private int minBuy = 0;
    /**
     * Per-user purchase limit for the selected SKU; 0 means there is no limit. When a SKU has both
     * a minimum and a limit, initStock keeps only the limit.
     */
    private int maxBuy = 0;
    /**
     * Amount this buyer has already bought under the limit. checkSure subtracts it from maxBuy to
     * get the quantity still allowed.
     */
    private int buyerHasBoughtQuantityInLimitTotalBuy = 0;
    private String popImageUrl = "";
    /**
     * Stock of the SKU that matches the current selection, or 0 when nothing matches. checkSure
     * and the plus button compare the entered quantity with it.
     */
    private int stock = 0;
    /**
     * Id and name of the selected value in each of the up to three specification groups. An empty
     * string means that group has no selection, which makes initStock prompt for it.
     */
    private String firstTypeId = "";
    private String firstTypeName = "";
    private String secondTypeId = "";
    private String secondTypeName = "";
    private String thirdTypeId = "";
    private String thirdTypeName = "";
    /**
     * Key of the current selection: value ids sorted in descending order and joined by commas,
     * matched against each product item's specification value id string.
     */
    private String type = "";
    /**
     * Product item id of the matched SKU, or empty when no SKU matches. It is parsed with
     * Integer.parseInt when buying a multi-spec product.
     */
    private String buyShoppingId = "";
    /**
     * Copy of type taken when checkSure passes. buyShopping uses it to find the product item to
     * put in the order.
     */
    private String userType = "";
    private RelativeLayout rlBuyNum;
    /**
     * Quantity accepted by the last successful checkSure; the cart and order calls use it.
     */
    private int buyNum = 0;
    /**
     * A single-entry list built from the item's SKU code, title, attributes, id and price.
     * gotoPrint serialises it with Gson.
     */
    private ArrayList<UserProductEntity.ProductsBean> printList;
    /**
     * When it equals "designProofing", the proofing confirmation returns its data to the caller
     * with setResult instead of opening DesignProofingActivity.
     */
    private String selectType = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flower_detail);
        // Binds the @BindView fields. It has to run before initViews and initEvents, which use
        // them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        initTheme(R.color.no_color);
        nextId = intent.getStringExtra("nextId");
        if (!TextUtils.isEmpty(intent.getStringExtra("accessKey"))) {
            accessKey = intent.getStringExtra("accessKey");
        }
        showLogDebug("ElvoTra", "ShoppingDetailActivity: " + nextId);
        String dataString = intent.getDataString();
        if (!TextUtils.isEmpty(dataString)) {
            nextId = dataString.replace("fyhapp://item/", "");
            showLogDebug("ElvoTra", "ShoppingDetailActivity:from web " + nextId);
        }
        selectType = intent.getStringExtra("selectType");
        // Chat starts out pointing at the item itself; a confirmed SKU selection later replaces
        // this with the product item id.
        chatId = nextId;
        // initViews must come first, because initEvents attaches listeners to plVideoView and
        // ivVideoStart, which initViews creates.
        initViews();
        initEvents();
    }

    @Override
    protected void onStart() {
        // init runs before super.onStart on every start, so the detail is fetched again whenever
        // the user comes back, for example from login. isVideoInit and isLoadDetailTag keep the
        // one-time work from repeating.
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        // 设置RollPagerView 高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rpvDetailTop.getLayoutParams();
        // Makes the carousel square: its height is set to the window width.
        layoutParams.height = getWindowWidth();
        rpvDetailTop.setLayoutParams(layoutParams);
        WebSettings mWebSettings = wvShoppingDetail.getSettings();
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        wvShoppingDetail.setVerticalScrollBarEnabled(false);
        mWebSettings.setBlockNetworkImage(false);// 允许加载网络图片
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        wvShoppingDetail.setWebChromeClient(new WebChromeClient());// 辅助WebView处理Javascript的对话框、网站图标、网站title、加载进度等
        mWebSettings.setSupportZoom(true); // 设置支持缩放
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 缓存模式
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        mWebSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        mWebSettings.setDisplayZoomControls(false);// 隐藏webview缩放按钮
        wvShoppingDetail.setHorizontalScrollBarEnabled(false); // 水平不显示滚动条
        wvShoppingDetail.getSettings().setDomStorageEnabled(false);
        // Mixed-content mode exists only from Lollipop on, hence the version check. It lets the
        // description load http resources inside the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvShoppingDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Chooses a default zoom from the screen density bucket. Any density other than high or
        // medium gets CLOSE.
        int mDensity = getResources().getDisplayMetrics().densityDpi;
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }
        // The QR code encodes the public item URL, the server base plus "/item/" plus the id, at
        // 125dp. The transparent copy is drawn over the page and opens the print screen when
        // clicked.
        Bitmap qrBitmap = ZXUtils.encodeAsBitmap(ConfigOptions.SERVER + "/item/" + nextId, this, DensityUtil.dip2px(this, 125));
        ivQrcodeCircle.setImageBitmap(ImageUtils.getTransparentBitmap(qrBitmap, 70));

        /*plVideoView设置*/
        plVideoView = new PLVideoView(this);
        // The player fills rlVideo, which becomes carousel page 0 whenever a video exists.
        plVideoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        plVideoView.setOnErrorListener(mOnErrorListener);

        ivVideoStart = new ImageView(this);
        ivVideoStart.setBackgroundResource(R.mipmap.iv_video_start);
        RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 62), DensityUtil.dip2px(this, 62));
        // Centres the 62dp start button in the square carousel. Both margins equal half the width
        // minus 31dp, which is half the button. With a 1080px window and density 3, 31dp is 93px,
        // so both margins are 447px.
        detailParams.setMargins(getWindowWidth() / 2 - DensityUtil.dip2px(this, 31), getWindowWidth() / 2 - DensityUtil.dip2px(this, 31), 0, 0);
        ivVideoStart.setLayoutParams(detailParams);

        // rlVideo is created once and reused. MyPagerAdapter returns this same view for page 0
        // instead of building a new one.
        rlVideo = new RelativeLayout(this);
        rlVideo.setGravity(Gravity.CENTER_HORIZONTAL);
        rlVideo.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        rlVideo.addView(plVideoView);
        rlVideo.addView(ivVideoStart);
    }

    @Override
    protected void initEvents() {
        ivBackWhite.setOnClickListener(this);
        tvGoShop.setOnClickListener(this);
        btnGoShop.setOnClickListener(this);
        tvGoService.setOnClickListener(this);
        tvDetailCollect.setOnClickListener(this);
        ivShoppingShare.setOnClickListener(this);
        ivMoreWhite.setOnClickListener(this);
        rlShoppingParameter.setOnClickListener(this);
        rlProductStandard.setOnClickListener(this);
        btnAddToCart.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        tvGoModel.setOnClickListener(this);
        ivQrcodeCircle.setOnClickListener(this);
        ivGoShopCart.setOnClickListener(this);
        tvPrintSmall.setOnClickListener(this);

        ivVideoStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the completion flag stops the info listener from pausing playback again
                // and lets page changes and onResume restart it.
                isVideoCompletionTag = false;
                plVideoView.start();
                ivVideoStart.setVisibility(View.GONE);
            }
        });
        /*视频播放完成*/
        plVideoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                // After completion, playback restarts at once and the flag is set. If the info
                // listener then sees code 10002 while the flag is set, it pauses, so a finished
                // video rests at its start with the play button showing.
                if (plVideoView != null) {
                    isVideoCompletionTag = true;
                    plVideoView.start();
                    ivVideoStart.setVisibility(View.VISIBLE);
                }
            }
        });

        plVideoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Reacts only to info code 10002. The first time it arrives, the video keeps
                // playing on Wi-Fi. On any other network it is paused and the start button is
                // shown.
                if (what == 10002) {
                    if (isVideoCompletionTag) {
                        plVideoView.pause();
                    }
                    if (!isVideoInit) {
                        isVideoInit = true;
                        if (isWifi(ShoppingDetailActivity.this)) {
                            showLogDebug("ElvoTra", "处于无线网 开始播放视频");
                            ivVideoStart.setVisibility(View.GONE);
                        } else {
                            plVideoView.pause();
                            ivVideoStart.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        rpvDetailTop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With no video, the page position is the image index. With a video, page 0 is the
                // player and clicks on it do nothing, so image pages pass position − 1; for
                // example page 2 opens image index 1.
                if (info != null) {
                    if (TextUtils.isEmpty(videoUrl)) {
                        Intent intent = new Intent(ShoppingDetailActivity.this, EnlargementActivity.class);
                        intent.putExtra("url", allImageUrl.substring(0, allImageUrl.length() - 1));
                        intent.putExtra("position", "" + position);
                        startActivity(intent);
                    } else {
                        if (position > 0) {
                            Intent intent = new Intent(ShoppingDetailActivity.this, EnlargementActivity.class);
                            intent.putExtra("url", allImageUrl.substring(0, allImageUrl.length() - 1));
                            intent.putExtra("position", "" + (position - 1));
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        rpvDetailTop.setOnItemChangedListener(new RollPagerView.OnItemChangedListener() {
            @Override
            public void onItemChange(int position) {
                // Applies only to video products. Returning to page 0 resumes an unfinished video:
                // off Wi-Fi it resumes only if the start button is already hidden, meaning the
                // user started it. Any other page pauses it.
                if (info != null && !TextUtils.isEmpty(videoUrl)) {
                    showLogDebug("ElvoTra", "position:---" + position);
                    showPosition = position;
                    if (position == 0) {//暂停播放到第一个视频 自动开始播放
                        if (!isVideoCompletionTag) {
                            if (isWifi(ShoppingDetailActivity.this)) {//wifi环境自动播放 其它环境给播放按钮
                                plVideoView.start();
                            } else {
                                if (ivVideoStart.getVisibility() == View.GONE) {
                                    plVideoView.start();
                                }
                            }
                        }
                    } else {
                        plVideoView.pause();
                    }
                }
            }
        });
    }

    @Override
    protected void init() {
        // Without an item id there is nothing to fetch, and info stays null.
        if (!TextUtils.isEmpty(nextId)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("accessKey", accessKey);
            new RetrofitRequest<ShoppingDetailEntity>(ApiRequest.getApiElvoTra(this).getShoppingDetails(map, nextId)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    if (message.isSuccess()) {
                        info = (ShoppingDetailEntity) message.obj;
                        // Reads the first image without a size check, so the response must carry
                        // at least one image URL.
                        chatImage = info.getItem().getImageUrlList().get(0);
                        chatTitle = info.getItem().getTitle();
                        shoppingId = info.getItem().getAccountId() + "";
                        isUserCollectedItem = info.isIsUserCollectedItem();
                        //商品名称
                        tvShoppingName.setText(info.getItem().getTitle());
                        //商品规格
                        String shoppingType = "";
                        // Specification names are joined with no separator, for example "颜色" and
                        // "尺码" become "颜色尺码".
                        for (int i = 0; i < info.getItem().getSpecificationValues().size(); i++) {
                            shoppingType += info.getItem().getSpecificationValues().get(i).getSpecificationName();
                        }
                        // When a summary starting with "已选择" was already written, by checkSure or
                        // by the single-spec branch, a reload keeps it instead of going back to
                        // the bare specification names.
                        if (!tvShoppingType.getText().toString().startsWith("已选择")) {
                            tvShoppingType.setText(shoppingType);
                        }
                        //商品参数
                        String shopParameter = "";
                        // Only the first two attributes reach the summary row; for example A=1,
                        // B=2, C=3 gives "A 1 B 2 ". The full list is shown in the parameter
                        // popup.
                        for (int i = 0; i < info.getItem().getAttributes().size(); i++) {
                            if (i < 2) {
                                shopParameter += info.getItem().getAttributes().get(i).getAttributeName() + " " + info.getItem().getAttributes().get(i).getAttributeValue() + " ";
                            }
                        }
                        if (TextUtils.isEmpty(shopParameter)) {
                            rlShoppingParameter.setVisibility(View.GONE);
                        } else {
                            rlShoppingParameter.setVisibility(View.VISIBLE);
                            tvShoppingParameter.setText(shopParameter);
                        }
                        if (info.getShop() != null) {
                            //商家名称
                            if (TextUtils.isEmpty(info.getShop().getShopName())) {
                                tvFirmName.setText(info.getShop().getSellerInfo());
                            } else {
                                tvFirmName.setText(info.getShop().getShopName());
                            }
                            //商家个人认证 商家营业认证
                            if (TextUtils.isEmpty(info.getShop().getShopCertificationType())) {//不传认证类型  默认为个人认证标志
                                Drawable perTypeTag = getResources().getDrawable(R.mipmap.iv_per_idn);
                                perTypeTag.setBounds(0, 0, perTypeTag.getMinimumWidth(), perTypeTag.getMinimumHeight());
                                tvFirmName.setCompoundDrawables(perTypeTag, null, null, null);
                            } else if (info.getShop().getShopCertificationType().equals("1")) {
                                Drawable perTypeTag = getResources().getDrawable(R.mipmap.iv_per_idn);
                                perTypeTag.setBounds(0, 0, perTypeTag.getMinimumWidth(), perTypeTag.getMinimumHeight());
                                tvFirmName.setCompoundDrawables(perTypeTag, null, null, null);
                            } else {
                                Drawable busiTypeTag = getResources().getDrawable(R.mipmap.iv_bus_din);
                                busiTypeTag.setBounds(0, 0, busiTypeTag.getMinimumWidth(), busiTypeTag.getMinimumHeight());
                                tvFirmName.setCompoundDrawables(busiTypeTag, null, null, null);
                            }
                            //主营
                            tvMainBusiness.setText("主营：" + info.getShop().getShopMainBusiness());
                            //商家头像
                            sdvFirmLogo.setImageURI(info.getShop().getShopLogoImageUrl());
                        }
                        if (info != null) {
                            // The first product item decides the mode. If it has specification
                            // values the product is multi-spec (shopType 1) and its value names
                            // become the chat content, for example "红" and "L" give "红,L" once the
                            // trailing comma is cut.
                            if (info.getProductItems().get(0).getSpecificationValues().size() > 0) {
                                shopType = 1;
                                tags.add(info.getItem());
                                chatContent = "";
                                for (int i = 0; i < info.getProductItems().get(0).getSpecificationValues().size(); i++) {
                                    chatContent = chatContent + info.getProductItems().get(0).getSpecificationValues().get(i).getName() + ",";
                                }
                                chatContent = chatContent.substring(0, chatContent.length() - 1);
                            } else {
                                // Single-spec mode. The summary is the title with the product name
                                // cut from its front; for example title "Shirt Blue" and name
                                // "Shirt" give " Blue". Without a product object a fixed text is
                                // shown instead.
                                shopType = 2;
                                if (info.getItem().getProduct() == null) {
                                    tvShoppingType.setText("已选择:颜色:定制,状态:期货,类型:大货");
                                } else {
                                    tvShoppingType.setText("已选择:" + info.getItem().getTitle().substring(info.getItem().getProduct().getName().length(), info.getItem().getTitle().length()));
                                }
                            }
                        }
                        // A category that starts with "创意设计" and contains "打样花型" marks a proofing
                        // product. Such products lose the cart button, cart icon and spec row, and
                        // the buy button becomes "立即打样".
                        if (info.getItem().getCategoryDescription().contains("打样花型") && info.getItem().getCategoryDescription().startsWith("创意设计")) {//打样商品
                            productType = 1;
                            tvShopTag.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(info.getShop().getShopCertificationLabel())) {
                                tvShopTag.setText("加盟店铺");
                            } else {
                                tvShopTag.setText(info.getShop().getShopCertificationLabel());
                            }
                            btnAddToCart.setVisibility(View.GONE);
                            btnBuy.setText("立即打样");
                            rlShoppingType.setVisibility(View.GONE);
                            ivGoShopCart.setVisibility(View.GONE);
                        } else {
                            // Normal products show the cart controls and the price tiers.
                            // Flower-pattern items from the HXID seller get their two buttons
                            // relabelled.
                            productType = 2;
                            tvShopTag.setVisibility(View.GONE);
                            btnAddToCart.setVisibility(View.VISIBLE);
                            btnBuy.setText("立即购物");
                            rlShoppingType.setVisibility(View.VISIBLE);
                            ivGoShopCart.setVisibility(View.VISIBLE);
                            initPrice(info);
                            if (info.getItem().getCategoryDescription().startsWith("创意设计/花型设计") && shoppingId.equals(ConfigOptions.HXID)) {
                                btnAddToCart.setText("花型打样");
                                btnBuy.setText("花型购买");
                            }
                        }
                        // Takes the item price only while the placeholder "0.00" is still there,
                        // so a SKU price picked in the popup survives later reloads.
                        if (chatPriceChange.equals("0.00")) {//默认金额赋值
                            chatPriceChange = info.getItem().getPrice();
                        }
                        chatPrice = "¥" + info.getItem().getPrice();
                        // The try-model link shows for pattern-design and fabric categories. It is
                        // never hidden again here.
                        if (info.getItem().getCategoryDescription().startsWith("创意设计/花型设计") || info.getItem().getCategoryDescription().startsWith("面料专区")) {
                            tvGoModel.setVisibility(View.VISIBLE);
                        }
                        // printList is rebuilt on every response, so gotoPrint always sends data
                        // from the latest fetch.
                        printList = new ArrayList<>();
                        UserProductEntity.ProductsBean productsBean = new UserProductEntity.ProductsBean();
                        if (info.getItem().getProduct() != null) {
                            productsBean.setSkuCode(info.getItem().getProduct().getSkuCode());
                        }
                        productsBean.setName(info.getItem().getTitle());
                        ArrayList<UserProductEntity.ProductsBean.AttributesBean> attributesBeans = new ArrayList<>();
                        for (int i = 0; i < info.getItem().getAttributes().size(); i++) {
                            UserProductEntity.ProductsBean.AttributesBean attributesBean = new UserProductEntity.ProductsBean.AttributesBean();
                            attributesBean.setAttributeName(info.getItem().getAttributes().get(i).getAttributeName());
                            attributesBean.setAttributeDefaultValue(info.getItem().getAttributes().get(i).getAttributeValue());
                            attributesBeans.add(attributesBean);
                        }
                        productsBean.setAttributes(attributesBeans);
                        UserProductEntity.ProductsBean.ItemListBean itemListBean = new UserProductEntity.ProductsBean.ItemListBean();
                        itemListBean.setId(info.getItem().getId());
                        itemListBean.setPrice(info.getItem().getPrice());
                        ArrayList<UserProductEntity.ProductsBean.ItemListBean> itemListBeans = new ArrayList<>();
                        itemListBeans.add(itemListBean);
                        productsBean.setItemList(itemListBeans);
                        productsBean.setCategoryDesc(info.getItem().getCategoryDescription());
                        printList.add(productsBean);
                        // The red collected icon shows only for a logged-in user whose item is
                        // marked collected; anyone else sees the plain icon.
                        if (TextUtils.isEmpty(getUsername())) {
                            Drawable collectIcon = getResources().getDrawable(R.mipmap.iv_detail_collect);
                            collectIcon.setBounds(0, 0, collectIcon.getMinimumWidth(), collectIcon.getMinimumHeight());
                            tvDetailCollect.setCompoundDrawables(null, collectIcon, null, null);
                        } else {
                            if (isUserCollectedItem) {
                                Drawable collectIcon = getResources().getDrawable(R.mipmap.iv_detail_collect_red);
                                collectIcon.setBounds(0, 0, collectIcon.getMinimumWidth(), collectIcon.getMinimumHeight());
                                tvDetailCollect.setCompoundDrawables(null, collectIcon, null, null);
                            } else {
                                Drawable collectIcon = getResources().getDrawable(R.mipmap.iv_detail_collect);
                                collectIcon.setBounds(0, 0, collectIcon.getMinimumWidth(), collectIcon.getMinimumHeight());
                                tvDetailCollect.setCompoundDrawables(null, collectIcon, null, null);
                            }
                        }
                        //从网络获取图片集合
                        List<String> imgs = info.getItem().getImageUrlList();
                        videoUrl = info.getItem().getProduct() == null ? "" : info.getItem().getProduct().getVideoUrl();
                        allImageUrl = "";
                        // allImageUrl is built before the video URL is put in front of imgs. The
                        // enlargement screen therefore gets images only, which is why the carousel
                        // click subtracts one when a video exists.
                        for (int i = 0; i < info.getItem().getImageUrlList().size(); i++) {
                            allImageUrl = allImageUrl + info.getItem().getImageUrlList().get(i) + ",";
                        }
                        //填充商品详情网页
                        if (TextUtils.isEmpty(info.getItem().getDetail()) || "null".equals(info.getItem().getDetail())) {
                            wvShoppingDetail.setVisibility(View.GONE);
                        } else {
                            wvShoppingDetail.setVisibility(View.VISIBLE);
                            String html = "<html><head><style>* {font-size:55px}img{width: 100%; height: auto;}</style></head><body>" + info.getItem().getDetail() + "</body></html>";
                            // The description loads only while video setup has not finished, so
                            // most later onStart reloads do not reload the page.
                            if (!isVideoInit) {
                                wvShoppingDetail.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            }
                        }
                        /*设置播放视频和轮播图*/
                        if (!isVideoInit) {
                            if (!TextUtils.isEmpty(videoUrl)) {
                                imgs.add(0, videoUrl);
                                plVideoView.setVideoPath(videoUrl);
                                plVideoView.start();
                                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                            } else {
                                isVideoInit = true;
                            }
                            rpvDetailTop.setAdapter(new MyPagerAdapter(imgs, !TextUtils.isEmpty(videoUrl)));
                        }
                        // The detail button is sized after the first response has filled the page
                        // above it.
                        if (!isLoadDetailTag) {
                            initLoadDetailHeight();
                        }
                    } else if (message.code == 12) {//私有
                        Intent intent = new Intent(ShoppingDetailActivity.this, VisitPrivateActivity.class);
                        intent.putExtra("nextId", nextId);
                        startActivity(intent);
                        finish();
                    } else if (message.code == 4001) {//商品不存在或已下架
                        showTips("商品不存在或已下架");
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(message.message)) {
                            showTips(message.message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fills the three price tiers on the page. It looks for the first specification group whose
     * name contains "类型" and uses up to three of its values as tiers. Each tier collects the
     * prices of product items whose value id string contains that tier's id; for example tier id 5
     * matches items "5,9" at 10 and "5,8" at 8, giving [10, 8]. PriceUtils.getMinPrice then turns
     * each list into the tier text.
     */
    private void initPrice(ShoppingDetailEntity info) {
        rlSecondType.setVisibility(View.VISIBLE);
        List<String> firstTypePrices = new ArrayList<>();
        List<String> secondTypePrices = new ArrayList<>();
        List<String> thirdTypePrices = new ArrayList<>();
        List<MyTag> tags = new ArrayList<>();
        if (info.getItem().getSpecificationValues().size() > 0) {
            for (int i = 0; i < info.getItem().getSpecificationList().size(); i++) {
                if (!info.getItem().getSpecificationList().get(i).getName().contains("类型")) {
                    continue;
                }
                for (int j = 0; j < info.getItem().getSpecificationList().get(i).getSpecificationValues().size(); j++) {
                    // Value ids are parsed with Integer.parseInt, so a non-numeric id throws here.
                    tags.add(new MyTag(Integer.parseInt(info.getItem().getSpecificationList().get(i).getSpecificationValues().get(j).getId()), info.getItem().getSpecificationList().get(i).getSpecificationValues().get(j).getName()));
                }
                break;
            }
            for (int j = 0; j < tags.size(); j++) {
                for (int k = 0; k < info.getProductItems().size(); k++) {
                    if (j == 0) {
                        if (info.getProductItems().get(k).getSpecificationValueIds().contains(tags.get(0).getId() + "")) {
                            firstTypePrices.add(info.getProductItems().get(k).getPrice());
                        }
                    }
                    if (j == 1) {
                        if (info.getProductItems().get(k).getSpecificationValueIds().contains(tags.get(1).getId() + "")) {
                            secondTypePrices.add(info.getProductItems().get(k).getPrice());
                        }
                    }
                    if (j == 2) {
                        if (info.getProductItems().get(k).getSpecificationValueIds().contains(tags.get(2).getId() + "")) {
                            thirdTypePrices.add(info.getProductItems().get(k).getPrice());
                        }
                    }
                }
            }
        }
        // Two tiers with prices but none for a third: the third row is hidden and still takes up
        // its space.
        if (thirdTypePrices.size() == 0 && secondTypePrices.size() > 0) {//第三部不存在 第二部存在
            rlThirdType.setVisibility(View.INVISIBLE);
        }
        // No second or third tier prices: both rows are hidden. If the first tier has no prices
        // either, apparel with a product shows "min" or "min-max", for example "10-20", anything
        // else shows the item price, and the method returns early.
        if (thirdTypePrices.size() == 0 && secondTypePrices.size() == 0) {//第三部不存在 第二部不存在
            rlThirdType.setVisibility(View.INVISIBLE);
            rlSecondType.setVisibility(View.INVISIBLE);
            if (firstTypePrices.size() == 0) {
                if (info.getItem().getCategoryDescription().startsWith("服装服饰") && info.getItem().getProduct() != null) {
                    tvFirstType.setText("现货");
                    String maxPrice = info.getItem().getProduct().getMaxPrice();
                    String minPrice = info.getItem().getProduct().getMinPrice();
                    if (maxPrice.equals(minPrice)) {
                        tvFirstTypePrice.setText(minPrice);
                    } else {
                        tvFirstTypePrice.setText(minPrice + "-" + maxPrice);
                    }
                } else {
                    tvFirstTypePrice.setText(info.getItem().getPrice());
                }
                return;
            }
        }

        // Writes at most three tiers. When the price helper returns "面议", the currency label of
        // that tier is hidden.
        for (int i = 0; i < tags.size(); i++) {
            if (i == 0) {
                tvFirstType.setText(tags.get(0).getTitle());
                String minPrice = PriceUtils.getMinPrice(firstTypePrices);
                if (minPrice.equals("面议")) {
                    tvFirstTypeRmb.setVisibility(View.GONE);
                } else {
                    tvFirstTypeRmb.setVisibility(View.VISIBLE);
                }
                tvFirstTypePrice.setText(minPrice);
            }

            if (i == 1) {
                tvSecondType.setText(tags.get(1).getTitle());
                String minPrice = PriceUtils.getMinPrice(secondTypePrices);
                if (minPrice.equals("面议")) {
                    tvSecondTypeRmb.setVisibility(View.GONE);
                } else {
                    tvSecondTypeRmb.setVisibility(View.VISIBLE);
                }
                tvSecondTypePrice.setText(minPrice);
            }

            if (i == 2) {
                String minPrice = PriceUtils.getMinPrice(thirdTypePrices);
                if (minPrice.equals("面议")) {
                    tvThirdTypeRmb.setVisibility(View.GONE);
                } else {
                    tvThirdTypeRmb.setVisibility(View.VISIBLE);
                }
                tvThirdType.setText(tags.get(2).getTitle());
                tvThirdTypePrice.setText(minPrice);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
            // Both shop entries open the shop of the seller account taken from the response.
            case R.id.btn_go_shop:
                if (info != null) {
                    Intent intent = new Intent(this, ShopCenterActivity.class);
                    intent.putExtra("shoppingId", shoppingId);
                    startActivity(intent);
                } else {
                    showTips("该卖家暂时未开通店铺");
                }
                break;
            case R.id.tv_go_shop:
                if (info != null) {
                    Intent intent = new Intent(this, ShopCenterActivity.class);
                    intent.putExtra("shoppingId", shoppingId);
                    startActivity(intent);
                } else {
                    showTips("该卖家暂时未开通店铺");
                }
                break;
            // Needs a login. Starting a chat with yourself is refused by comparing the IM id with
            // the item's account id.
            case R.id.tv_go_service:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (info != null) {
                        if (getIMId().equals(info.getItem().getAccountId() + "")) {
                            showTips("您不能和自己发起会话");
                        } else {
                            goToChat();
                        }
                    }
                }
                break;
            case R.id.tv_detail_collect:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    collectItem();
                }
                break;
            // The share image is the first URL that does not end in ".mp4", with the
            // "_watermarkv8.jpg" part removed; for example "p/a.jpg_watermarkv8.jpg" becomes
            // "p/a.jpg". The minimum price is read from the product object, which must be present.
            case R.id.iv_shopping_share:
                if (info != null) {
                    Intent intent = new Intent(this, ShoppingShareActivity.class);
                    String mainUrl = "";
                    for (int i = 0; i < info.getItem().getImageUrlList().size(); i++) {
                        if (!info.getItem().getImageUrlList().get(i).endsWith(".mp4")) {
                            mainUrl = info.getItem().getImageUrlList().get(i);
                            break;
                        }
                    }
                    intent.putExtra("mainUrl", mainUrl.replace("_watermarkv8.jpg", ""));
                    intent.putExtra("shopLogo", info.getShop().getShopLogoImageUrl());
                    intent.putExtra("shopName", info.getShop().getShopName());
                    intent.putExtra("mainQRcode", ConfigOptions.SERVER + "/item/" + nextId);
                    intent.putExtra("shoppingTitle", info.getItem().getTitle());
                    intent.putExtra("categoryDescription", info.getItem().getCategoryDescription());
                    intent.putExtra("minPrice", info.getItem().getProduct().getMinItemPrice());
                    intent.putExtra("itemId", nextId);
                    startActivity(intent);
                }
                break;
            case R.id.iv_more_white:
                new TopImageClickHelper(this, ivMoreWhite).initHelper();
                break;
            // An empty label makes the popup show both the add and buy buttons instead of the
            // single confirm button.
            case R.id.rl_product_standard:
                changePop("");
                break;
            case R.id.rl_shopping_parameter:
                if (info != null) {
                    showParameterPop();
                }
                break;
            case R.id.btn_sure_parameter:
                closeParameterPop();
                break;
            case R.id.iv_close_l:
                closeStandardPop();
                break;
            case R.id.btn_add_to_cart:
                // Flower-pattern items from the HXID seller open the popup in proofing mode.
                // Everything else opens it with the "确定" label, which confirms into the cart.
                if (info != null && info.getItem().getCategoryDescription().startsWith("创意设计/花型设计") && shoppingId.equals(ConfigOptions.HXID)) {//花型商品
                    changePop("立即打样");
                } else {
                    changePop("确定");
                }
                break;
            case R.id.btn_buy:
                // Passes the page's buy label ("立即打样", "立即购物" or "花型购买") so the popup's confirm
                // button acts the same way.
                changePop(btnBuy.getText().toString());
                break;
            case R.id.tv_go_model:
                Intent intent = new Intent(ShoppingDetailActivity.this, HtmlActivity.class);
                intent.putExtra("url", ConfigOptions.SERVER + "/item/" + nextId + "/try-model");
                intent.putExtra("title", "模特试衣");
                startActivity(intent);
                break;
            case R.id.iv_qrcode_circle:
                gotoPrint();
                break;
            case R.id.btn_pop_sure:
                // The confirm label picks the action. Buy labels validate and then buy, using the
                // matched SKU id for multi-spec or the item id for single-spec. "确定" validates and
                // adds to the cart. Any other label goes into the proofing branch.
                if (btnPopSure.getText().toString().equals("立即购物") || btnPopSure.getText().toString().equals("花型购买")) {
                    if (TextUtils.isEmpty(getUsername())) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        if (checkSure()) {
                            chatPrice = "¥" + chatPriceChange;
                            chatId = chatIdChange;
                            chatTitle = chatTitleChange;
                            chatImage = chatImageChange;
                            switch (shopType) {
                                case 1:
                                    buyShopping(Integer.parseInt(buyShoppingId), buyNum);
                                    break;
                                case 2:
                                    buyShopping(info.getItem().getId(), buyNum);
                                    break;
                            }
                        }
                    }
                } else {//立即打样
                    if (btnPopSure.getText().toString().equals("确定")) {
                        if (TextUtils.isEmpty(getUsername())) {
                            startActivity(new Intent(this, LoginActivity.class));
                        } else {
                            if (checkSure()) {
                                chatPrice = "¥" + chatPriceChange;
                                chatId = chatIdChange;
                                chatTitle = chatTitleChange;
                                chatImage = chatImageChange;
                                switch (shopType) {
                                    case 1:
                                        addToShoppingCart(buyShoppingId, buyNum + "");
                                        break;
                                    case 2:
                                        addToShoppingCart(info.getItem().getId() + "", buyNum + "");
                                        break;
                                }
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(getUsername())) {
                            startActivity(new Intent(this, LoginActivity.class));
                        } else {
                            // Builds the chosen specifications as text, for example "颜色：红  尺码：L".
                            // The third group is added only when there are exactly three groups.
                            String selectDetail;
                            selectDetail = tvPopFirstType.getText().toString() + "：" + firstTypeName + "  " + tvPopSecondType.getText().toString() + "：" + secondTypeName;
                            if (!tags.isEmpty() && tags.get(0).getSpecificationList().size() == 3) {
                                selectDetail += "  " + tvPopThirdType.getText().toString() + "：" + thirdTypeName;
                            }
                            String sellerInfo;
                            if (TextUtils.isEmpty(info.getShop().getShopName())) {
                                sellerInfo = info.getShop().getSellerInfo();
                            } else {
                                sellerInfo = info.getShop().getShopName();
                            }
                            // Opens DesignProofingActivity unless selectType is "designProofing".
                            // In that case the same data goes back to the caller under
                            // FLOWER_RESULT_CODE and this screen closes.
                            if (TextUtils.isEmpty(selectType) || !selectType.equals("designProofing")) {
                                Intent intent1 = new Intent(this, DesignProofingActivity.class);
                                intent1.putExtra("title", info.getItem().getTitle());
                                intent1.putExtra("imageUrl", popImageUrl);
                                intent1.putExtra("accountId", shoppingId);
                                intent1.putExtra("sellerInfo", sellerInfo);
                                intent1.putExtra("selectDetail", selectDetail);
                                intent1.putExtra("selectShoppingId", buyShoppingId);
                                intent1.putExtra("categoryDescription", info.getItem().getCategoryDescription());
                                startActivity(intent1);
                            } else {
                                Intent intent1 = new Intent();
                                Bundle dataBundle = new Bundle();
                                dataBundle.putString("title", info.getItem().getTitle());
                                dataBundle.putString("imageUrl", popImageUrl);
                                dataBundle.putString("accountId", shoppingId);
                                dataBundle.putString("sellerInfo", sellerInfo);
                                dataBundle.putString("selectDetail", selectDetail);
                                dataBundle.putString("selectShoppingId", buyShoppingId);
                                intent1.putExtras(dataBundle);
                                setResult(StateCodeConfig.FLOWER_RESULT_CODE, intent1);
                                finish();
                            }
                        }
                    }
                }
                break;
            case R.id.btn_pop_add:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The "花型打样" label goes to the proofing screen without quantity checks. Any
                    // other add label validates the quantity and adds to the cart.
                    if (btnPopAdd.getText().equals("花型打样")) {
                        String selectDetail;
                        selectDetail = tvPopFirstType.getText().toString() + "：" + firstTypeName + "  " + tvPopSecondType.getText().toString() + "：" + secondTypeName;
                        if (!tags.isEmpty() && tags.get(0).getSpecificationList().size() == 3) {
                            selectDetail += "  " + tvPopThirdType.getText().toString() + "：" + thirdTypeName;
                        }
                        String sellerInfo;
                        if (TextUtils.isEmpty(info.getShop().getShopName())) {
                            sellerInfo = info.getShop().getSellerInfo();
                        } else {
                            sellerInfo = info.getShop().getShopName();
                        }
                        Intent intent1 = new Intent(this, DesignProofingActivity.class);
                        intent1.putExtra("title", info.getItem().getTitle());
                        intent1.putExtra("imageUrl", popImageUrl);
                        intent1.putExtra("accountId", shoppingId);
                        intent1.putExtra("sellerInfo", sellerInfo);
                        intent1.putExtra("selectDetail", selectDetail);
                        intent1.putExtra("selectShoppingId", buyShoppingId);
                        intent1.putExtra("categoryDescription", info.getItem().getCategoryDescription());
                        startActivity(intent1);
                    } else {
                        if (checkSure()) {
                            chatPrice = "¥" + chatPriceChange;
                            chatId = chatIdChange;
                            chatTitle = chatTitleChange;
                            chatImage = chatImageChange;
                            switch (shopType) {
                                case 1:
                                    addToShoppingCart(buyShoppingId, buyNum + "");
                                    break;
                                case 2:
                                    addToShoppingCart(info.getItem().getId() + "", buyNum + "");
                                    break;
                            }
                        }
                    }
                }
                break;
            case R.id.btn_pop_buy:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Buy from the popup. Once checkSure has accepted the quantity and closed the
                    // popup, the chat fields take the selected SKU's values.
                    if (checkSure()) {
                        chatPrice = "¥" + chatPriceChange;
                        chatId = chatIdChange;
                        chatTitle = chatTitleChange;
                        chatImage = chatImageChange;
                        switch (shopType) {
                            case 1:
                                buyShopping(Integer.parseInt(buyShoppingId), buyNum);
                                break;
                            case 2:
                                buyShopping(info.getItem().getId(), buyNum);
                                break;
                        }
                    }
                }
                break;
            case R.id.btn_normal_down:
                // An empty field shows a tip and leaves the switch early through break.
                if (TextUtils.isEmpty(etBuyNum.getText().toString().trim())) {
                    showTips("请输入数量");
                    break;
                }
                int downNum = Integer.parseInt(etBuyNum.getText().toString().trim());
                // Decrements only while the value is above both 1 and the minimum; for example
                // with minBuy 5 and value 5 it stays at 5.
                if (downNum > 1 && downNum > minBuy) {
                    etBuyNum.setText((downNum - 1) + "");
                }
                break;
            case R.id.btn_normal_up:
                if (TextUtils.isEmpty(etBuyNum.getText().toString().trim())) {
                    showTips("请输入数量");
                    break;
                }
                int upNum = Integer.parseInt(etBuyNum.getText().toString().trim());
                // Without a limit the count can rise until it reaches stock. With a limit it must
                // stay below both maxBuy and stock. The tip tells how many are left; for example
                // limit 10 with 3 bought says 7 remain.
                if (maxBuy == 0) {
                    if (upNum < stock) {
                        etBuyNum.setText((upNum + 1) + "");
                    } else {
                        showTips("您输入的数字大于商品库存");
                    }
                } else {//限购的
                    if (upNum < maxBuy && upNum < stock) {
                        etBuyNum.setText((upNum + 1) + "");
                    } else {
                        if (buyerHasBoughtQuantityInLimitTotalBuy == 0) {
                            showTips("该商品限购数量为" + maxBuy);
                        } else {
                            showTips("该商品限购数量为" + maxBuy + ",您已经购买了" + buyerHasBoughtQuantityInLimitTotalBuy + "件，还能购买" + (maxBuy - buyerHasBoughtQuantityInLimitTotalBuy) + "件");
                        }
                    }
                }
                break;
            case R.id.iv_go_shop_cart:
                if (TextUtils.isEmpty(getUsername())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // A negative IM id is treated as staff login, which blocks the cart. parseInt
                    // needs a numeric IM id.
                    if (Integer.parseInt(getIMId()) < 0) {
                        showTips("员工登录状态下，购物车功能暂不可使用");
                        return;
                    }
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                }
                break;
            // Opens the popup's current SKU image full size, or shows a tip when there is none.
            case R.id.sdv_product_standard:
                if (!TextUtils.isEmpty(popImageUrl)) {
                    Intent intent1 = new Intent(ShoppingDetailActivity.this, EnlargementActivity.class);
                    intent1.putExtra("url", popImageUrl);
                    intent1.putExtra("position", "0");
                    startActivity(intent1);
                } else {
                    showTips("当前规格暂无详情图!");
                }
                break;
            case R.id.tv_print_small:
                gotoPrint();
                break;
        }
    }

    private void changePop(String buttonContent) {
        // The first open builds the popup in showPop, but only after a response has set
        // productType. Before that, a no-network tip is shown instead.
        if (standardPopupWindow == null) {//初始化规格弹出框
            if (productType == 0) {//提示初始化没有完成
                showTips(getString(R.string.no_intent));
            } else {
                showPop(buttonContent);
            }
        } else {
            // The popup is reused, so only the buttons, labels and quantity row are set again to
            // match the requested label before it is shown.
            if (productType == 1) {//打样
                btnPopSure.setVisibility(View.VISIBLE);
                btnPopSure.setText("立即打样");
                btnPopAdd.setVisibility(View.GONE);
                btnPopBuy.setVisibility(View.GONE);
            } else {//非打样
                if (TextUtils.isEmpty(buttonContent)) {
                    btnPopSure.setVisibility(View.GONE);
                    btnPopAdd.setVisibility(View.VISIBLE);
                    btnPopBuy.setVisibility(View.VISIBLE);
                    rlBuyNum.setVisibility(View.VISIBLE);
                    if (info.getItem().getCategoryDescription().startsWith("创意设计/花型设计") && shoppingId.equals(ConfigOptions.HXID)) {//花型
                        btnPopAdd.setText("花型打样");
                        btnPopBuy.setText("花型购买");
                    }
                } else {
                    btnPopSure.setVisibility(View.VISIBLE);
                    btnPopSure.setText(buttonContent);
                    btnPopAdd.setVisibility(View.GONE);
                    btnPopBuy.setVisibility(View.GONE);
                    if (buttonContent.equals("立即打样")) {
                        rlBuyNum.setVisibility(View.GONE);
                    } else {
                        rlBuyNum.setVisibility(View.VISIBLE);
                    }
                }
            }
            standardPopupWindow.showAtLocation((View) findViewById(R.id.rl_folwer_detial), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Inflates the specification popup once, caches its views in fields and picks buttons by
     * productType and label. Then it fills either the multi-spec value selectors or the
     * single-spec price block, and finally shows the window.
     */
    private void showPop(String buttonContent) {
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.product_standard_layout, null);
        standardPopupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivClose = (ImageView) rlyt.findViewById(R.id.iv_close_l);
        ivClose.setOnClickListener(this);
        btnPopSure = (Button) rlyt.findViewById(R.id.btn_pop_sure);
        btnPopSure.setOnClickListener(this);
        btnPopAdd = (Button) rlyt.findViewById(R.id.btn_pop_add);
        btnPopAdd.setOnClickListener(this);
        btnPopBuy = (Button) rlyt.findViewById(R.id.btn_pop_buy);
        btnPopBuy.setOnClickListener(this);
        tvProductStandardPrice = (TextView) rlyt.findViewById(R.id.tv_product_standard_price);
        tvKC = (TextView) rlyt.findViewById(R.id.tv_product_standard_kc);
        tvType = (TextView) rlyt.findViewById(R.id.tv_type);
        tvProductName = (TextView) rlyt.findViewById(R.id.tv_product_name);
        tvBuyLimit = (TextView) rlyt.findViewById(R.id.tv_buy_limit);
        sdvProductStandard = (SimpleDraweeView) rlyt.findViewById(R.id.sdv_product_standard);
        sdvProductStandard.setOnClickListener(this);
        tvTag = (TextView) rlyt.findViewById(R.id.tv_tag);
        btnNormalDown = (Button) rlyt.findViewById(R.id.btn_normal_down);
        btnNormalUp = (Button) rlyt.findViewById(R.id.btn_normal_up);
        etBuyNum = (EditText) rlyt.findViewById(R.id.et_buy_num);
        ftlFirstType = (FlowTagLayout) rlyt.findViewById(R.id.ftl_first_type);
        tvPopFirstType = (TextView) rlyt.findViewById(R.id.tv_pop_first_type);
        ftlSecondType = (FlowTagLayout) rlyt.findViewById(R.id.ftl_second_type);
        tvPopSecondType = (TextView) rlyt.findViewById(R.id.tv_pop_second_type);
        ftlThirdType = (FlowTagLayout) rlyt.findViewById(R.id.ftl_third_type);
        tvPopThirdType = (TextView) rlyt.findViewById(R.id.tv_pop_third_type);
        rvThirdType = (RecyclerView) rlyt.findViewById(R.id.rv_third_type);
        rlPopThirdType = (RelativeLayout) rlyt.findViewById(R.id.rl_pop_third_type);
        rlBuyNum = (RelativeLayout) rlyt.findViewById(R.id.rl_buy_num);

        // Proofing products hide price, stock and quantity, move the name down 50dp and show only
        // the confirm button.
        if (productType == 1) {//打样
            tvProductStandardPrice.setVisibility(View.GONE);
            tvKC.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvProductName.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(this, 50);
            tvProductName.setLayoutParams(layoutParams);
            btnPopBuy.setVisibility(View.GONE);
            btnPopAdd.setVisibility(View.GONE);
            btnPopSure.setVisibility(View.VISIBLE);
            rlBuyNum.setVisibility(View.GONE);
        } else {//非打样
            if (TextUtils.isEmpty(buttonContent)) {
                btnPopSure.setVisibility(View.GONE);
                btnPopBuy.setVisibility(View.VISIBLE);
                btnPopAdd.setVisibility(View.VISIBLE);
                rlBuyNum.setVisibility(View.VISIBLE);
                if (info.getItem().getCategoryDescription().startsWith("创意设计/花型设计") && shoppingId.equals(ConfigOptions.HXID)) {
                    btnPopAdd.setText("花型打样");
                    btnPopBuy.setText("花型购买");
                }
            } else {
                btnPopSure.setVisibility(View.VISIBLE);
                btnPopSure.setText(buttonContent);
                btnPopBuy.setVisibility(View.GONE);
                btnPopAdd.setVisibility(View.GONE);
                if (buttonContent.equals("立即打样")) {
                    rlBuyNum.setVisibility(View.GONE);
                } else {
                    rlBuyNum.setVisibility(View.VISIBLE);
                }
            }
        }

        // Reads the product name, so the item must carry a product object here.
        tvProductName.setText(info.getItem().getProduct().getName());
        etBuyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etBuyNum.selectAll();
            }
        });
        // Finds a group that has a value with an image. break leaves only the inner loop, so the
        // last such group wins.
        if (shopType == 1) {
            boolean hasImageSpec = false;
            int imageSpecIndex = 0;
            for (int i = 0; i < tags.get(0).getSpecificationList().size(); i++) {
                for (int j = 0; j < tags.get(0).getSpecificationList().get(i).getSpecificationValues().size(); j++) {
                    if (!TextUtils.isEmpty(tags.get(0).getSpecificationList().get(i).getSpecificationValues().get(j).getImageUrl())) {
                        hasImageSpec = true;
                        imageSpecIndex = i;
                        break;
                    }
                }
            }
            // 带图片的规格放到第三位
            if (hasImageSpec) {
                // With more than two groups, the image group is swapped into slot 2 so
                // initThirdType shows it as an image grid; for example [颜色(images), 尺码, 款式]
                // becomes [款式, 尺码, 颜色]. The swap changes the item's own list.
                if (imageSpecIndex != 2 && tags.get(0).getSpecificationList().size() > 2) {
                    Log.i("ElvoTra", "showPop: " + imageSpecIndex);
                    Collections.swap(tags.get(0).getSpecificationList(), imageSpecIndex, 2);
                }
            }
            // Sets up one selector per group present, up to three. initStock then works out the
            // SKU for the default first values.
            if (tags.get(0).getSpecificationList().size() > 0) {
                initFirstType();
            }
            if (tags.get(0).getSpecificationList().size() > 1) {
                initSecondType();
            }
            if (tags.get(0).getSpecificationList().size() == 3) {
                rlPopThirdType.setVisibility(View.VISIBLE);
                initThirdType(hasImageSpec);
            } else {
                rlPopThirdType.setVisibility(View.GONE);
            }
            if (tags.get(0).getSpecificationList().size() == 0) {
                tvType.setText("该商品暂无数据");
            } else {
                initStock();
            }
        } else {
            String priceText;
            // Prices at or below 0.01 show "面议" except in apparel. Spans: "¥" at 12sp, the whole
            // part at 20sp and the last two digits at 12sp; for "¥128.50" that is [0,1), [1,4) and
            // [5,7). Text without a dot gets one 20sp span over all of it.
            if (Double.parseDouble(info.getItem().getPrice()) <= 0.01) {
                if (info.getItem().getCategoryDescription().startsWith("服装服饰")) {
                    priceText = "¥" + info.getItem().getPrice();
                } else {
                    priceText = "面议";
                }
            } else {
                priceText = "¥" + info.getItem().getPrice();
            }
            SpannableString ss = new SpannableString(priceText);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 12)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (priceText.contains(".")) {
                ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 20)), 1, priceText.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 12)), priceText.length() - 2, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 20)), 0, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvProductStandardPrice.setText(ss);
            // Shows the stock field as it is now; nothing in this branch sets it.
            tvKC.setText("库存: " + stock + "件");
            tvType.setText("已选择");
            FrescoUtils.showThumb(sdvProductStandard, info.getItem().getImageUrlList().get(0), 80, 80);
            popImageUrl = info.getItem().getImageUrlList().get(0);
            Log.i("ElvoTra", "c " + minBuy + "---" + maxBuy);
            if (minBuy != 0) {
                tvBuyLimit.setText("起订量:" + minBuy);
                etBuyNum.setText("" + minBuy);
            }
            if (maxBuy != 0) {
                // When a purchase limit is set, its label replaces the minimum label written just
                // above.
                tvBuyLimit.setText("限购:" + minBuy);
            }
            tvTag.setVisibility(View.VISIBLE);
            // The tag text is the title with the product name cut from its front, the same way the
            // single-spec summary is built in init.
            tvTag.setText(info.getItem().getTitle().substring(info.getItem().getProduct().getName().length(), info.getItem().getTitle().length()));
        }
        btnNormalDown.setOnClickListener(this);
        btnNormalUp.setOnClickListener(this);
        // The watcher only logs inputs above stock. Real limits are applied by the plus and minus
        // buttons and by checkSure.
        etBuyNum.addTextChangedListener(mTextWatcher);
        // Focusable, outside-touchable and a background drawable together let a tap outside close
        // the popup.
        standardPopupWindow.setFocusable(true);
        standardPopupWindow.setOutsideTouchable(true);
        standardPopupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        standardPopupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        standardPopupWindow.showAtLocation((View) findViewById(R.id.rl_folwer_detial), Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half alpha while the popup is open. The dismiss listener
        // brings it back to full.
        setWindowBackground(0.5f);
        standardPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
    }

    /**
     * Writes the group name and chooses the group's first value as the default selection. Inside
     * the listener, tags is the selector's MyTag list, not the field of the same name. Deselecting
     * clears the id and name, so initStock then asks for this group again.
     */
    private void initFirstType() {
        tvPopFirstType.setText(tags.get(0).getSpecificationList().get(0).getName());
        firstTypeId = tags.get(0).getSpecificationList().get(0).getSpecificationValues().get(0).getId() + "";
        firstTypeName = tags.get(0).getSpecificationList().get(0).getSpecificationValues().get(0).getName() + "";
        TagAdapter firstTypeAdapter = new TagAdapter(this);
        ftlFirstType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlFirstType.setAdapter(firstTypeAdapter);
        ftlFirstType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isSelect, View view, List<MyTag> tags, List<Integer> selectPosition) {
                if (isSelect) {
                    firstTypeId = "" + tags.get(position).getId();
                    firstTypeName = "" + tags.get(position).getTitle();
                } else {
                    firstTypeId = "";
                    firstTypeName = "";
                }
                initStock();
            }
        });
        List<MyTag> firstTypes = new ArrayList<>();
        for (int i = 0; i < tags.get(0).getSpecificationList().get(0).getSpecificationValues().size(); i++) {
            MyTag myTag = new MyTag();
            myTag.setId(Integer.parseInt(tags.get(0).getSpecificationList().get(0).getSpecificationValues().get(i).getId()));
            myTag.setChecked(true);
            myTag.setTitle(tags.get(0).getSpecificationList().get(0).getSpecificationValues().get(i).getName());
            firstTypes.add(myTag);
        }
        firstTypeAdapter.onlyAddAll(firstTypes);
    }

    /**
     * Same as the first group, for group 1. Its default value and listener feed initStock the same
     * way.
     */
    private void initSecondType() {
        tvPopSecondType.setText(tags.get(0).getSpecificationList().get(1).getName());
        secondTypeId = tags.get(0).getSpecificationList().get(1).getSpecificationValues().get(0).getId() + "";
        secondTypeName = tags.get(0).getSpecificationList().get(1).getSpecificationValues().get(0).getName() + "";
        TagAdapter secondTypeAdapter = new TagAdapter(this);
        ftlSecondType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlSecondType.setAdapter(secondTypeAdapter);
        ftlSecondType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isSelect, View view, List<MyTag> tags, List<Integer> selectPosition) {
                if (isSelect) {
                    secondTypeId = "" + tags.get(position).getId();
                    secondTypeName = "" + tags.get(position).getTitle();
                } else {
                    secondTypeId = "";
                    secondTypeName = "";
                }
                initStock();
            }
        });
        List<MyTag> secondTypes = new ArrayList<>();
        for (int i = 0; i < tags.get(0).getSpecificationList().get(1).getSpecificationValues().size(); i++) {
            MyTag myTag = new MyTag();
            myTag.setId(Integer.parseInt(tags.get(0).getSpecificationList().get(1).getSpecificationValues().get(i).getId()));
            myTag.setChecked(true);
            myTag.setTitle(tags.get(0).getSpecificationList().get(1).getSpecificationValues().get(i).getName());
            secondTypes.add(myTag);
        }
        secondTypeAdapter.onlyAddAll(secondTypes);
    }

    /**
     * Group 2 shows either as an image grid, when some value has an image, or as a plain tag
     * selector. Grid image URLs are the CDN base, a slash and the relative path. The grid has no
     * deselect path: every tap selects that entry and updates the image.
     */
    private void initThirdType(boolean hasImageSpec) {
        tvPopThirdType.setText(tags.get(0).getSpecificationList().get(2).getName());
        thirdTypeId = tags.get(0).getSpecificationList().get(2).getSpecificationValues().get(0).getId() + "";
        thirdTypeName = tags.get(0).getSpecificationList().get(2).getSpecificationValues().get(0).getName();
        if (hasImageSpec) {
            popImageUrl = tags.get(0).getCdnUrl() + "/" + tags.get(0).getSpecificationList().get(2).getSpecificationValues().get(0).getImageUrl();
            ftlThirdType.setVisibility(View.GONE);
            rvThirdType.setVisibility(View.VISIBLE);
            rvThirdType.setHasFixedSize(true);
            // Four columns in a vertical staggered grid.
            rvThirdType.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            ShoppingDetailPopAdapter shoppingDetailPopAdapter = new ShoppingDetailPopAdapter(this);
            rvThirdType.setAdapter(shoppingDetailPopAdapter);
            shoppingDetailPopAdapter.addAll(tags.get(0).getSpecificationList().get(2).getSpecificationValues(), tags.get(0).getCdnUrl());
            shoppingDetailPopAdapter.setOnItemClickListener(new ShoppingDetailPopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    shoppingDetailPopAdapter.changeTag(position);
                    thirdTypeId = shoppingDetailPopAdapter.getId(position);
                    thirdTypeName = shoppingDetailPopAdapter.getName(position);
                    popImageUrl = shoppingDetailPopAdapter.getImageUrl(position);
                    initStock();
                }
            });
        } else {
            ftlThirdType.setVisibility(View.VISIBLE);
            rvThirdType.setVisibility(View.GONE);
            TagAdapter thirdTypeAdapter = new TagAdapter(this);
            ftlThirdType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
            ftlThirdType.setAdapter(thirdTypeAdapter);
            ftlThirdType.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(int position, boolean isSelect, View view, List<MyTag> tags, List<Integer> selectPosition) {
                    if (isSelect) {
                        thirdTypeId = "" + tags.get(position).getId();
                        thirdTypeName = "" + tags.get(position).getTitle();
                    } else {
                        thirdTypeId = "";
                        thirdTypeName = "";
                    }
                    initStock();
                }
            });
            List<MyTag> thirdTypes = new ArrayList<>();
            for (int i = 0; i < tags.get(0).getSpecificationList().get(2).getSpecificationValues().size(); i++) {
                MyTag myTag = new MyTag();
                myTag.setId(Integer.parseInt(tags.get(0).getSpecificationList().get(2).getSpecificationValues().get(i).getId()));
                myTag.setChecked(true);
                myTag.setTitle(tags.get(0).getSpecificationList().get(2).getSpecificationValues().get(i).getName());
                thirdTypes.add(myTag);
            }
            thirdTypeAdapter.onlyAddAll(thirdTypes);
        }
    }

    /**
     * Both callbacks parse the text as an int, so only numeric input is expected. They log when
     * the input is above stock and never change the text.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!TextUtils.isEmpty(charSequence.toString())) {
                if (Integer.parseInt(charSequence.toString()) > stock) {
                    Log.e("ElvoTra", "afterTextChanged:输入大于库存 ");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable.toString())) {
                if (Integer.parseInt(editable.toString()) > stock) {
                    Log.e("ElvoTra", "afterTextChanged:输入大于库存 ");
                }
            }
        }
    };

    /**
     * Runs the checks in order: empty input, negotiable price (non-apparel at or below 0.01), no
     * stock, below minimum, above the remaining limit, above stock. Only when all pass does it
     * commit the selection. Example: limit 5 with 2 bought allows 3, so 4 fails.
     */
    private boolean checkSure() {
        if (TextUtils.isEmpty(etBuyNum.getText().toString().trim())) {
            showTips("请输入数量");
            return false;
        }
        final int temNum = Integer.parseInt(etBuyNum.getText().toString().trim());
        if (!info.getItem().getCategoryDescription().startsWith("服装服饰")) {
            if (Double.parseDouble(chatPriceChange) <= 0.01) {
                showTips("面议商品请联系卖家详谈");
                return false;
            }
        }
        if (stock == 0) {
            showTips("很抱歉，该种类型商品没有库存了！");
            return false;
        } else if (minBuy != 0 && temNum < minBuy) {
            showTips("您输入的数字小于起订量，请重新输入");
            return false;
        } else if (maxBuy != 0 && temNum > (maxBuy - buyerHasBoughtQuantityInLimitTotalBuy)) {
            if (buyerHasBoughtQuantityInLimitTotalBuy == 0) {
                showTips("您输入的数字大于限购，请重新输入");
            } else {
                showTips("该商品限购数量为" + maxBuy + ",您已经购买了" + buyerHasBoughtQuantityInLimitTotalBuy + "件，还能购买" + (maxBuy - buyerHasBoughtQuantityInLimitTotalBuy) + "件");
            }
            return false;
        } else if (temNum > stock) {
            showTips("您输入的数字大于商品库存，请重新输入");
            return false;
        } else {
            // Multi-spec products copy the selection key into userType and write the summary row.
            // Then the popup closes and the accepted quantity is stored.
            if (shopType != 2) {
                userType = type;
                tvShoppingType.setText("已选择:" + firstTypeName + "," + secondTypeName + "," + thirdTypeName);
            }
            closeStandardPop();
            buyNum = temNum;
            return true;
        }
    }

    /**
     * Checks the negotiable price again, then sends the quantity as a string for the given id.
     * Failures show the server message only when it has one.
     */
    private void addToShoppingCart(String id, String number) {
        if (!info.getItem().getCategoryDescription().startsWith("服装服饰")) {
            if (Double.parseDouble(chatPriceChange) <= 0.01) {
                showTips("面议商品请联系卖家详谈");
                return;
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("quantity", number);
        new RetrofitRequest<String>(ApiRequest.getApiElvoTra(this).addCartItem(id, map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    showTips("已加入购物车");
                } else {
                    if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            }
        });
    }

    /**
     * Builds a one-seller, one-line cart list as Gson JSON for NewSureOrderActivity, marked with
     * type "detail". allPrice is price × quantity formatted with two decimals and US symbols; for
     * example 12.5 × 3 gives "¥ 37.50".
     */
    private void buyShopping(int id, int number) {
        if (!info.getItem().getCategoryDescription().startsWith("服装服饰")) {
            if (Double.parseDouble(chatPriceChange) <= 0.01) {
                showTips("面议商品请联系卖家详谈");
                return;
            }
        }
        Intent intent = new Intent(this, NewSureOrderActivity.class);
        intent.putExtra("type", "detail");
        ArrayList<UserCartEntity.CartItemsDataBean> list = new ArrayList<>();
        UserCartEntity.CartItemsDataBean bean = new UserCartEntity.CartItemsDataBean();
        bean.setSellerId(0);
        bean.setSellerInfo(info.getSellerInfo());
        ArrayList<UserCartEntity.CartItemsDataBean.CartItemsBean> cartItemsBeans = new ArrayList<>();
        UserCartEntity.CartItemsDataBean.CartItemsBean cartItemsBean = new UserCartEntity.CartItemsDataBean.CartItemsBean();
        cartItemsBean.setQuantity(number);

        switch (shopType) {
            case 1:
                // Multi-spec: the order line is filled from the product item whose value id string
                // equals userType. Its specification values are copied one by one.
                for (int i = 0; i < info.getProductItems().size(); i++) {
                    if (userType.equals(info.getProductItems().get(i).getSpecificationValueIds())) {
                        double price = Double.parseDouble(info.getProductItems().get(i).getPrice());
                        cartItemsBean.setPrice(price);
                        cartItemsBean.setPriceDisplay(info.getProductItems().get(i).getPrice());
                        cartItemsBean.setItemTitle(info.getProductItems().get(i).getTitle());
                        cartItemsBean.setItemId(info.getProductItems().get(i).getId());
                        intent.putExtra("allPrice", "¥ " + new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price * number));
                        UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean itemBean = new UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean();
                        itemBean.setImageUrlList(info.getProductItems().get(i).getImageUrlList());
                        itemBean.setPrice(info.getProductItems().get(i).getPrice());
                        ArrayList<UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean.SpecificationValuesBean> specificationValuesBeans = new ArrayList<>();
                        for (int j = 0; j < info.getProductItems().get(i).getSpecificationValues().size(); j++) {
                            UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean.SpecificationValuesBean specificationValuesBean = new UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean.SpecificationValuesBean();
                            specificationValuesBean.setAccountId(info.getProductItems().get(i).getSpecificationValues().get(j).getAccountId());
                            specificationValuesBean.setId(info.getProductItems().get(i).getSpecificationValues().get(j).getId());
                            specificationValuesBean.setName(info.getProductItems().get(i).getSpecificationValues().get(j).getName());
                            specificationValuesBean.setSpecificationId(info.getProductItems().get(i).getSpecificationValues().get(j).getSpecificationId());
                            specificationValuesBeans.add(specificationValuesBean);
                        }
                        itemBean.setSpecificationValues(specificationValuesBeans);
                        cartItemsBean.setItem(itemBean);
                    }
                }
                break;
            case 2:
                double price = Double.parseDouble(info.getItem().getPrice());
                cartItemsBean.setPrice(price);
                cartItemsBean.setPriceDisplay(info.getItem().getPrice());
                cartItemsBean.setItemTitle(info.getItem().getTitle());
                cartItemsBean.setItemId(id);
                intent.putExtra("allPrice", "¥ " + new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price * number));
                UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean itemBean = new UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean();
                itemBean.setImageUrlList(info.getItem().getImageUrlList());
                itemBean.setPrice(info.getItem().getPrice());
                ArrayList<UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean.SpecificationValuesBean> specificationValuesBeans = new ArrayList<>();
                // Single-spec: one placeholder specification value with id "-1", ids −1 and an
                // empty name stands in for the missing specifications.
                UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean.SpecificationValuesBean specificationValuesBean = new UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean.SpecificationValuesBean();
                specificationValuesBean.setAccountId(-1);
                specificationValuesBean.setId("-1");
                specificationValuesBean.setName("");
                specificationValuesBean.setSpecificationId(-1);
                specificationValuesBeans.add(specificationValuesBean);
                itemBean.setSpecificationValues(specificationValuesBeans);
                cartItemsBean.setItem(itemBean);
                break;
        }
        cartItemsBeans.add(cartItemsBean);
        bean.setCartItems(cartItemsBeans);
        list.add(bean);
        intent.putExtra("shopList", new Gson().toJson(list));
        startActivity(intent);
    }

    /**
     * Works through the groups: the first group with no name chosen gets a prompt, zero stock, a
     * cleared limit label and unclickable buttons. Once all present groups are chosen, the ids are
     * sorted in descending order and joined into the key; for example 12, 305 and 7 give
     * "305,12,7". That key is compared exactly with each product item's value id string.
     */
    private void initStock() {
        if (TextUtils.isEmpty(firstTypeName) && tags.get(0).getSpecificationList().size() > 0) {
            tvType.setText("请选择: " + tags.get(0).getSpecificationList().get(0).getName());
            tvKC.setText("库存: " + 0 + "件");
            btnPopAdd.setClickable(false);
            btnPopBuy.setClickable(false);
            btnPopSure.setClickable(false);
            tvBuyLimit.setText("");
        } else if (TextUtils.isEmpty(secondTypeName) && tags.get(0).getSpecificationList().size() > 1) {
            tvType.setText("请选择: " + tags.get(0).getSpecificationList().get(1).getName());
            tvKC.setText("库存: " + 0 + "件");
            btnPopAdd.setClickable(false);
            btnPopBuy.setClickable(false);
            btnPopSure.setClickable(false);
            tvBuyLimit.setText("");
        } else if (TextUtils.isEmpty(thirdTypeName) && tags.get(0).getSpecificationList().size() == 3) {
            tvType.setText("请选择: " + tags.get(0).getSpecificationList().get(2).getName());
            tvKC.setText("库存: " + 0 + "件");
            btnPopAdd.setClickable(false);
            btnPopBuy.setClickable(false);
            btnPopSure.setClickable(false);
            tvBuyLimit.setText("");
        } else {
            btnPopAdd.setClickable(true);
            btnPopBuy.setClickable(true);
            btnPopSure.setClickable(true);
            List<Integer> list = new ArrayList<>();
            // firstTypeId is always parsed. The second and third ids are added only when set, so
            // two-group products give keys of two ids.
            list.add(Integer.parseInt(firstTypeId));
            if (!TextUtils.isEmpty(secondTypeId)) {
                list.add(Integer.parseInt(secondTypeId));
            }
            if (!TextUtils.isEmpty(thirdTypeId)) {
                list.add(Integer.parseInt(thirdTypeId));
            }
            Collections.sort(list);
            Collections.reverse(list);
            type = "";
            for (int i = 0; i < list.size(); i++) {
                type += list.get(i) + ",";
            }
            type = type.substring(0, type.length() - 1);
            Log.i("ElvoTra", "initStock: " + type);
            for (int j = 0; j < info.getProductItems().size(); j++) {
                if (type.equals(info.getProductItems().get(j).getSpecificationValueIds())) {
                    Log.i("ElvoTra", "same: ");
                    tvKC.setText("库存: " + info.getProductItems().get(j).getStock() + "件");
                    stock = info.getProductItems().get(j).getStock();
                    buyShoppingId = "" + info.getProductItems().get(j).getId();
                    tvType.setText("已选择:" + firstTypeName + "," + secondTypeName + "," + thirdTypeName);
                    // In grid mode the image chosen in the grid is kept. Otherwise the matched
                    // SKU's first image becomes the popup image.
                    if (rvThirdType.getVisibility() == View.VISIBLE) {
                        FrescoUtils.showThumb(sdvProductStandard, popImageUrl, 100, 100);
                    } else {
                        sdvProductStandard.setImageURI(info.getProductItems().get(j).getImageUrlList().get(0));
                        popImageUrl = info.getProductItems().get(j).getImageUrlList().get(0);
                    }
                    Log.i("ElvoTra", "popImageUrl: " + popImageUrl);
                    String priceText;
                    if (Double.parseDouble(info.getProductItems().get(j).getPrice()) <= 0.01) {
                        if (info.getItem().getCategoryDescription().startsWith("服装服饰")) {
                            priceText = "¥" + info.getProductItems().get(j).getPrice();
                        } else {
                            priceText = "面议";
                        }
                    } else {
                        priceText = "¥" + info.getProductItems().get(j).getPrice();
                    }
                    showLogDebug("ElvoTra", "price:" + priceText);
                    SpannableString ss = new SpannableString(priceText);
                    ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 12)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (priceText.contains(".")) {
                        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 20)), 1, priceText.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 12)), priceText.length() - 2, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        // Unlike the matching block in showPop, this 20sp span starts after the
                        // first character.
                        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(this, 20)), 1, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    tvProductStandardPrice.setText(ss);
                    /**聊天使用*/
                    chatPriceChange = info.getProductItems().get(j).getPrice();
                    chatIdChange = info.getProductItems().get(j).getId() + "";
                    chatTitleChange = info.getProductItems().get(j).getTitle();
                    chatImageChange = info.getProductItems().get(j).getImageUrlList().get(0);

                    // A minimum sets the start quantity and clears the limit. A positive limit
                    // then takes over, setting quantity 1 and clearing the minimum, so it wins
                    // when both are set. With neither, both are reset.
                    if (info.getProductItems().get(j).getMinBuyQuantity() > 0) {
                        tvBuyLimit.setText("起订量:" + info.getProductItems().get(j).getMinBuyQuantity());
                        minBuy = info.getProductItems().get(j).getMinBuyQuantity();
                        etBuyNum.setText("" + minBuy);
                        maxBuy = 0;
                    }
                    if (info.getProductItems().get(j).getLimitUserTotalBuyQuantity() > 0) {
                        tvBuyLimit.setText("限购:" + info.getProductItems().get(j).getLimitUserTotalBuyQuantity());
                        maxBuy = info.getProductItems().get(j).getLimitUserTotalBuyQuantity();
                        buyerHasBoughtQuantityInLimitTotalBuy = info.getProductItems().get(j).getBuyerHasBoughtQuantityInLimitTotalBuy();
                        minBuy = 0;
                        etBuyNum.setText("1");
                    }
                    if (info.getProductItems().get(j).getLimitUserTotalBuyQuantity() == 0 && info.getProductItems().get(j).getMinBuyQuantity() == 0) {
                        tvBuyLimit.setText("");
                        minBuy = 0;
                        maxBuy = 0;
                        etBuyNum.setText("1");
                    }
                    break;
                } else {
                    // Reaching the last product item with no match clears stock, limits, image,
                    // price and SKU id and shows "无该规格产品". With an empty product item list neither
                    // branch runs, and the earlier values stay.
                    if (j == info.getProductItems().size() - 1) {//全部对不上 说明没有这种规格
                        Log.i("ElvoTra", "different: ");
                        tvKC.setText("库存: 0件");
                        minBuy = 0;
                        maxBuy = 0;
                        tvBuyLimit.setText("");
                        sdvProductStandard.setImageURI("");
                        popImageUrl = "";
                        tvProductStandardPrice.setText("");
                        stock = 0;
                        tvType.setText("无该规格产品");
                        buyShoppingId = "";
                    }
                }
            }
        }
    }

    private void goToChat() {
        if (tvShoppingType.getText().toString().startsWith("已选择")) {
            // Cuts the four-character "已选择:" prefix; for example "已选择:红,L," gives "红,L,".
            chatContent = tvShoppingType.getText().toString().substring(4, tvShoppingType.getText().toString().length());
        }
        String name;
        if (TextUtils.isEmpty(info.getShop().getShopName())) {
            name = info.getShop().getSellerInfo();
        } else {
            name = info.getShop().getShopName();
        }
    }

    private void gotoPrint() {
        // Needs an IM id (login) and a loaded response. It sends the serialised printList and the
        // shop name, or the seller info when the shop name is empty.
        if (TextUtils.isEmpty(getIMId())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (info != null) {
                String mainUrl = ConfigOptions.SERVER;
                Intent intent = new Intent(ShoppingDetailActivity.this, PrintQRCodeNewActivity.class);
                intent.putExtra("data", new Gson().toJson(printList));
                String name;
                if (TextUtils.isEmpty(info.getShop().getShopName())) {
                    name = info.getShop().getSellerInfo();
                } else {
                    name = info.getShop().getShopName();
                }
                intent.putExtra("shopName", name);
                startActivity(intent);
            } else {
                showTips(getString(R.string.no_intent));
            }
        }
    }

    /**
     * Builds a new parameter popup on each open, listing all attributes when there are any.
     * closeParameterPop drops the instance, so nothing carries over between opens.
     */
    private void showParameterPop() {
        rlytParameter = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.product_parameter_layout, null);
        parameterPopupWindow = new PopupWindow(rlytParameter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvParameter = (RecyclerView) rlytParameter.findViewById(R.id.rv_product_parameter);
        btnSureParameter = (Button) rlytParameter.findViewById(R.id.btn_sure_parameter);
        btnSureParameter.setOnClickListener(this);
        rvParameter.setHasFixedSize(true);
        rvParameter.setLayoutManager(new LinearLayoutManager(this));
        productParameterAdapter = new ProductParameterAdapter(this);
        if (info.getItem().getAttributes() != null) {
            productParameterAdapter.addAll(info.getItem().getAttributes());
        }
        rvParameter.setAdapter(productParameterAdapter);
        parameterPopupWindow.setFocusable(true);
        parameterPopupWindow.setOutsideTouchable(true);
        parameterPopupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        parameterPopupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        parameterPopupWindow.showAtLocation((View) findViewById(R.id.rl_folwer_detial), Gravity.BOTTOM, 0, 0);
        setWindowBackground(0.5f);
        parameterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
    }

    private void collectItem() {
        // Sends the cancel or collect request depending on the current flag. The icon and flag
        // change only on success, and failures show nothing.
        if (isUserCollectedItem) {
            new RetrofitRequest<Object>(ApiRequest.getApiElvoTra(this).cancelCollectItem(nextId)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    if (message.isSuccess()) {
                        Drawable collectIcon = getResources().getDrawable(R.mipmap.iv_detail_collect);
                        collectIcon.setBounds(0, 0, collectIcon.getMinimumWidth(), collectIcon.getMinimumHeight());
                        tvDetailCollect.setCompoundDrawables(null, collectIcon, null, null);
                        showTips("已取消收藏");
                        isUserCollectedItem = false;
                    }
                }
            });
        } else {
            new RetrofitRequest<Object>(ApiRequest.getApiElvoTra(this).collectItem(nextId)).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage message) {
                    if (message.isSuccess()) {
                        Drawable collectIcon = getResources().getDrawable(R.mipmap.iv_detail_collect_red);
                        collectIcon.setBounds(0, 0, collectIcon.getMinimumWidth(), collectIcon.getMinimumHeight());
                        tvDetailCollect.setCompoundDrawables(null, collectIcon, null, null);
                        showTips("收藏成功");
                        isUserCollectedItem = true;
                    }
                }
            });
        }
    }

    /**
     * Reads the detail button's position on screen. If its top plus 92dp is still inside the
     * window, the button is stretched to fill the rest. Height = window height − top − 50dp + 2 +
     * status bar. Example: window 1920, top 1400, density 3, status bar 72: 1676 < 1920, so the
     * height is 1920 − 1400 − 150 + 2 + 72 = 444.
     */
    private void initLoadDetailHeight() {
        int[] location = new int[2];
        btnLoadDetail.getLocationOnScreen(location);
        showLogDebug("ElvoTra", "" + new Gson().toJson(location));
        int resourceId = getApplicationContext().getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getApplicationContext().getResources()
                    .getDimensionPixelSize(resourceId);
        }
        boolean fitsOnScreen = (location[1] + DensityUtil.dip2px(this, 92)) < getWindowHeight();
        if (fitsOnScreen) {
            int detailHeight = getWindowHeight() - location[1] - DensityUtil.dip2px(this, 50) + 2 + statusBarHeight;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnLoadDetail.getLayoutParams();
            layoutParams.height = detailHeight;
            btnLoadDetail.setLayoutParams(layoutParams);
        }
        isLoadDetailTag = true;
    }

    /**
     * Changes the whole activity window's alpha; the popups use it to dim the page behind them.
     */
    private void setWindowBackground(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void closeParameterPop() {
        if (parameterPopupWindow != null) {
            parameterPopupWindow.dismiss();
            parameterPopupWindow = null;
        }
    }

    /**
     * Only dismisses and keeps the instance, so changePop can show the same popup again with its
     * selections intact.
     */
    private void closeStandardPop() {
        if (standardPopupWindow != null) {
            standardPopupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video only while the carousel is on page 0 and the video has not finished.
        if (plVideoView != null) {
            if (!TextUtils.isEmpty(videoUrl) && showPosition == 0) {
                if (!isVideoCompletionTag) {
                    plVideoView.start();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pausing here stops the video from playing while the activity is in the background.
        if (plVideoView != null) {
            plVideoView.pause();
        }
    }

    /**
     * 判断是否处于无线网状态
     */
    private boolean isWifi(Context context) {
        // The local info shadows the activity field. The result is true only for an active Wi-Fi
        // network, and false when there is no active network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /*****************视频部分*********************/
    private ImageView ivVideoStart;

    @Override
    protected void onDestroy() {
        // Playback is stopped before the decor's child views are removed and super.onDestroy runs.
        if (plVideoView != null) {
            plVideoView.stopPlayback();
        }
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.onDestroy();
    }


    /**
     * 错误处理
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // The IO-error code returns false and the seek-failure code returns true, both without
            // closing. Open failure, cache failure and unknown codes close the activity and return
            // true.
            Log.e("ElvoTra", "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -3:
                    showLogDebug("ElvoTra", "IO Error!");
                    return false;
                case -2:
                    showLogDebug("ElvoTra", "failed to open player !");
                    break;
                case -4:
                    showLogDebug("ElvoTra", "failed to seek !");
                    return true;
                case -5:
                    showLogDebug("ElvoTra", "failed to cache url !");
                    break;
                default:
                    showLogDebug("ElvoTra", "unknown error !");
                    break;
            }
            finish();
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share flows started from this screen get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 轮播适配器
     */
    private class MyPagerAdapter extends DynamicPagerAdapter {
        /**
         * Holds the page list, which starts with the video URL when videoTag is true. getCount
         * counts that entry as page 0.
         */
        private List<String> imgs;
        private boolean videoTag = false;

        public MyPagerAdapter(List<String> imgs, boolean videoTag) {
            this.videoTag = videoTag;
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Page 0 of a video carousel returns the shared rlVideo. Every image page gets a new
            // drawee view with the image fitted to the centre.
            if (videoTag) {
                if (position == 0) {
                    return rlVideo;
                } else {
                    SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
                    imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    imageView.setImageURI(imgs.get(position));
                    return imageView;
                }
            } else {
                SimpleDraweeView imageView = new SimpleDraweeView(container.getContext());
                imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                imageView.setImageURI(imgs.get(position));
                return imageView;
            }
        }

        @Override
        public int getCount() {
            return imgs.size();
        }
    }
}
