/*
 * Assigns each @BindView field of FactoryToJoinActivity from its view id and clears those fields
 * again on unbind. The one-argument constructor searches the activity window's decor view; each
 * lookup carries a field description used in its error message. Because the target is nulled at
 * the start of unbind, a second call throws IllegalStateException.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class FactoryToJoinActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings have been cleared.
   */
  private FactoryToJoinActivity target;

  public FactoryToJoinActivity_ViewBinding(FactoryToJoinActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public FactoryToJoinActivity_ViewBinding(FactoryToJoinActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class fails at binding time
    // instead of leaving a null field.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    target.btnRechangeType = Utils.findRequiredViewAsType(source, R.id.btn_rechange_type, "field 'btnRechangeType'", Button.class);
    target.tvFactoryType = Utils.findRequiredViewAsType(source, R.id.tv_factory_type, "field 'tvFactoryType'", TextView.class);
    target.sdvFactoryLogo = Utils.findRequiredViewAsType(source, R.id.sdv_factory_logo, "field 'sdvFactoryLogo'", SimpleDraweeView.class);
    target.ivClearFactoryLogo = Utils.findRequiredViewAsType(source, R.id.iv_clear_factory_logo, "field 'ivClearFactoryLogo'", ImageView.class);
    target.sdvFactoryPublicity = Utils.findRequiredViewAsType(source, R.id.sdv_factory_publicity, "field 'sdvFactoryPublicity'", SimpleDraweeView.class);
    target.ivClearFactoryPublicity = Utils.findRequiredViewAsType(source, R.id.iv_clear_factory_publicity, "field 'ivClearFactoryPublicity'", ImageView.class);
    target.etFactoryName = Utils.findRequiredViewAsType(source, R.id.et_factory_name, "field 'etFactoryName'", EditText.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.etLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.et_linkman_phone, "field 'etLinkmanPhone'", EditText.class);
    target.etLinkmanTel = Utils.findRequiredViewAsType(source, R.id.et_linkman_tel, "field 'etLinkmanTel'", EditText.class);
    target.tvFactoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_factory_address, "field 'tvFactoryAddress'", TextView.class);
    target.etFactoryAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_factory_address_detail, "field 'etFactoryAddressDetail'", EditText.class);
    target.rlFactoryIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_factory_introduce, "field 'rlFactoryIntroduce'", RelativeLayout.class);
    target.btnSubmitFactory = Utils.findRequiredViewAsType(source, R.id.btn_submit_factory, "field 'btnSubmitFactory'", Button.class);
    target.etFactoryMain = Utils.findRequiredViewAsType(source, R.id.et_factory_main, "field 'etFactoryMain'", EditText.class);
    target.llFactoryToJoin = Utils.findRequiredViewAsType(source, R.id.ll_factory_to_join, "field 'llFactoryToJoin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactoryToJoinActivity target = this.target;
    // The null check guards against a repeated unbind, since the reference is cleared on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views once unbound.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.btnRechangeType = null;
    target.tvFactoryType = null;
    target.sdvFactoryLogo = null;
    target.ivClearFactoryLogo = null;
    target.sdvFactoryPublicity = null;
    target.ivClearFactoryPublicity = null;
    target.etFactoryName = null;
    target.etLinkman = null;
    target.etLinkmanPhone = null;
    target.etLinkmanTel = null;
    target.tvFactoryAddress = null;
    target.etFactoryAddressDetail = null;
    target.rlFactoryIntroduce = null;
    target.btnSubmitFactory = null;
    target.etFactoryMain = null;
    target.llFactoryToJoin = null;
  }
}
