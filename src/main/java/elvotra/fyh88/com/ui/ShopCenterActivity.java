package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShopCenterNewAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.CatagoryListEntity;
import elvotra.fyh88.com.entity.ShopCenterClassifyEntity;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.utils.AppBigDecimal;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.ShareUtils;
import elvotra.fyh88.com.utils.TopImageClickHelper;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCenterActivity extends BaseAppCompatActivity implements TextView.OnEditorActionListener, View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_more_white)
    ImageView ivMoreWhite;
    @BindView(R.id.sdv_shop_logo)
    SimpleDraweeView sdvShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rl_shop_info)
    RelativeLayout rlShopInfo;
    @BindView(R.id.btn_shop_center_collect)
    Button btnShopCenterCollect;
    @BindView(R.id.btn_shop_intro)
    Button btnShopIntro;
    @BindView(R.id.btn_chat)
    Button btnChat;
    @BindView(R.id.btn_share_shop)
    Button btnShareShop;
    @BindView(R.id.rv_shop_item)
    RecyclerView rvShopItem;
    @BindView(R.id.sv_shop_item)
    SpringView svShopItem;
    @BindView(R.id.tbl_shop_center_classify)
    TabLayout tblShopCenterClassify;
    @BindView(R.id.tbl_shop_center_second_classify)
    TabLayout tblShopCenterSecondClassify;
    @BindView(R.id.iv_shop_description)
    ImageView ivShopDescription;

    /**
     * Current 1-based page. Load-more increments it before the request, and a failed append
     * decrements it again, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response of either endpoint; load-more only
     * proceeds while pageNum is below it.
     */
    private int allPageNum = 1;
    private String shoppingId;
    private boolean isCollect = false;
    /**
     * Category id sent with each loadData call. It is empty for the injected "all items" tab and
     * at start.
     */
    private String itemCategoryId = "";
    /**
     * One key is shared by all categories. It stays empty until the popup check succeeds or
     * onActivityResult sets it, and once set, any protected category loads without asking again.
     */
    private String accessKey = "";
    /**
     * "0" makes loadData use the shop endpoint. Any other value is a tab position as text and
     * selects the category endpoint. Position 0 is the injected "all items" tab, so it maps back
     * to the shop endpoint.
     */
    private String mtype = "0";
    private ShopCenterNewAdapter shopCenterNewAdapter;
    /**
     * Set to "flower" in onCreate only when shoppingId equals ConfigOptions.HXID.
     */
    private String flower = "";
    /**
     * Last successful shop response. The share button needs it to be non-null to build its title
     * and logo.
     */
    private ShopItemEntity minfo = null;
    /**
     * Becomes true once the description image has started loading, so later pages don't load it
     * again.
     */
    private boolean loadTag = false;
    /**
     * Category list from init, including the injected first entry. While it is null,
     * initShopCenterRv does nothing.
     */
    private ShopCenterClassifyEntity info = null;
    /**
     * Sort code: 1 is the default and is sent as an empty parameter, 2 is set by the second tab,
     * and 5 and 4 are the two directions of the price tab.
     */
    private int sort = 1;
    /**
     * The "type" extra. When it is non-empty, tapping the shop info finishes this screen instead
     * of opening the intro.
     */
    private String clickType;
    /**
     * Attached by initViews to each sort tab's view, with the tab index as its tag. Tabs 0 and 1
     * reload only when the sort actually changes. Tab 2 toggles the direction: from 5 it goes to 4
     * with the "low" icon, and from any other value it goes to 5 with "high". For example, three
     * price taps from sort 1 give 5, then 4, then 5. Every reload restarts at page 1 for the
     * currently selected category tab.
     */
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = (int) v.getTag();
            showLogDebug("ShopCenter", "OnClickListener" + tag);
            if (tag == 0) {
                if (sort != 1) {
                    pageNum = 1;
                    sort = 1;
                    setThirdTab("normal");
                    initShopCenterRv(tblShopCenterClassify.getSelectedTabPosition(), sort);
                }

            } else if (tag == 1) {
                if (sort != 2) {
                    pageNum = 1;
                    sort = 2;
                    setThirdTab("normal");
                    initShopCenterRv(tblShopCenterClassify.getSelectedTabPosition(), sort);
                }
            } else if (tag == 2) {

                if (sort == 5) {
                    setThirdTab("low");
                    pageNum = 1;
                    sort = 4;
                    initShopCenterRv(tblShopCenterClassify.getSelectedTabPosition(), sort);
                } else if (sort == 4) {
                    sort = 5;
                    setThirdTab("high");
                    pageNum = 1;
                    initShopCenterRv(tblShopCenterClassify.getSelectedTabPosition(), sort);
                } else {
                    sort = 5;
                    pageNum = 1;
                    setThirdTab("high");
                    initShopCenterRv(tblShopCenterClassify.getSelectedTabPosition(), sort);
                }
            }
            // Selects the tapped tab so the row's highlight follows the sort that was just
            // applied.
            TabLayout.Tab tab = tblShopCenterSecondClassify.getTabAt(tag);
            if (tab != null) {
                tab.select();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_center_new);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        shoppingId = intent.getStringExtra("shoppingId");
        // Compared before the link check below, so a shop id coming from a link does not set
        // flower.
        if (shoppingId != null && shoppingId.equals(ConfigOptions.HXID)) {
            flower = "flower";
        }

        clickType = intent.getStringExtra("type");
        showLogDebug("ShopCenter", "onCreate: " + shoppingId);
        String dataString = intent.getDataString();
        if (!TextUtils.isEmpty(dataString)) {
            shoppingId = dataString.replace("fyhapp://shop/", "");
            Log.i("ShopCenter", "onCreate:from web " + shoppingId);
        }
        // initViews must run before initEvents, because it creates shopCenterNewAdapter, which
        // initEvents attaches a listener to.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(flower) && flower.equals("flower")) {
            TextUtils.isEmpty(getFlowerpop());
        }
        // First load: page 1, replace mode, empty category and default sort. With mtype still "0"
        // this uses the shop endpoint, which also fills the header.
        loadData(pageNum, 1, itemCategoryId, sort);
        svShopItem.setType(SpringView.Type.FOLLOW);
        svShopItem.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before reloading page 1 in replace mode.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNum = 1;
                        loadData(pageNum, 1, itemCategoryId, sort);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Appends the next page only while pages remain. Otherwise it shows a tip
                        // and ends the spring view's loading state, which would otherwise stay
                        // visible.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2, itemCategoryId, sort);
                        } else {
                            showTips("\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
                            svShopItem.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svShopItem.setFooter(new DefaultFooter(this));

        rvShopItem.setHasFixedSize(true);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvShopItem.setLayoutManager(gridLayoutManager);
        rvShopItem.setNestedScrollingEnabled(false);
        // Item width in dp: the window width converted by DensityUtil.px2dip, minus 28, split over
        // two columns. For example, a converted width of 360 gives (360 - 28) / 2 = 166.
        int sWidth = (DensityUtil.px2dip(this, getWindowWidth()) - 28) / 2;
        shopCenterNewAdapter = new ShopCenterNewAdapter(this, sWidth);
        rvShopItem.setAdapter(shopCenterNewAdapter);

        tblShopCenterClassify.setTabIndicatorFullWidth(false);
        // Three sort tabs are added, with indexes 0, 1 and 2 matching the tags read by
        // mTabOnClickListener. setThirdTab then replaces the third tab's text with a label and
        // icon.
        tblShopCenterSecondClassify.addTab(tblShopCenterSecondClassify.newTab().setText("\u7efc\u5408"));
        tblShopCenterSecondClassify.addTab(tblShopCenterSecondClassify.newTab().setText("\u9500\u91cf"));
        tblShopCenterSecondClassify.addTab(tblShopCenterSecondClassify.newTab().setText("\u4ef7\u683c"));
        setThirdTab("normal");

        // Reach each tab's internal view so a click on an already selected tab is also handled
        for (int i = 0; i < tblShopCenterSecondClassify.getTabCount(); i++) {
            TabLayout.Tab tab = tblShopCenterSecondClassify.getTabAt(i);
            if (tab == null) {
                return;
            }
            Class tabClass = tab.getClass();
            Field field = null;
            try {
                // Reads TabLayout.Tab's private "view" field by reflection. If the lookup fails,
                // the exception is logged and that tab keeps its default click handling.
                field = tabClass.getDeclaredField("view");
                field.setAccessible(true);
                final View mTabView = (View) field.get(tab);
                if (mTabView == null) {
                    return;
                }
                // The tag is the index that mTabOnClickListener casts back to int.
                mTabView.setTag(i);
                mTabView.setOnClickListener(mTabOnClickListener);
            } catch (Exception e) {
                showLogDebug("ShopCenter", "test" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivMoreWhite.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        rlShopInfo.setOnClickListener(this);
        btnShopCenterCollect.setOnClickListener(this);
        btnShopIntro.setOnClickListener(this);
        btnChat.setOnClickListener(this);
        btnShareShop.setOnClickListener(this);
        shopCenterNewAdapter.setOnItemClickListener(new ShopCenterNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap on the card opens the item detail, passing the shared accessKey along. A
                // tap on any other child view toggles the item's favorite state.
                if (v.getId() == R.id.cv_first) {
                    Intent intent = new Intent(ShopCenterActivity.this, ShoppingDetailActivity.class);
                    intent.putExtra("nextId", shopCenterNewAdapter.getShoppingId(position) + "");
                    intent.putExtra("accessKey", accessKey);
                    startActivity(intent);
                } else {
                    collectItem(shopCenterNewAdapter.isCollect(position), String.valueOf(shopCenterNewAdapter.getShoppingId(position)), position);
                }
            }
        });
        tblShopCenterClassify.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLogDebug("ShopCenter", tab.getPosition() + "");
                // Changing the category resets the sort row to its first tab, the price icon to
                // neutral and sort to 1. It then loads through initShopCenterRv, which may open
                // the password popup instead.
                tblShopCenterSecondClassify.getTabAt(0).select();
                setThirdTab("normal");
                sort = 1;
                initShopCenterRv(tab.getPosition(), sort);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Sets the arrow icon of the price tab.
     *
     * @param sort "high", "low", or anything else for the unsorted icon
     */
    public void setThirdTab(String sort) {
        Drawable drawable;
        if (sort.equals("high")) {
            drawable = getResources().getDrawable(R.mipmap.iv_shop_center_price_sort);
        } else if (sort.endsWith("low")) {
            drawable = getResources().getDrawable(R.mipmap.iv_shop_center_price_sort1);
        } else {
            drawable = getResources().getDrawable(R.mipmap.iv_shop_center_price_sort2);
        }
        // ImageSpan draws within the drawable's bounds, so the bounds are set to its intrinsic
        // size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The label's two characters are followed by three spaces. The span covers index 2 to 3,
        // so the icon takes the place of the first space.
        SpannableString spannableString = new SpannableString("\u4ef7\u683c   ");
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tblShopCenterSecondClassify.getTabAt(2).setText(spannableString);
    }

    /**
     * Adds an item to or removes it from the favorites.
     *
     * @param collect whether the item is currently collected
     * @param itemId
     */
    private void collectItem(boolean collect, String itemId, final int position) {
        // The request is chosen from the state the adapter reports. The adapter is updated only
        // when the request succeeds, so a failure leaves the icon unchanged.
        if (collect) {
            new RetrofitRequest<HttpMessage>(ApiRequest.getApiElvoTra(ShopCenterActivity.this).cancelCollectItem(itemId))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage msg) {
                            if (msg.isSuccess()) {
                                shopCenterNewAdapter.changeCollect(position, false);
                            }
                        }
                    });
        } else {
            new RetrofitRequest<HttpMessage>(ApiRequest.getApiElvoTra(ShopCenterActivity.this).collectItem(itemId))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage msg) {
                            if (msg.isSuccess()) {
                                shopCenterNewAdapter.changeCollect(position, true);
                            }
                        }
                    });
        }
    }

    /**
     * Loads the items of the category at the given tab, asking for its access key first if needed.
     *
     * @param position
     */
    private void initShopCenterRv(int position, int sort) {
        // Categories not loaded yet, so there is nothing to index.
        if (info == null) {
            return;
        }
        // Position indexes the list that includes the injected first entry, so it matches the tab
        // position. A protected category without a key opens the popup, and loading happens only
        // after the key is accepted.
        if (info.getShopProductCategoryList().get(position).isHasAccessKey()) {
            if (TextUtils.isEmpty(accessKey)) {
                showPop(position);
            } else {
                // The same steps as the unprotected branch: switch the category, record the
                // position as mtype and reload page 1 in replace mode.
                itemCategoryId = info.getShopProductCategoryList().get(position).getId();
                mtype = position + "";
                pageNum = 1;
                loadData(pageNum, 1, itemCategoryId, sort);
            }
        } else {
            itemCategoryId = info.getShopProductCategoryList().get(position).getId();
            mtype = position + "";
            pageNum = 1;
            loadData(pageNum, 1, itemCategoryId, sort);
        }
    }

    private RelativeLayout rlyt;
    private PopupWindow popupWindow;

    private void showPop(final int position) {
        // A new layout and window are created on every call, replacing the previous popupWindow
        // reference.
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(
                R.layout.edit_layout, null);
        popupWindow = new PopupWindow(rlyt,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // Centered over the root layout with id rl_shop_center_new.
        popupWindow.showAtLocation((View) findViewById(R.id.rl_shop_center_new),
                Gravity.CENTER, 0, 0);

        // Dims the activity window to alpha 0.5. The dismiss listener restores 1, whichever way
        // the popup closes.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });

        TextView textView = (TextView) rlyt.findViewById(R.id.tv_title);
        final EditText editText = (EditText) rlyt.findViewById(R.id.et_detail);
        // Input is limited to 10 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        textView.setText("\u8bf7\u8f93\u5165\u5bc6\u7801");

        rlyt.findViewById(R.id.iv_close_l).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        closePopup();

                    }
                });
        rlyt.findViewById(R.id.btn_close).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        closePopup();

                    }
                });
        rlyt.findViewById(R.id.btn_sure).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final String text = editText.getText().toString();
                        if (TextUtils.isEmpty(text)) {
                            showTips("\u8bf7\u8f93\u5165\u5185\u5bb9");
                        } else {
                            showPreDialog("\u8bf7\u7a0d\u7b49");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("accessKey", text);
                            // The key is checked by requesting page 1 of this category with sort
                            // "1". Only a successful answer stores it in accessKey.
                            new RetrofitRequest<CatagoryListEntity>(ApiRequest.getApiElvoTra(ShopCenterActivity.this).getProductCategory(map, "1", info.getShopProductCategoryList().get(position).getId(), "1"))
                                    .handRequest(new MsgCallBack() {
                                        @Override
                                        public void onResult(HttpMessage msg) {
                                            // The wait dialog is hidden before the result is
                                            // checked, so it closes on failure too.
                                            hidePreDialog();
                                            if (msg.isSuccess()) {
                                                // On success the popup closes, the category and key
                                                // are stored, sort resets to 1 and page 1 is
                                                // requested again through loadData in replace mode.
                                                // On failure the popup stays open and shows the
                                                // server message.
                                                closePopup();
                                                itemCategoryId = info.getShopProductCategoryList().get(position).getId();
                                                accessKey = text;
                                                mtype = position + "";
                                                pageNum = 1;
                                                sort = 1;
                                                loadData(pageNum, 1, itemCategoryId, sort);
                                            } else {
                                                showTips(msg.message);
                                            }
                                        }
                                    });
                        }
                    }
                }
        );
    }


    @Override
    protected void init() {
        // Fetches the shop's category list. Its result only builds tabs; the items shown at start
        // come from the load in initViews.
        new RetrofitRequest<ShopCenterClassifyEntity>(ApiRequest.getApiElvoTra(ShopCenterActivity.this).getShopCenterClassifyList(shoppingId)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    info = (ShopCenterClassifyEntity) (msg.obj);
                    // With no categories, both tab rows are hidden. info is still stored, but no
                    // tab exists to call initShopCenterRv.
                    if (info.getShopProductCategoryList().size() == 0) {
                        tblShopCenterClassify.setVisibility(View.GONE);
                        tblShopCenterSecondClassify.setVisibility(View.GONE);
                    } else {
                        List<ShopCenterClassifyEntity.ShopProductCategoryListBean> allItemsList = new ArrayList<>();
                        // Injects an "all items" entry at index 0, with an empty id and no key.
                        // This keeps the tab position equal to the list index and maps position 0
                        // to mtype "0".
                        ShopCenterClassifyEntity.ShopProductCategoryListBean allItemsEntry = new ShopCenterClassifyEntity.ShopProductCategoryListBean();
                        allItemsEntry.setId("");
                        allItemsEntry.setName("\u5168\u90e8\u5546\u54c1");
                        allItemsEntry.setHasAccessKey(false);
                        allItemsList.add(allItemsEntry);
                        info.getShopProductCategoryList().add(0, allItemsList.get(0));
                        tblShopCenterClassify.setVisibility(View.VISIBLE);
                        tblShopCenterSecondClassify.setVisibility(View.VISIBLE);
                        // Adds one tab per category, in list order, with the injected entry first.
                        for (int i = 0; i < info.getShopProductCategoryList().size(); i++) {
                            tblShopCenterClassify.addTab(tblShopCenterClassify.newTab().setText(info.getShopProductCategoryList().get(i).getName()));
                        }
                    }
                }
            }
        });
    }

    /**
     * @param pageNum    page to load
     * @param type       1 replaces the shown items, 2 appends to them
     * @param categoryId category id, empty for all items
     * @param sort       sort type, 1 sends no sort
     */
    private void loadData(int pageNum, final int type, String categoryId, final int sort) {
        // Sort 1 is sent as an empty string; any other value is sent as its number, for example 5
        // becomes "5".
        String sortParam = "";
        if (sort != 1) {
            sortParam = sort + "";
        }
        showLogDebug("ShopCenter", "itemCategoryId:" + categoryId + "--sort:" + sort);
        // Without a shop id, no request is sent and the spring view is not finished here.
        if (!TextUtils.isEmpty(shoppingId)) {
            if (mtype.equals("0")) {
                new RetrofitRequest<ShopItemEntity>(ApiRequest.getApiElvoTra(ShopCenterActivity.this).getShop(shoppingId, pageNum + "", "", categoryId, "", "", sortParam + ""))
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage msg) {
                                if (msg.isSuccess()) {
                                    // Each successful shop page also refreshes the header:
                                    // certification label, page count, favorite state, logo, name
                                    // and main business. The name falls back to the seller info
                                    // when it is empty.
                                    minfo = (ShopItemEntity) msg.obj;
                                    shopCenterNewAdapter.setShopCertificationLabel(minfo.getShopInfo().getShopCertificationLabel());
                                    allPageNum = minfo.getTotalItemPageCount();
                                    isCollect = minfo.getShopInfo().isCurrentUserCollectedShop();
                                    FrescoUtils.showThumb(sdvShopLogo, minfo.getShopInfo().getShopLogoImageUrl(), 40, 40);
                                    if (TextUtils.isEmpty(minfo.getShopInfo().getShopName())) {
                                        tvShopName.setText(minfo.getShopInfo().getSellerInfo());
                                    } else {
                                        tvShopName.setText(minfo.getShopInfo().getShopName());
                                    }
                                    String mainBusiness = minfo.getShopInfo().getShopMainBusiness();
                                    if (TextUtils.isEmpty(mainBusiness)) {
                                        mainBusiness = "";
                                    }
                                    tvDescription.setText("\u4e3b\u8425:" + mainBusiness);
                                    resetCollect(isCollect);
                                    // The description image is loaded only on the first response
                                    // that has a URL; loadTag blocks later loads.
                                    if (!TextUtils.isEmpty(minfo.getShopInfo().getShopDescriptionImageUrl()) && !loadTag) {
                                        loadTag = true;
                                        ivShopDescription.setVisibility(View.VISIBLE);
                                        loadDescriptionImageUrl(minfo.getShopInfo().getShopDescriptionImageUrl());
                                    }
                                    // Replace mode clears the items first; both modes then append
                                    // the new page.
                                    if (type == 1) {
                                        shopCenterNewAdapter.clear();
                                    }
                                    shopCenterNewAdapter.addAll(minfo.getItems());
                                    if (svShopItem != null) {
                                        svShopItem.onFinishFreshAndLoad();
                                    }
                                } else {
                                    if (type == 2) {
                                        // The parameter pageNum shadows the field, so the field is
                                        // reached through ShopCenterActivity.this to roll back the
                                        // page that failed to append.
                                        ShopCenterActivity.this.pageNum--;
                                    }
                                    if (svShopItem != null) {
                                        svShopItem.onFinishFreshAndLoad();
                                    }
                                }
                            }
                        });
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("accessKey", accessKey);
                new RetrofitRequest<CatagoryListEntity>(ApiRequest.getApiElvoTra(ShopCenterActivity.this).getProductCategory(map, pageNum + "", categoryId, sortParam + ""))
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage msg) {
                                // Hides any progress dialog still showing from an earlier step.
                                hidePreDialog();
                                if (msg.isSuccess()) {
                                    CatagoryListEntity entity = (CatagoryListEntity) msg.obj;
                                    allPageNum = entity.getTotalPageCount();
                                    if (type == 1) {
                                        shopCenterNewAdapter.clear();
                                    }
                                    // Each category item is copied into a
                                    // ShopItemEntity.ItemsBean, so the adapter gets the same type
                                    // as from the shop endpoint. Only the eight fields set below
                                    // are carried over.
                                    List<ShopItemEntity.ItemsBean> data = new ArrayList<>();
                                    for (int i = 0; i < entity.getItemList().size(); i++) {
                                        ShopItemEntity.ItemsBean itemsBean = new ShopItemEntity.ItemsBean();
                                        itemsBean.setId(entity.getItemList().get(i).getId());
                                        itemsBean.setImageUrl(entity.getItemList().get(i).getImageUrl());
                                        itemsBean.setImageUrlList(entity.getItemList().get(i).getImageUrlList());
                                        itemsBean.setTitle(entity.getItemList().get(i).getTitle());
                                        itemsBean.setPrice(entity.getItemList().get(i).getPrice());
                                        itemsBean.setSales(entity.getItemList().get(i).getSales());
                                        itemsBean.setProductItemPrices(entity.getItemList().get(i).getProductItemPrices());
                                        itemsBean.setProductCategoryDesc(entity.getItemList().get(i).getProductCategoryDesc());
                                        data.add(itemsBean);
                                    }

                                    if (svShopItem != null) {
                                        svShopItem.onFinishFreshAndLoad();
                                    }
                                    shopCenterNewAdapter.addAll(data);
                                } else {
                                    if (type == 2) {
                                        ShopCenterActivity.this.pageNum--;
                                    }
                                    if (svShopItem != null) {
                                        svShopItem.onFinishFreshAndLoad();
                                    }
                                    // Unlike the shop branch, a failure here also shows the server
                                    // message.
                                    showTips(msg.message);
                                }
                            }
                        });
            }
        }
    }

    private void loadDescriptionImageUrl(String shopDescriptionImageUrl) {
        // The bitmap is loaded first only to learn its size, which sets the view's height before
        // the image is displayed.
        Glide.with(this).asBitmap().load(shopDescriptionImageUrl).dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int imageHeight = resource.getHeight();
                int imageWidth = resource.getWidth();
                showLogDebug("ShopCenter", "imageHeight:" + imageHeight + "---" + imageWidth);
                // Caps the source height at 4096 px before scaling.
                if (imageHeight > 4096) {
                    imageHeight = 4096;
                }
                ViewGroup.LayoutParams lp = ivShopDescription.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Height is the window width divided by the image width, times the capped height,
                // with the third argument 0. For example, a 540x2000 image on a 1080 px window
                // gives 2 × 2000 = 4000. A 540x5000 image is capped to 4096 and gives 8192, which
                // is shorter than its full scaled height.
                lp.height = (int) AppBigDecimal.multiply(AppBigDecimal.divide(getWindowWidth(), imageWidth), imageHeight, 0);
                ivShopDescription.setLayoutParams(lp);
                // Loads the URL again into the view with centerCrop, so when the height was
                // capped, the image is cropped to fill the view.
                Glide.with(ShopCenterActivity.this).load(shopDescriptionImageUrl).dontAnimate().centerCrop().into(ivShopDescription);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back) {
            finish();
        } else if (id == R.id.btn_shop_intro) {
            Intent intent = new Intent(this, ShopIntroActivity.class);
            intent.putExtra("shoppingId", shoppingId);
            startActivity(intent);
        } else if (id == R.id.btn_chat) {
            // Chat requires a login. When the signed-in IM id equals this shop's id, a tip is
            // shown.
            if (!TextUtils.isEmpty(getUsername())) {
                if (getIMId().equals(shoppingId)) {
                    showTips("\u60a8\u4e0d\u80fd\u548c\u81ea\u5df1\u53d1\u8d77\u4f1a\u8bdd");
                }
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (id == R.id.iv_more_white) {
            new TopImageClickHelper(this, ivMoreWhite).initHelper();
        } else if (id == R.id.rl_shop_info) {
            // When the screen was opened with a type extra, tapping the shop info goes back
            // instead of opening the intro.
            if (!TextUtils.isEmpty(clickType)) {
                finish();
            } else {
                Intent intent = new Intent(this, ShopIntroActivity.class);
                intent.putExtra("shoppingId", shoppingId);
                startActivity(intent);
            }
        } else if (id == R.id.btn_shop_center_collect) {
            if (TextUtils.isEmpty(getUsername())) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                collectShop();
            }
        } else if (id == R.id.btn_share_shop) {
            if (minfo == null) {
                showTips(getString(R.string.no_intent));
            } else {
                // The title falls back to the seller info when the shop name is empty, as in the
                // header. The shared link is ConfigOptions.SERVER + "/shop/" + shoppingId.
                String title = TextUtils.isEmpty(minfo.getShopInfo().getShopName()) ? minfo.getShopInfo().getSellerInfo() : minfo.getShopInfo().getShopName();
                ShareUtils share = new ShareUtils("", ShopCenterActivity.this,
                        ConfigOptions.SERVER + "/shop/" + shoppingId, minfo.getShopInfo().getShopLogoImageUrl(), "\u627e\u576f\u5e03/\u534a\u6f02\u5e03\u3001\u627e\u9762\u6599\u5c31\u4e0a\u5e03\u6613\u901a", title + "\u671f\u5f85\u60a8\u7684\u5149\u4e34\uff01");
                share.showSharePop(findViewById(R.id.rl_shop_center_new), 1);
            }
        }
    }

    private void collectShop() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sellerId", shoppingId);
        // Uses isCollect, which was last set by a shop response or a successful toggle. Both the
        // flag and the icon change only after the server reports success.
        if (isCollect) {
            new RetrofitRequest<HttpMessage>(ApiRequest.getApiElvoTra(ShopCenterActivity.this).cancelCollectShop(map))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage msg) {
                            if (msg.isSuccess()) {
                                Log.i("ShopCenter", "\u53d6\u6d88\u5e97\u94fa\u6536\u85cf: ");
                                showTips("\u5df2\u53d6\u6d88\u8be5\u6536\u85cf");
                                resetCollect(false);
                                isCollect = false;
                            }
                        }
                    });
        } else {
            new RetrofitRequest<HttpMessage>(ApiRequest.getApiElvoTra(ShopCenterActivity.this).collectShop(map))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage msg) {
                            if (msg.isSuccess()) {
                                Log.i("ShopCenter", "\u5e97\u94fa\u6536\u85cf: ");
                                showTips("\u5df2\u6536\u85cf");
                                resetCollect(true);
                                isCollect = true;
                            }
                        }
                    });
        }
    }

    private void resetCollect(boolean collect) {
        if (collect) {
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_flower_collect);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnShopCenterCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_flower_no_collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnShopCenterCollect.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts only to the keyboard's search action: it hides the keyboard and, when text was
        // entered, opens the search results for this shop with type "2".
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String title = etSearch.getText().toString();
            if (!TextUtils.isEmpty(title)) {
                Intent intent = new Intent(ShopCenterActivity.this, SearchResultActivity.class);
                intent.putExtra("id", shoppingId);
                intent.putExtra("type", "2");
                intent.putExtra("title", title);
                startActivity(intent);
            }
            // The action is consumed even when the text is empty, so nothing else handles it.
            return true;
        }

        // Other editor actions are left to default handling.
        return false;
    }

    private void setWindowBackground(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window; showPop and its dismiss listener use it to
        // dim and restore the page behind the popup.
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the reference makes later calls do nothing until showPop creates a new
            // window.
            popupWindow = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request/result pair is handled. It takes the category, key and endpoint type
        // from the returned data and reloads page 1 with the default sort, without changing which
        // tabs are selected.
        if (requestCode == StateCodeConfig.SHOP_CENTER_REQUEST_CODE && resultCode == StateCodeConfig.SHOP_CENTER_RESULT_CODE) {
            itemCategoryId = data.getStringExtra("itemCategoryId");
            accessKey = data.getStringExtra("message");
            mtype = data.getStringExtra("type");
            TextUtils.isEmpty(data.getStringExtra("name"));
            pageNum = 1;
            sort = 1;
            loadData(1, 1, itemCategoryId, sort);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
