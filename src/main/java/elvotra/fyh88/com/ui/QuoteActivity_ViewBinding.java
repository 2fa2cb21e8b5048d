/*
 * Connects QuoteActivity's view fields to the views in its layout, and later releases them. The
 * constructor looks up each required id under a source view, checks its type and stores it in the
 * matching field of the target. unbind clears those same fields and the held target, so each
 * binding can be unbound once. A missing id, or a view of the wrong class, makes the lookup fail
 * with an exception that uses the quoted field name.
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

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RollPagerView;

public class QuoteActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private QuoteActivity target;

  /**
   * Binds against the activity's whole window decor view, so every id below must exist in the
   * content the activity has already set; it has to run after setContentView.
   */
  public QuoteActivity_ViewBinding(QuoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the subtree of source. The quoted string is used only in the error when
   * the id is absent or the view has the wrong class, for example a TextView found under
   * btn_quote.
   */
  public QuoteActivity_ViewBinding(QuoteActivity target, View source) {
    this.target = target;

    target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
    target.tvQuoteName = Utils.findRequiredViewAsType(source, R.id.tv_quote_name, "field 'tvQuoteName'", TextView.class);
    target.tvQuoteClassify = Utils.findRequiredViewAsType(source, R.id.tv_quote_classify, "field 'tvQuoteClassify'", TextView.class);
    target.tvQuoteStatus = Utils.findRequiredViewAsType(source, R.id.tv_quote_status, "field 'tvQuoteStatus'", TextView.class);
    target.tvQuoteTime = Utils.findRequiredViewAsType(source, R.id.tv_quote_time, "field 'tvQuoteTime'", TextView.class);
    target.tvQuoteClassifyNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_classify_need, "field 'tvQuoteClassifyNeed'", TextView.class);
    target.tvQuoteNumNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_num_need, "field 'tvQuoteNumNeed'", TextView.class);
    target.tvQuoteLikeNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_like_need, "field 'tvQuoteLikeNeed'", TextView.class);
    target.tvQuoteMaxTimeNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_max_time_need, "field 'tvQuoteMaxTimeNeed'", TextView.class);
    target.tvQuotePhoneNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_phone_need, "field 'tvQuotePhoneNeed'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The layout must use the app's own RollPagerView for rpv_top, because the found view is
    // checked against that class.
    target.rpvTop = Utils.findRequiredViewAsType(source, R.id.rpv_top, "field 'rpvTop'", RollPagerView.class);
    target.ivMoreWhite = Utils.findRequiredViewAsType(source, R.id.iv_more_white, "field 'ivMoreWhite'", ImageView.class);
    target.ivCollectSmall = Utils.findRequiredViewAsType(source, R.id.iv_collect_small, "field 'ivCollectSmall'", ImageView.class);
    target.llQuoteCollect = Utils.findRequiredViewAsType(source, R.id.ll_quote_collect, "field 'llQuoteCollect'", LinearLayout.class);
    target.btnNegotiations = Utils.findRequiredViewAsType(source, R.id.btn_negotiations, "field 'btnNegotiations'", Button.class);
    target.btnQuote = Utils.findRequiredViewAsType(source, R.id.btn_quote, "field 'btnQuote'", Button.class);
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rlQuoteActivity = Utils.findRequiredViewAsType(source, R.id.rl_quote_activity, "field 'rlQuoteActivity'", RelativeLayout.class);
    target.llNoImageTop = Utils.findRequiredViewAsType(source, R.id.ll_no_image_top, "field 'llNoImageTop'", LinearLayout.class);
    target.ivQuoteShare = Utils.findRequiredViewAsType(source, R.id.iv_quote_share, "field 'ivQuoteShare'", ImageView.class);
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.ivShareQuote = Utils.findRequiredViewAsType(source, R.id.iv_share_quote, "field 'ivShareQuote'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the field can be cleared before the views are
    // released.
    QuoteActivity target = this.target;
    // A second unbind call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected with the window even while the activity
    // object is still referenced; this list must mirror the constructor's assignments.
    target.ivBackWhite = null;
    target.tvQuoteName = null;
    target.tvQuoteClassify = null;
    target.tvQuoteStatus = null;
    target.tvQuoteTime = null;
    target.tvQuoteClassifyNeed = null;
    target.tvQuoteNumNeed = null;
    target.tvQuoteLikeNeed = null;
    target.tvQuoteMaxTimeNeed = null;
    target.tvQuotePhoneNeed = null;
    target.tvDescription = null;
    target.rpvTop = null;
    target.ivMoreWhite = null;
    target.ivCollectSmall = null;
    target.llQuoteCollect = null;
    target.btnNegotiations = null;
    target.btnQuote = null;
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rlQuoteActivity = null;
    target.llNoImageTop = null;
    target.ivQuoteShare = null;
    target.ivAppbarMore = null;
    target.ivShareQuote = null;
  }
}
