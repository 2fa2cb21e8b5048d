/*
 * Binds the eight views that SearchImageActivity marks with @BindView and clears them on unbind.
 * Without a source view it searches the activity window's decor view, so the content view must
 * already be set. findRequiredViewAsType throws when an id is missing from the layout or belongs
 * to a view of a different type.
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

public class SearchImageActivity_ViewBinding implements Unbinder {
    private SearchImageActivity target;

    public SearchImageActivity_ViewBinding(SearchImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes the id, a field description used in the error text and the expected
     * class. A failed lookup throws, which stops binding at that field and leaves the later fields
     * unset.
     */
    public SearchImageActivity_ViewBinding(SearchImageActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTagShop = Utils.findRequiredViewAsType(source, R.id.tv_tag_shop, "field 'tvTagShop'", TextView.class);
        target.tvTagImage = Utils.findRequiredViewAsType(source, R.id.tv_tag_image, "field 'tvTagImage'", TextView.class);
        target.rvSearchImage = Utils.findRequiredViewAsType(source, R.id.rv_search_image, "field 'rvSearchImage'", RecyclerView.class);
        target.btnSearchDissatisfaction = Utils.findRequiredViewAsType(source, R.id.btn_search_dissatisfaction, "field 'btnSearchDissatisfaction'", Button.class);
        target.btnSearchSatisfaction = Utils.findRequiredViewAsType(source, R.id.btn_search_satisfaction, "field 'btnSearchSatisfaction'", Button.class);
        target.rlSearchFeedback = Utils.findRequiredViewAsType(source, R.id.rl_search_feedback, "field 'rlSearchFeedback'", RelativeLayout.class);
        target.btnGotoIssue = Utils.findRequiredViewAsType(source, R.id.btn_goto_issue, "field 'btnGotoIssue'", Button.class);
    }

    @Override
    public void unbind() {
        SearchImageActivity target = this.target;
        // The target is dropped before the fields are nulled, so a repeated unbind fails fast
        // rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTagShop = null;
        target.tvTagImage = null;
        target.rvSearchImage = null;
        target.btnSearchDissatisfaction = null;
        target.btnSearchSatisfaction = null;
        target.rlSearchFeedback = null;
        target.btnGotoIssue = null;
    }
}
