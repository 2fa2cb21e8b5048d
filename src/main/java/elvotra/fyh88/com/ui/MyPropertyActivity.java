/*
 * Shows the user's balance and today's income, and routes to the account screens. Each time the
 * activity starts, init fires three independent requests. The balance fills tvMyProperty, the
 * statistics report fills tvTodayIncome, and the certification result is kept in info. The
 * withdraw handler later reads the balance back from tvMyProperty's text and checks info, so it
 * depends on the display format set in init and on the certification response having arrived. The
 * other rows open their screens directly, and the recharge row only shows a notice.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.CertificationEntity;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.entity.StatisticsDetailEntity;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

/**
 * 我的资产页面
 */
public class MyPropertyActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_my_property)
    TextView tvMyProperty;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.tv_property_detail)//参数详情
            TextView tvPropertyDetail;
    @BindView(R.id.rl_withdraw_deposit)//提现
            RelativeLayout rlWithdrawDeposit;
    @BindView(R.id.rl_top_up_recharge)//充值
            RelativeLayout rlTopUpRecharge;
    @BindView(R.id.tv_rule)//余额规则
            TextView tvRule;
    @BindView(R.id.tv_today_income)//今日收入
            TextView tvTodayIncome;
    @BindView(R.id.rl_commission)//结算单
            RelativeLayout rlCommission;
    @BindView(R.id.rl_my_wallet_qrcode)//收款二维码
            RelativeLayout rlMyWalletQrcode;
    /**
     * Certification response. It stays null until that request succeeds, and a later failed reload
     * does not clear an earlier value.
     */
    private CertificationEntity info = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_property);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
    }

    /**
     * init runs from onStart, before super.onStart, rather than from onCreate. The three requests
     * therefore repeat each time the activity becomes visible again, such as on return from the
     * withdrawal or bank card screens.
     */
    @Override
    protected void onStart() {
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("我的资产");

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlBankCard.setOnClickListener(this);
        tvPropertyDetail.setOnClickListener(this);
        rlWithdrawDeposit.setOnClickListener(this);
        rlTopUpRecharge.setOnClickListener(this);
        tvRule.setOnClickListener(this);
        rlCommission.setOnClickListener(this);
        rlMyWalletQrcode.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Balance request. On failure the server message is shown only when it is non-empty.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getBillRecord()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {

                if (msg.isSuccess()) {
                    NoUsedEntity noUsedEntity = (NoUsedEntity) msg.obj;
                    String total = noUsedEntity.getBalance();
                    if (total.equals("0")) {
                        total = "0.00";
                    }

                    // Formats with exactly two decimals, no grouping and a '.' separator
                    // regardless of device locale. For example, "1234.5" shows as "¥ 1234.50", and
                    // "0" becomes "0.00" and then "¥ 0.00". The withdraw check compares against
                    // this exact text.
                    DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    tvMyProperty.setText("¥ " + df.format(Double.parseDouble(total)));
                } else {
                    if (!TextUtils.isEmpty(msg.message))
                        showTips(msg.message);
                }
            }
        });
        // Statistics query: yearMonth is derived from the current system time, and the report is
        // requested with the user's getIMId. Today's count and amount are read from this report.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("yearMonth", MyTimeUtils.getNormalTime(MyTimeUtils.getSystemTime()));
        queryMap.put("isNeedTodayTotalPaid", "true");
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getStatisticsReport(queryMap, getIMId())).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {

                if (msg.isSuccess()) {
                    StatisticsDetailEntity statisticsDetailEntity = (StatisticsDetailEntity) msg.obj;
                    // The amount is inserted as returned, not reformatted: a count of 3 and an
                    // amount of 150.5 give "今日3笔收入,共计150.5元". A failed report leaves the text
                    // unchanged and shows no tip.
                    tvTodayIncome.setText("今日" + statisticsDetailEntity.getTodayTotalPaidItemOrderCount() + "笔收入,共计" + statisticsDetailEntity.getTodayTotalPaidAmount() + "元");
                }
            }
        });
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getCertification()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // hidePreDialog is called only from this request, on both success and failure.
                hidePreDialog();
                if (msg.isSuccess()) {
                    info = (CertificationEntity) msg.obj;
                } else {
                    // On failure, any info from an earlier load is kept and the no_intent string
                    // is shown.
                    showTips(getResources().getString(R.string.no_intent));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_bank_card://银行卡管理
                startActivity(new Intent(this, BankCardManagerActivity.class));
                break;
            case R.id.tv_property_detail://参数详情
                startActivity(new Intent(this, ParameterDetailActivity.class));
                break;
            case R.id.rl_withdraw_deposit://提现
                Intent intent = new Intent(MyPropertyActivity.this, WithdrawDepositActivity.class);
                // Strips the "¥ " prefix written in init, so money holds the plain formatted
                // number, for example "1234.50".
                String money = tvMyProperty.getText().toString();
                money = money.replace("¥ ", "").trim();
                // Only the exact text "0.00" counts as empty. Any other text goes on to the
                // certification checks.
                if (money.equals("0.00")) {
                    showTips("对不起，您暂无可以提现的余额");
                } else {
                    // info is null until the certification request has succeeded, and the user
                    // gets the same no_intent tip as on a failed request.
                    if (info == null) {
                        showTips(getString(R.string.no_intent));
                    } else {
                        // A response without certification sends the user to personal verification
                        // with type "person" instead of to withdrawal.
                        if (info.getCertification() == null) {
                            Intent intentVerify = new Intent(this, VerifyPersonActivity.class);
                            intentVerify.putExtra("type", "person");
                            startActivity(intentVerify);
                        } else {
                            // The balance is passed as the formatted string without the currency
                            // prefix.
                            intent.putExtra("money", money);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.rl_top_up_recharge://充值
                showTips("即将上线");
                break;
            case R.id.tv_rule://余额规则
                startActivity(new Intent(this, BalanceRuleActivity.class));
                break;
            case R.id.rl_commission://结算单
                startActivity(new Intent(this, CommissionActivity.class));
                break;
            case R.id.rl_my_wallet_qrcode:
                startActivity(new Intent(this, MyWalletQrcodeActivity.class));
                break;
        }
    }

}
