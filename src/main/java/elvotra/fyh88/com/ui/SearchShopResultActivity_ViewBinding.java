/*
 * Links SearchShopResultActivity's three view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as root,
 * so it must run after setContentView. Each lookup both finds the view and checks its type.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SearchShopResultActivity_ViewBinding implements Unbinder {
    private SearchShopResultActivity target;

    public SearchShopResultActivity_ViewBinding(SearchShopResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchShopResultActivity_ViewBinding(SearchShopResultActivity target, View source) {
        this.target = target;

        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvSearchShopResult = Utils.findRequiredViewAsType(source, R.id.rv_search_shop_result, "field 'rvSearchShopResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchShopResultActivity target = this.target;
        // A second unbind throws instead of passing silently, since target is null after the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the activity reference before clearing the fields set in the constructor.
        this.target = null;

        target.ivAppbarBack = null;
        target.etSearch = null;
        target.rvSearchShopResult = null;
    }
}
