/*
 * Fills the view fields of an AddNewStaffActivity from a view tree and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under that root and assigns it, cast, to the matching field, and
 * unbind nulls those fields and the target, so a second unbind throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

/**
 * 描述:  添加同事页面
 */

public class AddNewStaffActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value means the bindings were already
     * cleared.
     */
    private AddNewStaffActivity target;

    public AddNewStaffActivity_ViewBinding(AddNewStaffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddNewStaffActivity_ViewBinding(AddNewStaffActivity target, View source) {
        this.target = target;
        // The field description is passed so that the lookup can name the field in its error when
        // the id is missing or has another type.
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.btnFunction = Utils.findRequiredViewAsType(source, R.id.btn_function, "field 'btnFunction'", Button.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.etStaffName = Utils.findRequiredViewAsType(source, R.id.et_staff_name, "field 'etStaffName'", EditText.class);
        target.etStaffPassword = Utils.findRequiredViewAsType(source, R.id.et_staff_password, "field 'etStaffPassword'", EditText.class);
        target.btnSelectOffice = Utils.findRequiredViewAsType(source, R.id.btn_select_office, "field 'btnSelectOffice'", Button.class);
        target.btnAddStaff = Utils.findRequiredViewAsType(source, R.id.btn_add_staff, "field 'btnAddStaff'", Button.class);
    }

    @Override
    public void unbind() {
        AddNewStaffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated call fails the null check above
        // instead of running again.
        this.target = null;

        target.ivAppbarBack = null;
        target.btnFunction = null;
        target.tvAppbarTitle = null;
        target.etStaffName = null;
        target.etStaffPassword = null;
        target.btnSelectOffice = null;
        target.btnAddStaff = null;
    }
}
