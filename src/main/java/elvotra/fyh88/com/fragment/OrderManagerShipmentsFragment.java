/*
 * Shows the seller's orders for status "2" in the same pull-to-refresh expandable list layout,
 * paging through getSellOrders into OrderManagerAdapter. Pages load when the view is created, on
 * refresh, on footer load-more and when the adapter signals the bottom. All of these go through
 * loadData and share pageNum and allPageNum. Before adding a page, loadData drops placeholder
 * children whose item id is -1. Taps open the logistics or order detail screen, and onDestroyView
 * unbinds the views, which is why the response callback checks them for null.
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
import butterknife.Unbinder;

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

import retrofit2.Call;

public class OrderManagerShipmentsFragment extends BaseFragment {

    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    @BindView(R.id.sv_order)
    SpringView svOrder;
    private OrderManagerAdapter orderManagerAdapter;
    private View mView;
    private int pageNum = 1;
    private int allPageNum = 1;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        // The first page is requested once per view creation, not on every start.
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
                // 拦截点击，分组保持展开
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
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            if (svOrder != null)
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
                if (view.getId() == R.id.btn_order_manager_red) {
                    // The red button opens logistics only when its label is the logistics text;
                    // with any other label this tap does nothing.
                    if (((Button) view).getText().equals("查看物流")) {
                        Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
                        // The orderId extra carries the value from getLogisticsNumber.
                        intent.putExtra("orderId", orderManagerAdapter.getLogisticsNumber(groupPosition));
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), OrderManagerDetailActivity.class);
                    // The whole group is serialised to JSON with Gson, so the detail screen must
                    // parse that same structure.
                    intent.putExtra("detail", new Gson().toJson(orderManagerAdapter.getGroup(groupPosition)));
                    startActivity(intent);
                }
            }
        });

        // When the adapter reports the bottom and more pages remain, a loading dialog opens, and
        // loadData's callback hides it whatever the outcome.
        orderManagerAdapter.setOrderTagListener(new OrderManagerAdapter.OrderTagListener() {
            @Override
            public void orderTag(Boolean isBottom) {

                if (isBottom) {

                    if (pageNum < allPageNum) {
                        showPreDialog("加载中...");
                        pageNum++;
                        loadData(pageNum, 2);
                    } else {
                        showTips("当前已经是最后一页了");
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

    private void loadData(final int pageNum, final int type) {
        // The status is fixed as "2", and pageNum is sent as a string.
        Call<HttpMessage> sellOrders = ApiRequest.getApiElvoTra(getActivity()).getSellOrders(pageNum + "", "2");
        new RetrofitRequest<SellerFlowerOrderEntity>(sellOrders).handRequest(new MsgCallBack() {

            @Override
            public void onResult(HttpMessage message) {
                // Closes the dialog opened by the bottom-reached load-more, on success and on
                // failure.
                hidePreDialog();
                if (message.isSuccess()) {
                    SellerFlowerOrderEntity entity = (SellerFlowerOrderEntity) message.obj;
                    if (type == 1) {
                        orderManagerAdapter.clear();
                    }

                    // For each group, removes the first child whose item id is -1 and stops
                    // scanning that group, so no index is read after the list shifts. Example:
                    // children with ids 5, -1, 7 become 5, 7, but a second -1 in the same group
                    // stays.
                    for (int i = 0; i < entity.getGroupItemOrdersData().size(); i++) {
                        for (int j = 0; j < entity.getGroupItemOrdersData().get(i).getItemOrdersData().size(); j++) {
                            if (entity.getGroupItemOrdersData().get(i).getItemOrdersData().get(j).getItemId() == -1) {
                                entity.getGroupItemOrdersData().get(i).getItemOrdersData().remove(j);
                                break;
                            }
                        }
                    }
                    orderManagerAdapter.addAll(entity.getGroupItemOrdersData());
                    for (int i = 0; i < orderManagerAdapter.getGroupCount(); i++) {
                        if (elvOrderManager != null)
                            elvOrderManager.expandGroup(i);// 初始化一级条目展开
                    }
                    if (svOrder != null)
                        svOrder.onFinishFreshAndLoad();
                    // Read after the list update, and changed only by successful pages.
                    allPageNum = entity.getTotalPageCount();
                } else {
                    if (type == 2)
                        OrderManagerShipmentsFragment.this.pageNum = pageNum - 1;
                    if (svOrder != null)
                        svOrder.onFinishFreshAndLoad();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so a response that arrives later skips the view
        // updates guarded in loadData.
        unbinder.unbind();
    }
}
