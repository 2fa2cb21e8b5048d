/*
 * Shows the details of one refund application for an order item, from either the buyer's or the
 * seller's side. onCreate binds the views, decodes the JSON string extra "datas" into finalData
 * and reads the "type" extra. It then runs initViews, initEvents and init in that order, and each
 * of them reads those two fields. initViews picks the status section and its wording from the
 * application's status and the side, and init fills in the item and application details. onClick
 * handles the back button, the item row and the phone button, and the phone button goes through
 * captureTask, whose permission request comes back through onRequestPermissionsResult to the
 * callbacks at the end.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.entity.SellRefundEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;

import java.util.List;

/**
 * Implements PermissionCallbacks so that EasyPermissions.onRequestPermissionsResult, which is
 * given this activity, can report results back through onPermissionsGranted and
 * onPermissionsDenied.
 */
public class BuyerRufundDetailActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_refund_detail)
    RelativeLayout rlRefundDetail;
    @BindView(R.id.ll_refund_status)
    LinearLayout llRefundStatus;
    @BindView(R.id.iv_order_logo)
    SimpleDraweeView ivOrderLogo;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_color)
    TextView tvOrderColor;
    @BindView(R.id.tv_order_item_price)
    TextView tvOrderItemPrice;
    @BindView(R.id.tv_order_item_number)
    TextView tvOrderItemNumber;
    @BindView(R.id.tv_refund_description)
    TextView tvRefundDescription;
    @BindView(R.id.tv_refund_all_price)
    TextView tvRefundAllPrice;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_finish_time)
    TextView tvRefundFinishTime;
    @BindView(R.id.tv_refund_creat_time)
    TextView tvRefundCreatTime;
    @BindView(R.id.btn_chat_with_buyer)
    Button btnChatWithBuyer;
    @BindView(R.id.btn_chat_with_fyh)
    Button btnChatWithFyh;
    @BindView(R.id.tv_seller_status)
    TextView tvSellerStatus;
    @BindView(R.id.tv_sellerReply)
    TextView tvSellerReply;//拒绝原因
    @BindView(R.id.tv_refund_apply)
    TextView tvRefundApply;
    @BindView(R.id.rl_shopping_detail)
    RelativeLayout rlShoppingDetail;
    /**
     * Decoded once in onCreate and then read by initViews, init and onClick. Every getter chain on
     * it assumes the JSON held an item, a refund application and at least one image URL.
     */
    private SellRefundEntity.ItemOrdersDataBean finalData;
    /**
     * equals is called on this value in initViews, so the "type" extra must be present.
     */
    private String type;//区分买家or卖家状态

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_rufund_detail);
        // Must follow setContentView, because ButterKnife looks up the views in the window and
        // fills the @BindView fields through BuyerRufundDetailActivity_ViewBinding.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        String data = intent.getStringExtra("datas");
        type = intent.getStringExtra("type");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass carries the target type for Gson. Parsing has to finish
        // before initViews, which reads finalData straight away.
        finalData = gson.fromJson(data, new TypeToken<SellRefundEntity.ItemOrdersDataBean>() {
        }.getType());
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Only the buyer side replaces these two labels; for any other type the layout's own text
        // stays.
        if (type.equals("buyer")) {
            tvRefundApply.setText("你发起了退款申请");
            btnChatWithBuyer.setText("联系卖家");
        }
        tvAppbarTitle.setText("退款详情");
        // Status 0 hides both result sections. Statuses 1 and 2 show them with the refund amount
        // and a finish time, taken from the refund time for 1 and the refuse time for 2, and only
        // status 2 reveals the seller's reply. Any other value leaves the sections as the layout
        // sets them.
        switch (finalData.getItemOrderRefundApplication().getStatus()) {
            case 0://申请中
                rlRefundDetail.setVisibility(View.GONE);
                llRefundStatus.setVisibility(View.GONE);
                break;
            case 1://退款成功
                rlRefundDetail.setVisibility(View.VISIBLE);
                llRefundStatus.setVisibility(View.VISIBLE);
                tvRefundStatus.setText("退款成功");
                tvRefundPrice.setText("¥ " + finalData.getItemOrderRefundApplication().getRefundAmount());
                // The seller sees the action worded in the first person; any other type sees it
                // attributed to the seller.
                if (type.equals("seller")) {
                    tvSellerStatus.setText("同意了申请");
                } else {
                    tvSellerStatus.setText("卖家同意了申请");
                }
                tvRefundFinishTime.setText(MyTimeUtils.getNormalTime(finalData.getItemOrderRefundApplication().getRefundTime()));
                break;
            case 2://拒绝
                rlRefundDetail.setVisibility(View.VISIBLE);
                llRefundStatus.setVisibility(View.VISIBLE);
                tvRefundStatus.setText("退款失败");
                tvRefundPrice.setText("¥ " + finalData.getItemOrderRefundApplication().getRefundAmount());
                if (type.equals("seller")) {
                    tvSellerStatus.setText("拒绝了申请");
                } else {
                    tvSellerStatus.setText("卖家拒绝了申请");
                }
                tvRefundFinishTime.setText(MyTimeUtils.getNormalTime(finalData.getItemOrderRefundApplication().getRefuseTime()));
                tvSellerReply.setVisibility(View.VISIBLE);
                tvSellerReply.setText("拒绝原因:" + finalData.getItemOrderRefundApplication().getSellerReply());
                break;
        }

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnChatWithBuyer.setOnClickListener(this);
        btnChatWithFyh.setOnClickListener(this);
        rlShoppingDetail.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Loads the first image URL as an 80 by 80 thumbnail, so the image list must not be empty.
        FrescoUtils.showThumb(ivOrderLogo, finalData.getImageUrlList().get(0), 80, 80);
        tvOrderName.setText(finalData.getTitle());
        tvOrderColor.setText(finalData.getItem().getSpecificationDescription());
        tvOrderItemPrice.setText("¥ " + finalData.getItem().getPrice());
        tvOrderItemNumber.setText("X" + finalData.getQuantity());
        tvRefundDescription.setText(finalData.getItemOrderRefundApplication().getMemo());
        // For statuses 1 and 2, initViews also puts this same refund amount in tvRefundPrice.
        tvRefundAllPrice.setText("¥ " + finalData.getItemOrderRefundApplication().getRefundAmount());
        tvRefundCreatTime.setText(MyTimeUtils.getNormalTime(finalData.getItemOrderRefundApplication().getCreateTime()));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_chat_with_buyer:
                break;
            case R.id.btn_chat_with_fyh:
                captureTask();
                break;
            case R.id.rl_shopping_detail:
                Intent shoppingDetailIntent = new Intent(this, ShoppingDetailActivity.class);
                // String concatenation turns the numeric id into a String extra; for example, 42
                // becomes "42".
                shoppingDetailIntent.putExtra("nextId", "" + finalData.getItem().getId());
                startActivity(shoppingDetailIntent);
                break;
        }
    }

    /**
     * 申请动态权限
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // The call is placed only when both permissions are already held. Otherwise they are
        // requested with code RC_CAPTURE_PERM, which must match the @AfterPermissionGranted value.
        String[] permissions = new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE
        };
        if (EasyPermissions.hasPermissions(this, permissions)) {

            Intent intent = new Intent();
            // The CALL action dials the number directly instead of only opening the dialer, which
            // is why CALL_PHONE is checked first.
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + "4000000000"));
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handles the result first, then the results go to EasyPermissions with
        // this activity as the receiver of the granted and denied callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes on the denied permissions along with the ask-again rationale and the setting and
        // cancel labels, with null for the remaining argument.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }
}
