/*
 * Binds the ingredient screen's four views by id into the activity's fields and clears them again
 * on unbind.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ReleaseIngredientActivity_ViewBinding implements Unbinder {
  private ReleaseIngredientActivity target;

  public ReleaseIngredientActivity_ViewBinding(ReleaseIngredientActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseIngredientActivity_ViewBinding(ReleaseIngredientActivity target, View source) {
    this.target = target;

    // The quoted field name is the label used in the error if the view is missing or has another
    // type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.rvReleaseSelect = Utils.findRequiredViewAsType(source, R.id.rv_release_select, "field 'rvReleaseSelect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseIngredientActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnFunction = null;
    target.rvReleaseSelect = null;
  }
}
