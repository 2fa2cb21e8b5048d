/*
 * Lists a seller's refund requests of one refund type in a pull-to-refresh expandable list, and
 * lets the seller accept or refuse each one. The type passed to newInstance is read into
 * refundType in onCreateView, and every page request and the detail screen receive it. Pages come
 * through loadData, which clears or appends to NewSellRefundAdapter and updates allPageNum.
 * Load-more compares pageNum with allPageNum before it requests anything. Button taps in the
 * adapter go either to a reason popup that calls refuseRefund or to a confirm dialog that calls
 * adoptRefund, and both refresh only the affected row.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.NewSellRefundAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.RefundReslutEntity;
import elvotra.fyh88.com.entity.SellRefundEntity;
import elvotra.fyh88.com.ui.SellerRefundDetailActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class OrderManagerRefundFragment extends BaseFragment {


    @BindView(R.id.elv_order_manager)
    ExpandableListView elvOrderManager;
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.rl_order_manager)
    RelativeLayout rlOrderManager;

    private NewSellRefundAdapter newSellRefundAdapter;
    private View mView;
    /**
     * Page last requested. It starts at 1, refresh and init reset it to 1, load-more raises it,
     * and a failed load-more rolls it back.
     */
    private int pageNum = 1;
    /**
     * Total page count from the latest successful response. Load-more proceeds only while pageNum
     * is below it, so with the initial value 1 nothing extra loads until a response reports more
     * pages.
     */
    private int allPageNum = 1;
    /**
     * The numeric type argument as a string, for example type 3 becomes "3". It stays empty when
     * the fragment has no arguments.
     */
    private String refundType = "";

    /**
     * Stores type in the arguments bundle so it survives fragment re-creation; onCreateView reads
     * it back.
     */
    public static final OrderManagerRefundFragment newInstance(int type) {
        OrderManagerRefundFragment fragment = new OrderManagerRefundFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_manager, container, false);
        ButterKnife.bind(this, mView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when the bundle has no "type" key, so refundType becomes "0" in that
            // case.
            int type = bundle.getInt("type");
            refundType = type + "";
        }

        // Views must be bound before initViews, and the adapter it creates must exist before
        // initEvents attaches its listener, so this order is required.
        initViews();
        initEvents();
        return mView;
    }

    @Override
    protected void initViews() {
        newSellRefundAdapter = new NewSellRefundAdapter(getActivity());
        elvOrderManager.setAdapter(newSellRefundAdapter);
        elvOrderManager.setGroupIndicator(null);
        // Returning true consumes group clicks, so the groups that loadData expands cannot be
        // collapsed by a tap.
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
                // The 500 ms delay runs the reload on the main thread after the pull gesture.
                // pageNum is reset first, so a later load-more continues from page 2.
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
                        // Example: with pageNum 2 and allPageNum 3, page 3 is requested. At
                        // pageNum 3 the tip is shown instead, and the footer is finished so its
                        // spinner stops.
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
        newSellRefundAdapter.setOnItemClickListener(new NewSellRefundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int groupPosition, int childPosition, View view) {
                int id = view.getId();
                // The gray button refuses with a reason, the red button accepts after
                // confirmation, and any other tapped view opens the detail screen.
                if (id == R.id.btn_order_manager_gray) {
                    showPop(groupPosition);
                } else if (id == R.id.btn_order_manager_red) {
                    showCustomMutiDialog("是否确认该退款", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            adoptRefund(groupPosition);
                        }

                        @Override
                        public void CancelClick() {
                        }
                    });
                } else {
                    Intent intent = new Intent(getActivity(), SellerRefundDetailActivity.class);
                    // Passes the group's item data and the refund type so the detail screen shows
                    // the same record.
                    intent.putExtra("datas", newSellRefundAdapter.getItemData(groupPosition));
                    intent.putExtra("refundType", refundType);
                    startActivity(intent);
                }
            }
        });
    }

    private PopupWindow popupWindow;
    private RelativeLayout rlyt;

    /**
     * Builds a new popup on every call and replaces the popupWindow field. position is the group
     * index whose order id refuseRefund will use.
     */
    private void showPop(final int position) {
        rlyt = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.edit_layout, null);
        popupWindow = new PopupWindow(rlyt, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so the EditText inside can receive keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(rlOrderManager, Gravity.CENTER, 0, 0);
        // Dims the host window to half opacity. The dismiss listener below restores full opacity
        // however the popup closes.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1);
            }
        });

        TextView title = (TextView) rlyt.findViewById(R.id.tv_title);
        final EditText editText = (EditText) rlyt.findViewById(R.id.et_detail);
        // Caps the refusal reason at 150 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        title.setText("理由");
        rlyt.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopup();
            }
        });
        rlyt.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = editText.getText().toString();
                // An empty reason keeps the popup open and shows a tip. A non-empty reason is
                // sent, and the popup closes as soon as the request starts, before its result
                // arrives.
                if (TextUtils.isEmpty(reason)) {
                    showTips("请输入拒绝原因");
                } else {
                    refuseRefund(position, reason);
                    closePopup();
                }
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window, so everything behind the popup fades. It
     * needs the fragment to be attached, because getActivity is dereferenced.
     */
    private void setWindowBackground(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Nulls the field after dismissing, so a second call does nothing.
     */
    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Accepts the refund for the order at position. It shows a wait dialog and sends that order's
     * id. On success it refreshes only that row via refreshItem; on failure a tip appears only if
     * the server returned a message.
     */
    private void adoptRefund(final int position) {
        showPreDialog("请稍等");
        Call<HttpMessage> httpMessageCall = ApiRequest.getApiElvoTra(getActivity()).adoptRefund(newSellRefundAdapter.getItemOrderId(position));
        new RetrofitRequest<RefundReslutEntity>(httpMessageCall).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                // Hidden before the branch so the dialog closes on both success and failure.
                hidePreDialog();
                if (message.isSuccess()) {
                    showTips("您已接受该退款");
                    RefundReslutEntity entity = (RefundReslutEntity) message.obj;
                    Log.i("ElvoTra", "onResult: " + new Gson().toJson(entity));
                    newSellRefundAdapter.refreshItem(position);
                } else {
                    if (!TextUtils.isEmpty(message.message)) {
                        Log.i("ElvoTra", "onResult: " + new Gson().toJson(message));
                        showTips(message.message);
                    }
                }
            }
        });
    }

    /**
     * Works like adoptRefund, but also sends the reason in a map under the key sellerReply,
     * together with the order id.
     */
    private void refuseRefund(final int position, String detail) {
        Map<String, String> map = new HashMap<>();
        map.put("sellerReply", detail);
        showPreDialog("请稍等");
        Call<HttpMessage> httpMessageCall = ApiRequest.getApiElvoTra(getActivity()).refuseRefund(newSellRefundAdapter.getItemOrderId(position), map);
        new RetrofitRequest<RefundReslutEntity>(httpMessageCall).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                hidePreDialog();
                if (message.isSuccess()) {
                    showTips("您已拒绝该退款");
                    newSellRefundAdapter.refreshItem(position);
                } else {
                    if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * init runs on every start, so returning to this fragment, for example from the detail screen,
     * reloads page 1 and replaces the list.
     */
    @Override
    public void onStart() {
        init();
        showLogDebug("ElvoTra", "onStart");
        super.onStart();
    }

    @Override
    protected void init() {
        pageNum = 1;
        loadData(1, 1);
    }

    /**
     * type 1 replaces the list and type 2 appends to it. The pageNum parameter shadows the field,
     * which the caller has already updated. On failure the list is left as it is and the spring
     * view is finished.
     */
    private void loadData(final int pageNum, final int type) {
        Call<HttpMessage> httpMessageCall = ApiRequest.getApiElvoTra(getActivity()).getSellRefund(pageNum + "", refundType);
        new RetrofitRequest<SellRefundEntity>(httpMessageCall).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    SellRefundEntity entity = (SellRefundEntity) message.obj;

                    if (type == 1) {
                        newSellRefundAdapter.clear();
                    }
                    newSellRefundAdapter.addAll(entity.getItemOrdersData());
                    // Expands every group, including groups from earlier pages, so each order's
                    // children show without a tap, which the consumed group clicks would block
                    // anyway.
                    for (int i = 0; i < newSellRefundAdapter.getGroupCount(); i++) {
                        if (elvOrderManager != null)
                            elvOrderManager.expandGroup(i);// 初始化一级条目展开
                    }
                    if (svOrder != null)
                        svOrder.onFinishFreshAndLoad();
                    // Changed only on a successful response.
                    allPageNum = entity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // Example: load-more raised the field from 2 to 3 and the request for page
                        // 3 failed. The field goes back to 2, so the next load-more asks for page
                        // 3 again.
                        OrderManagerRefundFragment.this.pageNum = pageNum - 1;
                    }
                    if (svOrder != null)
                        svOrder.onFinishFreshAndLoad();
                }
            }
        });
    }
}
