/*
 * Binds CommissionGroupFragment's single RecyclerView field to R.id.rv_income and clears it on
 * unbind.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class CommissionGroupFragment_ViewBinding implements Unbinder {
    private CommissionGroupFragment target;

    @UiThread
    public CommissionGroupFragment_ViewBinding(CommissionGroupFragment target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView with this id.
        target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionGroupFragment target = this.target;
        // Unbinding twice throws, because target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvIncome = null;
    }
}
