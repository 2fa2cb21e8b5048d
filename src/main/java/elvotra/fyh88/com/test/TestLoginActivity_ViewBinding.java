/*
 * Binds the eight views of TestLoginActivity to its fields and releases them on unbind. The
 * single-argument constructor searches the window's decor view, and the two-argument one searches
 * any root view given to it. Binding requires every id to be present with the right type. unbind
 * may run only once: it clears its own reference first, then nulls each field.
 */
package elvotra.fyh88.com.test;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class TestLoginActivity_ViewBinding implements Unbinder {
  private TestLoginActivity target;

  public TestLoginActivity_ViewBinding(TestLoginActivity target) {
    // The decor view is the window's top-level view, so every id in the layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public TestLoginActivity_ViewBinding(TestLoginActivity target, View source) {
    this.target = target;

    // If any of these ids is missing or its view is the wrong type, findRequiredViewAsType throws
    // and names the field. Fields assigned before that point stay set.
    target.testBtnLogin = Utils.findRequiredViewAsType(source, R.id.test_btn_login, "field 'testBtnLogin'", Button.class);
    target.testBtnQueryLogin = Utils.findRequiredViewAsType(source, R.id.test_btn_query_login, "field 'testBtnQueryLogin'", Button.class);
    target.testBtnLoginOut = Utils.findRequiredViewAsType(source, R.id.test_btn_login_out, "field 'testBtnLoginOut'", Button.class);
    target.testBtnLookMessage = Utils.findRequiredViewAsType(source, R.id.test_btn_look_message, "field 'testBtnLookMessage'", Button.class);
    target.testBtnIsRead = Utils.findRequiredViewAsType(source, R.id.test_btn_is_read, "field 'testBtnIsRead'", Button.class);
    target.testBtnGetImage = Utils.findRequiredViewAsType(source, R.id.test_btn_get_image, "field 'testBtnGetImage'", Button.class);
    target.testTvJsonFromWeb = Utils.findRequiredViewAsType(source, R.id.test_tv_json_from_web, "field 'testTvJsonFromWeb'", TextView.class);
    target.testIv = Utils.findRequiredViewAsType(source, R.id.test_iv, "field 'testIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    TestLoginActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are set to null so it no longer refers to the views.
    target.testBtnLogin = null;
    target.testBtnQueryLogin = null;
    target.testBtnLoginOut = null;
    target.testBtnLookMessage = null;
    target.testBtnIsRead = null;
    target.testBtnGetImage = null;
    target.testTvJsonFromWeb = null;
    target.testIv = null;
  }
}
