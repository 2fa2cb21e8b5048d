/*
 * Transfers an amount from the user's balance to the seller given by the intent's sellerId. Each
 * onStart reloads the balance, and init formats it with two decimals into billRecord. billRecord
 * is then the limit for the entered amount and the value filled in by "transfer all". An input
 * filter on the amount field keeps at most two digits after the point. A valid amount is sent to
 * transfer, and on success the returned userOrderId is passed to BalancePaidActivity.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.NoUsedEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

public class TransferActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_my_bill_record)
    TextView tvMyBillRecord;
    @BindView(R.id.et_transfer_number)
    EditText etTransferNumber;
    @BindView(R.id.btn_sure_transfer)
    Button btnSureTransfer;
    @BindView(R.id.tv_transfer_all)
    TextView tvTransferAll;

    /**
     * Formatted balance such as "12.50", or empty until the first successful load. checkAll gates
     * both buttons on it being non-empty.
     */
    private String billRecord = "",sellerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        sellerId=getIntent().getStringExtra("sellerId");
        showLogDebug("ElvoTra","sellerId:"+sellerId);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("转账");
        etTransferNumber.setFilters(new InputFilter[]{lengthfilter});
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSureTransfer.setOnClickListener(this);
        tvTransferAll.setOnClickListener(this);
    }

    /**
     * Reloading here refreshes the balance every time the screen comes back into view, e.g. after
     * the payment screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        init();
    }

    @Override
    protected void init() {
        // The balance is fetched only when getUsername is non-empty; otherwise billRecord stays
        // empty.
        if (!TextUtils.isEmpty(getUsername())) {
            new RetrofitRequest<NoUsedEntity>(ApiRequest.getApiElvoTra(this).getBillRecord()).handRequest(new MsgCallBack<NoUsedEntity>() {
                @Override
                public void onResult(HttpMessage<NoUsedEntity> msg) {
                    if (msg.isSuccess()) {
                        NoUsedEntity entity = msg.obj;
                        // "0" becomes "0.00" first. The pattern then gives at least one integer
                        // digit and exactly two decimals, and Locale.US symbols make the separator
                        // '.'. For example, 12.5 gives "12.50" and 3 gives "3.00".
                        String balance = entity.getBalance().equals("0") ? "0.00" : entity.getBalance();
                        DecimalFormat decimalFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        billRecord = decimalFormat.format(Double.parseDouble(balance));
                        tvMyBillRecord.setText("可用余额：" + billRecord + "元");
                    } else if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sure_transfer:
                // Order of checks: balance loaded, field not empty, no leading '.', amount not
                // zero, amount not above the balance. The first failure shows a tip and stops.
                if (checkAll()) {
                    String amountStr = etTransferNumber.getText().toString();
                    if (TextUtils.isEmpty(amountStr)) {
                        showTips("请输入要转账的金额！");
                        return;
                    }
                    if (amountStr.startsWith(".")) {
                        showTips("转账金额不能以'.'开头!");
                        return;
                    }
                    // Compares parsed values, so "0.00" and "0" are both rejected.
                    if (Double.parseDouble(amountStr) == 0d) {
                        showTips("转账金额不能是0！");
                        return;
                    }
                    // Numeric comparison, so "12.5" against a billRecord of "12.50" counts as
                    // equal and is allowed.
                    if (Double.parseDouble(amountStr) > Double.parseDouble(billRecord)) {
                        showTips("您的余额不足！");
                        return;
                    }
                    creatOrder(amountStr);
                }
                break;
            case R.id.tv_transfer_all:
                if (checkAll()) {
                    // Fills the field with the whole formatted balance, which already has two
                    // decimals.
                    etTransferNumber.setText(billRecord);
                }
                break;
        }
    }

    /**
     * Sends the amount exactly as typed, not reformatted. On success it opens the payment screen
     * and does not finish this one.
     */
    private void creatOrder(String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", amount);
        map.put("sellerId", sellerId);
        new RetrofitRequest<NoUsedEntity>(ApiRequest.getApiElvoTra(this).transfer(map)).handRequest(new MsgCallBack<NoUsedEntity>() {
            @Override
            public void onResult(HttpMessage<NoUsedEntity> msg) {
                if (msg.isSuccess()) {
                    NoUsedEntity entity = msg.obj;
                    Intent intent = new Intent(TransferActivity.this, BalancePaidActivity.class);
                    intent.putExtra("userOrderId", entity.getUserOrderId());
                    intent.putExtra("type", "transfer");
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(msg.message)) {
                    showTips(msg.message);
                }
            }
        });
    }

    /**
     * Installed on the amount field in initViews; returning null accepts the edit unchanged.
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                return null;
            }
            // dest is the whole text before the edit; every inserted character counts, every
            // replaced one is given back. With "3.4" and typed "5", diff = 1+1-0-2 = 0 and "3.45"
            // is accepted. With "3.45" and typed "6", diff = 1 and the input is cut to nothing.
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            // Applies only when the existing text has a point and the edit lands after it. Text
            // without a point passes, so the first '.' is always accepted.
            if (splitArray.length > 1 && dstart > dValue.indexOf(".")) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;// 这里的2就是要保留的小数点位数
                if (diff > 0) {
                    // Keeps the first end-diff inserted characters. For example, pasting "567"
                    // after "3.4" gives diff 1+3-0-2 = 2, so only "5" is kept and the text becomes
                    // "3.45". Math.max keeps the range from going negative.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    /**
     * Returns false with a tip while billRecord is empty, i.e. before any balance has loaded.
     */
    private boolean checkAll() {
        if (TextUtils.isEmpty(billRecord)) {
            showTips(getString(R.string.no_intent));
            return false;
        }
        return true;
    }


}
