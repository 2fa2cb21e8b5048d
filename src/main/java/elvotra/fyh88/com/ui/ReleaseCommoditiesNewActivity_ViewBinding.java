/*
 * Connects sixteen views of ReleaseCommoditiesNewActivity to its fields from a root view and nulls
 * them on unbind. Unlike the swipe list in ReleaseCommoditiesActivity, rvStandard here is declared
 * as a plain RecyclerView, so any RecyclerView satisfies its check. The target reference is set
 * once in the constructor and cleared by the first unbind.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ReleaseCommoditiesNewActivity_ViewBinding implements Unbinder {
  private ReleaseCommoditiesNewActivity target;

  public ReleaseCommoditiesNewActivity_ViewBinding(ReleaseCommoditiesNewActivity target) {
    // Uses the decor view as the root, so this constructor must run only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseCommoditiesNewActivity_ViewBinding(ReleaseCommoditiesNewActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rvSelectIamge = Utils.findRequiredViewAsType(source, R.id.rv_select_iamge, "field 'rvSelectIamge'", RecyclerView.class);
    target.etShopTitle = Utils.findRequiredViewAsType(source, R.id.et_shop_title, "field 'etShopTitle'", EditText.class);
    target.tvEtLength = Utils.findRequiredViewAsType(source, R.id.tv_et_length, "field 'tvEtLength'", TextView.class);
    target.tvSelectDetail = Utils.findRequiredViewAsType(source, R.id.tv_select_detail, "field 'tvSelectDetail'", TextView.class);
    target.rlSelectClassify = Utils.findRequiredViewAsType(source, R.id.rl_select_classify, "field 'rlSelectClassify'", RelativeLayout.class);
    // Both status views are required lookups. A view set to GONE is still found, but leaving one
    // out of the layout makes the constructor throw.
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
    target.rlShopStatus = Utils.findRequiredViewAsType(source, R.id.rl_shop_status, "field 'rlShopStatus'", RelativeLayout.class);
    target.rvStandard = Utils.findRequiredViewAsType(source, R.id.rv_standard, "field 'rvStandard'", RecyclerView.class);
    target.rlAddNew = Utils.findRequiredViewAsType(source, R.id.rl_add_new, "field 'rlAddNew'", RelativeLayout.class);
    target.svReleaseNewActivity = Utils.findRequiredViewAsType(source, R.id.sv_release_new_activity, "field 'svReleaseNewActivity'", ScrollView.class);
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    target.btnPublishImmediately = Utils.findRequiredViewAsType(source, R.id.btn_publish_immediately, "field 'btnPublishImmediately'", Button.class);
    target.btnAddToWarehouse = Utils.findRequiredViewAsType(source, R.id.btn_add_to_warehouse, "field 'btnAddToWarehouse'", Button.class);
  }

  @Override
  public void unbind() {
    ReleaseCommoditiesNewActivity target = this.target;
    // Throws on a second call, because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // One null for each field assigned in the constructor, in the same order; keep the two lists
    // in step when a view is added.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rvSelectIamge = null;
    target.etShopTitle = null;
    target.tvEtLength = null;
    target.tvSelectDetail = null;
    target.rlSelectClassify = null;
    target.tvShopStatus = null;
    target.rlShopStatus = null;
    target.rvStandard = null;
    target.rlAddNew = null;
    target.svReleaseNewActivity = null;
    target.rlDescription = null;
    target.btnPublishImmediately = null;
    target.btnAddToWarehouse = null;
  }
}
