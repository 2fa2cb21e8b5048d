/*
 * Searches the buyer's orders by keyword, pages the results into an expandable list inside a
 * pull-to-refresh container, and runs per-order actions from that list. A search-key press stores
 * the keyword, resets the page and calls loadData to replace the list. Pulling down reloads page
 * 1, and pulling up requests the next page while pageNum is below allPageNum. The fields pageNum,
 * allPageNum, searchDetial and searchType are shared by these paths, and picking a type in the
 * popup resets them all. Adapter clicks are dispatched by view id and, for the two buttons, by
 * their label text to detail, shop, delete, cancel, pay, receipt or logistics actions.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderBuyerNewAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.UserOrderEntity;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.Collections;
import java.util.HashMap;

/**
 * onClick serves this screen's own views and the popup's two buttons; onEditorAction serves the
 * search key of etSearch.
 */
public class BuyerOlderSearchActivity extends BaseAppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.sv_order_search)
    SpringView svOrderSearch;
    @BindView(R.id.ll_buyer_order_search)
    LinearLayout llBuyerOrderSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_select_search_type)
    TextView tvSelectSearchType;
    @BindView(R.id.elv_order_search)
    ExpandableListView elvOrderSearch;
    /**
     * A new popup is created on each showChangeSearchTypePop call and set back to null by
     * closePopup.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    private Button btnSelectFlower;
    private Button btnSelectShop;
    /**
     * 1-based index of the last requested page; load-more raises it before the request, and
     * loadData lowers it again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Total page count taken from the last successful response; starting at 1 makes load-more
     * before any search show the last-page tip (1 < 1 is false).
     */
    private int allPageNum = 1;
    /**
     * Keyword reused by refresh and load-more; it changes only on the search key or after payment,
     * so text typed but not submitted is not queried.
     */
    private String searchDetial = "";
    /**
     * 1 or 2, set from the popup; it picks the endpoint in loadData and the "type" extra in
     * gotoDetail.
     */
    private int searchType = 1;

    private OrderBuyerNewAdapter orderBuyerNewAdapter;
    private PayHelper payHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_older_search);
        // Binding must come before initViews and initEvents, which use the @BindView fields and
        // would find them null otherwise.
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        // Created before initEvents, because initEvents registers the payment-success listener on
        // it.
        payHelper = new PayHelper(this, 2);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        orderBuyerNewAdapter = new OrderBuyerNewAdapter(this);
        elvOrderSearch.setAdapter(orderBuyerNewAdapter);
        // With no indicator and group clicks consumed below, groups cannot be collapsed; loadData
        // expands every group after each load instead.
        elvOrderSearch.setGroupIndicator(null);
        elvOrderSearch.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                return true;
            }
        });
        svOrderSearch.setType(SpringView.Type.FOLLOW);
        svOrderSearch.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Runs 500 ms later on the thread that created the Handler, which here is the UI
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always goes back to page 1 and replaces the list (type 1)
                        // using the last submitted keyword.
                        pageNum = 1;
                        loadData(pageNum, 1, searchDetial);
                    }
                }, 500);

            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3 and pageNum 3 no request is sent, so the
                        // spring animation is finished here because no callback will finish it.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2, searchDetial);
                        } else {
                            showTips("当前已经是最后一页了");
                            svOrderSearch.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svOrderSearch.setHeader(new DefaultHeader(this));
        svOrderSearch.setFooter(new DefaultFooter(this));
    }

    /**
     * type 1 replaces the list (refresh or new search); any other value appends (load more).
     * searchType picks the endpoint: 1 queries normal orders, any other value queries flower
     * orders. A failed request finishes the pull or load animation, steps a load-more page back
     * and leaves allPageNum unchanged.
     */
    private void loadData(int pageIndex, final int type, String keyWords) {
        if (searchType == 1) {
            // The page index is sent as a string, and the second query argument is an empty
            // string.
            new RetrofitRequest<UserOrderEntity>(ApiRequest.getApiElvoTra(this).getUserOrders(pageIndex + "", "", keyWords)).handRequest(new MsgCallBack<UserOrderEntity>() {
                @Override
                public void onResult(HttpMessage<UserOrderEntity> result) {
                    if (result.isSuccess()) {
                        UserOrderEntity userOrderEntity = result.obj;
                        if (type == 1) {
                            // The "no results" tip is shown only on a replacing load with an empty
                            // page, and only for normal orders.
                            if (userOrderEntity.getUserOrdersData().size() == 0) {
                                showTips("暂无搜索结果!");
                            }
                            // Clearing happens before addAll, so a replacing load shows only the
                            // new page, while an appending load keeps earlier pages.
                            orderBuyerNewAdapter.clear();
                        }
                        orderBuyerNewAdapter.addAll(userOrderEntity.getUserOrdersData());
                        // Expands every group, including those from earlier pages, because group
                        // clicks are consumed and cannot open them.
                        for (int i = 0; i < orderBuyerNewAdapter.getGroupCount(); i++) {
                            if (elvOrderSearch != null) {
                                elvOrderSearch.expandGroup(i);
                            }
                        }
                        if (svOrderSearch != null) {
                            svOrderSearch.onFinishFreshAndLoad();
                        }
                        // Updated on every success, so the load-more limit follows the newest
                        // response.
                        allPageNum = userOrderEntity.getTotalPageCount();
                    } else {
                        if (type == 2) {
                            pageNum--;
                        }
                        if (svOrderSearch != null) {
                            svOrderSearch.onFinishFreshAndLoad();
                        }
                    }
                }
            });
        } else {
            new RetrofitRequest<UserOrderEntity>(ApiRequest.getApiElvoTra(this).getBuyerFlowerOrders(pageIndex + "", "", keyWords)).handRequest(new MsgCallBack<UserOrderEntity>() {
                @Override
                public void onResult(HttpMessage<UserOrderEntity> result) {
                    if (result.isSuccess()) {
                        UserOrderEntity userOrderEntity = result.obj;
                        if (type == 1) {
                            orderBuyerNewAdapter.clear();
                        }

                        // 合并为一个卖家分组，subordinateOrderType 为 1 的子订单排在前面
                        for (int j = 0; j < userOrderEntity.getUserOrdersData().size(); j++) {
                            // With two or more seller groups only indices 0 and 1 are merged: the
                            // group whose first item has subordinateOrderType 1 keeps its items
                            // first and absorbs the other's, e.g. A=[a1(type 1)], B=[b1,b2]
                            // becomes A=[a1,b1,b2].
                            if (userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().size() > 1) {
                                if (userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().get(0).getItemOrders().get(0).getSubordinateOrderType() == 1) {
                                    userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().get(0).getItemOrders().addAll(userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().get(1).getItemOrders());
                                    userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().remove(1);
                                } else {
                                    // Here group 1 is taken as leading: group 0's items are
                                    // appended after group 1's, and group 0 is then removed.
                                    userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().get(1).getItemOrders().addAll(userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().get(0).getItemOrders());
                                    userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().remove(0);
                                }
                            } else {
                                showLogDebug("ElvoTra", "getUserOrdersData" + j);
                                // A single seller group is expected to hold at least two item
                                // orders; if the second has type 1 the list is reversed, e.g. [x,
                                // y(type 1)] becomes [y, x].
                                if (userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().get(0).getItemOrders().get(1).getSubordinateOrderType() == 1) {
                                    Collections.reverse(userOrderEntity.getUserOrdersData().get(j).getSellerItemOrders().get(0).getItemOrders());
                                }
                            }
                        }
                        // The merge above changes the response objects in place before they reach
                        // the adapter, so the adapter only ever receives the merged groups.
                        orderBuyerNewAdapter.addAll(userOrderEntity.getUserOrdersData());
                        for (int i = 0; i < orderBuyerNewAdapter.getGroupCount(); i++) {
                            if (elvOrderSearch != null) {
                                elvOrderSearch.expandGroup(i);
                            }
                        }
                        if (svOrderSearch != null) {
                            svOrderSearch.onFinishFreshAndLoad();
                        }
                        allPageNum = userOrderEntity.getTotalPageCount();
                    } else {
                        if (type == 2) {
                            pageNum--;
                        }
                        if (svOrderSearch != null) {
                            svOrderSearch.onFinishFreshAndLoad();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initEvents() {
        tvCancle.setOnClickListener(this);
        ivClearSearch.setOnClickListener(this);
        tvSelectSearchType.setOnClickListener(this);
        // The search key is handled by onEditorAction; the watcher below only toggles the clear
        // icon.
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text; setText("") in onClick hides
                // it through this callback.
                if (s.toString().length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    ivClearSearch.setVisibility(View.GONE);
                }
            }
        });
        // The two order buttons are told apart by their label text, so the adapter's labels must
        // match these strings exactly.
        orderBuyerNewAdapter.setOnItemClickListener(new OrderBuyerNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int groupPosition, int childPosition, View view) {
                switch (view.getId()) {
                    case R.id.rl_head:
                        gotoDetail(groupPosition);
                        break;

                    case R.id.rl_order_parent:
                        // 进入商家
                        Intent shopIntent = new Intent(BuyerOlderSearchActivity.this, ShopCenterActivity.class);
                        shopIntent.putExtra("shoppingId", orderBuyerNewAdapter.getShopId(groupPosition));
                        startActivity(shopIntent);
                        break;

                    case R.id.btn_order_manager_gray:
                        Button buttonGray = (Button) view;
                        // Grey button: "删除订单" (delete order) and "取消订单" (cancel order) ask for
                        // confirmation first; any other label opens logistics.
                        if (buttonGray.getText().equals("删除订单")) {
                            showCustomMutiDialog("提示", "是否删除该订单？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    deleteOrder(orderBuyerNewAdapter.getOrderId(groupPosition), groupPosition);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                        } else if (buttonGray.getText().equals("取消订单")) {
                            showCustomMutiDialog("提示", "是否取消该订单？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    cancelOrder(orderBuyerNewAdapter.getOrderId(groupPosition), groupPosition);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                        } else {
                            Intent intent = new Intent(BuyerOlderSearchActivity.this, LogisticsDetailActivity.class);
                            // The logistics number of child 0 of the group is passed under the
                            // "orderId" extra.
                            intent.putExtra("orderId", orderBuyerNewAdapter.getLogisticsNumber(groupPosition, 0));
                            startActivity(intent);
                        }
                        break;

                    case R.id.btn_order_manager_red:
                        Button buttonRed = (Button) view;
                        if (buttonRed.getText().equals("删除订单")) {
                            showCustomMutiDialog("提示", "是否删除该订单？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    deleteOrder(orderBuyerNewAdapter.getOrderId(groupPosition), groupPosition);
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                        } else if (buttonRed.getText().equals("立即支付")) {
                            // "立即支付" (pay now) hands the order id to PayHelper, which shows its
                            // payment popup anchored to the root layout.
                            payHelper.setUserOrderId(orderBuyerNewAdapter.getOrderId(groupPosition));
                            payHelper.initPopwindow(llBuyerOrderSearch);
                        } else if (buttonRed.getText().equals("确认收货")) {
                            // "确认收货" (confirm receipt) is offered only when isRefundFinish is
                            // true; otherwise a tip says a refund is in progress.
                            if (orderBuyerNewAdapter.isRefundFinish(groupPosition)) {
                                showCustomMutiDialog("提示", "您是否确认已经收到该商品?", new ProgressDialog.DialogClick() {
                                    @Override
                                    public void OkClick() {
                                        sureReceive(orderBuyerNewAdapter.getReceivedId(groupPosition), groupPosition);
                                    }

                                    @Override
                                    public void CancelClick() {

                                    }
                                });
                            } else {
                                showTips("该商品正在退款中，暂不能确认收货");
                            }
                        } else {
                            Intent intent = new Intent(BuyerOlderSearchActivity.this, LogisticsDetailActivity.class);
                            intent.putExtra("orderId", orderBuyerNewAdapter.getLogisticsNumber(groupPosition, 0));
                            startActivity(intent);
                        }
                        break;
                }}
        });
        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean isWxPay) {
                // After payment the keyword is reset to empty and page 1 is reloaded, so the list
                // is no longer filtered even though etSearch keeps its text.
                pageNum = 1;
                searchDetial = "";
                loadData(pageNum, 1, searchDetial);
            }
        });
    }

    /**
     * Opens the order detail with the order id as a string, the "buyer" origin and "normal" or
     * "flower" taken from searchType.
     */
    private void gotoDetail(int groupPosition) {
        Intent inten = new Intent(BuyerOlderSearchActivity.this, NewOrderDetailActivity.class);
        inten.putExtra("userOrderId", orderBuyerNewAdapter.getOrderId(groupPosition) + "");
        inten.putExtra("from", "buyer");
        if (searchType == 1) {
            inten.putExtra("type", "normal");
        } else {
            inten.putExtra("type", "flower");
        }
        startActivity(inten);
    }

    /**
     * The first parameter carries the order id from getOrderId; on success the group is updated in
     * place with code 4, and a failure shows nothing.
     */
    private void cancelOrder(int groupPosition, final int position) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).cancelOrder(groupPosition + "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    orderBuyerNewAdapter.updateItem(position, 4);
                }
            }
        });
    }

    /**
     * The id string is sent under the key "itemOrderIds"; on success the group is updated with
     * code 3, otherwise result.data is shown as the tip.
     */
    private void sureReceive(String groupPosition, final int position) {
        HashMap map = new HashMap<>();
        map.put("itemOrderIds", groupPosition);
        Log.i("ElvoTra", "sureReceive: " + groupPosition);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).orderReceive(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                Log.i("ElvoTra", "onResult: " + new Gson().toJson(result));
                if (result.isSuccess()) {
                    showTips("收货成功");
                    orderBuyerNewAdapter.updateItem(position, 3);
                } else {
                    showTips(result.data);
                }
            }
        });
    }

    /**
     * Calls the hideOrder endpoint and removes the group from the adapter on success; a failure
     * shows the server message, or a fixed text when it is empty.
     */
    private void deleteOrder(int groupPosition, final int position) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).hideOrder(groupPosition + "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    orderBuyerNewAdapter.deleteItem(position);
                } else {
                    if (!TextUtils.isEmpty(result.message)) {
                        showTips(result.message);
                    } else {
                        showTips("订单删除失败!");
                    }
                }
            }
        });
    }

    /**
     * Called last in onCreate; views and listeners are already set up by then.
     */
    @Override
    protected void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.iv_clear_search:
                // Clears only the field; the list, searchDetial and the paging state stay as they
                // are.
                etSearch.setText("");
                break;
            case R.id.tv_select_search_type:
                showChangeSearchTypePop();
                break;
            case R.id.btn_select_commodity:
                closePopup();
                // Choosing the type already active only closes the popup; a change clears the list
                // and resets the paging, and nothing reloads until the next search.
                if (searchType != 1) {
                    searchType = 1;
                    tvSelectSearchType.setText("商品");
                    // The adapter gets 0 for normal orders and 1 for flower orders.
                    orderBuyerNewAdapter.setType(0);
                    orderBuyerNewAdapter.clear();
                    etSearch.setText("");
                    searchDetial = "";
                    pageNum = 1;
                    allPageNum = 1;
                }
                break;
            case R.id.btn_select_shop:
                closePopup();
                if (searchType != 2) {
                    searchType = 2;
                    tvSelectSearchType.setText("花型");
                    // Flower orders use adapter type 1 and searchType 2.
                    orderBuyerNewAdapter.setType(1);
                    orderBuyerNewAdapter.clear();
                    etSearch.setText("");
                    searchDetial = "";
                    pageNum = 1;
                    allPageNum = 1;
                }
                break;
        }
    }

    private void showChangeSearchTypePop() {
        // A fresh layout is inflated each time; btnSelectShop holds btn_select_commodity labelled
        // "商品", and btnSelectFlower holds btn_select_shop labelled "花型".
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.select_search_type_layout, null);
        btnSelectShop = (Button) (rlyt.findViewById(R.id.btn_select_commodity));
        btnSelectShop.setText("商品");
        btnSelectFlower = (Button) rlyt.findViewById(R.id.btn_select_shop);
        btnSelectFlower.setText("花型");
        btnSelectShop.setOnClickListener(this);
        btnSelectFlower.setOnClickListener(this);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);// 点击空白处时，隐藏掉pop窗口
        // Focusable plus outside-touchable plus a background drawable together let a touch outside
        // the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        popupWindow.showAsDropDown(tvSelectSearchType);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Does nothing when no popup is showing; after a dismiss the field is null until the popup is
     * shown again.
     */
    public void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; other actions return false so default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the window token of whichever view currently has
            // focus.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            searchDetial = etSearch.getText().toString();
            pageNum = 1;
            // Always starts a replacing load of page 1 with the submitted text.
            loadData(1, 1, searchDetial);
            return true;
        }
        return false;
    }
}
