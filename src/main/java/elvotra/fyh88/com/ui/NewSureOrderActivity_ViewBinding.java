/*
 * Fills NewSureOrderActivity's seven view fields, from the appbar back button and title to the
 * order list, commit button and totals, by looking each id up under one root view. unbind later
 * nulls all of them and the stored activity. The constructor does all the lookups at once, so
 * every id must exist when it runs.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class NewSureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; cleared by unbind to mark the binding as
   * spent.
   */
  private NewSureOrderActivity target;

  public NewSureOrderActivity_ViewBinding(NewSureOrderActivity target) {
    // Uses the decor view as the search root, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NewSureOrderActivity_ViewBinding(NewSureOrderActivity target, View source) {
    this.target = target;

    // Fails fast with an exception naming the field if the id is absent or the view is not the
    // expected class, rather than leaving the field null.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // The order list must be an ExpandableListView in the layout, because the lookup casts to that
    // class.
    target.elvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.elv_submit_order, "field 'elvSubmitOrder'", ExpandableListView.class);
    target.btnCommitOrder = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'btnCommitOrder'", Button.class);
    target.tvOrderAllMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_all_msg, "field 'tvOrderAllMsg'", TextView.class);
    target.tvOrderAllNum = Utils.findRequiredViewAsType(source, R.id.tv_order_all_num, "field 'tvOrderAllNum'", TextView.class);
    target.rlSureOrderNew = Utils.findRequiredViewAsType(source, R.id.rl_sure_order_new, "field 'rlSureOrderNew'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewSureOrderActivity target = this.target;
    // A repeated unbind throws rather than clearing an already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.elvSubmitOrder = null;
    target.btnCommitOrder = null;
    target.tvOrderAllMsg = null;
    target.tvOrderAllNum = null;
    target.rlSureOrderNew = null;
  }
}
