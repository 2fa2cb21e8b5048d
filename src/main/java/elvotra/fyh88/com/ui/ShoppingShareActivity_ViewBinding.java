/*
 * Fills ShoppingShareActivity's view fields from the inflated layout in the constructor and nulls
 * them in unbind, which throws if it runs twice. Lookups go through the window's decor view unless
 * another root view is passed in. Each lookup throws if its ID is absent or holds a view of
 * another type.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class ShoppingShareActivity_ViewBinding implements Unbinder {
  private ShoppingShareActivity target;

  public ShoppingShareActivity_ViewBinding(ShoppingShareActivity target) {
    // The decor view contains everything setContentView inflated, so it is the root searched by
    // default.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingShareActivity_ViewBinding(ShoppingShareActivity target, View source) {
    this.target = target;

    target.sdvMainUrl = Utils.findRequiredViewAsType(source, R.id.sdv_main_url, "field 'sdvMainUrl'", SimpleDraweeView.class);
    target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
    target.ivMainQrcode = Utils.findRequiredViewAsType(source, R.id.iv_main_qrcode, "field 'ivMainQrcode'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvShopMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_min_price, "field 'tvShopMinPrice'", TextView.class);
    target.btnSaveShoppingShare = Utils.findRequiredViewAsType(source, R.id.btn_save_shopping_share, "field 'btnSaveShoppingShare'", Button.class);
    target.btnShoppingShare = Utils.findRequiredViewAsType(source, R.id.btn_shopping_share, "field 'btnShoppingShare'", Button.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // cvShareDetail must be the CardView whose drawing cache the activity saves as the poster
    // image.
    target.cvShareDetail = Utils.findRequiredViewAsType(source, R.id.cv_share_detail, "field 'cvShareDetail'", CardView.class);
    // The activity reads this view's tag on every tap, so the layout at tv_is_show_price has to
    // supply that tag as well as the view itself.
    target.tvIsShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_is_show_price, "field 'tvIsShowPrice'", TextView.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingShareActivity target = this.target;
    // A cleared target marks a binding that was already undone, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unbinding must come after the activity's onDestroy uses cvShareDetail; otherwise that call
    // finds the field null.
    target.sdvMainUrl = null;
    target.sdvShopLogo = null;
    target.ivMainQrcode = null;
    target.tvShopTitle = null;
    target.tvShopMinPrice = null;
    target.btnSaveShoppingShare = null;
    target.btnShoppingShare = null;
    target.tvShopName = null;
    target.cvShareDetail = null;
    target.tvIsShowPrice = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
  }
}
