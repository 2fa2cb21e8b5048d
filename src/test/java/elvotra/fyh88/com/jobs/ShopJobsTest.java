/*
 * Drives the main seller's shop screens under Robolectric and checks each result on screen and
 * again in the text the backend returns afterwards. Each test opens an activity with open and
 * settle, acts through click, type, tap, popup and press, and waits on toasts with waitUntil
 * before reading the backend. A screen that a click starts is followed by passing the Intent from
 * started into the next open. Lists are reopened from scratch so that what they show must come
 * from stored data. Some tests blank the stored sessionId to reach the path where the server
 * refuses the request, and one test restores it for a later step that must succeed.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.AddNewOfficeActivity;
import elvotra.fyh88.com.ui.AddNewStaffActivity;
import elvotra.fyh88.com.ui.OfficeManagementActivity;
import elvotra.fyh88.com.ui.RelevanceLogisticsActivity;
import elvotra.fyh88.com.ui.ShopSetActivity;
import elvotra.fyh88.com.ui.StaffDetailActivity;
import elvotra.fyh88.com.ui.StaffManagementActivity;
import elvotra.fyh88.com.ui.WarehouseActivity;
import elvotra.fyh88.com.ui.WarehouseDetailActivity;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;

/** Jobs 24 (shop settings), 25 (fabric samples), 27 (freight templates) and 29 (staff and roles) of the main seller. */
public class ShopJobsTest extends SellerBaseTest {

    /** Job 24: the saved settings hold the new name and the logo picked from the album and uploaded. */
    @Test
    public void shopSettingsKeepTheNewNameAndLogo() {
        // The album must hold logo.png and the permissions must be granted before the screen
        // opens, so the album pick below has a picture to return; the last assertion expects the
        // stored logo value to end in -logo.png.
        photos("logo.png");
        shadowOf((Application) app()).grantPermissions(Constants.write_perms_with_camera);
        ShopSetActivity set = open(ShopSetActivity.class, null);
        settle();
        // Before anything is typed, the opened screen must already show the name that is currently
        // stored.
        assertEquals("花样面料坊", ((TextView) set.findViewById(R.id.et_set_shop_name)).getText().toString());
        click(set, R.id.rl_set_shop_logo);
        tap(popup(), "从相册选取图片");
        // Waiting until progressDialog is null again makes the save run only after the dialog
        // opened by the album pick has closed.
        waitUntil(() -> set.progressDialog == null);
        type(set, R.id.et_set_shop_name, "花样面料坊旗舰店");
        click(set, R.id.btn_sure_set);
        waitUntil(() -> "已保存当前数据".equals(toast()));
        String shop = backend("getShopSetting", "");
        // Both checks run on the raw settings text: the exact new name as a JSON pair, and a logo
        // value ending in -logo.png, which ties the stored logo to the picked file.
        assertTrue(shop, shop.contains("\"shopName\":\"花样面料坊旗舰店\"") && shop.contains("-logo.png\""));
    }

    /** Job 24: a name over 20 bytes is refused before anything is sent. */
    @Test
    public void shopSettingsRefuseALongName() {
        ShopSetActivity set = open(ShopSetActivity.class, null);
        settle();
        // This name has 11 characters and must be refused, while the 8-character name saved in the
        // first test is accepted, so the limit lies between those two lengths.
        type(set, R.id.et_set_shop_name, "花样面料坊花样面料坊花");
        click(set, R.id.btn_sure_set);
        // The toast is read right after the click with no wait, so the length check has to happen
        // on the screen itself.
        assertEquals("店铺名称不能超过20个字符", toast());
        // The backend text must not contain the long name, which shows that no save got through.
        assertFalse(backend("getShopSetting", "").contains("花样面料坊花样面料坊花"));
    }

    /** Job 24: a save the backend refuses closes the saving dialog and says so. */
    @Test
    public void shopSettingsRefusedSaveClosesTheDialog() {
        ShopSetActivity set = open(ShopSetActivity.class, null);
        settle();
        // Blanking sessionId after the screen has loaded keeps the form filled but makes the save
        // come back refused, and that is the path under test.
        SharedPreferenceUtils.saveSPString(app(), "sessionId", "");
        click(set, R.id.btn_sure_set);
        waitUntil(() -> "保存失败".equals(toast()));
        // The dialog opened for the save must be released on failure as well as on success.
        assertNull(set.progressDialog);
    }

