/*
 * Exercises the seller's product screens end to end: picking a category, filling the publish forms
 * and their specification screens, publishing single, sample and batch products, editing them, and
 * moving them between the shop manager's tabs. Tests open screens with explicit intents and tap
 * through popups. Where a specification screen returns a result, the test hands it back to the
 * calling screen with receiveResult. Each test checks a toast or view state, and several also read
 * the product back from the backend through a getUserProduct or editProduct query. Three tests
 * replace the backend with a local HttpServer that serves category lists, and the @After method
 * restarts the backend only when that server was started.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.EditSimpleCardAdapter;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.ui.ClothesActivity;
import elvotra.fyh88.com.ui.EditIngredientsActivity;
import elvotra.fyh88.com.ui.EditPlusMaterialActivity;
import elvotra.fyh88.com.ui.EditShoppingActivity;
import elvotra.fyh88.com.ui.EditSimpleCardActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.ReleaseGrayFabricActivity;
import elvotra.fyh88.com.ui.ReleaseMultiActivity;
import elvotra.fyh88.com.ui.ReleaseMultiNextActivity;
import elvotra.fyh88.com.ui.SelectClassifyActivity;
import elvotra.fyh88.com.ui.ShopManagerNewActivity;

/** Jobs 21 (publish a product), 22 (edit a product) and 23 (manage my products) of the main seller. */
public class ProductJobsTest extends SellerBaseTest {

    /** Job 21: a single product published through category, photos, title and specification reaches the shop's list with its items. */
    @Test
    public void singleProductPublished() {
        // Two photos are queued for the picker taps that follow.
        photos("front.png", "back.png");
        // Grants storage, camera and audio permissions up front, so the picker and camera paths do
        // not stop on a permission request.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SelectClassifyActivity classify = open(SelectClassifyActivity.class, new Intent().putExtra("type", "single"));
        settle();
        // Both the index and the name are given: the test expects 辅料专区 at row 3 of the first-level
        // list.
        tap(row((RecyclerView) classify.findViewById(R.id.rv_select_classify_first), 3), "辅料专区");
        click(classify, R.id.tv_select_classify_next);
        Intent release = started(classify);
        // Only the top level was tapped, yet Next still carries the third-level id 411, so the
        // picker fills the lower levels itself.
        assertEquals("411", release.getStringExtra("thirdId"));
        ReleaseGrayFabricActivity form = open(ReleaseGrayFabricActivity.class, release);
        click(form, R.id.iv_select_video_or_image);
        tap(popup(), "添加图片");
        tap(popup(), "从相册选取图片");
        type(form, R.id.et_shop_title, "树脂纽扣 四孔");
        click(form, R.id.rl_shop_status);
        // The specification screen's intent is kept so that its result can be handed back to the
        // form.
        Intent specIntent = started(form);
        EditIngredientsActivity spec = open(EditIngredientsActivity.class, specIntent);
        tap(spec.findViewById(R.id.ftl_plus_material_type), "零售");
        tap(spec.findViewById(R.id.ftl_plus_material_status), "现货");
        type(spec, R.id.et_fabric_price, "0.8");
        type(spec, R.id.et_fabric_stock, "5000");
        click(spec, R.id.btn_sure_plus_material);
        // Robolectric does not pass the result to the form by itself. The test waits for the
        // specification screen to set a result, then delivers it with receiveResult.
        waitUntil(() -> shadowOf(spec).getResultIntent() != null);
        shadowOf(form).receiveResult(specIntent, shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
        click(form, R.id.btn_publish_immediately);
        waitUntil(() -> "发布成功，您可以在商品管理中管理该商品".equals(toast()));
        // After publishing, the form starts a screen whose type extra is "mine".
        assertEquals("mine", started(form).getStringExtra("type"));
        String stored = backend("getUserProduct", "page=1&isOnSale=1&isInAudit=false&keyword=" + "树脂纽扣");
        // The stored price is padded to two decimals ("0.8" becomes "0.80"), and each uploaded
        // photo name ends with a hyphen and the picked file name.
        assertTrue(stored, stored.contains("\"price\":\"0.80\"") && stored.contains("-front.png") && stored.contains("-back.png"));
        // The specification ids are stored as exactly three numbers joined by commas.
        assertTrue(stored, stored.matches(".*\"specificationValueIds\":\"\\d+,\\d+,\\d+\".*"));
    }

    /** Answers the category screen in place of the stand-in, with these three levels of categories, until the test ends. */
    private static HttpServer categoryServer;

    /**
     * Each argument is one level's JSON array. The arrays are joined in the given order into
     * leveledCategoryList, so callers pass the first, second and third levels in that order.
     */
    private static void categories(String... levels) throws IOException {
        // The backend is stopped first so the new server can bind to its port, which is read from
        // ConfigOptions.SERVER, on 127.0.0.1.
        stopBackend();
        categoryServer = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(ConfigOptions.SERVER).getPort()), 0);
        categoryServer.createContext("/", ex -> {
            // Every path other than getAllCategory gets a data object with isFyhPartner true, so
            // the other calls made by these screens still get a success reply.
            String data = ex.getRequestURI().getPath().endsWith("/getAllCategory")
                    ? "{\"leveledCategoryList\":[" + String.join(",", levels) + "]}" : "{\"isFyhPartner\":true}";
            // The length sent in the headers is the byte length of the UTF-8 body, not the string
            // length, because the category names take several bytes per character.
            byte[] body = ("{\"success\":true,\"code\":0,\"message\":\"成功\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            // Closing the exchange ends the response so the client stops waiting.
            ex.close();
        });
        categoryServer.start();
    }

