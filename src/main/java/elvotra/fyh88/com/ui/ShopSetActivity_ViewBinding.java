/*
 * Connects ShopSetActivity's view fields to the views of its layout: the one-argument constructor
 * searches the activity window's decor view, and the two-argument one looks up each id under the
 * given root and casts it to the field's type, failing if a view is missing or of another type.
 * unbind clears the same fields and the stored target, and a second call throws because the target
 * is already null.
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

public class ShopSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared marker.
   */
  private ShopSetActivity target;

  public ShopSetActivity_ViewBinding(ShopSetActivity target) {
    // The decor view is the window's root, so it must already contain the content layout; that is
    // why ShopSetActivity binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShopSetActivity_ViewBinding(ShopSetActivity target, View source) {
    this.target = target;

    // Every lookup is required, so each id below must exist in the bound layout with a compatible
    // view type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnSetFacadeImage = Utils.findRequiredViewAsType(source, R.id.btn_set_facade_image, "field 'btnSetFacadeImage'", Button.class);
    target.sdvSetShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_set_shop_logo, "field 'sdvSetShopLogo'", SimpleDraweeView.class);
    target.etSetShopName = Utils.findRequiredViewAsType(source, R.id.et_set_shop_name, "field 'etSetShopName'", EditText.class);
    target.btnSetShopArea = Utils.findRequiredViewAsType(source, R.id.btn_set_shop_area, "field 'btnSetShopArea'", Button.class);
    target.etSetShopAddress = Utils.findRequiredViewAsType(source, R.id.et_set_shop_address, "field 'etSetShopAddress'", EditText.class);
    target.etSetShopPhone = Utils.findRequiredViewAsType(source, R.id.et_set_shop_phone, "field 'etSetShopPhone'", EditText.class);
    target.etSetShopScope = Utils.findRequiredViewAsType(source, R.id.et_set_shop_scope, "field 'etSetShopScope'", EditText.class);
    target.etSetShopDescription = Utils.findRequiredViewAsType(source, R.id.et_set_shop_description, "field 'etSetShopDescription'", EditText.class);
    target.btnGotoShop = Utils.findRequiredViewAsType(source, R.id.btn_goto_shop, "field 'btnGotoShop'", Button.class);
    target.btnSureSet = Utils.findRequiredViewAsType(source, R.id.btn_sure_set, "field 'btnSureSet'", Button.class);
    target.btnEditDyeing = Utils.findRequiredViewAsType(source, R.id.btn_edit_dyeing, "field 'btnEditDyeing'", Button.class);
    target.btnChangeDescribeImage = Utils.findRequiredViewAsType(source, R.id.btn_change_describe_image, "field 'btnChangeDescribeImage'", Button.class);
    target.btnSelectShopBusinessTypes = Utils.findRequiredViewAsType(source, R.id.btn_select_shop_business_types, "field 'btnSelectShopBusinessTypes'", Button.class);
    target.sdvFacadeImageUrl = Utils.findRequiredViewAsType(source, R.id.sdv_facade_image_url, "field 'sdvFacadeImageUrl'", SimpleDraweeView.class);
    target.rlSetShopLogo = Utils.findRequiredViewAsType(source, R.id.rl_set_shop_logo, "field 'rlSetShopLogo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopSetActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs later, such
    // as network callbacks, must not touch them.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnSetFacadeImage = null;
    target.sdvSetShopLogo = null;
    target.etSetShopName = null;
    target.btnSetShopArea = null;
    target.etSetShopAddress = null;
    target.etSetShopPhone = null;
    target.etSetShopScope = null;
    target.etSetShopDescription = null;
    target.btnGotoShop = null;
    target.btnSureSet = null;
    target.btnEditDyeing = null;
    target.btnChangeDescribeImage = null;
    target.btnSelectShopBusinessTypes = null;
    target.sdvFacadeImageUrl = null;
    target.rlSetShopLogo = null;
  }
}
