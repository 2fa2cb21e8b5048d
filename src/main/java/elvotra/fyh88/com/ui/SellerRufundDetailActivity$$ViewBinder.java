package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class SellerRufundDetailActivity$$ViewBinder<T extends SellerRufundDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that it holds the same target whose fields are filled
    // below.
    ViewBindingUnbinder<T> unbinder = createUnbinder(target);
    // Each field follows the same pattern: look up the view by id, then cast it to the declared
    // field type.
    target.ivAppbarBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_appbar_back, "field 'ivAppbarBack'"), R.id.iv_appbar_back, "field 'ivAppbarBack'");
    target.tvAppbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'"), R.id.tv_appbar_title, "field 'tvAppbarTitle'");
    target.rlRefundDetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_refund_detail, "field 'rlRefundDetail'"), R.id.rl_refund_detail, "field 'rlRefundDetail'");
    target.llRefundStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_refund_status, "field 'llRefundStatus'"), R.id.ll_refund_status, "field 'llRefundStatus'");
    target.ivOrderLogo = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_order_logo, "field 'ivOrderLogo'"), R.id.iv_order_logo, "field 'ivOrderLogo'");
    target.tvOrderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'"), R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderColor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_color, "field 'tvOrderColor'"), R.id.tv_order_color, "field 'tvOrderColor'");
    target.tvOrderItemPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_price, "field 'tvOrderItemPrice'"), R.id.tv_order_item_price, "field 'tvOrderItemPrice'");
    target.tvOrderItemNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_item_number, "field 'tvOrderItemNumber'"), R.id.tv_order_item_number, "field 'tvOrderItemNumber'");
    target.tvRefundDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_description, "field 'tvRefundDescription'"), R.id.tv_refund_description, "field 'tvRefundDescription'");
    target.tvRefundAllPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_all_price, "field 'tvRefundAllPrice'"), R.id.tv_refund_all_price, "field 'tvRefundAllPrice'");
    target.tvRefundStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_status, "field 'tvRefundStatus'"), R.id.tv_refund_status, "field 'tvRefundStatus'");
    target.tvRefundPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'"), R.id.tv_refund_price, "field 'tvRefundPrice'");
    target.tvRefundFinishTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_finish_time, "field 'tvRefundFinishTime'"), R.id.tv_refund_finish_time, "field 'tvRefundFinishTime'");
    target.tvRefundCreatTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_creat_time, "field 'tvRefundCreatTime'"), R.id.tv_refund_creat_time, "field 'tvRefundCreatTime'");
    target.ivAppbarMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_appbar_more, "field 'ivAppbarMore'"), R.id.iv_appbar_more, "field 'ivAppbarMore'");
    target.resultBackground = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.result_background, "field 'resultBackground'"), R.id.result_background, "field 'resultBackground'");
    target.btnChatWithBuyer = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_chat_with_buyer, "field 'btnChatWithBuyer'"), R.id.btn_chat_with_buyer, "field 'btnChatWithBuyer'");
    target.btnChatWithFyh = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_chat_with_fyh, "field 'btnChatWithFyh'"), R.id.btn_chat_with_fyh, "field 'btnChatWithFyh'");
    target.tvSellerStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_seller_status, "field 'tvSellerStatus'"), R.id.tv_seller_status, "field 'tvSellerStatus'");
    target.tvSellerReply = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sellerReply, "field 'tvSellerReply'"), R.id.tv_sellerReply, "field 'tvSellerReply'");
    target.tvRefundApply = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_apply, "field 'tvRefundApply'"), R.id.tv_refund_apply, "field 'tvRefundApply'");
    target.rlShoppingDetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_shopping_detail, "field 'rlShoppingDetail'"), R.id.rl_shopping_detail, "field 'rlShoppingDetail'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return an unbinder that also clears fields of its
   * own.
   */
  protected ViewBindingUnbinder<T> createUnbinder(T target) {
    return new ViewBindingUnbinder<>(target);
  }

  /**
   * Keeps a reference to the target only until unbind is called.
   */
  protected static class ViewBindingUnbinder<T extends SellerRufundDetailActivity> implements Unbinder {
    private T target;

    protected ViewBindingUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException. This guard depends on target being set to
      // null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference stops the unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * This list must match the fields assigned in bind. A field missing here keeps its view
     * reference after unbind.
     */
    protected void clearFields(T target) {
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
}
