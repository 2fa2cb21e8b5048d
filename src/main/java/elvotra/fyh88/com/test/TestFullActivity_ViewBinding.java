/*
 * Binds the one WebView of TestFullActivity to its layout field and clears it again on unbind.
 */
package elvotra.fyh88.com.test;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class TestFullActivity_ViewBinding implements Unbinder {
  private TestFullActivity target;

  public TestFullActivity_ViewBinding(TestFullActivity target) {
    // With no root view given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public TestFullActivity_ViewBinding(TestFullActivity target, View source) {
    this.target = target;

    // If the id is missing or the view is not a WebView, this throws, naming the field in the
    // message.
    target.wvTest = Utils.findRequiredViewAsType(source, R.id.wv_test, "field 'wvTest'", WebView.class);
  }

  @Override
  public void unbind() {
    TestFullActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvTest = null;
  }
}
