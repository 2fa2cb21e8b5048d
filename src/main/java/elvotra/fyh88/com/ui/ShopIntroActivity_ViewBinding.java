/*
 * Connects the eleven annotated view fields of the shop profile screen to views found by id under
 * a root view, and clears them on unbind. Each field must match a view id in the layout with the
 * expected type, including the image view used for the shop logo. Binding happens once per screen,
 * and unbinding can happen only once afterwards.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class ShopIntroActivity_ViewBinding implements Unbinder {
  private ShopIntroActivity target;

  /**
   * Looks views up under the window's decor view, which covers the whole activity layout.
   */
  public ShopIntroActivity_ViewBinding(ShopIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's required-view helper throws when an id is absent or the view is of another type,
   * naming the field in the message, so a layout change that drops or retypes any of these views
   * fails here at screen creation.
   */
  public ShopIntroActivity_ViewBinding(ShopIntroActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopScope = Utils.findRequiredViewAsType(source, R.id.tv_shop_scope, "field 'tvShopScope'", TextView.class);
    target.tvShopNameSame = Utils.findRequiredViewAsType(source, R.id.tv_shop_name_same, "field 'tvShopNameSame'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.rlShopQrcode = Utils.findRequiredViewAsType(source, R.id.rl_shop_qrcode, "field 'rlShopQrcode'", RelativeLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  /**
   * Releasing the references lets the views be collected even if the activity object is still held
   * elsewhere.
   */
  @Override
  public void unbind() {
    ShopIntroActivity target = this.target;
    // Guards against a second call: the first sets target to null, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.sdvShopLogo = null;
    target.tvShopName = null;
    target.tvShopScope = null;
    target.tvShopNameSame = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.tvScope = null;
    target.rlShopQrcode = null;
    target.tvDescription = null;
  }
}