    @After
    public void standInBack() {
        // Only tests that called categories set the static field. It is cleared after stopping, so
        // the next test neither stops that server again nor restarts the backend needlessly.
        if (categoryServer != null) {
            categoryServer.stop(0);
            categoryServer = null;
            startBackend();
        }
    }

    /** Job 21: a top-level category without subcategories may come first; the picker opens, follows the taps, and asks for a category on Next until one with all three levels is picked. */
    @Test
    public void categoryWithoutSubcategories() throws IOException {
        // Category 6 comes first and has no children, while 4, 41 and 411 form the only full
        // three-level chain.
        categories("[{\"id\":6,\"parentId\":0,\"name\":\"窗帘家纺\"},{\"id\":4,\"parentId\":0,\"name\":\"辅料专区\"}]",
                "[{\"id\":41,\"parentId\":4,\"name\":\"纽扣拉链\"}]", "[{\"id\":411,\"parentId\":41,\"name\":\"纽扣\"}]");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SelectClassifyActivity classify = open(SelectClassifyActivity.class, new Intent().putExtra("type", "single"));
        settle();
        RecyclerView first = classify.findViewById(R.id.rv_select_classify_first);
        // Next is tapped before any pick, which must give a toast and start no screen.
        click(classify, R.id.tv_select_classify_next);
        assertEquals("请选择商品类目", toast());
        assertNull(started(classify));
        // Switching from 辅料专区 to 窗帘家纺, which has no children, must empty the third-level list
        // rather than keep the previous entries.
        tap(row(first, 1), "辅料专区");
        tap(row(first, 0), "窗帘家纺");
        assertEquals(0, ((RecyclerView) classify.findViewById(R.id.rv_select_classify_third)).getAdapter().getItemCount());
        // Picking 辅料专区 again must rebuild its chain, so Next then carries 411.
        tap(row(first, 1), "辅料专区");
        click(classify, R.id.tv_select_classify_next);
        assertEquals("411", started(classify).getStringExtra("thirdId"));
    }

