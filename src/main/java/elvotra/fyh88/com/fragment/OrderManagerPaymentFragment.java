/*
 * Shows the seller's orders in grouped form, pages through them with pull-to-refresh and
 * load-more, and lets the seller change one order's total price in a popup. onCreateView binds the
 * views, then initViews sets up the adapter and refresh listeners, initEvents wires the adapter's
 * click and bottom callbacks, and init requests page 1. Every load goes through loadData: type 1
 * replaces the list, type 2 appends to it. The fields pageNum and allPageNum are shared by
 * refresh, load-more and the bottom callback; a failed append moves pageNum back. A price change
 * is sent to the server first and copied into the adapter only when the server reports success.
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
import elvotra.fyh88.com.adapter.OrderManagerAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.ui.OrderManagerDetailActivity;
import elvotra.fyh88.com.utils.PriceUtils;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

public class OrderManagerPaymentFragment extends BaseFragment {


    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    private View mView;
    private Unbinder unbinder;
    private OrderManagerAdapter orderManagerAdapter;
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    /**
     * Last page requested. It is raised before an append request and lowered again if that request
     * fails.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response. It stays 1 until then, so load-more does
     * nothing before the first page arrives.
     */
    private int allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        // Binding must happen before initViews, because that method uses svOrder and
        // elvOrderManager; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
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
                // Returning true consumes every group click, so groups can never be collapsed;
                // loadData expands them all.
                return true;
            }
        });

        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The reset happens inside the delayed runnable, so pageNum keeps its old
                        // value for the 500 ms delay.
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
                        // With pageNum 2 and allPageNum 3, page 3 is requested. At 3 of 3 no
                        // request is made, so the spinner must be stopped here.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2);
                        } else {
                            showTips("当前已经是最后一页了");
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
                // The red button opens the price popup only while its label reads 修改价格 and does
                // nothing otherwise. Any other view opens the detail screen with the whole group
                // as JSON under "detail".
                if (view.getId() == R.id.btn_order_manager_red) {
                    if (((Button) view).getText().equals("修改价格"))
                        showPop("修改价格", groupPosition);
                } else {
                    Intent intent = new Intent(getActivity(), OrderManagerDetailActivity.class);
                    intent.putExtra("detail", new Gson().toJson(orderManagerAdapter.getGroup(groupPosition)));
                    startActivity(intent);
                }
            }
        });
        orderManagerAdapter.setOrderTagListener(new OrderManagerAdapter.OrderTagListener() {
            @Override
            public void orderTag(Boolean isBottom) {
                // When isBottom is true, this loads the next page if one exists. The loading dialog
                // shown here is hidden by loadData's callback.
                if (isBottom) {
                    if (pageNum < allPageNum) {
                        showPreDialog("加载中...");
                        pageNum++;
                        loadData(pageNum, 2);
                    } else {
                        // No dialog was shown on this path, so only the refresh animation needs to
                        // end.
                        svOrder.onFinishFreshAndLoad();
                    }
                }
            }
        });

    }

    /**
     * Limits input to two digits after the decimal point by trimming inserted text rather than
     * rejecting all of it.
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions have an empty source; returning null accepts the edit unchanged.
            if ("".equals(source.toString())) {
                return null;
            }

            String splitArray[] = dest.toString().split("\\.");
            // Applies only when the text already has digits after a point and the cursor is past
            // it; "12." splits into one part, so the check is skipped there.
            if (splitArray.length > 1 && dstart > dest.toString().indexOf(".")) {
                // Inserted characters count, replaced ones are given back. For dest "12.34" and one
                // typed, after = 2 + 1 - 2 = 1. A one-character source is then cut to
                // nothing and rejected. For "12.3", after = 0, so one more digit is allowed.
                int after = splitArray[1].length() + (end - start) - (dend - dstart) - 2;
                if (after > 0) {
                    // Keeps only the first end-after inserted characters. For example, pasting
                    // "456" at the end of "12.3" gives after = 1 + 3 - 0 - 2 = 2, so "4" is kept
                    // and the result is "12.34".
                    return source.subSequence(start, Math.max(start, end - after));
                }

            }


            return null;
        }
    };

    /**
     * A new popup is built on each call and kept in popupWindow so that closePopup can dismiss it.
     */
    private void showPop(String title, final int groupPosition) {
        rlyt = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.edit_layout_change_price, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation((View) mView.findViewById(R.id.rl_order_manager), Gravity.CENTER, 0, 0);
        // Dims the whole activity window while the popup is open; the dismiss listener restores
        // full opacity.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
        TextView topTv = (TextView) rlyt.findViewById(R.id.tv_title);
        TextView oldPrice = (TextView) rlyt.findViewById(R.id.tv_old_price);
        // The shown original price is the group's current total, taken from the adapter.
        oldPrice.setText("原价" + "  ¥" + orderManagerAdapter.getAllPrice(groupPosition));
        final EditText detailEt = (EditText) rlyt.findViewById(R.id.et_detail);
        detailEt.setFilters(new InputFilter[]{lengthfilter});
        detailEt.setHint("请输入改价金额");
        topTv.setText(title);
        rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etStr = detailEt.getText().toString();
                if (TextUtils.isEmpty(etStr)) {
                    showTips("请输入内容");
                } else {
                    // Only an empty entry and a leading point are checked here; the filter limits
                    // decimals, and other formats are handled by PriceUtils.
                    if (etStr.startsWith(".")) {
                        showTips("价格不能以小数点开头");
                        return;
                    }


                    Map<String, String> params = new HashMap<>();
                    // The same string itemOrderPayAmountList is sent to the server and, only on
                    // success, applied to the local adapter so both match.
                    final String itemOrderPayAmountList = PriceUtils.changeAllItemOrderPrice(orderManagerAdapter.getPriceList(groupPosition), etStr, orderManagerAdapter.getAllPrice(groupPosition));
                    params.put("itemOrderPayAmountList", itemOrderPayAmountList);
                    new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).updateAllPayamount(params)).handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage msg) {
                            // The popup stays open until the server answers and closes on failure
                            // as well, but the adapter changes only on success.
                            closePopup();
                            if (msg.isSuccess()) {
                                showTips("修改成功");
                                orderManagerAdapter.uploadDate(groupPosition, itemOrderPayAmountList);
                            }
                        }
                    });
                }
            }
        });
    }

    private void setWindowBackground(float alpha) {
        // Changing the attributes of the window affects the whole activity, not just this
        // fragment.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the field makes later calls do nothing, for example a server reply that
            // arrives after the close button was pressed.
            popupWindow = null;
        }
    }


    @Override
    protected void init() {
        // Type 1 clears the adapter, so calling this again reloads from the start.
        pageNum = 1;
        loadData(pageNum, 1);

    }

    //拉取数据
    private void loadData(int curPageNum, final int type) {
        // The page number is sent as a string; the second argument is always "0" in this fragment.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getSellOrders(curPageNum + "", "0")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // Called on every reply, success or not, because orderTag shows a loading dialog
                // before it loads.
                hidePreDialog();
                if (msg.isSuccess()) {
                    SellerFlowerOrderEntity sellerOrderEntity = (SellerFlowerOrderEntity) msg.obj;
                    // Type 1 (first load or refresh) replaces the list; type 2 (load-more) appends
                    // to it.
                    if (type == 1) {
                        orderManagerAdapter.clear();
                    }

                    for (int i = 0; i < sellerOrderEntity.getGroupItemOrdersData().size(); i++) {
                        for (int j = 0; j < sellerOrderEntity.getGroupItemOrdersData().get(i).getItemOrdersData().size(); j++) {
                            // Only the first item with itemId -1 in each group is removed; the
                            // break then stops that group's loop, so the index shift caused by
                            // remove is never used.
                            if (sellerOrderEntity.getGroupItemOrdersData().get(i).getItemOrdersData().get(j).getItemId() == -1) {//从原始集合中删除 itemId 为 -1 的条目
                                sellerOrderEntity.getGroupItemOrdersData().get(i).getItemOrdersData().remove(j);
                                break;
                            }
                        }
                    }

                    orderManagerAdapter.addAll(sellerOrderEntity.getGroupItemOrdersData());
                    // Expands every group, including those from earlier pages, since groups cannot
                    // be collapsed by clicks.
                    for (int i = 0; i < orderManagerAdapter.getGroupCount(); i++) {
                        if (elvOrderManager != null)
                            elvOrderManager.expandGroup(i);
                    }
                    // Null checks are needed because the reply can arrive after onDestroyView,
                    // when unbinding has set the views to null.
                    if (null != svOrder) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    // The page total is updated only on success, so a failed request keeps the
                    // previous limit.
                    allPageNum = sellerOrderEntity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // Undoes the increment from onLoadmore or orderTag, so the next load-more
                        // asks for the same page again; for example, a failed request for page 3
                        // sets pageNum back to 2.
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
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // The next onCreateView inflates a new view and binds it again.
        mView = null;
    }
}
