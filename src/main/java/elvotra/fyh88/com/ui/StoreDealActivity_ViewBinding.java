/*
 * Binds five view fields of StoreDealActivity, among them a CheckBox and a Button, from a root
 * view and nulls them again in unbind, in the usual Butter Knife binder form. Every id must be
 * present and of the declared type, or the constructor throws with the field named.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class StoreDealActivity_ViewBinding implements Unbinder {
  private StoreDealActivity target;

  public StoreDealActivity_ViewBinding(StoreDealActivity target) {
    // Searches the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDealActivity_ViewBinding(StoreDealActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    target.cbDealAgree = Utils.findRequiredViewAsType(source, R.id.cb_deal_agree, "field 'cbDealAgree'", CheckBox.class);
    target.btnDealNext = Utils.findRequiredViewAsType(source, R.id.btn_deal_next, "field 'btnDealNext'", Button.class);
  }

  @Override
  public void unbind() {
    StoreDealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets unbind succeed only once; a second call throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvDeal = null;
    target.cbDealAgree = null;
    target.btnDealNext = null;
  }
}
