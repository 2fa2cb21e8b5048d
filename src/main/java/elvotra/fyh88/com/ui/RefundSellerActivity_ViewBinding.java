/*
 * Connects each @BindView field of RefundSellerActivity to its view in the layout, and clears
 * those fields again on unbind. The one-argument constructor searches the activity's decor view;
 * the two-argument one searches any root it is given. Each lookup through
 * Utils.findRequiredViewAsType fails when the id is missing or the view has another type, and the
 * error names the field. unbind can run once; a second call throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class RefundSellerActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    private RefundSellerActivity target;

    /**
     * Searches the window's decor view, so setContentView must already have run;
     * RefundSellerActivity calls it before ButterKnife.bind.
     */
    public RefundSellerActivity_ViewBinding(RefundSellerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundSellerActivity_ViewBinding(RefundSellerActivity target, View source) {
        this.target = target;

        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.btnSelectRefund = Utils.findRequiredViewAsType(source, R.id.btn_select_refund, "field 'btnSelectRefund'", Button.class);
        target.etRefundMemo = Utils.findRequiredViewAsType(source, R.id.et_refund_memo, "field 'etRefundMemo'", EditText.class);
        target.btnRefundSure = Utils.findRequiredViewAsType(source, R.id.btn_refund_sure, "field 'btnRefundSure'", Button.class);
        target.ivShopThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_shop_thumbnail, "field 'ivShopThumbnail'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
        target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
        target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
        target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
        target.rlRefundReason = Utils.findRequiredViewAsType(source, R.id.rl_refund_reason, "field 'rlRefundReason'", RelativeLayout.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
        target.tvRefundMemo = Utils.findRequiredViewAsType(source, R.id.tv_refund_memo, "field 'tvRefundMemo'", TextView.class);
        target.tvRefundStartTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_start_time, "field 'tvRefundStartTime'", TextView.class);
        target.tvRefundAgreeTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_agree_time, "field 'tvRefundAgreeTime'", TextView.class);
        target.tvRefundOrderId = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_id, "field 'tvRefundOrderId'", TextView.class);
        target.rlRefundMsg = Utils.findRequiredViewAsType(source, R.id.rl_refund_msg, "field 'rlRefundMsg'", RelativeLayout.class);
        target.btnOrderManagerGray = Utils.findRequiredViewAsType(source, R.id.btn_order_manager_gray, "field 'btnOrderManagerGray'", Button.class);
        target.rlGoService = Utils.findRequiredViewAsType(source, R.id.rl_go_service, "field 'rlGoService'", RelativeLayout.class);
    }

    /**
     * Drops the references to the views so the activity no longer holds them after unbinding.
     */
    @Override
    public void unbind() {
        RefundSellerActivity target = this.target;
        // A repeated unbind is reported as an error instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above catches any later call.
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.btnSelectRefund = null;
        target.etRefundMemo = null;
        target.btnRefundSure = null;
        target.ivShopThumbnail = null;
        target.tvShopName = null;
        target.tvShopType = null;
        target.tvNewPrice = null;
        target.tvShopNumber = null;
        target.tvRefundPrice = null;
        target.rlRefundReason = null;
        target.tvRefundReason = null;
        target.tvRefundMemo = null;
        target.tvRefundStartTime = null;
        target.tvRefundAgreeTime = null;
        target.tvRefundOrderId = null;
        target.rlRefundMsg = null;
        target.btnOrderManagerGray = null;
        target.rlGoService = null;
    }
}
