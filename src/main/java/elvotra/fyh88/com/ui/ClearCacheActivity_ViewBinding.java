/*
 * Looks up the clear-cache screen's app-bar back icon, title, cache-size text and clear button,
 * and assigns them to the activity's fields when constructed. unbind() later nulls those same four
 * fields. The lookups must succeed before the activity touches any of these views.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ClearCacheActivity_ViewBinding implements Unbinder {
  private ClearCacheActivity target;

  public ClearCacheActivity_ViewBinding(ClearCacheActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so this form
    // only works once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ClearCacheActivity_ViewBinding(ClearCacheActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.btnClearCache = Utils.findRequiredViewAsType(source, R.id.btn_clear_cache, "field 'btnClearCache'", Button.class);
  }

  @Override
  public void unbind() {
    ClearCacheActivity target = this.target;
    // Clearing this.target first means a second unbind() call reaches this check and throws, so
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.tvCacheSize = null;
    target.btnClearCache = null;
  }
}
