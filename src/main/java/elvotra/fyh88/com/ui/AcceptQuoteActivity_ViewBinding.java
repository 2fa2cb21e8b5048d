/*
 * Connects the activity's view fields to the inflated layout and clears them again. The
 * constructor finds each required view by its resource id and assigns it to the matching field on
 * the activity. unbind sets every one of those fields back to null and can be called only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RollPagerView;

public class AcceptQuoteActivity_ViewBinding implements Unbinder {
  private AcceptQuoteActivity target;

  public AcceptQuoteActivity_ViewBinding(AcceptQuoteActivity target) {
    // With no source view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptQuoteActivity_ViewBinding(AcceptQuoteActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to be present and of the given class; the quoted field name is
    // used in the error raised when it is not.
    target.rpvTop = Utils.findRequiredViewAsType(source, R.id.rpv_top, "field 'rpvTop'", RollPagerView.class);
    target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
    target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_accept_name, "field 'tvAcceptName'", TextView.class);
    target.tvAcceptClassify = Utils.findRequiredViewAsType(source, R.id.tv_accept_classify, "field 'tvAcceptClassify'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
    target.rvAcceptQuote = Utils.findRequiredViewAsType(source, R.id.rv_accept_quote, "field 'rvAcceptQuote'", RecyclerView.class);
    target.ivSpread = Utils.findRequiredViewAsType(source, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
    target.rlQuoteType = Utils.findRequiredViewAsType(source, R.id.rl_quote_type, "field 'rlQuoteType'", RelativeLayout.class);
    target.tvQuoteClassifyNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_classify_need, "field 'tvQuoteClassifyNeed'", TextView.class);
    target.tvQuoteNumNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_num_need, "field 'tvQuoteNumNeed'", TextView.class);
    target.tvQuoteLikeNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_like_need, "field 'tvQuoteLikeNeed'", TextView.class);
    target.tvQuoteMaxTimeNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_max_time_need, "field 'tvQuoteMaxTimeNeed'", TextView.class);
    target.tvQuotePhoneNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_phone_need, "field 'tvQuotePhoneNeed'", TextView.class);
    target.tvDescriptionNeed = Utils.findRequiredViewAsType(source, R.id.tv_description_need, "field 'tvDescriptionNeed'", TextView.class);
    target.btnCheckAll = Utils.findRequiredViewAsType(source, R.id.btn_check_all, "field 'btnCheckAll'", Button.class);
  }

  @Override
  public void unbind() {
    AcceptQuoteActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer holds a reference to the activity.
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.rpvTop = null;
    target.ivBackWhite = null;
    target.tvAcceptName = null;
    target.tvAcceptClassify = null;
    target.tvAcceptTime = null;
    target.rvAcceptQuote = null;
    target.ivSpread = null;
    target.rlQuoteType = null;
    target.tvQuoteClassifyNeed = null;
    target.tvQuoteNumNeed = null;
    target.tvQuoteLikeNeed = null;
    target.tvQuoteMaxTimeNeed = null;
    target.tvQuotePhoneNeed = null;
    target.tvDescriptionNeed = null;
    target.btnCheckAll = null;
  }
}
