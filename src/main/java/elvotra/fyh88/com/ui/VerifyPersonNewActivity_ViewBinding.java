/*
 * Binds the person-verification screen's views into a VerifyPersonNewActivity: app-bar controls
 * including a more icon, two SimpleDraweeView image slots, two text inputs and two buttons. Fields
 * are filled once at construction from one source view, and unbind nulls them and may run only
 * once.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;

public class VerifyPersonNewActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private VerifyPersonNewActivity target;

  public VerifyPersonNewActivity_ViewBinding(VerifyPersonNewActivity target) {
    // Uses the window's decor view as the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPersonNewActivity_ViewBinding(VerifyPersonNewActivity target, View source) {
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // Unlike the other verification binding, this one requires the app-bar more icon, so this
    // layout must contain that id too.
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", ImageView.class);
    target.ivIdcardReverse = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", SimpleDraweeView.class);
    target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", SimpleDraweeView.class);
    target.btnVerifyPersonCommit = Utils.findRequiredViewAsType(source, R.id.btn_verify_person_commit, "field 'btnVerifyPersonCommit'", Button.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etPersonName'", EditText.class);
    target.etIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'etIdcardNumber'", EditText.class);
    target.btnSelectCardType = Utils.findRequiredViewAsType(source, R.id.btn_select_card_type, "field 'btnSelectCardType'", Button.class);
  }

  @Override
  public void unbind() {
    VerifyPersonNewActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.ivIdcardReverse = null;
    target.ivIdcardFront = null;
    target.btnVerifyPersonCommit = null;
    target.etPersonName = null;
    target.etIdcardNumber = null;
    target.btnSelectCardType = null;
  }
}
