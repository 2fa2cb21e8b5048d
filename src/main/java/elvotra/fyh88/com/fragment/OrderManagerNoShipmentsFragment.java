/*
 * Lists seller orders fetched with status argument "1" and lets the seller start a shipment for an
 * order group. It follows the same flow as OrderManagerFinishFragment: bind, build the adapter and
 * pull listeners, wire the adapter callbacks, then load page 1 through loadData. loadData replaces
 * the groups (type 1) or appends them (type 2), and shares pageNum and allPageNum with the refresh
 * and load-more paths. Shipping goes through a ShipmentsHelp popup whose success callback reloads
 * page 1, and activity results are passed on to that helper. onDestroyView unbinds, which nulls
 * the bound views that late responses check for.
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
import elvotra.fyh88.com.ui.OrderManagerDetailActivity;
import elvotra.fyh88.com.utils.ShipmentsHelp;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderManagerNoShipmentsFragment extends BaseFragment {

    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;

    private View mView;
    /**
     * Kept so that onDestroyView can clear the bound fields; after that, the null checks in
     * loadData skip the view updates.
     */
    private Unbinder unbinder;
    private OrderManagerAdapter orderManagerAdapter;
    /**
     * Holds the helper from the latest ship click so onActivityResult can pass results to it; each
     * click replaces it.
     */
    private ShipmentsHelp shipmentsHelp;

    /**
     * Current page; it is advanced before a load-more request and stepped back by loadData if that
     * request fails.
     */
    private int pageNum = 1;
    /**
     * Total pages from the latest successful response; it is 1 until the first reply.
     */
    private int allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        unbinder = ButterKnife.bind(this, mView);

        // initViews needs the bound views, initEvents needs the adapter that initViews creates,
        // and init starts the first load last.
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
        // Consuming every group click keeps groups from collapsing, which matches the expand-all
        // in loadData.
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
                // Runs 500 ms later on the calling thread's looper, going back to page 1 and
                // replacing the list.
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
                        // If the last page is already loaded, no request runs, so the footer is
                        // finished here after the tip is shown.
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
                if (view.getId() == R.id.btn_order_manager_red) {
                    Button button = (Button) view;
                    // Only the ship label acts; any other label on the red button does nothing.
                    if (button.getText().equals("立即发货")) {
                        // Shipping is blocked while isRefundFinish is false for the group, and a
                        // tip is shown instead.
                        if (orderManagerAdapter.isRefundFinish(groupPosition)) {
                            shipmentsHelp = new ShipmentsHelp(getActivity(), orderManagerAdapter.getUserOrderId(groupPosition));
                            // The popup is anchored to this fragment's root view.
                            shipmentsHelp.showPopup(mView);
                            shipmentsHelp.updateLogisticsListener(new ShipmentsHelp.UpdateLogistics() {
                                @Override
                                public void updateLogistics(boolean isSuccess) {
                                    // A successful logistics update reloads page 1 and replaces
                                    // the whole list, so the new state comes from the server.
                                    if (isSuccess) {
                                        pageNum = 1;
                                        loadData(pageNum, 1);
                                    }
                                }
                            });
                        } else {
                            showTips("您还有退款申请未处理，请先处理该申请");
                        }
                    }
                } else {
                    Intent intent = new Intent(getActivity(), OrderManagerDetailActivity.class);
                    // The group is sent to the detail screen as a Gson JSON string under "detail".
                    intent.putExtra("detail", new Gson().toJson(orderManagerAdapter.getGroup(groupPosition)));
                    startActivity(intent);
                }
            }
        });

        orderManagerAdapter.setOrderTagListener(new OrderManagerAdapter.OrderTagListener() {
            @Override
            public void orderTag(Boolean loadMore) {
                if (loadMore) {
                    if (pageNum < allPageNum) {
                        // hidePreDialog dismisses this dialog when the loadData response arrives,
                        // however the request ends.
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

    private void loadData(final int pageNum, final int type) {
        // The page number is sent as a string; type 1 clears the adapter before adding, and type 2
        // appends.
        RetrofitRequest retrofitRequest = new RetrofitRequest(ApiRequest.getApiElvoTra(getActivity()).getSellOrders(pageNum + "", "1"));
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
                        // Break after remove: only the first itemId -1 entry in each group is
                        // dropped, and the shifted list is not walked further.
                        for (int j = 0; j < resultEntity.getGroupItemOrdersData().get(i).getItemOrdersData().size(); j++) {
                            if (resultEntity.getGroupItemOrdersData().get(i).getItemOrdersData().get(j).getItemId() == -1) {
                                resultEntity.getGroupItemOrdersData().get(i).getItemOrdersData().remove(j);
                                break;
                            }
                        }
                    }

                    orderManagerAdapter.addAll(resultEntity.getGroupItemOrdersData());
                    for (int i = 0; i < orderManagerAdapter.getGroupCount(); i++) {
                        // unbind in onDestroyView sets elvOrderManager to null, so a response that
                        // arrives after that stops here instead of expanding groups.
                        if (elvOrderManager == null) {
                            break;
                        } else {
                            elvOrderManager.expandGroup(i);
                        }
                    }
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    // Saved only on success; a failed load keeps the previous total.
                    allPageNum = resultEntity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // Sets the shadowed field through the outer this; a failed append of page
                        // 3 returns pageNum to 2, so the next load-more asks for page 3 again.
                        OrderManagerNoShipmentsFragment.this.pageNum = pageNum - 1;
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
        // unbinder is set only in onCreateView; unbinding sets svOrder and elvOrderManager to
        // null, which the checks in loadData rely on.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passed on before super so the shipping helper gets every result this fragment receives;
        // if there has been no ship click, there is no helper and nothing is passed on.
        if (shipmentsHelp != null) {
            shipmentsHelp.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
