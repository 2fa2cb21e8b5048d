/*
 * Connects MyOrderActivity's @BindView fields to their views, following the ButterKnife binding
 * contract. The constructor looks up each view by id under a root view and assigns it to the
 * activity's field, and unbind nulls them again.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // With no root given, it searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes findRequiredViewAsType fail with the named field, so
    // layout mismatches surface at bind time.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.btnNormalOrder = Utils.findRequiredViewAsType(source, R.id.btn_normal_order, "field 'btnNormalOrder'", Button.class);
    target.btnFlowerOrder = Utils.findRequiredViewAsType(source, R.id.btn_flower_order, "field 'btnFlowerOrder'", Button.class);
    target.tblOrderList = Utils.findRequiredViewAsType(source, R.id.tbl_order_list, "field 'tblOrderList'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is cleared first, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.ivAppbarMore = null;
    target.btnNormalOrder = null;
    target.btnFlowerOrder = null;
    target.tblOrderList = null;
  }
}
