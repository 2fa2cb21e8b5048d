/*
 * Looks up six views of SelectFlowerActivity by id, casts each one to its field type and stores it
 * on the activity. unbind later sets those fields back to null, so the activity no longer holds
 * the views.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SelectFlowerActivity_ViewBinding implements Unbinder {
  private SelectFlowerActivity target;

  /**
   * Uses the window's decor view as the root to search under.
   */
  public SelectFlowerActivity_ViewBinding(SelectFlowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectFlowerActivity_ViewBinding(SelectFlowerActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view; the quoted field name is used in
    // the error when a view is missing or has the wrong type.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tblFlowerClassify = Utils.findRequiredViewAsType(source, R.id.tbl_flower_classify, "field 'tblFlowerClassify'", TabLayout.class);
    target.rvSelectFlower = Utils.findRequiredViewAsType(source, R.id.rv_select_flower, "field 'rvSelectFlower'", RecyclerView.class);
    target.svSelectFlower = Utils.findRequiredViewAsType(source, R.id.sv_select_flower, "field 'svSelectFlower'", SpringView.class);
  }

  /**
   * Works only once: clearing target first makes a second call throw IllegalStateException.
   */
  @Override
  public void unbind() {
    SelectFlowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etSearch = null;
    target.tblFlowerClassify = null;
    target.rvSelectFlower = null;
    target.svSelectFlower = null;
  }
}
