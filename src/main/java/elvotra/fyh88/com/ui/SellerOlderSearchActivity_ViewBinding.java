/*
 * Binds SellerOlderSearchActivity's seven view fields, including the SpringView and
 * ExpandableListView, by looking each id up under a root view, and releases them on unbind. The
 * one-argument constructor uses the activity's window decor view as that root. After unbind, the
 * target's bound fields are null.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SellerOlderSearchActivity_ViewBinding implements Unbinder {
  private SellerOlderSearchActivity target;

  public SellerOlderSearchActivity_ViewBinding(SellerOlderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellerOlderSearchActivity_ViewBinding(SellerOlderSearchActivity target, View source) {
    // The target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so any layout used here must contain all seven views.
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.svOrderSearch = Utils.findRequiredViewAsType(source, R.id.sv_order_search, "field 'svOrderSearch'", SpringView.class);
    target.llBuyerOrderSearch = Utils.findRequiredViewAsType(source, R.id.ll_buyer_order_search, "field 'llBuyerOrderSearch'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvSelectSearchType = Utils.findRequiredViewAsType(source, R.id.tv_select_search_type, "field 'tvSelectSearchType'", TextView.class);
    target.elvOrderSearch = Utils.findRequiredViewAsType(source, R.id.elv_order_search, "field 'elvOrderSearch'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SellerOlderSearchActivity target = this.target;
    // Calling unbind twice throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivClearSearch = null;
    target.etSearch = null;
    target.svOrderSearch = null;
    target.llBuyerOrderSearch = null;
    target.tvCancle = null;
    target.tvSelectSearchType = null;
    target.elvOrderSearch = null;
  }
}
