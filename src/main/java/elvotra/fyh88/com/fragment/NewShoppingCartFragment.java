/*
 * Shows the user's cart as an expandable list grouped by shop, reloads it from the server on every
 * start and on pull-to-refresh, and keeps the total price and the select-all box in step with the
 * adapter's check state. Every row widget reports through one adapter callback, which opens item
 * detail, changes quantity, deletes rows or opens a specification pop. The specification pop
 * fetches item detail into shopInfo and detailItems, builds up to three value rows, and initStock
 * matches the chosen value ids against the product items to fill stock, price and buy limits. Its
 * confirm button runs checkSure and then replaceItem, which swaps the cart row on the server and
 * in the adapter. The many selection fields are shared state for the one open pop, and
 * clearPopDate resets them before each new item is loaded. Edit mode turns the checkout button
 * into a bulk delete.
 */
package elvotra.fyh88.com.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShoppingCartAdapter;
import elvotra.fyh88.com.adapter.ShoppingDetailPopAdapter;
import elvotra.fyh88.com.adapter.TagAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.ShoppingDetailEntity;
import elvotra.fyh88.com.entity.UpdateCartItemEntity;
import elvotra.fyh88.com.entity.UserCartEntity;
import elvotra.fyh88.com.ui.EnlargementActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.NewSureOrderActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车页面
 */
