/*
 * Binds MyCartActivity's four @BindView fields by id and clears them on unbind. The one-argument
 * constructor searches the whole window through its decor view. A missing or mistyped view throws
 * an exception naming the field. A second unbind throws because target is already null.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class MyCartActivity_ViewBinding implements Unbinder {
  private MyCartActivity target;

  public MyCartActivity_ViewBinding(MyCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCartActivity_ViewBinding(MyCartActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    // All four ids must exist in the layout, since every lookup is required.
    target.rgMyCart = Utils.findRequiredViewAsType(source, R.id.rg_my_cart, "field 'rgMyCart'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MyCartActivity target = this.target;
    // The nulled target marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rgMyCart = null;
  }
}
