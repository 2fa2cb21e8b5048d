/*
 * Fills the view fields of an AddressManagerActivity from a view tree and clears them again. By
 * default the root is the activity window's decor view, and each required id is looked up and cast
 * to its field's widget type. unbind nulls the fields and the target, so clearing twice throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run.
     */
    private AddressManagerActivity target;

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
        this.target = target;
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
        target.btnAddNewAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_new_address, "field 'btnAddNewAddress'", Button.class);
        // The RecyclerView is bound like the other fields, so init in the activity can configure
        // it after binding.
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddressManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.ivAppbarMore = null;
        target.btnAddNewAddress = null;
        target.rvAddress = null;
    }
}
