/*
 * Binds BaiduMapActivity's five annotated view fields, including the MapView, by id from a source
 * view with type checks. unbind() nulls all five fields and forgets the activity, so calling it
 * twice throws.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import elvotra.fyh88.com.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  private BaiduMapActivity target;

  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    // Defaults the source to the activity window's decor view, which holds the inflated layout
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public BaiduMapActivity_ViewBinding(BaiduMapActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.rlAppbarNormal = Utils.findRequiredViewAsType(source, R.id.rl_appbar_normal, "field 'rlAppbarNormal'", RelativeLayout.class);
    target.bmapFactory = Utils.findRequiredViewAsType(source, R.id.bmap_factory, "field 'bmapFactory'", MapView.class);
  }

  @Override
  public void unbind() {
    BaiduMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated unbind is caught by the null check
    // above.
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.rlAppbarNormal = null;
    target.bmapFactory = null;
  }
}
