/*
 * Shows a paged, read-only list of seller orders in an expandable list, requesting each page with
 * "4" as the second argument to getSellOrders. onCreateView binds the views, initViews builds the
 * adapter and the SpringView listeners, initEvents wires the adapter callbacks, and init loads
 * page 1. A refresh resets pageNum to 1 and clears the list, while load-more and the adapter's
 * bottom callback increment pageNum and append. Every successful response stores the total page
 * count in allPageNum, and that limits further load-more requests.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import elvotra.fyh88.com.ui.OrderManagerDetailActivity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderManagerCloseFragment extends BaseFragment {
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    private OrderManagerAdapter orderManagerAdapter;
    private int pageNum = 1;
    /**
     * Total pages from the last successful response. Starting at 1, it blocks load-more until a
     * response reports more pages.
     */
    private int allPageNum = 1;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initViews, which uses the bound views, and initViews must
        // create the adapter before initEvents registers listeners on it.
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
                // Returning true consumes group clicks, so groups stay expanded.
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
                        // After 500 ms the list restarts at page 1 with type 1, which clears the
                        // adapter first.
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
                        // With allPageNum 2 and pageNum 2 no request is made: the tip is shown and
                        // the footer animation stops.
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
                // Every item click, whatever view was tapped, opens the detail screen with the
                // group serialized to JSON.
                Intent intent = new Intent(getActivity(), OrderManagerDetailActivity.class);
                intent.putExtra("detail", new Gson().toJson(orderManagerAdapter.getGroup(groupPosition)));
                startActivity(intent);
            }
        });
        orderManagerAdapter.setOrderTagListener(new OrderManagerAdapter.OrderTagListener() {
            @Override
            public void orderTag(Boolean isBottom) {
                // At the bottom, the next page is loaded behind a loading dialog that the loadData
                // callback hides.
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

    @Override
    protected void init() {
        pageNum = 1;
        loadData(1, 1);
    }

    /**
     * The pageNum parameter shadows the field. type 1 replaces the list and type 2 appends to it.
     */
    private void loadData(final int pageNum, final int type) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getSellOrders(pageNum + "", "4")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                hidePreDialog();
                if (httpMessage.isSuccess()) {
                    SellerFlowerOrderEntity init_data = (SellerFlowerOrderEntity) httpMessage.obj;
                    if (type == 1) {
                        orderManagerAdapter.clear();
                    }
                    // In each group, only the first child with itemId -1 is removed before the
                    // groups reach the adapter.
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
                        // The view fields are checked for null because the response may arrive
                        // after the bindings are cleared.
                        if (elvOrderManager != null){
                            elvOrderManager.expandGroup(i);
                        }
                    }
                    if (svOrder != null){
                        svOrder.onFinishFreshAndLoad();
                    }
                    // Stored after adding rows so that later load-more checks use this response's
                    // page count.
                    allPageNum = init_data.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // A failed append sets the field to the requested page minus one, for
                        // example 3 back to 2, so the page is retried next time.
                        OrderManagerCloseFragment.this.pageNum = pageNum - 1;
                    }
                    if (svOrder != null){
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
