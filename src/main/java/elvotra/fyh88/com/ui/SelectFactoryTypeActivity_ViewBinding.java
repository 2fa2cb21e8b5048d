/*
 * Binds six view fields of SelectFactoryTypeActivity by resource id and clears them again on
 * unbind. The constructor looks each view up under a source view and assigns it into the
 * activity's package-visible fields. unbind nulls those fields and can run only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SelectFactoryTypeActivity_ViewBinding implements Unbinder {
  private SelectFactoryTypeActivity target;

  @UiThread
  public SelectFactoryTypeActivity_ViewBinding(SelectFactoryTypeActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFactoryTypeActivity_ViewBinding(SelectFactoryTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvSelectClassifyNext = Utils.findRequiredViewAsType(source, R.id.tv_select_classify_next, "field 'tvSelectClassifyNext'", TextView.class);
    target.rvSelectClassifyFirst = Utils.findRequiredViewAsType(source, R.id.rv_select_classify_first, "field 'rvSelectClassifyFirst'", RecyclerView.class);
    target.rvSelectClassifySecond = Utils.findRequiredViewAsType(source, R.id.rv_select_classify_second, "field 'rvSelectClassifySecond'", RecyclerView.class);
    target.rvSelectClassifyThird = Utils.findRequiredViewAsType(source, R.id.rv_select_classify_third, "field 'rvSelectClassifyThird'", RecyclerView.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFactoryTypeActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvAppbarTitle = null;
    target.tvSelectClassifyNext = null;
    target.rvSelectClassifyFirst = null;
    target.rvSelectClassifySecond = null;
    target.rvSelectClassifyThird = null;
    target.ivAppbarBack = null;
  }
}
