/*
 * Shows shipment tracking for an order: it reads the order id from the launching Intent, sets up a
 * list with its adapter, then requests the logistics record for that id. onCreate fixes the call
 * order: views are bound before initViews, initEvents and init touch them, and the adapter exists
 * before the response callback fills it. The callback switches between the tracking list and an
 * error panel, fills in the carrier name and tracking number, and the back arrow closes the
 * screen.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.LogisticsDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.QueryLogisticsEntity;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;

public class LogisticsDetailActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.rl_logistics_error)
    RelativeLayout rlLogisticsError;
    @BindView(R.id.rv_logistics_list)
    RecyclerView rvLogisticsList;

    private LogisticsDetailAdapter logisticsDetailAdapter;
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        // Must follow setContentView, because binding looks up the annotated fields in the layout
        // just set and every later step dereferences them.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);

        // Null when the extra is absent; init treats null and empty alike.
        orderId = getIntent().getStringExtra("orderId");
        Log.i("ElvoTra","LogisticsDetailActivity: "+orderId);

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("查看物流");

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        rvLogisticsList.setLayoutManager(linearLayoutManager);
        logisticsDetailAdapter = new LogisticsDetailAdapter(this);
        rvLogisticsList.setAdapter(logisticsDetailAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // A null or empty id sends no request and only shows a tip, leaving the list and error
        // panel at their layout defaults.
        if (!TextUtils.isEmpty(orderId)) {
            RetrofitRequest<QueryLogisticsEntity> retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(LogisticsDetailActivity.this).queryLogistics(orderId));
            retrofitRequest.handRequest(new MsgCallBack<QueryLogisticsEntity>(){
                @Override
                public void onResult(HttpMessage<QueryLogisticsEntity> msg) {
                    showLogDebug("ElvoTra", "msg:" + new Gson().toJson(msg));
                    if (msg.isSuccess()) {
                        QueryLogisticsEntity result = msg.obj;
                        // A successful call has three outcomes. A tracking result whose flag is
                        // true fills the list and hides the error panel. A result whose flag is
                        // false shows the error panel with the server's message. A missing result
                        // shows the error panel with a fixed tip.
                        if (result.getLogisticsQueryResult() != null) {
                            if (result.getLogisticsQueryResult().isResult()) {
                                rvLogisticsList.setVisibility(View.VISIBLE);
                                rlLogisticsError.setVisibility(View.GONE);
                                logisticsDetailAdapter.addAll(result.getLogisticsQueryResult().getData());
                            } else {
                                rvLogisticsList.setVisibility(View.GONE);
                                rlLogisticsError.setVisibility(View.VISIBLE);
                                showTips(result.getLogisticsQueryResult().getMessage());
                            }
                        } else {
                            rvLogisticsList.setVisibility(View.GONE);
                            rlLogisticsError.setVisibility(View.VISIBLE);
                            showTips("订单物流查询失败");
                        }
                        // Reached in all three outcomes above, so the carrier name and tracking
                        // number are shown even when no tracking lines are.
                        tvLogisticsName.setText(result.getLogistics().getCorporationName());
                        tvLogisticsNum.setText(result.getLogistics().getLogisticsNumber());
                    } else {
                        // A failed call prefers the server's message and falls back to the fixed
                        // tip when that message is null or empty. The list and error panel are
                        // left unchanged.
                        if (!TextUtils.isEmpty(msg.message)) {
                            showTips(msg.message);
                        } else {
                            showTips("订单物流查询失败");
                        }
                    }
                }
            });
        } else {
            showTips("门店自提没有快递信息");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow registers this listener, in initEvents.
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
        }
    }
}
