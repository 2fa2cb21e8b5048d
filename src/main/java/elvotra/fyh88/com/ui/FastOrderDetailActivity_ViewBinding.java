/*
 * Connects the views of a fast-order detail screen to the fields of a FastOrderDetailActivity and
 * releases them again. The constructor searches a root view for each resource id, casts the found
 * view to the type the field needs and writes it directly into the activity. unbind sets each of
 * those fields to null and forgets the activity. The one-argument constructor shares this path and
 * only chooses the window's decor view as the root. Binding must happen after the activity's
 * layout is set, because every lookup here is required.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class FastOrderDetailActivity_ViewBinding implements Unbinder {
  private FastOrderDetailActivity target;

  /**
   * Passes the decor view, so ids anywhere in the content set on the window are found.
   */
  public FastOrderDetailActivity_ViewBinding(FastOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastOrderDetailActivity_ViewBinding(FastOrderDetailActivity target, View source) {
    this.target = target;

    // Any id not found under source, or found as a different view type, raises an exception
    // carrying the quoted field text, and the fields after it stay unassigned.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivGotoMessage = Utils.findRequiredViewAsType(source, R.id.iv_goto_message, "field 'ivGotoMessage'", ImageView.class);
    target.tvBuyerMemo = Utils.findRequiredViewAsType(source, R.id.tv_buyer_memo, "field 'tvBuyerMemo'", TextView.class);
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    // The two buttons are fields named for order management but are read from the ids
    // btn_fast_order_red and btn_fast_order_gray; renaming either side must keep this pairing.
    target.btnOrderManagerRed = Utils.findRequiredViewAsType(source, R.id.btn_fast_order_red, "field 'btnOrderManagerRed'", Button.class);
    target.btnOrderManagerGray = Utils.findRequiredViewAsType(source, R.id.btn_fast_order_gray, "field 'btnOrderManagerGray'", Button.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // The thumbnail is cast to Fresco's SimpleDraweeView rather than a plain ImageView, so the
    // layout must declare that view class for this id.
    target.ivShopThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_shop_thumbnail, "field 'ivShopThumbnail'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    target.ivRefund = Utils.findRequiredViewAsType(source, R.id.iv_refund, "field 'ivRefund'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // rlFoot is looked up as a LinearLayout, so the layout element with id rl_foot has to be a
    // LinearLayout or a subclass of it despite the field's prefix.
    target.rlFoot = Utils.findRequiredViewAsType(source, R.id.rl_foot, "field 'rlFoot'", LinearLayout.class);
    target.tvCarriage = Utils.findRequiredViewAsType(source, R.id.tv_carriage, "field 'tvCarriage'", TextView.class);
    target.tvCarriageFinal = Utils.findRequiredViewAsType(source, R.id.tv_carriage_final, "field 'tvCarriageFinal'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvChatType = Utils.findRequiredViewAsType(source, R.id.tv_chat_type, "field 'tvChatType'", TextView.class);
    target.rlOrderShopName = Utils.findRequiredViewAsType(source, R.id.rl_order_shop_name, "field 'rlOrderShopName'", RelativeLayout.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", Button.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    target.tvSendMemo = Utils.findRequiredViewAsType(source, R.id.tv_send_memo, "field 'tvSendMemo'", TextView.class);
    target.rlSendDescription = Utils.findRequiredViewAsType(source, R.id.rl_send_description, "field 'rlSendDescription'", RelativeLayout.class);
    target.rlActFastOrderDetail = Utils.findRequiredViewAsType(source, R.id.rl_act_fast_order_detail, "field 'rlActFastOrderDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field makes the binding single-use: a
    // repeated call finds null and throws instead of clearing again.
    FastOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that runs later in the activity's
    // life must not touch them.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.ivGotoMessage = null;
    target.tvBuyerMemo = null;
    target.rlDescription = null;
    target.btnOrderManagerRed = null;
    target.btnOrderManagerGray = null;
    target.tvOrderNumber = null;
    target.tvOrderType = null;
    target.ivShopThumbnail = null;
    target.tvShopName = null;
    target.tvShopType = null;
    target.tvNewPrice = null;
    target.tvShopNumber = null;
    target.ivRefund = null;
    target.rlHead = null;
    target.rlFoot = null;
    target.tvCarriage = null;
    target.tvCarriageFinal = null;
    target.tvNumber = null;
    target.tvCreatTime = null;
    target.tvPayTime = null;
    target.tvSendTime = null;
    target.tvChatType = null;
    target.rlOrderShopName = null;
    target.btnRefund = null;
    target.rlRefund = null;
    target.tvSendMemo = null;
    target.rlSendDescription = null;
    target.rlActFastOrderDetail = null;
  }
}
