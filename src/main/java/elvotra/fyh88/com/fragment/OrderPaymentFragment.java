/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. Each row can start a
 * payment, cancel the order, open the order details or open the seller's shop page. onCreateView
 * binds the views, creates payHelper and then calls initViews, which builds the adapter and the
 * SpringView listeners, and then initEvents, which registers click and payment callbacks on them.
 * Every page request goes through loadData, which shares pageNum and allPageNum with the
 * listeners. The list is reloaded from page 1 on onStart, when the fragment is shown again, and
 * after a successful payment.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AllOrderAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.UserOrderEntity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.OrderDetailActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.utils.PayHelper;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderPaymentFragment extends BaseFragment {

    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.fm_order_all)
    RelativeLayout fmOrderAll;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    private View mView;
    /**
     * Last page asked for. Load-more raises it before the request, and a failed load-more lowers
     * it again.
     */
    private int pageNum = 1;
    /**
     * Total page count taken from the latest successful response. It starts at 1, so a load-more
     * before any response only shows the last-page tip.
     */
    private int allPageNum = 1;
    private AllOrderAdapter allOrderAdapter;
    @BindView(R.id.btn_goto_main)
    Button btnGotoMain;
    private PayHelper payHelper;//支付用

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_all, container, false);
        ButterKnife.bind(this, mView);
        // Created before initEvents runs, because initEvents registers the pay-success listener on
        // this instance.
        payHelper = new PayHelper(getActivity(), 2);
        initViews();
        initEvents();
        init();
        return mView;
    }

    @Override
    protected void initViews() {

        btnGotoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMine = new Intent(getActivity(), NewMainActivity.class);
                intentMine.putExtra("type", "main");
                startActivity(intentMine);
            }
        });
        rvAllOrder.setHasFixedSize(true);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created here and is used by initEvents and loadData, so initViews must
        // run first.
        allOrderAdapter = new AllOrderAdapter(getActivity());
        rvAllOrder.setAdapter(allOrderAdapter);

        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later on a Handler of the current thread. It resets to
                // page 1 and uses mode 1, so the old rows are replaced when the response arrives.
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
                        // Asks for the next page only while pageNum is below allPageNum. With
                        // pageNum 3 and allPageNum 3, no request is made, so the footer is stopped
                        // here because loadData will not do it.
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
        allOrderAdapter.setOnItemClickListener(new AllOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                Log.i("ElvoTra", "onItemClick: " + position);
                switch (view.getId()) {
                    case R.id.btn_pay_order:
                        // The chosen order's id must be set on payHelper before its popup is
                        // opened, anchored to the root layout.
                        payHelper.setUserOrderId(allOrderAdapter.getId(position));
                        payHelper.initPopwindow(fmOrderAll);
                        break;
                    case R.id.btn_cancel_order:
                        // Cancelling needs confirmation: only OkClick sends the request, and
                        // CancelClick does nothing.
                        showCustomMutiDialog("是否取消该订单？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                cancelOrder(allOrderAdapter.getId(position), position);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        break;
                    case R.id.rl_order_list:
                        // Tapping the row body passes child index 0 to gotoDetail, while the logo
                        // passes -1. The adapter's getUseList decides what each index selects.
                        gotoDetail(position, 0);
                        break;
                    case R.id.iv_order_list_logo:
                        gotoDetail(position, -1);
                        break;
                    case R.id.rl_order_parent:
                        // The shop page opens only when this row has a non-empty seller id. A null
                        // or empty id shows a tip instead.
                        String sellId = allOrderAdapter.getSellId(position);
                        if (!TextUtils.isEmpty(sellId)) {
                            Intent intent = new Intent(getActivity(), ShopCenterActivity.class);
                            intent.putExtra("shoppingId", sellId);
                            startActivity(intent);
                        } else {
                            showTips("多店铺不能查看店铺首页");
                        }
                        break;
                }
            }
        });

        payHelper.paySuccessListener(new PayHelper.PaySuccess() {
            @Override
            public void paySuccess(boolean isSuccess) {
                // Only a successful payment (isSuccess true) reloads the list from page 1.
                if (isSuccess) {
                    pageNum = 1;
                    loadData(pageNum, 1);
                }
            }
        });

        // Clicks that carry both a group and a child position go straight to gotoDetail, whether
        // from the row or from the logo.
        allOrderAdapter.setOnItemClickSpecialListener(new AllOrderAdapter.OnItemClickSpecialListener() {
            @Override
            public void onItemSpecialClick(int groupPosition, int childPosition, View view) {
                switch (view.getId()) {
                    case R.id.rl_order_list:
                        gotoDetail(groupPosition, childPosition);
                        break;
                    case R.id.iv_order_list_logo:
                        gotoDetail(groupPosition, childPosition);
                        break;
                }
            }
        });

    }

    private void gotoDetail(int groupPosition, int childPosition) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // Whatever getUseList returns for the two positions is turned into JSON with Gson and sent
        // in the "detail" extra.
        intent.putExtra("detail", new Gson().toJson(allOrderAdapter.getUseList(groupPosition, childPosition)));
        startActivity(intent);
    }

    private void cancelOrder(int userOrderId, final int position) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelOrder(userOrderId + "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msgBase) {
                // The row of that order is removed locally only after the server reports success.
                if (msgBase.isSuccess()) {
                    // The row is found by matching the order id, not by the tapped position, so
                    // the right row is removed even if the list changed before the reply. Only the
                    // first match is deleted.
                    for (int i = 0; i < allOrderAdapter.getItemCount(); i++) {
                        if (allOrderAdapter.getId(i) == userOrderId) {
                            allOrderAdapter.deleteItem(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void onStart() {
        // Runs every time the fragment starts, always from page 1 in replace mode, so rows are
        // never appended to a stale list.
        pageNum = 1;
        loadData(pageNum, 1);
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // hidden is false when the fragment becomes visible again.
        if (!hidden) {
            // Same reset-and-replace reload as in onStart.
            pageNum = 1;
            loadData(pageNum, 1);
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * The pageNum parameter hides the field. type 1 replaces the adapter's rows and type 2 appends
     * to them. The page number is sent as a string together with a fixed "0" argument.
     */
    private void loadData(int pageNum, final int type) {
        new RetrofitRequest<UserOrderEntity>(ApiRequest.getApiElvoTra(getActivity()).getUserOrders(pageNum + "", "0")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage userOrderEntityHttpMessage) {
                if (userOrderEntityHttpMessage.isSuccess()) {
                    UserOrderEntity entity = (UserOrderEntity) userOrderEntityHttpMessage.obj;
                    if (type == 1) {
                        // Clearing happens only after a successful response, so a failed refresh
                        // leaves the old rows on screen.
                        allOrderAdapter.clear();
                    }
                    allOrderAdapter.addAll(entity.getUserOrdersData());
                    // The null checks skip view updates when a bound view field is null. The empty
                    // view follows the size of the page just received, not the adapter's total.
                    if (llNoOrder != null)
                        if (entity.getUserOrdersData().size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        } else {
                            llNoOrder.setVisibility(View.GONE);
                        }
                    if (svOrder != null)
                        svOrder.onFinishFreshAndLoad();
                    // allPageNum is updated only on success, so a failure keeps the previous limit
                    // for load-more.
                    allPageNum = entity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // Only a failed load-more rolls the page back. For example, 2 is raised to
                        // 3, the request fails and it goes back to 2, so the next load-more asks
                        // for page 3 again.
                        OrderPaymentFragment.this.pageNum--;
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

    private void deleteOrder(int id, int position) {

    }
}
