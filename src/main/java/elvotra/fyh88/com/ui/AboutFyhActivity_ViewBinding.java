/*
 * Binds the six views of AboutFyhActivity to their fields and clears them again on unbind. Lookup
 * starts from the decor view, or from a root view passed in. A missing id or wrong view type
 * throws during construction. unbind works once, and a second call throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class AboutFyhActivity_ViewBinding implements Unbinder {
  private AboutFyhActivity target;

  public AboutFyhActivity_ViewBinding(AboutFyhActivity target) {
    // Uses the decor view, so the search covers the full content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutFyhActivity_ViewBinding(AboutFyhActivity target, View source) {
    this.target = target;

    // ivAppbarMore is bound here too, even though the activity never uses it.
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rlEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_evaluate, "field 'rlEvaluate'", RelativeLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.rlComplaint = Utils.findRequiredViewAsType(source, R.id.rl_complaint, "field 'rlComplaint'", RelativeLayout.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutFyhActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views.
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rlEvaluate = null;
    target.tvNumber = null;
    target.rlComplaint = null;
    target.ivAppbarBack = null;
  }
}
