/*
 * Connects VisitPrivateActivity's four view fields to their views by id and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root. Butter Knife's Utils.findRequiredViewAsType fails when an id is missing
 * or the view has another type, and names the field in its message.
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

public class VisitPrivateActivity_ViewBinding implements Unbinder {
    private VisitPrivateActivity target;

    public VisitPrivateActivity_ViewBinding(VisitPrivateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VisitPrivateActivity_ViewBinding(VisitPrivateActivity target, View source) {
        this.target = target;

        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.btnSurePassword = Utils.findRequiredViewAsType(source, R.id.btn_sure_password, "field 'btnSurePassword'", Button.class);
        target.etPrivatePassowrd = Utils.findRequiredViewAsType(source, R.id.et_private_passowrd, "field 'etPrivatePassowrd'", EditText.class);
    }

    @Override
    public void unbind() {
        VisitPrivateActivity target = this.target;
        // unbind works once: target is set to null right after this check, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.btnSurePassword = null;
        target.etPrivatePassowrd = null;
    }
}
