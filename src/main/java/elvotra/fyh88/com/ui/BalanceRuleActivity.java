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

/**
 * A static help screen that shows balance rules as expandable groups. The content is built in
 * code, and no network request is made.
 */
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

        // Passing null removes the default expand/collapse arrow.
        elvBalanceRule.setGroupIndicator(null);
        // The adapter is created here, before initEvents registers the item listener on it.
        // Swapping initViews and initEvents in onCreate would hit a null adapter.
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
        // Expanding and collapsing is driven by the adapter's item click. Only groupPosition is
        // used; childPosition is ignored.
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
        // Three groups are added in this order: introduction, payment and withdrawal, so their
        // group positions are 0, 1 and 2. Each group holds an icon, a title and a list of
        // title/detail messages.
        ArrayList<BalanceRuleEntity.DataBean> balanceRuleEntities = new ArrayList<>();
        BalanceRuleEntity.DataBean t1 = new BalanceRuleEntity.DataBean();
        BalanceRuleEntity.DataBean t2 = new BalanceRuleEntity.DataBean();
        BalanceRuleEntity.DataBean t3 = new BalanceRuleEntity.DataBean();
        t1.setImage(R.mipmap.iv_brief_introduction);
        t1.setTitle("基本介绍");
        ArrayList<BalanceRuleEntity.DataBean.MessageBean> t1d = new ArrayList<>();
        BalanceRuleEntity.DataBean.MessageBean t1d1 = new BalanceRuleEntity.DataBean.MessageBean();
        t1d1.setTitle("丰云汇钱包余额介绍");
        t1d1.setDetail("余额是您在丰云汇支付中的资金，支持支付/提现功能。\n支付：订单支付时可以使用余额。\n提现：将余额里的资金转到银行卡。");
        t1d.add(t1d1);
        BalanceRuleEntity.DataBean.MessageBean t1d2 = new BalanceRuleEntity.DataBean.MessageBean();
        t1d2.setTitle("忘记丰云汇支付密码时如何找回？");
        t1d2.setDetail("点击【安全中心】-【修改支付密码】，按页面步骤进行操作即可。");
        t1d.add(t1d2);
        t1.setMessage(t1d);
        t2.setImage(R.mipmap.iv_payment_problem);
        t2.setTitle("支付问题");
        ArrayList<BalanceRuleEntity.DataBean.MessageBean> t2d = new ArrayList<>();
        BalanceRuleEntity.DataBean.MessageBean t2d1 = new BalanceRuleEntity.DataBean.MessageBean();
        t2d1.setTitle("使用余额的条件");
        t2d1.setDetail("为了保护账户安全，使用余额支付必须先实名认证。");
        t2d.add(t2d1);
        BalanceRuleEntity.DataBean.MessageBean t2d2 = new BalanceRuleEntity.DataBean.MessageBean();
        t2d2.setTitle("余额怎么用？");
        t2d2.setDetail("余额可以用于丰云汇平台上的所有订单交易。");
        t2d.add(t2d2);
        BalanceRuleEntity.DataBean.MessageBean t2d3 = new BalanceRuleEntity.DataBean.MessageBean();
        t2d3.setTitle("支付时，余额不足，怎么办？");
        t2d3.setDetail("若出现，余额不足的情况，请使用其他支付方式，如支付宝/微信，目前不支持多种方式同时支付。");
        t2d.add(t2d3);
        t2.setMessage(t2d);
        t3.setImage(R.mipmap.iv_withdrawal_problem);
        t3.setTitle("提现问题");
        ArrayList<BalanceRuleEntity.DataBean.MessageBean> t3d = new ArrayList<>();
        BalanceRuleEntity.DataBean.MessageBean t3d1 = new BalanceRuleEntity.DataBean.MessageBean();
        t3d1.setTitle("余额提现");
        t3d1.setDetail("余额提现到账时间一般是2-3个工作日\n已提交的提现申请，不支持加急处理，也不产生其他费用，请您放心使用。");
        t3d.add(t3d1);
        BalanceRuleEntity.DataBean.MessageBean t3d2 = new BalanceRuleEntity.DataBean.MessageBean();
        t3d2.setTitle("余额提现次数及额度");
        t3d2.setDetail("余额提现次数上有一定限制，必选在前一次提现申请处理成功后才可再次发起申请\n提现额度只要不少于实际金额，具体数值暂无限制。");
        t3d.add(t3d2);
        BalanceRuleEntity.DataBean.MessageBean t3d3 = new BalanceRuleEntity.DataBean.MessageBean();
        t3d3.setTitle("余额提现支持的银行");
        t3d3.setDetail("余额提现目前只支持农业、工商、交通、建设、中国和招商银行。");
        t3d.add(t3d3);
        BalanceRuleEntity.DataBean.MessageBean t3d4 = new BalanceRuleEntity.DataBean.MessageBean();
        t3d4.setTitle("如何查询余额提现记录");
        t3d4.setDetail("点击【提现】-【记录】，即可查看每一条余额提现记录");
        t3d.add(t3d4);
        t3.setMessage(t3d);

        balanceRuleEntities.add(t1);
        balanceRuleEntities.add(t2);
        balanceRuleEntities.add(t3);
        // This is the only place the adapter is filled, and it runs once per onCreate.
        balanceRuleAdapter.addAll(balanceRuleEntities);
    }
}
