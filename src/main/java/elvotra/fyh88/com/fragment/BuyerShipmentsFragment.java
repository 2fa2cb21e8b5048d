/*
 * Shows the buyer's item orders fetched with list argument "1" as a paged list whose groups stay
 * expanded, with pull-to-refresh and load-more, and opens order detail or the shop page on taps.
 * onCreateView binds views, initViews sets up paging, initEvents builds the adapter and init loads
 * page one into it. pageNum and allPageNum are shared between the paging callbacks and loadData.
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OrderShipmentsAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.BuyerItemOrderEntity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.NewOrderDetailActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class BuyerShipmentsFragment extends BaseFragment {

    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    @BindView(R.id.btn_goto_main)
    Button btnGotoMain;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    private OrderShipmentsAdapter orderShipmentsAdapter;
    /**
     * Page most recently requested; refresh sets it to 1 and load-more increments it before
     * requesting.
     */
    private int pageNum = 1;
    /**
     * Total pages from the last successful reply; with the initial 1, load-more stays on page 1
     * until a reply raises it.
     */
    private int allPageNum = 1;
    private View mView;
    private Unbinder unbinder;

    @Override
    protected void initViews() {
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later through a Handler on the current thread's looper
                // and replaces the list from page 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadData(pageNum,1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: pageNum 1 with allPageNum 2 requests page 2; once pageNum
                        // reaches allPageNum only a tip is shown and the footer is closed here,
                        // since no request will close it.
                        if(pageNum<allPageNum){
                            pageNum++;
                            loadData(pageNum,2);
                        }else{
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
        btnGotoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewMainActivity.class);
                intent.putExtra("type", "main");
                startActivity(intent);
            }
        });
        // Built here so init, called right after initEvents, has an adapter to fill.
        orderShipmentsAdapter = new OrderShipmentsAdapter(getActivity());
        elvOrderManager.setAdapter(orderShipmentsAdapter);
        elvOrderManager.setGroupIndicator(null);
        // Consuming group clicks keeps groups from collapsing, so rows expanded by loadData stay
        // open.
        elvOrderManager.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        orderShipmentsAdapter.setOnItemClickListener(new OrderShipmentsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View view) {
                int id = view.getId();
                // Only the header and the shop row are handled; taps on other sub-views do nothing
                // in this fragment.
                if (id == R.id.rl_head) {
                        gotoDetail(groupPosition);
                } else if (id == R.id.rl_order_parent) {
                            Intent intent = new Intent(getActivity(),ShopCenterActivity.class);
                            intent.putExtra("shoppingId",orderShipmentsAdapter.getShopId(groupPosition));
                            startActivity(intent);
                }
            }
        });
    }

    private void gotoDetail(int groupPosition) {
        Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
        intent.putExtra("userOrderId", orderShipmentsAdapter.getOrderId(groupPosition));
        intent.putExtra("from", "buyer");
        intent.putExtra("type", "normal");
        startActivity(intent);

    }


    /**
     * Order matters: fields must be bound before initViews, and the adapter from initEvents must
     * exist before init calls loadData.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    @Override
    protected void init() {
        pageNum = 1;
        loadData(1,1);
    }

    private void loadData(final int pno, final int type) {
        // The second argument "1" selects this fragment's order list; the page number is sent as a
        // string.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getBuyerItemOrders(pno+"","1")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    BuyerItemOrderEntity buyerItemOrderEntity = (BuyerItemOrderEntity) httpMessage.obj;
                    // Type 1 (refresh) clears existing rows first; type 2 (load-more) appends the
                    // page after them.
                    if(type==1){
                        orderShipmentsAdapter.clear();
                    }
                    orderShipmentsAdapter.addAll(buyerItemOrderEntity.getBuyerGroupItemOrdersRenderData());
                    // The empty view follows the size of this page alone, and the null checks
                    // cover a reply that arrives after the views were unbound.
                    if(llNoOrder!=null){
                        if(buyerItemOrderEntity.getBuyerGroupItemOrdersRenderData().size()==0){
                            llNoOrder.setVisibility(View.VISIBLE);
                        }else{
                            llNoOrder.setVisibility(View.GONE);
                        }
                    }
                    // Expands every group, old and new, so children are always visible.
                    for (int i = 0; i < orderShipmentsAdapter.getGroupCount(); i++) {
                        if (elvOrderManager != null) {
                            elvOrderManager.expandGroup(i);
                        }
                    }
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    allPageNum = buyerItemOrderEntity.getTotalPageCount();

                } else {
                    // Rolls back only while pageNum still equals the failed page. Example: a
                    // load-more for page 3 fails after a refresh has set pageNum to 1, so pageNum
                    // stays 1 instead of dropping to 0.
                    if (type == 2 && pageNum == pno) {
                        pageNum--;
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
        unbinder.unbind();
    }
}
