/*
 * Binds 23 view fields of SellerRufundDetailActivity in one pass and clears the same 23 in unbind.
 * The lookups cover the app bar, a refund status block, the ordered item, whose image is a Fresco
 * SimpleDraweeView rather than a plain ImageView, several price and time texts, and two buttons.
 * Every lookup is required, so a layout that lacks any of these ids, or gives one another view
 * type, makes the constructor throw with the field named in the message.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SellerRufundDetailActivity_ViewBinding implements Unbinder {
  private SellerRufundDetailActivity target;

  public SellerRufundDetailActivity_ViewBinding(SellerRufundDetailActivity target) {
    // Takes the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view, as long as it holds all
   * 23 ids.
   */
  public SellerRufundDetailActivity_ViewBinding(SellerRufundDetailActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rlRefundDetail = Utils.findRequiredViewAsType(source, R.id.rl_refund_detail, "field 'rlRefundDetail'", RelativeLayout.class);
    target.llRefundStatus = Utils.findRequiredViewAsType(source, R.id.ll_refund_status, "field 'llRefundStatus'", LinearLayout.class);
    // Typed as SimpleDraweeView, so the layout must use that class for this id; a plain ImageView
    // there fails the type check.
    target.ivOrderLogo = Utils.findRequiredViewAsType(source, R.id.iv_order_logo, "field 'ivOrderLogo'", SimpleDraweeView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderColor = Utils.findRequiredViewAsType(source, R.id.tv_order_color, "field 'tvOrderColor'", TextView.class);
    target.tvOrderItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_item_price, "field 'tvOrderItemPrice'", TextView.class);
    target.tvOrderItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_item_number, "field 'tvOrderItemNumber'", TextView.class);
    target.tvRefundDescription = Utils.findRequiredViewAsType(source, R.id.tv_refund_description, "field 'tvRefundDescription'", TextView.class);
    target.tvRefundAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_all_price, "field 'tvRefundAllPrice'", TextView.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_finish_time, "field 'tvRefundFinishTime'", TextView.class);
    target.tvRefundCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_creat_time, "field 'tvRefundCreatTime'", TextView.class);
    // Placed late in the list, but order does not matter: each lookup is independent, and the
    // first one that fails aborts the rest.
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.resultBackground = Utils.findRequiredViewAsType(source, R.id.result_background, "field 'resultBackground'", ImageView.class);
    target.btnChatWithBuyer = Utils.findRequiredViewAsType(source, R.id.btn_chat_with_buyer, "field 'btnChatWithBuyer'", Button.class);
    target.btnChatWithFyh = Utils.findRequiredViewAsType(source, R.id.btn_chat_with_fyh, "field 'btnChatWithFyh'", Button.class);
    target.tvSellerStatus = Utils.findRequiredViewAsType(source, R.id.tv_seller_status, "field 'tvSellerStatus'", TextView.class);
    // This id is spelled tv_sellerReply, unlike the underscore names around it; a rename in the
    // layout must keep this exact id.
    target.tvSellerReply = Utils.findRequiredViewAsType(source, R.id.tv_sellerReply, "field 'tvSellerReply'", TextView.class);
    target.tvRefundApply = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply, "field 'tvRefundApply'", TextView.class);
    target.rlShoppingDetail = Utils.findRequiredViewAsType(source, R.id.rl_shopping_detail, "field 'rlShoppingDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SellerRufundDetailActivity target = this.target;
    // Throws if unbind already ran, since the target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, so the activity keeps no view references after
    // unbind; a field added above needs a matching line here.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rlRefundDetail = null;
    target.llRefundStatus = null;
    target.ivOrderLogo = null;
    target.tvOrderName = null;
    target.tvOrderColor = null;
    target.tvOrderItemPrice = null;
    target.tvOrderItemNumber = null;
    target.tvRefundDescription = null;
    target.tvRefundAllPrice = null;
    target.tvRefundStatus = null;
    target.tvRefundPrice = null;
    target.tvRefundFinishTime = null;
    target.tvRefundCreatTime = null;
    target.ivAppbarMore = null;
    target.resultBackground = null;
    target.btnChatWithBuyer = null;
    target.btnChatWithFyh = null;
    target.tvSellerStatus = null;
    target.tvSellerReply = null;
    target.tvRefundApply = null;
    target.rlShoppingDetail = null;
  }
}
