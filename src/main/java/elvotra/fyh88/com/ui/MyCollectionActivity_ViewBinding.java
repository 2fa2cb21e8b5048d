/*
 * Finds the back icon, title and radio group of MyCollectionActivity in a root view and stores
 * them in the activity's fields. unbind nulls those fields again. Each lookup uses
 * Utils.findRequiredViewAsType, so a missing id or a view of another type fails while binding, not
 * at first use.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rgMyCollection = Utils.findRequiredViewAsType(source, R.id.rg_my_collection, "field 'rgMyCollection'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Bindings can be cleared once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rgMyCollection = null;
  }
}
