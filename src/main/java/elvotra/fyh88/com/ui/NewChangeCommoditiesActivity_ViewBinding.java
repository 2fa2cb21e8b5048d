/*
 * Looks up eighteen views of NewChangeCommoditiesActivity under a root view and stores each one in
 * the matching field of the activity. Unbind sets those same eighteen fields to null. Both
 * constructors end in the two-argument one, which does every lookup; the one-argument form just
 * supplies the window's decor view as the root. The stored target is the only state kept here, and
 * unbind uses it to detect a repeat call.
 */
package elvotra.fyh88.com.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class NewChangeCommoditiesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and unbind checks it to tell whether the
   * bindings are still live.
   */
  private NewChangeCommoditiesActivity target;

  public NewChangeCommoditiesActivity_ViewBinding(NewChangeCommoditiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewChangeCommoditiesActivity_ViewBinding(NewChangeCommoditiesActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first view that is missing or of the wrong class.
    // Fields assigned before that point stay set on the activity, and the later ones keep whatever
    // they held.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rvShowIamge = Utils.findRequiredViewAsType(source, R.id.rv_show_iamge, "field 'rvShowIamge'", RecyclerView.class);
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    target.rlShoppingList = Utils.findRequiredViewAsType(source, R.id.rl_shopping_list, "field 'rlShoppingList'", RelativeLayout.class);
    target.btnAddToWarehouse = Utils.findRequiredViewAsType(source, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'", Button.class);
    target.btnPublishImmediately = Utils.findRequiredViewAsType(source, R.id.btn_publish_immediately, "field 'btnPublishImmediately'", Button.class);
    target.rlAddNew = Utils.findRequiredViewAsType(source, R.id.rl_add_new, "field 'rlAddNew'", RelativeLayout.class);
    // rvStandard must be a SwipeMenuRecyclerView, while rvShowIamge above only needs a
    // RecyclerView. A plain RecyclerView in the layout under this id fails the type check.
    target.rvStandard = Utils.findRequiredViewAsType(source, R.id.rv_standard, "field 'rvStandard'", SwipeMenuRecyclerView.class);
    target.svChangeActivity = Utils.findRequiredViewAsType(source, R.id.sv_change_activity, "field 'svChangeActivity'", ScrollView.class);
    target.etShopTitle = Utils.findRequiredViewAsType(source, R.id.et_shop_title, "field 'etShopTitle'", EditText.class);
    target.tvSelectDetail = Utils.findRequiredViewAsType(source, R.id.tv_select_detail, "field 'tvSelectDetail'", TextView.class);
    target.tvStandardSecond = Utils.findRequiredViewAsType(source, R.id.tv_standard_second, "field 'tvStandardSecond'", TextView.class);
    target.tvReleaseType = Utils.findRequiredViewAsType(source, R.id.tv_release_type, "field 'tvReleaseType'", TextView.class);
    target.tvReleaseColor = Utils.findRequiredViewAsType(source, R.id.tv_release_color, "field 'tvReleaseColor'", TextView.class);
    target.tvReleaseStand = Utils.findRequiredViewAsType(source, R.id.tv_release_stand, "field 'tvReleaseStand'", TextView.class);
    target.rlStandardThird = Utils.findRequiredViewAsType(source, R.id.rl_standard_third, "field 'rlStandardThird'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the views can still be cleared through it after this.target is
    // nulled.
    NewChangeCommoditiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind call is stopped by the guard
    // above.
    this.target = null;

    // Each assignment made in the constructor needs a matching null here; a view added there but
    // left out here stays referenced after unbind.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rvShowIamge = null;
    target.rlDescription = null;
    target.rlShoppingList = null;
    target.btnAddToWarehouse = null;
    target.btnPublishImmediately = null;
    target.rlAddNew = null;
    target.rvStandard = null;
    target.svChangeActivity = null;
    target.etShopTitle = null;
    target.tvSelectDetail = null;
    target.tvStandardSecond = null;
    target.tvReleaseType = null;
    target.tvReleaseColor = null;
    target.tvReleaseStand = null;
    target.rlStandardThird = null;
  }
}
