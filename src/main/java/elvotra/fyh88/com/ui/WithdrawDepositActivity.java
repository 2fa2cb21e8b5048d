/*
 * Shows the withdrawal screen: the user enters an amount no greater than the balance passed in the
 * launching intent, and it is sent against a chosen bank card. Each onStart runs init, which
 * fetches the bank list once and caches it in banksEntity, then fetches the user's cards. From
 * those cards it picks the saved or first card and shows its logo and last four digits. A
 * TextWatcher and a two-decimal InputFilter police the amount and set moneyTag, while the card
 * response sets bankTag. checkAll submits amount and bankCardId only when both flags are true.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.BankCardListEntity;
import elvotra.fyh88.com.entity.BanksEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:提现
 * Source：WithdrawDepositActivity
 */

public class WithdrawDepositActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_withdraw_deposit_number)
    EditText etWithdrawDepositNumber;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_withdraw_deposit)
    Button btnWithdrawDeposit;
    @BindView(R.id.tv_change_bank_card)
    TextView tvChangeBankCard;
    @BindView(R.id.rl_bank_select)
    RelativeLayout rlBankSelect;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.sdv_bank_card)
    SimpleDraweeView sdvBankCard;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    /**
     * Last successful card list response; changeBankCrad indexes into it by position, so it must
     * be set before any card is selected.
     */
    private BankCardListEntity bankCardListEntity;
    /**
     * Balance text from the intent extra "money"; parsed as a double to cap the input, shown in
     * tvBalance and copied into the field by the withdraw-all action.
     */
    private String money;
    /**
     * True only after the watcher has seen a positive amount while the balance text is not "0.00";
     * checkAll refuses to submit without it.
     */
    private boolean moneyTag = false;
    /**
     * True only while the last card list response held at least one card; checkAll refuses to
     * submit without it.
     */
    private boolean bankTag = false;
    /**
     * Stays null until getBanks succeeds; init fetches it only while null, so later onStart calls
     * reuse the cached list.
     */
    private BanksEntity banksEntity = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        // Read before initViews because initViews puts the balance in tvBalance and the watcher
        // compares every input against it.
        money = getIntent().getStringExtra("money");
        initViews();
        initEvents();
    }

    @Override
    protected void onStart() {
        // Runs on every onStart, so coming back from the add-card or change-card screens reloads
        // the cards and reselects the saved id.
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        rlBankSelect.setVisibility(View.GONE);
        tvAppbarTitle.setText("提现");
        etWithdrawDepositNumber.setFilters(new InputFilter[]{lengthfilter});
        tvBalance.setText("可用余额" + money + "元");
        etWithdrawDepositNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputMoney = s.toString();
                // An empty field clears moneyTag, so the submit button rejects a field that held a
                // valid amount and was then deleted.
                if (TextUtils.isEmpty(inputMoney)) {
                    moneyTag = false;
                } else {
                    // A leading dot such as ".5" is treated as invalid, not parsed.
                    if (inputMoney.startsWith(".")) {
                        moneyTag = false;
                    } else {
                        // An amount equal to the balance passes untouched. A larger one is
                        // replaced by the balance text, which fires this watcher again. With
                        // balance "50.00" and input "60", the field becomes "50.00", the second
                        // pass hits the equal branch and moneyTag becomes true.
                        if (Double.parseDouble(inputMoney) == Double.parseDouble(money)) {
                        } else if (Double.parseDouble(inputMoney) > Double.parseDouble(money)) {
                            etWithdrawDepositNumber.setText(money);
                            showTips("对不起，您输入提取额大于余额");
                        }
                        // When the balance text is exactly "0.00" this block is skipped, so
                        // moneyTag keeps whatever value it already had.
                        if (!money.equals("0.00")) {
                            // Zero amounts such as "0" or "0.00" set moneyTag to false; any
                            // positive value sets it to true.
                            if (Double.parseDouble(inputMoney) > 0) {
                                Log.i("ElvoTra", "inputMoney> 0 ");
                                moneyTag = true;
                            } else {
                                moneyTag = false;
                            }
                        }

                    }
                }

            }
        });
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnFunction.setOnClickListener(this);
        tvChangeBankCard.setOnClickListener(this);
        btnWithdrawDeposit.setOnClickListener(this);
        tvWithdrawAll.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The dialog is hidden either in the getBanks failure branch or in getMyBankList's
        // callback, which always hides it first.
        showPreDialog("请稍等...");
        // The requests are chained, so card data is handled only after banksEntity exists, which
        // changeBankCrad needs for logo lookup.
        if (banksEntity == null) {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getBanks()).
                    handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            if (message.isSuccess()) {
                                banksEntity = (BanksEntity) message.obj;
                                getMyBankList();
                            } else {
                                hidePreDialog();
                                if (!TextUtils.isEmpty(message.message)) {
                                    showTips(message.message);
                                }
                            }
                        }
                    });
        } else {
            getMyBankList();
        }

    }

    private void getMyBankList() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getBankCardList()).
                handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        hidePreDialog();
                        if (message.isSuccess()) {
                            bankCardListEntity = (BankCardListEntity) message.obj;
                            // With at least one card the function button becomes the records
                            // entry, the card panel is shown and a card is selected.
                            if (bankCardListEntity.getBankCardList().size() >= 1) {
                                btnFunction.setText("记录");
                                rlBankSelect.setVisibility(View.VISIBLE);
                                bankTag = true;
                                // No saved id selects the first card.
                                if (TextUtils.isEmpty(getBankid())) {
                                    changeBankCrad(0);
                                } else {
                                    // Each card id is compared as a string with the saved id, and
                                    // the first match is selected. If the last index is reached
                                    // without a match, it falls back to card 0. With ids 7 and 9
                                    // and saved "5", i=0 misses, i=1 misses and is last, so card 0
                                    // is chosen.
                                    for (int i = 0; i < bankCardListEntity.getBankCardList().size(); i++) {
                                        if (getBankid().equals(bankCardListEntity.getBankCardList().get(i).getId() + "")) {
                                            changeBankCrad(i);
                                            break;
                                        } else {
                                            if (i == (bankCardListEntity.getBankCardList().size() - 1)) {
                                                changeBankCrad(0);
                                            }
                                        }

                                    }
                                }

                            } else {
                                // No cards hides the panel and sets the label that onClick checks
                                // to open the add-card screen instead of the records screen.
                                rlBankSelect.setVisibility(View.GONE);
                                bankTag = false;
                                btnFunction.setText("添加银行卡");
                            }
                        } else {
                            // On failure bankTag is cleared but the panel and button label keep
                            // their previous state.
                            bankTag = false;
                            if (!TextUtils.isEmpty(message.message)) {
                                showTips(message.message);
                            }

                        }
                    }
                });
    }

    /**
     * Saves the chosen id, which checkAll sends as bankCardId. banksEntity is always set before
     * this runs, because getMyBankList is only reached after it is loaded.
     */
    private void changeBankCrad(int position) {
        saveBankId(bankCardListEntity.getBankCardList().get(position).getId() + "");
        String number = bankCardListEntity.getBankCardList().get(position).getBankAccountNumber();
        // Each known bank is matched by exact name or by the card's bank name containing it, and
        // the first match sets the logo. If none match, the previous image stays.
        for (int j = 0; j < banksEntity.getBankList().size(); j++) {
            if (bankCardListEntity.getBankCardList().get(position).getBankName().equals(banksEntity.getBankList().get(j).getBankName())
                    || bankCardListEntity.getBankCardList().get(position).getBankName().contains(banksEntity.getBankList().get(j).getBankName())) {
                FrescoUtils.showThumb(sdvBankCard, banksEntity.getBankList().get(j).getLogoUrl(), 345, 144);
                break;
            }
        }
        // Only the last four characters are shown; for "6222021234" that is "1234". A number of
        // four or fewer characters leaves the text unchanged.
        if (number.length() > 4) {
            tvBankNumber.setText(number.substring(number.length() - 4, number.length()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_appbar_back) {
            finish();
        } else if (v.getId() == R.id.btn_function) {
            // Picks the target screen from the label that getMyBankList last set.
            if (btnFunction.getText().toString().equals("添加银行卡")) {
                startActivity(new Intent(WithdrawDepositActivity.this, AddNewBankCardActivity.class));
            } else {
                startActivity(new Intent(WithdrawDepositActivity.this, WithdrawDepositDetailActivity.class));
            }

        } else if (v.getId() == R.id.tv_change_bank_card) {
            startActivity(new Intent(WithdrawDepositActivity.this, ChangeBankCardActivity.class));
        } else if (v.getId() == R.id.btn_withdraw_deposit) {
            checkAll();
        } else if (v.getId() == R.id.tv_withdraw_all) {
            // Putting the full balance in the field fires the watcher, which validates it and sets
            // moneyTag.
            etWithdrawDepositNumber.setText(money);
        }
    }

    private void checkAll() {

        // The amount is checked before the card, so with both missing only the amount tip is
        // shown.
        if (!moneyTag) {
            showTips("请输入正确的金额");
            return;
        }
        if (!bankTag) {
            showTips("请选择提现银行卡");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The amount is sent exactly as typed, for example "12.5", not reformatted.
        map.put("amount", etWithdrawDepositNumber.getText().toString());
        map.put("bankCardId", getBankid());
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).createWithdrawalRequest(map)).
                handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        // Success closes the screen; failure keeps it open with the server
                        // message, if any.
                        if (message.isSuccess()) {
                            showTips("您的提现请求已提交");
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(message.message)) {
                                showTips(message.message);
                            }
                        }
                    }
                });
    }

    /**
     * dest is the text before the edit. If it already has n digits after the dot and the edit
     * lands after it, diff is n + inserted - replaced - 2 and that many characters are cut from
     * the inserted text. With "12.3" plus "4", diff is 0 and it is kept. With "12.34" plus "5",
     * diff is 1 and it is dropped. "12." splits to one part
     * because split discards trailing empty strings, so a first decimal is always allowed.
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                // Returning null accepts the change unaltered.
                return null;
            }
            String dvalue = dest.toString();
            String[] splitArray = dvalue.split("\\.");
            // Applies only when the text already has digits after a dot and the edit lands after
            // the dot; edits before the dot pass untouched.
            if (splitArray.length > 1 && dstart > dvalue.indexOf(".")) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;// 小数点后最多保留两位
                if (diff > 0) {
                    // Math.max keeps the end from dropping below start, so at worst an empty
                    // sequence is returned and the insert is rejected.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }

    };

}