public class NewShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    // 头部返回按钮
    @BindView(R.id.iv_appbar_back)
    ImageView       ivAppbarBack;
    // 头部标题
    @BindView(R.id.tv_appbar_title)
    TextView        tvAppbarTitle;
    // 功能按钮
    @BindView(R.id.btn_function)
    Button          btnFunction;
    // 状态栏占位view
    @BindView(R.id.view_shopping)
    View            viewShopping;
    // 没有购物清单的主页
    @BindView(R.id.rl_no_shopping)
    RelativeLayout  rlNoShopping;
    // 返回主页按钮
    @BindView(R.id.btn_goto_home)
    Button          btnGotoHome;
    // 购物清单listview
    @BindView(R.id.elv_shopping_cart)
    ExpandableListView elvShoppingCart;
    // 全选按钮
    @BindView(R.id.cb_select_all_shopping)
    CheckBox        cbSelectAllShopping;
    // 总价格前生文字
    @BindView(R.id.tv_price_tips)
    TextView        tvPriceTips;
    // 总价格
    @BindView(R.id.tv_price)
    TextView        tvPrice;
    // 结算按钮
    @BindView(R.id.btn_js)
    Button          btnJs;
    // 结算栏布局
    @BindView(R.id.rl_js)
    RelativeLayout  rlJs;
    // 列表下拉刷新
    @BindView(R.id.sv_shopping_cart)
    SpringView      svShoppingCart;

    /**
     * Root of the inflated layout; both pops anchor on R.id.rl_shopping_cart, which is looked up
     * inside it.
     */
    private View mView;

    // 购物车item购买数量改变的弹窗
    private PopupWindow popupWindow;

    /**
     * Layout of the quantity pop, inflated anew each time showChangeNumPop runs.
     */
    private RelativeLayout changeNumRL;
    // 规格改变的弹窗
    private PopupWindow standardPopupWindow;
    // 主页底部导航的首页按钮
    private RadioButton rbMainHome;


    // 购物车数据
    private UserCartEntity                  info = null;
    // 更换后的商品
    private UserCartEntity.CartItemsDataBean.CartItemsBean newInfo = new UserCartEntity.CartItemsDataBean.CartItemsBean();

    //返回的数据
    private ShoppingDetailEntity shopInfo;

    /**
     * Holds the item from the latest detail response. showPop and every init method read index 0
     * only, so it must be filled before showPop runs.
     */
    private ArrayList<ShoppingDetailEntity.ItemBean> detailItems = new ArrayList<>();

    /**
     * Created once per view in initEvents. init runs from onStart, which comes after onCreateView,
     * so the adapter already exists when the cart arrives.
     */
    private ShoppingCartAdapter shoppingCartAdapter;

    /**
     * Stock of the product item matched by initStock. It is 0 when no combination matches, and
     * checkSure refuses 0; the plus button also uses it as its ceiling.
     */
    private int    stock;
    /**
     * Chosen value of the first specification row. An empty name means nothing is chosen, and
     * initStock then asks the user to pick that row.
     */
    private String firstTypeId = "", firstTypeName = "";
    private String secondTypeId= "", secondTypeName= "";
    private String thirdTypeId = "", thirdTypeName = "";
    /**
     * Chosen value ids joined in descending numeric order, for example ids 12, 30 and 7 become
     * "30,12,7". This string is compared with each product item's own id string.
     */
    private String specificationValueIds = "";
    /**
     * Id of the matched product item, sent as newItemId by replaceItem. It is empty when the
     * chosen combination matches nothing.
     */
    private String buyShoppingId = "";

    /**
     * Set only by checkSure after every check passes, then read by the confirm branch of onClick
     * to build the replaceItem request.
     */
    private int buyNum;
    /**
     * 0 means no minimum or no limit. Each matched product item ends with at most one of minBuy
     * and maxBuy above 0.
     */
    private int minBuy;
    private int maxBuy;
    /**
     * Quantity already bought toward the purchase limit. The remaining allowance is maxBuy minus
     * this, so a limit of 5 with 2 bought leaves 3.
     */
    private int buyerHasBoughtQuantityInLimitTotalBuy = 0;
    /**
     * Image opened by the enlargement page when the pop's picture is tapped. An empty value shows
     * a tip instead.
     */
    private String popImageUrl = "";
    /**
     * Price string of the matched product item. checkSure treats a value of 0.01 or less as a
     * negotiated price for categories outside the clothing prefix.
     */
    private String chatPriceChange = "0.00";
    /**
     * Row that opened the specification pop. getItemData stores it so replaceItem can still
     * address that row when the server answers.
     */
    private int    groupPosition;
    private int    childPosition;

    /**
     * Four-column image grid used in place of ftlThirdType when the third specification has
     * images. initStock checks whether it is visible to pick the image source.
     */
    private RecyclerView  rvThirdType;

    // 每个商品标签view
    private TextView tvProductStandardPrice, tvKC, tvType, tvProductName , tvBuyLimit;
    /**
     * Views of the specification pop, bound again from the newly inflated layout on every showPop
     * call.
     */
    private SimpleDraweeView sdvProductStandard;
    private ImageView ivClose;
    private Button           btnPopSure, btnPopAdd, btnPopBuy, btnNormalDown, btnNormalUp;
    // 购买数量
    private EditText         etBuyNum;

    /**
     * Single-choice tag rows for the first, second and third specifications.
     */
    private FlowTagLayout ftlFirstType, ftlSecondType, ftlThirdType;

    /**
     * Titles of the three rows, filled with the specification names.
     */
    private TextView     tvPopFirstType, tvPopSecondType, tvPopThirdType;

    // 改变规格的弹窗
    private RelativeLayout rlyt;
    /**
     * Read from the arguments. An empty value means the fragment sits in the main screen's tab: no
     * back arrow, a status-bar spacer, and the home button switches tabs. Any other value means it
     * runs as its own page.
     */
    private String status = "";
    /**
     * Container of the third row, shown only when the item has exactly three specifications.
     */
    private RelativeLayout rlPopThirdType;


    /**
     * Stores status in the arguments bundle so it is kept when the fragment is recreated; onCreate
     * reads it back.
     */
    public static final NewShoppingCartFragment newInstance(String status){
        NewShoppingCartFragment fragment = new NewShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The views are bound before initViews and initEvents use them. initViews reads status, which
     * onCreate has already set by this point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_shopping_cart,container,false);
        ButterKnife.bind(this,mView);
        initViews();
        initEvents();
        return mView;
    }

    /**
     * If there are no arguments, status stays "", and the fragment behaves as the main screen's
     * tab.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            status = bundle.getString("status");
        }
    }

    /**
     * Reloads the cart on every start, so the list is fresh after returning from detail or order
     * pages. init also resets select-all, the total and edit mode.
     */
    @Override
    public void onStart() {
        init();
        super.onStart();
    }

    /**
     * Sets up pull-to-refresh and the header. The header layout depends on whether the fragment is
     * a tab or its own page.
     */
    @Override
    protected void initViews() {
        // 下拉刷新
        svShoppingCart.setType(SpringView.Type.FOLLOW);
        //监听
        /**
         SpringView.OnFreshListener翻译成中文就是刷新器,下拉刷新相当于一个接口回调,当触发到一定距离时,会回调接口
         onLoadmore()上拉加载 回调的onFinishFreshAndLoad()代表刷新动画结束,自己内部把动画关掉
         **/
        svShoppingCart.setListener(new SpringView.OnFreshListener() {
            @Override
            // 下拉刷新
            public void onRefresh() {
                // The reload starts 500 ms after the pull. init stops the refresh animation once
                // the request answers.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 500);
            }
            @Override
            // 上拉加载
            public void onLoadmore() {
                // Pull-up posts an empty task after 500 ms. The whole cart arrives in the single
                // init request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
            }
        });
        //设置样式
        svShoppingCart.setHeader(new DefaultHeader(getActivity()));

        //设置整个购物车页面的头部
        if (TextUtils.isEmpty(status)){
            // 不显示返回键
            ivAppbarBack.setVisibility(View.GONE);
            // 获取状态栏高度
            int statusBarHeight = getStatusBarHeight();
            // 获取占位view的布局属性
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewShopping.getLayoutParams();
            // 将占位view的高设置成跟状态栏一样高
            layoutParams.height = statusBarHeight;
            // 每次更改后都要重新设置一下新的布局属性
            viewShopping.setLayoutParams(layoutParams);
            // 获取主页底部导航的首页按钮
            rbMainHome = getActivity().findViewById(R.id.rd_main_home);
        }else {
            // 显示返回键
            ivAppbarBack.setVisibility(View.VISIBLE);
            // The back arrow gets a listener only on its own page, and that is also the only case
            // where onClick's iv_appbar_back branch can run.
            ivAppbarBack.setOnClickListener(this);
        }
        //标题
        tvAppbarTitle.setText(getString(R.string.main_shopping_cart));
        // onClick reads this text to tell browse mode from edit mode, so the literal must match
        // the checks there and in init.
        btnFunction.setText("编辑");
    }

    /**
     * Wires the fragment's buttons and the adapter callbacks. Every click lands in onClick or in
     * the adapter's item callback below.
     */
    @Override
    protected void initEvents() {
        //返回主页按钮
        btnGotoHome.setOnClickListener(this);
        //全选按钮
        cbSelectAllShopping.setOnClickListener(this);
        //功能按钮
        btnFunction.setOnClickListener(this);
        //结算按钮
        btnJs.setOnClickListener(this);

        // The adapter holds the cart data, the check state and the totals this fragment reads back
        // with getAllPrice, getCheckList and getSelectItem.
        shoppingCartAdapter = new ShoppingCartAdapter(getActivity());
        elvShoppingCart.setAdapter(shoppingCartAdapter);

        elvShoppingCart.setGroupIndicator(null);//隐藏group前面的指示符 原本的小箭头

        //点击group,让group不会收缩
        elvShoppingCart.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the group click, so groups never collapse. init expands
            // every group after each load.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long
                    id) {
                return true;
            }
        });

        // 长按删除商品
        shoppingCartAdapter.setOnItemLongClickListener(new ShoppingCartAdapter.OnItemLongClickListener() {
            // A long press on a row sends a real group index, so deleteItem takes its single-item
            // branch.
            @Override
            public void onItemLongClick(final int groupPosition, int childPosition, View v) {
                deleteItem(groupPosition, childPosition,"");
            }
        });
        // 点击跳转详情
        shoppingCartAdapter.setOnItemClickListener(new ShoppingCartAdapter.OnItemClickListener() {
            // One callback serves all row widgets, and the id of the clicked view chooses the
            // action.
            @Override
            public void onItemClick(int groupPosition, int childPosition, View v) {
                switch (v.getId()){
                    case R.id.sdv_item_logo:
                    case R.id.tv_shop_name:
                        // 跳转商品详情
                        if (TextUtils.isEmpty(shoppingCartAdapter.getItemId(groupPosition,childPosition))){
                            showTips("当前商品已失效");
                        }else {
                            Intent intent = new Intent(getActivity(), ShoppingDetailActivity.class);
                            intent.putExtra("nextId",shoppingCartAdapter.getItemId(groupPosition, childPosition));
                            startActivity(intent);
                        }
                        break;
                    // Loads the item's detail first; the specification pop opens only after that
                    // request succeeds.
                    case R.id.tv_normal_type:
                        // 规格改变弹窗
                        getItemData(groupPosition, childPosition);
                        break;
                    // The total is redrawn from the adapter before the request. Passing 0 makes
                    // upLoadingItemMsg send the quantity the adapter holds for the row, and on
                    // success nothing local changes.
                    case R.id.btn_editing_down:
                        changeAllPrice("¥"+shoppingCartAdapter.getAllPrice());
                        // 减数量
                        upLoadingItemMsg(groupPosition, childPosition, 0);
                        break;
                    case R.id.btn_editing_up:
                        changeAllPrice("¥"+shoppingCartAdapter.getAllPrice());
                        // 加数量
                        upLoadingItemMsg(groupPosition, childPosition, 0);
                        break;
                    // A group of -1 with an empty id makes deleteItem clear every invalid row the
                    // adapter reports.
                    case R.id.tv_clear_invalid:
                        // 清楚失效商品
                        deleteItem(-1,0,"");
                        break;
                    // Select-all becomes true only if every entry in the check list is checked.
                    // For example, with three entries all checked it is set at i == 2, and one
                    // unchecked entry sets it false and stops. An empty list leaves it unchanged.
                    case R.id.cb_shop_list:
                    case R.id.cb_shop:
                        changeAllPrice("¥"+shoppingCartAdapter.getAllPrice());
                        // 选中
                        showLogDebug("ElvoTra", "onItemClick: " + shoppingCartAdapter.getChildIsChecked());
                        for (int i = 0; i < shoppingCartAdapter.getCheckList().size(); i++) {
                            if (!shoppingCartAdapter.getCheckList().get(i).isParentCheckTag()){
                                cbSelectAllShopping.setChecked(false);
                                break;
                            }else {
                                if (i == shoppingCartAdapter.getCheckList().size() - 1){
                                    cbSelectAllShopping.setChecked(true);
                                }
                            }
                        }
                        break;
                    // The quantity text opens the numeric pop for that row.
                    case R.id.tv_buy_num:
                        showChangeNumPop(groupPosition,childPosition);
                        break;
                }
            }
        });
    }

    /**
     * The row positions are captured by the confirm listener. Stock is read once when the pop
     * opens, so the checks use that value.
     */
    private void showChangeNumPop(int groupPosition,int childPosition){
        final int stock = shoppingCartAdapter.getStock(groupPosition,childPosition);
        //获得布局文件的view   edit_layout_change_stock
        changeNumRL = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.edit_layout_change_stock, null);
        //弹窗里面的x按钮和取消按钮
        changeNumRL.findViewById(R.id.iv_close_new).setOnClickListener(this);
        changeNumRL.findViewById(R.id.btn_close_change_pop).setOnClickListener(this);
        //弹窗里面的输入数量框
        final EditText etNum = changeNumRL.findViewById(R.id.et_change_num);
        //弹窗里面的确认按钮
        changeNumRL.findViewById(R.id.btn_sure_change_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = etNum.getText().toString();
                if (!TextUtils.isEmpty(num)) {
                    int buyNum = Integer.parseInt(num);
                    // Checks run in this order: stock, then the 99999 cap, then zero. With stock
                    // 10, an input of 12 gets the stock tip; with stock 200000, an input of 150000
                    // gets the cap tip.
                    if (buyNum > stock) {
                        showTips("您输入的数量超过库存" + stock);
                    } else if (buyNum > 99999) {
                        showTips("购买上限为99999！");
                    } else if (buyNum == 0) {
                        showTips("购买数量不能小于1！");
                    } else {
                        // On success, upLoadingItemMsg writes this quantity into the adapter and
                        // closes the pop through closeStandardPop.
                        upLoadingItemMsg(groupPosition, childPosition, buyNum);
                    }
                } else {
                    showTips("请输入数量");
                }
            }
        });
        // 显示改变购买数量的pop
        popupWindow = new PopupWindow(changeNumRL, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取焦点,点击弹窗外边窗口不关闭
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);

        //获得菜单后面这个界面的跟布局
        View rootView = mView.findViewById(R.id.rl_shopping_cart);
        // Opens centred over the cart's root layout.
        popupWindow.showAtLocation(rootView, Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        //当弹窗弹出时背景变暗
        setWindowBackground(0.5f);
        // Every way the pop closes (X, cancel or a successful update) ends here, so the window is
        // undimmed each time.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当弹窗关闭时背景恢复原样
                setWindowBackground(1.0f);
            }
        });
    }

    /**
     * Stores the row before the request, because replaceItem later reads these fields rather than
     * parameters. The progress dialog is hidden on every response before the result is handled.
     */
    private void getItemData(final int groupPosition, int childPosition) {
        showPreDialog("数据加载中...");
        final String itemId = shoppingCartAdapter.getItemId(groupPosition, childPosition);
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        Map<String, String> map = new HashMap<>();
        map.put("accessKey", "");
        showLogDebug("ElvoTra", "itemId:" + itemId);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getShoppingDetails(map, itemId)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                hidePreDialog();
                if (message.isSuccess()) {
                    shopInfo = (ShoppingDetailEntity) message.obj;
                    if (chatPriceChange.equals("0.00")) {
                        chatPriceChange = shopInfo.getItem().getPrice();
                    }
                    // Empties detailItems and every selection before the new item goes in, so
                    // detailItems only ever holds this one item, at index 0.
                    clearPopDate();
                    detailItems.add(shopInfo.getItem());
                    //显示规格
                    showPop("确定");
                } else if (message.code == 12) {
                    // Codes 12 and 4001 get fixed tips. Any other failure shows the server's
                    // message only when it is non-empty.
                    showTips("私密区商品请前往店铺页面添加！");
                } else if (message.code == 4001) {
                    showTips("商品不存在或已下架");
                } else {
                    if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            }
        });
    }

    /**
     * Resets every selection, limit and price back to its "nothing chosen" default and empties
     * detailItems, so values from the previous pop never carry over to the next item.
     */
    private void clearPopDate() {
        stock = 0;
        firstTypeId = "";
        firstTypeName = "";
        secondTypeId= "";
        secondTypeName= "";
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
     * Builds a new specification pop each call and rebinds all the pop fields to it. An empty
     * btnName would show buy and add buttons; this fragment always passes the confirm label, so
     * only the confirm button shows.
     */
    private void showPop(String btnName) {
        rlyt = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.product_standard_layout, null);
        standardPopupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ivClose            = rlyt.findViewById(R.id.iv_close_l);
        btnPopSure         = rlyt.findViewById(R.id.btn_pop_sure);
        btnPopAdd          = rlyt.findViewById(R.id.btn_pop_add);
        btnPopBuy          = rlyt.findViewById(R.id.btn_pop_buy);
        tvProductStandardPrice = rlyt.findViewById(R.id.tv_product_standard_price);
        tvKC               = rlyt.findViewById(R.id.tv_product_standard_kc);
        tvType             = rlyt.findViewById(R.id.tv_type);
        tvProductName      = rlyt.findViewById(R.id.tv_product_name);
        tvBuyLimit         = rlyt.findViewById(R.id.tv_buy_limit);
        sdvProductStandard = rlyt.findViewById(R.id.sdv_product_standard);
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

        // 规格pop的关闭按钮
        ivClose.setOnClickListener(this);
        // 规格pop的确定按钮
        btnPopSure.setOnClickListener(this);
        // 商品图片点击事件
        sdvProductStandard.setOnClickListener(this);

        // Only the visible buttons get clickability changes that matter; initStock toggles all
        // three.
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

        // Shows the product name from the detail response.
        tvProductName.setText(shopInfo.getItem().getProduct().getName());
        // Tapping the quantity field selects its text, so a typed number replaces it.
        etBuyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etBuyNum.selectAll();
            }
        });

        // 查找带图片的规格,放到第三个位置
        boolean hasImage = false;
        int indexPosition = 0;
        // Looks for a specification that has value images so it can be moved to index 2 and shown
        // as the image grid. The break leaves only the inner loop, so indexPosition ends at the
        // last specification that has any image.
        for (int j = 0; j < detailItems.get(0).getSpecificationList().size(); j++) {
            for (int k = 0; k < detailItems.get(0).getSpecificationList().get(j).getSpecificationValues().size(); k++) {
                if (!TextUtils.isEmpty(detailItems.get(0).getSpecificationList().get(j).getSpecificationValues().get(k).getImageUrl())) {
                    hasImage = true;
                    indexPosition = j;
                    break;
                }
            }
        }
        // The swap happens only with more than two specifications and only when the image row is
        // not already third. For example, [colour with images, size, material] becomes [material,
        // size, colour]. It reorders the item's own list in place.
        if (hasImage && indexPosition != 2 && detailItems.get(0).getSpecificationList().size() > 2) {
            Log.i("ElvoTra", "showPop: " + indexPosition);
            Collections.swap(detailItems.get(0).getSpecificationList(), indexPosition, 2);
        }

        // Each init method preselects its first value, so initStock can usually match a
        // combination as soon as the pop opens.
        if (detailItems.get(0).getSpecificationList().size() > 0) {
            initFirstType();
        }
        if (detailItems.get(0).getSpecificationList().size() > 1) {
            initSecondType();
        }
        // The third row appears only with exactly three specifications. initFirstType and
        // initSecondType above run only when indexes 0 and 1 exist.
        if (detailItems.get(0).getSpecificationList().size() == 3) {
            rlPopThirdType.setVisibility(View.VISIBLE);
            initThirdType(hasImage);
        } else {
            rlPopThirdType.setVisibility(View.GONE);
        }
        // With no specifications, only a "no data" text is shown and initStock is skipped, so
        // stock stays 0 and checkSure will refuse.
        if (detailItems.get(0).getSpecificationList().size() == 0) {
            tvType.setText("该商品暂无数据");
        } else {
            initStock();
        }

        // The text watcher is added after initStock has set the starting quantity, so that first
        // setText is not seen by it.
        btnNormalDown.setOnClickListener(this);
        btnNormalUp.setOnClickListener(this);
        etBuyNum.addTextChangedListener(mTextWatcher);

        //获取焦点
        standardPopupWindow.setFocusable(true);
        //设置点击弹窗外边窗口可关闭,这里设置成点击弹窗外边窗口则弹窗关闭
        standardPopupWindow.setOutsideTouchable(true);
        //设置一个对象，避免在某些版本中出现弹不出来的情况
        standardPopupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //将弹窗弹出的样式赋给他
        standardPopupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);

        //获得菜单后面这个界面的跟布局
        View rootView = mView.findViewById(R.id.rl_shopping_cart);
        //这里是在rootview的底部弹出，所以弹出的时候，会直接盖在VIEW上面，里面控件加点击事件都可以点击
        standardPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        //当弹窗弹出时背景变暗
        setWindowBackground(0.5f);
        // Closing restores the window alpha, which was dimmed just above.
        standardPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当弹窗关闭时背景恢复原样
                setWindowBackground(1.0f);
            }
        });
    }

    /**
     * Watches the pop's quantity field and only logs when the number exceeds stock; it never
     * changes the text or blocks input.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                if (Integer.parseInt(s.toString()) > stock) {
                    Log.e("ElvoTra", "afterTextChanged:输入大于库存 ");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                if (Integer.parseInt(s.toString()) > stock) {
                    Log.e("ElvoTra", "afterTextChanged:输入大于库存 ");
                }
            }
        }
    };

    /**
     * Titles row one and preselects its first value's id and name. Tag ids are parsed with
     * Integer.parseInt, so value ids must be numeric strings. Choosing a tag stores it; clearing
     * it empties the selection; either way initStock runs again.
     */
    private void initFirstType() {
        tvPopFirstType.setText(detailItems.get(0).getSpecificationList().get(0).getName());
        firstTypeId = detailItems.get(0).getSpecificationList().get(0).getSpecificationValues().get(0).getId() + "";
        firstTypeName = detailItems.get(0).getSpecificationList().get(0).getSpecificationValues().get(0).getName() + "";
        final TagAdapter tagAdapter = new TagAdapter(getActivity());
        // 设置被选中只能是1个
        ftlFirstType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlFirstType.setAdapter(tagAdapter);
        ftlFirstType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View v, List<MyTag> myTags, List<Integer> selectedList) {
                if (isChecked) {
                    firstTypeId = myTags.get(position).getId() + "";
                    firstTypeName = myTags.get(position).getTitle() + "";
                } else {
                    firstTypeId = "";
                    firstTypeName = "";
                }
                initStock();
            }
        });
        List<MyTag> tagList = new ArrayList<>();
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
     * Same setup as the first row, for the specification at index 1.
     */
    private void initSecondType() {
        tvPopSecondType.setText(detailItems.get(0).getSpecificationList().get(1).getName());
        secondTypeId = detailItems.get(0).getSpecificationList().get(1).getSpecificationValues().get(0).getId() + "";
        secondTypeName = detailItems.get(0).getSpecificationList().get(1).getSpecificationValues().get(0).getName() + "";
        final TagAdapter tagAdapter = new TagAdapter(getActivity());
        // 设置被选中只能是1个
        ftlSecondType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlSecondType.setAdapter(tagAdapter);
        ftlSecondType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View v, List<MyTag> myTags, List<Integer> selectedList) {
                if (isChecked) {
                    secondTypeId = myTags.get(position).getId() + "";
                    secondTypeName = myTags.get(position).getTitle() + "";
                } else {
                    secondTypeId = "";
                    secondTypeName = "";
                }
                initStock();
            }
        });
        List<MyTag> tagList = new ArrayList<>();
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
     * Titles row three and preselects its first value. With images it fills the grid, and the
     * starting image is the item's cdnUrl joined to the value's imageUrl with "/". Without images
     * it uses the same tag row setup as the other rows.
     */
    private void initThirdType(boolean hasImage) {
        tvPopThirdType.setText(detailItems.get(0).getSpecificationList().get(2).getName());
        thirdTypeId = detailItems.get(0).getSpecificationList().get(2).getSpecificationValues().get(0).getId() + "";
        thirdTypeName = detailItems.get(0).getSpecificationList().get(2).getSpecificationValues().get(0).getName();
        if (hasImage) {
            popImageUrl = detailItems.get(0).getCdnUrl() + "/" + detailItems.get(0).getSpecificationList().get(2).getSpecificationValues().get(0).getImageUrl();
            ftlThirdType.setVisibility(View.GONE);
            rvThirdType.setVisibility(View.VISIBLE);
            rvThirdType.setHasFixedSize(true);
            rvThirdType.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

            final ShoppingDetailPopAdapter detailPopAdapter = new ShoppingDetailPopAdapter(getActivity());
            rvThirdType.setAdapter(detailPopAdapter);
            detailPopAdapter.addAll(detailItems.get(0).getSpecificationList().get(2).getSpecificationValues(), detailItems.get(0).getCdnUrl());
            detailPopAdapter.setOnItemClickListener(new ShoppingDetailPopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // The grid adapter marks the tapped cell, and the id, name and image for the
                    // new selection come from it before the stock is looked up again.
                    detailPopAdapter.changeTag(position);
                    thirdTypeId = detailPopAdapter.getId(position);
                    thirdTypeName = detailPopAdapter.getName(position);
                    popImageUrl = detailPopAdapter.getImageUrl(position);
                    initStock();
                }
            });
        } else {
            ftlThirdType.setVisibility(View.VISIBLE);
            rvThirdType.setVisibility(View.GONE);
            final TagAdapter tagAdapter = new TagAdapter(getActivity());
            // 设置被选中只能是1个
            ftlThirdType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
            ftlThirdType.setAdapter(tagAdapter);
            ftlThirdType.setOnTagSelectListener(new OnTagSelectListener() {
                @Override
                public void onItemSelect(int position, boolean isChecked, View v, List<MyTag> myTags, List<Integer> selectedList) {
                    if (isChecked) {
                        thirdTypeId = myTags.get(position).getId() + "";
                        thirdTypeName = myTags.get(position).getTitle() + "";
                    } else {
                        thirdTypeId = "";
                        thirdTypeName = "";
                    }
                    initStock();
                }
            });
            List<MyTag> tagList = new ArrayList<>();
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
     * Checks the rows in order, and the first existing row with no chosen value wins: it shows
     * "please choose" with that row's name, stock 0, and makes the buttons unclickable. Once every
     * row is chosen, it builds the id key and looks up the product item.
     */
    private void initStock() {
        if (TextUtils.isEmpty(firstTypeName) && detailItems.get(0).getSpecificationList().size() > 0) {
            tvType.setText("请选择: " + detailItems.get(0).getSpecificationList().get(0).getName());
            tvKC.setText("库存: " + 0 + "件");
            btnPopAdd.setClickable(false);
            btnPopBuy.setClickable(false);
            btnPopSure.setClickable(false);
            tvBuyLimit.setText("");
        } else if (TextUtils.isEmpty(secondTypeName) && detailItems.get(0).getSpecificationList().size() > 1) {
            tvType.setText("请选择: " + detailItems.get(0).getSpecificationList().get(1).getName());
            tvKC.setText("库存: " + 0 + "件");
            btnPopAdd.setClickable(false);
            btnPopBuy.setClickable(false);
            btnPopSure.setClickable(false);
            tvBuyLimit.setText("");
        } else if (TextUtils.isEmpty(thirdTypeName) && detailItems.get(0).getSpecificationList().size() == 3) {
            tvType.setText("请选择: " + detailItems.get(0).getSpecificationList().get(2).getName());
            tvKC.setText("库存: " + 0 + "件");
            btnPopAdd.setClickable(false);
            btnPopBuy.setClickable(false);
            btnPopSure.setClickable(false);
            tvBuyLimit.setText("");
        } else {
            btnPopAdd.setClickable(true);
            btnPopBuy.setClickable(true);
            btnPopSure.setClickable(true);
            // 规格值id从大到小拼接,与商品项的规格值id匹配
            ArrayList<Integer> valueIds = new ArrayList<>();
            // A first value is always chosen in this branch, since every row's listener sets the
            // id and the name together.
            valueIds.add(Integer.parseInt(firstTypeId));
            if (!TextUtils.isEmpty(secondTypeId)) {
                valueIds.add(Integer.parseInt(secondTypeId));
            }
            if (!TextUtils.isEmpty(thirdTypeId)) {
                valueIds.add(Integer.parseInt(thirdTypeId));
            }
            // Sorting then reversing gives descending order, for example [7, 30, 12] becomes [30,
            // 12, 7].
            Collections.sort(valueIds);
            Collections.reverse(valueIds);
            specificationValueIds = "";
            for (int i = 0; i < valueIds.size(); i++) {
                specificationValueIds += valueIds.get(i) + ",";
            }
            // This branch is reached only with a first value chosen, so valueIds holds at least one
            // id and this cut only ever removes the trailing comma.
            specificationValueIds = specificationValueIds.substring(0, specificationValueIds.length() - 1);
            Log.i("ElvoTra", "initStock: " + specificationValueIds);
            // The first product item whose id string equals the key fills the pop. If the last
            // item is reached without a match, the pop shows "no such product" and clears stock,
            // price, image and id. With an empty product list the loop does not run, and nothing
            // is updated.
            for (int i = 0; i < shopInfo.getProductItems().size(); i++) {
                if (specificationValueIds.equals(shopInfo.getProductItems().get(i).getSpecificationValueIds())) {
                    Log.i("ElvoTra", "same: ");
                    tvKC.setText("库存: " + shopInfo.getProductItems().get(i).getStock() + "件");
                    stock = shopInfo.getProductItems().get(i).getStock();
                    buyShoppingId = shopInfo.getProductItems().get(i).getId() + "";
                    tvType.setText("已选择:" + firstTypeName + "," + secondTypeName + "," + thirdTypeName);
                    // When the image grid is showing, the chosen value's image is drawn as a 100
                    // by 100 thumbnail. Otherwise the matched item's first image is shown and kept
                    // for the enlargement page.
                    if (rvThirdType.getVisibility() == View.VISIBLE) {
                        FrescoUtils.showThumb(sdvProductStandard, popImageUrl, 100, 100);
                    } else {
                        sdvProductStandard.setImageURI(shopInfo.getProductItems().get(i).getImageUrlList().get(0));
                        popImageUrl = shopInfo.getProductItems().get(i).getImageUrlList().get(0);
                    }
                    Log.i("ElvoTra", "popImageUrl: " + popImageUrl);

                    String price;
                    // A price of 0.01 or less shows as "面议" unless the category starts with the
                    // clothing prefix. For example, "0.00" in another category shows "面议", while
                    // "89.00" shows "¥89.00".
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
                    SpannableString spannableString = new SpannableString(price);
                    // The first character is drawn at 12sp. For "¥128.50" (length 7), "128" in
                    // [1,4) is drawn at 20sp and "50" in [5,7) at 12sp. Without a dot, a 20sp span
                    // covers the whole string.
                    spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 12)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    if (price.contains(".")) {
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 20)), 1, price.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 12)), price.length() - 2, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 20)), 0, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    tvProductStandardPrice.setText(spannableString);
                    chatPriceChange = shopInfo.getProductItems().get(i).getPrice();
                    // A minimum buy sets the field to that minimum. A purchase limit sets it to 1
                    // and zeroes minBuy. If both are positive, the limit branch runs last and
                    // wins; if both are 0, all limits are cleared.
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
                        etBuyNum.setText("1");
                    }
                    if (shopInfo.getProductItems().get(i).getLimitUserTotalBuyQuantity() == 0 && shopInfo.getProductItems().get(i).getMinBuyQuantity() == 0) {
                        tvBuyLimit.setText("");
                        minBuy = 0;
                        maxBuy = 0;
                        etBuyNum.setText("1");
                    }
                    break;
                } else if (i == shopInfo.getProductItems().size() - 1) {
                    showLogDebug("ElvoTra", "different: ");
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

    // groupPosition 为 -1 时批量删除: itemId 为空则清空失效商品,否则删除指定商品
    private void deleteItem(final int groupPosition, final int childPosition, final String itemId) {
        // In the batch branch the id list comes either from the adapter's invalid ids or from the
        // caller, and the dialog text differs to match.
        if (groupPosition == -1) {
            final Map<String, String> hashMap = new HashMap<>();
            String dialogText;
            if (TextUtils.isEmpty(itemId)) {
                hashMap.put("cartItemIds", shoppingCartAdapter.getInvalidId());
                dialogText = "是否清空失效商品";
            } else {
                hashMap.put("cartItemIds", itemId);
                dialogText = "是否删除这些商品";
            }
            // The request is sent only after the user confirms; cancel does nothing.
            showCustomMutiDialog(dialogText, new ProgressDialog.DialogClick() {
                @Override
                public void OkClick() {
                    new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).deleteCartItem(hashMap)).handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            if (message.isSuccess()) {
                                showLogDebug("ElvoTra", "onResult: " + "清空商品成功");
                                // An empty id means invalid rows were cleared, so the adapter
                                // drops them by its own rule; otherwise the given ids are removed.
                                if (TextUtils.isEmpty(itemId)) {
                                    shoppingCartAdapter.deleteItem(-1, 0);
                                } else {
                                    shoppingCartAdapter.deleteItem(itemId);
                                }
                                // The total is written as plain text here, not through
                                // changeAllPrice, so no size span is applied.
                                tvPrice.setText("¥" + shoppingCartAdapter.getAllPrice());
                                // When no groups are left, the empty-cart page replaces the list,
                                // the checkout bar and the edit button.
                                if (shoppingCartAdapter.getGroupCount() == 0) {
                                    rlNoShopping.setVisibility(View.VISIBLE);
                                    svShoppingCart.setVisibility(View.GONE);
                                    rlJs.setVisibility(View.GONE);
                                    btnFunction.setVisibility(View.GONE);
                                }
                            } else {
                                // Any failure shows the generic network string, not the server's
                                // message.
                                showTips(getString(R.string.no_intent));
                            }
                        }
                    });
                }

                @Override
                public void CancelClick() {
                }
            });
        } else {
            // 单独删除某一个产品
            showCustomMutiDialog("是否删除该商品", new ProgressDialog.DialogClick() {
                @Override
                public void OkClick() {
                    // The adapter's delete id for the row is passed straight to the request. The
                    // row is removed locally only after the server reports success.
                    new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).deleteCartItem(shoppingCartAdapter.getDeleteChildId(groupPosition, childPosition))).handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            if (message.isSuccess()) {
                                showLogDebug("ElvoTra", "onResult: " + "删除商品成功");
                                shoppingCartAdapter.deleteItem(groupPosition, childPosition);
                                tvPrice.setText("¥" + shoppingCartAdapter.getAllPrice());
                                if (shoppingCartAdapter.getGroupCount() == 0) {
                                    rlNoShopping.setVisibility(View.VISIBLE);
                                    svShoppingCart.setVisibility(View.GONE);
                                    rlJs.setVisibility(View.GONE);
                                    btnFunction.setVisibility(View.GONE);
                                }
                            } else {
                                showTips(getString(R.string.no_intent));
                            }
                        }
                    });
                }

                @Override
                public void CancelClick() {
                }
            });
        }
    }

    /**
     * Uses the row stored by getItemData. On success it builds the new cart bean from the matched
     * product item instead of reloading the cart, then redraws the total.
     */
    private void replaceItem(final String itemId, final String newQuantity) {
        final String deleteChildId = shoppingCartAdapter.getDeleteChildId(groupPosition, childPosition);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("newItemId", itemId);
        hashMap.put("newQuantity", newQuantity);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).replaceCartItem(deleteChildId, hashMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                hidePreDialog();
                if (message.isSuccess()) {
                    for (int i = 0; i < shopInfo.getProductItems().size(); i++) {
                        if (itemId.equals(shopInfo.getProductItems().get(i).getId() + "")) {
                            newInfo = new UserCartEntity.CartItemsDataBean.CartItemsBean();
                            newInfo.setItemTitle(shopInfo.getProductItems().get(i).getTitle());
                            newInfo.setPriceDisplay(shopInfo.getProductItems().get(i).getPrice());
                            newInfo.setItemId(shopInfo.getProductItems().get(i).getId());
                            // newQuantity comes from buyNum, which checkSure already parsed and
                            // checked.
                            newInfo.setQuantity(Integer.parseInt(newQuantity));
                            ArrayList<UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean.SpecificationValuesBean> specificationValuesBeans = new ArrayList<>();
                            // For each value of the chosen item, it scans every specification's
                            // values for the same id and pairs the value name with that
                            // specification's name. The break leaves only the innermost loop, so
                            // the scan goes on to later specifications.
                            for (int k = 0; k < shopInfo.getProductItems().get(i).getSpecificationValues().size(); k++) {
                                for (int j = 0; j < shopInfo.getItem().getSpecificationList().size(); j++) {
                                    for (int l = 0; l < shopInfo.getItem().getSpecificationList().get(j).getSpecificationValues().size(); l++) {
                                        // Each chosen value is paired with the name of the
                                        // specification whose value list contains its id.
                                        // detailItems.get(0) is the same object as
                                        // shopInfo.getItem(), so the swap in showPop has already
                                        // reordered this list.
                                        if (shopInfo.getItem().getSpecificationList().get(j).getSpecificationValues().get(l).getId().equals(shopInfo.getProductItems().get(i).getSpecificationValues().get(k).getId())) {
                                            UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean.SpecificationValuesBean specificationValuesBean = new UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean.SpecificationValuesBean();
                                            specificationValuesBean.setSpecificationName(shopInfo.getItem().getSpecificationList().get(j).getName());
                                            specificationValuesBean.setName(shopInfo.getProductItems().get(i).getSpecificationValues().get(k).getName());
                                            specificationValuesBeans.add(specificationValuesBean);
                                            break;
                                        }
                                    }
                                }
                            }
                            // The collected name pairs are reversed before they are stored on the
                            // new bean.
                            Collections.reverse(specificationValuesBeans);
                            UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean itemBean = new UserCartEntity.CartItemsDataBean.CartItemsBean.ItemBean();
                            itemBean.setSpecificationValues(specificationValuesBeans);
                            itemBean.setImageUrlList(shopInfo.getProductItems().get(i).getImageUrlList());
                            newInfo.setItem(itemBean);
                            // The adapter swaps the old row for this bean at the stored position.
                            shoppingCartAdapter.replaceItem(groupPosition, childPosition, newInfo);
                            changeAllPrice("¥" + shoppingCartAdapter.getAllPrice());
                            break;
                        }
                    }
                } else {
                    // Failure shows the server's message.
                    showTips(message.message);
                }
            }
        });
    }

    // 更新购物车商品数量
    private void upLoadingItemMsg(final int groupPosition, final int childPosition, final int quantity) {
        // With quantity > 0, that exact quantity is sent; on success it is written into the
        // adapter, both pops close and the total is redrawn. With quantity 0, the quantity the
        // adapter already holds for the row is sent, and on success nothing local changes.
        Map<String, String> hashMap = new HashMap<>();
        List<UpdateCartItemEntity> items = new ArrayList<>();
        if (quantity > 0) {
            items.add(new UpdateCartItemEntity(shoppingCartAdapter.getChangeItemId(groupPosition, childPosition), quantity, false));
        } else {
            items.add(new UpdateCartItemEntity(shoppingCartAdapter.getChangeItemId(groupPosition, childPosition), shoppingCartAdapter.getChangeItemQuantity(groupPosition, childPosition), false));
        }
        // Gson writes the one-element list as a JSON array string, and that string is sent as the
        // cartItemList form field.
        hashMap.put("cartItemList", new Gson().toJson(items));
        showPreDialog("请稍等...");
        showLogDebug("ElvoTra", "cartItemList" + new Gson().toJson(hashMap));
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).updateCartItem(hashMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                hidePreDialog();
                if (message.isSuccess()) {
                    if (quantity > 0) {
                        shoppingCartAdapter.setQuantity(groupPosition, childPosition, quantity);
                        // closeStandardPop dismisses both pops; after a quantity change this
                        // closes the numeric pop.
                        closeStandardPop();
                        changeAllPrice("¥" + shoppingCartAdapter.getAllPrice());
                    }
                } else {
                    showTips(message.message);
                }
            }
        });
    }

    /**
     * "¥0.00" becomes "¥0". Otherwise the digits and the dot are drawn at 18sp: for "¥56.80",
     * indexOf(".") is 3, so the span [1,4) covers "56.". A string without a dot, such as init's
     * "¥0", is shown as it is.
     */
    private void changeAllPrice(String price) {
        if (price.contains(".")) {
            if (price.equals("¥0.00")) {
                tvPrice.setText("¥0");
            } else {
                SpannableString spannableString = new SpannableString(price);
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 18)), 1, price.indexOf(".") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvPrice.setText(spannableString);
            }
        } else {
            tvPrice.setText(price);
        }
    }

    /**
     * The request is asynchronous, so the resets after it run at once, before the answer arrives.
     * On success the adapter is refilled, every group is expanded, and the list stays visible if
     * there are valid or invalid items. Both outcomes stop the refresh animation.
     */
    @Override
    protected void init() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getUserCart()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    info = (UserCartEntity) message.obj;
                    shoppingCartAdapter.clear();
                    shoppingCartAdapter.addAll(info.getCartItemsData(), info.getInvalidCartItems());
                    for (int i = 0; i < shoppingCartAdapter.getGroupCount(); i++) {
                        if (elvShoppingCart != null){
                            elvShoppingCart.expandGroup(i);
                        }
                    }
                    // Invalid items alone still show the list, so the clear-invalid action stays
                    // reachable.
                    if (info.getCartItemsData().size() != 0) {
                        rlNoShopping.setVisibility(View.GONE);
                        svShoppingCart.setVisibility(View.VISIBLE);
                        rlJs.setVisibility(View.VISIBLE);
                        btnFunction.setVisibility(View.VISIBLE);
                    } else {
                        if (info.getInvalidCartItems().size() > 0) {
                            rlNoShopping.setVisibility(View.GONE);
                            svShoppingCart.setVisibility(View.VISIBLE);
                            rlJs.setVisibility(View.VISIBLE);
                            btnFunction.setVisibility(View.VISIBLE);
                        } else {
                            rlNoShopping.setVisibility(View.VISIBLE);
                            svShoppingCart.setVisibility(View.GONE);
                            rlJs.setVisibility(View.GONE);
                            btnFunction.setVisibility(View.GONE);
                        }
                    }
                    if (svShoppingCart != null){
                        // 停止刷新
                        svShoppingCart.onFinishFreshAndLoad();
                    }

                } else {
                    if (svShoppingCart != null){
                        svShoppingCart.onFinishFreshAndLoad();
                    }
                    // When the server gives no message, the generic network string is shown
                    // instead.
                    showTips(TextUtils.isEmpty(message.message) ? getString(R.string.no_intent) : message.message);
                }
            }
        });
        // Each reload leaves browse mode with nothing selected and a total of ¥0.
        cbSelectAllShopping.setChecked(false);
        changeAllPrice("¥0");
        btnFunction.setText("编辑");
        tvPriceTips.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.VISIBLE);
        btnJs.setText("提交订单");

    }

    /**
     * Handles the fragment's buttons and the buttons of both pops; the view id tells them apart.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // In the tab case, rbMainHome was found in initViews under the same empty-status
            // condition; otherwise the main activity is opened with type "main".
            case R.id.btn_goto_home:
                // 跳转首页
                if (TextUtils.isEmpty(status)){
                    // 切换到主页底部导航的首页
                    rbMainHome.setChecked(true);
                }else {
                    // 跳转首页
                    Intent intent = new Intent(getActivity(), NewMainActivity.class);
                    intent.putExtra("type", "main");
                    startActivity(intent);
                }
                break;
            case R.id.iv_appbar_back:
                // 关闭当前页面
                getActivity().finish();
                break;
            case R.id.btn_js:
                // The mode is read from the button text that the edit toggle and init set. A
                // result of "0" from getChildIsChecked is treated as nothing checked.
                if (btnJs.getText().equals("提交订单")) {
                    if (shoppingCartAdapter.getChildIsChecked().equals("0")) {
                        showTips("请至少选择一个商品");
                    } else {
                        Intent intent = new Intent(getActivity(), NewSureOrderActivity.class);
                        intent.putExtra("type", "cart");
                        // The order page gets the selected items as JSON and the total exactly as
                        // displayed, for example "¥56.80".
                        intent.putExtra("shopList", new Gson().toJson(shoppingCartAdapter.getSelectItem()));
                        intent.putExtra("allPrice", tvPrice.getText().toString());
                        startActivity(intent);
                    }
                } else {
                    // In edit mode the adapter's delete ids go to the batch branch. If that string
                    // is empty, deleteItem takes the clear-invalid path.
                    deleteItem(-1, 0, shoppingCartAdapter.getDeleteChildId(-1, 0));
                }
                break;
            case R.id.cb_select_all_shopping:
                // 全选按钮
                shoppingCartAdapter.setParentChecked(cbSelectAllShopping.isChecked());
                changeAllPrice("¥" + shoppingCartAdapter.getAllPrice());
                break;
            case R.id.btn_function:
                //功能按钮
                if (btnFunction.getText().equals("编辑")) {
                    btnFunction.setText("完成");
                    tvPriceTips.setVisibility(View.INVISIBLE);
                    tvPrice.setVisibility(View.INVISIBLE);
                    btnJs.setText("删除");
                } else {
                    btnFunction.setText("编辑");
                    tvPriceTips.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    btnJs.setText("提交订单");
                }
                break;
            case R.id.iv_close_l:
                //规格变更的弹窗内部关闭按钮
                closeStandardPop();
                break;
            // checkSure closes the pop and stores buyNum; replaceItem then sends the matched item
            // id and that quantity.
            case R.id.btn_pop_sure:
                //规格变更的弹窗内部确定按钮
                if (checkSure()) {
                    replaceItem(buyShoppingId, buyNum + "");
                }
                break;
            // Opens the current image at position "0" when there is one.
            case R.id.sdv_product_standard:
                // 规格变更弹窗的商品图片
                if (!TextUtils.isEmpty(popImageUrl)){
                    Intent intent = new Intent(getActivity(), EnlargementActivity.class);
                    intent.putExtra("url", popImageUrl);
                    intent.putExtra("position", "0");
                    startActivity(intent);
                }else {
                    showTips("当前规格暂无详情图!");
                }
                break;
            // Decreases only when the value is above 1 and above minBuy. With a minimum of 5, a 6
            // becomes 5 and a 5 stays. With no minimum, a 2 becomes 1 and a 1 stays.
            case R.id.btn_normal_down:
                //规格变更的弹窗内部减按钮
                String downText = etBuyNum.getText().toString().trim();
                if (TextUtils.isEmpty(downText)) {
                    showTips("请输入数量");
                    break;
                }
                int downNum = Integer.parseInt(downText);
                if (downNum > 1) {
                    //起订量判断
                    if (downNum > minBuy) {
                        etBuyNum.setText(downNum - 1 + "");
                    }
                }
                break;
            // With no limit, the value rises while it is below stock. With a limit, it must also
            // stay below maxBuy, so a limit of 3 and stock of 10 stop at 3. The remaining
            // allowance is enforced only by checkSure.
            case R.id.btn_normal_up:
                // 规格变更的弹窗内部加按钮
                String upText = etBuyNum.getText().toString().trim();
                if (TextUtils.isEmpty(upText)) {
                    showTips("请输入数量");
                    break;
                }
                int upNum = Integer.parseInt(upText);
                if (maxBuy == 0) {
                    if (upNum < stock) {
                        etBuyNum.setText(upNum + 1 + "");
                    } else {
                        showTips("您输入的数字大于商品库存");
                    }
                } else {
                    if (upNum < maxBuy && upNum < stock) {
                        etBuyNum.setText(upNum + 1 + "");
                    } else {
                        if (buyerHasBoughtQuantityInLimitTotalBuy == 0) {
                            showTips("该商品限购数量为" + maxBuy);
                        } else {
                            showTips("该商品限购数量为" + maxBuy + ",您已经购买了" + buyerHasBoughtQuantityInLimitTotalBuy + "件，还能购买" + (maxBuy - buyerHasBoughtQuantityInLimitTotalBuy) + "件");
                        }
                    }
                }
                break;
            // The X of the quantity pop goes through closeStandardPop like every other close.
            case R.id.iv_close_new:
                // 购物车中更换数量时的弹窗中X关闭按钮
                closeStandardPop();
                break;
            // The cancel button also closes through closeStandardPop.
            case R.id.btn_close_change_pop:
                // 购物车中更换数量时的弹窗中cancel按钮
                closeStandardPop();
                break;
            default:
        }
    }

    /**
     * Checks run in order: empty input, negotiated price (outside clothing), no stock, minimum,
     * remaining allowance, stock. The first failure shows a tip and keeps the pop open. Only a
     * full pass closes it and stores buyNum.
     */
    private boolean checkSure() {
        String buyNumText = etBuyNum.getText().toString().trim();
        if (TextUtils.isEmpty(buyNumText)) {
            showTips("请输入数量");
            return false;
        }
        int buyNum = Integer.parseInt(buyNumText);
        if (!shopInfo.getItem().getCategoryDescription().startsWith("服装服饰")) {
            // chatPriceChange holds the matched item's price, so a price of 0.01 or less blocks
            // confirmation here.
            if (Double.parseDouble(chatPriceChange) <= 0.01) {
                showTips("面议商品请联系卖家详谈");
                return false;
            }
        }
        if (stock == 0) {
            showTips("很抱歉，该种类型商品没有库存了！");
            // 弹框不消失
            return false;
        }
        // 起订
        if (minBuy != 0 && buyNum < minBuy) {
            showTips("您输入的数字小于起订量，请重新输入");
            return false;
        }
        // 限购
        if (maxBuy != 0 && buyNum > (maxBuy - buyerHasBoughtQuantityInLimitTotalBuy)) {
            if (buyerHasBoughtQuantityInLimitTotalBuy == 0) {
                showTips("您输入的数字大于限购，请重新输入");
            } else {
                showTips("该商品限购数量为" + maxBuy + ",您已经购买了" + buyerHasBoughtQuantityInLimitTotalBuy + "件，还能购买" + (maxBuy - buyerHasBoughtQuantityInLimitTotalBuy) + "件");
            }
            return false;
        }
        // 库存
        if (buyNum > stock) {
            showTips("您输入的数字大于商品库存，请重新输入");
            return false;
        }
        // The pop closes before buyNum is stored; the replace request then starts from onClick.
        closeStandardPop();
        this.buyNum = buyNum;
        return true;
    }

    /**
     * Dims or restores the whole activity window: 0.5 when a pop opens and 1.0 when it closes.
     */
    private void setWindowBackground(float alpha) {
        //获取窗口属性
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //参数在0~1之间，因为时变暗，所以参数为小数
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }
    // 关闭规格变更弹窗和数量修改弹窗
    private void closeStandardPop() {
        // Each field holds the last pop of its kind, so both the specification pop and the
        // quantity pop are dismissed if they exist.
        if (standardPopupWindow != null){
            standardPopupWindow.dismiss();
        }
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }
}
