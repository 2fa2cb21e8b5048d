/*
 * Binds eight views of GoodFactoryActivity's layout to the activity's fields, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given source view. Each id is looked up and cast to the field's type, and the
 * quoted field name is passed along for the failure message. unbind nulls the same fields so the
 * views can be released, and it may be called only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class GoodFactoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private GoodFactoryActivity target;

  public GoodFactoryActivity_ViewBinding(GoodFactoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodFactoryActivity_ViewBinding(GoodFactoryActivity target, View source) {
    this.target = target;

    // Each lookup must succeed before the next runs, so a layout missing one id leaves the later
    // fields unset.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rbFactoryFirst = Utils.findRequiredViewAsType(source, R.id.rb_factory_first, "field 'rbFactoryFirst'", RadioButton.class);
    target.rbFactorySecond = Utils.findRequiredViewAsType(source, R.id.rb_factory_second, "field 'rbFactorySecond'", RadioButton.class);
    target.rbFactoryThird = Utils.findRequiredViewAsType(source, R.id.rb_factory_third, "field 'rbFactoryThird'", RadioButton.class);
    target.rvGoodFactory = Utils.findRequiredViewAsType(source, R.id.rv_good_factory, "field 'rvGoodFactory'", RecyclerView.class);
    target.svGoodFactory = Utils.findRequiredViewAsType(source, R.id.sv_good_factory, "field 'svGoodFactory'", SpringView.class);
    target.btnAppbarMore = Utils.findRequiredViewAsType(source, R.id.btn_appbar_more, "field 'btnAppbarMore'", Button.class);
  }

  @Override
  public void unbind() {
    GoodFactoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above instead of
    // nulling an already released activity again.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rbFactoryFirst = null;
    target.rbFactorySecond = null;
    target.rbFactoryThird = null;
    target.rvGoodFactory = null;
    target.svGoodFactory = null;
    target.btnAppbarMore = null;
  }
}
