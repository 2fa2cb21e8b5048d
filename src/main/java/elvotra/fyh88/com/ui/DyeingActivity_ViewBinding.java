/*
 * Wires DyeingActivity's eight @BindView fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * root; the two-argument form accepts any root. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which fails at bind time if a view is missing or has a different class.
 * unbind must come after binding, and only once: it nulls every field, and a second call throws
 * IllegalStateException because target is already cleared.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class DyeingActivity_ViewBinding implements Unbinder {
  private DyeingActivity target;

  public DyeingActivity_ViewBinding(DyeingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DyeingActivity_ViewBinding(DyeingActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in the error message raised when a lookup fails.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvSureDyeing = Utils.findRequiredViewAsType(source, R.id.tv_sure_dyeing, "field 'tvSureDyeing'", TextView.class);
    target.btnAddNewDyeing = Utils.findRequiredViewAsType(source, R.id.btn_add_new_dyeing, "field 'btnAddNewDyeing'", Button.class);
    target.llNoDyeing = Utils.findRequiredViewAsType(source, R.id.ll_no_dyeing, "field 'llNoDyeing'", LinearLayout.class);
    target.rlActivityDyeing = Utils.findRequiredViewAsType(source, R.id.rl_activity_dyeing, "field 'rlActivityDyeing'", RelativeLayout.class);
    target.svDyeing = Utils.findRequiredViewAsType(source, R.id.sv_dyeing, "field 'svDyeing'", SpringView.class);
    target.smrvDyeing = Utils.findRequiredViewAsType(source, R.id.smrv_dyeing, "field 'smrvDyeing'", SwipeMenuRecyclerView.class);
    target.btnItemAddNewDyeing = Utils.findRequiredViewAsType(source, R.id.btn_item_add_new_dyeing, "field 'btnItemAddNewDyeing'", Button.class);
  }

  @Override
  public void unbind() {
    DyeingActivity target = this.target;
    // target doubles as a bound flag: null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvSureDyeing = null;
    target.btnAddNewDyeing = null;
    target.llNoDyeing = null;
    target.rlActivityDyeing = null;
    target.svDyeing = null;
    target.smrvDyeing = null;
    target.btnItemAddNewDyeing = null;
  }
}
