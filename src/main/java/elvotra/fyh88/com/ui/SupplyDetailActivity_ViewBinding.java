/*
 * Binds the fourteen views of SupplyDetailActivity's layout into the activity's @BindView fields
 * and clears them again. The constructor finds each view by id under a root view, checks its type
 * and writes it into the matching field. The activity then uses these fields from initViews
 * onward. unbind() nulls the same fields and drops the reference to the activity, and a second
 * call throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RollPagerView;

public class SupplyDetailActivity_ViewBinding implements Unbinder {
  private SupplyDetailActivity target;

  public SupplyDetailActivity_ViewBinding(SupplyDetailActivity target) {
    // The decor view is the window's root, so lookups cover the whole activity layout, including
    // the carousel and the bottom buttons.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyDetailActivity_ViewBinding(SupplyDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view is not the stated class, for
    // example if rpv_top were not a RollPagerView. The quoted field name is used in that error
    // message.
    target.rpvTop = Utils.findRequiredViewAsType(source, R.id.rpv_top, "field 'rpvTop'", RollPagerView.class);
    target.tvSupplyName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'tvSupplyName'", TextView.class);
    target.btnFirst = Utils.findRequiredViewAsType(source, R.id.btn_first, "field 'btnFirst'", Button.class);
    target.btnSecond = Utils.findRequiredViewAsType(source, R.id.btn_second, "field 'btnSecond'", Button.class);
    target.btnThird = Utils.findRequiredViewAsType(source, R.id.btn_third, "field 'btnThird'", Button.class);
    target.tvSupplyCollect = Utils.findRequiredViewAsType(source, R.id.tv_supply_collect, "field 'tvSupplyCollect'", TextView.class);
    target.sdvSupplyShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_supply_shop_logo, "field 'sdvSupplyShopLogo'", SimpleDraweeView.class);
    target.tvSupplyShopName = Utils.findRequiredViewAsType(source, R.id.tv_supply_shop_name, "field 'tvSupplyShopName'", TextView.class);
    target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
    target.ivMoreWhite = Utils.findRequiredViewAsType(source, R.id.iv_more_white, "field 'ivMoreWhite'", ImageView.class);
    target.ivSupplyShare = Utils.findRequiredViewAsType(source, R.id.iv_supply_share, "field 'ivSupplyShare'", ImageView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", Button.class);
    target.btnNegotiations = Utils.findRequiredViewAsType(source, R.id.btn_negotiations, "field 'btnNegotiations'", Button.class);
    // rlSupplyDetail is the root layout that the share popup uses as its anchor in
    // SupplyDetailActivity.
    target.rlSupplyDetail = Utils.findRequiredViewAsType(source, R.id.rl_supply_detail, "field 'rlSupplyDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SupplyDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind() throws here and writes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpvTop = null;
    target.tvSupplyName = null;
    target.btnFirst = null;
    target.btnSecond = null;
    target.btnThird = null;
    target.tvSupplyCollect = null;
    target.sdvSupplyShopLogo = null;
    target.tvSupplyShopName = null;
    target.ivBackWhite = null;
    target.ivMoreWhite = null;
    target.ivSupplyShare = null;
    target.btnPhone = null;
    target.btnNegotiations = null;
    target.rlSupplyDetail = null;
  }
}
