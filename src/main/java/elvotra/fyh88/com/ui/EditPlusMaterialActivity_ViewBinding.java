/*
 * Attaches the views of an EditPlusMaterialActivity layout to fields on the activity and detaches
 * them again. The two-argument constructor finds each view by id inside a source view, checks and
 * casts it to the field's widget type, and writes it into the activity. The single-argument form
 * searches the activity window's decor view. unbind may run once; it forgets the activity and
 * resets the bound fields to null.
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

public class EditPlusMaterialActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means unbinding has already
   * happened.
   */
  private EditPlusMaterialActivity target;

  public EditPlusMaterialActivity_ViewBinding(EditPlusMaterialActivity target) {
    // Uses the decor view as the search root, so the layout must already be inflated into the
    // window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditPlusMaterialActivity_ViewBinding(EditPlusMaterialActivity target, View source) {
    // findRequiredViewAsType throws IllegalStateException when an id is missing or its view is not
    // the given class, and the quoted field label is what appears in that message. Binding stops
    // at the failing line, and earlier fields stay assigned.
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.svEditPlusMaterial = Utils.findRequiredViewAsType(source, R.id.sv_edit_plus_material, "field 'svEditPlusMaterial'", ScrollView.class);
    target.btnSurePlusMaterial = Utils.findRequiredViewAsType(source, R.id.btn_sure_plus_material, "field 'btnSurePlusMaterial'", Button.class);
    // The type, status and color lookups return the same custom tag layout class and are told
    // apart only by id, so an id mix-up here goes unnoticed at bind time.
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
    EditPlusMaterialActivity target = this.target;
    // The reference is cleared on the first call before any field, so a second call always reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls, in constructor order, each view the constructor stored, so the activity does not keep
    // the views alive after unbinding.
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
