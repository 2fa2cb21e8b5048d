/*
 * Binds each @BindView field of MoreClassiftActivity to its view by id and clears those fields on
 * unbind. The one-argument constructor searches the whole window through its decor view.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, naming the field in
 * its message. unbind works once: it nulls target, so a second call throws IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class MoreClassiftActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the already-cleared flag.
   */
  private MoreClassiftActivity target;

  public MoreClassiftActivity_ViewBinding(MoreClassiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreClassiftActivity_ViewBinding(MoreClassiftActivity target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all eight ids with matching view types.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvMoreClassify = Utils.findRequiredViewAsType(source, R.id.rv_more_classify, "field 'rvMoreClassify'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rlSearchItem = Utils.findRequiredViewAsType(source, R.id.rl_search_item, "field 'rlSearchItem'", RelativeLayout.class);
    target.btnItemSearch = Utils.findRequiredViewAsType(source, R.id.btn_item_search, "field 'btnItemSearch'", Button.class);
    target.btnImageSearch = Utils.findRequiredViewAsType(source, R.id.btn_image_search, "field 'btnImageSearch'", Button.class);
    target.llMoreClassify = Utils.findRequiredViewAsType(source, R.id.ll_more_classify, "field 'llMoreClassify'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreClassiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvMoreClassify = null;
    target.rlSearch = null;
    target.rlSearchItem = null;
    target.btnItemSearch = null;
    target.btnImageSearch = null;
    target.llMoreClassify = null;
  }
}
