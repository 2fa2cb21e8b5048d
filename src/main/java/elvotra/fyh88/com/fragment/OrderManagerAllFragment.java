/*
 * Shows the seller's orders in an expandable list that is paged from the server, with
 * pull-to-refresh and load-more, and lets the seller ship an order, open its logistics or change
 * its price. onCreateView binds the views, then initViews builds the adapter and the SpringView
 * listeners, initEvents wires the adapter callbacks, and init requests page 1. The fields pageNum
 * and allPageNum are shared by every paging path. A refresh resets pageNum to 1 and reloads with
 * type 1, which clears the adapter. Load-more increments pageNum and reloads with type 2, which
 * appends. Each successful response sets allPageNum. The price popup submits the new total through
 * PriceUtils and patches the adapter when the call succeeds.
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

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderManagerAdapter;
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

import java.util.HashMap;
import java.util.Map;

public class OrderManagerAllFragment extends BaseFragment {
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    private OrderManagerAdapter orderManagerAdapter;
    /**
     * Page most recently requested. Refresh, load-more and a failed load-more all change it.
     */
    private int pageNum = 1;
    /**
     * Total pages from the last successful response. It starts at 1, so a load-more before any
     * response compares 1 < 1, fails, and shows the last-page tip.
     */
    private int allPageNum = 1;
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    private View mView;
    /**
     * Replaced by each ship action and used by onActivityResult, so results go to the most
     * recently opened shipping popup.
     */
    private ShipmentsHelp shipmentsHelp;
    /**
     * 过滤小数点
     */
    InputFilter lengthfilter;

    {
        // Caps the price at two decimal places, judged by the text already in the field (dest).
        // Example: "12.3" has one decimal, so excess = 0 and the next digit is accepted. "12.34"
        // gives excess = 1, so a typed "5" is cut to subSequence(0, 0), an empty result that
        // rejects it.
        lengthfilter = new InputFilter() {
            // Returning null keeps the typed text unchanged, and returning a shorter subsequence
            // trims it.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //验证删除等按键
                if ("".equals(source.toString())) {
                    // An empty source is a deletion, which is always allowed.
                    return null;
                }
                //限制小数点后的位数
                String destText = dest.toString();
                String[] split = destText.split("\\.");
                // Only edits placed after an existing dot are limited. For "12." split drops the
                // trailing empty part, so split has length 1 and the next digit passes unchecked.
                if (split.length > 1 && dstart > destText.indexOf(".")) {
                    // excess is the decimal count after this edit minus 2. Pasting "345" at the
                    // end of "1.2" gives 1 + 3 - 0 - 2 = 2, so subSequence(0, 1) keeps "3" and the
                    // text becomes "1.23".
                    int excess = split[1].length() + (end - start) - (dend - dstart) - 2;
                    if (excess > 0) {
                        // Math.max stops the end index from dropping below start when the excess
                        // is larger than the inserted text.
                        return source.subSequence(start, Math.max(start, end - excess));
                    }
                }
                return null;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: binding fills svOrder and elvOrderManager before initViews uses them,
        // initViews creates the adapter that initEvents registers listeners on, and init then
        // loads page 1.
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    @Override
    protected void initViews() {
        orderManagerAdapter = new OrderManagerAdapter(getActivity());
        elvOrderManager.setAdapter(orderManagerAdapter);
        elvOrderManager.setGroupIndicator(null);
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so the groups that loadData expands cannot
                // be collapsed.
                return true;
            }
        });
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the list restarts at page 1 with type 1, so the adapter is
                // cleared before the new data is added.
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
                        // With allPageNum 3 and pageNum 3 nothing is requested: the tip is shown
                        // and the footer animation is stopped.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            //加载超过页数暂停刷新
                            svOrder.onFinishFreshAndLoad();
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
        orderManagerAdapter.setOnItemClickListener(new OrderManagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View view) {
                // The red button's action depends on its current label text, not on a separate
                // state.
                if (view.getId() == R.id.btn_order_manager_red) {
                    Button button = (Button) view;
                    if (button.getText().equals("立即发货")) {
                        // Shipping is opened only when the adapter reports that the group's refund
                        // is finished; otherwise the seller is told to handle the refund first.
                        if (orderManagerAdapter.isRefundFinish(groupPosition)) {
                            shipmentsHelp = new ShipmentsHelp(getActivity(), orderManagerAdapter.getUserOrderId(groupPosition));
                            shipmentsHelp.showPopup(mView);
                            shipmentsHelp.updateLogisticsListener(new ShipmentsHelp.UpdateLogistics() {
                                @Override
                                public void updateLogistics(boolean isSuccess) {
                                    // A successful shipment reloads from page 1 and replaces the
                                    // whole list.
                                    if (isSuccess) {
                                        pageNum = 1;
                                        loadData(pageNum, 1);
                                    }
                                }
                            });
                        } else {
                            showTips("您还有退款申请未处理，请先处理该申请");
                        }
                    } else if (button.getText().equals("查看物流")) {
                        Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
                        // The "orderId" extra carries the logistics number that the adapter
                        // returns, not the order id.
                        intent.putExtra("orderId", orderManagerAdapter.getLogisticsNumber(groupPosition));
                        startActivity(intent);
                    } else if (button.getText().equals("修改价格")) {
                        showPop("修改价格", groupPosition);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), OrderManagerDetailActivity.class);
                    // Any other click opens the detail screen with the whole group serialized to
                    // JSON by Gson.
                    intent.putExtra("detail", new Gson().toJson(orderManagerAdapter.getGroup(groupPosition)));
                    startActivity(intent);
                }
            }
        });
        orderManagerAdapter.setOrderTagListener(new OrderManagerAdapter.OrderTagListener() {
            @Override
            public void orderTag(Boolean isBottom) {
                // When the adapter reports the bottom and pages remain, the next page is appended
                // behind a loading dialog. The loadData callback hides that dialog.
                if (isBottom) {
                    if (pageNum < allPageNum) {
                        showPreDialog("加载中...");
                        pageNum++;
                        loadData(pageNum, 2);
                    } else {
                        //加载超过页数暂停刷新
                        svOrder.onFinishFreshAndLoad();
                    }

                }
            }
        });
    }

    /**
     * Builds a new popup on every call and keeps it in popupWindow so that closePopup can dismiss
     * it.
     */
    private void showPop(String title, final int groupPosition) {
        rlyt = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.edit_layout_change_price, null);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup must be focusable for the EditText to receive keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation((View) mView.findViewById(R.id.rl_order_manager), Gravity.CENTER, 0, 0);
        // Dims the activity window to half alpha while the popup is open, and the dismiss listener
        // restores it to 1.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        TextView tv_title = (TextView) rlyt.findViewById(R.id.tv_title);
        TextView tv_old_price = (TextView) rlyt.findViewById(R.id.tv_old_price);
        tv_old_price.setText("原价  ¥" + orderManagerAdapter.getAllPrice(groupPosition));
        final EditText editText = (EditText) rlyt.findViewById(R.id.et_detail);
        // setFilters replaces any filters set by the layout, so only the two-decimal limit
        // applies.
        editText.setFilters(new InputFilter[]{lengthfilter});
        editText.setHint("请输入改价金额");
        tv_title.setText(title);
        View btn_close = rlyt.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        View btn_sure = rlyt.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPrice = editText.getText().toString();
                if (TextUtils.isEmpty(newPrice)) {
                    showTips("请输入内容");
                } else {
                    // The filter does not check a leading dot, so it is rejected here.
                    if (newPrice.startsWith(".")) {
                        showTips("价格不能以小数点开头");
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    // PriceUtils is given the group's item price list, the new total and the old
                    // total. The string it returns is both sent to the server and reused to update
                    // the adapter.
                    final String allItemOrder = PriceUtils.changeAllItemOrderPrice(orderManagerAdapter.getPriceList(groupPosition), newPrice, orderManagerAdapter.getAllPrice(groupPosition));
                    params.put("itemOrderPayAmountList", allItemOrder);
                    new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).updateAllPayamount(params)).handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage httpMessage) {
                            // The popup closes whether or not the request succeeds, and a failure
                            // shows no tip.
                            closePopup();
                            if (httpMessage.isSuccess()) {
                                showTips("修改成功");
                                //刷新
                                orderManagerAdapter.uploadDate(groupPosition, allItemOrder);
                            }
                        }
                    });
                }
            }
        });
    }

    private void setWindowBackground(float bgAlpha) {
        // Returns without doing anything when the fragment is detached and there is no window to
        // change.
        if (getActivity() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void closePopup() {
        // The null check makes repeated calls harmless, and clearing the field drops the dismissed
        // popup.
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void init() {
        pageNum = 1;
        loadData(1, 1);
    }

    /**
     * The pageNum parameter shadows the field. type 1 clears the adapter before adding the page,
     * and type 2 appends to it.
     */
    private void loadData(final int pageNum, final int type) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getSellOrders(pageNum + "", "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                // Hides the loading dialog for every result, whether it succeeded or failed.
                hidePreDialog();
                if (httpMessage.isSuccess()) {
                    SellerFlowerOrderEntity init_data = (SellerFlowerOrderEntity) httpMessage.obj;
                    if (type == 1) {
                        orderManagerAdapter.clear();
                    }
                    // In each group, only the first child whose itemId is -1 is removed. The break
                    // then ends that group's scan.
                    for (int i = 0; i < init_data.getGroupItemOrdersData().size(); i++) {
                        for (int j = 0; j < init_data.getGroupItemOrdersData().get(i).getItemOrdersData().size(); j++) {
                            if (init_data.getGroupItemOrdersData().get(i).getItemOrdersData().get(j).getItemId() == -1) {
                                init_data.getGroupItemOrdersData().get(i).getItemOrdersData().remove(j);
                                break;
                            }
                        }
                    }
                    orderManagerAdapter.addAll(init_data.getGroupItemOrdersData());
                    // 展开所有分组
                    for (int i = 0; i < orderManagerAdapter.getGroupCount(); i++) {
                        // The view fields are checked for null because the response can arrive
                        // after the bindings are cleared.
                        if (elvOrderManager != null){
                            elvOrderManager.expandGroup(i);
                        }
                    }
                    if (svOrder != null){
                        svOrder.onFinishFreshAndLoad();
                    }
                    // Updated after the rows are added, so later load-more checks compare against
                    // this response's page count.
                    allPageNum = init_data.getTotalPageCount();
                } else {
                    // A failed load-more rolls the field back, so the same page is requested again
                    // next time, for example 3 back to 2.
                    if (type != 1) {
                        OrderManagerAllFragment.this.pageNum--;
                    }
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the ShipmentsHelp created by the most recent ship action.
        shipmentsHelp.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
