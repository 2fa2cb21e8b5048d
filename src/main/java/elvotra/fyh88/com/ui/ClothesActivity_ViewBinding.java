/*
 * Wires fifteen views of the clothes-publishing screen into ClothesActivity fields by resource id.
 * The views include the media picker icon and list, the empty-media placeholder layout, the title
 * and remark inputs, the standard list, two radio buttons and the publish button. The constructor
 * fills every field and unbind() nulls the same set. Fields stay unusable until construction has
 * finished, and they go stale again after unbind().
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class ClothesActivity_ViewBinding implements Unbinder {
  private ClothesActivity target;

  public ClothesActivity_ViewBinding(ClothesActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root,
    // so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ClothesActivity_ViewBinding(ClothesActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the id under source and casts it to the given class.
    // It fails with an error naming the quoted field if the view is absent or of another type, so
    // a layout change that drops or retypes one of these ids breaks binding here.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivSelectVideoOrImage = Utils.findRequiredViewAsType(source, R.id.iv_select_video_or_image, "field 'ivSelectVideoOrImage'", ImageView.class);
    target.llClothes = Utils.findRequiredViewAsType(source, R.id.ll_clothes, "field 'llClothes'", LinearLayout.class);
    // The id and the field name are used exactly as spelled, and both must match the layout and
    // the activity field.
    target.rvSelectIamge = Utils.findRequiredViewAsType(source, R.id.rv_select_iamge, "field 'rvSelectIamge'", RecyclerView.class);
    target.rlNoVideoAndImage = Utils.findRequiredViewAsType(source, R.id.rl_no_video_and_image, "field 'rlNoVideoAndImage'", RelativeLayout.class);
    target.btnPublishImmediately = Utils.findRequiredViewAsType(source, R.id.btn_publish_immediately, "field 'btnPublishImmediately'", Button.class);
    target.tvEtLength = Utils.findRequiredViewAsType(source, R.id.tv_et_length, "field 'tvEtLength'", TextView.class);
    target.etShopTitle = Utils.findRequiredViewAsType(source, R.id.et_shop_title, "field 'etShopTitle'", EditText.class);
    target.rvStandard = Utils.findRequiredViewAsType(source, R.id.rv_standard, "field 'rvStandard'", RecyclerView.class);
    target.rbYy = Utils.findRequiredViewAsType(source, R.id.rb_yy, "field 'rbYy'", RadioButton.class);
    target.rbYp = Utils.findRequiredViewAsType(source, R.id.rb_yp, "field 'rbYp'", RadioButton.class);
    target.tvAddTime = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    target.tvShopClassify = Utils.findRequiredViewAsType(source, R.id.tv_shop_classify, "field 'tvShopClassify'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    ClothesActivity target = this.target;
    // Guards against double release: the first call sets target to null below, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled in the same set that the constructor assigned, so the activity
    // cannot hold its views after unbinding.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivSelectVideoOrImage = null;
    target.llClothes = null;
    target.rvSelectIamge = null;
    target.rlNoVideoAndImage = null;
    target.btnPublishImmediately = null;
    target.tvEtLength = null;
    target.etShopTitle = null;
    target.rvStandard = null;
    target.rbYy = null;
    target.rbYp = null;
    target.tvAddTime = null;
    target.tvShopClassify = null;
    target.etRemark = null;
  }
}
