/*
 * Shows one order item's refund screen in one of two modes, chosen by the "type" extra. With
 * "refund", the user picks a reason and writes a memo, then submits a refund request; any other
 * value shows the stored refund application read-only. The item arrives as JSON in the "date"
 * extra and is parsed into bean in onCreate before initViews reads it. The reason picker is a
 * bottom PopupWindow rebuilt on each open: the chosen index is kept in mposition and its label is
 * copied onto btnSelectRefund, which checkAll later sends as the reason. On success the activity
 * returns REFUND_RESULT_CODE together with the list positions it was given.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.RefundReasonSelectAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.BuyerOrderDetailEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退款
 */

public class RefundSellerActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_select_refund)
    Button btnSelectRefund;
    @BindView(R.id.et_refund_memo)
    EditText etRefundMemo;
    @BindView(R.id.btn_refund_sure)
    Button btnRefundSure;
    @BindView(R.id.iv_shop_thumbnail)
    SimpleDraweeView ivShopThumbnail;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_new_price)
    TextView tvNewPrice;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.rl_refund_reason)
    RelativeLayout rlRefundReason;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_memo)
    TextView tvRefundMemo;
    @BindView(R.id.tv_refund_start_time)
    TextView tvRefundStartTime;
    @BindView(R.id.tv_refund_agree_time)
    TextView tvRefundAgreeTime;
    @BindView(R.id.tv_refund_order_id)
    TextView tvRefundOrderId;
    @BindView(R.id.rl_refund_msg)
    RelativeLayout rlRefundMsg;

    /**
     * Holds the reason picker only while it is open; colsePop sets it back to null, so a second
     * close is a no-op.
     */
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    private RecyclerView rvRefundReason;
    private Button btnColsePop;
    private RefundReasonSelectAdapter refundReasonSelectAdapter;
    /**
     * Index into the seven reasons built in showSelectRefund; -1 means none chosen yet, and
     * checkAll refuses to submit in that state.
     */
    private int mposition = -1;
    /**
     * Written only by checkAll, to hold the memo length being checked.
     */
    private int length = 0;
    /**
     * Passed to createRefund to say which item order the refund is for.
     */
    private String itemOrderId;
    /**
     * Shown as the refund amount in refund mode and sent unchanged as refundAmount.
     */
    private String price;
    /**
     * Kept as strings and never parsed; they are only echoed back in the result intent so the
     * caller can find its row.
     */
    private String groupPosition;
    private String childPosition;
    /**
     * "refund" selects the editable mode; any other value, including a different string, selects
     * the read-only detail mode.
     */
    private String type;
    /**
     * Parsed item; initViews dereferences it in both modes, so it must not be null when initViews
     * runs.
     */
    private BuyerOrderDetailEntity.UserOrderDataBean.SellerItemOrdersBean.ItemOrdersBeanX bean;
    @BindView(R.id.btn_order_manager_gray)
    Button btnOrderManagerGray;
    @BindView(R.id.rl_go_service)
    RelativeLayout rlGoService;

    /**
     * The extras must be read and bean parsed before initViews, since both branches of initViews
     * read type and bean.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_seller);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        Intent intent = getIntent();
        itemOrderId = intent.getStringExtra("ItemOrderId");
        price = intent.getStringExtra("price");
        groupPosition = intent.getStringExtra("groupPosition");
        childPosition = intent.getStringExtra("childPosition");
        type = intent.getStringExtra("type");
        String data = intent.getStringExtra("date");
        // Gson returns null for a null input, so a missing "date" extra leaves bean null and
        // initViews would then fail.
        bean = new Gson().fromJson(data, BuyerOrderDetailEntity.UserOrderDataBean.SellerItemOrdersBean.ItemOrdersBeanX.class);
        showLogDebug("ElvoTra","refund"+itemOrderId+"----"+new Gson().toJson(bean));
        initViews();
        initEvents();
        init();
    }

    /**
     * Fills the views from the extras and bean. In refund mode the price comes from the "price"
     * extra; otherwise the amount, reason, memo and times come from the item's refund application.
     * Both modes need a non-empty image URL list, because the thumbnail uses element 0.
     */
    @Override
    protected void initViews() {
        // type must be present, because equals is called on it directly.
        if (type.equals("refund")) {
            tvAppbarTitle.setText("申请退款");
            tvRefundPrice.setText("¥" + price);
            rlRefundReason.setVisibility(View.VISIBLE);
            rlRefundMsg.setVisibility(View.GONE);
            btnRefundSure.setVisibility(View.VISIBLE);
            rlGoService.setVisibility(View.GONE);
        } else {
            tvAppbarTitle.setText("退款详情");
            tvRefundPrice.setText("¥" + bean.getItemOrderRefundApplication().getRefundAmount());
            rlRefundReason.setVisibility(View.GONE);
            rlRefundMsg.setVisibility(View.VISIBLE);
            btnRefundSure.setVisibility(View.GONE);
            rlGoService.setVisibility(View.GONE);
            String reason;
            // A null or empty reason both show the placeholder text instead of a blank label.
            if (TextUtils.isEmpty(bean.getItemOrderRefundApplication().getReason())) {
                reason = "申请原因： " + "暂无申请原因";
            } else {
                reason = "申请原因： " + bean.getItemOrderRefundApplication().getReason();
            }
            tvRefundReason.setText(reason);
            tvRefundMemo.setText("具体描述： " + bean.getItemOrderRefundApplication().getMemo());
            tvRefundStartTime.setText("申请时间： " + MyTimeUtils.getAllTime(bean.getItemOrderRefundApplication().getCreateTime()));
            tvRefundAgreeTime.setText("同意时间： " + MyTimeUtils.getAllTime(bean.getItemOrderRefundApplication().getRefundTime()));
            tvRefundOrderId.setText("订单编号： " + bean.getShopOrderId());
        }

        // 预览图
        FrescoUtils.showThumb(ivShopThumbnail, bean.getImageUrlList().get(0), 90, 90);
        tvShopName.setText(bean.getTitle());
        tvShopType.setText(bean.getItemSpecificationDescription());
        tvShopNumber.setText("x" + bean.getQuantity());
        tvNewPrice.setText("¥" + bean.getItemPrice());
    }

    /**
     * The popup's close button is not registered here: it only exists once showSelectRefund
     * inflates the popup, which sets its listener itself.
     */
    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSelectRefund.setOnClickListener(this);
        btnRefundSure.setOnClickListener(this);
        btnOrderManagerGray.setOnClickListener(this);

    }

    @Override
    protected void init() {

    }

    /**
     * Dispatches clicks by view id. The btn_colse_pop case is reached only through the listener
     * that showSelectRefund attaches; any other id, such as btn_order_manager_gray, falls to
     * default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_select_refund:
                showSelectRefund();
                break;
            case R.id.btn_colse_pop:
                colsePop();
                break;
            case R.id.btn_refund_sure:
                checkAll();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the inputs, then posts the refund. A reason must have been picked, and the memo may
     * be at most 150 characters: 150 passes and 151 shows a tip. The reason sent is the button's
     * current text, which the picker sets from the chosen item.
     */
    private void checkAll() {
        if (mposition == -1) {
            showTips("请选择申请原因!");
            return;
        }

        String reason = etRefundMemo.getText().toString();
        // String.length counts UTF-16 units, so each Chinese character counts as one toward the
        // 150 limit.
        length = reason.length();
        if (length > 150) {
            showTips("您输入的退款说明过多");
            return;

        }
        Map<String, String> map = new HashMap<>();

        map.put("refundAmount", price);
        map.put("memo", reason);
        map.put("reason", btnSelectRefund.getText().toString());
        // Sends itemOrderId together with the refundAmount, memo and reason fields; the response
        // comes back through MsgCallBack.onResult.
        new RetrofitRequest(ApiRequest.getApiElvoTra(this).createRefund(itemOrderId, map)).
                handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage http) {
                        // On failure the screen stays open, and a tip is shown only when the
                        // server returned a non-empty message.
                        if (http.isSuccess()) {
                            showTips("您的退款请求已提交");
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("groupPosition", groupPosition);
                            bundle.putString("childPosition", childPosition);
                            intent.putExtras(bundle);
                            // REFUND_RESULT_CODE with the unchanged group and child positions lets the
                            // caller locate the order row to update.
                            setResult(StateCodeConfig.REFUND_RESULT_CODE, intent);
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(http.message)) {
                                showTips(http.message);
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new popup, adapter and reason list on every call, so nothing from a previous
     * opening is reused except mposition.
     */
    private void showSelectRefund() {
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_refund, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的View可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);  //点击外部隐藏
        // Gives the popup an empty bitmap drawable as its background, so no visible background is
        // drawn behind the inflated layout.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // Anchored to the activity's root layout and shown at the bottom of the screen at full
        // width.
        popupWindow.showAtLocation((View) findViewById(R.id.ll_act_refund), Gravity.BOTTOM, 0, 0);
        // Dims the activity to half alpha while the popup is showing; the dismiss listener below
        // restores full alpha however the popup closes.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                // popupwindow消息后让背景变回原样
                setWindowBackground(1f);
            }
        });
        rvRefundReason = rlyt.findViewById(R.id.rv_refund_reason);
        btnColsePop = rlyt.findViewById(R.id.btn_colse_pop);
        rvRefundReason.setHasFixedSize(true);
        rvRefundReason.setLayoutManager(new LinearLayoutManager(this));

        refundReasonSelectAdapter = new RefundReasonSelectAdapter(this);
        rvRefundReason.setAdapter(refundReasonSelectAdapter);


        List<MyTag> dates = new ArrayList<>();
        dates.add(new MyTag(false, "多拍/错拍/不想要"));
        dates.add(new MyTag(false, "质量问题"));
        dates.add(new MyTag(false, "材质/面料与商品描述不符"));
        dates.add(new MyTag(false, "大小尺寸与商品不符"));
        dates.add(new MyTag(false, "颜色/款式/图案与描述不符"));
        dates.add(new MyTag(false, "卖家发错货"));
        dates.add(new MyTag(false, "其他"));
        // Re-checks the earlier choice. This relies on mposition indexing this same seven-item
        // list.
        if (mposition != -1) {
            dates.get(mposition).setChecked(true);
        }
        refundReasonSelectAdapter.clear();
        refundReasonSelectAdapter.addAll(dates);

        refundReasonSelectAdapter.setOnItemClickListener(new RefundReasonSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // Records the index, moves the check mark, copies the reason text onto the button
                // for checkAll to send, and then closes the popup.
                mposition = position;
                refundReasonSelectAdapter.changeChecked(position);
                btnSelectRefund.setText(refundReasonSelectAdapter.getTitle(position));
                colsePop();
            }
        });


        btnColsePop.setOnClickListener(this);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setWindowBackground(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Safe to call when nothing is open, because of the null check; dismissing also triggers the
     * listener that restores the window alpha.
     */
    private void colsePop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
