/*
 * Runs the supply board's flows against a backend started afresh before each test, acting as the
 * seller, as a buyer or without a login. Each test opens the board through supplies() and reads
 * rows from its rv_supply list. A post goes through the release form: its category comes from the
 * ReleaseSelectActivity list, and answer hands that choice back to the form before it is
 * submitted. Four of the five tests first find the SEED post in the fresh store.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.ReleaseSelectActivity;
import elvotra.fyh88.com.ui.ReleaseSupplyActivity;
import elvotra.fyh88.com.ui.SupplyActivity;
import elvotra.fyh88.com.ui.SupplyHistoryActivity;

public class SupplyJobsTest extends JobTest {

    /**
     * Text of the post expected in each fresh store; after the seller deletes it the board has no
     * rows, so it is the only post there.
     */
    private static final String SEED = "现货供应全棉府绸5万米，多色可选";

    @Before
    public void freshStore() {
        // Restarting the backend before each test undoes the posts, collects and deletes made by
        // earlier tests.
        startBackend();
    }

    private static SupplyActivity supplies() {
        return open(SupplyActivity.class, new Intent().putExtra("title", ""));
    }

    private static RecyclerView rows(SupplyActivity list) {
        return list.findViewById(R.id.rv_supply);
    }

    // job 33: a seller posts a made-to-order supply with a photo; newest first it leads, and the type filter finds it alone
    @Test
    public void sellerPostsSupply() throws Exception {
        login(SELLER);
        SupplyActivity list = supplies();
        // Finding SEED first shows the board has loaded before the new post is made.
        row(rows(list), R.id.tv_supply_detail, SEED);
        assertNotNull("the way into 发布供应 shows a picture", ((ImageView) list.findViewById(R.id.iv_release_supply)).getDrawable());
        click(list, R.id.iv_release_supply);
        // A picture is queued for the album before the form opens, for the pickPhoto call below.
        photoToPick();
        ReleaseSupplyActivity post = open(ReleaseSupplyActivity.class, started(list));
        settle();
        pickPhoto(((RecyclerView) post.findViewById(R.id.rv_select_iamge)).getChildAt(0).findViewById(R.id.iv_upload_photo));
        type(post, R.id.et_supply_message, "定做涤棉衬衫布");
        click(post, R.id.rl_select_supply);
        // The first category row is clicked, and answer returns the picker's result to the form.
        ReleaseSelectActivity kinds = open(ReleaseSelectActivity.class, started(post));
        ((RecyclerView) kinds.findViewById(R.id.rv_release_select)).getChildAt(0).performClick();
        answer(post, kinds);
        // The test waits for the form to finish after btn_issue_supply, then expects the 成功发布供应
        // toast.
        click(post, R.id.btn_first);
        click(post, R.id.btn_second);
        click(post, R.id.btn_issue_supply);
        waitUntil(post::isFinishing);
        assertEquals("成功发布供应", toast());

        SupplyActivity again = supplies();
        row(rows(again), R.id.tv_supply_detail, "定做涤棉衬衫布");
        // rb_time sorts newest first, so the new post has to reach row 0.
        click(again, R.id.rb_time);
        waitUntil(() -> "定做涤棉衬衫布".equals(shown(rows(again), 0, R.id.tv_supply_detail)));
        click(again, R.id.rb_type);
        RecyclerView types = popup().findViewById(R.id.rv_procurement_item);
        // Waiting until more than two types are shown lets index 2 be clicked; that type must
        // leave exactly one row, the new post.
        waitUntil(() -> types.getChildCount() > 2);
        types.getChildAt(2).performClick();
        waitUntil(() -> rows(again).getAdapter().getItemCount() == 1);
        row(rows(again), R.id.tv_supply_detail, "定做涤棉衬衫布");
    }

    // job 33: the search box lists only the posts with the typed words
    @Test
    public void searchSupplies() {
        SupplyActivity list = supplies();
        row(rows(list), R.id.tv_supply_detail, SEED);
        TextView search = list.findViewById(R.id.et_search);
        // Focus is put on the search box, and the search action is then fired on it as the
        // keyboard's search key would do.
        shadowOf(list).setCurrentFocus(search);
        search.setText("坯布");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No post contains 坯布, so the list must become empty.
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 0);
    }

    // job 33: a buyer collects a post, and the list opened again offers to cancel it
    @Test
    public void buyerCollectsSupply() {
        login(BUYER);
        row(rows(supplies()), R.id.tv_supply_detail, SEED).findViewById(R.id.btn_supply_collect).performClick();
        waitUntil(() -> "收藏成功".equals(toast()));
        // A freshly opened board shows the post as collected, so the same button now cancels the
        // collect.
        row(rows(supplies()), R.id.tv_supply_detail, SEED).findViewById(R.id.btn_supply_collect).performClick();
        waitUntil(() -> "已取消收藏".equals(toast()));
    }

    // job 33: the seller deletes his post from his history and it is gone from the list
    @Test
    public void sellerDeletesSupply() {
        login(SELLER);
        SupplyActivity list = supplies();
        click(list, R.id.btn_supply_history);
        SupplyHistoryActivity history = open(SupplyHistoryActivity.class, started(list));
        row(history.findViewById(R.id.rv_supply), R.id.tv_supply_detail, SEED).findViewById(R.id.btn_delete_supply).performClick();
        press("确定");
        waitUntil(() -> "已删除该供应".equals(toast()));
        SupplyActivity again = supplies();
        settle();
        // Zero rows shows the board reloads from the server and that SEED was its only post.
        assertEquals(0, rows(again).getAdapter().getItemCount());
    }

    // job 33: a post without a category is refused before anything is uploaded
    @Test
    public void postNeedsCategory() throws Exception {
        login(SELLER);
        photoToPick();
        ReleaseSupplyActivity post = open(ReleaseSupplyActivity.class, null);
        settle();
        pickPhoto(((RecyclerView) post.findViewById(R.id.rv_select_iamge)).getChildAt(0).findViewById(R.id.iv_upload_photo));
        type(post, R.id.et_supply_message, "定做涤棉衬衫布");
        click(post, R.id.btn_issue_supply);
        // The toast is read without waiting and the form stays open, so the missing category is
        // caught before anything is uploaded or posted.
        assertEquals("请选择产品分类", toast());
        assertFalse(post.isFinishing());
    }
}
