/*
 * Drives the product page, the shop page and the favourites screens from a user's side. Each test
 * opens a screen from Intent extras, clicks through its views and popups, and checks toasts, shown
 * text and the Intent of the next screen it starts. Product pages open through product and shops
 * through shop, and both call settle before returning so that assertions see the loaded page.
 * Tests that change server state log in first, and the cart test reads its result back through a
 * direct API request. The ids and names asserted are fixtures of the backend these tests run
 * against, with product 1 belonging to shop 2.
 */
package elvotra.fyh88.com.jobs;

import static elvotra.fyh88.com.jobs.HomeJobsTest.next;
import static elvotra.fyh88.com.jobs.HomeJobsTest.item;
import static elvotra.fyh88.com.jobs.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.UserCartEntity;
import elvotra.fyh88.com.ui.MyCollectionActivity;
import elvotra.fyh88.com.ui.NewSureOrderActivity;
import elvotra.fyh88.com.ui.SearchResultActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.ui.VisitPrivateActivity;

public class ProductPageJobsTest extends JobTest {

    /**
     * Reads the shown text of the view with this id in the activity. A view that is not a TextView
     * fails the cast, and a missing id fails on getText.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The page reads the product id from the "nextId" extra as a String, so ids are passed as
     * text. settle is called before returning, so callers assert on the loaded page rather than
     * the empty layout.
     */
    private static ShoppingDetailActivity product(String id) {
        ShoppingDetailActivity screen = open(ShoppingDetailActivity.class, new Intent().putExtra("nextId", id));
        settle();
        return screen;
    }

    // job 12: the product page shows the product and its shop; a buyer adds the chosen spec to the cart
    @Test
    public void productAddToCart() {
        login(BUYER);
        ShoppingDetailActivity screen = product("1");
        assertEquals("全棉府绸面料", text(screen, R.id.tv_shopping_name));
        assertEquals("花样面料坊", text(screen, R.id.tv_firm_name));
        // The cart button opens the spec popup. Confirming it with the default spec is what the
        // final assertion checks as quantity 1 of item 1.
        click(screen, R.id.btn_add_to_cart);
        popup().findViewById(R.id.btn_pop_sure).performClick();
        waitUntil(() -> "已加入购物车".equals(toast()));
        // A one-element array lets the lambda below store the answer, because a lambda can only
        // capture effectively final locals. waitUntil then waits until the handler has filled it.
        UserCartEntity[] cart = new UserCartEntity[1];
        // The cart is read straight from the API instead of the cart screen. msg.obj carries the
        // parsed UserCartEntity.
        new RetrofitRequest<UserCartEntity>(ApiRequest.getApiElvoTra(app()).getUserCart()).handRequest(msg -> cart[0] = (UserCartEntity) msg.obj);
        waitUntil(() -> cart[0] != null);
        // Only the first cart group is searched, so product 1's shop must come first in the
        // buyer's cart.
        assertTrue(cart[0].getCartItemsData().get(0).getCartItems().stream().anyMatch(line -> line.getItemId() == 1 && line.getQuantity() == 1));
    }

    // job 12: add to cart on a page whose product has not loaded says so instead of closing the app
    @Test
    public void addToCartBeforeProductLoads() {
        // Id 999 names no product, so the page has nothing loaded to add. The assertion expects
        // the no_intent string as a toast while the screen stays in use.
        ShoppingDetailActivity screen = product("999");
        click(screen, R.id.btn_add_to_cart);
        assertEquals(app().getString(R.string.no_intent), toast());
    }

    // job 12: buying at once with another colour opens the checkout with that item
    @Test
    public void buyNow() {
        login(BUYER);
        ShoppingDetailActivity screen = product("1");
        // Buy opens the same spec popup as add to cart. The second chip of the first spec row
        // picks another colour.
        click(screen, R.id.btn_buy);
        ((ViewGroup) popup().findViewById(R.id.ftl_first_type)).getChildAt(1).performClick();
        popup().findViewById(R.id.btn_pop_sure).performClick();
        // next returns the Intent of the started checkout. Its allPrice string and the JSON in
        // shopList are what the checkout receives.
        Intent order = next(screen, NewSureOrderActivity.class);
        assertEquals("¥ 19.00", order.getStringExtra("allPrice"));
        // A substring match on the serialized list checks the chosen item id 2 without parsing the
        // JSON.
        assertTrue(order.getStringExtra("shopList").contains("\"itemId\":2"));
    }

