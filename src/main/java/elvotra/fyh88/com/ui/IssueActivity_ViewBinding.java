/*
 * Connects an IssueActivity to the views of its layout and later disconnects it. The constructors
 * look up each view by id under a root view and store it in the matching activity field. unbind
 * clears the same fields so the activity stops holding those views. The object must be built after
 * the activity's content view exists, and unbind may run only once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

/**
 * Implements the library's Unbinder so the caller can release every binding with one call; target
 * holds the activity while bound and is null afterwards.
 */
public class IssueActivity_ViewBinding implements Unbinder {
  private IssueActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the lookups fail.
   */
  public IssueActivity_ViewBinding(IssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view is not of the given class,
   * and the quoted field name goes into that error. Lookups run in order, so the first failure
   * stops the rest.
   */
  public IssueActivity_ViewBinding(IssueActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.rvIssue = Utils.findRequiredViewAsType(source, R.id.rv_issue, "field 'rvIssue'", RecyclerView.class);
    target.btnIssue = Utils.findRequiredViewAsType(source, R.id.btn_issue, "field 'btnIssue'", Button.class);
    target.btnClassify = Utils.findRequiredViewAsType(source, R.id.btn_classify, "field 'btnClassify'", Button.class);
    target.rbLike = Utils.findRequiredViewAsType(source, R.id.rb_like, "field 'rbLike'", RadioButton.class);
    target.rbXh = Utils.findRequiredViewAsType(source, R.id.rb_xh, "field 'rbXh'", RadioButton.class);
    target.rbHave = Utils.findRequiredViewAsType(source, R.id.rb_have, "field 'rbHave'", RadioButton.class);
    target.rbSame = Utils.findRequiredViewAsType(source, R.id.rb_same, "field 'rbSame'", RadioButton.class);
    target.rbQh = Utils.findRequiredViewAsType(source, R.id.rb_qh, "field 'rbQh'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.etIssueTitle = Utils.findRequiredViewAsType(source, R.id.et_issue_title, "field 'etIssueTitle'", EditText.class);
    target.etIssueDescription = Utils.findRequiredViewAsType(source, R.id.et_issue_description, "field 'etIssueDescription'", EditText.class);
    target.etIssueNumber = Utils.findRequiredViewAsType(source, R.id.et_issue_number, "field 'etIssueNumber'", EditText.class);
    target.etIssuePhone = Utils.findRequiredViewAsType(source, R.id.et_issue_phone, "field 'etIssuePhone'", EditText.class);
    target.etIssuePrice = Utils.findRequiredViewAsType(source, R.id.et_issue_price, "field 'etIssuePrice'", EditText.class);
    target.etIssueDay = Utils.findRequiredViewAsType(source, R.id.et_issue_day, "field 'etIssueDay'", EditText.class);
    target.btnIssueNumber = Utils.findRequiredViewAsType(source, R.id.btn_issue_number, "field 'btnIssueNumber'", Button.class);
    target.tvIssuePrice = Utils.findRequiredViewAsType(source, R.id.tv_issue_price, "field 'tvIssuePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local first so this.target can be nulled before the fields are
    // cleared; a second call finds null and throws.
    IssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, so a field added there must
    // also be cleared here.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.rvIssue = null;
    target.btnIssue = null;
    target.btnClassify = null;
    target.rbLike = null;
    target.rbXh = null;
    target.rbHave = null;
    target.rbSame = null;
    target.rbQh = null;
    target.rbNo = null;
    target.etIssueTitle = null;
    target.etIssueDescription = null;
    target.etIssueNumber = null;
    target.etIssuePhone = null;
    target.etIssuePrice = null;
    target.etIssueDay = null;
    target.btnIssueNumber = null;
    target.tvIssuePrice = null;
  }
}
