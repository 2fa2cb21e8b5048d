/*
 * Binds each @BindView field of the activity by looking up its id in a source view, by default the
 * window's decor view. Each lookup must find a view of the declared type or it fails naming the
 * field. unbind nulls the same fields and throws if called a second time.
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

public class BuyerOlderSearchActivity_ViewBinding implements Unbinder {
  private BuyerOlderSearchActivity target;

  public BuyerOlderSearchActivity_ViewBinding(BuyerOlderSearchActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BuyerOlderSearchActivity_ViewBinding(BuyerOlderSearchActivity target, View source) {
    this.target = target;

    // Fails naming 'ivClearSearch' when the id is missing or is not an ImageView; each line below
    // does the same.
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
    BuyerOlderSearchActivity target = this.target;
    // target is nulled on the first call, so a second unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClearSearch = null;
    target.etSearch = null;
    target.svOrderSearch = null;
    target.llBuyerOrderSearch = null;
    target.tvCancle = null;
    target.tvSelectSearchType = null;
    target.elvOrderSearch = null;
  }
}
