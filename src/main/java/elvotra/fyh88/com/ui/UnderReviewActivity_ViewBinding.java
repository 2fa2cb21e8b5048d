/*
 * Binds five views of an UnderReviewActivity (wave image, title, message, review button, back
 * icon) to its fields by resource id, and sets them back to null on unbind. The one-argument
 * constructor searches the activity window's decor view, and the other searches any given root. A
 * binding can be cleared only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class UnderReviewActivity_ViewBinding implements Unbinder {
  private UnderReviewActivity target;

  public UnderReviewActivity_ViewBinding(UnderReviewActivity target) {
    // The decor view covers the whole content layout that the activity set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UnderReviewActivity_ViewBinding(UnderReviewActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops the binding with an error that names the
    // quoted field.
    target.ivWave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field 'ivWave'", ImageView.class);
    target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_title, "field 'tvReviewTitle'", TextView.class);
    target.tvReviewMessage = Utils.findRequiredViewAsType(source, R.id.tv_review_message, "field 'tvReviewMessage'", TextView.class);
    target.btnReview = Utils.findRequiredViewAsType(source, R.id.btn_review, "field 'btnReview'", Button.class);
    target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnderReviewActivity target = this.target;
    // The target is set to null right after this check, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWave = null;
    target.tvReviewTitle = null;
    target.tvReviewMessage = null;
    target.btnReview = null;
    target.ivBackWhite = null;
  }
}
