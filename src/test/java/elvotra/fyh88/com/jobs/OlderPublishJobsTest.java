/*
 * Drives the seller's older product screens: editing an item and a product, removing their only
 * photo, opening confirmed specifications, and publishing a new product through three category
 * screens and a bulk price popup. The edit tests reopen a fresh screen after saving, so a title or
 * description that was not stored fails the second read. Descriptions are written through
 * ContestJobsTest.describe and read back from the msg extra of the Intent the description row
 * starts. tap and pick are the helpers publishProduct chains to choose tags and walk the category
 * levels.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.ui.ChangeCommoditiesActivity;
import elvotra.fyh88.com.ui.EditShopStatusActivity;
import elvotra.fyh88.com.ui.NewChangeCommoditiesActivity;
import elvotra.fyh88.com.ui.ReleaseCommoditiesActivity;
import elvotra.fyh88.com.ui.SearchFormShopCenterActivity;
import elvotra.fyh88.com.ui.SelectClassifyFirstActivity;
import elvotra.fyh88.com.ui.SelectClassifySecondActivity;
import elvotra.fyh88.com.ui.SelectClassifyThirdActivity;
import elvotra.fyh88.com.ui.ShopListActivity;

/**
 * Extends JobTest directly, so login, SELLER, open, started and the other helpers come from there.
 */
public class OlderPublishJobsTest extends JobTest {

    /**
     * Item 1 of product 1 with specification ids 1,3,5; editItemPricesWithoutPhoto opens item 4 of
     * product 2 with 5,3,1 instead.
     */
    private static NewChangeCommoditiesActivity editItem() {
        return open(NewChangeCommoditiesActivity.class,
                new Intent().putExtra("id", "1").putExtra("productId", "1").putExtra("specificationValueIds", "1,3,5"));
    }

    // job 55: the seller edits a product's title from its item, saves it to the warehouse, and the item shows the new title
    @Test
    public void editItemTitle() {
        login(SELLER);
        NewChangeCommoditiesActivity edit = editItem();
        TextView title = edit.findViewById(R.id.et_shop_title);
        // The loaded title must be on screen before it is overwritten; otherwise the load arriving
        // later could replace the typed text.
        waitUntil(() -> "全棉府绸面料".equals(title.getText().toString()));
        title.setText("全棉府绸面料 春款");
        ContestJobsTest.describe(edit, R.id.rl_description, "春季新款府绸");
        click(edit, R.id.btn_add_to_warehouse);
        // The editor finishes itself after a successful save, so the toast is read only once it is
        // finishing.
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        // A second, new editor for the same ids shows whether the title and description were
        // stored.
        NewChangeCommoditiesActivity again = editItem();
        waitUntil(() -> "全棉府绸面料 春款".equals(((TextView) again.findViewById(R.id.et_shop_title)).getText().toString()));
        click(again, R.id.rl_description);
        // The description screen gets the stored text through the msg extra, so its contents are
        // checked without opening that screen.
        assertTrue(started(again).getStringExtra("msg").contains("春季新款府绸"));
    }

    // job 55: with the item's only photo removed, its price and stock row still opens, on the placeholder picture
    @Test
    public void editItemPricesWithoutPhoto() {
        login(SELLER);
        NewChangeCommoditiesActivity edit = open(NewChangeCommoditiesActivity.class,
                new Intent().putExtra("id", "4").putExtra("productId", "2").putExtra("specificationValueIds", "5,3,1"));
        // Any non-empty title is taken as the sign that the item has loaded before its photo list
        // is touched.
        waitUntil(() -> ((TextView) edit.findViewById(R.id.et_shop_title)).length() > 0);
        settle();
        ((RecyclerView) edit.findViewById(R.id.rv_show_iamge)).getChildAt(0).findViewById(R.id.iv_clear_image).performClick();
        // With child 0, the only photo, cleared, the price and stock row must still start its
        // screen, and its imageUrl extra must be an empty string rather than a crash.
        click(edit, R.id.rl_shopping_list);
        assertEquals("", started(edit).getStringExtra("imageUrl"));
    }

    // job 55: the seller renames a product on the older product editor and publishes it; the product editor then shows the new name
    @Test
    public void editProduct() {
        login(SELLER);
        // The older product editor takes only a productId, where the item editor also needs an
        // item id and specification ids.
        ChangeCommoditiesActivity edit = open(ChangeCommoditiesActivity.class, new Intent().putExtra("productId", "2"));
        TextView title = edit.findViewById(R.id.et_shop_title);
        waitUntil(() -> "雪纺印花面料".equals(title.getText().toString()));
        title.setText("雪纺印花面料 夏款");
        ContestJobsTest.describe(edit, R.id.rl_description, "轻薄雪纺");
        click(edit, R.id.btn_publish_immediately);
        // Unlike the item editor, success here is waited for through the toast, not through the
        // screen finishing.
        waitUntil(() -> "编辑成功".equals(toast()));
        ChangeCommoditiesActivity again = open(ChangeCommoditiesActivity.class, new Intent().putExtra("productId", "2"));
        waitUntil(() -> "雪纺印花面料 夏款".equals(((TextView) again.findViewById(R.id.et_shop_title)).getText().toString()));
        click(again, R.id.rl_description);
        assertTrue(started(again).getStringExtra("msg").contains("轻薄雪纺"));
    }

