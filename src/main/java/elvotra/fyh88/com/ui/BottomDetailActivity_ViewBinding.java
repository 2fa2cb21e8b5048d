/*
 * Assigns each @BindView field of BottomDetailActivity by looking up its id under a root view and
 * casting the view to the field's type, then clears those fields again on unbind. The constructor
 * performs the lookups at once, so the layout must already be set. Unbind may run only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RollPagerView;

public class BottomDetailActivity_ViewBinding implements Unbinder {
  private BottomDetailActivity target;

  public BottomDetailActivity_ViewBinding(BottomDetailActivity target) {
    // With no root given, the lookups search the activity window's decor view, which holds the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public BottomDetailActivity_ViewBinding(BottomDetailActivity target, View source) {
    // Kept so that unbind can clear the same activity's fields.
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view is of another type, naming
    // the field in its message, so a layout change fails here rather than as a null later.
    target.rpvBottomDetailTop = Utils.findRequiredViewAsType(source, R.id.rpv_bottom_detail_top, "field 'rpvBottomDetailTop'", RollPagerView.class);
    target.wvBottomDetail = Utils.findRequiredViewAsType(source, R.id.wv_bottom_detail, "field 'wvBottomDetail'", WebView.class);
    target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
    target.rlBottomDetial = Utils.findRequiredViewAsType(source, R.id.rl_bottom_detial, "field 'rlBottomDetial'", RelativeLayout.class);
    target.tvShoppingName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_name, "field 'tvShoppingName'", TextView.class);
    target.tvFirstType = Utils.findRequiredViewAsType(source, R.id.tv_first_type, "field 'tvFirstType'", TextView.class);
    target.tvFirstTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_first_type_price, "field 'tvFirstTypePrice'", TextView.class);
    target.tvSecondType = Utils.findRequiredViewAsType(source, R.id.tv_second_type, "field 'tvSecondType'", TextView.class);
    target.tvSecondTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_second_type_price, "field 'tvSecondTypePrice'", TextView.class);
    target.tvThirdType = Utils.findRequiredViewAsType(source, R.id.tv_third_type, "field 'tvThirdType'", TextView.class);
    target.tvThirdTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_third_type_price, "field 'tvThirdTypePrice'", TextView.class);
    target.llShoppingType = Utils.findRequiredViewAsType(source, R.id.ll_shopping_type, "field 'llShoppingType'", LinearLayout.class);
    target.rlShoppingParameter = Utils.findRequiredViewAsType(source, R.id.rl_shopping_parameter, "field 'rlShoppingParameter'", RelativeLayout.class);
    target.btnSelectBottom = Utils.findRequiredViewAsType(source, R.id.btn_select_bottom, "field 'btnSelectBottom'", Button.class);
  }

  @Override
  public void unbind() {
    BottomDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target; nulling the fields lets the
    // views be released along with the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpvBottomDetailTop = null;
    target.wvBottomDetail = null;
    target.ivBackWhite = null;
    target.rlBottomDetial = null;
    target.tvShoppingName = null;
    target.tvFirstType = null;
    target.tvFirstTypePrice = null;
    target.tvSecondType = null;
    target.tvSecondTypePrice = null;
    target.tvThirdType = null;
    target.tvThirdTypePrice = null;
    target.llShoppingType = null;
    target.rlShoppingParameter = null;
    target.btnSelectBottom = null;
  }
}
