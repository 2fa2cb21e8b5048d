/*
 * Assigns each view field of ShoppingDetailActivity from the inflated layout in one constructor
 * and releases them in unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument form accepts any root view, so the same lookups work against another
 * hierarchy. Each lookup throws, naming the field, if its ID is missing or its view has another
 * type. So a layout change that drops or retypes one of these IDs makes construction fail rather
 * than leave that field null.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RollPagerView;

public class ShoppingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is the flag unbind checks.
   */
  private ShoppingDetailActivity target;

  public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target) {
    // The decor view is the window's root, so every view placed by setContentView lies beneath it
    // and can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message that findRequiredViewAsType builds
    // when the view is absent or of the wrong type.
    target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
    target.btnGoShop = Utils.findRequiredViewAsType(source, R.id.btn_go_shop, "field 'btnGoShop'", Button.class);
    target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
    target.tvGoService = Utils.findRequiredViewAsType(source, R.id.tv_go_service, "field 'tvGoService'", TextView.class);
    target.tvDetailCollect = Utils.findRequiredViewAsType(source, R.id.tv_detail_collect, "field 'tvDetailCollect'", TextView.class);
    target.ivShoppingShare = Utils.findRequiredViewAsType(source, R.id.iv_shopping_share, "field 'ivShoppingShare'", ImageView.class);
    target.ivMoreWhite = Utils.findRequiredViewAsType(source, R.id.iv_more_white, "field 'ivMoreWhite'", ImageView.class);
    // RollPagerView is the project's own view class, so the layout must declare that class, or a
    // subclass of it, at this ID for the type check to pass.
    target.rpvDetailTop = Utils.findRequiredViewAsType(source, R.id.rpv_shopping_detail_top, "field 'rpvDetailTop'", RollPagerView.class);
    // The WebView is only referenced here; nothing in this class configures or destroys it.
    target.wvShoppingDetail = Utils.findRequiredViewAsType(source, R.id.wv_shopping_detail, "field 'wvShoppingDetail'", WebView.class);
    target.ivQrcodeCircle = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_circle, "field 'ivQrcodeCircle'", ImageView.class);
    target.btnLoadDetail = Utils.findRequiredViewAsType(source, R.id.btn_load_detail, "field 'btnLoadDetail'", Button.class);
    target.tvShoppingName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_name, "field 'tvShoppingName'", TextView.class);
    target.tvShopTag = Utils.findRequiredViewAsType(source, R.id.tv_shop_tag, "field 'tvShopTag'", TextView.class);
    target.tvShoppingType = Utils.findRequiredViewAsType(source, R.id.tv_shopping_type, "field 'tvShoppingType'", TextView.class);
    target.tvShoppingParameter = Utils.findRequiredViewAsType(source, R.id.tv_shopping_parameter, "field 'tvShoppingParameter'", TextView.class);
    target.rlShoppingParameter = Utils.findRequiredViewAsType(source, R.id.rl_shopping_parameter, "field 'rlShoppingParameter'", RelativeLayout.class);
    target.rlProductStandard = Utils.findRequiredViewAsType(source, R.id.rl_product_standard, "field 'rlProductStandard'", RelativeLayout.class);
    // SimpleDraweeView is Fresco's image view; the layout must use it, not a plain ImageView, at
    // sdv_firm_logo.
    target.sdvFirmLogo = Utils.findRequiredViewAsType(source, R.id.sdv_firm_logo, "field 'sdvFirmLogo'", SimpleDraweeView.class);
    target.tvFirmName = Utils.findRequiredViewAsType(source, R.id.tv_firm_name, "field 'tvFirmName'", TextView.class);
    target.tvMainBusiness = Utils.findRequiredViewAsType(source, R.id.tv_main_business, "field 'tvMainBusiness'", TextView.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btnAddToCart'", Button.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.tvGoModel = Utils.findRequiredViewAsType(source, R.id.tv_go_model, "field 'tvGoModel'", TextView.class);
    // The first, second and third groups each bind a price text, a type text, a RelativeLayout and
    // an Rmb text through parallel IDs, so adding a fourth group means adding all of its fields
    // here and in unbind together.
    target.tvFirstTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_first_type_price, "field 'tvFirstTypePrice'", TextView.class);
    target.tvFirstType = Utils.findRequiredViewAsType(source, R.id.tv_first_type, "field 'tvFirstType'", TextView.class);
    target.rlFirstType = Utils.findRequiredViewAsType(source, R.id.rl_first_type, "field 'rlFirstType'", RelativeLayout.class);
    target.tvSecondTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_second_type_price, "field 'tvSecondTypePrice'", TextView.class);
    target.tvSecondType = Utils.findRequiredViewAsType(source, R.id.tv_second_type, "field 'tvSecondType'", TextView.class);
    target.rlSecondType = Utils.findRequiredViewAsType(source, R.id.rl_second_type, "field 'rlSecondType'", RelativeLayout.class);
    target.tvThirdTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_third_type_price, "field 'tvThirdTypePrice'", TextView.class);
    target.tvThirdType = Utils.findRequiredViewAsType(source, R.id.tv_third_type, "field 'tvThirdType'", TextView.class);
    target.rlThirdType = Utils.findRequiredViewAsType(source, R.id.rl_third_type, "field 'rlThirdType'", RelativeLayout.class);
    target.rlShoppingType = Utils.findRequiredViewAsType(source, R.id.rl_shopping_type, "field 'rlShoppingType'", RelativeLayout.class);
    target.ivGoShopCart = Utils.findRequiredViewAsType(source, R.id.iv_go_shop_cart, "field 'ivGoShopCart'", ImageView.class);
    // The field and ID must stay spelled exactly as rlFolwerDetial and rl_folwer_detial in the
    // layout, the activity and here, because the lookup and the assignment use them literally.
    target.rlFolwerDetial = Utils.findRequiredViewAsType(source, R.id.rl_folwer_detial, "field 'rlFolwerDetial'", RelativeLayout.class);
    target.tvFirstTypeRmb = Utils.findRequiredViewAsType(source, R.id.tv_first_type_rmb, "field 'tvFirstTypeRmb'", TextView.class);
    target.tvSecondTypeRmb = Utils.findRequiredViewAsType(source, R.id.tv_second_type_rmb, "field 'tvSecondTypeRmb'", TextView.class);
    target.tvThirdTypeRmb = Utils.findRequiredViewAsType(source, R.id.tv_third_type_rmb, "field 'tvThirdTypeRmb'", TextView.class);
    target.tvPrintSmall = Utils.findRequiredViewAsType(source, R.id.tv_print_small, "field 'tvPrintSmall'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingDetailActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Each field set in the constructor is nulled here so the activity holds no views after
    // unbind; a field added above but not here would keep its view alive.
    target.tvGoShop = null;
    target.btnGoShop = null;
    target.ivBackWhite = null;
    target.tvGoService = null;
    target.tvDetailCollect = null;
    target.ivShoppingShare = null;
    target.ivMoreWhite = null;
    target.rpvDetailTop = null;
    target.wvShoppingDetail = null;
    target.ivQrcodeCircle = null;
    target.btnLoadDetail = null;
    target.tvShoppingName = null;
    target.tvShopTag = null;
    target.tvShoppingType = null;
    target.tvShoppingParameter = null;
    target.rlShoppingParameter = null;
    target.rlProductStandard = null;
    target.sdvFirmLogo = null;
    target.tvFirmName = null;
    target.tvMainBusiness = null;
    target.btnAddToCart = null;
    target.btnBuy = null;
    target.tvGoModel = null;
    target.tvFirstTypePrice = null;
    target.tvFirstType = null;
    target.rlFirstType = null;
    target.tvSecondTypePrice = null;
    target.tvSecondType = null;
    target.rlSecondType = null;
    target.tvThirdTypePrice = null;
    target.tvThirdType = null;
    target.rlThirdType = null;
    target.rlShoppingType = null;
    target.ivGoShopCart = null;
    target.rlFolwerDetial = null;
    target.tvFirstTypeRmb = null;
    target.tvSecondTypeRmb = null;
    target.tvThirdTypeRmb = null;
    target.tvPrintSmall = null;
  }
}
