/*
 * Binds the views of an EditOriginalityActivity layout to that activity's fields and releases them
 * later. The full constructor resolves each id under a given root view into the declared widget
 * class and assigns it to the activity. The short constructor uses the window's decor view as that
 * root. unbind can succeed only once: it drops the activity reference first and then nulls every
 * field the constructor set.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;

public class EditOriginalityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a second call.
   */
  private EditOriginalityActivity target;

  public EditOriginalityActivity_ViewBinding(EditOriginalityActivity target) {
    // Only valid after the activity's content view is set, since the lookups search the decor view
    // and each one is required.
    this(target, target.getWindow().getDecorView());
  }

  public EditOriginalityActivity_ViewBinding(EditOriginalityActivity target, View source) {
    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view has the wrong class; fields bound before that line keep their values.
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.svEditPlusMaterial = Utils.findRequiredViewAsType(source, R.id.sv_edit_plus_material, "field 'svEditPlusMaterial'", ScrollView.class);
    target.btnSureOriginality = Utils.findRequiredViewAsType(source, R.id.btn_sure_originality, "field 'btnSureOriginality'", Button.class);
    target.ftlOriginalityType = Utils.findRequiredViewAsType(source, R.id.ftl_originality_type, "field 'ftlOriginalityType'", NewReleaseCommoditiesTagLayout.class);
    target.ftlOriginalityStatus = Utils.findRequiredViewAsType(source, R.id.ftl_originality_status, "field 'ftlOriginalityStatus'", NewReleaseCommoditiesTagLayout.class);
    // The field name adNewType and the id add_new_type differ; the description string follows the
    // field name, so a lookup error for this view names adNewType.
    target.adNewType = Utils.findRequiredViewAsType(source, R.id.add_new_type, "field 'adNewType'", ImageView.class);
    target.tvFabric = Utils.findRequiredViewAsType(source, R.id.tv_fabric, "field 'tvFabric'", TextView.class);
    target.etFabricPrice = Utils.findRequiredViewAsType(source, R.id.et_fabric_price, "field 'etFabricPrice'", EditText.class);
    target.etFabricStock = Utils.findRequiredViewAsType(source, R.id.et_fabric_stock, "field 'etFabricStock'", EditText.class);
    target.llFabric = Utils.findRequiredViewAsType(source, R.id.ll_fabric, "field 'llFabric'", LinearLayout.class);
    target.rvPlusMaterialOther = Utils.findRequiredViewAsType(source, R.id.rv_plus_material_other, "field 'rvPlusMaterialOther'", RecyclerView.class);
    target.btnVolumeSet = Utils.findRequiredViewAsType(source, R.id.btn_volume_set, "field 'btnVolumeSet'", Button.class);
    target.rlVolumeSet = Utils.findRequiredViewAsType(source, R.id.rl_volume_set, "field 'rlVolumeSet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditOriginalityActivity target = this.target;
    // The reference is nulled before the fields, so calling unbind twice throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned so the activity no longer keeps these views
    // reachable.
    target.ivAppbarBack = null;
    target.svEditPlusMaterial = null;
    target.btnSureOriginality = null;
    target.ftlOriginalityType = null;
    target.ftlOriginalityStatus = null;
    target.adNewType = null;
    target.tvFabric = null;
    target.etFabricPrice = null;
    target.etFabricStock = null;
    target.llFabric = null;
    target.rvPlusMaterialOther = null;
    target.btnVolumeSet = null;
    target.rlVolumeSet = null;
  }
}
