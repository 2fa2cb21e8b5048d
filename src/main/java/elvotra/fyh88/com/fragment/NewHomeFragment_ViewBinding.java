/*
 * Connects the fragment's annotated view fields to the views of an inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and assigns it, and unbind
 * later sets all twelve fields back to null and releases the fragment.
 */
package elvotra.fyh88.com.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Every lookup is required: a missing id throws an exception whose message names the field, so
   * the binding fails during construction rather than leaving a null field.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    // No type is passed here because the field is a plain View, so no cast check is needed.
    target.viewHome = Utils.findRequiredView(source, R.id.view_home, "field 'viewHome'");
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", SpringView.class);
    target.ivScanQrcode = Utils.findRequiredViewAsType(source, R.id.iv_scan_qrcode, "field 'ivScanQrcode'", ImageView.class);
    target.ivInformation = Utils.findRequiredViewAsType(source, R.id.iv_information, "field 'ivInformation'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.flNewHome = Utils.findRequiredViewAsType(source, R.id.fl_new_home, "field 'flNewHome'", LinearLayout.class);
    target.btnCloseGuide = Utils.findRequiredViewAsType(source, R.id.btn_close_guide, "field 'btnCloseGuide'", Button.class);
    target.rlShowSearchImage = Utils.findRequiredViewAsType(source, R.id.rl_show_search_image, "field 'rlShowSearchImage'", RelativeLayout.class);
    target.btnChangeSearchType = Utils.findRequiredViewAsType(source, R.id.btn_change_search_type, "field 'btnChangeSearchType'", Button.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
  }

  /**
   * unbind can succeed only once, because target is cleared first and a second call finds it null
   * and throws. Afterwards any fragment code that touches these fields sees null, which is why
   * init's callback checks svHome.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHome = null;
    target.svHome = null;
    target.ivScanQrcode = null;
    target.ivInformation = null;
    target.ivSearch = null;
    target.ivCamera = null;
    target.etSearch = null;
    target.flNewHome = null;
    target.btnCloseGuide = null;
    target.rlShowSearchImage = null;
    target.btnChangeSearchType = null;
    target.rvHome = null;
  }
}
