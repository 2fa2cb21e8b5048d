/*
 * Binds the three views of HotServeActivity (back icon, title text and a RecyclerView) from a view
 * tree into the activity's fields, and clears them again on unbind. Each lookup is by layout id
 * and checked against the expected view class.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class HotServeActivity_ViewBinding implements Unbinder {
  private HotServeActivity target;

  public HotServeActivity_ViewBinding(HotServeActivity target) {
    // With only the activity given, the lookup root is its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HotServeActivity_ViewBinding(HotServeActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotServeActivity target = this.target;
    // A second unbind throws rather than clearing fields twice; nulling target first makes every
    // later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvClassify = null;
  }
}
