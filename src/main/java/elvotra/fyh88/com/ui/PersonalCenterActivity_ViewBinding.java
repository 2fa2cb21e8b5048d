/*
 * Binds PersonalCenterActivity's view fields to their views by id and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * fills each field with Utils.findRequiredViewAsType, which fails when a view is missing or has
 * the wrong type. unbind nulls every field and the stored target, so calling it a second time
 * throws IllegalStateException.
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

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks bindings already cleared.
   */
  private PersonalCenterActivity target;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised if the id is absent or the view type does
    // not match.
    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.sdvMemberHead = Utils.findRequiredViewAsType(source, R.id.sdv_member_head, "field 'sdvMemberHead'", SimpleDraweeView.class);
    target.btnMyWorks = Utils.findRequiredViewAsType(source, R.id.btn_my_works, "field 'btnMyWorks'", Button.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.rlMyGender = Utils.findRequiredViewAsType(source, R.id.rl_my_gender, "field 'rlMyGender'", RelativeLayout.class);
    target.rlMyBirthday = Utils.findRequiredViewAsType(source, R.id.rl_my_birthday, "field 'rlMyBirthday'", RelativeLayout.class);
    target.tvMyBirthday = Utils.findRequiredViewAsType(source, R.id.tv_my_birthday, "field 'tvMyBirthday'", TextView.class);
    target.tvMyGender = Utils.findRequiredViewAsType(source, R.id.tv_my_gender, "field 'tvMyGender'", TextView.class);
    target.rlMyQrcode = Utils.findRequiredViewAsType(source, R.id.rl_my_qrcode, "field 'rlMyQrcode'", RelativeLayout.class);
    target.llPersonCenter = Utils.findRequiredViewAsType(source, R.id.ll_person_center, "field 'llPersonCenter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // This guard makes a repeated unbind fail loudly rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppbarBack = null;
    target.sdvMemberHead = null;
    target.btnMyWorks = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.rlMyGender = null;
    target.rlMyBirthday = null;
    target.tvMyBirthday = null;
    target.tvMyGender = null;
    target.rlMyQrcode = null;
    target.llPersonCenter = null;
  }
}
