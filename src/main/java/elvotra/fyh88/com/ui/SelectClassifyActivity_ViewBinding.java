/*
 * Binds the six view fields of SelectClassifyActivity by resource id, then clears them again on
 * unbind, so the activity stops holding those views.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SelectClassifyActivity_ViewBinding implements Unbinder {
    private SelectClassifyActivity target;

    @UiThread
    public SelectClassifyActivity_ViewBinding(SelectClassifyActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectClassifyActivity_ViewBinding(SelectClassifyActivity target, View source) {
        this.target = target;

        // Each lookup must find a view of the given class; the quoted field name identifies the
        // field in the error if it does not.
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.tvSelectClassifyNext = Utils.findRequiredViewAsType(source, R.id.tv_select_classify_next, "field 'tvSelectClassifyNext'", TextView.class);
        target.rvSelectClassifyFirst = Utils.findRequiredViewAsType(source, R.id.rv_select_classify_first, "field 'rvSelectClassifyFirst'", RecyclerView.class);
        target.rvSelectClassifySecond = Utils.findRequiredViewAsType(source, R.id.rv_select_classify_second, "field 'rvSelectClassifySecond'", RecyclerView.class);
        target.rvSelectClassifyThird = Utils.findRequiredViewAsType(source, R.id.rv_select_classify_third, "field 'rvSelectClassifyThird'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectClassifyActivity target = this.target;
        // A second unbind fails at once, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped before the fields are nulled, so any later unbind call throws instead
        // of running again.
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.tvSelectClassifyNext = null;
        target.rvSelectClassifyFirst = null;
        target.rvSelectClassifySecond = null;
        target.rvSelectClassifyThird = null;
    }
}
