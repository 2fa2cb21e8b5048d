/*
 * Binds the eight fields of DailyIncomeActivity that carry the BindView annotation to their layout
 * views, and later clears them. The single-argument constructor looks up views in the activity
 * window's decor view. The two-argument form takes any root view. Each lookup is a required lookup
 * checked by type. unbind nulls every field and may run only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class DailyIncomeActivity_ViewBinding implements Unbinder {
  private DailyIncomeActivity target;

  public DailyIncomeActivity_ViewBinding(DailyIncomeActivity target) {
    // Uses the window's decor view as the root, so this constructor only works after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public DailyIncomeActivity_ViewBinding(DailyIncomeActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvPaymentNum = Utils.findRequiredViewAsType(source, R.id.tv_payment_num, "field 'tvPaymentNum'", TextView.class);
    target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'tvPaymentMoney'", TextView.class);
    target.rvDailyIncome = Utils.findRequiredViewAsType(source, R.id.rv_daily_income, "field 'rvDailyIncome'", RecyclerView.class);
    target.svPaymentRecord = Utils.findRequiredViewAsType(source, R.id.sv_payment_record, "field 'svPaymentRecord'", SpringView.class);
    target.tvPaymentRecord = Utils.findRequiredViewAsType(source, R.id.tv_payment_record, "field 'tvPaymentRecord'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llDailyIncome = Utils.findRequiredViewAsType(source, R.id.ll_daily_income, "field 'llDailyIncome'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DailyIncomeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so that the activity no longer holds these view references.
    target.ivAppbarBack = null;
    target.tvPaymentNum = null;
    target.tvPaymentMoney = null;
    target.rvDailyIncome = null;
    target.svPaymentRecord = null;
    target.tvPaymentRecord = null;
    target.tvTitle = null;
    target.llDailyIncome = null;
  }
}
