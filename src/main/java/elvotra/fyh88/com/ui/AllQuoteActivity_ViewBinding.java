/*
 * Binds AllQuoteActivity's four annotated view fields by looking each one up by id in a source
 * view and checking its type. unbind() clears those fields and forgets the activity, so a second
 * call throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RollPagerAllQuoteView;

public class AllQuoteActivity_ViewBinding implements Unbinder {
  private AllQuoteActivity target;

  public AllQuoteActivity_ViewBinding(AllQuoteActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AllQuoteActivity_ViewBinding(AllQuoteActivity target, View source) {
    this.target = target;

    target.rpvAllQuote = Utils.findRequiredViewAsType(source, R.id.rpv_all_quote, "field 'rpvAllQuote'", RollPagerAllQuoteView.class);
    target.newIvBack = Utils.findRequiredViewAsType(source, R.id.new_iv_back, "field 'newIvBack'", ImageView.class);
    target.ivToLeft = Utils.findRequiredViewAsType(source, R.id.iv_to_left, "field 'ivToLeft'", ImageView.class);
    target.ivToRight = Utils.findRequiredViewAsType(source, R.id.iv_to_right, "field 'ivToRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllQuoteActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpvAllQuote = null;
    target.newIvBack = null;
    target.ivToLeft = null;
    target.ivToRight = null;
  }
}
