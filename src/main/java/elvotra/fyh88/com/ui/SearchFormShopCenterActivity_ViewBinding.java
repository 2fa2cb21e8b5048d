/*
 * Binds six views of SearchFormShopCenterActivity to its fields and clears them on unbind. Among
 * them are a RadioGroup with the RadioButton rbPrice, a search EditText and the app's SpringView.
 */
package elvotra.fyh88.com.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class SearchFormShopCenterActivity_ViewBinding implements Unbinder {
  private SearchFormShopCenterActivity target;

  public SearchFormShopCenterActivity_ViewBinding(SearchFormShopCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFormShopCenterActivity_ViewBinding(SearchFormShopCenterActivity target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.rgSearchResult = Utils.findRequiredViewAsType(source, R.id.rg_search_result, "field 'rgSearchResult'", RadioGroup.class);
    // rbPrice is a required lookup of its own, separate from rgSearchResult, so the layout must
    // hold a RadioButton under this id.
    target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // svSearchResult must be the app's SpringView class; any other view class under this id fails
    // the type check.
    target.svSearchResult = Utils.findRequiredViewAsType(source, R.id.sv_search_result, "field 'svSearchResult'", SpringView.class);
  }

  @Override
  public void unbind() {
    SearchFormShopCenterActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.ivAppbarBack = null;
    target.rgSearchResult = null;
    target.rbPrice = null;
    target.etSearch = null;
    target.svSearchResult = null;
  }
}
