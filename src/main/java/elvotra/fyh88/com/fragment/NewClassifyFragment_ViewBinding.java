/*
 * Wires the fragment's four view fields to views found by id in the inflated root, and sets them
 * back to null on unbind. Each lookup throws when the id is absent or, for the typed lookups, when
 * the view is not the expected class.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class NewClassifyFragment_ViewBinding implements Unbinder {
  private NewClassifyFragment target;

  public NewClassifyFragment_ViewBinding(NewClassifyFragment target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewID1, "field 'viewStatusBar'");
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_classify_list, "field 'rvClassifyList'", RecyclerView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewClassifyFragment target = this.target;
    // Unbinding works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.rlSearch = null;
    target.rvClassifyList = null;
    target.rvClassify = null;
  }
}
