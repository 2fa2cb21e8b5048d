/*
 * Collects a six-digit payment password and pays one order from the account balance. onCreate
 * reads the order ID and an optional return type from the launching Intent, then runs initViews,
 * initEvents and init in that order. Typing only recolours the confirm button; a click on it runs
 * payMoney, which checks the length, shows a progress dialog and sends the password and order ID
 * through RetrofitRequest. The callback hides the dialog and posts an AlipayResultEntity on the
 * default EventBus, status "0" on success or "11" on failure. After a success, the type extra
 * decides whether to open the transfer result screen or close.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.AlipayResultEntity;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.views.PayPsdInputView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BalancePaidActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.met_password)
    PayPsdInputView metPassword;
    @BindView(R.id.btn_sure_pay)
    Button btnSurePay;

    private String userOrderId;//订单ID
    /**
     * Replaced in onCreate by the extra, which is null when the Intent lacks it; the success
     * branch tests it with TextUtils.isEmpty, which treats null and "" alike, before calling
     * equals.
     */
    private String type = "";//返回类型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_paid);
        // Must follow setContentView so the bound fields find their views, and must precede
        // initViews and initEvents, which use those fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        userOrderId = intent.getStringExtra("userOrderId");
        type = intent.getStringExtra("type");

        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        init();

    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("支付密码");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSurePay.setOnClickListener(this);
        metPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a length of exactly 6 gets the gradient background, any other length gets
                // gray; for example five digits stay gray and the sixth turns the button gradient.
                // This is appearance only: the click still reaches payMoney, which checks the
                // length again.
                if (editable.toString().length() == 6) {
                    btnSurePay.setBackgroundResource(R.drawable.style_gradually_5radius);
                } else {
                    btnSurePay.setBackgroundResource(R.drawable.style_gray_5radius);
                }
            }
        });

    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sure_pay:
                payMoney();
                break;
            default:
                break;
        }
    }

    private void payMoney() {
        String psd = metPassword.getText().toString();
        // Fewer than six characters stops here with a hint and sends no request.
        if (psd.length() < 6) {
            showTips("请输入6位数密码");
        } else {
            // Shown before the request and hidden first thing in onResult on both branches, so the
            // dialog cannot outlive the callback.
            showPreDialog("正在支付中...");
            Map<String, String> param = new HashMap<>();
            param.put("payPassword", psd);
            // The password goes in the body map under "payPassword" and the order ID as a separate
            // argument, passed exactly as read from the Intent.
            new RetrofitRequest<NoUsedEntity>(ApiRequest.getApiElvoTra(this).paymentBalance(param, userOrderId)).handRequest(new MsgCallBack<NoUsedEntity>() {
                @Override
                public void onResult(HttpMessage<NoUsedEntity> httpMessage) {
                    hidePreDialog();
                    if (httpMessage.isSuccess()) {
                        showTips("支付成功");
                        final NoUsedEntity data = httpMessage.obj;
                        AlipayResultEntity alipayResultEntity = new AlipayResultEntity();
                        // Reuses the AlipayResultEntity type, so subscribers to that event receive
                        // the balance outcome in the same shape, with "0" marking success.
                        alipayResultEntity.setResultStatus("0");
                        alipayResultEntity.setMemo("支付成功");
                        EventBus.getDefault().post(alipayResultEntity);
                        // Routing after success: a null or empty type finishes this screen;
                        // "transfer" starts PaymentBalanceSuccessActivity without finishing; any
                        // other value does neither.
                        if (!TextUtils.isEmpty(type)) {
                            if (type.equals("transfer")) {
                                Intent intent = new Intent(BalancePaidActivity.this, PaymentBalanceSuccessActivity.class);
                                Gson gson = new Gson();
                                // The response object is serialized by Gson, so the next screen
                                // receives a JSON string under "data" rather than a Parcelable.
                                intent.putExtra("data", gson.toJson(data));
                                startActivity(intent);
                            }

                        } else {
                            finish();
                        }

                    } else {
                        // A null or empty server message falls back to the generic failure text.
                        if (TextUtils.isEmpty(httpMessage.message)) {
                            showTips("支付失败");
                        } else {
                            showTips(httpMessage.message);
                        }
                        AlipayResultEntity alipayResultEntity = new AlipayResultEntity();
                        // "11" is the failure status; the event is posted after the tip on every
                        // failed response.
                        alipayResultEntity.setResultStatus("11");
                        alipayResultEntity.setMemo("支付异常");
                        EventBus.getDefault().post(alipayResultEntity);
                    }
                }
            });
        }

    }

}
