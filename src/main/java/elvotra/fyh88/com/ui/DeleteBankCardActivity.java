/*
 * Shows one bank card, passed in as a JSON string in the "detail" extra, and lets the user unbind
 * it after a confirmation dialog. onCreate parses the card before initViews, so the display code
 * can read the data field. initViews fills the last four digits of the account and shows either
 * personal or company identity fields. Confirming sends a delete request by card id and closes the
 * screen on success.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.BankCardListEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

public class DeleteBankCardActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.btn_unbind_bank_card)
    Button btnUnbindBankCard;
    @BindView(R.id.sdv_bank_card)
    SimpleDraweeView sdvBankCard;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_bank_card_account_type)
    TextView tvBankCardAccountType;
    @BindView(R.id.tv_bank_card_account_detail)
    TextView tvBankCardAccountDetail;
    @BindView(R.id.tv_bank_card_status_detail)
    TextView tvBankCardStatusDetail;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_bank_card_status_type)
    TextView tvBankCardStatusType;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;

    /**
     * Card parsed from the "detail" extra with Gson. It is read later by initViews and deleteItem.
     */
    private BankCardListEntity.BankCardListBean data;
    private String logoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_bank_card);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        Intent intent = getIntent();
        String detail = intent.getStringExtra("detail");
        logoUrl = intent.getStringExtra("logoUrl");
        // The anonymous TypeToken subclass supplies the target type for Gson, which is the nested
        // card bean.
        data = new Gson().fromJson(detail, new TypeToken<BankCardListEntity.BankCardListBean>() {
        }.getType());
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("解除绑定");
        // The logo is loaded only when a URL was passed, so an empty or missing extra leaves the
        // image view unchanged.
        if (!TextUtils.isEmpty(logoUrl)){
            FrescoUtils.showThumb(sdvBankCard, logoUrl, 345, 144);
        }
        // Shows the last four characters of the account number. Example: a 16-character number
        // shows characters 13 to 16.
        tvBankNumber.setText(data.getBankAccountNumber().substring(data.getBankAccountNumber().length() - 4, data.getBankAccountNumber().length()));
        // An idCardType of 0 labels the fields as name and ID card number. Any other value labels
        // them as company name and business licence number.
        if (data.getIdCardType() == 0) {
            tvBankCardAccountType.setText("姓名");
            tvBankCardAccountDetail.setText(data.getBankAccountName());
            tvBankCardStatusType.setText("身份证号码");
            tvBankCardStatusDetail.setText(data.getIdCardNumber());
        } else {
            tvBankCardAccountType.setText("企业名");
            tvBankCardAccountDetail.setText(data.getBankAccountName());
            tvBankCardStatusType.setText("营业执照号");
            tvBankCardStatusDetail.setText(data.getIdCardNumber());
        }
    }

    @Override
    protected void initEvents() {
        btnUnbindBankCard.setOnClickListener(this);
        ivAppbarBack.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_unbind_bank_card:
                // Unbinding runs only from the OK button. Cancel does nothing and leaves the
                // screen open.
                showCustomMutiDialog("提示", "是否解绑该银行卡", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        deleteItem();
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
                break;
        }
    }

    private void deleteItem(){
        // The card id is sent as a string. On success a tip is shown and the screen closes.
        new RetrofitRequest(ApiRequest.getApiElvoTra(this).deleteBankCard(data.getId() + "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()){
                    showTips("解绑成功");
                    finish();
                }else if (!TextUtils.isEmpty(httpMessage.message)){
                    showTips(httpMessage.message);
                }
            }
        });
    }


}
