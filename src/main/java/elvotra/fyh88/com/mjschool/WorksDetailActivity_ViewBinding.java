/*
 * Binds WorksDetailActivity's view fields by looking up each id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Each lookup is required: it fails when the id is absent or the view has another type,
 * and the quoted field name appears in that failure message.
 */
package elvotra.fyh88.com.mjschool;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class WorksDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound; unbind sets this to null to mark the bindings as cleared.
   */
  private WorksDetailActivity target;

  public WorksDetailActivity_ViewBinding(WorksDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorksDetailActivity_ViewBinding(WorksDetailActivity target, View source) {
    this.target = target;

    // Each lookup casts to the declared field type, e.g. the view with id iv_back must be an
    // ImageView, or the binding fails naming field 'ivBack'.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llWorksDetail = Utils.findRequiredViewAsType(source, R.id.ll_works_detail, "field 'llWorksDetail'", LinearLayout.class);
    target.ivWorksLike = Utils.findRequiredViewAsType(source, R.id.iv_works_like, "field 'ivWorksLike'", ImageView.class);
    target.ivWorksShare = Utils.findRequiredViewAsType(source, R.id.iv_works_share, "field 'ivWorksShare'", ImageView.class);
    target.tvWorksTitle = Utils.findRequiredViewAsType(source, R.id.tv_works_title, "field 'tvWorksTitle'", TextView.class);
    target.sdvWorksLogo = Utils.findRequiredViewAsType(source, R.id.sdv_works_logo, "field 'sdvWorksLogo'", SimpleDraweeView.class);
    target.tvWorksDetailAuther = Utils.findRequiredViewAsType(source, R.id.tv_works_detail_auther, "field 'tvWorksDetailAuther'", TextView.class);
    target.tvWorksTime = Utils.findRequiredViewAsType(source, R.id.tv_works_time, "field 'tvWorksTime'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.sdvWorksMasterImage = Utils.findRequiredViewAsType(source, R.id.sdv_works_master_image, "field 'sdvWorksMasterImage'", SimpleDraweeView.class);
    target.wvWorksDetail = Utils.findRequiredViewAsType(source, R.id.wv_works_detail, "field 'wvWorksDetail'", WebView.class);
    target.tvWorksBx = Utils.findRequiredViewAsType(source, R.id.tv_works_bx, "field 'tvWorksBx'", TextView.class);
    target.tvWorksNc = Utils.findRequiredViewAsType(source, R.id.tv_works_nc, "field 'tvWorksNc'", TextView.class);
    target.tvWorksTl = Utils.findRequiredViewAsType(source, R.id.tv_works_tl, "field 'tvWorksTl'", TextView.class);
    target.tvWorksHd = Utils.findRequiredViewAsType(source, R.id.tv_works_hd, "field 'tvWorksHd'", TextView.class);
    target.tvWorksYc = Utils.findRequiredViewAsType(source, R.id.tv_works_yc, "field 'tvWorksYc'", TextView.class);
    target.tvWorksZg = Utils.findRequiredViewAsType(source, R.id.tv_works_zg, "field 'tvWorksZg'", TextView.class);
    target.rlWorksIndexSet = Utils.findRequiredViewAsType(source, R.id.rl_works_index_set, "field 'rlWorksIndexSet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorksDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity holds no view references after unbinding.
    target.ivBack = null;
    target.llWorksDetail = null;
    target.ivWorksLike = null;
    target.ivWorksShare = null;
    target.tvWorksTitle = null;
    target.sdvWorksLogo = null;
    target.tvWorksDetailAuther = null;
    target.tvWorksTime = null;
    target.tvLikeNum = null;
    target.sdvWorksMasterImage = null;
    target.wvWorksDetail = null;
    target.tvWorksBx = null;
    target.tvWorksNc = null;
    target.tvWorksTl = null;
    target.tvWorksHd = null;
    target.tvWorksYc = null;
    target.tvWorksZg = null;
    target.rlWorksIndexSet = null;
  }
}
