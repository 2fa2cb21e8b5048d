/*
 * Connects each annotated view field of MyQuoteDetailActivity to its view in the detail layout,
 * and clears all of them again on unbind. Binding fills the fields that the activity's setup code,
 * request callbacks and click handler read. The object keeps the target only until unbind, which
 * also guards against being called twice.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.RollPagerView;

public class MyQuoteDetailActivity_ViewBinding implements Unbinder {
  private MyQuoteDetailActivity target;

  /**
   * Binding to the activity itself uses the window's decor view as the search root. Every id must
   * therefore exist in the layout passed to setContentView, which the activity calls before
   * ButterKnife.bind.
   */
  public MyQuoteDetailActivity_ViewBinding(MyQuoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if the id is missing or the view has another type. A renamed id or a
   * changed widget class in the detail layout therefore breaks at bind time, not later when the
   * field is used.
   */
  public MyQuoteDetailActivity_ViewBinding(MyQuoteDetailActivity target, View source) {
    this.target = target;

    // The field type is the app's own RollPagerView, so rpv_top must use that class, and initViews
    // also casts its layout params to RelativeLayout's.
    target.rpvTop = Utils.findRequiredViewAsType(source, R.id.rpv_top, "field 'rpvTop'", RollPagerView.class);
    target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
    target.tvAcceptTitle = Utils.findRequiredViewAsType(source, R.id.tv_accept_title, "field 'tvAcceptTitle'", TextView.class);
    target.tvAcceptClassify = Utils.findRequiredViewAsType(source, R.id.tv_accept_classify, "field 'tvAcceptClassify'", TextView.class);
    target.tvAcceptTime = Utils.findRequiredViewAsType(source, R.id.tv_accept_time, "field 'tvAcceptTime'", TextView.class);
    // The arrow and rlQuoteType work together: the activity's click handler shows or hides
    // rlQuoteType and rotates this arrow.
    target.ivSpread = Utils.findRequiredViewAsType(source, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
    target.rlQuoteType = Utils.findRequiredViewAsType(source, R.id.rl_quote_type, "field 'rlQuoteType'", RelativeLayout.class);
    target.tvQuoteClassifyNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_classify_need, "field 'tvQuoteClassifyNeed'", TextView.class);
    target.tvQuoteNumNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_num_need, "field 'tvQuoteNumNeed'", TextView.class);
    target.tvQuoteLikeNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_like_need, "field 'tvQuoteLikeNeed'", TextView.class);
    target.tvQuoteMaxTimeNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_max_time_need, "field 'tvQuoteMaxTimeNeed'", TextView.class);
    target.tvQuotePhoneNeed = Utils.findRequiredViewAsType(source, R.id.tv_quote_phone_need, "field 'tvQuotePhoneNeed'", TextView.class);
    target.tvDescriptionNeed = Utils.findRequiredViewAsType(source, R.id.tv_description_need, "field 'tvDescriptionNeed'", TextView.class);
    target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_accept_name, "field 'tvAcceptName'", TextView.class);
    target.tvAcceptPrice = Utils.findRequiredViewAsType(source, R.id.tv_accept_price, "field 'tvAcceptPrice'", TextView.class);
    target.tvAcceptDescription = Utils.findRequiredViewAsType(source, R.id.tv_accept_description, "field 'tvAcceptDescription'", TextView.class);
    // btnAccept keeps the need's status text and leads to QuoteActivity. btnGotoChat is bound the
    // same way and gets the activity as its click listener.
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", Button.class);
    target.tvAcceptUnit = Utils.findRequiredViewAsType(source, R.id.tv_accept_unit, "field 'tvAcceptUnit'", TextView.class);
    target.btnGotoChat = Utils.findRequiredViewAsType(source, R.id.btn_goto_chat, "field 'btnGotoChat'", Button.class);
    // The avatar view must be a Fresco SimpleDraweeView, because the profile callback loads a
    // thumbnail into it.
    target.sdvAcceptQuote = Utils.findRequiredViewAsType(source, R.id.sdv_accept_quote, "field 'sdvAcceptQuote'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second call throws instead of nulling the fields again.
    // After this, every bound field of the activity is null and must not be used.
    MyQuoteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the fields assigned in the constructor, so that no reference to a view
    // of the old layout is left behind.
    target.rpvTop = null;
    target.ivBackWhite = null;
    target.tvAcceptTitle = null;
    target.tvAcceptClassify = null;
    target.tvAcceptTime = null;
    target.ivSpread = null;
    target.rlQuoteType = null;
    target.tvQuoteClassifyNeed = null;
    target.tvQuoteNumNeed = null;
    target.tvQuoteLikeNeed = null;
    target.tvQuoteMaxTimeNeed = null;
    target.tvQuotePhoneNeed = null;
    target.tvDescriptionNeed = null;
    target.tvAcceptName = null;
    target.tvAcceptPrice = null;
    target.tvAcceptDescription = null;
    target.btnAccept = null;
    target.tvAcceptUnit = null;
    target.btnGotoChat = null;
    target.sdvAcceptQuote = null;
  }
}
