/*
 * Shows seller orders fetched page by page with status argument "3" in an ExpandableListView
 * inside a SpringView, with every group kept expanded. onCreateView binds the views. initViews
 * builds the adapter and the pull listeners, initEvents wires the adapter callbacks, and init
 * loads page 1. Pull-to-refresh, pull-to-load and the adapter's load-more tag all go through
 * loadData and share pageNum and allPageNum with it. Type 1 replaces the list, and type 2 appends
 * to it and steps pageNum back if the request fails. Item clicks open either the logistics screen
 * or a detail screen that receives the order group as JSON.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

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
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderManagerFinishFragment extends BaseFragment {

    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;

    private View mView;

    private OrderManagerAdapter orderManagerAdapter;
    /**
     * Last page requested; a load-more advances it before sending the request, and loadData steps
     * it back if that request fails.
     */
    private int pageNum = 1;
    /**
     * Total pages from the latest successful response; it stays 1 until then, so a load-more
     * before any reply reports the last page.
     */
    private int allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        // Must run before initViews, which reads the bound svOrder and elvOrderManager.
        ButterKnife.bind(this, mView);

        // Order matters: initEvents registers listeners on the adapter that initViews creates, and
        // init starts the first load only after both are in place.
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
        // Returning true consumes the group click, so tapping a header never collapses a group
        // that loadData expanded.
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The Handler uses the calling thread's looper and runs the reload 500 ms later,
                // going back to page 1 and replacing the list.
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
                        // appended; at pageNum 3 the tip is shown and the footer is closed here,
                        // because no request will close it.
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
                // What the red button does depends on its current label; only the label compared
                // here opens the logistics screen, and any other label does nothing.
                if (view.getId() == R.id.btn_order_manager_red) {
                    Button btn = (Button) view;
                    if (btn.getText().equals("查看物流")) {
                        Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
                        intent.putExtra("orderId", orderManagerAdapter.getLogisticsNumber(groupPosition));
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), OrderManagerDetailActivity.class);
                    // The whole group is serialized with Gson, so the detail activity gets it as a
                    // JSON string under "detail".
                    intent.putExtra("detail", new Gson().toJson(orderManagerAdapter.getGroup(groupPosition)));
                    startActivity(intent);
                }
            }
        });

        orderManagerAdapter.setOrderTagListener(new OrderManagerAdapter.OrderTagListener() {
            @Override
            public void orderTag(Boolean loadMore) {
                // Only a true flag acts; the dialog shown here is dismissed by hidePreDialog when
                // the response arrives, whether it succeeds or fails.
                if (loadMore) {
                    if (pageNum < allPageNum) {
                        showPreDialog("加载中...");
                        pageNum++;
                        loadData(pageNum, 2);
                    } else {
                        svOrder.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    @Override
    protected void init() {
        pageNum = 1;
        loadData(pageNum, 1);
    }

    /**
     * The pageNum parameter shadows the field; type 1 clears the adapter before adding, and type 2
     * appends to what is already shown.
     */
    private void loadData(final int pageNum, final int type) {
        RetrofitRequest retrofitRequest = new RetrofitRequest(ApiRequest.getApiElvoTra(getActivity()).getSellOrders(pageNum + "", "3"));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage retval) {
                hidePreDialog();
                if (retval.isSuccess()) {
                    SellerFlowerOrderEntity resultEntity = (SellerFlowerOrderEntity) retval.obj;

                    if (type == 1) {
                        orderManagerAdapter.clear();
                    }

                    // drop the first item with itemId -1 from each group
                    for (int i = 0; i < resultEntity.getGroupItemOrdersData().size(); i++) {
                        // The break after remove stops at the first match, so the shifted list is
                        // not walked further; any later itemId -1 entries in that group stay.
                        for (int j = 0; j < resultEntity.getGroupItemOrdersData().get(i).getItemOrdersData().size(); j++) {
                            if (resultEntity.getGroupItemOrdersData().get(i).getItemOrdersData().get(j).getItemId() == -1) {
                                resultEntity.getGroupItemOrdersData().get(i).getItemOrdersData().remove(j);
                                break;
                            }
                        }
                    }

                    orderManagerAdapter.addAll(resultEntity.getGroupItemOrdersData());
                    // Expands every group, including those appended from earlier pages; the loop
                    // stops if the list view field is null.
                    for (int i = 0; i < orderManagerAdapter.getGroupCount(); i++) {
                        if (elvOrderManager == null) {
                            break;
                        } else {
                            elvOrderManager.expandGroup(i);
                        }
                    }
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    // Stored only on success, so a failed load keeps the previous total.
                    allPageNum = resultEntity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // Writes the field through the outer this because the parameter shadows
                        // it; a failed page-3 append sets pageNum back to 2, so the next load-more
                        // asks for page 3 again.
                        OrderManagerFinishFragment.this.pageNum = pageNum - 1;
                    }
                    // Ends the header or footer animation on failure as well.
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
}
