/*
 * Connects each annotated view field of MyQuoteActivity to its view in the layout and clears the
 * fields again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument constructor searches any given root.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class MyQuoteActivity_ViewBinding implements Unbinder {
  private MyQuoteActivity target;

  public MyQuoteActivity_ViewBinding(MyQuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id and casts it to the field's type. If the view is absent the
   * call fails, and the quoted field name appears in the error.
   */
  public MyQuoteActivity_ViewBinding(MyQuoteActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rbCommodity = Utils.findRequiredViewAsType(source, R.id.rb_commodity, "field 'rbCommodity'", RadioButton.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    target.rgMyCollection = Utils.findRequiredViewAsType(source, R.id.rg_my_collection, "field 'rgMyCollection'", RadioGroup.class);
    target.rbProcurement = Utils.findRequiredViewAsType(source, R.id.rb_procurement, "field 'rbProcurement'", RadioButton.class);
    target.rbSupply = Utils.findRequiredViewAsType(source, R.id.rb_supply, "field 'rbSupply'", RadioButton.class);
  }

  /**
   * This can run only once. The first call drops the target and nulls every bound field, and a
   * second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MyQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rbCommodity = null;
    target.rbShop = null;
    target.rgMyCollection = null;
    target.rbProcurement = null;
    target.rbSupply = null;
  }
}
