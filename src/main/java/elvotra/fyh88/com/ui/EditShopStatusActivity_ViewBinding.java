/*
 * Links the views of an EditShopStatusActivity layout to the activity's fields and releases them
 * on request. The two-argument constructor resolves each resource id beneath a source view to the
 * field's declared widget class and assigns it, covering the app bar, the sample card and fabric
 * sections, the type, status and color tag groups with their row containers, and the input fields.
 * The one-argument constructor searches the activity window's decor view. unbind is single-use: it
 * clears the activity reference and then nulls each field it had set.
 */
package elvotra.fyh88.com.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.views.tagview.NewReleaseCommoditiesTagLayout;

public class EditShopStatusActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; a null value marks bindings as already
   * cleared.
   */
  private EditShopStatusActivity target;

  public EditShopStatusActivity_ViewBinding(EditShopStatusActivity target) {
    // Searches the decor view, so the content view must be set first or every required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  public EditShopStatusActivity_ViewBinding(EditShopStatusActivity target, View source) {
    // A missing id or a view of the wrong class makes findRequiredViewAsType throw
    // IllegalStateException, naming the quoted field; binding halts there, and fields already
    // assigned remain set.
    this.target = target;

    target.ivAppbarBack = Utils.findRequiredViewAsType(source, R.id.iv_appbar_back, "field 'ivAppbarBack'", ImageView.class);
    target.tvAppbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvAppbarTitle'", TextView.class);
    // The view under iv_appbar_more is requested as a Button, so the layout must place a Button or
    // a subclass at that id, or this lookup throws.
    target.ivAppbarMore = Utils.findRequiredViewAsType(source, R.id.iv_appbar_more, "field 'ivAppbarMore'", Button.class);
    target.llSampleCard = Utils.findRequiredViewAsType(source, R.id.ll_sample_card, "field 'llSampleCard'", LinearLayout.class);
    target.llFabric = Utils.findRequiredViewAsType(source, R.id.ll_fabric, "field 'llFabric'", LinearLayout.class);
    // Each tag group is bound next to the RelativeLayout row with the matching suffix (rlType,
    // rlStatus, rlColor), so the activity can reach both the tags and the row that holds them.
    target.ftlReleaseType = Utils.findRequiredViewAsType(source, R.id.ftl_release_type, "field 'ftlReleaseType'", NewReleaseCommoditiesTagLayout.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.ftlReleaseStatus = Utils.findRequiredViewAsType(source, R.id.ftl_release_status, "field 'ftlReleaseStatus'", NewReleaseCommoditiesTagLayout.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.ftlReleaseColor = Utils.findRequiredViewAsType(source, R.id.ftl_release_color, "field 'ftlReleaseColor'", NewReleaseCommoditiesTagLayout.class);
    target.rlColor = Utils.findRequiredViewAsType(source, R.id.rl_color, "field 'rlColor'", RelativeLayout.class);
    target.addNewType = Utils.findRequiredViewAsType(source, R.id.add_new_type, "field 'addNewType'", ImageView.class);
    target.addNewColor = Utils.findRequiredViewAsType(source, R.id.add_new_color, "field 'addNewColor'", ImageView.class);
    target.rlChangeAll = Utils.findRequiredViewAsType(source, R.id.rl_change_all, "field 'rlChangeAll'", RelativeLayout.class);
    target.rvStandOther = Utils.findRequiredViewAsType(source, R.id.rv_stand_other, "field 'rvStandOther'", RecyclerView.class);
    target.tvFabric = Utils.findRequiredViewAsType(source, R.id.tv_fabric, "field 'tvFabric'", TextView.class);
    // The sample card price, limitation and stock inputs come before the fabric price and stock
    // inputs, and each is a separate EditText found by its own id.
    target.etSampleCardPrice = Utils.findRequiredViewAsType(source, R.id.et_sample_card_price, "field 'etSampleCardPrice'", EditText.class);
    target.etSampleCardLimitation = Utils.findRequiredViewAsType(source, R.id.et_sample_card_limitation, "field 'etSampleCardLimitation'", EditText.class);
    target.etSampleCardStock = Utils.findRequiredViewAsType(source, R.id.et_sample_card_stock, "field 'etSampleCardStock'", EditText.class);
    target.etFabricPrice = Utils.findRequiredViewAsType(source, R.id.et_fabric_price, "field 'etFabricPrice'", EditText.class);
    target.etFabricStock = Utils.findRequiredViewAsType(source, R.id.et_fabric_stock, "field 'etFabricStock'", EditText.class);
  }

  @Override
  public void unbind() {
    EditShopStatusActivity target = this.target;
    // Because the reference is cleared before the fields, a second unbind throws here rather than
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls, in constructor order, each view reference set in the constructor; activity code that
    // reads them after unbinding sees null.
    target.ivAppbarBack = null;
    target.tvAppbarTitle = null;
    target.ivAppbarMore = null;
    target.llSampleCard = null;
    target.llFabric = null;
    target.ftlReleaseType = null;
    target.rlType = null;
    target.ftlReleaseStatus = null;
    target.rlStatus = null;
    target.ftlReleaseColor = null;
    target.rlColor = null;
    target.addNewType = null;
    target.addNewColor = null;
    target.rlChangeAll = null;
    target.rvStandOther = null;
    target.tvFabric = null;
    target.etSampleCardPrice = null;
    target.etSampleCardLimitation = null;
    target.etSampleCardStock = null;
    target.etFabricPrice = null;
    target.etFabricStock = null;
  }
}
