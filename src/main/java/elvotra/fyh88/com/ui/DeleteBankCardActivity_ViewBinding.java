/*
 * Binds the nine views of the bank-card deletion screen onto fields of a DeleteBankCardActivity
 * and clears them again. The constructors look up each id under a root view, and unbind() drops
 * every reference. unbind() may run only once per binding.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

/**
 * 删除银行卡页面
 */

public class DeleteBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound; unbind() sets it to null, which is how a second unbind()
     * call is detected.
     */
    private DeleteBankCardActivity target;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's
     * content can be found.
     */
    public DeleteBankCardActivity_ViewBinding(DeleteBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredViewAsType throws if an id is missing under source or the view is not of
     * the given class. A layout that lacks any of these nine ids fails here, not later when the
     * field is used.
     */
    public DeleteBankCardActivity_ViewBinding(DeleteBankCardActivity target, View source) {
        this.target = target;

        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.sdvBankCard = Utils.findRequiredViewAsType(source, R.id.sdv_bank_card, "field 'sdvBankCard'", SimpleDraweeView.class);
        target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
        target.tvBankCardAccountType = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_account_type, "field 'tvBankCardAccountType'", TextView.class);
        target.tvBankCardAccountDetail = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_account_detail, "field 'tvBankCardAccountDetail'", TextView.class);
        target.tvBankCardStatusType = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_status_type, "field 'tvBankCardStatusType'", TextView.class);
        target.tvBankCardStatusDetail = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_status_detail, "field 'tvBankCardStatusDetail'", TextView.class);
        target.btnUnbindBankCard = Utils.findRequiredViewAsType(source, R.id.btn_unbind_bank_card, "field 'btnUnbindBankCard'", Button.class);
    }

    @Override
    public void unbind() {
        DeleteBankCardActivity target = this.target;
        // Clearing the target before nulling the fields makes a repeated call fail fast instead of
        // writing to a detached activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.sdvBankCard = null;
        target.tvBankNumber = null;
        target.tvBankCardAccountType = null;
        target.tvBankCardAccountDetail = null;
        target.tvBankCardStatusType = null;
        target.tvBankCardStatusDetail = null;
        target.btnUnbindBankCard = null;
    }
}
