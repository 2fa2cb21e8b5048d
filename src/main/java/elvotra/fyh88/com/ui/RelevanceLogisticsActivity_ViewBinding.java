/*
 * Binds the five views that RelevanceLogisticsActivity marks with @BindView and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given view. ButterKnife's findRequiredViewAsType throws if an id is absent or the
 * view has another type.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;

public class RelevanceLogisticsActivity_ViewBinding implements Unbinder {
    private RelevanceLogisticsActivity target;

    public RelevanceLogisticsActivity_ViewBinding(RelevanceLogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RelevanceLogisticsActivity_ViewBinding(RelevanceLogisticsActivity target, View source) {
        this.target = target;

        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
        target.tblLogistics = Utils.findRequiredViewAsType(source, R.id.tbl_logistics, "field 'tblLogistics'", TabLayout.class);
        target.vpLogistics = Utils.findRequiredViewAsType(source, R.id.vp_logistics, "field 'vpLogistics'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RelevanceLogisticsActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // twice. After unbinding, the activity's view fields are null and must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.ivAppbarMore = null;
        target.tblLogistics = null;
        target.vpLogistics = null;
    }
}