    // job 12: a spec with no item has no stock, and less than the minimum order is refused
    @Test
    public void quantityAndSpecChecks() {
        login(BUYER);
        // Product 1 has a spec combination with no item: the second choice in both spec rows,
        // which the popup marks as 无该规格产品 before confirming.
        ShoppingDetailActivity cotton = product("1");
        click(cotton, R.id.btn_add_to_cart);
        ((ViewGroup) popup().findViewById(R.id.ftl_first_type)).getChildAt(1).performClick();
        ((ViewGroup) popup().findViewById(R.id.ftl_second_type)).getChildAt(1).performClick();
        assertEquals("无该规格产品", ((TextView) popup().findViewById(R.id.tv_type)).getText().toString());
        popup().findViewById(R.id.btn_pop_sure).performClick();
        assertEquals("很抱歉，该种类型商品没有库存了！", toast());
        // Product 5 starts its quantity box at its minimum order of 10. Typing 5 falls below it,
        // so confirming is refused.
        ShoppingDetailActivity greige = product("5");
        click(greige, R.id.btn_add_to_cart);
        assertEquals("10", ((TextView) popup().findViewById(R.id.et_buy_num)).getText().toString());
        ((TextView) popup().findViewById(R.id.et_buy_num)).setText("5");
        popup().findViewById(R.id.btn_pop_sure).performClick();
        assertEquals("您输入的数字小于起订量，请重新输入", toast());
    }

    // job 12: a private product asks for its key; a wrong key is refused, the right one opens it
    @Test
    public void privateProduct() {
        // Opening private product 7 without a key starts VisitPrivateActivity with the same nextId
        // instead of showing the product. No login is needed for this.
        ShoppingDetailActivity screen = product("7");
        Intent ask = next(screen, VisitPrivateActivity.class);
        assertEquals("7", ask.getStringExtra("nextId"));
        VisitPrivateActivity key = open(VisitPrivateActivity.class, ask);
        // The wrong key 1234 is refused first, and the same screen then accepts 8888, so one
        // failed try leaves it usable.
        type(key, R.id.et_private_passowrd, "1234");
        click(key, R.id.btn_sure_password);
        waitUntil(() -> "密码错误".equals(toast()));
        type(key, R.id.et_private_passowrd, "8888");
        click(key, R.id.btn_sure_password);
        // On the right key, the key screen finishes and starts the product page again with the key
        // in accessKey. That second page must load the private product's name.
        waitUntil(key::isFinishing);
        Intent shown = next(key, ShoppingDetailActivity.class);
        assertEquals("8888", shown.getStringExtra("accessKey"));
        ShoppingDetailActivity page = open(ShoppingDetailActivity.class, shown);
        waitUntil(() -> "真丝双绉 VIP款".equals(text(page, R.id.tv_shopping_name)));
    }

    // job 12: 进入店铺 on the product page opens the product's shop
    @Test
    public void productOpensShop() {
        ShoppingDetailActivity screen = product("1");
        // isShown also fails if any parent is hidden, so the link must really be on screen before
        // it is clicked.
        assertEquals("进入店铺", text(screen, R.id.tv_go_shop));
        assertTrue(screen.findViewById(R.id.tv_go_shop).isShown());
        click(screen, R.id.tv_go_shop);
        // Product 1 belongs to shop 2, and the shop page receives that id as the shoppingId extra.
        assertEquals("2", next(screen, ShopCenterActivity.class).getStringExtra("shoppingId"));
    }

    // job 12: a product off the shelf says so and closes
    @Test
    public void productOffShelf() {
        // Product 6 is off the shelf, so the page toasts and finishes itself, and isFinishing
        // already holds after settle.
        ShoppingDetailActivity screen = product("6");
        assertEquals("商品不存在或已下架", toast());
        assertTrue(screen.isFinishing());
    }

