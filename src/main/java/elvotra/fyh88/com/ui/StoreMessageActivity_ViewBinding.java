/*
 * Binds six view fields of StoreMessageActivity, including two EditTexts and two Buttons, in the
 * constructor and nulls the same six in unbind, in the usual Butter Knife binder form. Each lookup
 * is required, so a missing id or a view of another class makes the constructor throw with the
 * field's name in the message.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class StoreMessageActivity_ViewBinding implements Unbinder {
  private StoreMessageActivity target;

  public StoreMessageActivity_ViewBinding(StoreMessageActivity target) {
    // The decor view is the root of the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public StoreMessageActivity_ViewBinding(StoreMessageActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnSelectStoreItem = Utils.findRequiredViewAsType(source, R.id.btn_select_store_item, "field 'btnSelectStoreItem'", Button.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    // Looked up last, but each lookup stands alone, so the order of these lines does not matter.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
  }

  @Override
  public void unbind() {
    StoreMessageActivity target = this.target;
    // Throws when unbind already ran, since the target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.btnSelectStoreItem = null;
    target.etStoreName = null;
    target.btnSubmit = null;
    target.etUserName = null;
  }
}
