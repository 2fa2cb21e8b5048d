/*
 * Shows one refund request on an item order, to either the seller or the buyer. onCreate reads the
 * order as JSON from the "datas" extra into a SellRefundEntity.ItemOrdersDataBean and reads the
 * viewer from the "type" extra. initViews then sets labels and the result section from the viewer
 * and the refund status, and init fills in the item and request fields. onClick handles four taps:
 * going back, opening the item screen, opening a chat, or starting a phone call. The call first
 * goes through a permission check whose results come back through the EasyPermissions callbacks,
 * and formatTime turns second-based timestamps into "yyyy-MM-dd HH:mm" text.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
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
import elvotra.fyh88.com.utils.ChatUtils;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.ImageLoader;
import elvotra.fyh88.com.utils.PermissionRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SellerRufundDetailActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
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
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.result_background)
    ImageView resultBackground;
    @BindView(R.id.btn_chat_with_buyer)
    Button btnChatWithBuyer;
    @BindView(R.id.btn_chat_with_fyh)
    Button btnChatWithFyh;
    @BindView(R.id.tv_seller_status)
    TextView tvSellerStatus;
    @BindView(R.id.tv_sellerReply)
    TextView tvSellerReply;
    @BindView(R.id.tv_refund_apply)
    TextView tvRefundApply;
    @BindView(R.id.rl_shopping_detail)
    RelativeLayout rlShoppingDetail;

    /**
     * Parsed in onCreate and read by initViews, init and onClick, so a missing or mismatched
     * "datas" extra fails as soon as initViews runs.
     */
    private SellRefundEntity.ItemOrdersDataBean order;
    /**
     * Compared only with "buyer" and "seller"; any other value keeps the layout's button label but
     * gets the buyer-side status wording.
     */
    private String viewerType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_rufund_detail);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        String datas = intent.getStringExtra("datas");
        viewerType = intent.getStringExtra("type");
        order = new Gson().fromJson(datas, new TypeToken<SellRefundEntity.ItemOrdersDataBean>() {
        }.getType());

        // This order matters: initViews and initData both read order and viewerType, so they must
        // run after the extras are parsed and after ButterKnife.bind.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // The "type" extra is required, because equals is called on viewerType directly.
        if (viewerType.equals("buyer")){
            tvRefundApply.setText("你发起了退款申请");
            btnChatWithBuyer.setText("联系卖家");
        }

        tvAppbarTitle.setText("退款详情");

        // Status 0 hides the result block and status row. Status 1 shows them as a successful
        // refund with the refund time. Status 2 shows them as refused, with the refusal time and
        // the seller's reason. Any other value matches no case and leaves the layout's own
        // visibility.
        switch (order.getItemOrderRefundApplication().getStatus()) {
            case 0:
                rlRefundDetail.setVisibility(View.GONE);
                llRefundStatus.setVisibility(View.GONE);
                break;
            case 1:
                rlRefundDetail.setVisibility(View.VISIBLE);
                llRefundStatus.setVisibility(View.VISIBLE);
                tvRefundStatus.setText("退款成功");
                // The amount is joined as-is after the yen sign, with no number formatting.
                tvRefundPrice.setText("¥ " + order.getItemOrderRefundApplication().getRefundAmount());
                if (viewerType.equals("seller")){
                    tvSellerStatus.setText("同意了申请");
                }else {
                    tvSellerStatus.setText("卖家同意了申请");
                }
                tvRefundFinishTime.setText(formatTime(order.getItemOrderRefundApplication().getRefundTime()));
                break;
            case 2:
                rlRefundDetail.setVisibility(View.VISIBLE);
                llRefundStatus.setVisibility(View.VISIBLE);
                tvRefundStatus.setText("退款失败");
                tvRefundPrice.setText("¥ " + order.getItemOrderRefundApplication().getRefundAmount());
                if (viewerType.equals("seller")){
                    tvSellerStatus.setText("拒绝了申请");
                }else {
                    tvSellerStatus.setText("卖家拒绝了申请");
                }
                // The finish-time row shows refuseTime here, not refundTime.
                tvRefundFinishTime.setText(formatTime(order.getItemOrderRefundApplication().getRefuseTime()));
                tvSellerReply.setVisibility(View.VISIBLE);
                tvSellerReply.setText("拒绝原因:" + order.getItemOrderRefundApplication().getSellerReply());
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
        // Only the first image URL is used, loaded at 80 by 80, so an empty list throws
        // IndexOutOfBoundsException here.
        ImageLoader.load(ivOrderLogo, order.getImageUrlList().get(0), 80, 80);
        tvOrderName.setText(order.getTitle());
        tvOrderColor.setText(order.getItem().getSpecificationDescription());
        tvOrderItemPrice.setText("¥ " + order.getItem().getPrice());
        tvOrderItemNumber.setText("X" + order.getQuantity());
        tvRefundDescription.setText(order.getItemOrderRefundApplication().getMemo());
        tvRefundAllPrice.setText("¥ " + order.getItemOrderRefundApplication().getRefundAmount());
        // createTime goes through formatTime, so it must be a numeric string of seconds.
        tvRefundCreatTime.setText(formatTime(order.getItemOrderRefundApplication().getCreateTime()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_shopping_detail:
                Intent intent = new Intent(SellerRufundDetailActivity.this, ShoppingDetailActivity.class);
                // Joining with "" turns the item id into the String extra that the next screen
                // reads under "nextId".
                intent.putExtra("nextId", "" + order.getItem().getId());
                startActivity(intent);
                break;
            case R.id.btn_chat_with_buyer:
                // The chat partner depends on the label set in initViews. With the layout's "联系买家"
                // (contact buyer) label, the chat opens with the account that filed the refund.
                // Otherwise, which is the buyer view, it opens with the item's account. The text
                // must match exactly for the seller path to be taken.
                if (btnChatWithBuyer.getText().toString().equals("联系买家")){
                    ChatUtils.gotoChatActivity(SellerRufundDetailActivity.this, order.getItemOrderRefundApplication().getAccountId() + "");
                }else {
                    ChatUtils.gotoChatActivity(SellerRufundDetailActivity.this, order.getItem().getAccountId() + "");
                }

                break;
            case R.id.btn_chat_with_fyh:
                callCustomerService();
                break;
        }
    }

    /**
     * 先动态请求拨号权限 在跳转拨号界面
     */
    @PermissionRequest(requestCode = Constants.RC_CAPTURE_PERM)
    public void callCustomerService() {
        // The call is placed directly only when both permissions are held; otherwise they are
        // requested with the capture_request text as the rationale.
        if (EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE})) {
            Intent intent = new Intent();
            // ACTION_CALL starts the call without a dialer confirmation step, which is why
            // CALL_PHONE must be granted first.
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + "4000000000"));
            startActivity(intent);
        } else {
            // Request code RC_CAPTURE_PERM matches the @PermissionRequest annotation on this method.
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE});
        }
    }

    // time is given in seconds
    private String formatTime(String time) {
        // A new formatter is built on each call and uses the device's default time zone and
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A null or non-numeric string throws NumberFormatException. seconds is a long, so seconds * 1000
        // converts seconds to the milliseconds Date expects without int overflow.
        long seconds = new Long(time);
        // For example, "60" gives 60 * 1000 = 60000 ms, one minute after the epoch, rendered in
        // the device's time zone.
        return sdf.format(new Date(seconds * 1000));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to EasyPermissions, which reports back through onPermissionsGranted
        // or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing runs on grant, so the call starts only when callCustomerService runs again with both
     * permissions held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial, shows a dialog with settings and cancel buttons for the denied permissions,
        // using the rationale_ask_again text.
        EasyPermissions.showSettingsDialog(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }
}