    // job 12, 34: a product collected from its page is in my favourites
    @Test
    public void collectProduct() {
        login(BUYER);
        // Product 4 is the one collected here, and its name 雪纺印花面料 is what the favourites list is
        // searched for.
        ShoppingDetailActivity screen = product("4");
        click(screen, R.id.tv_detail_collect);
        waitUntil(() -> "收藏成功".equals(toast()));
        // The favourites screen opens with type mine. Its goods tab is the fragment under the
        // COMMODITY tag, and its list is reached through that fragment's view.
        MyCollectionActivity mine = open(MyCollectionActivity.class, new Intent().putExtra("type", "mine"));
        settle();
        RecyclerView goods = mine.getSupportFragmentManager().findFragmentByTag(MyCollectionActivity.COMMODITY).getView().findViewById(R.id.smrv_evaluate);
        assertTrue(texts(goods, R.id.tv_collection_shop_name).contains("雪纺印花面料"));
    }

    /**
     * Works like product, but for the shop page, which reads the shop id from the shoppingId
     * extra.
     */
    private static ShopCenterActivity shop(String id) {
        ShopCenterActivity screen = open(ShopCenterActivity.class, new Intent().putExtra("shoppingId", id));
        settle();
        return screen;
    }

    // job 13: the shop page shows the shop and its public goods; a product opens its page
    @Test
    public void shopPage() {
        ShopCenterActivity screen = shop("2");
        assertEquals("花样面料坊", text(screen, R.id.tv_shop_name));
        RecyclerView goods = screen.findViewById(R.id.rv_shop_item);
        View share = screen.findViewById(R.id.btn_share_shop);
        // The layout must give the goods list real height and keep the share button within its
        // parent's height, so neither is pushed off the screen.
        assertTrue(goods.getHeight() > 0 && share.getBottom() <= ((View) share.getParent()).getHeight());
        List<String> names = texts(goods, R.id.tv_item_name_first);
        // Shop 2's public list has three named goods but not the VIP product, which only the
        // locked category of shopLockedCategory lists.
        assertTrue(names.containsAll(List.of("全棉府绸面料", "雪纺印花面料", "原创花型 牡丹")) && !names.contains("真丝双绉 VIP款"));
        // The row index comes from the name, so the check does not depend on list order, and the
        // click goes to the cv_first card inside that row.
        item(goods, names.indexOf("雪纺印花面料")).findViewById(R.id.cv_first).performClick();
        assertEquals("4", next(screen, ShoppingDetailActivity.class).getStringExtra("nextId"));
    }

    // job 13: a search in the shop lists the shop's matching goods
    @Test
    public void searchInShop() {
        ShopCenterActivity screen = shop("2");
        EditText box = screen.findViewById(R.id.et_search);
        // Focus is set on the box before the editor action, as it would be when a user types.
        shadowOf(screen).setCurrentFocus(box);
        box.setText("雪纺");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = next(screen, SearchResultActivity.class);
        // The result screen receives "2" in type, and opening it with that same Intent must list
        // only this shop's match.
        assertEquals("2", search.getStringExtra("type"));
        SearchResultActivity result = open(SearchResultActivity.class, search);
        settle();
        assertEquals(List.of("雪纺印花面料"), texts(result.findViewById(R.id.rv_search_result), R.id.tv_result_name));
    }

