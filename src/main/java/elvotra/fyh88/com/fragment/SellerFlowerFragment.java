/*
 * Shows a seller's flower orders for one status as a paged, pull-to-refresh expandable list, where
 * each group row is an order and its child rows are that order's items. onCreate reads the status
 * that newInstance stored. onCreateView then binds the views and calls initViews, initEvents and
 * init in that order: the SpringView callbacks are wired, the adapter is attached with click
 * handling, and page 1 is loaded. loadData fetches a page, replacing the list for type 1 or
 * appending for type 2, and shares pageNum and allPageNum with the refresh callbacks. Taps on the
 * red button open a price-change popup, a shipping popup or the logistics screen, and any other
 * tap opens the order detail screen.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SellerFlowerOrderAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.ui.LogisticsDetailActivity;
import elvotra.fyh88.com.ui.OrderManagerDetailActivity;
import elvotra.fyh88.com.utils.PriceUtils;
import elvotra.fyh88.com.utils.ShipmentsHelp;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 介绍：我的订单--鲜花
 */


public class SellerFlowerFragment extends BaseFragment {
    /**
     * Filled by the generated binding during ButterKnife.bind and set back to null by unbind, so
     * delayed or network callbacks check them for null.
     */
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;

    @BindView(R.id.rl_order_manager)
    RelativeLayout rlOrderManager;
    /**
     * Created in initViews, which must run before initEvents attaches it to the list.
     */
    private SellerFlowerOrderAdapter sellerFlowerOrderAdapter;
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    /**
     * Replaced on each 立即发货 tap; the latest instance receives the results forwarded by
     * onActivityResult.
     */
    private ShipmentsHelp shipmentsHelp;
    private View mView;
    private Unbinder unbinder;

    /**
     * Page last requested. Load-more increments it before sending the request, and a failed append
     * decrements it again.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response. It starts at 1, so a load-more before
     * any response shows the last-page tip.
     */
    private int allPageNum = 1;
    /**
     * Status filter sent with every page request; it stays "" when no argument was given.
     */
    private String status = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();

