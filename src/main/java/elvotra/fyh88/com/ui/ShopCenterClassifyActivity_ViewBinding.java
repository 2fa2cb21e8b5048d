/*
 * Connects the four annotated view fields of the shop category screen to views found by id under a
 * root view, and sets them back to null on unbind. The fields must exist in the layout with the
 * expected types, or binding fails when the screen is created.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ShopCenterClassifyActivity_ViewBinding implements Unbinder {
  private ShopCenterClassifyActivity target;

  public ShopCenterClassifyActivity_ViewBinding(ShopCenterClassifyActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's required-view helper, which throws if the id is missing
   * or the view has another type; the quoted field name appears in that error.
   */
  public ShopCenterClassifyActivity_ViewBinding(ShopCenterClassifyActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.llSelectClassify = Utils.findRequiredViewAsType(source, R.id.ll_select_classify, "field 'llSelectClassify'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCenterClassifyActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvClassify = null;
    target.llSelectClassify = null;
  }
}
