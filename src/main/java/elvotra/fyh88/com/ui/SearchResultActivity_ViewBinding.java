/*
 * Fills the activity's annotated view fields by looking each id up under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor fills all nine fields, and each lookup needs the view to exist with the
 * given type, naming the quoted field in its error. unbind can run once: it drops the target and
 * nulls every field, and a second call throws IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchResultActivity target;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.svSearchResult = Utils.findRequiredViewAsType(source, R.id.sv_search_result, "field 'svSearchResult'", SpringView.class);
    target.ivNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.iv_no_message_normal, "field 'ivNoMessageNormal'", ImageView.class);
    target.tvNoMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_message, "field 'tvNoMessage'", TextView.class);
    target.btnNoMessage = Utils.findRequiredViewAsType(source, R.id.btn_no_message, "field 'btnNoMessage'", Button.class);
    target.rlNoMessageNormal = Utils.findRequiredViewAsType(source, R.id.rl_no_message_normal, "field 'rlNoMessageNormal'", RelativeLayout.class);
    target.tblSearchList = Utils.findRequiredViewAsType(source, R.id.tbl_search_list, "field 'tblSearchList'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails the check above.
    this.target = null;

    target.rvSearchResult = null;
    target.ivAppbarBack = null;
    target.etSearch = null;
    target.svSearchResult = null;
    target.ivNoMessageNormal = null;
    target.tvNoMessage = null;
    target.btnNoMessage = null;
    target.rlNoMessageNormal = null;
    target.tblSearchList = null;
  }
}
