/*
 * Fills SplashActivity's ten @BindView fields from a view tree and clears them again on unbind.
 * Each field is looked up by id and cast to its declared type. Construction fails if an id is
 * missing or its view is of another type. The target is dropped on unbind, so the object can be
 * unbound only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RollPagerView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Uses the window's decor view as the source, so the whole content view set in setContentView is
   * searched.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the view is missing or of the wrong
    // type.
    target.ivAppStart = Utils.findRequiredViewAsType(source, R.id.iv_app_start, "field 'ivAppStart'", ImageView.class);
    target.rpvSplash = Utils.findRequiredViewAsType(source, R.id.rpv_splash, "field 'rpvSplash'", RollPagerView.class);
    target.btnIgnore = Utils.findRequiredViewAsType(source, R.id.btn_ignore, "field 'btnIgnore'", Button.class);
    target.btnGotoMain = Utils.findRequiredViewAsType(source, R.id.btn_goto_main, "field 'btnGotoMain'", Button.class);
    target.tvUserGuide = Utils.findRequiredViewAsType(source, R.id.tv_user_guide, "field 'tvUserGuide'", TextView.class);
    target.btnSureUserGuide = Utils.findRequiredViewAsType(source, R.id.btn_sure_user_guide, "field 'btnSureUserGuide'", Button.class);
    target.rlUserGuide = Utils.findRequiredViewAsType(source, R.id.rl_user_guide, "field 'rlUserGuide'", RelativeLayout.class);
    target.btnRefuseUserGuide = Utils.findRequiredViewAsType(source, R.id.btn_refuse_user_guide, "field 'btnRefuseUserGuide'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDisagreeMsg = Utils.findRequiredViewAsType(source, R.id.tv_disagree_msg, "field 'tvDisagreeMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field releases the activity's references to its views.
    target.ivAppStart = null;
    target.rpvSplash = null;
    target.btnIgnore = null;
    target.btnGotoMain = null;
    target.tvUserGuide = null;
    target.btnSureUserGuide = null;
    target.rlUserGuide = null;
    target.btnRefuseUserGuide = null;
    target.tvTitle = null;
    target.tvDisagreeMsg = null;
  }
}
