/*
 * Fills the five view fields of ShopManagerNewActivity by looking each id up under a source view,
 * and fails if a view is missing or has the wrong type. The one-argument constructor searches the
 * activity window's decor view. unbind nulls the fields and may be called only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;

public class ShopManagerNewActivity_ViewBinding implements Unbinder {
    private ShopManagerNewActivity target;

    @UiThread
    public ShopManagerNewActivity_ViewBinding(ShopManagerNewActivity target) {
        // The decor view is the root of the whole window, so every id set by setContentView can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopManagerNewActivity_ViewBinding(ShopManagerNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is not of the given
        // class. The quoted field name is used in that error message.
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.tlShopManager = Utils.findRequiredViewAsType(source, R.id.tl_shop_manager, "field 'tlShopManager'", TabLayout.class);
        target.vpShopManager = Utils.findRequiredViewAsType(source, R.id.vp_shop_manager, "field 'vpShopManager'", ViewPager.class);
        target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopManagerNewActivity target = this.target;
        // Clearing target before the fields means a second unbind call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.tlShopManager = null;
        target.vpShopManager = null;
        target.ivAppbarMore = null;
    }
}
