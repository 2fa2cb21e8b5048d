package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * Binds the four views of OrderReceivingFragment by id. Each must exist in the inflated layout and
 * have the cast type, or the lookup throws.
 */
public class OrderReceivingFragment$$ViewBinder<T extends OrderReceivingFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T fragment, Object source) {
        // The unbinder keeps the fragment until unbind and is what the caller gets back.
        ReceivingViewUnbinder<T> unbinder = createUnbinder(fragment);
        fragment.svOrder = (SpringView) finder.castView(((View) finder.findRequiredView(source, R.id.sv_order, "field 'svOrder'")), R.id.sv_order, "field 'svOrder'");
        fragment.elvOrderManager = (ExpandableListView) finder.castView(((View) finder.findRequiredView(source, R.id.elv_order_manager, "field 'elvOrderManager'")), R.id.elv_order_manager, "field 'elvOrderManager'");
        fragment.btnGotoMain = (Button) finder.castView(((View) finder.findRequiredView(source, R.id.btn_goto_main, "field 'btnGotoMain'")), R.id.btn_goto_main, "field 'btnGotoMain'");
        fragment.llNoOrder = (LinearLayout) finder.castView(((View) finder.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder'")), R.id.ll_no_order, "field 'llNoOrder'");
        return unbinder;
    }

    protected ReceivingViewUnbinder<T> createUnbinder(T fragment) {
        return new ReceivingViewUnbinder<>(fragment);
    }

    protected static class ReceivingViewUnbinder<T extends OrderReceivingFragment> implements Unbinder {
        private T fragment;

        protected ReceivingViewUnbinder(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // Unbinding twice without a new bind fails at once.
            if (this.fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.fragment);
            this.fragment = null;
        }

        /**
         * These nulls are what the fragment's null checks in loadOrders guard against after
         * onDestroyView.
         */
        protected void unbindFields(T fragment) {
            fragment.svOrder = null;
            fragment.elvOrderManager = null;
            fragment.btnGotoMain = null;
            fragment.llNoOrder = null;
        }
    }
}