        return mView;
    }

    /**
     * Stores the status in the fragment arguments, which Android keeps across recreation, and
     * onCreate reads it back.
     */
    public static final SellerFlowerFragment newInstance(String status) {
        SellerFlowerFragment fragment = new SellerFlowerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取出保存的值
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = getArguments().getString("status");

        }

    }

    @Override
    protected void initViews() {
        sellerFlowerOrderAdapter = new SellerFlowerOrderAdapter(getActivity());
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // After 500 ms, a refresh resets to page 1 and requests type 1, which clears the
                // adapter before adding the results.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        pageNum = 1;
                        loadData(pageNum, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Example: with pageNum 2 and allPageNum 3, page 3 is requested and
                        // appended. At page 3 no request is made, so the spinner is stopped here
                        // instead.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2);

                        } else {
                            showTips("当前已经是最后一页了");
                            // The delayed runnable can run after onDestroyView has nulled the
                            // bound view.
                            if (null != svOrder) {
                                svOrder.onFinishFreshAndLoad();
                            }
                        }

                    }
                }, 500);


            }
        });
        svOrder.setHeader(new DefaultHeader(getActivity()));
        svOrder.setFooter(new DefaultFooter(getActivity()));

    }

    @Override
    protected void initEvents() {


        elvOrderManager.setAdapter(sellerFlowerOrderAdapter);

        elvOrderManager.setGroupIndicator(null); // 去掉默认带的箭头
        // 注册某组点击监听器（阻止分组展开）
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Returning true consumes group clicks, so groups never collapse; loadData expands
                // every group after each load.
                return true;
            }
        });


        sellerFlowerOrderAdapter.setOnItemClickListener(new SellerFlowerOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View v) {
                // The red button's action is chosen by its displayed text, so these three strings
                // must match the labels the adapter sets.
                if (v.getId() == R.id.btn_order_manager_red) {

                    Button btn = (Button) v;
                    if (btn.getText().toString().equals("修改价格")) {
                        showPop("修改价格", groupPosition);
                    } else if (btn.getText().toString().equals("立即发货")) {
                        // The helper gets this group's order id, and a reported update reloads
                        // page 1.
                        shipmentsHelp = new ShipmentsHelp(getActivity(), sellerFlowerOrderAdapter.getUserOrderId(groupPosition));
                        shipmentsHelp.showPopup(mView);
                        shipmentsHelp.updateLogisticsListener(new ShipmentsHelp.UpdateLogistics() {
                            @Override
                            public void updateLogistics(boolean isUpdate) {
                                if (isUpdate) {
                                    pageNum = 1;
                                    loadData(pageNum, 1);
                                }
                            }
                        });


                    } else if (btn.getText().toString().equals("查看物流")) {

                        Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);

                        // The extra key is "orderId", but it carries the logistics number.
                        intent.putExtra("orderId", sellerFlowerOrderAdapter.getLogisticsNumber(groupPosition));
                        startActivity(intent);

                    }
                } else {

                    Intent intent = new Intent(getActivity(), OrderManagerDetailActivity.class);

                    // The whole group is serialized to JSON for the detail screen, tagged with
                    // type "flower".
                    intent.putExtra("detail", new Gson().toJson(sellerFlowerOrderAdapter.getGroup(groupPosition)));
                    intent.putExtra("type", "flower");
                    startActivity(intent);
                }

            }
        });

    }



    /**
     * Builds the price-change popup. Confirm validates the input, derives the amount, sends it,
     * closes the popup on any reply and updates the adapter only on success.
     */
    private void showPop(String title, int groupPosition) {
        rlyt = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.edit_layout_change_price, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // Centred over rl_order_manager, with the window dimmed to 0.5 until the dismiss listener
        // restores it to 1.
        popupWindow.showAtLocation((View) mView.findViewById(R.id.rl_order_manager), Gravity.CENTER, 0, 0);
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });

        final TextView tv_title = (TextView) rlyt.findViewById(R.id.tv_title);
        final TextView tv_old_price = (TextView) rlyt.findViewById(R.id.tv_old_price);
        tv_old_price.setText("原价  ¥" + sellerFlowerOrderAdapter.getAllPrice(groupPosition));

        final EditText et_detail = (EditText) rlyt.findViewById(R.id.et_detail);
        // lengthfilter limits the input to two decimal places.
        et_detail.setFilters(new InputFilter[]{lengthfilter});//设置有效的输入

        et_detail.setHint("请输入改价金额");
        tv_title.setText(title);
        final View btn_close = rlyt.findViewById(R.id.btn_close);
        final View btn_sure = rlyt.findViewById(R.id.btn_sure);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String newPrice = et_detail.getText().toString();
                // Empty input and a leading dot are rejected before parsing.
                if (TextUtils.isEmpty(newPrice)) {
                    showTips("请输入内容");
                    return;
                }
                if (newPrice.startsWith(".")) {
                    showTips("价格不能以小数点开头");
                    return;
                }
                String mNewPrince = newPrice;
                // For a different shop, the entered price must exceed the bottom price, and the
                // amount sent is the difference. Example: 120 with bottom 100.5 gives "19.50".
                if (sellerFlowerOrderAdapter.isDifferentShop(groupPosition)) {
                    if (Double.parseDouble(mNewPrince) <= Double.parseDouble(sellerFlowerOrderAdapter.getBottomPrice(groupPosition))) {
                        showTips("当前订单最小价格不能低于底部价格：" + sellerFlowerOrderAdapter.getBottomPrice(groupPosition));
                        return;
                    }

                    DecimalFormat df = new DecimalFormat("######0.00");
                    mNewPrince = df.format(Double.parseDouble(mNewPrince) - Double.parseDouble(sellerFlowerOrderAdapter.getBottomPrice(groupPosition)));
                }


                Map<String, Object> values = new HashMap<>();
                // PriceUtils gets the item prices, the amount and the order total. Its string is
                // sent as itemOrderPayAmountList and, on success, applied locally through
                // uploadDate.
                final String itemOrderPayAmountList = PriceUtils.changeAllItemOrderPrice(sellerFlowerOrderAdapter.getPriceList(groupPosition), mNewPrince, sellerFlowerOrderAdapter.getAllPrice(groupPosition));
                values.put("itemOrderPayAmountList", itemOrderPayAmountList);
                new RetrofitRequest<HttpMessage>(ApiRequest.getApiElvoTra(getActivity()).updateAllPayamount(values))
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage message) {
                                // The popup closes whatever the result; only a success updates the
                                // list.
                                closePopup();
                                if (message.isSuccess()) {
                                    showTips("修改成功");
                                    sellerFlowerOrderAdapter.uploadDate(groupPosition, itemOrderPayAmountList);
                                }
                            }
                        });

            }
        });
    }


    /**
     * Dims or restores the whole activity window by setting its alpha attribute.
     */
    private void setWindowBackground(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Nulling the field makes a second close do nothing.
     */
    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    @Override
    protected void init() {
        pageNum = 1;
        loadData(pageNum, 1);
    }

    /**
     * 限制输入框小数点后最多两位
     */
    InputFilter lengthfilter = new InputFilter() {
        // Returning null accepts the edit, and returning a subsequence keeps only part of it. Only
        // insertions after an existing dot are limited, so the integer part has no cap.
        public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(src.toString())) {
                // Deletions arrive with an empty source and are always accepted.
                return null;
            }
            String dValue = dst.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1 && dstart > dValue.indexOf('.')) {
                String dotValue = splitArray[1];
                // diff is the decimal count plus the inserted less the replaced characters, minus
                // two. Example: dst "3.14" has 2 decimals, and one typed gives diff 1,
                // so one typed character becomes empty and is rejected. "3.1" has diff 0 and the
                // second decimal is accepted.
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;
                if (diff > 0) {
                    // Math.max keeps the end index at or after start, so the result is empty
                    // rather than invalid.
                    return src.subSequence(start, Math.max(start, end - diff));
                }
            }

            return null;
        }
    };


    /**
     * type 1 replaces the adapter contents (refresh and first load); type 2 appends them
     * (load-more).
     */
    private void loadData(final int page, final int type) {

        new RetrofitRequest<HttpMessage>(ApiRequest.getApiElvoTra(getActivity()).getSellerFlowerOrders(page + "", status, ""))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {

                        if (message.isSuccess()) {
                            SellerFlowerOrderEntity sellerFlowerOrderEntity = (SellerFlowerOrderEntity) message.obj;
                            if (type == 1) {
                                sellerFlowerOrderAdapter.clear();
                            }

                            List<SellerFlowerOrderEntity.GroupItemOrdersDataBean> allGroup = sellerFlowerOrderEntity.getGroupItemOrdersData();

                            // Each pass removes at most one item per group: the first with itemId
                            // -1 in this pass, then the first with subordinateOrderType 2 in the
                            // next. The break stops the scan after each removal.
                            for (int i = 0; i < allGroup.size(); i++) {
                                for (int j = 0; j < allGroup.get(i).getItemOrdersData().size(); j++) {
                                    if (allGroup.get(i).getItemOrdersData().get(j).getItemId() == -1) {
                                        allGroup.get(i).getItemOrdersData().remove(j);
                                        break;
                                    }
                                }
                            }

                            for (int i = 0; i < allGroup.size(); i++) {
                                for (int j = 0; j < allGroup.get(i).getItemOrdersData().size(); j++) {
                                    if (allGroup.get(i).getItemOrdersData().get(j).getSubordinateOrderType() == 2) {
                                        allGroup.get(i).getItemOrdersData().remove(j);
                                        break;
                                    }
                                }
                            }

                            sellerFlowerOrderAdapter.addAll(allGroup);

                            // Every group is expanded because group clicks are consumed and could
                            // never open them.
                            for (int i = 0; i < sellerFlowerOrderAdapter.getGroupCount(); i++) {

                                if (elvOrderManager != null) {
                                    elvOrderManager.expandGroup(i);
                                }

                            }
                            if (null != svOrder) {
                                svOrder.onFinishFreshAndLoad();
                            }

                            // Updated only on success, and it bounds the next load-more.
                            allPageNum = sellerFlowerOrderEntity.getTotalPageCount();

                        } else {
                            // A failed append rolls pageNum back, so the next load-more asks for
                            // the same page again.
                            if (type == 2) {
                                pageNum--;
                            }
                            if (null != svOrder) {
                                svOrder.onFinishFreshAndLoad();
                            }
                        }

                    }
                });


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the latest ShipmentsHelp before the default handling.
        shipmentsHelp.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why callbacks check svOrder and
        // elvOrderManager.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }
}
