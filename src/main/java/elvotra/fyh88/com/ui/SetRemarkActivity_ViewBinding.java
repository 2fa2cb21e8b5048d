/*
 * Binds the four views of a SetRemarkActivity layout, the back icon, title, action button and text
 * box, into its fields by id, and sets them back to null on unbind. When no root view is given,
 * the window's decor view is searched, so the content view must already be set. A missing id or a
 * wrong view type makes the lookup throw.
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

public class SetRemarkActivity_ViewBinding implements Unbinder {
  private SetRemarkActivity target;

  public SetRemarkActivity_ViewBinding(SetRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetRemarkActivity_ViewBinding(SetRemarkActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
    target.etSetRemark = Utils.findRequiredViewAsType(source, R.id.et_set_remark, "field 'etSetRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    SetRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that a second unbind throws instead of running again.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnFunction = null;
    target.etSetRemark = null;
  }
}
