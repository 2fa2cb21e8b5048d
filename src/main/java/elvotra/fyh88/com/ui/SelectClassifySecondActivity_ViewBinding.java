/*
 * Fills four view fields of the activity from a root view in its constructor and nulls the same
 * four in unbind, in the usual Butter Knife binder form. Every lookup is required: a missing id,
 * or one holding another view type, stops binding with an exception naming the field.
 */
package elvotra.fyh88.com.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SelectClassifySecondActivity_ViewBinding implements Unbinder {
  private SelectClassifySecondActivity target;

  public SelectClassifySecondActivity_ViewBinding(SelectClassifySecondActivity target) {
    // Uses the window's decor view as the root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SelectClassifySecondActivity_ViewBinding(SelectClassifySecondActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectClassifySecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so unbind can succeed only once per binder.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rvClassify = null;
  }
}
