/*
 * Walks the older shop, category, verification and store-opening screens. Each test opens an
 * activity with the extras its callers pass and drives it by view id or row label. It then checks
 * toasts, the intents it starts, or the result it sets. When a child screen returns a result, the
 * test passes it to the parent with receiveResult, because Robolectric does not route results
 * between activities. Two helpers repeat the steps the verification forms share: picking the
 * identity-card type and picking a photo from the album popup.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.ui.ReleaseSelectActivity;
import elvotra.fyh88.com.ui.SearchFormShopCenterActivity;
import elvotra.fyh88.com.ui.SelectClassifyFirstActivity;
import elvotra.fyh88.com.ui.SelectClassifyOldActivity;
import elvotra.fyh88.com.ui.SelectClassifySecondActivity;
import elvotra.fyh88.com.ui.SelectStoreItemActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.ui.StoreDealActivity;
import elvotra.fyh88.com.ui.StoreMessageActivity;
import elvotra.fyh88.com.ui.VerifyFrimNewActivity;
import elvotra.fyh88.com.ui.VerifyFrimNextActivity;
import elvotra.fyh88.com.ui.VerifyPersonNewActivity;

public class OlderFlowJobsTest extends JobTest {

    /**
     * Looks up the id inside the given row rather than the whole activity, so each RecyclerView
     * child can be read on its own.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // job 57: searching inside a shop lists its matching products, a new keyword replaces them, and a tap opens the product
    @Test
    public void searchInShop() {
        SearchFormShopCenterActivity search = open(SearchFormShopCenterActivity.class,
                new Intent().putExtra("id", "2").putExtra("title", "府绸"));
        RecyclerView rows = search.findViewById(R.id.rv_search_result);
        // The first list must hold exactly one row before the keyword changes.
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("全棉府绸面料", text(rows.getChildAt(0), R.id.tv_result_name));
        EditText box = search.findViewById(R.id.et_search);
        // The box is made the activity's current focus before the search action arrives, as it
        // would be while a user types in it.
        shadowOf(search).setCurrentFocus(box);
        box.setText("雪纺");
        // IME_ACTION_SEARCH fires the box's editor listener the way a keyboard's search key does.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The poll checks the row's name as well as the count, because the old single row would
        // also satisfy a count of 1.
        waitUntil(() -> rows.getChildCount() == 1 && text(rows.getChildAt(0), R.id.tv_result_name).equals("雪纺印花面料"));
        rows.getChildAt(0).performClick();
        // The product row hands the product's id on as "nextId".
        assertEquals("4", started(search).getStringExtra("nextId"));
    }

    // job 57: the first category level lists the top categories; a closed one is refused and an open one leads to its second level
    @Test
    public void pickCategory() {
        SelectClassifyFirstActivity first = open(SelectClassifyFirstActivity.class, null);
        RecyclerView rows = first.findViewById(R.id.rv_classify);
        // The poll waits for the adapter to exist and to hold all 6 top categories; before the
        // load, getAdapter can still be null.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 6);
        // The closed category only raises a toast. The open one starts the second level with its
        // label as "title" and its id as "parentId".
        row(rows, R.id.tv_classify_type, "服装服饰").performClick();
        assertEquals("很抱歉该模块暂时不能选择", toast());
        row(rows, R.id.tv_classify_type, "坯布/半漂布").performClick();
        Intent next = started(first);
        assertEquals(SelectClassifySecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("坯布/半漂布", next.getStringExtra("title"));
        assertEquals("2", next.getStringExtra("parentId"));
    }

    // job 57: the older category picker opens, walks three levels and returns the picked ids and names
    @Test
    public void pickCategoryOnOlderPicker() {
        // The three labels are looked up one after another in the same RecyclerView, with no
        // waits. So the picker must show each next level in that list right after the tap.
        SelectClassifyOldActivity picker = open(SelectClassifyOldActivity.class, null);
        RecyclerView rows = picker.findViewById(R.id.rv_classify);
        row(rows, R.id.tv_classify_type, "面料专区").performClick();
        row(rows, R.id.tv_classify_type, "面料梭织").performClick();
        row(rows, R.id.tv_classify_type, "棉布").performClick();
        // The third tap ends the pick. Joining the six extras with slashes, as in "1/面料专区/11/…",
        // checks every id and name in a single assertion.
        assertEquals(StateCodeConfig.CLASSIFY_SELECT_RESULT_CODE, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("1/面料专区/11/面料梭织/111/棉布", result.getStringExtra("firstId") + "/" + result.getStringExtra("firstName") + "/"
                + result.getStringExtra("secondId") + "/" + result.getStringExtra("secondName") + "/"
                + result.getStringExtra("thirdId") + "/" + result.getStringExtra("thirdName"));
    }

    /** Taps the image view and picks the photo from the album. */
    private static void pickPhoto(Activity screen, int image) {
        // The image tap opens a popup whose album entry is clicked. The tests that call this call
        // photoToPick first.
        click(screen, image);
        popup().findViewById(R.id.tv_select_form_album).performClick();
    }

    /** Opens the document-type picker from the button and picks the identity card. */
    private static void pickIdCard(Activity screen, int button) {
        // The button starts the type picker, and its first row is clicked as the identity card.
        // The result goes back to the form by hand, and the button's text must then read 身份证.
        click(screen, button);
        Intent pick = started(screen);
        ReleaseSelectActivity select = open(ReleaseSelectActivity.class, pick);
        ((RecyclerView) select.findViewById(R.id.rv_release_select)).getChildAt(0).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("身份证", ((TextView) screen.findViewById(button)).getText().toString());
    }

    // job 56: a buyer fills the identity form, picks the card type and both photos, and the application is sent
    @Test
    public void verifyPerson() throws Exception {
        login(BUYER);
        photoToPick();
        VerifyPersonNewActivity form = open(VerifyPersonNewActivity.class, null);
        type(form, R.id.et_person_name, "王小布");
        pickIdCard(form, R.id.btn_select_card_type);
        type(form, R.id.et_idcard_number, "11010519491231002X");
        pickPhoto(form, R.id.iv_idcard_front);
        pickPhoto(form, R.id.iv_idcard_reverse);
        click(form, R.id.btn_verify_person_commit);
        // The success toast comes only after the server answers, so it is polled. Then the form
        // must have started a screen with type "mine".
        waitUntil(() -> "提交信息成功".equals(toast()));
        assertEquals("mine", started(form).getStringExtra("type"));
    }

    // job 56: the identity form names the first missing or wrong entry and sends nothing
    @Test
    public void verifyPersonChecks() {
        VerifyPersonNewActivity form = open(VerifyPersonNewActivity.class, null);
        // Each tap reports only the first failing entry, in form order: name, card type, number,
        // then front photo.
        click(form, R.id.btn_verify_person_commit);
        assertEquals("请输入真实姓名", toast());
        type(form, R.id.et_person_name, "王小布");
        click(form, R.id.btn_verify_person_commit);
        assertEquals("请选择证件类型", toast());
        pickIdCard(form, R.id.btn_select_card_type);
        // This number differs from the accepted one only in its last character, and the form
        // rejects it as malformed.
        type(form, R.id.et_idcard_number, "110105194912310021");
        click(form, R.id.btn_verify_person_commit);
        assertEquals("请输入正确的证件号码", toast());
        type(form, R.id.et_idcard_number, "11010519491231002X");
        click(form, R.id.btn_verify_person_commit);
        assertEquals("请选择证件正面照", toast());
        // After all four refusals, no screen may have been started.
        assertNull(started(form));
    }

    // job 56: the company form with its three photos hands everything on to the next step
    @Test
    public void verifyCompany() throws Exception {
        photoToPick();
        VerifyFrimNewActivity form = open(VerifyFrimNewActivity.class, null);
        type(form, R.id.et_frim_name, "花样面料有限公司");
        type(form, R.id.et_frim_person_name, "陈花样");
        pickIdCard(form, R.id.btn_select_person_type);
        type(form, R.id.et_idcard_number, "11010519491231002X");
        pickPhoto(form, R.id.iv_idcard_front);
        pickPhoto(form, R.id.iv_idcard_reverse);
        type(form, R.id.et_business_license_number, "91330600MA2BXXXX1");
        pickPhoto(form, R.id.iv_business_license);
        click(form, R.id.btn_verify_frim_next);
        Intent next = started(form);
        assertEquals(VerifyFrimNextActivity.class.getName(), next.getComponent().getClassName());
        // The identity-card pick travels as the code "idCard". The front, reverse and licence
        // photos travel together as one serializable list of size 3.
        assertEquals("idCard", next.getStringExtra("idCardType"));
        assertEquals(3, ((List<?>) next.getSerializableExtra("cardImageList")).size());
    }

    // job 56: after a pick the buyer drags the store types to the end and back; no other row shows as picked, and the undone pick is not returned
    @Test
    public void pickStoreTypesAfterScrolling() {
        login(BUYER);
        StoreMessageActivity form = open(StoreMessageActivity.class, null);
        click(form, R.id.btn_select_store_item);
        SelectStoreItemActivity kinds = open(SelectStoreItemActivity.class, started(form));
        RecyclerView rows = kinds.findViewById(R.id.rv_select_store_item);
        row(rows, R.id.tv_select_item, "面料").performClick();
        // A scroll of 10000 px reaches the far end of the list and recycles row views. Idling the
        // main looper runs the pending layout before any view is read.
        rows.scrollBy(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        // No row at the far end may read 已选择, so a recycled view must not carry the earlier pick's
        // state.
        assertNull(Screens.withText(rows, "已选择"));
        rows.scrollBy(0, -10000);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the picked row again undoes the pick. Leaving through back must then return an
        // empty "type" list inside the "result" bundle.
        Screens.rowWith(rows, "面料").performClick();
        click(kinds, R.id.iv_back);
        assertEquals(List.of(), shadowOf(kinds).getResultIntent().getBundleExtra("result").getStringArrayList("type"));
    }

    // job 56: opening a store needs the agreement ticked, then the picked categories and names create the shop
    @Test
    public void openStore() {
        login(BUYER);
        StoreDealActivity deal = open(StoreDealActivity.class, null);
        // Until the agreement box is ticked, the next step is refused with a toast and nothing is
        // started.
        click(deal, R.id.btn_deal_next);
        assertEquals("请您先同意商城入驻协议", toast());
        ((CheckBox) deal.findViewById(R.id.cb_deal_agree)).setChecked(true);
        click(deal, R.id.btn_deal_next);
        StoreMessageActivity form = open(StoreMessageActivity.class, started(deal));
        type(form, R.id.et_store_name, "小布布行");
        type(form, R.id.et_user_name, "王小布");
        click(form, R.id.btn_submit);
        // Names alone are refused until a store type has been picked.
        assertEquals("请选择店铺类型", toast());
        click(form, R.id.btn_select_store_item);
        Intent pick = started(form);
        SelectStoreItemActivity kinds = open(SelectStoreItemActivity.class, pick);
        RecyclerView rows = kinds.findViewById(R.id.rv_select_store_item);
        waitUntil(() -> rows.getChildCount() >= 3);
        // Row 0 is picked, while row 2 is picked and then unpicked. Only row 0's type should reach
        // the form.
        rows.getChildAt(0).performClick();
        rows.getChildAt(2).performClick();
        rows.getChildAt(2).performClick();
        click(kinds, R.id.iv_back);
        shadowOf(form).receiveResult(pick, shadowOf(kinds).getResultCode(), shadowOf(kinds).getResultIntent());
        click(form, R.id.btn_submit);
        // The submission's completion is detected by a dialog that has appeared and then closed
        // again.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // The shop with id 1 must come to show the store name typed above.
        TextView name = open(ShopCenterActivity.class, new Intent().putExtra("shoppingId", "1")).findViewById(R.id.tv_shop_name);
        waitUntil(() -> "小布布行".equals(name.getText().toString()));
    }
}
