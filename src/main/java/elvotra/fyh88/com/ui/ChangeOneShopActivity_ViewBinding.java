/*
 * ButterKnife binding for ChangeOneShopActivity: sixteen views, among them a Fresco
 * SimpleDraweeView, three EditTexts and two Buttons, are found by id and assigned to the
 * activity's fields, and unbind sets each back to null.
 */
package elvotra.fyh88.com.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ChangeOneShopActivity_ViewBinding implements Unbinder {
  private ChangeOneShopActivity target;

  /**
   * Looks up views under the window's decor view, so the layout must already be set.
   */
  public ChangeOneShopActivity_ViewBinding(ChangeOneShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeOneShopActivity_ViewBinding(ChangeOneShopActivity target, View source) {
    this.target = target;

    // If an id is absent or its view is not of the given class, the call throws
    // IllegalStateException quoting the field name.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // The field name sdvIamgeLogo mirrors the id sdv_iamge_logo; both must change together.
    target.sdvIamgeLogo = Utils.findRequiredViewAsType(source, R.id.sdv_iamge_logo, "field 'sdvIamgeLogo'", SimpleDraweeView.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", Button.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvStand = Utils.findRequiredViewAsType(source, R.id.tv_stand, "field 'tvStand'", TextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    // Inventory, astrict and price each have a TextView and an EditText, bound as separate fields.
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.tvAstrict = Utils.findRequiredViewAsType(source, R.id.tv_astrict, "field 'tvAstrict'", TextView.class);
    target.etAstrict = Utils.findRequiredViewAsType(source, R.id.et_astrict, "field 'etAstrict'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.btnSureChange = Utils.findRequiredViewAsType(source, R.id.btn_sure_change, "field 'btnSureChange'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeOneShopActivity target = this.target;
    // The check makes a repeated unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields go back to null, so no view outlives the binding.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.sdvIamgeLogo = null;
    target.ivUpload = null;
    target.btnEdit = null;
    target.tvType = null;
    target.tvColor = null;
    target.tvStand = null;
    target.tvInventory = null;
    target.etInventory = null;
    target.tvAstrict = null;
    target.etAstrict = null;
    target.tvPrice = null;
    target.etPrice = null;
    target.llPrice = null;
    target.btnSureChange = null;
  }
}
