package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.ZXUtils;

/**
 * Shows a payment QR code. The seller's order screens pass the order's pay link as "qrcode" with
 * type "storeOrder", for the buyer to scan and pay that order. Without a link (the mine tab) it is
 * the seller's own collection code: the link the scanner opens as a custom order to this seller.
 */
public class PaymentCodeActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_payment_code)
    ImageView ivPaymentCode;
    @BindView(R.id.tv_payment_code_hint)
    TextView tvPaymentCodeHint;

    private String qrcode;
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_code);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        qrcode = getIntent().getStringExtra("qrcode");
        type = getIntent().getStringExtra("type");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        if ("storeOrder".equals(type)) {
            tvAppbarTitle.setText("付款码");
            tvPaymentCodeHint.setText("请买家扫码支付该订单");
        } else {
            tvAppbarTitle.setText("收款码");
            tvPaymentCodeHint.setText("扫一扫，向我付款");
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (TextUtils.isEmpty(qrcode)) {
            // The seller id is the IM id saved at login, the id the scanner compares with its own.
            if (TextUtils.isEmpty(getIMId())) {
                showTips("请先登录");
                finish();
                return;
            }
            qrcode = ConfigOptions.SERVER + "/checkout/buyer-customization/seller/" + getIMId() + "/anonymity-quick-order";
        }
        ivPaymentCode.setImageBitmap(ZXUtils.encodeAsBitmap(qrcode, this, DensityUtil.dip2px(this, 200)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_appbar_back) {
            finish();
        }
    }
}
