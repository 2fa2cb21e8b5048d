/*
 * Assigns and clears the fragment's RecyclerView field. It has only the constructor that takes a
 * view, because the fragment binds against its own inflated root. The lookup throws if
 * rv_contest_list is absent or is not a RecyclerView.
 */
package elvotra.fyh88.com.mjschool;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ContestListFragment_ViewBinding implements Unbinder {
  private ContestListFragment target;

  public ContestListFragment_ViewBinding(ContestListFragment target, View source) {
    this.target = target;

    target.rvContestList = Utils.findRequiredViewAsType(source, R.id.rv_contest_list, "field 'rvContestList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContestList = null;
  }
}
