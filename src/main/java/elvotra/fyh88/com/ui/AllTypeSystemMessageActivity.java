/*
 * Message hub screen with three categories: system, logistics and purchasing need. On creation it
 * binds views, sets the title, wires the back button and the three rows, and then requests the
 * notification summary once. A successful response sets each category's unread badge. Tapping a
 * row opens MessageDetailsActivity with a "type" extra naming the category, and tapping back
 * closes the screen.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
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
import elvotra.fyh88.com.entity.MessageEntity;
import elvotra.fyh88.com.utils.DensityUtil;

public class AllTypeSystemMessageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rl_sys_mes)
    RelativeLayout rlSysMes;
    @BindView(R.id.rl_tran_mes)
    RelativeLayout rlTranMes;
    @BindView(R.id.rl_procurement_mes)
    RelativeLayout rlProcurementMes;
    @BindView(R.id.tv_sys_num)
    TextView tvSysNum;
    @BindView(R.id.tv_procurement_num)
    TextView tvProcurementNum;
    @BindView(R.id.tv_tran_num)
    TextView tvTranNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_type_system_message);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();

    }

    /**
     * Only defers to the base class; the counts are loaded solely through init() in onCreate, so
     * they are not refreshed on return from a details screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("消息");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlSysMes.setOnClickListener(this);
        rlTranMes.setOnClickListener(this);
        rlProcurementMes.setOnClickListener(this);
    }

    @Override
    protected void init() {
        initMes();
    }

    private void initMes() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(AllTypeSystemMessageActivity.this).getNotification()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                // Only a successful response touches the badges; on failure they keep whatever
                // visibility the layout gave them.
                if (message.isSuccess()) {
                    MessageEntity messageEntity = (MessageEntity) message.obj;
                    // Visibility depends on whether the unread notification object is null, not on
                    // the count, so a non-null object with a count of 0 shows "0".
                    if (messageEntity.getUnreadOtherNotification() == null) {
                        // INVISIBLE keeps the badge's space in the layout, unlike GONE, so the row
                        // layout does not shift.
                        tvSysNum.setVisibility(View.INVISIBLE);
                    } else {
                        tvSysNum.setVisibility(View.VISIBLE);
                        // Counts up to 98 are shown exactly at 21 dp width, while 99 and above
                        // read "99+" at 30 dp; for example, 5 shows "5" and 120 shows "99+".
                        if (messageEntity.getUnreadOtherNotificationCount() < 99) {
                            tvSysNum.setText("" + messageEntity.getUnreadOtherNotificationCount());
                            tvSysNum.setWidth(DensityUtil.dip2px(AllTypeSystemMessageActivity.this, 21));
                        } else {
                            tvSysNum.setText("99+");
                            tvSysNum.setWidth(DensityUtil.dip2px(AllTypeSystemMessageActivity.this, 30));
                        }
                    }
                    // Same null check and 99 threshold for the logistics badge.
                    if (messageEntity.getUnreadLogisticsNotification() == null) {
                        tvTranNum.setVisibility(View.INVISIBLE);
                    } else {
                        tvTranNum.setVisibility(View.VISIBLE);
                        if (messageEntity.getUnreadLogisticsNotificationCount() < 99) {
                            tvTranNum.setText("" + messageEntity.getUnreadLogisticsNotificationCount());
                            tvTranNum.setWidth(DensityUtil.dip2px(AllTypeSystemMessageActivity.this, 21));
                        } else {
                            tvTranNum.setText("99+");
                            tvTranNum.setWidth(DensityUtil.dip2px(AllTypeSystemMessageActivity.this, 30));
                        }
                    }
                    // Same null check and 99 threshold for the purchasing-need badge.
                    if (messageEntity.getUnreadPurchasingNeedNotification() == null) {
                        tvProcurementNum.setVisibility(View.INVISIBLE);
                    } else {
                        tvProcurementNum.setVisibility(View.VISIBLE);
                        if (messageEntity.getUnreadPurchasingNeedNotificationCount() < 99) {
                            tvProcurementNum.setText("" + messageEntity.getUnreadPurchasingNeedNotificationCount());
                            tvProcurementNum.setWidth(DensityUtil.dip2px(AllTypeSystemMessageActivity.this, 21));
                        } else {
                            tvProcurementNum.setText("99+");
                            tvProcurementNum.setWidth(DensityUtil.dip2px(AllTypeSystemMessageActivity.this, 30));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(AllTypeSystemMessageActivity.this, MessageDetailsActivity.class);
        int viewId = v.getId();
        if (viewId == R.id.iv_appbar_back) {
            finish();
        } else if (viewId == R.id.rl_sys_mes) {
            intent = new Intent(AllTypeSystemMessageActivity.this, MessageDetailsActivity.class);
            intent.putExtra("type", "sys");
            startActivity(intent);
        } else if (viewId == R.id.rl_tran_mes) {
            intent = new Intent(AllTypeSystemMessageActivity.this, MessageDetailsActivity.class);
            intent.putExtra("type", "tran");
            startActivity(intent);
        } else if (viewId == R.id.rl_procurement_mes) {
            intent = new Intent(AllTypeSystemMessageActivity.this, MessageDetailsActivity.class);
            intent.putExtra("type", "procurement");
            startActivity(intent);
        }
    }
}
