/*
 * Connects RecruitFactoryActivity's six view fields to their layout ids and clears them on unbind,
 * failing with an exception naming the field if a required id is missing or has the wrong class.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class RecruitFactoryActivity_ViewBinding implements Unbinder {
  private RecruitFactoryActivity target;

  public RecruitFactoryActivity_ViewBinding(RecruitFactoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only views in the activity layout are bound here; the pop-up's EditTexts and button are looked
   * up by hand in showPop because they live in a separately inflated layout.
   */
  public RecruitFactoryActivity_ViewBinding(RecruitFactoryActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rlAppbarRegister = Utils.findRequiredViewAsType(source, R.id.rl_appbar_register, "field 'rlAppbarRegister'", RelativeLayout.class);
    target.btnShowPop = Utils.findRequiredViewAsType(source, R.id.btn_show_pop, "field 'btnShowPop'", Button.class);
    target.wvRecruitFactory = Utils.findRequiredViewAsType(source, R.id.wv_recruit_factory, "field 'wvRecruitFactory'", WebView.class);
    // viewCover is typed as a plain View, so no class check is made for it.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
  }

  @Override
  public void unbind() {
    RecruitFactoryActivity target = this.target;
    // A second unbind throws, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rlAppbarRegister = null;
    target.btnShowPop = null;
    target.wvRecruitFactory = null;
    target.viewCover = null;
  }
}
