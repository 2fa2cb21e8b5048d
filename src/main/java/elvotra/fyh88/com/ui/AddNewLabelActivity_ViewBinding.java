/*
 * Binds the activity's seven view fields by looking each one up by ID under a root view and
 * casting it to the field's type, and clears them again on unbind.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class AddNewLabelActivity_ViewBinding implements Unbinder {
  private AddNewLabelActivity target;

  public AddNewLabelActivity_ViewBinding(AddNewLabelActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewLabelActivity_ViewBinding(AddNewLabelActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the ID is absent or the
    // view has another type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rlAddCustomColor = Utils.findRequiredViewAsType(source, R.id.rl_add_custom_color, "field 'rlAddCustomColor'", RelativeLayout.class);
    target.rvCustomList = Utils.findRequiredViewAsType(source, R.id.rv_custom_list, "field 'rvCustomList'", RecyclerView.class);
    target.llAddNewLabel = Utils.findRequiredViewAsType(source, R.id.ll_add_new_label, "field 'llAddNewLabel'", LinearLayout.class);
    target.tvAddCustom = Utils.findRequiredViewAsType(source, R.id.tv_add_custom, "field 'tvAddCustom'", TextView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
  }

  @Override
  public void unbind() {
    AddNewLabelActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rlAddCustomColor = null;
    target.rvCustomList = null;
    target.llAddNewLabel = null;
    target.tvAddCustom = null;
    target.btnFunction = null;
  }
}
