/*
 * Shows the seller's monthly income summaries as a vertical list. onCreate binds the views first.
 * Then initViews creates the adapter that both initEvents and the request callback use, so the
 * call order matters: if initEvents ran first it would register on a null adapter and throw. init
 * sends one payment-list request. On success the callback replaces the adapter's contents with the
 * month summaries; on failure it shows the server's message, if there is one.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.PaymentRecordAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.PaymentListEntity;

/**
 * 入账记录: the monthly summaries of the seller's income. A month opens DailyIncomeActivity in
 * month mode with that month's start and end timestamps.
 */
public class PaymentRecordActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_payment_record)
    RecyclerView rvPaymentRecord;

    /**
     * Created in initViews. The row click handler reads timestamps from it by position, and the
     * request callback fills it.
     */
    private PaymentRecordAdapter paymentRecordAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
        ButterKnife.bind(this);
        initTheme(R.color.back_blue);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("入账记录");
        rvPaymentRecord.setLayoutManager(new LinearLayoutManager(this));
        paymentRecordAdapter = new PaymentRecordAdapter(this);
        rvPaymentRecord.setAdapter(paymentRecordAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        paymentRecordAdapter.setOnItemClickListener(new PaymentRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent(PaymentRecordActivity.this, DailyIncomeActivity.class);
                intent.putExtra("type", "month");
                // Start and end come from the adapter for the tapped position rather than from
                // state kept in this activity.
                intent.putExtra("startTimestamp", paymentRecordAdapter.getStartTimestamp(position));
                intent.putExtra("endTimestamp", paymentRecordAdapter.getEndTimestamp(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        // The same answer DailyIncomeActivity reads for today's records also holds the months.
        new RetrofitRequest(ApiRequest.getApiElvoTra(this).getPaymentList()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    // Assumes obj holds a PaymentListEntity on success; any other type would throw
                    // ClassCastException here.
                    PaymentListEntity paymentListEntity = (PaymentListEntity) httpMessage.obj;
                    // Cleared before addAll so that a repeated load replaces the months instead of
                    // appending duplicates.
                    paymentRecordAdapter.clear();
                    paymentRecordAdapter.addAll(paymentListEntity.getMonthSummaryList());
                } else if (!TextUtils.isEmpty(httpMessage.message)) {
                    showTips(httpMessage.message);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, in initEvents.
        if (v.getId() == R.id.iv_appbar_back) {
            finish();
        }
    }
}
