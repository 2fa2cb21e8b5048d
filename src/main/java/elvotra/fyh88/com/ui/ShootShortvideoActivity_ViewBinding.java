/*
 * Binds ten views of the video shooting layout into fields of ShootShortvideoActivity and clears
 * them again. The one-argument constructor looks them up under the activity window's decor view,
 * so the activity's content view must already be set. The two-argument form takes any root view
 * that holds these ids. unbind breaks the link so the fields stop holding views, and it can run
 * only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.SectionProgressBar;
import elvotra.fyh88.com.views.SquareGLSurfaceView;

public class ShootShortvideoActivity_ViewBinding implements Unbinder {
  private ShootShortvideoActivity target;

  public ShootShortvideoActivity_ViewBinding(ShootShortvideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShootShortvideoActivity_ViewBinding(ShootShortvideoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", SquareGLSurfaceView.class);
    target.mSectionProgressBar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'mSectionProgressBar'", SectionProgressBar.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    target.ivConcat = Utils.findRequiredViewAsType(source, R.id.iv_concat, "field 'ivConcat'", ImageView.class);
    target.mSwitchCameraBtn = Utils.findRequiredViewAsType(source, R.id.switch_camera, "field 'mSwitchCameraBtn'", ImageView.class);
    target.mRecordingPercentageView = Utils.findRequiredViewAsType(source, R.id.recording_percentage, "field 'mRecordingPercentageView'", TextView.class);
    target.mSwitchFlashBtn = Utils.findRequiredViewAsType(source, R.id.switch_flash, "field 'mSwitchFlashBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShootShortvideoActivity target = this.target;
    // Clearing this.target before nulling the fields makes unbind single-use: a second call sees
    // null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.preview = null;
    target.mSectionProgressBar = null;
    target.ivDelete = null;
    target.ivRecord = null;
    target.ivConcat = null;
    target.mSwitchCameraBtn = null;
    target.mRecordingPercentageView = null;
    target.mSwitchFlashBtn = null;
  }
}
