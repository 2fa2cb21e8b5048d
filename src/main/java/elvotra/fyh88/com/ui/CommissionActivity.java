/*
 * Shows the reseller commission summary, a short list of recent non-zero bill records, and the
 * withdrawable balance. At start-up it fires three independent network requests: income totals go
 * into three text views, the balance is formatted into the balance field, and bill records from
 * the last 72 hours are filtered into the adapter. Clicks on the back icon, the detail link and
 * the withdraw button are handled in onClick. Withdraw reads the balance written by the second
 * request, so it only proceeds after that request has succeeded.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.CommissionAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.CommissionEntity;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.entity.ParameterDetailEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class CommissionActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_commission_detail)
    TextView tvCommissionDetail;
    @BindView(R.id.rv_commission)
    RecyclerView rvCommission;
    @BindView(R.id.tv_today_commission)
    TextView tvTodayCommission;
    @BindView(R.id.tv_total_commission)
    TextView tvTotalCommission;
    @BindView(R.id.tv_projected_income)
    TextView tvProjectedIncome;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    /**
     * Stays empty until the bill-record request succeeds. onClick treats an empty value as "not
     * loaded yet", and after loading it always holds a two-decimal string.
     */
    private String balance = "";
    @BindView(R.id.tv_commission_msg)
    TextView tvCommissionMsg;
    private CommissionAdapter commissionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        // Binding must come before initViews and initEvents, because both dereference the injected
        // view fields.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        rvCommission.setHasFixedSize(true);
        rvCommission.setLayoutManager(new LinearLayoutManager(this));
        commissionAdapter = new CommissionAdapter(this);
        rvCommission.setAdapter(commissionAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvCommissionDetail.setOnClickListener(this);
        btnWithdraw.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Each call re-issues all three requests, and the records are appended through addAll, so
        // calling it again would add to the list rather than replace it.
        loadDate();
    }

    private void loadDate() {
        // The three requests are started back to back and their callbacks may arrive in any order.
        // No callback depends on another's result.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getResellerIncome()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                // Only this income callback hides the progress dialog. It does so before checking
                // success, so the dialog also closes on failure.
                hidePreDialog();
                if (message.isSuccess()){
                    CommissionEntity entity= (CommissionEntity) message.obj;
                    tvTodayCommission.setText(entity.getTodayResellerIncome());
                    tvTotalCommission.setText(entity.getResellerIncome());
                    tvProjectedIncome.setText(entity.getPredictionIncome());
                }
            }
        });
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getBillRecord()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()){
                    NoUsedEntity entity= (NoUsedEntity) message.obj;
                    String balanceText=entity.getBalance();
                    // A plain "0" is rewritten to "0.00" before parsing. Either way the formatted
                    // result for zero is "0.00", which is the exact value onClick compares
                    // against.
                    if (balanceText.equals("0")){
                        balanceText="0.00";
                    }
                    // Locale.US forces a dot as the decimal separator, so the string equality in
                    // onClick holds whatever the device locale is. For example, "12.5" parses to
                    // 12.5 and formats as "12.50", and "3" formats as "3.00". A non-numeric
                    // balance would make parseDouble throw.
                    DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
                    balance=df.format(Double.parseDouble(balanceText));
                }else {
                    if (!TextUtils.isEmpty(message.message)){
                        showTips(message.message);
                    }
                }
            }
        });
        // The timestamp is in seconds. Subtracting 259200 seconds (72 hours) gives the lower bound
        // for the bill-record query.
        long currentTimeStamp=System.currentTimeMillis() / 1000;
        long startTimestamp=currentTimeStamp-259200;
        showLogDebug("ElvoTra","startTimestamp:"+startTimestamp);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getbillRecord("","-1000",""+startTimestamp,"")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()){
                    ParameterDetailEntity parameterDetailEntity = (ParameterDetailEntity) message.obj;
                    ArrayList<ParameterDetailEntity.BillRecordsBean> show_BillRecords= new ArrayList<>();
                    // The loop walks the full list but keeps only the first five records whose
                    // amount is not the exact string "0.00". A value such as "0" or "0.0" is not
                    // filtered out.
                    for (int i=0;i<parameterDetailEntity.getBillRecords().size();i++){
                        if (!parameterDetailEntity.getBillRecords().get(i).getAmount().equals("0.00")){
                            if (show_BillRecords.size()<5){
                                show_BillRecords.add(parameterDetailEntity.getBillRecords().get(i));
                            }
                        }

                    }
                    commissionAdapter.addAll(show_BillRecords);
                    // When no record survives the filter, a fixed text saying there is no recent
                    // income is shown in place of the list.
                    if (show_BillRecords.size()==0){
                        tvCommissionMsg.setText("近期暂无收益");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.tv_commission_detail:
                startActivity(new Intent(this,CommissionDetailActivity.class));
                break;
            case R.id.btn_withdraw:
                // An empty balance means the bill-record request has not succeeded yet, so the
                // user gets a tip instead of a navigation.
                if (TextUtils.isEmpty(balance)){
                    showTips(getString(R.string.no_intent));
                }else {
                    Intent intent=new Intent(this,WithdrawDepositActivity.class);
                    // Zero always formats to "0.00", so a zero balance is caught here. Any other
                    // amount is passed to the withdraw screen as the "money" extra.
                    if (balance.equals("0.00")){
                        showTips("对不起，您暂无可以提现的余额");
                    }else {
                        intent.putExtra("money",balance);
                        startActivity(intent);
                    }

                }
                break;
            default:
                break;
        }
    }
}