    /** Job 25: a sample typed into the new-sample form is stored and shown in the sample list. */
    @Test
    public void fabricSampleAdded() {
        WarehouseActivity samples = open(WarehouseActivity.class, null);
        settle();
        click(samples, R.id.tv_add_sample);
        // The form is opened from the Intent that the add button started, so any extras that
        // button set reach the form.
        WarehouseDetailActivity form = open(WarehouseDetailActivity.class, started(samples));
        settle();
        ExpandableListView fields = form.findViewById(R.id.elv_warehouse_detail);
        field(fields, "样品名称").setText("天丝府绸");
        field(fields, "成品名称").setText("天丝衬衫布");
        field(fields, "成品编号").setText("CP-009");
        // An ExpandableListView has child views only for rows it has laid out, so the list is laid
        // out again before the submit row is looked for.
        lay(fields);
        tap(fields, "提交");
        waitUntil(() -> "样品发布成功！".equals(toast()));
        samples = open(WarehouseActivity.class, null);
        settle();
        // The row is found by the finished product's name and number joined with two spaces, and
        // it must also show the sample name.
        assertNotNull(find(rowWith(samples.findViewById(R.id.rv_houseware), "天丝衬衫布  CP-009"), "样品名称：天丝府绸"));
    }

    /** The input field of the sample form's row titled key. */
    private static TextView field(ExpandableListView fields, String key) {
        // Children exist only for laid-out rows, so layout comes first; rows outside the laid-out
        // area are never searched.
        lay(fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            TextView title = fields.getChildAt(i).findViewById(R.id.tv_warehouse_title_child);
            if (title != null && key.equals(title.getText().toString())) {
                // The input that is returned lives in the same child view as the matched title.
                return fields.getChildAt(i).findViewById(R.id.et_warehouse_detail_child);
            }
        }
        // If no laid-out row has this title, the test fails with the key as its message.
        throw new AssertionError(key);
    }

