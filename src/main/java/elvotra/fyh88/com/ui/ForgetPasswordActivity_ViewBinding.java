/*
 * Connects each view field of ForgetPasswordActivity to the view with the matching id, looked up
 * under a root view with a type check, and nulls those fields again on unbind.
 * ButterKnife.bind(this) in the activity's onCreate creates this binding after setContentView, so
 * the views already exist when they are looked up.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // The decor view is the window's root, so every view from the activity's layout is found
        // beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field when the id is not found under source
        // or the view has another type, so a layout change shows up at bind time.
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'",
                EditText.class);
        target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_security_code,
                "field 'etSecurityCode'", EditText.class);
        target.btnGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.btn_get_verify_code,
                "field 'btnGetVerifyCode'", Button.class);
        target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'",
                EditText.class);
        target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'",
                EditText.class);
        target.btnForgerSure = Utils.findRequiredViewAsType(source, R.id.btn_forger_sure, "field 'btnForgerSure'",
                Button.class);
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'",
                ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'",
                TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first marks this binding as cleared before the fields are nulled.
        this.target = null;

        target.etPhoneNum = null;
        target.etSecurityCode = null;
        target.btnGetVerifyCode = null;
        target.etSetPassword = null;
        target.etSurePassword = null;
        target.btnForgerSure = null;
        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
    }
}
