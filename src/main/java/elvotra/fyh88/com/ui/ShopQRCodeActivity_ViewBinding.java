/*
 * Fills the seven view fields of ShopQRCodeActivity by looking up each id under a source view, and
 * fails if a view is missing or has the wrong type. These include the logo, name, scope and QR
 * views that initQRCode fills, and the layout that takes the long press. The one-argument
 * constructor searches the activity window's decor view. unbind sets every field back to null and
 * may be called only once; a second call throws IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class ShopQRCodeActivity_ViewBinding implements Unbinder {
    private ShopQRCodeActivity target;

    @UiThread
    public ShopQRCodeActivity_ViewBinding(ShopQRCodeActivity target) {
        // The decor view is the window root, so it contains every id from activity_shop_qrcode.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopQRCodeActivity_ViewBinding(ShopQRCodeActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when its id is absent or its class does not
        // match.
        target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
        target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
        target.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.sdv_shop_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopScope = Utils.findRequiredViewAsType(source, R.id.tv_shop_scope, "field 'tvShopScope'", TextView.class);
        target.ivShopQrcode = Utils.findRequiredViewAsType(source, R.id.iv_shop_qrcode, "field 'ivShopQrcode'", ImageView.class);
        target.rlShopQrcode = Utils.findRequiredViewAsType(source, R.id.rl_shop_qrcode, "field 'rlShopQrcode'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopQRCodeActivity target = this.target;
        // Clearing target first is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAppbarBack = null;
        target.tvAppbarTitle = null;
        target.sdvShopLogo = null;
        target.tvShopName = null;
        target.tvShopScope = null;
        target.ivShopQrcode = null;
        target.rlShopQrcode = null;
    }
}
