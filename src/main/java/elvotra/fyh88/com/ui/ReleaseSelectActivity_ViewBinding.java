/*
 * Binds the five views of the list-selection screen to fields of ReleaseSelectActivity and clears
 * them on unbind. The constructor looks each view up by id in the given root, or in the activity's
 * decor view by default. unbind nulls the same fields.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ReleaseSelectActivity_ViewBinding implements Unbinder {
  private ReleaseSelectActivity target;

  public ReleaseSelectActivity_ViewBinding(ReleaseSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field name only appears in the exception raised when an id is missing from source
   * or has another view type.
   */
  public ReleaseSelectActivity_ViewBinding(ReleaseSelectActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.rvReleaseSelect = Utils.findRequiredViewAsType(source, R.id.rv_release_select, "field 'rvReleaseSelect'", RecyclerView.class);
    target.llReleaseSelete = Utils.findRequiredViewAsType(source, R.id.ll_release_selete, "field 'llReleaseSelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target field is cleared first, so calling unbind a second time throws instead of
    // repeating the work.
    ReleaseSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnFunction = null;
    target.rvReleaseSelect = null;
    target.llReleaseSelete = null;
  }
}
