/*
 * Binds the views of EditSimpleCardActivity to its annotated fields by id, and clears them again
 * on unbind.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;

public class EditSimpleCardActivity_ViewBinding implements Unbinder {
  private EditSimpleCardActivity target;

  public EditSimpleCardActivity_ViewBinding(EditSimpleCardActivity target) {
    // With no view given, the lookup searches the window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EditSimpleCardActivity_ViewBinding(EditSimpleCardActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the stated type; the quoted field name
    // is used in the error message.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.btnSureSimpleCard = Utils.findRequiredViewAsType(source, R.id.btn_sure_simple_card, "field 'btnSureSimpleCard'", Button.class);
    target.ftlSimpleCardColor = Utils.findRequiredViewAsType(source, R.id.ftl_simple_card_color, "field 'ftlSimpleCardColor'", NewReleaseCommoditiesTagLayout.class);
    target.addNewColor = Utils.findRequiredViewAsType(source, R.id.add_new_color, "field 'addNewColor'", ImageView.class);
    target.svSimpleCard = Utils.findRequiredViewAsType(source, R.id.sv_simple_card, "field 'svSimpleCard'", ScrollView.class);
    target.rvEditSimpleVard = Utils.findRequiredViewAsType(source, R.id.rv_edit_simple_vard, "field 'rvEditSimpleVard'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditSimpleCardActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views.
    target.ivAppbarBack = null;
    target.btnSureSimpleCard = null;
    target.ftlSimpleCardColor = null;
    target.addNewColor = null;
    target.svSimpleCard = null;
    target.rvEditSimpleVard = null;
  }
}
