/*
 * Fills the view fields of a FeedbackActivity from its layout and clears them afterwards.
 * ButterKnife.bind(this) in FeedbackActivity.onCreate leads here with the decor view as root. Each
 * id must exist with the stated type, or construction throws. unbind nulls every field set here
 * and can run just once; a second call throws because the activity reference is already gone.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.tvFeedbackNumber = Utils.findRequiredViewAsType(source, R.id.tv_feedback_number, "field 'tvFeedbackNumber'", TextView.class);
    target.btnSureFeedback = Utils.findRequiredViewAsType(source, R.id.btn_sure_feedback, "field 'btnSureFeedback'", Button.class);
    target.etFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.et_feedback_phone, "field 'etFeedbackPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target before the fields is what lets the IllegalStateException guard
    // against a repeated unbind.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.etFeedback = null;
    target.tvFeedbackNumber = null;
    target.btnSureFeedback = null;
    target.etFeedbackPhone = null;
  }
}
