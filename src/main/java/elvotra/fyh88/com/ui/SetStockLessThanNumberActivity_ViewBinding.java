/*
 * Binds the four views of a SetStockLessThanNumberActivity layout, the back icon, title, submit
 * control and number box, into its fields by id, and sets them to null on unbind. When no root
 * view is given, the window's decor view is searched, so the content view must already be set.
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

public class SetStockLessThanNumberActivity_ViewBinding implements Unbinder {
  private SetStockLessThanNumberActivity target;

  public SetStockLessThanNumberActivity_ViewBinding(SetStockLessThanNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetStockLessThanNumberActivity_ViewBinding(SetStockLessThanNumberActivity target,
      View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // Looked up as a Button, matching the field's declared type; a different view type at this id
    // makes the lookup throw.
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", Button.class);
    target.etStockLessThanNumber = Utils.findRequiredViewAsType(source, R.id.et_stock_less_than_number, "field 'etStockLessThanNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    SetStockLessThanNumberActivity target = this.target;
    // target is nulled below before the fields are cleared, so this check makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.etStockLessThanNumber = null;
  }
}
