/*
 * Lets a seller build an in-store order from their own shop's products, keeps the rows in
 * StoreOrderAdapter, and sends them to SureStoreOrderActivity on confirmation. Rows arrive from a
 * paged product-picker popup, a keyword search or a scanned QR code. Row buttons change the
 * quantity directly or through a quantity popup, each checked against the row's stock, a 99999 cap
 * and its minimum-order or purchase-limit value. Tapping a row's spec text loads the product
 * detail and opens a spec popup whose tag rows write the chosen combination into shared fields
 * through initStock; confirming writes it back to the row saved in mPosition. Each popup dims the
 * window to half alpha and restores it on dismiss.
 */
package elvotra.fyh88.com.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectShoppingAdapter;
import elvotra.fyh88.com.adapter.ShoppingDetailPopAdapter;
import elvotra.fyh88.com.adapter.StoreOrderAdapter;
import elvotra.fyh88.com.adapter.TagAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.QRCodeEntity;
import elvotra.fyh88.com.entity.ShoppingDetailEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.ui.CustomScanActivity;
import elvotra.fyh88.com.ui.EnlargementActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.ui.SureStoreOrderActivity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 店内订单的fragment
 */

public class StoreOrderFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Views in this group are bound by ButterKnife in onCreateView and stay null until that bind
     * has run.
     */
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.et_search_store_shopping)
    EditText etSearchStoreShopping;
    @BindView(R.id.btn_select_shopping)
    Button btnSelectShopping;
    @BindView(R.id.rv_store_order)
    RecyclerView rvStoreOrder;
    @BindView(R.id.btn_sure_store_order)
    Button btnSureStoreOrder;
    /**
     * Used as the anchor view for showAtLocation by all three popups, so it must be laid out
     * before any popup opens.
     */
    @BindView(R.id.rl_order_manager)
    RelativeLayout rlOrderManager;
    // 布局
    private View mView;
    // 店内订单的商品的适配器
    private StoreOrderAdapter storeOrderAdapter;
    // 弹框
    private PopupWindow popupWindow, changeNumpopupWindow, standardPopupWindow;

    /**
     * Root layouts of the picker and change-number popups, inflated fresh each time the popup
     * opens.
     */
    private RelativeLayout rlSelectShopping, changeNumRL;
    private RelativeLayout rlyt, rlPopThirdType;
    // 规格弹窗的关闭按钮
    private ImageView ivClose;
    // 规格弹窗的按钮
    private Button btnPopSure, btnPopAdd, btnPopBuy, btnNormalDown, btnNormalUp;
    // 下拉刷新
    private SpringView svSelectShoppingLayout;
    // 商品选择列表的显示（弹窗中）
    private RecyclerView rvSelectShoppingLayout, rvThirdType;
    // 商品选择的适配器（弹窗中）
    private SelectShoppingAdapter selectShoppingAdapter;
    // 全部页数和当前页数
    private int allPageNum = 1, pageNum = 1;
    /**
     * etPop is the picker popup's search box, and its text is the key for every search started
     * from that popup; etBuyNum is the spec popup's quantity box, read by checkSure and by the
     * up/down buttons.
     */
    private EditText etPop, etBuyNum;
    // 商品信息详情（网络请求商品详情信息）
    private ShoppingDetailEntity shopInfo;
    // 返回的标签
    private ArrayList<ShoppingDetailEntity.ItemBean> detailItems = new ArrayList<>();
    // 库存量（弹窗中）
    private TextView tvKC, tvType, tvProductName, tvPopFirstType, tvPopSecondType, tvPopThirdType, tvBuyLimit;
    /**
     * Shows the matched product item's price with size spans applied by initStock.
     */
    private TextView tvProductStandardPrice;
    // 标签显示
    private FlowTagLayout ftlFirstType, ftlSecondType, ftlThirdType;
    // 规格弹窗显示的图片
    private SimpleDraweeView sdvProductStandard;
    // 商品类型的stock, id, name
    private int stock = 0;
    /**
     * Id and display name of the value chosen in each spec row; an empty string means nothing is
     * chosen in that row, which initStock treats as an incomplete selection.
     */
    private String firstTypeId = "", firstTypeName = "";
    private String secondTypeId = "", secondTypeName = "";
    private String thirdTypeId = "", thirdTypeName = "";
    /**
     * Comma-joined chosen value ids in descending order, built by initStock and compared with each
     * product item's own id string.
     */
    private String specificationValueIds = "";
    /**
     * Id of the product item matched by the current selection, or empty when no item matches;
     * written into the row on confirmation.
     */
    private String buyShoppingId = "";
    /**
     * Quantity accepted by checkSure, copied from etBuyNum only after every check passes.
     */
    private int buyNum = 0;
    // 起订量、限购量和已购买数量（和订单有关的属性）
    private int minBuy = 0, maxBuy = 0, buyerHasBoughtQuantityInLimitTotalBuy = 0;
    // 款式商品的图片和规格买的价格，和点击修改的对应位置
    private String popImageUrl = "";
    /**
     * Price text of the matched product item; checkSure parses it as a double to reject
     * negotiable-price goods, and confirmation writes it into the row.
     */
    private String chatPriceChange = "0.00";
    /**
     * Row of storeOrderAdapter whose spec popup is open; set by getItemData(int) and read when the
     * popup is confirmed.
     */
    private int mPosition = 0;

    // 输入数量大于库存时只记录日志
    TextWatcher mTextWatcher = new TextWatcher() {
        // Parses the non-empty text as an int and compares it with the stock field of the current
        // selection; for example, stock 5 and text "8" writes a log line and nothing else.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > stock) {
                Log.e("ElvoTra", "afterTextChanged:输入大于库存 ");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > stock) {
                Log.e("ElvoTra", "afterTextChanged:输入大于库存 ");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    /**
     * initViews must run before initEvents, because initEvents registers listeners on the
     * storeOrderAdapter that initViews creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_store_order, container, false);
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    /**
     * Rows are shown in a vertical list backed by one StoreOrderAdapter, which holds the order for
     * the fragment's whole life.
     */
    @Override
    protected void initViews() {
        rvStoreOrder.setHasFixedSize(true);
        rvStoreOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        storeOrderAdapter = new StoreOrderAdapter(getActivity());
        rvStoreOrder.setAdapter(storeOrderAdapter);
    }

    @Override
    protected void initEvents() {
        // The fragment itself handles the button and scan clicks and the search key on the main
        // search field.
        btnSureStoreOrder.setOnClickListener(this);
        btnSelectShopping.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        etSearchStoreShopping.setOnEditorActionListener(this);
        // A long press asks for confirmation and removes the row only when the user presses OK;
        // cancelling does nothing.
        storeOrderAdapter.setOnItemLongClickListener(new StoreOrderAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final int position, View view) {
                showCustomMutiDialog("是否移除当前商品？", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        storeOrderAdapter.deleteItem(position);
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
            }
        });
        storeOrderAdapter.setOnItemClickListener(new StoreOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // Dispatches on the id of the tapped child view; the row's checked item, stock,
                // minimum-order and limit values are read once before any branch uses them.
                int id = view.getId();
                final String itemId = storeOrderAdapter.getCheckedItemId(position);
                // These locals shadow the fields of the same names, so row checks use the row's
                // own values and not the spec popup's state.
                final int stock = storeOrderAdapter.getStock(position);
                final int minBuy = storeOrderAdapter.getMinBuyQuantity(position);
                final int maxBuy = storeOrderAdapter.getLimitUserTotalBuyQuantity(position);
                int number = storeOrderAdapter.getNumber(position);
                // The minus button requires a chosen spec, then checks the lowered value against
                // stock, the 99999 cap, zero and the minimum order; for example, number 3 with
                // minBuy 3 becomes 2 and is rejected.
                if (id == R.id.btn_editing_down) {
                    if (TextUtils.isEmpty(itemId)) {
                        showTips("请先选择商品规格");
                        return;
                    }
                    number -= 1;
                    if (number > stock) {
                        showTips("您输入的数量超过库存" + stock);
                        return;
                    }
                    if (number > 99999) {
                        showTips("购买上限为99999！");
                        return;
                    }
                    if (number == 0) {
                        showTips("购买数量不能小于1！");
                        return;
                    }
                    // Only one bound is checked: a positive minimum order skips the limit check,
                    // and the limit is tested only when there is no minimum order.
                    if (minBuy > 0) {
                        if (number < minBuy) {
                            showTips("购买数量不能小于起订量:" + minBuy + "!");
                            return;
                        }
                    } else if (maxBuy > 0) {
                        if (number > maxBuy) {
                            showTips("购买数量不能大于限购量:" + maxBuy + "!");
                            return;
                        }
                    }
                    storeOrderAdapter.changeNumber(position, number + "");
                }
                // The plus button runs the same checks on the raised value; for example, number 5
                // with stock 5 becomes 6 and is rejected with the stock message.
                if (id == R.id.btn_editing_up) {
                    if (TextUtils.isEmpty(itemId)) {
                        showTips("请先选择商品规格");
                        return;
                    }
                    number += 1;
                    if (number > stock) {
                        showTips("您输入的数量超过库存" + stock);
                        return;
                    }
                    if (number > 99999) {
                        showTips("购买上限为99999！");
                        return;
                    }
                    if (number == 0) {
                        showTips("购买数量不能小于1！");
                        return;
                    }
                    if (minBuy > 0) {
                        if (number < minBuy) {
                            showTips("购买数量不能小于起订量:" + minBuy + "!");
                            return;
                        }
                    } else if (maxBuy > 0) {
                        if (number > maxBuy) {
                            showTips("购买数量不能大于限购量:" + maxBuy + "!");
                            return;
                        }
                    }
                    storeOrderAdapter.changeNumber(position, number + "");
                }
                // Typing a quantity is also allowed only after a spec is chosen; the popup repeats
                // the same checks on the typed value.
                if (id == R.id.tv_buy_num) {
                    if (TextUtils.isEmpty(itemId)) {
                        showTips("请先选择商品规格");
                        return;
                    }
                    showChangeNumPop(position);
                }
                // Opens the product detail for the row's chosen item, or for its default item when
                // no spec has been chosen yet.
                if (id == R.id.sdv_item_logo) {
                    Intent intent = new Intent(getContext(), ShoppingDetailActivity.class);
                    if (TextUtils.isEmpty(itemId)) {
                        intent.putExtra("nextId", storeOrderAdapter.getDefaultItemId(position));
                        startActivity(intent);
                    } else {
                        intent.putExtra("nextId", itemId);
                        startActivity(intent);
                    }
                }
                // Tapping the spec text fetches the product detail and opens the spec popup for
                // this row.
                if (id == R.id.tv_normal_type) {
                    getItemData(position);
                }
            }
        });
    }

    /**
     * Builds a new change-number popup on every call; the row's stock and bounds are captured when
     * it opens, so the popup validates against those values.
     */
    private void showChangeNumPop(final int position) {
        final int stock = storeOrderAdapter.getStock(position);
        final int minBuy = storeOrderAdapter.getMinBuyQuantity(position);
        final int maxBuy = storeOrderAdapter.getLimitUserTotalBuyQuantity(position);
        changeNumRL = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.edit_layout_change_stock, null);
        changeNumRL.findViewById(R.id.iv_close_new).setOnClickListener(this);
        changeNumRL.findViewById(R.id.btn_close_change_pop).setOnClickListener(this);
        final EditText etNum = (EditText) changeNumRL.findViewById(R.id.et_change_num);
        // Empty input only shows a tip; a valid number updates the row and closePopup then
        // dismisses this popup.
        changeNumRL.findViewById(R.id.btn_sure_change_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = etNum.getText().toString();
                if (!TextUtils.isEmpty((numberText))) {
                    int number = Integer.parseInt(numberText);
                    if (number > stock) {
                        showTips("您输入的数量超过库存" + stock);
                        return;
                    }
                    if (number > 99999) {
                        showTips("购买上限为99999！");
                        return;
                    }
                    if (number == 0) {
                        showTips("购买数量不能小于1！");
                        return;
                    }
                    if (minBuy > 0) {
                        if (number < minBuy) {
                            showTips("购买数量不能小于起订量:" + minBuy + "!");
                            return;
                        }
                    } else if (maxBuy > 0) {
                        if (number > maxBuy) {
                            showTips("购买数量不能大于限购量:" + maxBuy + "!");
                            return;
                        }
                    }
                    storeOrderAdapter.changeNumber(position, number + "");
                    closePopup();
                } else {
                    showTips("请输入数量");
                    return;
                }
            }
        });
        // The popup is focusable so its EditText can take keyboard input, and outside touches do
        // not close it, so it closes only through its own buttons.
        changeNumpopupWindow = new PopupWindow(changeNumRL, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        changeNumpopupWindow.setFocusable(true);
        changeNumpopupWindow.setOutsideTouchable(false);
        changeNumpopupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        changeNumpopupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        changeNumpopupWindow.showAtLocation(rlOrderManager, Gravity.CENTER, 0, 0);
        // The activity window is dimmed while the popup shows, and the dismiss listener restores
        // full alpha however the popup closes.
        setWindowBackground(0.5f, getActivity());
        changeNumpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f, getActivity());
            }
        });
    }

    /**
     * Loads the detail of the row's default item for the spec popup; mPosition is stored first so
     * confirmation later writes into this row.
     */
    private void getItemData(final int position) {
        showPreDialog("数据加载中...");
        final String itemId = storeOrderAdapter.getDefaultItemId(position);
        mPosition = position;
        HashMap map = new HashMap<>();
        map.put("accessKey", "");
        showLogDebug("ElvoTra", "itemId:" + itemId);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                .getShoppingDetails(map, itemId))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        hidePreDialog();
                        // The loading dialog is hidden before the branch, so it closes on both
                        // success and failure.
                        if (httpMessage.isSuccess()) {
                            shopInfo = (ShoppingDetailEntity) httpMessage.obj;
                            if (chatPriceChange.equals("0.00")) {
                                chatPriceChange = shopInfo.getItem().getPrice();
                            }
                            // The popup state is reset before the new item is stored, so
                            // detailItems holds exactly this one item, and every later
                            // detailItems.get(0) refers to it.
                            clearPopDate();
                            detailItems.add(shopInfo.getItem());
                            showPop("确定");
                        } else {
                            // Two response codes get their own fixed messages; for any other
                            // failure the server message is shown if it is non-empty.
                            if (httpMessage.code == 12) {
                                showTips("私密区商品请前往店铺页面添加！");
                            } else if (httpMessage.code == 4001) {
                                showTips("商品不存在或已下架");
                            } else if (!TextUtils.isEmpty(httpMessage.message)) {
                                showTips(httpMessage.message);
                            }
                        }
                    }
                });
    }

    /**
     * Turns a scanned item id into a new order row: it fetches the detail, rejects products whose
     * account id differs from getIMId(), and copies product fields plus each product item's id,
     * stock, minimum order and limit into a ProductsBean.
     */
    private void getItemData(final String itemId) {
        showPreDialog("数据加载中...");
        HashMap map = new HashMap<>();
        map.put("accessKey", "");
        showLogDebug("ElvoTra", "itemId:" + itemId);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                .getShoppingDetails(map, itemId))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        hidePreDialog();
                        if (httpMessage.isSuccess()) {
                            ShoppingDetailEntity shoppingDetailEntity = (ShoppingDetailEntity) httpMessage.obj;
                            UserProductEntity.ProductsBean productsBean = new UserProductEntity.ProductsBean();
                            // The account id is turned into a String before comparing, because
                            // getIMId() returns text.
                            if (!String.valueOf(shoppingDetailEntity.getItem().getAccountId()).equals(getIMId())) {
                                showTips("您只能添加您自己店铺下的商品");
                                return;
                            }
                            productsBean.setId(shoppingDetailEntity.getItem().getProductId());
                            productsBean.setImageUrlList(shoppingDetailEntity.getItem().getImageUrlList());
                            productsBean.setName(shoppingDetailEntity.getItem().getTitle());
                            productsBean.setMinItemPrice(shoppingDetailEntity.getItem().getProduct().getMinItemPrice());
                            ArrayList<UserProductEntity.ProductsBean.ItemListBean> itemList = new ArrayList<>();
                            // Each product item of the detail becomes one ItemListBean, so the row
                            // can later check stock and bounds for whatever spec is chosen.
                            for (int i = 0; i < shoppingDetailEntity.getProductItems().size(); i++) {
                                UserProductEntity.ProductsBean.ItemListBean listBean = new UserProductEntity.ProductsBean.ItemListBean();
                                listBean.setId(shoppingDetailEntity.getProductItems().get(i).getId());
                                listBean.setStock(shoppingDetailEntity.getProductItems().get(i).getStock());
                                listBean.setMinBuyQuantity(shoppingDetailEntity.getProductItems().get(i).getMinBuyQuantity());
                                listBean.setLimitUserTotalBuyQuantity(shoppingDetailEntity.getProductItems().get(i).getLimitUserTotalBuyQuantity());
                                itemList.add(listBean);
                            }
                            productsBean.setItemList(itemList);
                            storeOrderAdapter.addItem(productsBean);
                        } else {
                            if (!TextUtils.isEmpty(httpMessage.message)) {
                                showTips(httpMessage.message);
                            }
                        }
                    }
                });
    }

    /**
     * Resets every selection, price, bound and image field, and empties detailItems, so the next
     * popup starts from a clean state.
     */
    private void clearPopDate() {
        stock = 0;
        firstTypeId = "";
        firstTypeName = "";
        secondTypeId = "";
        secondTypeName = "";
        thirdTypeId = "";
        thirdTypeName = "";
        specificationValueIds = "";
        buyShoppingId = "";
        specificationValueIds = "";
        buyNum = 0;
        minBuy = 0;
        maxBuy = 0;
        buyerHasBoughtQuantityInLimitTotalBuy = 0;
        popImageUrl = "";
        chatPriceChange = "0.00";
        detailItems.clear();
    }

    /**
     * Builds a new spec popup from shopInfo and detailItems.get(0); an empty label shows the add
     * and buy buttons, and any other label shows one confirm button with that text, as the caller
     * in getItemData passes.
     */
    private void showPop(String btnName) {
        rlyt = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.product_standard_layout, null);
        standardPopupWindow = new PopupWindow(rlyt, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ivClose = rlyt.findViewById(R.id.iv_close_l);
        ivClose.setOnClickListener(this);
        btnPopSure = rlyt.findViewById(R.id.btn_pop_sure);
        btnPopSure.setOnClickListener(this);
        btnPopAdd = rlyt.findViewById(R.id.btn_pop_add);
        btnPopBuy = rlyt.findViewById(R.id.btn_pop_buy);
        // 库存显示
        tvProductStandardPrice = rlyt.findViewById(R.id.tv_product_standard_price);
        tvKC = rlyt.findViewById(R.id.tv_product_standard_kc);
        tvType = rlyt.findViewById(R.id.tv_type);
        tvProductName = rlyt.findViewById(R.id.tv_product_name);
        tvBuyLimit = rlyt.findViewById(R.id.tv_buy_limit);
        sdvProductStandard = rlyt.findViewById(R.id.sdv_product_standard);
        sdvProductStandard.setOnClickListener(this);
        btnNormalDown = rlyt.findViewById(R.id.btn_normal_down);
        btnNormalUp = rlyt.findViewById(R.id.btn_normal_up);
        etBuyNum = rlyt.findViewById(R.id.et_buy_num);
        ftlFirstType = rlyt.findViewById(R.id.ftl_first_type);
        tvPopFirstType = rlyt.findViewById(R.id.tv_pop_first_type);
        ftlSecondType = rlyt.findViewById(R.id.ftl_second_type);
        tvPopSecondType = rlyt.findViewById(R.id.tv_pop_second_type);
        ftlThirdType = rlyt.findViewById(R.id.ftl_third_type);
        tvPopThirdType = rlyt.findViewById(R.id.tv_pop_third_type);
        rvThirdType = rlyt.findViewById(R.id.rv_third_type);
        rlPopThirdType = rlyt.findViewById(R.id.rl_pop_third_type);
        if (TextUtils.isEmpty(btnName)) {
            btnPopSure.setVisibility(View.GONE);
            btnPopBuy.setVisibility(View.VISIBLE);
            btnPopAdd.setVisibility(View.VISIBLE);
        } else {
            btnPopSure.setVisibility(View.VISIBLE);
            btnPopSure.setText(btnName);
            btnPopBuy.setVisibility(View.GONE);
            btnPopAdd.setVisibility(View.GONE);
        }
        tvProductName.setText(shopInfo.getItem().getProduct().getName());
        etBuyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etBuyNum.selectAll();
            }
        });
        // Finds a spec that has a value with an image; break leaves only the inner loop, so when
        // several specs have images indexPosition ends on the last one, for example specs 0 and 1
        // both with images give 1.
        int indexPosition = 0;
        boolean hasImageUrl = false;
        for (int i = 0; i < detailItems.get(0).getSpecificationList().size(); i++) {
            for (int j = 0; j < detailItems.get(0).getSpecificationList().get(i).getSpecificationValues().size(); j++) {
                if (!TextUtils.isEmpty(detailItems.get(0).getSpecificationList().get(i).getSpecificationValues().get(j).getImageUrl())) {
                    indexPosition = i;
                    hasImageUrl = true;
                    break;
                }
            }
        }
        // 带图片的规格移到第三位显示
        if (hasImageUrl) {
            // The image spec is swapped into the third slot only when there are more than two
            // specs; for example, [color with images, size, style] becomes [style, size, color].
            if (indexPosition != 2 && detailItems.get(0).getSpecificationList().size() > 2) {
                Log.i("ElvoTra", "showPop: " + indexPosition);
                Collections.swap(detailItems.get(0).getSpecificationList(), indexPosition, 2);
            }
        }
        // One tag row is built per spec; the third row appears only when there are exactly three
        // specs.
        if (detailItems.get(0).getSpecificationList().size() > 0) {
            initFirstType();
        }
        if (detailItems.get(0).getSpecificationList().size() > 1) {
            initSecondType();
        }
        if (detailItems.get(0).getSpecificationList().size() == 3) {
            rlPopThirdType.setVisibility(View.VISIBLE);
            initThirdType(hasImageUrl);
        } else {
            rlPopThirdType.setVisibility(View.GONE);
        }
        // With no specs, initStock is never called, so the action buttons keep whatever clickable
        // state the layout gives them.
        if (detailItems.get(0).getSpecificationList().size() == 0) {
            tvType.setText("该商品暂无数据");
        } else {
            initStock();
        }
        btnNormalDown.setOnClickListener(this);
        btnNormalUp.setOnClickListener(this);
        etBuyNum.addTextChangedListener(mTextWatcher);

        // Outside touches may dismiss this popup, and the dismiss listener restores the window
        // alpha.
        standardPopupWindow.setFocusable(true);
        standardPopupWindow.setOutsideTouchable(true);
        standardPopupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        standardPopupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        standardPopupWindow.showAtLocation(rlOrderManager, Gravity.BOTTOM, 0, 0);
        setWindowBackground(0.5f, getActivity());
        standardPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f, getActivity());
            }
        });
    }

    /**
     * Preselects the first value of the first spec so initStock can match an item at once; tapping
     * a tag replaces the choice, and deselecting clears it, before initStock recomputes.
     */
    private void initFirstType() {
        tvPopFirstType.setText(detailItems.get(0).getSpecificationList().get(0).getName());
        firstTypeId = detailItems.get(0).getSpecificationList().get(0).getSpecificationValues().get(0).getId() + "";
        firstTypeName = detailItems.get(0).getSpecificationList().get(0).getSpecificationValues().get(0).getName() + "";
        final TagAdapter tagAdapter = new TagAdapter(getActivity());
        ftlFirstType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlFirstType.setAdapter(tagAdapter);
        ftlFirstType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View view, List<MyTag> data, List<Integer> positions) {
                if (selected) {
                    firstTypeId = data.get(position).getId() + "";
                    firstTypeName = data.get(position).getTitle() + "";
                } else {
                    firstTypeId = "";
                    firstTypeName = "";
                }
                initStock();
            }
        });
        // Each value becomes a MyTag whose id is the value id parsed from its string form; every
        // tag is built with checked set to true.
        ArrayList<MyTag> tagList = new ArrayList<>();
        for (int i = 0; i < detailItems.get(0).getSpecificationList().get(0).getSpecificationValues().size(); i++) {
            MyTag myTag = new MyTag();
            myTag.setId(Integer.parseInt(detailItems.get(0).getSpecificationList().get(0).getSpecificationValues().get(i).getId()));
            myTag.setChecked(true);
            myTag.setTitle(detailItems.get(0).getSpecificationList().get(0).getSpecificationValues().get(i).getName());
            tagList.add(myTag);
        }
        tagAdapter.onlyAddAll(tagList);
    }

    /**
     * Same as initFirstType for the second spec: preselects its first value and updates
     * secondTypeId and secondTypeName on tag taps.
     */
    private void initSecondType() {
        tvPopSecondType.setText(detailItems.get(0).getSpecificationList().get(1).getName());
        secondTypeId = detailItems.get(0).getSpecificationList().get(1).getSpecificationValues().get(0).getId() + "";
        secondTypeName = detailItems.get(0).getSpecificationList().get(1).getSpecificationValues().get(0).getName() + "";
        final TagAdapter tagAdapter = new TagAdapter(getActivity());
        ftlSecondType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlSecondType.setAdapter(tagAdapter);
        ftlSecondType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View view, List<MyTag> data, List<Integer> positions) {
                if (selected) {
                    secondTypeId = data.get(position).getId() + "";
                    secondTypeName = data.get(position).getTitle() + "";
                } else {
                    secondTypeId = "";
                    secondTypeName = "";
                }
                initStock();
            }
        });
        ArrayList<MyTag> tagList = new ArrayList<>();
        for (int i = 0; i < detailItems.get(0).getSpecificationList().get(1).getSpecificationValues().size(); i++) {
            MyTag myTag = new MyTag();
            myTag.setId(Integer.parseInt(detailItems.get(0).getSpecificationList().get(1).getSpecificationValues().get(i).getId()));
            myTag.setChecked(true);
            myTag.setTitle(detailItems.get(0).getSpecificationList().get(1).getSpecificationValues().get(i).getName());
            tagList.add(myTag);
        }
        tagAdapter.onlyAddAll(tagList);
    }

    /**
     * Preselects the first value of the third spec; when specs carry images it shows them in a
     * four-column grid and sets popImageUrl to the CDN base URL, a slash and the value's image
     * path; otherwise it uses plain tags like the first two rows.
     */
    private void initThirdType(boolean hasImageUrl) {
        tvPopThirdType.setText(detailItems.get(0).getSpecificationList().get(2).getName());
        thirdTypeId = detailItems.get(0).getSpecificationList().get(2).getSpecificationValues().get(0).getId() + "";
        thirdTypeName = detailItems.get(0).getSpecificationList().get(2).getSpecificationValues().get(0).getName();
        if (hasImageUrl) {
            popImageUrl = detailItems.get(0).getCdnUrl() + "/" + detailItems.get(0).getSpecificationList().get(2).getSpecificationValues().get(0).getImageUrl();
            ftlThirdType.setVisibility(View.GONE);
            rvThirdType.setVisibility(View.VISIBLE);
            rvThirdType.setHasFixedSize(true);
            rvThirdType.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            final ShoppingDetailPopAdapter shoppingDetailPopAdapter = new ShoppingDetailPopAdapter(getActivity());
            rvThirdType.setAdapter(shoppingDetailPopAdapter);
            shoppingDetailPopAdapter.addAll(detailItems.get(0).getSpecificationList().get(2).getSpecificationValues(), detailItems.get(0).getCdnUrl());
            // A grid tap marks the tapped cell and takes its id, name and image URL from the
            // adapter before recomputing the matched item.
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
            final TagAdapter tagAdapter = new TagAdapter(getActivity());
            ftlThirdType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
            ftlThirdType.setAdapter(tagAdapter);
            ftlThirdType.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(int position, boolean selected, View view, List<MyTag> data, List<Integer> positions) {
                    if (selected) {
                        thirdTypeId = data.get(position).getId() + "";
                        thirdTypeName = data.get(position).getTitle() + "";
                    } else {
                        thirdTypeId = "";
                        thirdTypeName = "";
                    }
                    initStock();
                }
            });
            ArrayList<MyTag> tagList = new ArrayList<>();
            for (int i = 0; i < detailItems.get(0).getSpecificationList().get(2).getSpecificationValues().size(); i++) {
                MyTag myTag = new MyTag();
                myTag.setId(Integer.parseInt(detailItems.get(0).getSpecificationList().get(2).getSpecificationValues().get(i).getId()));
                myTag.setChecked(true);
                myTag.setTitle(detailItems.get(0).getSpecificationList().get(2).getSpecificationValues().get(i).getName());
                tagList.add(myTag);
            }
            tagAdapter.onlyAddAll(tagList);
        }
    }


    /**
     * Checks the rows in order and stops at the first one required but not chosen, showing its
     * name, zero stock, no limit text and disabling the action buttons; only a full selection goes
     * on to item matching.
     */
    private void initStock() {
        if (TextUtils.isEmpty(firstTypeName) && detailItems.get(0).getSpecificationList().size() > 0) {
            tvType.setText("请选择: " + detailItems.get(0).getSpecificationList().get(0).getName());
            tvKC.setText("库存: 0" + "件");
            btnPopAdd.setClickable(false);
            btnPopBuy.setClickable(false);
            btnPopSure.setClickable(false);
            tvBuyLimit.setText("");
            return;
        }
        if (TextUtils.isEmpty(secondTypeName) && detailItems.get(0).getSpecificationList().size() > 1) {
            tvType.setText("请选择: " + detailItems.get(0).getSpecificationList().get(1).getName());
            tvKC.setText("库存: 0" + "件");
            btnPopAdd.setClickable(false);
            btnPopBuy.setClickable(false);
            btnPopSure.setClickable(false);
            tvBuyLimit.setText("");
            return;
        }
        if (TextUtils.isEmpty(thirdTypeName) && detailItems.get(0).getSpecificationList().size() == 3) {
            tvType.setText("请选择: " + detailItems.get(0).getSpecificationList().get(2).getName());
            tvKC.setText("库存: 0" + "件");
            btnPopAdd.setClickable(false);
            btnPopBuy.setClickable(false);
            btnPopSure.setClickable(false);
            tvBuyLimit.setText("");
            return;
        } else {
            btnPopAdd.setClickable(true);
            btnPopBuy.setClickable(true);
            btnPopSure.setClickable(true);
        }
        // 选中的规格值id按降序拼接，与商品项的specificationValueIds比较
        List<Integer> valueIds = new ArrayList<>();
        valueIds.add(Integer.parseInt(firstTypeId));
        if (!TextUtils.isEmpty(secondTypeId)) {
            valueIds.add(Integer.parseInt(secondTypeId));
        }
        if (!TextUtils.isEmpty(thirdTypeId)) {
            valueIds.add(Integer.parseInt(thirdTypeId));
        }
        Collections.sort(valueIds);
        Collections.reverse(valueIds);
        specificationValueIds = "";
        for (int i = 0; i < valueIds.size(); i++) {
            specificationValueIds += valueIds.get(i) + ",";
        }
        specificationValueIds = specificationValueIds.substring(0, specificationValueIds.length() - 1);
        Log.i("ElvoTra", "initStock: " + specificationValueIds);
        // Scans the product items for the one whose value-id string equals the built key; on a
        // match it fills stock, item id, text, image, price and bounds, then breaks out.
        for (int i = 0; i < shopInfo.getProductItems().size(); i++) {
            if (specificationValueIds.equals(shopInfo.getProductItems().get(i).getSpecificationValueIds())) {
                Log.i("ElvoTra", "same: ");
                tvKC.setText("库存: " + shopInfo.getProductItems().get(i).getStock() + "件");
                stock = shopInfo.getProductItems().get(i).getStock();
                buyShoppingId = shopInfo.getProductItems().get(i).getId() + "";
                tvType.setText("已选择:" + firstTypeName + "," + secondTypeName + "," + thirdTypeName);
                // When the third row is an image grid, the thumbnail comes from the chosen grid
                // value; otherwise it is the first image of the matched product item.
                if (rvThirdType.getVisibility() == View.VISIBLE) {
                    FrescoUtils.showThumb(sdvProductStandard, popImageUrl, 100, 100);
                } else {
                    sdvProductStandard.setImageURI(shopInfo.getProductItems().get(i).getImageUrlList().get(0));
                    popImageUrl = shopInfo.getProductItems().get(i).getImageUrlList().get(0);
                }
                Log.i("ElvoTra", "popImageUrl: " + popImageUrl);
                String price;
                // A price of 0.01 or less is shown as negotiable, except when the category
                // description starts with the clothing prefix, where the real price is shown; for
                // example, "0.00" in another category shows the negotiable text.
                if (Double.parseDouble(shopInfo.getProductItems().get(i).getPrice()) <= 0.01) {
                    if (shopInfo.getItem().getCategoryDescription().startsWith("服装服饰")) {
                        price = "¥" + shopInfo.getProductItems().get(i).getPrice();
                    } else {
                        price = "面议";
                    }
                } else {
                    price = "¥" + shopInfo.getProductItems().get(i).getPrice();
                }
                showLogDebug("ElvoTra", "price:" + price);
                // The first character is 12sp; with a dot, the integer part is 20sp and the last
                // two digits 12sp. For "¥128.50" (length 7), index 0 is 12sp, 1 to 4 covers "128"
                // at 20sp, 5 to 7 covers "50" at 12sp, and the dot keeps the default size.
                SpannableString spannableString = new SpannableString(price);
                spannableString.setSpan(
                        new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 12)), 0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (price.contains(".")) {
                    spannableString.setSpan(
                            new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 20)), 1, price.length() - 3,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(
                            new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 12)), price.length() - 2, price.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(
                            new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 20)), 0, price.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvProductStandardPrice.setText(spannableString);
                chatPriceChange = shopInfo.getProductItems().get(i).getPrice();
                // A minimum order sets minBuy, fills the quantity with it and clears maxBuy; a
                // limit then sets maxBuy, clears minBuy and fills 1, so a limit wins when both are
                // positive; with neither, both bounds clear and the quantity is 1.
                if (shopInfo.getProductItems().get(i).getMinBuyQuantity() > 0) {
                    tvBuyLimit.setText("起订量:" + shopInfo.getProductItems().get(i).getMinBuyQuantity());
                    minBuy = shopInfo.getProductItems().get(i).getMinBuyQuantity();
                    etBuyNum.setText(minBuy + "");
                    maxBuy = 0;
                }
                if (shopInfo.getProductItems().get(i).getLimitUserTotalBuyQuantity() > 0) {
                    tvBuyLimit.setText("限购:" + shopInfo.getProductItems().get(i).getLimitUserTotalBuyQuantity());
                    maxBuy = shopInfo.getProductItems().get(i).getLimitUserTotalBuyQuantity();
                    buyerHasBoughtQuantityInLimitTotalBuy = shopInfo.getProductItems().get(i).getBuyerHasBoughtQuantityInLimitTotalBuy();
                    minBuy = 0;
                    etBuyNum.setText(1 + "");
                }
                if (shopInfo.getProductItems().get(i).getLimitUserTotalBuyQuantity() == 0
                        && shopInfo.getProductItems().get(i).getMinBuyQuantity() == 0) {
                    tvBuyLimit.setText("");
                    minBuy = 0;
                    maxBuy = 0;
                    etBuyNum.setText(1 + "");
                }
                break;
            }
            // This runs only at the last index when no earlier item matched, because a match
            // breaks out first; it clears stock, item id, bounds, image and price. With no product
            // items at all neither branch runs.
            if (i == shopInfo.getProductItems().size() - 1) {
                showLogDebug("ElvoTra", "different: ");
                tvKC.setText("库存: " + 0 + "件");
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


    /**
     * One handler serves the fragment's own views and the views of all three popups, which
     * register this fragment as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure_store_order:
                // checkAll returns a non-empty message when a row is not ready to order, and the
                // order stops there.
                String errorMessage = storeOrderAdapter.checkAll();
                if (!TextUtils.isEmpty(errorMessage)) {
                    showTips(errorMessage);
                    return;
                }
                Intent intent = new Intent(getContext(), SureStoreOrderActivity.class);
                intent.putExtra("itemIdAndQuantityList", storeOrderAdapter.getCreatDate());
                // Request code STORE_ORDER_REQUEST_CODE is matched in onActivityResult, where result code
                // STORE_ORDER_RESULT_CODE clears the order list.
                startActivityForResult(intent, StateCodeConfig.STORE_ORDER_REQUEST_CODE);
                break;
            case R.id.btn_sure_store_order_pop:
                // Confirming the picker replaces the whole order list with the picker's checked
                // products.
                List<UserProductEntity.ProductsBean> checkedItem = selectShoppingAdapter.getCheckedItem();
                storeOrderAdapter.clear();
                storeOrderAdapter.addAll(checkedItem);
                closePopup();
                break;
            case R.id.btn_select_shopping:
                // The current rows are passed so the picker opens with them already checked.
                showSelectPop("", storeOrderAdapter.getDatas());
                break;
            case R.id.iv_scan:
                // Starts a ZXing scan with the custom capture screen; the scan result is parsed in
                // onActivityResult.
                new IntentIntegrator(getActivity()).setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class).initiateScan();
                break;
            case R.id.iv_scan_pop:
                new IntentIntegrator(getActivity()).setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class).initiateScan();
                break;
            case R.id.iv_close:
                closePopup();
                break;
            case R.id.iv_close_l:
                closePopup();
                break;
            // checkSure validates and closes the popup and stores buyNum; the spec text is then
            // "name:value" pairs joined with semicolons, for example "Color:Red;Size:M", and it is
            // written with the item id, price and quantity into row mPosition.
            case R.id.btn_pop_sure:
                if (checkSure()) {
                    String standard = "";
                    if (detailItems.get(0).getSpecificationList().size() == 1) {
                        standard = detailItems.get(0).getSpecificationList().get(0).getName() + ":" + firstTypeName;
                    }
                    if (detailItems.get(0).getSpecificationList().size() == 2) {
                        standard = detailItems.get(0).getSpecificationList().get(0).getName() + ":" + firstTypeName
                                + ";" + detailItems.get(0).getSpecificationList().get(1).getName() + ":" + secondTypeName;
                    }
                    if (detailItems.get(0).getSpecificationList().size() == 3) {
                        standard = detailItems.get(0).getSpecificationList().get(0).getName() + ":" + firstTypeName
                                + ";" + detailItems.get(0).getSpecificationList().get(1).getName() + ":" + secondTypeName
                                + ";" + detailItems.get(0).getSpecificationList().get(2).getName() + ":" + thirdTypeName;
                    }
                    storeOrderAdapter.changeData(mPosition, standard, buyShoppingId, chatPriceChange, this.buyNum + "");
                }
                break;
            // Opens the current spec image full screen only when there is one.
            case R.id.sdv_product_standard:
                if (!TextUtils.isEmpty(popImageUrl)) {
                    Intent enlargeIntent = new Intent(getActivity(), EnlargementActivity.class);
                    enlargeIntent.putExtra("url", popImageUrl);
                    enlargeIntent.putExtra("position", "0");
                    startActivity(enlargeIntent);
                } else {
                    showTips("当前规格暂无详情图!");
                }
                break;
            // Empty text counts as 0; the value is lowered only while it is above 1 and above
            // minBuy, so with minBuy 3 the text "3" stays 3.
            case R.id.btn_normal_down:
                String downText = etBuyNum.getText().toString().trim();
                int downNum = TextUtils.isEmpty(downText) ? 0 : Integer.parseInt(downText);
                if (downNum > 1) {
                    if (downNum > minBuy) {
                        downNum -= 1;
                        etBuyNum.setText(downNum + "");
                    }
                }
                break;
            // Without a limit the value goes up only while the current value is within stock; with
            // a limit it must also be within maxBuy, and a refusal message reports how many the
            // buyer has bought and how many remain.
            case R.id.btn_normal_up:
                String upText = etBuyNum.getText().toString().trim();
                int upNum = TextUtils.isEmpty(upText) ? 0 : Integer.parseInt(upText);
                if (maxBuy == 0) {
                    if (upNum <= stock) {
                        upNum += 1;
                        etBuyNum.setText(upNum + "");
                    } else {
                        showTips("您输入的数字大于商品库存");
                    }
                } else {
                    if (upNum <= maxBuy && upNum <= stock) {
                        upNum += 1;
                        etBuyNum.setText(upNum + "");
                    } else {
                        if (buyerHasBoughtQuantityInLimitTotalBuy == 0) {
                            showTips("该商品限购数量为" + this.maxBuy);
                        } else {
                            showTips("该商品限购数量为" + this.maxBuy + ",您已经购买了" + buyerHasBoughtQuantityInLimitTotalBuy
                                    + "件，还能购买" + (this.maxBuy - buyerHasBoughtQuantityInLimitTotalBuy) + "件");
                        }
                    }
                }
                break;
            case R.id.iv_close_new:
                closePopup();
                break;
            case R.id.btn_close_change_pop:
                closePopup();
                break;
        }
    }

    /**
     * Checks run in this order: empty text, negotiable price outside clothing, zero stock, minimum
     * order, remaining limit, stock. For example, maxBuy 5 with 3 bought rejects 3 because only 2
     * remain. Only when all pass are the popups closed and the quantity stored.
     */
    private boolean checkSure() {
        String buyNumText = etBuyNum.getText().toString().trim();
        if (TextUtils.isEmpty(buyNumText)) {
            showTips("请输入数量");
            return false;
        }
        // This local shadows the field, which is why the field is written through this at the end.
        int buyNum = Integer.parseInt(buyNumText);
        if (shopInfo.getItem().getCategoryDescription().startsWith("服装服饰")) {
        } else {
            if (Double.parseDouble(chatPriceChange) <= 0.01) {
                showTips("面议商品请联系卖家详谈");
                return false;
            }
        }
        if (stock == 0) {
            showTips("很抱歉，该种类型商品没有库存了！");
            return false;
        }
        if (minBuy != 0) {
            if (buyNum < minBuy) {
                showTips("您输入的数字小于起订量，请重新输入");
                return false;
            }
        }
        if (maxBuy != 0) {
            if (buyNum > maxBuy - buyerHasBoughtQuantityInLimitTotalBuy) {
                if (buyerHasBoughtQuantityInLimitTotalBuy == 0) {
                    showTips("您输入的数字大于限购，请重新输入");
                    return false;
                }
                showTips("该商品限购数量为" + this.maxBuy + ",您已经购买了" + buyerHasBoughtQuantityInLimitTotalBuy
                        + "件，还能购买" + (this.maxBuy - buyerHasBoughtQuantityInLimitTotalBuy) + "件");
                return false;
            }
        }
        if (buyNum > stock) {
            showTips("您输入的数字大于商品库存，请重新输入");
            return false;
        }
        closePopup();
        this.buyNum = buyNum;
        return true;
    }

    /**
     * Builds a new picker popup on every call, prefills the search key when it is non-empty,
     * preselects the given rows, and always starts with a page-1 search.
     */
    private void showSelectPop(String key, List<UserProductEntity.ProductsBean> checked) {
        rlSelectShopping = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.select_shopping_layout, null);
        popupWindow = new PopupWindow(rlSelectShopping, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 焦点
        popupWindow.setFocusable(true);
        // 外部是否可以点击
        popupWindow.setOutsideTouchable(true);
        //背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        rlSelectShopping.findViewById(R.id.iv_scan_pop).setOnClickListener(this);
        rlSelectShopping.findViewById(R.id.iv_close).setOnClickListener(this);
        rlSelectShopping.findViewById(R.id.btn_sure_store_order_pop).setOnClickListener(this);
        etPop = (EditText) rlSelectShopping.findViewById(R.id.et_search_store_shopping_pop);
        etPop.setOnEditorActionListener(this);
        rvSelectShoppingLayout = (RecyclerView) rlSelectShopping.findViewById(R.id.rv_select_shopping_layout);
        rvSelectShoppingLayout.setHasFixedSize(true);
        rvSelectShoppingLayout.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        selectShoppingAdapter = new SelectShoppingAdapter(getActivity());
        rvSelectShoppingLayout.setAdapter(selectShoppingAdapter);
        selectShoppingAdapter.setSelectItemsDatas(checked);
        // Only taps on the card view toggle a product's checked state.
        selectShoppingAdapter.setOnItemClickListener(new SelectShoppingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                int id = view.getId();
                if (id == R.id.cv_first) {
                    selectShoppingAdapter.changeChecked(position);
                }
            }
        });
        svSelectShoppingLayout = rlSelectShopping.findViewById(R.id.sv_select_shopping_layout);
        svSelectShoppingLayout.setType(SpringView.Type.FOLLOW);
        // Refresh resets to page 1 and clears the list; load-more asks for the next page. Both
        // wait 500 ms and read the popup's search text at that time.
        svSelectShoppingLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        searchShopping(pageNum, 1, etPop.getText().toString());
                    }
                }, 500);

            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Past the last known page only a tip is shown and the loading indicator
                        // is stopped, since no request will stop it.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            searchShopping(pageNum, 2, etPop.getText().toString());
                        } else {
                            showTips("当前已经是最后一页了");
                            svSelectShoppingLayout.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svSelectShoppingLayout.setHeader(new DefaultHeader(getActivity()));
        svSelectShoppingLayout.setFooter(new DefaultFooter(getActivity()));
        popupWindow.showAtLocation(rlOrderManager, Gravity.BOTTOM, 0, 0);
        setWindowBackground(0.5f, getActivity());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f, getActivity());
            }
        });
        if (!TextUtils.isEmpty(key)) {
            etPop.setText(key);
        }
        pageNum = 1;
        searchShopping(pageNum, 1, etPop.getText().toString());
    }

    // type为1时刷新（清空列表），为2时加载更多
    private void searchShopping(int pageNum, final int type, String key) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                .getUserProduct(pageNum + "", key, "1", "", false))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        if (httpMessage.isSuccess()) {
                            UserProductEntity userProductEntity = (UserProductEntity) httpMessage.obj;
                            if (type == 1) {
                                selectShoppingAdapter.clear();
                            }
                            if (userProductEntity.getProducts().size() > 0) {
                                selectShoppingAdapter.addAll(userProductEntity.getProducts());
                            }
                            // The refresh and load indicators are ended after every response.
                            // The page count is then taken from the response for the
                            // next load-more.
                            if (svSelectShoppingLayout != null) {
                                svSelectShoppingLayout.onFinishFreshAndLoad();
                            }
                            allPageNum = userProductEntity.getTotalPageCount();
                        } else {
                            if (type == 2) {
                                StoreOrderFragment.this.pageNum--;
                            }
                            if (svSelectShoppingLayout != null) {
                                svSelectShoppingLayout.onFinishFreshAndLoad();
                            }
                            if (!TextUtils.isEmpty(httpMessage.message)) {
                                showTips(httpMessage.message);
                            }
                        }
                    }
                });
    }


    /**
     * Sends the scanned text to the server for decoding; empty text is ignored without showing the
     * loading dialog.
     */
    private void check(final String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        showPreDialog("分析中...");
        HashMap map = new HashMap<>();
        map.put("text", result);
        showLogDebug("ElvoTra", "check: " + result);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getContext())
                .processQRcode(map))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        hidePreDialog();
                        if (message.isSuccess()) {
                            QRCodeEntity qrCodeEntity = (QRCodeEntity) message.obj;
                            // For type 1, the value is an item id passed to getItemData(String) to
                            // add a row, and an empty value means the product is off the shelf;
                            // other types do nothing here.
                            if (qrCodeEntity.getType() == 1) {
                                if (TextUtils.isEmpty(qrCodeEntity.getValue())) {
                                    showTips("该商品已下架");
                                } else {
                                    getItemData(qrCodeEntity.getValue());
                                }
                            }
                        } else {
                            // A failure with code 0 shows the raw scanned text in a dialog whose
                            // buttons do nothing; any other failure says the code is not supported
                            // on this page.
                            if (message.code == 0) {
                                showCustomMutiDialog("二维码内容为:" + result, new ProgressDialog.DialogClick() {
                                    @Override
                                    public void CancelClick() {

                                    }

                                    @Override
                                    public void OkClick() {

                                    }
                                });
                            } else {
                                showTips("当前页面暂不支持该二维码！");
                            }
                        }
                    }
                });
    }

    @Override
    protected void init() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Dismissing triggers each popup's listener, which restores the window alpha; the picker and
     * change-number references are cleared, while the spec popup reference is kept.
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (changeNumpopupWindow != null) {
            changeNumpopupWindow.dismiss();
            changeNumpopupWindow = null;
        }
        if (standardPopupWindow != null) {
            standardPopupWindow.dismiss();

        }
    }

    // 设置页面透明度
    public static void setWindowBackground(float alpha, Activity activity) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * A confirmed order (matching request and result codes) clears the list; any other result is
     * tried as a ZXing scan, and closePopup runs in that branch whatever the outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == StateCodeConfig.STORE_ORDER_REQUEST_CODE && resultCode == StateCodeConfig.STORE_ORDER_RESULT_CODE) {
            storeOrderAdapter.clear();
        } else {
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (intentResult != null) {
                // A parsed result with null contents is only logged; non-null contents are decoded
                // through check.
                if (intentResult.getContents() == null) {
                    Log.i("ElvoTra", "onActivityResult: " + requestCode + "---" + resultCode + "---" + intent);
                } else {
                    check(intentResult.getContents());
                }
            }
            // When the result code equals 49374, the scanned text is read from the intent's
            // "result" extra and decoded as well.
            if (resultCode == 49374) {
                String result = intent.getStringExtra("result");
                check(result);
            }
            closePopup();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * Handles only the search key; empty text shows a tip. The main search field opens the picker
     * prefilled with its text, while the picker's own field reruns a page-1 search. Both then hide
     * the keyboard, and the event is consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(v.getText().toString())) {
                showTips("请输入搜索的内容");
            } else {
                if (v.getId() == R.id.et_search_store_shopping) {
                    showSelectPop(v.getText().toString(), storeOrderAdapter.getDatas());
                    InputMethodManager imm = (InputMethodManager) etSearchStoreShopping.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    pageNum = 1;
                    searchShopping(pageNum, 1, etPop.getText().toString());
                    InputMethodManager imm = (InputMethodManager) etPop.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }
            return true;
        }
        return false;
    }
}