    // job 13: a locked category asks for its key; a wrong key is refused, the right one lists its goods
    @Test
    public void shopLockedCategory() {
        ShopCenterActivity screen = shop("2");
        TabLayout categories = screen.findViewById(R.id.tbl_shop_center_classify);
        // The third tab is the locked category. Selecting it opens a key popup instead of listing
        // goods.
        assertEquals("VIP专区", String.valueOf(categories.getTabAt(2).getText()));
        categories.getTabAt(2).select();
        settle();
        ((TextView) popup().findViewById(R.id.et_detail)).setText("1111");
        // A wrong key must be refused with a toast. popup() is then asked again for the entry box
        // to retry with 8888.
        popup().findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> "访问密码错误".equals(toast()));
        ((TextView) popup().findViewById(R.id.et_detail)).setText("8888");
        popup().findViewById(R.id.btn_sure).performClick();
        settle();
        // After the right key, the shop's list holds only the VIP product in place of the public
        // goods.
        assertEquals(List.of("真丝双绉 VIP款"), texts(screen.findViewById(R.id.rv_shop_item), R.id.tv_item_name_first));
    }

    // job 13, 34: a buyer collects a shop; my favourite shops list it and open it
    @Test
    public void collectShop() {
        login(BUYER);
        // Only shop 3 is collected in this test, yet both shop names are expected in the
        // favourites afterwards.
        ShopCenterActivity screen = shop("3");
        click(screen, R.id.btn_shop_center_collect);
        waitUntil(() -> "已收藏".equals(toast()));
        MyCollectionActivity mine = open(MyCollectionActivity.class, new Intent().putExtra("type", "mine"));
        // The shop tab is clicked and settled before the SHOP fragment is looked up.
        click(mine, R.id.rb_shop);
        settle();
        RecyclerView shops = mine.getSupportFragmentManager().findFragmentByTag(MyCollectionActivity.SHOP).getView().findViewById(R.id.smrv_evaluate);
        List<String> names = texts(shops, R.id.tv_collection_shop_name);
        // The list is passed as the message, so a failure shows which shops were listed.
        assertTrue(names.toString(), names.contains("织里坯布厂") && names.contains("花样面料坊"));
        item(shops, names.indexOf("织里坯布厂")).performClick();
        assertEquals("3", next(mine, ShopCenterActivity.class).getStringExtra("shoppingId"));
    }

    // job 34: my favourite goods open their page and, by 进入店铺, their shop; a deleted one leaves the list
    @Test
    public void favouriteGoods() {
        login(BUYER);
        MyCollectionActivity mine = open(MyCollectionActivity.class, new Intent().putExtra("type", "mine"));
        settle();
        View tab = mine.getSupportFragmentManager().findFragmentByTag(MyCollectionActivity.COMMODITY).getView();
        RecyclerView goods = tab.findViewById(R.id.smrv_evaluate);
        // The row is located by name, since its position alone does not say which favourite it is.
        int cotton = texts(goods, R.id.tv_collection_shop_name).indexOf("全棉府绸面料");
        item(goods, cotton).performClick();
        assertEquals("1", next(mine, ShoppingDetailActivity.class).getStringExtra("nextId"));
        // The row is fetched again after the first click instead of reusing a view. The link must
        // be laid out with width, not collapsed.
        View goShop = item(goods, cotton).findViewById(R.id.tv_go_shop);
        assertTrue(goShop.getWidth() > 0);
        goShop.performClick();
        assertEquals("2", next(mine, ShopCenterActivity.class).getStringExtra("shoppingId"));
        // Deleting asks for confirmation, and pressing 确定 confirms it. The product must then be
        // gone from the list.
        item(goods, cotton).findViewById(R.id.iv_delete).performClick();
        press("确定");
        waitUntil(() -> "已删除该收藏".equals(toast()));
        assertTrue(!texts(goods, R.id.tv_collection_shop_name).contains("全棉府绸面料"));
    }

    // job 34: the needs and supplies tabs say when nothing is collected
    @Test
    public void favouriteNeedsAndSupplies() {
        // The seller has nothing collected under needs or supplies, so both tabs show the same
        // empty message.
        login(SELLER);
        MyCollectionActivity mine = open(MyCollectionActivity.class, new Intent().putExtra("type", "mine"));
        for (int tab : new int[]{R.id.rb_procurement, R.id.rb_supply}) {
            click(mine, tab);
            settle();
            // Each button maps to its fragment tag, and any tab other than rb_supply is the
            // procurement one.
            View shown = mine.getSupportFragmentManager().findFragmentByTag(tab == R.id.rb_supply ? MyCollectionActivity.SUPPLY : MyCollectionActivity.PROCUREMENT).getView();
            assertEquals("你还没任何收藏商品、店铺、采购、供应", ((TextView) shown.findViewById(R.id.tv_no_message)).getText().toString());
        }
    }
}
