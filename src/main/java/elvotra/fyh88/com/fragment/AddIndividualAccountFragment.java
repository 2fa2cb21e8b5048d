/*
 * Lets the user bind a personal bank card by filling in a form, picking a bank and passing a
 * certification check before the card is submitted. On creation it loads the bank names into
 * `info` and `bankList`. The bank row opens `ReleaseSelectActivity` with `bankList` as JSON, and
 * `onActivityResult` writes the choice back into `bankList` and `tvSelectBank`. Both card-number
 * fields regroup their digits into blocks of four as the user types, and the two watchers share
 * the `newText` field. The confirm button runs `checkAll`, then `checkRelease` (certification
 * status), then `bindCrad` (submit), each step starting the next only when it passes.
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
import elvotra.fyh88.com.ui.VerifyPersonActivity;
import elvotra.fyh88.com.utils.RegexValidateUtil;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class AddIndividualAccountFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Each view field below is filled by `ButterKnife.bind` in `onCreateView`, so none of them may
     * be used before that call.
     */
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
     * Last formatted card text written by either watcher; when the re-entrant `afterTextChanged`
     * caused by `setText` sees input equal to it, it does nothing, which stops an endless loop.
     */
    private String newText = "";
    View view;
    /**
     * Stays null until the bank request succeeds; `onClick` checks it to decide between opening
     * the picker and showing a tip.
     */
    private BanksEntity info = null;
    /**
     * Picker entries, one per bank name with its check flag; the list is created in `initViews`
     * and must exist before the callback in `init` adds to it.
     */
    private ArrayList<ReleaseStandardEntity.ValuesListBean> bankList;

    public AddIndividualAccountFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.item_add_bank_card, container, false);
        // The binding has to come before the three init calls because each of them touches bound
        // views.
        ButterKnife.bind(this, view);
        // `initViews` creates `bankList` before `init` starts the request whose callback fills it.
        initViews();
        initEvents();
        init();
        return view;
    }

    @Override
    protected void initViews() {
        bankList = new ArrayList<>();

    }

    @Override
    protected void initEvents() {
        rlSelectBank.setOnClickListener(this);
        btnSureBankCard.setOnClickListener(this);

        //银行卡格式
        etAddBankCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();

                // Spaces are removed so the regrouping always starts from the bare characters,
                // whatever grouping the user edited.
                String text = input.replace(" ", "");

                int index = etAddBankCardNumber.getSelectionStart();
                // Skips the call that `setText` itself triggers (input already equals `newText`),
                // and skips input with fewer than four characters, which is left ungrouped.
                if (!input.equals(newText) && text.length() >= 4) {
                    newText = "";
                    // Worked example: "123456789" has 9 characters, so there are 2 passes; pass 0
                    // gives "1234 ", and pass 1 gives "1234 5678 " plus the remainder "9", giving
                    // "1234 5678 9".
                    for (int i = 0; i < text.length() / 4; i++) {
                        newText = newText + text.substring(i * 4, (i + 1) * 4) + " ";
                        if (i == (text.length() / 4 - 1)) {
                            newText = newText + text.substring((i + 1) * 4, text.length());
                        }
                    }
                    // When the length is a multiple of four, the remainder appended in the last
                    // pass is empty, which leaves a trailing space; it is cut, so "12345678"
                    // becomes "1234 5678".
                    if (text.length() % 4 == 0) {
                        newText = newText.substring(0, newText.length() - 1);
                    }
                    // This fires `afterTextChanged` again, and the `newText` equality check above
                    // ends that second call.
                    etAddBankCardNumber.setText(newText);

                    // The cursor is clamped to the new length, and a cursor one before the end
                    // moves to the end. Example: typing a fifth digit gives "12345" with index 5;
                    // `newText` is "1234 5" (length 6); index equals length minus 1, so the
                    // selection becomes 6.
                    int selection = index;
                    if (index > newText.length()) {
                        selection = newText.length();
                    }
                    if (index == newText.length() - 1) {
                        selection = index + 1;
                    }
                    etAddBankCardNumber.setSelection(selection);
                }
            }
        });


        // Applies the same grouping to the confirmation field; it reads and writes the same
        // `newText` as the first watcher.
        etAddBankCardNumberAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();

                String text = input.replace(" ", "");

                int index = etAddBankCardNumberAgain.getSelectionStart();
                if (!input.equals(newText) && text.length() >= 4) {
                    newText = "";
                    for (int i = 0; i < text.length() / 4; i++) {
                        newText = newText + text.substring(i * 4, (i + 1) * 4) + " ";
                        if (i == (text.length() / 4 - 1)) {
                            newText = newText + text.substring((i + 1) * 4, text.length());
                        }
                    }
                    if (text.length() % 4 == 0) {
                        newText = newText.substring(0, newText.length() - 1);
                    }
                    etAddBankCardNumberAgain.setText(newText);

                    int selection = index;
                    if (index > newText.length()) {
                        selection = newText.length();
                    }
                    if (index == newText.length() - 1) {
                        selection = index + 1;
                    }
                    etAddBankCardNumberAgain.setSelection(selection);
                }
            }
        });
    }

    @Override
    protected void init() {
        // Requests the bank list. On success each bank name becomes an unchecked picker entry; on
        // failure `info` stays null and the picker cannot be opened.
        new RetrofitRequest < BanksEntity > (ApiRequest.getApiElvoTra(getActivity()).getBanks()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    info = (BanksEntity) msg.obj;
                    for (int i = 0; i < info.getBankList().size(); i++) {
                        bankList.add(new ReleaseStandardEntity.ValuesListBean(info.getBankList().get(i).getBankName(), false));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The picker gets the whole `bankList` (with its current check flags) as JSON under
            // "values", so an earlier choice is shown again when the picker reopens.
            case R.id.rl_select_bank://选择银行
                if (info != null) {
                    Intent intent = new Intent(getActivity(), ReleaseSelectActivity.class);
                    intent.putExtra("title", "运费");
                    intent.putExtra("position", "1");
                    intent.putExtra("values", new Gson().toJson(bankList));
                    intent.putExtra("type", "半输半选");
                    // The result comes back in onActivityResult under request code RELEASE_REQUEST_CODE.
                    startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                } else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            // Nothing is sent until every local check in `checkAll` passes.
            case R.id.btn_sure_bank_card://确认
                checkAll();

                break;
        }


    }

    /**
     * Reads all inputs and stops at the first failing rule with a tip. The order is: name, ID
     * presence, ID format, bank chosen, branch, card, card again, cards equal, card length. Spaces
     * are stripped from both card numbers, so the grouped text compares as bare characters.
     */
    private void checkAll() {
        //姓名
        String bankAccount = etAddBankAccount.getText().toString();
        //身份号
        String bankStatusNumber = etAddBankStatusNumber.getText().toString();
        //卡号
        String bankNumber = etAddBankCardNumber.getText().toString().replace(" ", "");
        //卡号再次输入
        String bankNumberAgain = etAddBankCardNumberAgain.getText().toString().replace(" ", "");
        //开户支行
        String bankAddress = etBankAddress.getText().toString();

        if (TextUtils.isEmpty(bankAccount)) {
            showTips("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(bankStatusNumber)) {
            showTips("请输入身份证号号码");
            return;
        }
        if (!RegexValidateUtil.isIDCard(bankStatusNumber)) {
            showTips(getResources().getString(R.string.idcard_error));
            return;
        }

        // The bank counts as unchosen while the label still shows its prompt text; only a picker
        // result in `onActivityResult` replaces it.
        if (tvSelectBank.getText().toString().equals("请选择开户行")) {
            showTips("请选择开户行");
            return;
        }

        if (TextUtils.isEmpty(bankAddress)) {
            showTips("请输入开户支行");
            return;
        }
        if (TextUtils.isEmpty(bankNumber)) {
            showTips("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankNumberAgain)) {
            showTips("请再次输入卡号");
            return;
        }


        if (!bankNumber.equals(bankNumberAgain)) {
            showTips("您输入的卡号不一致，请检查");
            return;
        }

        // A card number needs at least 11 characters: 10 is rejected and 11 passes.
        if (bankNumber.length() <= 10) {
            showTips("您输入的卡号过短，请检查");
            return;
        }

        // Only the name, card and ID are passed on; `bindCrad` reads the branch and bank name from
        // the views again when it builds the request.
        checkRelease(bankAccount, bankNumber, bankStatusNumber);

    }

    /**
     * Fetches the user's certification. No certification record shows the verify dialog. Status 1
     * or 3 opens `UnderReviewActivity` with that status as "type" and shows a tip. Status 2
     * submits directly for type 2, or for other types only if the applicant name exactly equals
     * the entered name. Any other status does nothing.
     */
    private void checkRelease(String bankAccount, String bankNumber, String bankStatusNumber) {
        new RetrofitRequest<CertificationEntity>(ApiRequest.getApiElvoTra(getActivity()).getCertification()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(final HttpMessage msg) {
                // The progress dialog is hidden before any branch runs, whether the request
                // succeeded or failed.
                hidePreDialog();
                if (msg.isSuccess()) {
                    CertificationEntity certificationEntity = (CertificationEntity) msg.obj;
                    // Built before the status is known; it is started only for statuses 1 and 3.
                    final Intent intent = new Intent(getActivity(), UnderReviewActivity.class);
                    if (certificationEntity.getCertification() == null) {//未认证
                        showVerify();
                    } else {
                        if (certificationEntity.getCertification().getStatus() == 1) {//审核中不能绑定银行卡
                            intent.putExtra("type", "1");
                            startActivity(intent);
                            showTips("您的认证正在审核中，暂时无法绑定银行卡");
                        } else if (certificationEntity.getCertification().getStatus() == 3) {//审核拒绝不能绑定银行卡
                            intent.putExtra("type", "3");
                            startActivity(intent);
                            showTips("您的认证已被拒绝，暂时无法绑定银行卡");
                        } else if (certificationEntity.getCertification().getStatus() == 2) {//审核通过 可以绑定银行卡
                            //判断个人认证、企业认证
                            if (certificationEntity.getCertification().getType() == 2) {//企业认证
                                bindCrad(bankAccount, bankNumber, bankStatusNumber);
                            } else {
                                // `equals` is an exact comparison, so any extra space or different
                                // character counts as a mismatch.
                                if (certificationEntity.getCertification().getApplicantName().equals(bankAccount)) {//名字对应
                                    bindCrad(bankAccount, bankNumber, bankStatusNumber);
                                } else {
                                    showTips("您填写的姓名与您实名认证的姓名不一致，请重新输入");
                                }
                            }
                        }
                    }
                } else {
                    showTips(getResources().getString(R.string.no_intent));
                }
            }
        });
    }


    /**
     * 绑定银行卡
     */
    private void bindCrad(String bankAccount, String bankNumber, String bankStatusNumber) {
        // Builds the bind request: the bank name is the label text set from the picker's
        // `checkedValues`, and `idCardType` is always "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("bankAccountName", bankAccount);
        map.put("bankAccountNumber", bankNumber);
        map.put("bankAddress", etBankAddress.getText().toString());
        map.put("bankName", tvSelectBank.getText().toString());
        map.put("idCardType", "0");//证件类型
        map.put("idCardNumber", bankStatusNumber);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).addNewBankCard(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // Logs the whole response message serialized as JSON.
                Log.i("ElvoTra", "addNew: " + new Gson().toJson(msg));
                if (msg.isSuccess()) {//成功
                    // The callback can arrive after the fragment has left its activity; in that
                    // case neither the tip nor the `finish` call happens.
                    if (getActivity() != null) {
                        showTips("绑定成功");
                        getActivity().finish();
                    }
                } else {
                    // A failure that comes with an empty message shows nothing to the user.
                    if (!TextUtils.isEmpty(msg.message)) {
                        showTips(msg.message);
                    }
                }
            }
        });
    }

    /**
     * 提醒认证
     */
    private void showVerify() {
        // OK opens `VerifyPersonActivity` with type "person"; Cancel only closes the dialog.
        showCustomMutiDialog("请先进行个人实名认证", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                Intent intent = new Intent(getActivity(), VerifyPersonActivity.class);
                intent.putExtra("type", "person");
                startActivity(intent);
            }

            @Override
            public void CancelClick() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // STANDARD_RESULT_CODE is the result code this screen accepts from the bank picker. Any
        // other code leaves the selection unchanged.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE && resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {
            // `checkedPosition` is an index into `bankList`, and `checkedValues` is the text shown
            // as the chosen bank.
            String checkedValues = data.getStringExtra("checkedValues");
            String checkedPosition = data.getStringExtra("checkedPosition");
            // An empty position leaves both the flags and the label as they were.
            if (!TextUtils.isEmpty(checkedPosition)) {
                // All flags are cleared before one is set, so at most one entry is marked checked
                // when the list is sent to the picker again.
                for (int i = 0; i < bankList.size(); i++) {
                    bankList.get(i).setCheck(false);
                }
                bankList.get(Integer.parseInt(checkedPosition)).setCheck(true);
                tvSelectBank.setText(checkedValues);
            }
        }
        // The superclass is called for every request and result code, not only for the picker
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
