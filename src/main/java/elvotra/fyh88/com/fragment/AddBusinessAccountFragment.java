/*
 * Collects a business's name, licence number, bank, branch and a card number typed twice, then
 * binds that card through the server. onCreateView binds the views, relabels the card layout,
 * wires listeners and starts loading the bank list. That list fills bankList for the picker opened
 * from rlSelectBank, and the picker's reply sets tvSelectBank in onActivityResult. Pressing the
 * confirm button runs checkAll, which on valid input calls checkRelease to fetch the user's
 * certification. Only an approved business certification with a matching licence number leads to
 * bindCrad and the add-card request. Both card fields regroup their digits into blocks of four and
 * share the newText field.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.BanksEntity;
import elvotra.fyh88.com.entity.CertificationEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.ui.ReleaseSelectActivity;
import elvotra.fyh88.com.ui.UnderReviewActivity;
import elvotra.fyh88.com.ui.VerifyFrimActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class AddBusinessAccountFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.tv_add_bank_account)
    TextView tvAddBankAccount;
    @BindView(R.id.et_add_bank_account)
    EditText etAddBankAccount;
    @BindView(R.id.tv_add_bank_status_number)
    TextView tvAddBankStatusNumber;
    @BindView(R.id.et_add_bank_status_number)
    EditText etAddBankStatusNumber;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.rl_select_bank)
    RelativeLayout rlSelectBank;
    @BindView(R.id.et_add_bank_card_number)
    EditText etAddBankCardNumber;
    @BindView(R.id.btn_sure_bank_card)
    Button btnSureBankCard;
    @BindView(R.id.et_add_bank_card_number_again)
    EditText etAddBankCardNumberAgain;
    @BindView(R.id.et_bank_address)
    EditText etBankAddress;

    /**
     * Root view inflated in onCreateView; ButterKnife finds the fields above inside it.
     */
    View view;

    //银行卡显示样式
    private String newText = "";

    //开户行列表
    private BanksEntity info = null;

    /**
     * Picker options, one per bank name in info, each with a check flag. It is created in
     * initViews, filled by init's callback and updated in onActivityResult, so a reopened picker
     * receives the last choice as checked.
     */
    private ArrayList<ReleaseStandardEntity.ValuesListBean> bankList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_add_bank_card, container, false);
        // Binding must come before initViews, which writes to the bound fields.
        ButterKnife.bind(this, view);
        initViews();
        initEvents();
        // initViews must run first so that bankList exists before init's callback adds to it.
        init();
        return view;
    }

    @Override
    protected void initViews() {
        // Replaces the card layout's labels and hints with company-name and business-licence
        // wording; checkAll still reads these two fields as the account name and the licence
        // number.
        tvAddBankAccount.setText("企业名");
        etAddBankAccount.setHint("请输入企业名");
        tvAddBankStatusNumber.setText("营业执照号");
        etAddBankStatusNumber.setHint("请输入营业执照号");
        bankList = new ArrayList<>();
    }

    @Override
    protected void initEvents() {
        rlSelectBank.setOnClickListener(this);
        btnSureBankCard.setOnClickListener(this);

        etAddBankCardNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Regroups the card number into blocks of four separated by spaces. The setText below
            // calls this method again; that call finds input equal to newText and does nothing,
            // which ends the loop.
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                String digits = input.replace(" ", "");
                // Cursor position before the text is replaced, kept so it can be restored after
                // setText.
                int index = etAddBankCardNumber.getSelectionStart();

                if (!input.equals(newText)) {
                    // With fewer than four digits the text stays as typed and newText keeps its
                    // old value.
                    if (digits.length() >= 4) {
                        newText = "";
                        // Example: the digits 12345 make one full block, so the loop writes 1234
                        // plus a space and then, on its last pass, appends the leftover 5, giving
                        // 1234 5.
                        for (int k = 0; k < digits.length() / 4; k++) {
                            newText += digits.substring(k * 4, (k + 1) * 4) + " ";

                            if (k == digits.length() / 4 - 1) {
                                newText += digits.substring((k + 1) * 4, digits.length());
                            }
                        }
                        // With an exact multiple of four the leftover is empty, so the trailing
                        // space is cut: 12345678 becomes 1234 5678 rather than ending in a space.
                        if (digits.length() % 4 == 0) {
                            newText = newText.substring(0, newText.length() - 1);
                        }
                        etAddBankCardNumber.setText(newText);
                        // Keeps the cursor inside the new text, which can be shorter than the
                        // input when extra spaces were dropped.
                        if (index > newText.length()) {
                            index = newText.length();
                        }
                        // A cursor just before the last character moves past it. For example,
                        // typing the fifth digit leaves the cursor at 5 in 12345, which becomes
                        // 1234 5 of length 6, so index 5 becomes 6 and the cursor stays at the
                        // end.
                        if (index == newText.length() - 1) {
                            index += 1;
                        }
                        etAddBankCardNumber.setSelection(index);
                    }


                }
            }
        });

        // Same regrouping as the first card field, but it reads and writes the same newText, so
        // its equality check compares against whichever field was formatted last.
        etAddBankCardNumberAgain.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                String digits = input.replace(" ", "");
                int index = etAddBankCardNumberAgain.getSelectionStart();

                if (!input.equals(newText)) {
                    if (digits.length() >= 4) {
                        newText = "";
                        for (int k = 0; k < digits.length() / 4; k++) {
                            newText += digits.substring(k * 4, (k + 1) * 4) + " ";

                            if (k == digits.length() / 4 - 1) {
                                newText += digits.substring((k + 1) * 4, digits.length());
                            }
                        }
                        if (digits.length() % 4 == 0) {
                            newText = newText.substring(0, newText.length() - 1);
                        }
                        etAddBankCardNumberAgain.setText(newText);
                        if (index > newText.length()) {
                            index = newText.length();
                        }
                        if (index == newText.length() - 1) {
                            index += 1;
                        }
                        etAddBankCardNumberAgain.setSelection(index);
                    }

                }
            }
        });
    }

    @Override
    protected void init() {
        //获取开户行列表
        RetrofitRequest retrofitRequest = new RetrofitRequest(ApiRequest.getApiElvoTra(getActivity()).getBanks());
        // Runs asynchronously. Until a successful reply arrives, info stays null and the bank
        // picker will not open.
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    info = (BanksEntity) message.obj;
                    // Each bank name becomes an unchecked picker option; a failed reply leaves
                    // bankList empty and info null.
                    for (int i = 0; i < info.getBankList().size(); i++) {
                        bankList.add(new ReleaseStandardEntity.ValuesListBean(info.getBankList().get(i).getBankName(), false));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_select_bank:
                //选择开户行
                if (info != null) {
                    Intent intent = new Intent(getActivity(), ReleaseSelectActivity.class);
                    intent.putExtra("title", "运费");
                    intent.putExtra("position", "1");
                    // The options are sent as JSON and carry any check flag set by
                    // onActivityResult from an earlier choice.
                    intent.putExtra("values", new Gson().toJson(bankList));
                    intent.putExtra("type", "半输半选");
                    // RELEASE_REQUEST_CODE must match the request code checked in onActivityResult.
                    startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                } else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            case R.id.btn_sure_bank_card:
                checkAll();
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a tip. Card numbers
     * are compared with spaces removed, so the display grouping never causes a mismatch, and they
     * must be longer than ten digits, that is, at least eleven. The certification request starts
     * only when every check passes.
     */
    private void checkAll() {
        String bankAccount = etAddBankAccount.getText().toString();
        String bankStateNumber = etAddBankStatusNumber.getText().toString();
        String bankCardNumber = etAddBankCardNumber.getText().toString().replace(" ", "");
        String bankCardNumberAgain = etAddBankCardNumberAgain.getText().toString().replace(" ", "");
        String bankAddress = etBankAddress.getText().toString();

        if (TextUtils.isEmpty(bankAccount)) {
            showTips("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(bankStateNumber)) {
            showTips("请输入营业执照号");
            return;
        }
        // The bank counts as unchosen while tvSelectBank still shows its initial prompt text,
        // which onActivityResult replaces.
        if (tvSelectBank.getText().toString().equals("请选择开户行")) {
            showTips("请选择开户行");
            return;
        }

        if (TextUtils.isEmpty(bankAddress)) {
            showTips("请输入开户支行");
            return;
        }
        if (TextUtils.isEmpty(bankCardNumber)) {
            showTips("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankCardNumberAgain)) {
            showTips("请再次输入卡号");
            return;
        }
        if (!bankCardNumber.equals(bankCardNumberAgain)) {
            showTips("您输入的卡号不一致，请检查");
            return;
        }
        if(bankCardNumber.length()<=10){
            showTips("您输入的卡号过短，请检查");
            return;
        }

        checkRelease(bankAccount, bankCardNumber, bankStateNumber);

    }

    /**
     * Fetches the user's certification and decides whether binding may go ahead. A missing
     * certification opens the verify dialog. Status 1 or 3 opens UnderReviewActivity with that
     * status as type. Status 2 proceeds only for type 2 with a licence number equal to the one
     * typed, and otherwise sends the user to VerifyFrimActivity. Any other status value produces
     * no action.
     */
    private void checkRelease(String bankAccount, String bankCardNumber, String bankStateNumber) {

        RetrofitRequest certification = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getCertification());
        certification.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                hidePreDialog();
                if (message.isSuccess()) {
                    CertificationEntity certificationEntity = (CertificationEntity) message.obj;
                    // Built up front but started only for status 1 or 3.
                    Intent intent = new Intent(getActivity(), UnderReviewActivity.class);

                    if (certificationEntity.getCertification() == null) {
                        showVerify();
                    } else if (certificationEntity.getCertification().getStatus() == 1) {
                        //审核中
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        showTips("您的认证正在审核中，暂时无法绑定银行卡");
                    } else if (certificationEntity.getCertification().getStatus() == 3) {
                        intent.putExtra("type", "3");
                        startActivity(intent);
                        showTips("您的认证已被拒绝，暂时无法绑定银行卡");
                    } else if (certificationEntity.getCertification().getStatus() == 2) {
                        if (certificationEntity.getCertification().getType() == 2) {
                            // Exact string comparison, so differing spaces or letter case count as
                            // a mismatch.
                            if (certificationEntity.getCertification().getBusinessLicenseNumber().equals(bankStateNumber)) {
                                bindCrad(bankAccount, bankCardNumber, bankStateNumber);
                            } else {
                                showTips("您填写的营业执照号与您实名认证的营业执照号不一致，请重新输入");
                            }
                        } else {
                            showTips("请先进行企业实名认证");
                            startActivity(new Intent(getActivity(), VerifyFrimActivity.class));
                        }
                    }
                } else {
                    showTips(getResources().getString(R.string.no_intent));
                }
            }
        });
    }

    //绑定银行卡
    private void bindCrad(String bankAccount, String bankCardNumber, String bankStateNumber) {
        // The company name is sent as the account name and the business licence number as
        // idCardNumber, with a fixed idCardType of 1. The bank name is the picker's text, and the
        // branch address is read again from its field.
        HashMap<String, String> map = new HashMap();
        map.put("bankAccountName", bankAccount);
        map.put("bankAccountNumber", bankCardNumber);
        map.put("bankAddress", etBankAddress.getText().toString());
        map.put("bankName", tvSelectBank.getText().toString());
        map.put("idCardType", "1");
        map.put("idCardNumber", bankStateNumber);
        RetrofitRequest addNew = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).addNewBankCard(map));
        addNew.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                Log.i("ElvoTra", "addNew: " + new Gson().toJson(message));
                if (message.isSuccess()) {
                    // The reply may arrive after the fragment has detached; then there is no
                    // activity to finish and no tip is shown.
                    if (getActivity() != null) {
                        showTips("绑定成功");
                        getActivity().finish();
                    }
                } else {
                    // A failure without a server message shows nothing.
                    if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            }
        });
    }

    /**
     * Asks the user to verify the business first; OK opens VerifyFrimActivity and cancel does
     * nothing here.
     */
    private void showVerify() {
        showCustomMutiDialog("请先进行企业实名认证", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                startActivity(new Intent(getActivity(), VerifyFrimActivity.class));
            }

            @Override
            public void CancelClick() {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a picker reply with result code STANDARD_RESULT_CODE is handled.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE && resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {
            // checkedValues is the chosen bank name shown in tvSelectBank, and checkedPosition is
            // its index into bankList as a decimal string.
            String selcet = data.getStringExtra("checkedValues");
            String position = data.getStringExtra("checkedPosition");
            // An empty position leaves the previous selection and label unchanged.
            if (!TextUtils.isEmpty(position)) {
                // Clears every flag first, so only the returned option stays checked.
                for (int i = 0; i < bankList.size(); i++) {
                    bankList.get(i).setCheck(false);
                }
                bankList.get(Integer.parseInt(position)).setCheck(true);
                tvSelectBank.setText(selcet);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