    /** Job 25: the sample list shows the stored sample, opens its detail and deletes it after the confirmation. */
    @Test
    public void fabricSamplesListOpenAndDelete() {
        WarehouseActivity samples = open(WarehouseActivity.class, null);
        settle();
        RecyclerView rv = samples.findViewById(R.id.rv_houseware);
        View row = rowWith(rv, "府绸衬衫布  CP-001");
        row.findViewById(R.id.btn_check).performClick();
        Intent detail = started(samples);
        assertEquals(WarehouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the sample id and type "3" as String extras; the listed
        // CP-001 sample must carry id 1.
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("3", detail.getStringExtra("type"));
        row.findViewById(R.id.btn_delete).performClick();
        // The delete goes ahead only once the confirm dialog's 确定 button is pressed.
        press("确定");
        waitUntil(() -> "样品删除成功！".equals(toast()));
        lay(rv);
        // CP-001 must be gone from both the laid-out list and the first page that the backend
        // returns.
        assertNull(find(rv, "府绸衬衫布  CP-001"));
        assertFalse(backend("getFabricInfo", "pageNum=1").contains("CP-001"));
    }

    /** Job 25: a stored sample whose second factory lists only its name opens for editing and, sent again after a refused try, keeps two factories. */
    @Test
    public void fabricSampleWithTwoFactoriesResent() throws Exception {
        // Single quotes keep the Java literal readable; they are swapped for double quotes when
        // the tree is built below. This first factory has all four fields filled.
        String factory = "{'keyName':'','value':'','children':[{'keyName':'工厂名称','value':'一厂'},{'keyName':'工厂编号','value':'GC-1'},"
                + "{'keyName':'加工工艺','value':'印染'},{'keyName':'加工费','value':'2'}]}";
        // The tree gets a second factory that holds only its name. It is turned into JSON by the
        // quote swap and then URL-encoded as UTF-8, because it travels as the fabricInfoTree form
        // value.
        backend("createFabricInfo", "fabricInfoTree=" + java.net.URLEncoder.encode(("{'keyName':'面料信息','value':'','children':["
                + "{'keyName':'样品信息','value':'','children':[{'keyName':'样品名称','value':'天丝双绉'}]},{'keyName':'工厂信息','value':'自产','children':["
                + factory + ",{'keyName':'','value':'','children':[{'keyName':'工厂名称','value':'二厂'}]}]},"
                + "{'keyName':'成品信息','value':'','children':[]}]}").replace('\'', '"'), "UTF-8"));
        // The id is taken from the first "id" whose object runs on to 天丝双绉 without a closing brace
        // in between; in {"id":"7","name":"天丝双绉"}, group 1 is 7.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"id\":\"(\\d+)\"[^}]*天丝双绉").matcher(backend("getFabricInfo", "pageNum=1"));
        assertTrue(id.find());
        // Type "2" with the stored id loads the record into the form for editing, which the later
        // "样品编辑成功！" toast confirms.
        WarehouseDetailActivity form = open(WarehouseDetailActivity.class, new Intent().putExtra("id", id.group(1)).putExtra("type", "2"));
        settle();
        ExpandableListView fields = form.findViewById(R.id.elv_warehouse_detail);
        // The session is put aside and blanked so the first submit is refused, then restored for
        // the second; the second submit must still send both factories, so the failed try must not
        // drop the name-only one.
        String session = SharedPreferenceUtils.takeSharedPreferences(app(), "sessionId");
        SharedPreferenceUtils.saveSPString(app(), "sessionId", "");
        lay(fields);
        tap(fields, "提交");
        waitUntil(() -> "样品发布失败！".equals(toast()));
        SharedPreferenceUtils.saveSPString(app(), "sessionId", session);
        tap(fields, "提交");
        waitUntil(() -> "样品编辑成功！".equals(toast()));
        // split returns one more part than there are occurrences of 工厂名称 when the text does not
        // end with it, so 3 parts means both factories were stored.
        assertEquals(3, backend("getFabricInfo", "fabricInfoId=" + id.group(1)).split("工厂名称").length);
    }

    /** Job 27: a product bound to a template from its row shows that template, also when the screen is opened again. */
    @Test
    public void freightTemplateBoundToOneProduct() {
        RelevanceLogisticsActivity screen = open(RelevanceLogisticsActivity.class, null);
        settle();
        ViewPager pager = screen.findViewById(R.id.vp_logistics);
        // Four pages are expected, and the title of page 2 is cut short to 江浙沪包邮....
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("江浙沪包邮...", pager.getAdapter().getPageTitle(2));
        View row = rowWith(page(screen, 0), "亚麻面料 新款");
        tap(row, "选择模版");
        View popup = popup();
        lay(popup);
        // The template is chosen in the popup first, and 确定物流 then sends the binding.
        tap(popup, "全国快递");
        tap(popup, "确定物流");
        waitUntil(() -> "绑定成功".equals(toast()));
        // The screen is opened again, so the template it shows must come from what was stored.
        screen = open(RelevanceLogisticsActivity.class, null);
        settle();
        assertNotNull(find(rowWith(page(screen, 0), "亚麻面料 新款"), "全国快递"));
    }

    /** Job 27: the "未关联" page lists only the products without a freight template. */
    @Test
    public void unlinkedPageListsProductsWithoutTemplate() {
        RelevanceLogisticsActivity screen = open(RelevanceLogisticsActivity.class, null);
        // Page 1 is the 未关联 page; settle lets it load before its list is read.
        settle();
        ((ViewPager) screen.findViewById(R.id.vp_logistics)).setCurrentItem(1);
        settle();
        RecyclerView list = page(screen, 1);
        lay(list);
        // Exactly four products have no template, and 全棉府绸面料 must not be one of them.
        assertEquals(4, list.getAdapter().getItemCount());
        assertNull(find(list, "全棉府绸面料"));
    }

    /** Job 29: the staff list groups staff by role, opens one, and shows a colleague added with a picked role. */
    @Test
    public void staffListOpenAndAdd() {
        StaffManagementActivity list = open(StaffManagementActivity.class, null);
        settle();
        ExpandableListView groups = list.findViewById(R.id.elv_balance_rule);
        lay(groups);
        View child = find(groups, "xiaoli");
        // performItemClick with the child's flat position runs the list's click handling as a tap
        // on that row would.
        groups.performItemClick(child, groups.getPositionForView(child), 0);
        Intent detail = started(list);
        assertEquals(StaffDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("id"));
        assertEquals("店长", detail.getStringExtra("character"));

        click(list, R.id.btn_function);
        AddNewStaffActivity add = open(AddNewStaffActivity.class, started(list));
        settle();
        type(add, R.id.et_staff_name, "小王");
        type(add, R.id.et_staff_password, "654321");
        click(add, R.id.btn_select_office);
        // pick chooses 销售 from the role picker that btn_select_office opened.
        pick(add, "销售");
        click(add, R.id.btn_add_staff);
        waitUntil(() -> "成功添加新同事".equals(toast()));
        // The list is reopened, so the new colleague shown in it must come from the server.
        list = open(StaffManagementActivity.class, null);
        settle();
        groups = list.findViewById(R.id.elv_balance_rule);
        lay(groups);
        assertNotNull(find(groups, "小王"));
    }

    /** Job 29: the staff name can be edited again after leaving edit mode with no change. */
    @Test
    public void staffNameEditableAgain() {
        StaffDetailActivity detail = open(StaffDetailActivity.class, new Intent().putExtra("id", "4").putExtra("username", "xiaoli").putExtra("character", "店长"));
        // Three clicks enter edit mode, leave it with no change and enter it again; after the
        // third click the name field must be focusable in touch mode.
        click(detail, R.id.btn_change_staff);
        click(detail, R.id.btn_change_staff);
        click(detail, R.id.btn_change_staff);
        assertTrue(detail.findViewById(R.id.et_staff_name).isFocusableInTouchMode());
    }

    /** Job 29: a short password is refused, and a name already in use comes back as the server's message. */
    @Test
    public void staffAddRefusals() {
        AddNewStaffActivity add = open(AddNewStaffActivity.class, null);
        settle();
        type(add, R.id.et_staff_name, "xiaoli");
        // A five-digit password is refused on the form with no wait; a six-digit one passes, and
        // the server then refuses xiaoli because the name is already taken.
        type(add, R.id.et_staff_password, "12345");
        click(add, R.id.btn_add_staff);
        assertEquals("密码长度需至少6位", toast());
        type(add, R.id.et_staff_password, "123456");
        click(add, R.id.btn_select_office);
        pick(add, "店长");
        click(add, R.id.btn_add_staff);
        waitUntil(() -> "该店员已存在".equals(toast()));
    }

    /** Job 29: a new role keeps the permissions ticked for it, which its edit screen shows again. */
    @Test
    public void roleAddedAndReopened() {
        OfficeManagementActivity roles = open(OfficeManagementActivity.class, null);
        settle();
        click(roles, R.id.btn_function);
        AddNewOfficeActivity add = open(AddNewOfficeActivity.class, started(roles));
        type(add, R.id.et_office_name, "仓管");
        // Only finance is ticked, so the reopened role must show finance checked and balance
        // unchecked.
        click(add, R.id.rl_finance);
        click(add, R.id.btn_sure_staff);
        waitUntil(() -> "新增职务成功".equals(toast()));
        roles = open(OfficeManagementActivity.class, null);
        settle();
        // The row at index 3 of the role list is taken as the new role, and its click must start
        // the edit screen with type "3".
        row((RecyclerView) roles.findViewById(R.id.rv_release_select), 3).performClick();
        Intent edit = started(roles);
        assertEquals("3", edit.getStringExtra("type"));
        AddNewOfficeActivity office = open(AddNewOfficeActivity.class, edit);
        assertEquals("仓管", ((TextView) office.findViewById(R.id.et_office_name)).getText().toString());
        assertEquals(View.VISIBLE, office.findViewById(R.id.iv_check_finance).getVisibility());
        assertFalse(office.findViewById(R.id.iv_check_balance).getVisibility() == View.VISIBLE);
    }

    /** Job 29: a role named like an existing one is refused. */
    @Test
    public void roleWithTakenNameRefused() {
        OfficeManagementActivity roles = open(OfficeManagementActivity.class, null);
        settle();
        click(roles, R.id.btn_function);
        AddNewOfficeActivity add = open(AddNewOfficeActivity.class, started(roles));
        type(add, R.id.et_office_name, "店长");
        // The duplicate name is caught at once, since the toast is read without waiting.
        click(add, R.id.btn_sure_staff);
        assertEquals("该职务已经存在", toast());
    }
}
