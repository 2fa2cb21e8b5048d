/*
 * Binds twenty-four views of ReleaseCommoditiesActivity to its fields and releases them on unbind.
 * The one-argument constructor passes the window's decor view to the two-argument one, which
 * records the activity as target and runs every lookup against that root. The three tag rows,
 * ftlReleaseType, ftlReleaseColor and ftlReleaseStand, use the app's ReleaseCommoditiesTagLayout,
 * and rvStandard is a SwipeMenuRecyclerView. The layout must supply those exact classes, or
 * binding fails with an IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.ReleaseCommoditiesTagLayout;

public class ReleaseCommoditiesActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, and it is the only state this object keeps.
   */
  private ReleaseCommoditiesActivity target;

  public ReleaseCommoditiesActivity_ViewBinding(ReleaseCommoditiesActivity target) {
    // The decor view is taken here, so the activity must already have its content view set, or the
    // lookups below will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseCommoditiesActivity_ViewBinding(ReleaseCommoditiesActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    // rvSelectIamge only has to be a RecyclerView, unlike rvStandard below, which needs the swipe
    // class.
    target.rvSelectIamge = Utils.findRequiredViewAsType(source, R.id.rv_select_iamge, "field 'rvSelectIamge'", RecyclerView.class);
    target.rlSelectClassify = Utils.findRequiredViewAsType(source, R.id.rl_select_classify, "field 'rlSelectClassify'", RelativeLayout.class);
    target.tvSelectDetail = Utils.findRequiredViewAsType(source, R.id.tv_select_detail, "field 'tvSelectDetail'", TextView.class);
    target.tvStandardSecond = Utils.findRequiredViewAsType(source, R.id.tv_standard_second, "field 'tvStandardSecond'", TextView.class);
    target.rlStandardThird = Utils.findRequiredViewAsType(source, R.id.rl_standard_third, "field 'rlStandardThird'", RelativeLayout.class);
    target.llTypeSelect = Utils.findRequiredViewAsType(source, R.id.ll_type_select, "field 'llTypeSelect'", LinearLayout.class);
    target.rvStandard = Utils.findRequiredViewAsType(source, R.id.rv_standard, "field 'rvStandard'", SwipeMenuRecyclerView.class);
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    // These three tag rows share one class but use separate ids. Swapped ids in the layout would
    // bind rows to the wrong fields without any error, because the type check still passes.
    target.ftlReleaseType = Utils.findRequiredViewAsType(source, R.id.ftl_release_type, "field 'ftlReleaseType'", ReleaseCommoditiesTagLayout.class);
    target.ftlReleaseColor = Utils.findRequiredViewAsType(source, R.id.ftl_release_color, "field 'ftlReleaseColor'", ReleaseCommoditiesTagLayout.class);
    target.ftlReleaseStand = Utils.findRequiredViewAsType(source, R.id.ftl_release_stand, "field 'ftlReleaseStand'", ReleaseCommoditiesTagLayout.class);
    target.svReleaseActivity = Utils.findRequiredViewAsType(source, R.id.sv_release_activity, "field 'svReleaseActivity'", ScrollView.class);
    target.rlShoppingList = Utils.findRequiredViewAsType(source, R.id.rl_shopping_list, "field 'rlShoppingList'", RelativeLayout.class);
    target.btnAddToWarehouse = Utils.findRequiredViewAsType(source, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'", Button.class);
    target.btnPublishImmediately = Utils.findRequiredViewAsType(source, R.id.btn_publish_immediately, "field 'btnPublishImmediately'", Button.class);
    target.rlAddNew = Utils.findRequiredViewAsType(source, R.id.rl_add_new, "field 'rlAddNew'", RelativeLayout.class);
    target.etShopTitle = Utils.findRequiredViewAsType(source, R.id.et_shop_title, "field 'etShopTitle'", EditText.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.tvEtLength = Utils.findRequiredViewAsType(source, R.id.tv_et_length, "field 'tvEtLength'", TextView.class);
    // rlStandardFirst, rlStandardSecond and rlStandardThird are all plain RelativeLayouts, so a
    // mix-up among their ids also passes the type check unnoticed.
    target.rlStandardFirst = Utils.findRequiredViewAsType(source, R.id.rl_standard_first, "field 'rlStandardFirst'", RelativeLayout.class);
    target.rlStandardSecond = Utils.findRequiredViewAsType(source, R.id.rl_standard_second, "field 'rlStandardSecond'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseCommoditiesActivity target = this.target;
    // Fails fast on a repeat call instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines must match the constructor's assignments one for one, so that every bound view
    // is released.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rvSelectIamge = null;
    target.rlSelectClassify = null;
    target.tvSelectDetail = null;
    target.tvStandardSecond = null;
    target.rlStandardThird = null;
    target.llTypeSelect = null;
    target.rvStandard = null;
    target.rlDescription = null;
    target.ftlReleaseType = null;
    target.ftlReleaseColor = null;
    target.ftlReleaseStand = null;
    target.svReleaseActivity = null;
    target.rlShoppingList = null;
    target.btnAddToWarehouse = null;
    target.btnPublishImmediately = null;
    target.rlAddNew = null;
    target.etShopTitle = null;
    target.btnRight = null;
    target.tvEtLength = null;
    target.rlStandardFirst = null;
    target.rlStandardSecond = null;
  }
}