    // job 55: with the product's only photo removed, the status row asks for a main photo first
    @Test
    public void statusNeedsMainPhoto() {
        login(SELLER);
        ChangeCommoditiesActivity edit = open(ChangeCommoditiesActivity.class, new Intent().putExtra("productId", "2"));
        waitUntil(() -> ((TextView) edit.findViewById(R.id.et_shop_title)).length() > 0);
        settle();
        ((RecyclerView) edit.findViewById(R.id.rv_select_iamge)).getChildAt(0).findViewById(R.id.iv_clear_image).performClick();
        // With no photo left in rv_select_iamge, the status row refuses at once with a toast
        // instead of starting a screen.
        click(edit, R.id.rl_shop_status);
        assertEquals("请至少选择一张商品主图", toast());
    }

    // job 55: the seller opens a product's confirmed specifications, changes nothing, and goes back to the product editor
    @Test
    public void leaveConfirmedSpecificationsUnchanged() {
        login(SELLER);
        ChangeCommoditiesActivity edit = open(ChangeCommoditiesActivity.class, new Intent().putExtra("productId", "2"));
        waitUntil(() -> ((TextView) edit.findViewById(R.id.et_shop_title)).length() > 0);
        settle();
        // With the photo kept, the same row starts the specification screen, whose isSure extra is
        // the string "true" for a product with confirmed specifications.
        click(edit, R.id.rl_shop_status);
        Intent specs = started(edit);
        assertEquals("true", specs.getStringExtra("isSure"));
        EditShopStatusActivity status = open(EditShopStatusActivity.class, specs);
        // Going back without changes must still finish with TAG_RESULT_CODE, the code the editor
        // expects from this screen.
        status.onBackPressed();
        assertTrue(status.isFinishing());
        assertEquals(StateCodeConfig.TAG_RESULT_CODE, shadowOf(status).getResultCode());
    }

    /** Taps the tag of the tag layout that shows the text. */
    private static void tap(View tags, String text) {
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
        // only the first match is used, and none throws IndexOutOfBoundsException.
        ArrayList<View> found = new ArrayList<>();
        tags.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View tag = found.get(0);
        // The matched text view may not be clickable itself, so its ancestors are walked up to the
        // first one with a click listener, which is the tag.
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        tag.performClick();
    }

    /** Picks the category's row on the open category screen and returns the next level it starts. */
    private static <T extends Activity> T pick(Activity level, String name, Class<T> next) {
        // The rows are filled only after the adapter is attached, so the click waits for it.
        RecyclerView rows = level.findViewById(R.id.rv_classify);
        waitUntil(() -> rows.getAdapter() != null);
        row(rows, R.id.tv_classify_type, name).performClick();
        // Opens the next level from the Intent the click started and returns it typed as that
        // level, which lets calls nest as in publishProduct.
        return open(next, started(level));
    }

    // job 55: a product published on the older form, with its category, photo, specifications and one price for all items, reaches the shop
    @Test
    public void publishProduct() throws Exception {
        login(SELLER);
        photoToPick();
        // The new-product form needs no extras, so it is opened with a null Intent.
        ReleaseCommoditiesActivity form = open(ReleaseCommoditiesActivity.class, null);
        ((RecyclerView) form.findViewById(R.id.rv_select_iamge)).getChildAt(0).findViewById(R.id.iv_upload_photo).performClick();
        // Choosing the album after photoToPick fills the first photo slot.
        popup().findViewById(R.id.tv_select_form_album).performClick();
        type(form, R.id.et_shop_title, "天丝面料 新品");
        click(form, R.id.rl_select_classify);
        Activity first = open(SelectClassifyFirstActivity.class, started(form));
        // The third level's 棉布 row is clicked without opening anything further; the form must then
        // show the three names joined by slashes, 面料专区/面料梭织/棉布.
        row(pick(pick(first, "面料专区", SelectClassifySecondActivity.class), "面料梭织", SelectClassifyThirdActivity.class)
                .findViewById(R.id.rv_classify), R.id.tv_classify_type, "棉布").performClick();
        assertEquals("面料专区/面料梭织/棉布", ((TextView) form.findViewById(R.id.tv_select_detail)).getText().toString());
        tap(form.findViewById(R.id.ftl_release_type), "大货");
        tap(form.findViewById(R.id.ftl_release_color), "定制");
        tap(form.findViewById(R.id.ftl_release_stand), "现货");
        click(form, R.id.rl_shopping_list);
        // The item list screen is read with startedSoon rather than started, so the form's start
        // of it need not have happened by the time of the click.
        Intent items = startedSoon(form);
        ShopListActivity list = open(ShopListActivity.class, items);
        click(list, R.id.rl_change_all);
        // The change-all popup sets one price, stock and minimum for every item: 26.5, 800 and 10.
        View all = popup();
        ((TextView) all.findViewById(R.id.et_change_price)).setText("26.5");
        ((TextView) all.findViewById(R.id.et_change_stock)).setText("800");
        ((TextView) all.findViewById(R.id.et_change_min)).setText("10");
        all.findViewById(R.id.btn_change_sure).performClick();
        click(list, R.id.btn_sure_change);
        // The item list's result is not delivered to the form on its own here, so receiveResult
        // passes its code and Intent back by hand before publishing.
        shadowOf(form).receiveResult(items, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        click(form, R.id.btn_publish_immediately);
        waitUntil(() -> "创建成功，您可以在商品管理中管理该商品".equals(toast()));
        // Searches shop 2 for 天丝, the start of the new title; exactly one result must come back.
        SearchFormShopCenterActivity shop = open(SearchFormShopCenterActivity.class, new Intent().putExtra("id", "2").putExtra("title", "天丝"));
        RecyclerView found = shop.findViewById(R.id.rv_search_result);
        waitUntil(() -> found.getChildCount() == 1);
        // The price typed as 26.5 must show with two decimals, as ¥ 26.50.
        assertEquals("¥ 26.50", ((TextView) found.getChildAt(0).findViewById(R.id.tv_result_price)).getText().toString());
    }
}
