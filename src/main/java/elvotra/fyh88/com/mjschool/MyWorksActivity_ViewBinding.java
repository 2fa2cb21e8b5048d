/*
 * Connects the back arrow, title, list and SpringView fields of MyWorksActivity to the views under
 * a root view. unbind sets them to null again and can run once per binding.
 */
package elvotra.fyh88.com.mjschool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class MyWorksActivity_ViewBinding implements Unbinder {
  private MyWorksActivity target;

  public MyWorksActivity_ViewBinding(MyWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed, so a missing id or a view of another class throws an
   * IllegalStateException that names the field.
   */
  public MyWorksActivity_ViewBinding(MyWorksActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvMyWorks = Utils.findRequiredViewAsType(source, R.id.rv_my_works, "field 'rvMyWorks'", RecyclerView.class);
    target.svMyWorks = Utils.findRequiredViewAsType(source, R.id.sv_my_works, "field 'svMyWorks'", SpringView.class);
  }

  @Override
  public void unbind() {
    MyWorksActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvMyWorks = null;
    target.svMyWorks = null;
  }
}
