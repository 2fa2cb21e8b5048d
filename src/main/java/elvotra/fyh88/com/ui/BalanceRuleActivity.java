/*
 * Shows a static help page about the wallet balance as an expandable list. initViews sets the
 * title, hides the function button, removes the default group indicator and attaches a
 * BalanceRuleAdapter. initEvents wires back navigation and toggles a group when the adapter
 * reports a click. init then builds three groups, each with an icon, a title and
 * question-and-answer entries, entirely in code with no network call, and hands them to the
 * adapter in one addAll. The call order in onCreate matters because initEvents and init both use
 * the adapter that initViews creates.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.BalanceRuleAdapter;
import elvotra.fyh88.com.entity.BalanceRuleEntity;

import java.util.ArrayList;

public class BalanceRuleActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.elv_balance_rule)
    ExpandableListView elvBalanceRule;
    private BalanceRuleAdapter balanceRuleAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_rule);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("余额规则说明");
        // the shared layout's 添加新同事 button belongs to the staff screen; nothing handles it here
        btnFunction.setVisibility(View.GONE);

        // Passing null removes the platform's expand arrow from every group row.
        elvBalanceRule.setGroupIndicator(null);
        balanceRuleAdapter = new BalanceRuleAdapter(this);
        elvBalanceRule.setAdapter(balanceRuleAdapter);


    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter reports clicks itself, so the activity decides expansion: an expanded group
        // collapses and a collapsed one expands. Only groupPosition is used; childPosition and the
        // view are ignored.
        balanceRuleAdapter.setOnItemClickListener(new BalanceRuleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, View v) {
                if (elvBalanceRule.isGroupExpanded(groupPosition)) {
                    elvBalanceRule.collapseGroup(groupPosition);
                } else {
                    elvBalanceRule.expandGroup(groupPosition);
                }
            }
        });
    }

    @Override
    protected void init() {
        // Add order below is display order: introduction at group 0, payment at 1, withdrawal at
        // 2.
        ArrayList<BalanceRuleEntity.DataBean> balanceRuleEntities = new ArrayList<>();
        BalanceRuleEntity.DataBean introductionGroup = new BalanceRuleEntity.DataBean();
        BalanceRuleEntity.DataBean paymentGroup = new BalanceRuleEntity.DataBean();
        BalanceRuleEntity.DataBean withdrawalGroup = new BalanceRuleEntity.DataBean();
        // Each group's image is a mipmap resource ID, not a URL.
        introductionGroup.setImage(R.mipmap.iv_brief_introduction);
        introductionGroup.setTitle("基本介绍");
        ArrayList<BalanceRuleEntity.DataBean.MessageBean> introductionMessages = new ArrayList<>();
        BalanceRuleEntity.DataBean.MessageBean balanceIntroduction = new BalanceRuleEntity.DataBean.MessageBean();
        balanceIntroduction.setTitle("丰云汇钱包余额介绍");
        // The newline characters split one answer into separate lines, here a summary followed by
        // the payment and withdrawal notes.
        balanceIntroduction.setDetail("余额是您在丰云汇支付中的资金，支持支付/提现功能。\n支付：订单支付时可以使用余额。\n提现：将余额里的资金转到银行卡。");
        introductionMessages.add(balanceIntroduction);
        BalanceRuleEntity.DataBean.MessageBean forgottenPayPassword = new BalanceRuleEntity.DataBean.MessageBean();
        forgottenPayPassword.setTitle("忘记丰云汇支付密码时如何找回？");
        forgottenPayPassword.setDetail("点击【安全中心】-【修改支付密码】，按页面步骤进行操作即可。");
        introductionMessages.add(forgottenPayPassword);
        // Each group's message list is attached only after all its entries are added; introduction
        // gets 2, payment 3 and withdrawal 4.
        introductionGroup.setMessage(introductionMessages);
        paymentGroup.setImage(R.mipmap.iv_payment_problem);
        paymentGroup.setTitle("支付问题");
        ArrayList<BalanceRuleEntity.DataBean.MessageBean> paymentMessages = new ArrayList<>();
        BalanceRuleEntity.DataBean.MessageBean balanceConditions = new BalanceRuleEntity.DataBean.MessageBean();
        balanceConditions.setTitle("使用余额的条件");
        balanceConditions.setDetail("为了保护账户安全，使用余额支付必须先实名认证。");
        paymentMessages.add(balanceConditions);
        BalanceRuleEntity.DataBean.MessageBean balanceUse = new BalanceRuleEntity.DataBean.MessageBean();
        balanceUse.setTitle("余额怎么用？");
        balanceUse.setDetail("余额可以用于丰云汇平台上的所有订单交易。");
        paymentMessages.add(balanceUse);
        BalanceRuleEntity.DataBean.MessageBean insufficientBalance = new BalanceRuleEntity.DataBean.MessageBean();
        insufficientBalance.setTitle("支付时，余额不足，怎么办？");
        insufficientBalance.setDetail("若出现，余额不足的情况，请使用其他支付方式，如支付宝/微信，目前不支持多种方式同时支付。");
        paymentMessages.add(insufficientBalance);
        paymentGroup.setMessage(paymentMessages);
        withdrawalGroup.setImage(R.mipmap.iv_withdrawal_problem);
        withdrawalGroup.setTitle("提现问题");
        ArrayList<BalanceRuleEntity.DataBean.MessageBean> withdrawalMessages = new ArrayList<>();
        BalanceRuleEntity.DataBean.MessageBean withdrawalArrival = new BalanceRuleEntity.DataBean.MessageBean();
        withdrawalArrival.setTitle("余额提现");
        withdrawalArrival.setDetail("余额提现到账时间一般是2-3个工作日\n已提交的提现申请，不支持加急处理，也不产生其他费用，请您放心使用。");
        withdrawalMessages.add(withdrawalArrival);
        BalanceRuleEntity.DataBean.MessageBean withdrawalLimits = new BalanceRuleEntity.DataBean.MessageBean();
        withdrawalLimits.setTitle("余额提现次数及额度");
        withdrawalLimits.setDetail("余额提现次数上有一定限制，必选在前一次提现申请处理成功后才可再次发起申请\n提现额度只要不少于实际金额，具体数值暂无限制。");
        withdrawalMessages.add(withdrawalLimits);
        BalanceRuleEntity.DataBean.MessageBean withdrawalBanks = new BalanceRuleEntity.DataBean.MessageBean();
        withdrawalBanks.setTitle("余额提现支持的银行");
        withdrawalBanks.setDetail("余额提现目前只支持农业、工商、交通、建设、中国和招商银行。");
        withdrawalMessages.add(withdrawalBanks);
        BalanceRuleEntity.DataBean.MessageBean withdrawalRecords = new BalanceRuleEntity.DataBean.MessageBean();
        withdrawalRecords.setTitle("如何查询余额提现记录");
        withdrawalRecords.setDetail("点击【提现】-【记录】，即可查看每一条余额提现记录");
        withdrawalMessages.add(withdrawalRecords);
        withdrawalGroup.setMessage(withdrawalMessages);

        balanceRuleEntities.add(introductionGroup);
        balanceRuleEntities.add(paymentGroup);
        balanceRuleEntities.add(withdrawalGroup);
        // One addAll after all three groups are built, so the adapter receives the complete set at
        // once.
        balanceRuleAdapter.addAll(balanceRuleEntities);
    }
}
