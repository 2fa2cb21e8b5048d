/*
 * Binds the views of the release screen's multi-price step to the fields of
 * ReleaseMultiNextActivity, and releases them again. The constructor looks up eleven views by id
 * in the given root view, or in the activity's decor view by default, and stores each in the
 * matching activity field. unbind clears those same fields and the stored target. Binding has to
 * happen after the activity's content view is set, or the required lookups fail.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ReleaseMultiNextActivity_ViewBinding implements Unbinder {
  private ReleaseMultiNextActivity target;

  public ReleaseMultiNextActivity_ViewBinding(ReleaseMultiNextActivity target) {
    // The one-argument form searches the whole window, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup casts to the listed class. The quoted field name only appears in the exception
   * raised when that id is missing from source or has a different view type.
   */
  public ReleaseMultiNextActivity_ViewBinding(ReleaseMultiNextActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvFirstLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_first_line_price, "field 'tvFirstLinePrice'", TextView.class);
    target.etFirstLinePrice = Utils.findRequiredViewAsType(source, R.id.et_first_line_price, "field 'etFirstLinePrice'", EditText.class);
    target.tvSecondLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_second_line_price, "field 'tvSecondLinePrice'", TextView.class);
    target.etSecondLinePrice = Utils.findRequiredViewAsType(source, R.id.et_second_line_price, "field 'etSecondLinePrice'", EditText.class);
    target.rvAttributes = Utils.findRequiredViewAsType(source, R.id.rv_attributes, "field 'rvAttributes'", RecyclerView.class);
    target.rlAddNew = Utils.findRequiredViewAsType(source, R.id.rl_add_new, "field 'rlAddNew'", RelativeLayout.class);
    target.llReleaseMultiNext = Utils.findRequiredViewAsType(source, R.id.ll_release_multi_next, "field 'llReleaseMultiNext'", LinearLayout.class);
    target.rlDefaultPrice = Utils.findRequiredViewAsType(source, R.id.rl_default_price, "field 'rlDefaultPrice'", RelativeLayout.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind throws instead of running again.
    ReleaseMultiNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the bindings are
    // no longer needed.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvFirstLinePrice = null;
    target.etFirstLinePrice = null;
    target.tvSecondLinePrice = null;
    target.etSecondLinePrice = null;
    target.rvAttributes = null;
    target.rlAddNew = null;
    target.llReleaseMultiNext = null;
    target.rlDefaultPrice = null;
    target.btnRelease = null;
  }
}
