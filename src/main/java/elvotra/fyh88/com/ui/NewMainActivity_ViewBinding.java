/*
 * Assigns NewMainActivity's radio group, its four tab buttons and its image view from the views
 * with matching ids, and clears those references again on unbind. Three of the tab buttons are
 * cast to BadgeRadioButton and the classify tab to a plain RadioButton, so the layout must use
 * exactly those classes for those ids.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.BadgeRadioButton;

public class NewMainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private NewMainActivity target;

  public NewMainActivity_ViewBinding(NewMainActivity target) {
    // Searches the whole window from the decor view, which only finds the views after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public NewMainActivity_ViewBinding(NewMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view is not the stated class; the
    // quoted text names the field in that error.
    target.rdgroupMain = Utils.findRequiredViewAsType(source, R.id.rdgroup_main, "field 'rdgroupMain'", RadioGroup.class);
    target.rdMainHome = Utils.findRequiredViewAsType(source, R.id.rd_main_home, "field 'rdMainHome'", BadgeRadioButton.class);
    target.rdMainClassify = Utils.findRequiredViewAsType(source, R.id.rd_main_classify, "field 'rdMainClassify'", RadioButton.class);
    target.rdMainShoppingCart = Utils.findRequiredViewAsType(source, R.id.rd_main_shopping_cart, "field 'rdMainShoppingCart'", BadgeRadioButton.class);
    target.rdMainMine = Utils.findRequiredViewAsType(source, R.id.rd_main_mine, "field 'rdMainMine'", BadgeRadioButton.class);
    // The image view is bound as a Fresco SimpleDraweeView, so the layout has to use that class
    // for sdv_shrink.
    target.sdvShrink = Utils.findRequiredViewAsType(source, R.id.sdv_shrink, "field 'sdvShrink'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // Guards against unbinding twice by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdgroupMain = null;
    target.rdMainHome = null;
    target.rdMainClassify = null;
    target.rdMainShoppingCart = null;
    target.rdMainMine = null;
    target.sdvShrink = null;
  }
}
