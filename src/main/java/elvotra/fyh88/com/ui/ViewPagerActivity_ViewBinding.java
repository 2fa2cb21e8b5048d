/*
 * Binds rpvVierpager to the view with id rpv_vierpager, searching the activity's decor view unless
 * another root is given. unbind clears the field once and throws if it is called again.
 */
package elvotra.fyh88.com.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;

import elvotra.fyh88.com.R;

public class ViewPagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ViewPagerActivity target;

    public ViewPagerActivity_ViewBinding(ViewPagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ViewPagerActivity_ViewBinding(ViewPagerActivity target, View source) {
        this.target = target;

        target.rpvVierpager = Utils.findRequiredViewAsType(source, R.id.rpv_vierpager, "field 'rpvVierpager'", RollPagerView.class);
    }

    @Override
    public void unbind() {
        ViewPagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rpvVierpager = null;
    }
}
