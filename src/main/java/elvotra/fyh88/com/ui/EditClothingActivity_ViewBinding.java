/*
 * Wires EditClothingActivity's eleven view fields to views found by id under a root view, and
 * clears them on unbind. These are the back icon, two buttons, three
 * NewReleaseCommoditiesTagLayout tag groups, two add icons, a RecyclerView, a ScrollView and a
 * RelativeLayout. Each lookup uses ButterKnife's findRequiredViewAsType, which fails at once if a
 * view is missing or has another class, so the layout must contain every one of these ids. unbind
 * drops the activity reference and nulls each field, so the views can be released. It may run only
 * once, since target is cleared on the first call.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;

public class EditClothingActivity_ViewBinding implements Unbinder {
  private EditClothingActivity target;

  /**
   * With no root given, the bind runs against the activity window's decor view, so setContentView
   * must have been called first.
   */
  public EditClothingActivity_ViewBinding(EditClothingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly, so the same fields can be bound against any view tree that holds
   * these ids.
   */
  public EditClothingActivity_ViewBinding(EditClothingActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnSurePlusMaterial = Utils.findRequiredViewAsType(source, R.id.btn_sure_plus_material, "field 'btnSurePlusMaterial'", Button.class);
    target.ftlPlusMaterialState = Utils.findRequiredViewAsType(source, R.id.ftl_plus_material_state, "field 'ftlPlusMaterialState'", NewReleaseCommoditiesTagLayout.class);
    target.addNewColor = Utils.findRequiredViewAsType(source, R.id.add_new_color, "field 'addNewColor'", ImageView.class);
    target.ftlPlusMaterialColor = Utils.findRequiredViewAsType(source, R.id.ftl_plus_material_color, "field 'ftlPlusMaterialColor'", NewReleaseCommoditiesTagLayout.class);
    target.addNewSize = Utils.findRequiredViewAsType(source, R.id.add_new_size, "field 'addNewSize'", ImageView.class);
    target.ftlPlusMaterialSize = Utils.findRequiredViewAsType(source, R.id.ftl_plus_material_size, "field 'ftlPlusMaterialSize'", NewReleaseCommoditiesTagLayout.class);
    target.rvPlusMaterialOther = Utils.findRequiredViewAsType(source, R.id.rv_plus_material_other, "field 'rvPlusMaterialOther'", RecyclerView.class);
    target.svEditPlusMaterial = Utils.findRequiredViewAsType(source, R.id.sv_edit_plus_material, "field 'svEditPlusMaterial'", ScrollView.class);
    target.btnVolumeSet = Utils.findRequiredViewAsType(source, R.id.btn_volume_set, "field 'btnVolumeSet'", Button.class);
    target.rlVolumeSet = Utils.findRequiredViewAsType(source, R.id.rl_volume_set, "field 'rlVolumeSet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditClothingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, which brings double-unbind
    // mistakes to light.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.btnSurePlusMaterial = null;
    target.ftlPlusMaterialState = null;
    target.addNewColor = null;
    target.ftlPlusMaterialColor = null;
    target.addNewSize = null;
    target.ftlPlusMaterialSize = null;
    target.rvPlusMaterialOther = null;
    target.svEditPlusMaterial = null;
    target.btnVolumeSet = null;
    target.rlVolumeSet = null;
  }
}
