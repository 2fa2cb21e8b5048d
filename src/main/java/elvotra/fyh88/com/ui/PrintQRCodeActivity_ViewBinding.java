/*
 * Looks up twenty-nine views of PrintQRCodeActivity, stores each in a field, and nulls every one
 * of them on unbind. Most come in pairs: an EditText followed by an ImageView named ivClear plus
 * the same suffix. These pairs exist for shopping name, number, ingredient, custom and Larghezza,
 * and all of them except shopping name also have a Detail pair. The rest are the QR image, the
 * print and up/down buttons, the print count field, the size text and FlowTagLayout, the app bar
 * views and two RelativeLayouts.
 */
package elvotra.fyh88.com.ui;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;

public class PrintQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind relies on this to reject a repeat
   * call.
   */
  private PrintQRCodeActivity target;

  public PrintQRCodeActivity_ViewBinding(PrintQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrintQRCodeActivity_ViewBinding(PrintQRCodeActivity target, View source) {
    this.target = target;

    // Lookups run from top to bottom and stop at the first view that is missing or not of the
    // stated class. They throw IllegalStateException with the quoted field in its message, and the
    // fields assigned before that point stay set.
    target.etShoppingName = Utils.findRequiredViewAsType(source, R.id.et_shopping_name, "field 'etShoppingName'", EditText.class);
    target.ivClearShoppingName = Utils.findRequiredViewAsType(source, R.id.iv_clear_shopping_name, "field 'ivClearShoppingName'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.ivClearNumber = Utils.findRequiredViewAsType(source, R.id.iv_clear_number, "field 'ivClearNumber'", ImageView.class);
    target.etNumberDetail = Utils.findRequiredViewAsType(source, R.id.et_number_detail, "field 'etNumberDetail'", EditText.class);
    target.ivClearNumberDetail = Utils.findRequiredViewAsType(source, R.id.iv_clear_number_detail, "field 'ivClearNumberDetail'", ImageView.class);
    target.etIngredient = Utils.findRequiredViewAsType(source, R.id.et_ingredient, "field 'etIngredient'", EditText.class);
    target.ivClearIngredient = Utils.findRequiredViewAsType(source, R.id.iv_clear_ingredient, "field 'ivClearIngredient'", ImageView.class);
    target.etIngredientDetail = Utils.findRequiredViewAsType(source, R.id.et_ingredient_detail, "field 'etIngredientDetail'", EditText.class);
    target.ivClearIngredientDetail = Utils.findRequiredViewAsType(source, R.id.iv_clear_ingredient_detail, "field 'ivClearIngredientDetail'", ImageView.class);
    target.etCustom = Utils.findRequiredViewAsType(source, R.id.et_custom, "field 'etCustom'", EditText.class);
    target.ivClearCustom = Utils.findRequiredViewAsType(source, R.id.iv_clear_custom, "field 'ivClearCustom'", ImageView.class);
    target.etCustomDetail = Utils.findRequiredViewAsType(source, R.id.et_custom_detail, "field 'etCustomDetail'", EditText.class);
    target.ivClearCustomDetail = Utils.findRequiredViewAsType(source, R.id.iv_clear_custom_detail, "field 'ivClearCustomDetail'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.btnSurePrint = Utils.findRequiredViewAsType(source, R.id.btn_sure_print, "field 'btnSurePrint'", Button.class);
    target.btnNormalDown = Utils.findRequiredViewAsType(source, R.id.btn_normal_down, "field 'btnNormalDown'", Button.class);
    target.btnNormalUp = Utils.findRequiredViewAsType(source, R.id.btn_normal_up, "field 'btnNormalUp'", Button.class);
    target.etPrintNum = Utils.findRequiredViewAsType(source, R.id.et_print_num, "field 'etPrintNum'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // ftlSize is cast to the app's own FlowTagLayout, so the layout must use that exact class
    // under this id.
    target.ftlSize = Utils.findRequiredViewAsType(source, R.id.ftl_size, "field 'ftlSize'", FlowTagLayout.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rlPrintBack = Utils.findRequiredViewAsType(source, R.id.rl_print_back, "field 'rlPrintBack'", RelativeLayout.class);
    // The Larghezza row also has its own container, rlLarghezza. It is a required lookup like
    // every other view here, so a layout without it makes the constructor throw.
    target.rlLarghezza = Utils.findRequiredViewAsType(source, R.id.rl_larghezza, "field 'rlLarghezza'", RelativeLayout.class);
    target.etLarghezza = Utils.findRequiredViewAsType(source, R.id.et_larghezza, "field 'etLarghezza'", EditText.class);
    target.ivClearLarghezza = Utils.findRequiredViewAsType(source, R.id.iv_clear_larghezza, "field 'ivClearLarghezza'", ImageView.class);
    target.etLarghezzaDetail = Utils.findRequiredViewAsType(source, R.id.et_larghezza_detail, "field 'etLarghezzaDetail'", EditText.class);
    target.ivClearLarghezzaDetail = Utils.findRequiredViewAsType(source, R.id.iv_clear_larghezza_detail, "field 'ivClearLarghezzaDetail'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    PrintQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A view added there needs a matching line
    // here, or the activity keeps a reference to it after unbind.
    target.etShoppingName = null;
    target.ivClearShoppingName = null;
    target.etNumber = null;
    target.ivClearNumber = null;
    target.etNumberDetail = null;
    target.ivClearNumberDetail = null;
    target.etIngredient = null;
    target.ivClearIngredient = null;
    target.etIngredientDetail = null;
    target.ivClearIngredientDetail = null;
    target.etCustom = null;
    target.ivClearCustom = null;
    target.etCustomDetail = null;
    target.ivClearCustomDetail = null;
    target.ivQrcode = null;
    target.btnSurePrint = null;
    target.btnNormalDown = null;
    target.btnNormalUp = null;
    target.etPrintNum = null;
    target.tvSize = null;
    target.ftlSize = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rlPrintBack = null;
    target.rlLarghezza = null;
    target.etLarghezza = null;
    target.ivClearLarghezza = null;
    target.etLarghezzaDetail = null;
    target.ivClearLarghezzaDetail = null;
  }
}
