/*
 * Wires VerifyPersonActivity's twelve view fields to the views with matching ids, and clears them
 * again later. The one-argument constructor searches the activity's decor view; the two-argument
 * one searches any given root. Each lookup fails if the id is missing or the view is of another
 * class. unbind may run only once: it drops the reference to the activity, then sets every field
 * back to null.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class VerifyPersonActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private VerifyPersonActivity target;

    public VerifyPersonActivity_ViewBinding(VerifyPersonActivity target) {
        // Uses the whole window's decor view as the search root, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyPersonActivity_ViewBinding(VerifyPersonActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is missing or of the
        // wrong class.
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.ivIdcardReverse = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", SimpleDraweeView.class);
        target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", SimpleDraweeView.class);
        target.btnVerifyPersonCommit = Utils.findRequiredViewAsType(source, R.id.btn_verify_person_commit, "field 'btnVerifyPersonCommit'", Button.class);
        target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
        target.etIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'etIdcardNumber'", EditText.class);
        target.btnSelectCardType = Utils.findRequiredViewAsType(source, R.id.btn_select_card_type, "field 'btnSelectCardType'", Button.class);
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.rlShopName = Utils.findRequiredViewAsType(source, R.id.rl_shop_name, "field 'rlShopName'", RelativeLayout.class);
        target.btnSelectShopBusiness = Utils.findRequiredViewAsType(source, R.id.btn_select_shop_business, "field 'btnSelectShopBusiness'", Button.class);
        target.rlShopBusiness = Utils.findRequiredViewAsType(source, R.id.rl_shop_business, "field 'rlShopBusiness'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VerifyPersonActivity target = this.target;
        // A second call throws IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.ivIdcardReverse = null;
        target.ivIdcardFront = null;
        target.btnVerifyPersonCommit = null;
        target.etPersonName = null;
        target.etIdcardNumber = null;
        target.btnSelectCardType = null;
        target.etShopName = null;
        target.rlShopName = null;
        target.btnSelectShopBusiness = null;
        target.rlShopBusiness = null;
    }
}
