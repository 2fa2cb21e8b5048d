/*
 * Shows a paged list of order groups, loaded with the fixed second argument "1", with every group
 * expanded. A row click opens either the order detail or the shop. Page 1 is reloaded on onStart,
 * on pull-to-refresh and whenever the fragment is shown again. Load-more fetches the next page
 * only while pageIndex is below totalPages, which each successful response updates. pageIndex is
 * shared between the delayed refresh runnables and the response callbacks, and a failed load-more
 * rolls it back only when no refresh has reset it in the meantime.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.adapter.OrderGroupAdapter;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.OrderDetailActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.views.springview.refresh.FooterView;
import elvotra.fyh88.com.views.springview.refresh.HeaderView;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderShipmentsFragment extends BaseFragment {
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    @BindView(R.id.btn_goto_main)
    Button btnGotoMain;
    private View rootView;
    Unbinder unbinder;
    private OrderGroupAdapter adapter;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    /**
     * The 1-based number of the last page requested. It is raised before a load-more request.
     */
    private int pageIndex = 1;
    /**
     * Starts at 1, so load-more shows the last-page tip until a response reports more pages.
     */
    private int totalPages = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        // The binding must come before initViews and initEvents, which use these views. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        initViews();
        initEvents();
        init();

        return rootView;
    }

    @Override
    protected void initViews() {
        svOrder.setType(SpringView.SpringViewType.FOLLOW);
        svOrder.setListener(new SpringView.SpringRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 1 makes a later load-more continue from page 2 and lets the
                        // failure check below detect this refresh.
                        pageIndex = 1;
                        loadOrders(pageIndex, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With totalPages 3 and pageIndex 3, no request is sent. The footer is
                        // finished here because no response will finish it.
                        if (pageIndex < totalPages) {
                            // The field is raised first, so with pageIndex 2 and totalPages 4 the
                            // request asks for page 3.
                            pageIndex++;
                            loadOrders(pageIndex, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            if (svOrder != null) {
                                svOrder.finishLoad();
                            }
                        }
                    }
                }, 500);
            }
        });
        svOrder.setHeader(new HeaderView(getActivity()));
        svOrder.setFooter(new FooterView(getActivity()));
    }

    @Override
    public void onStart() {
        // Each start replaces the list with page 1. The adapter already exists because
        // onCreateView has run.
        pageIndex = 1;
        loadOrders(pageIndex, 1);
        super.onStart();
    }

    @Override
    protected void initEvents() {
        btnGotoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewMainActivity.class);
                intent.putExtra("type", "main");
                startActivity(intent);
            }
        });
        // The adapter is created here before any load, and click handlers read it by group
        // position.
        adapter = new OrderGroupAdapter(getActivity());
        elvOrderManager.setAdapter(adapter);
        elvOrderManager.setGroupIndicator(null);
        // Consume group clicks so the groups stay expanded
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        adapter.setOnItemClickListener(new OrderGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int groupPosition, int childPosition, View v) {
                // Only the header and shop areas react. Other view ids reported by the adapter are
                // ignored.
                switch (v.getId()) {
                    case R.id.rl_head:
                        openOrderDetail(groupPosition);
                        break;
                    case R.id.rl_order_parent:
                        Intent intent = new Intent(getActivity(), ShopCenterActivity.class);
                        intent.putExtra("shoppingId", adapter.getShoppingId(groupPosition));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void openOrderDetail(int groupPosition) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // The group item is serialized with Gson into the "detail" string extra.
        intent.putExtra("detail", new Gson().toJson(adapter.getItem(groupPosition)));
        startActivity(intent);
    }

    @Override
    protected void init() {

    }

    // type 1 replaces the current list, type 2 appends the next page
    private void loadOrders(final int pageIndex, final int type) {
        // The page number is sent as a string, and the second argument is fixed at "1" for this
        // list.
        ApiRequest request = new ApiRequest(ApiClient.getInstance(getActivity()).getOrderList(
                pageIndex + "",
                "1"
        ));
        request.execute(new ApiCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    final BuyerItemOrderEntity entity = (BuyerItemOrderEntity) response.data;
                    // A type 1 load clears the adapter before adding, so a refresh never
                    // duplicates rows.
                    if (type == 1) {
                        adapter.clear();
                    }
                    adapter.addData(entity.getBuyerGroupItemOrdersRenderData());
                    if (llNoOrder != null) {
                        // Visibility follows only this response's row count, not the adapter's
                        // total.
                        if (entity.getBuyerGroupItemOrdersRenderData().size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                        }
                    }
                    // Every group in the adapter is expanded, including those from earlier pages.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        if (elvOrderManager != null) {
                            elvOrderManager.expandGroup(i);
                        }
                    }
                    if (svOrder != null) {
                        svOrder.finishLoad();
                    }
                    // Stored after a success, so the next load-more compares against the latest
                    // count.
                    totalPages = entity.getTotalPageCount();
                } else {
                    // The rollback happens only if the field still holds the failed page. If
                    // load-more asks for page 2, a refresh then sets pageIndex to 1, and page 2
                    // fails, then 1 is not 2 and pageIndex stays 1.
                    if (type == 2 && OrderShipmentsFragment.this.pageIndex == pageIndex) {
                        OrderShipmentsFragment.this.pageIndex--;
                    }
                    if (svOrder != null) {
                        svOrder.finishLoad();
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only becoming visible reloads page 1. Hiding sends no request.
        if (!hidden) {
            pageIndex = 1;
            loadOrders(pageIndex, 1);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, which the callbacks' null checks handle.
        unbinder.unbind();
    }
}
