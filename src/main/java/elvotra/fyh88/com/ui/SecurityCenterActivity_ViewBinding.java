/*
 * Fills SecurityCenterActivity's seven view fields by id from a root view and sets them back to
 * null on unbind. The one-argument constructor takes the window's decor view, so the content view
 * must already be set when it runs. Each lookup finds the view and checks its type, and the quoted
 * field name goes into the error raised when a view is missing.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
    private SecurityCenterActivity target;

    public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target, View source) {
        // Stored so unbind can reach the same activity and clear its fields.
        this.target = target;

        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
        target.rlChangeLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_change_login_password, "field 'rlChangeLoginPassword'", RelativeLayout.class);
        target.rlChangePayPassword = Utils.findRequiredViewAsType(source, R.id.rl_change_pay_password, "field 'rlChangePayPassword'", RelativeLayout.class);
        target.rlChangePhone = Utils.findRequiredViewAsType(source, R.id.rl_change_phone, "field 'rlChangePhone'", RelativeLayout.class);
        target.rlAccountCancellation = Utils.findRequiredViewAsType(source, R.id.rl_account_cancellation, "field 'rlAccountCancellation'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SecurityCenterActivity target = this.target;
        // Guards against a second unbind; this.target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field the constructor set, one for one, so any field added there must also
        // be cleared here.
        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.ivAppbarMore = null;
        target.rlChangeLoginPassword = null;
        target.rlChangePayPassword = null;
        target.rlChangePhone = null;
        target.rlAccountCancellation = null;
    }
}
