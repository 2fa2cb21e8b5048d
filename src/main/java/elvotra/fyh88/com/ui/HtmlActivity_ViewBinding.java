/*
 * Binds the six views of HtmlActivity (web view, retry image, app bar back, title and more
 * controls, and the root layout) into its fields by layout id, checking each against its expected
 * class. Unbind nulls the same six fields and the target, after which a second unbind throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.webview.BridgeWebView;

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  public HtmlActivity_ViewBinding(HtmlActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // first, as HtmlActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
    this.target = target;

    target.bwvHtml = Utils.findRequiredViewAsType(source, R.id.bwv_html, "field 'bwvHtml'", BridgeWebView.class);
    target.ivNoInternet = Utils.findRequiredViewAsType(source, R.id.iv_no_internet, "field 'ivNoInternet'", ImageView.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rlHtml = Utils.findRequiredViewAsType(source, R.id.rl_html, "field 'rlHtml'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HtmlActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind fail here instead of touching an
    // unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bwvHtml = null;
    target.ivNoInternet = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rlHtml = null;
  }
}
