/*
 * Connects the views of an EditIngredientsActivity layout to fields on that activity and later
 * lets go of them. The two-argument constructor looks up each view by resource id under a source
 * view, casts it to the field's widget type, and stores it in the activity. The one-argument
 * constructor passes the window's decor view as that source. unbind works only once: it clears the
 * stored activity reference, then nulls the same fields, so the activity stops holding its views.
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

public class EditIngredientsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it and unbind clears it, so null
   * here means unbinding has already happened.
   */
  private EditIngredientsActivity target;

  public EditIngredientsActivity_ViewBinding(EditIngredientsActivity target) {
    // Searches the whole window content, so setContentView must already have run; otherwise the
    // required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditIngredientsActivity_ViewBinding(EditIngredientsActivity target, View source) {
    // If an id is missing under source, or its view is not the requested class,
    // findRequiredViewAsType throws IllegalStateException and binding stops partway. The quoted
    // field text is what that error names, and fields assigned before the failing line stay set.
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.svEditPlusMaterial = Utils.findRequiredViewAsType(source, R.id.sv_edit_plus_material, "field 'svEditPlusMaterial'", ScrollView.class);
    target.btnSurePlusMaterial = Utils.findRequiredViewAsType(source, R.id.btn_sure_plus_material, "field 'btnSurePlusMaterial'", Button.class);
    // The type, status and color groups share one custom tag layout class and differ only by id,
    // so swapping two ids here binds the wrong group without any error.
    target.ftlPlusMaterialType = Utils.findRequiredViewAsType(source, R.id.ftl_plus_material_type, "field 'ftlPlusMaterialType'", NewReleaseCommoditiesTagLayout.class);
    target.ftlPlusMaterialStatus = Utils.findRequiredViewAsType(source, R.id.ftl_plus_material_status, "field 'ftlPlusMaterialStatus'", NewReleaseCommoditiesTagLayout.class);
    target.ftlPlusMaterialColor = Utils.findRequiredViewAsType(source, R.id.ftl_plus_material_color, "field 'ftlPlusMaterialColor'", NewReleaseCommoditiesTagLayout.class);
    target.addNewColor = Utils.findRequiredViewAsType(source, R.id.add_new_color, "field 'addNewColor'", ImageView.class);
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
    EditIngredientsActivity target = this.target;
    // A repeated call fails here, because the first call clears the reference before it touches
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view set in the constructor, in the same order; activity code that reads these
    // fields after unbinding gets null.
    target.ivAppbarBack = null;
    target.svEditPlusMaterial = null;
    target.btnSurePlusMaterial = null;
    target.ftlPlusMaterialType = null;
    target.ftlPlusMaterialStatus = null;
    target.ftlPlusMaterialColor = null;
    target.addNewColor = null;
    target.tvFabric = null;
    target.etFabricPrice = null;
    target.etFabricStock = null;
    target.llFabric = null;
    target.rvPlusMaterialOther = null;
    target.btnVolumeSet = null;
    target.rlVolumeSet = null;
  }
}