    /** Job 21: neither top-level category kept out of publishing (高级定制, 防疫专区) is offered when the server lists both. */
    @Test
    public void bothExcludedCategoriesHidden() throws IOException {
        // The two excluded top levels have full chains here too, so only their names can keep them
        // out of the list.
        categories("[{\"id\":9,\"parentId\":0,\"name\":\"防疫专区\"},{\"id\":4,\"parentId\":0,\"name\":\"辅料专区\"},{\"id\":8,\"parentId\":0,\"name\":\"高级定制\"}]",
                "[{\"id\":91,\"parentId\":9,\"name\":\"口罩\"},{\"id\":41,\"parentId\":4,\"name\":\"纽扣拉链\"},{\"id\":81,\"parentId\":8,\"name\":\"西装\"}]",
                "[{\"id\":911,\"parentId\":91,\"name\":\"医用口罩\"},{\"id\":411,\"parentId\":41,\"name\":\"纽扣\"},{\"id\":811,\"parentId\":81,\"name\":\"男西装\"}]");
        SelectClassifyActivity classify = open(SelectClassifyActivity.class, new Intent().putExtra("type", "single"));
        settle();
        RecyclerView first = classify.findViewById(R.id.rv_select_classify_first);
        assertEquals(1, first.getAdapter().getItemCount());
        assertNotNull(find(row(first, 0), "辅料专区"));
    }

    /** Job 21: on the specification screen a wholesale price that has two decimals still takes a digit before its point. */
    @Test
    public void wholesalePriceTakesIntegerDigit() {
        EditIngredientsActivity spec = open(EditIngredientsActivity.class, new Intent()
                .putExtra("ftlReleaseTypeValues", "").putExtra("ftlReleaseStatusValues", "").putExtra("mainImageUrl", "front.png"));
        tap(spec.findViewById(R.id.ftl_plus_material_type), "批发");
        tap(spec.findViewById(R.id.ftl_plus_material_status), "现货");
        // Tapping 批发 fills rv_plus_material_other, whose first row exists only after layout.
        settle();
        TextView price = ((RecyclerView) spec.findViewById(R.id.rv_plus_material_other)).getChildAt(0).findViewById(R.id.et_price);
        price.setText("2.50");
        // getEditableText().insert runs the field's input filters: "2.50" with "1" at index 0 must
        // become "12.50".
        price.getEditableText().insert(0, "1");
        assertEquals("12.50", price.getText().toString());
    }

    /** Job 21: a specification saved with wholesale prices only opens again, its retail fields empty. */
    @Test
    public void wholesaleOnlySpecificationReopens() {
        EditIngredientsActivity spec = open(EditIngredientsActivity.class, new Intent().putExtra("firstName", "辅料专区")
                .putExtra("ftlReleaseTypeValues", "").putExtra("ftlReleaseStatusValues", "").putExtra("mainImageUrl", ""));
        tap(spec.findViewById(R.id.ftl_plus_material_type), "批发");
        tap(spec.findViewById(R.id.ftl_plus_material_status), "现货");
        click(spec, R.id.btn_volume_set);
        View all = popup();
        ((TextView) all.findViewById(R.id.et_change_price)).setText("0.6");
        ((TextView) all.findViewById(R.id.et_change_stock)).setText("9000");
        ((TextView) all.findViewById(R.id.et_change_min)).setText("100");
        // The popup's price, stock and minimum are applied in one step to the wholesale rows.
        all.findViewById(R.id.btn_change_sure).performClick();
        click(spec, R.id.btn_sure_plus_material);
        waitUntil(() -> shadowOf(spec).getResultIntent() != null);
        // The saved result intent is copied and opened as the input of a new specification screen,
        // with firstName and mainImageUrl added back. The retail price field must load empty.
        EditIngredientsActivity again = open(EditIngredientsActivity.class, new Intent(shadowOf(spec).getResultIntent())
                .putExtra("firstName", "辅料专区").putExtra("mainImageUrl", ""));
        assertEquals("", ((TextView) again.findViewById(R.id.et_fabric_price)).getText().toString());
    }

