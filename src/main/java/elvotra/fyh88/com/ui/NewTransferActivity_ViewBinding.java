/*
 * Fills each @BindView field of NewTransferActivity by finding its view id under a root view and
 * casting it to the field's type, and fails when a view is absent or has another type. unbind
 * clears the stored activity and sets every bound field back to null, so the views are no longer
 * referenced.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class NewTransferActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; null after unbind.
     */
    private NewTransferActivity target;

    @UiThread
    public NewTransferActivity_ViewBinding(NewTransferActivity target) {
        // The one-argument form searches the activity window's decor view, so the content view
        // must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTransferActivity_ViewBinding(NewTransferActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.btnSureNewTransfer = Utils.findRequiredViewAsType(source, R.id.btn_sure_new_transfer, "field 'btnSureNewTransfer'", Button.class);
        target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvSelectSalesman = Utils.findRequiredViewAsType(source, R.id.tv_select_salesman, "field 'tvSelectSalesman'", TextView.class);
        target.etPayNumber = Utils.findRequiredViewAsType(source, R.id.et_pay_number, "field 'etPayNumber'", EditText.class);
        target.rlNewTransfer = Utils.findRequiredViewAsType(source, R.id.rl_new_transfer, "field 'rlNewTransfer'", RelativeLayout.class);
        target.etBuyerName = Utils.findRequiredViewAsType(source, R.id.et_buyer_name, "field 'etBuyerName'", EditText.class);
        target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
        target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTransferActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the activity no longer holds views after unbind.
        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.btnSureNewTransfer = null;
        target.sdvShopLogo = null;
        target.tvShopName = null;
        target.tvSelectSalesman = null;
        target.etPayNumber = null;
        target.rlNewTransfer = null;
        target.etBuyerName = null;
        target.tvPayNumber = null;
        target.rvAddImage = null;
    }
}