    /** Job 21: a clothing sample filled in on the sample screen (the mine tab's entry of the sample account) is published under the sample category; its listed row edits it on the sample screen. */
    @Test
    public void samplePublished() {
        photos("sample.png");
        // This account is the one whose mine tab shows the sample entry.
        login("13800000000");
        NewMainActivity main = open(NewMainActivity.class, null);
        click(main, R.id.rd_main_mine);
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_clothes).getVisibility());
        click(main, R.id.rl_clothes);
        Intent entry = Screens.last(main);
        // The sample entry must lead to ClothesActivity.
        assertEquals(ClothesActivity.class.getName(), entry.getComponent().getClassName());
        ClothesActivity sample = open(ClothesActivity.class, entry);
        click(sample, R.id.iv_select_video_or_image);
        tap(popup(), "从相册选取图片");
        RecyclerView rows = sample.findViewById(R.id.rv_standard);
        // Row names alternate with their values and are read two at a time. Each name must match
        // the end of a row's label.
        String[] fields = {"编号", "YY-01", "采购员", "小李", "采购途径", "市场", "采购店铺", "柯桥店", "材质", "真丝", "采购数量", "20", "意向销售单价", "199"};
        for (int i = 0; i < fields.length; i += 2) {
            fill(rows, fields[i], fields[i + 1]);
        }
        click(sample, R.id.btn_publish_immediately);
        waitUntil(() -> "发布成功，您可以在商品管理中管理该商品".equals(toast()));
        String stored = backend("getUserProduct", "page=1&isOnSale=1&isInAudit=false&keyword=YY-01");
        // The sample is stored under the 服装服饰/女装/样衣 path, with its price padded to "199.00" and
        // its stock as the number 20.
        assertTrue(stored, stored.contains("\"categoryDesc\":\"服装服饰/女装/样衣\"") && stored.contains("\"price\":\"199.00\",\"stock\":20"));
        ShopManagerNewActivity manager = open(ShopManagerNewActivity.class, null);
        settle();
        // Tab 0 of the manager is the on-sale list.
        rowWith(page(manager, 0), "YY-01").findViewById(R.id.btn_item_edit).performClick();
        Intent edit = started(manager);
        assertEquals(ClothesActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent's productId must be an id that appears in the stored listing, followed
        // by a comma.
        assertTrue(stored.contains("\"id\":" + edit.getStringExtra("productId") + ","));
    }

    /** Job 21: two products added to a batch, each with its photo, are published with the retail price asked on the next screen. */
    @Test
    public void batchPublished() {
        photos("button.png");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SelectClassifyActivity classify = open(SelectClassifyActivity.class, new Intent().putExtra("type", "multi"));
        settle();
        tap(row((RecyclerView) classify.findViewById(R.id.rv_select_classify_first), 3), "辅料专区");
        click(classify, R.id.tv_select_classify_next);
        ReleaseMultiActivity batch = open(ReleaseMultiActivity.class, started(classify));
        // Each entry is a title and a SKU code separated by a space, split into the add popup's
        // two fields.
        for (String item : new String[]{"牛角扣 NJ-01", "金属扣 JS-02"}) {
            click(batch, R.id.rl_add_item);
            View add = popup();
            ((TextView) add.findViewById(R.id.et_item_title)).setText(item.split(" ")[0]);
            ((TextView) add.findViewById(R.id.et_item_skuCode)).setText(item.split(" ")[1]);
            add.findViewById(R.id.btn_add_item_image).performClick();
            // Each item gets its own pick of the single queued photo.
            tap(popup(), "从相册选取图片");
        }
        click(batch, R.id.tv_release_multi_next);
        ReleaseMultiNextActivity next = open(ReleaseMultiNextActivity.class, started(batch));
        type(next, R.id.et_first_line_price, "1.2");
        click(next, R.id.btn_release);
        // Confirms the dialog raised by the release tap.
        press("确定");
        waitUntil(() -> "已成功上传2个商品，您可以在商品管理中管理这些商品".equals(toast()));
        // The keyword 扣 matches both item titles.
        String stored = backend("getUserProduct", "page=1&isOnSale=1&isInAudit=false&keyword=" + "扣");
        assertTrue(stored, stored.contains("\"skuCode\":\"NJ-01\"") && stored.contains("\"skuCode\":\"JS-02\"")
                && stored.contains("\"price\":\"1.20\"") && stored.contains("_button.png"));
    }

    /** Job 21: publishing before the specification is edited is refused, as is a batch in the clothing category. */
    @Test
    public void publishRefusals() {
        photos("front.png");
        // The form is opened directly with its category extras, so no category list is fetched.
        // isFyhPartner is passed as the string "false".
        ReleaseGrayFabricActivity form = open(ReleaseGrayFabricActivity.class, new Intent().putExtra("firstName", "辅料专区")
                .putExtra("secondName", "纽扣拉链").putExtra("thirdId", "411").putExtra("isFyhPartner", "false"));
        click(form, R.id.iv_select_video_or_image);
        tap(popup(), "添加图片");
        tap(popup(), "从相册选取图片");
        type(form, R.id.et_shop_title, "树脂纽扣");
        // Publishing before the specification screen has returned must be refused on the form.
        click(form, R.id.btn_publish_immediately);
        assertEquals("请完整编辑产品规格", toast());
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SelectClassifyActivity classify = open(SelectClassifyActivity.class, new Intent().putExtra("type", "multi"));
        settle();
        // Row 4 of the first-level list is 服装服饰, and a batch in it must be refused without
        // starting a screen.
        tap(row((RecyclerView) classify.findViewById(R.id.rv_select_classify_first), 4), "服装服饰");
        click(classify, R.id.tv_select_classify_next);
        assertEquals("暂不支持服装服饰类目批量发布!", toast());
        assertNull(started(classify));
    }

    /** Job 21: the main seller, who must pick a dyeing to publish grey fabric, is shown the dyeing row. */
    @Test
    public void greyFabricOffersDyeing() {
        // The category extras mark the product as grey fabric, and the seller is not a partner.
        ReleaseGrayFabricActivity form = open(ReleaseGrayFabricActivity.class, new Intent().putExtra("firstName", "坯布/半漂布")
                .putExtra("secondName", "坯布梭织").putExtra("thirdId", "211").putExtra("isFyhPartner", "false"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_printing_and_dyeing_technique).getVisibility());
    }

    /** Job 21: a partner seller publishing grey fabric answers 否 to 是否合作商家; the choice closes its popup and is stored with the product. */
    @Test
    public void greyFabricPartnerChoiceSent() {
        photos("grey.png");
        // This account publishes as a partner, and isFyhPartner "true" shows the partner row.
        login("13800000003");
        ReleaseGrayFabricActivity form = open(ReleaseGrayFabricActivity.class, new Intent().putExtra("firstName", "坯布/半漂布")
                .putExtra("secondName", "坯布梭织").putExtra("thirdId", "211").putExtra("isFyhPartner", "true"));
        click(form, R.id.rl_is_partner);
        tap(popup(), "否");
        // Choosing an answer must close the popup without a further tap.
        assertFalse(shadowOf((Application) app()).getLatestPopupWindow().isShowing());
        click(form, R.id.iv_select_video_or_image);
        tap(popup(), "添加图片");
        tap(popup(), "从相册选取图片");
        type(form, R.id.et_shop_title, "全棉坯布 合作款");
        click(form, R.id.rl_shop_status);
        Intent specIntent = started(form);
        // Grey fabric uses EditPlusMaterialActivity for its specification, not the
        // EditIngredientsActivity used for accessories.
        EditPlusMaterialActivity spec = open(EditPlusMaterialActivity.class, specIntent);
        tap(spec.findViewById(R.id.ftl_plus_material_type), "样布");
        tap(spec.findViewById(R.id.ftl_plus_material_status), "现货");
        type(spec, R.id.et_fabric_price, "6");
        type(spec, R.id.et_fabric_stock, "100");
        click(spec, R.id.btn_sure_plus_material);
        waitUntil(() -> shadowOf(spec).getResultIntent() != null);
        shadowOf(form).receiveResult(specIntent, shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
        click(form, R.id.btn_publish_immediately);
        waitUntil(() -> "发布成功，您可以在商品管理中管理该商品".equals(toast()));
        String stored = backend("getUserProduct", "page=1&isOnSale=1&isInAudit=false&keyword=" + "合作款");
        // The partner choice is stored as the string "false".
        assertTrue(stored, stored.contains("\"isPartner\":\"false\""));
    }

    /** Types into the shown field of the specification row named name. */
    private static void fill(RecyclerView rows, String name, String value) {
        // Rows are laid out before their children are read, since RecyclerView holds child views
        // only for laid-out rows. Only those attached rows are searched.
        lay(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Matching on the end of the label lets a label carry text before the name.
            if (((TextView) row.findViewById(R.id.tv_item_name)).getText().toString().endsWith(name)) {
                TextView field = row.findViewById(R.id.et_item_values);
                // Every view from the field up to the row must be VISIBLE, so a field hidden by
                // any enclosing layout fails, with the row name as the message.
                for (View v = field; v != row; v = (View) v.getParent()) {
                    assertEquals(name, View.VISIBLE, v.getVisibility());
                }
                field.setText(value);
                return;
            }
        }
        // No attached row matched, and the error names the row that was looked for.
        throw new AssertionError(name);
    }

    /** Job 22: the edit screen shows the stored product; a new title saved to the warehouse keeps the product's items. */
    @Test
    public void productEditedIntoWarehouse() {
        // The seeded product 1 is opened by its string id.
        EditShoppingActivity edit = open(EditShoppingActivity.class, new Intent().putExtra("productId", "1"));
        settle();
        assertEquals("全棉府绸面料", ((TextView) edit.findViewById(R.id.et_shop_title)).getText().toString());
        type(edit, R.id.et_shop_title, "全棉府绸面料 新版");
        // Saving to the warehouse takes the product off sale, so it is read back with isOnSale=0.
        click(edit, R.id.btn_add_to_warehouse);
        waitUntil(() -> "编辑成功".equals(toast()));
        String stored = backend("getUserProduct", "page=1&isOnSale=0&isInAudit=false&keyword=" + "新版");
        // Both item prices, 18.50 and 25.00, must survive the title edit.
        assertTrue(stored, stored.contains("全棉府绸面料 新版") && stored.contains("\"price\":\"18.50\"") && stored.contains("\"price\":\"25.00\""));
    }

    /** Job 22: an empty title is refused. */
    @Test
    public void productEditRefusesEmptyTitle() {
        EditShoppingActivity edit = open(EditShoppingActivity.class, new Intent().putExtra("productId", "2"));
        settle();
        // Two spaces count as an empty title, so the check ignores surrounding blanks.
        type(edit, R.id.et_shop_title, "  ");
        click(edit, R.id.btn_publish_immediately);
        assertEquals("请输入商品标题", toast());
    }

    /** Job 22: a proofing pattern's colour card shows its picture by its full address and keeps it when the specification is saved unpicked. */
    @Test
    public void proofingPatternEditKeepsCardPicture() {
        EditShoppingActivity edit = open(EditShoppingActivity.class, new Intent().putExtra("productId", "9"));
        settle();
        click(edit, R.id.rl_shop_status);
        Intent specIntent = started(edit);
        EditSimpleCardActivity spec = open(EditSimpleCardActivity.class, specIntent);
        RecyclerView cards = spec.findViewById(R.id.rv_edit_simple_vard);
        assertEquals(View.VISIBLE, row(cards, 0).findViewById(R.id.sdv_card_image).getVisibility());
        // The adapter holds the card picture as a full address ending in /upload/seed-card.jpg,
        // while the stored value checked later is the bare file name.
        assertTrue(((EditSimpleCardAdapter) cards.getAdapter()).getDatas().get(0).getMainImageUrl().endsWith("/upload/seed-card.jpg"));
        // Saved without picking a new picture, so the card must keep the one it loaded with.
        click(spec, R.id.btn_sure_simple_card);
        waitUntil(() -> shadowOf(spec).getResultIntent() != null);
        shadowOf(edit).receiveResult(specIntent, shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
        click(edit, R.id.btn_publish_immediately);
        waitUntil(() -> "编辑成功".equals(toast()));
        String stored = backend("editProduct", "productId=9");
        // The saved card keeps its name and the bare file name as imageUrl.
        assertTrue(stored, stored.contains("\"name\":\"原色\",\"imageUrl\":\"seed-card.jpg\""));
    }

    /** Job 23: the on-sale tab lists the products on sale; one taken off sale leaves it for the warehouse tab. */
    @Test
    public void productTakenOffSaleMovesToWarehouse() {
        ShopManagerNewActivity manager = open(ShopManagerNewActivity.class, null);
        settle();
        RecyclerView onSale = page(manager, 0);
        View row = rowWith(onSale, "原创花型 牡丹");
        // The count is taken before the product is taken off sale, so the wait below can expect
        // exactly one row fewer.
        int count = onSale.getAdapter().getItemCount();
        // A product meant for another tab must not appear on the on-sale tab.
        assertNull(find(onSale, "针织汗布 库存款"));
        row.findViewById(R.id.btn_item_sold_out).performClick();
        press("确定");
        waitUntil(() -> onSale.getAdapter().getItemCount() == count - 1);
        // The manager is reopened so its tabs load again, and tab 1 is the warehouse.
        manager = open(ShopManagerNewActivity.class, null);
        settle();
        assertNotNull(rowWith(page(manager, 1), "原创花型 牡丹"));
    }

    /** Job 23: products ticked on the on-sale tab and added to the showroom are listed on the showroom tab. */
    @Test
    public void productsAddedToShowroom() {
        ShopManagerNewActivity manager = open(ShopManagerNewActivity.class, null);
        settle();
        RecyclerView onSale = page(manager, 0);
        rowWith(onSale, "雪纺印花面料").findViewById(R.id.cb_sure).performClick();
        View page = onSale;
        // btn_order_all is not inside the list, and findViewById searches only a view and its
        // descendants. The loop walks up from the list until an ancestor holds the button.
        while (page.findViewById(R.id.btn_order_all) == null) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.btn_order_all).performClick();
        waitUntil(() -> "操作成功".equals(toast()));
        manager = open(ShopManagerNewActivity.class, null);
        settle();
        // Tab 4 is the showroom.
        assertNotNull(rowWith(page(manager, 4), "雪纺印花面料"));
    }

    /** Job 23: the stock alert tab lists the products with an item under the shop's threshold, and the audit tab the refused one. */
    @Test
    public void stockAlertAndAuditTabs() {
        ShopManagerNewActivity manager = open(ShopManagerNewActivity.class, null);
        settle();
        // Tab 2 lists stock alerts, and tab 3 lists audit results.
        RecyclerView low = page(manager, 2);
        assertNotNull(rowWith(low, "针织汗布 库存款"));
        assertNull(find(low, "全棉府绸面料"));
        View row = rowWith(page(manager, 3), "亚麻面料 新款");
        // The status text is looked up inside the refused product's own row.
        assertNotNull(find(row, "审核失败"));
    }
}
