/*
 * Tests the factory screens: the list and its category filter, the detail with phone numbers, the
 * map and driving route, and the join and recruitment forms. Geocoder is replaced by the
 * KnownAddresses shadow, which finds coordinates only for the seed factory's street and only while
 * its static online flag is true. device() resets that flag before each test and gives the app a
 * mounted temp storage, location and audio permissions, and a GPS fix. The route test checks that
 * its start comes from that fix and its end from the shadow's address. recruitFactory reuses
 * HomeJobsTest's static helpers to reach the recruitment screen from the home feed.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.BaiduMapActivity;
import elvotra.fyh88.com.ui.DrivingActivity;
import elvotra.fyh88.com.ui.FactoryApplySuccessActivity;
import elvotra.fyh88.com.ui.FactoryToJoinActivity;
import elvotra.fyh88.com.ui.GoodFactoryActivity;
import elvotra.fyh88.com.ui.GoodFactoryDtailActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.RecruitFactoryActivity;
import elvotra.fyh88.com.ui.SelectFactoryTypeActivity;

/**
 * Installs the geocoder shadow for every test in this class.
 */
@Config(shadows = FactoryJobsTest.KnownAddresses.class)
public class FactoryJobsTest extends JobTest {

    /**
     * The seed factory's name, used to find its row and passed as the name extra to the detail
     * screen.
     */
    private static final String FACTORY = "绍兴印染一厂";

    /** The device's geocoder: online it knows the seed factory's street. */
    @Implements(Geocoder.class)
    public static class KnownAddresses {
        /**
         * Static, so it is shared by all tests; device() sets it true before each one, and only
         * the unknown-address test turns it off.
         */
        static boolean online;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the app's presence check does not stop it from
            // asking for an address.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            if (online && name.contains("印染园1号")) {
                Address address = new Address(Locale.CHINA);
                address.setLatitude(30.08);
                address.setLongitude(120.49);
                found.add(address);
            }
            return found;
        }
    }

    @Before
    public void device() throws Exception {
        // Each test starts the backend first, before any screen or login needs it.
        startBackend();
        KnownAddresses.online = true;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fresh temp directory serves as external storage for each test, with the state set to
        // mounted just above.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("sdcard"));
        // Fine location and audio are granted up front, so the screens do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.0);
        // This fix gives the route its start: startLatitude "30.0" in factoryOnMapAndRoute comes
        // from here. Its longitude, 120.58, differs from the factory's 120.49.
        here.setLongitude(120.58);
        // The fix is stamped with the current time rather than left at zero.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The provider is enabled before the last known location is set, so the fix is returned
        // from an enabled provider.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static GoodFactoryActivity factories() {
        // "全部" is the category used to open the list, which is also what the filter test picks to
        // get every factory back.
        return open(GoodFactoryActivity.class, new Intent().putExtra("name", "全部"));
    }

    private static RecyclerView rows(GoodFactoryActivity list) {
        return list.findViewById(R.id.rv_good_factory);
    }

    // job 36: a factory from the list shows its address on the map and a driving route from here to it
    @Test
    public void factoryOnMapAndRoute() {
        login(BUYER);
        GoodFactoryActivity list = factories();
        row(rows(list), R.id.tv_factory_name, FACTORY).performClick();
        Intent detail = started(list);
        assertEquals(FACTORY, detail.getStringExtra("name"));
        GoodFactoryDtailActivity factory = open(GoodFactoryDtailActivity.class, detail);
        // Waits for the full address text; the shadow matches it only because it contains 印染园1号.
        waitUntil(() -> "绍兴市柯桥区印染园1号".contentEquals(((TextView) factory.findViewById(R.id.tv_address)).getText()));
        click(factory, R.id.tv_address);
        BaiduMapActivity map = open(BaiduMapActivity.class, started(factory));
        // The map object has no public getter for its centre here, so the private field center is
        // read by reflection; 30.08 is the latitude the shadow returned for the factory's address.
        LatLng centre = ReflectionHelpers.getField(((MapView) map.findViewById(R.id.bmap_factory)).getMap(), "center");
        assertEquals(30.08, centre.latitude, 1e-6);
        click(factory, R.id.btn_navigation);
        Intent route = started(factory);
        assertEquals("30.0", route.getStringExtra("startLatitude"));
        // The end longitude is the shadow's 120.49 written as a string, while the start latitude
        // came from the GPS fix in device().
        assertEquals("120.49", route.getStringExtra("endLongitude"));
        DrivingActivity driving = open(DrivingActivity.class, route);
        // The route result arrives as a fragment tagged RouteResult; the settle after it lets
        // layout run, so the height check measures a drawn view.
        waitUntil(() -> driving.getSupportFragmentManager().findFragmentByTag("RouteResult") != null);
        settle();
        assertTrue(driving.findViewById(R.id.fragment_content).getHeight() > 0);
    }

    // job 36: a factory with a mobile and a fixed line offers both numbers to call
    @Test
    public void factoryPhoneChoice() {
        login(BUYER);
        GoodFactoryDtailActivity factory = open(GoodFactoryDtailActivity.class, new Intent().putExtra("id", "1").putExtra("name", FACTORY));
        waitUntil(() -> ((TextView) factory.findViewById(R.id.tv_address)).length() > 0);
        click(factory, R.id.tv_mobile_number);
        // The choice reuses a popup whose views are named for album and camera; here they hold the
        // mobile and the fixed-line numbers.
        assertEquals("13800000009", ((TextView) popup().findViewById(R.id.tv_select_form_album)).getText().toString());
        assertEquals("0575-80000000", ((TextView) popup().findViewById(R.id.tv_open_camera)).getText().toString());
    }

    // job 36: the category picker narrows the list, and "all" brings every factory back
    @Test
    public void filterFactories() {
        GoodFactoryActivity list = factories();
        // Confirms the seed factory is listed before filtering, so the empty result below comes
        // from the filter.
        row(rows(list), R.id.tv_factory_name, FACTORY);
        click(list, R.id.rb_factory_first);
        RecyclerView kinds = popup().findViewById(R.id.rv_procurement_item);
        row(kinds, R.id.tv_list_name, "织造厂").performClick();
        // Zero rows means the seed factory is not in the 织造厂 category.
        waitUntil(() -> rows(list).getAdapter().getItemCount() == 0);
        click(list, R.id.rb_factory_first);
        // A new popup is opened each time, so its list is looked up again rather than reusing
        // kinds.
        row(popup().findViewById(R.id.rv_procurement_item), R.id.tv_list_name, "全部").performClick();
        row(rows(list), R.id.tv_factory_name, FACTORY);
    }

    // job 36: with an address the geocoder can't place there is no map, and the screen says so
    @Test
    public void unknownAddressHasNoMap() {
        // Taking the geocoder offline makes it return no address for the factory's street, so
        // there are no coordinates for the map.
        KnownAddresses.online = false;
        GoodFactoryDtailActivity factory = open(GoodFactoryDtailActivity.class, new Intent().putExtra("id", "1").putExtra("name", FACTORY));
        // The address is waited for, so the click happens after the detail has loaded and the
        // lookup has run.
        waitUntil(() -> ((TextView) factory.findViewById(R.id.tv_address)).length() > 0);
        click(factory, R.id.tv_address);
        assertEquals("当前工厂定位失败，无法展示地图!", toast());
    }

    // job 37: a factory owner picks its trade, fills the form with a logo and applies to join
    @Test
    public void factoryJoins() throws Exception {
        login(SELLER);
        GoodFactoryActivity list = factories();
        click(list, R.id.btn_appbar_more);
        SelectFactoryTypeActivity trade = open(SelectFactoryTypeActivity.class, started(list));
        row(trade.findViewById(R.id.rv_select_classify_third), R.id.btn_classify_name, "棉布活性印花")
                .findViewById(R.id.btn_classify_name).performClick();
        click(trade, R.id.tv_select_classify_next);
        Intent form = started(trade);
        // "111" is the id carried by the picked trade into the join form.
        assertEquals("111", form.getStringExtra("thirdId"));
        // Prepares a photo before the join screen opens, for the logo picked next.
        photoToPick();
        FactoryToJoinActivity join = open(FactoryToJoinActivity.class, form);
        pickPhoto(join.findViewById(R.id.sdv_factory_logo));
        type(join, R.id.et_factory_name, "柯桥新织印染厂");
        type(join, R.id.et_linkman, "周厂长");
        type(join, R.id.et_linkman_phone, "13900000011");
        // The address field is checked as laid out with a width before it is clicked, so the click
        // reaches a visible view.
        assertTrue(join.findViewById(R.id.tv_factory_address).getWidth() > 0);
        click(join, R.id.tv_factory_address);
        // Confirms the address picker that the click opened; the street detail is typed separately
        // after.
        press("确定");
        type(join, R.id.et_factory_address_detail, "滨海工业区9号");
        type(join, R.id.et_factory_main, "活性印花");
        click(join, R.id.btn_submit_factory);
        assertEquals(FactoryApplySuccessActivity.class.getName(), startedSoon(join).getComponent().getClassName());
    }

    // job 37: a form without a contact number is refused before anything is sent
    @Test
    public void joinNeedsContact() {
        login(SELLER);
        // Opened with only the trade id; the phone field stays empty, so the toast is the refusal.
        FactoryToJoinActivity join = open(FactoryToJoinActivity.class, new Intent().putExtra("thirdId", "111"));
        type(join, R.id.et_factory_name, "柯桥新织印染厂");
        type(join, R.id.et_linkman, "周厂长");
        click(join, R.id.btn_submit_factory);
        assertEquals("请输入联系人手机号码/电话号码！", toast());
    }

    // job 37: the recruitment form is sent and the screen closes with the thanks
    @Test
    public void recruitFactory() {
        login(BUYER);
        NewMainActivity main = open(NewMainActivity.class, null);
        RecyclerView feed = main.findViewById(R.id.rv_home);
        waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        // Row 5 of the home feed holds a nested list; its item 3 is the entry clicked to reach the
        // recruitment screen.
        HomeJobsTest.item(HomeJobsTest.item(feed, 5).findViewById(R.id.rv_factory), 3).performClick();
        // next checks that the launched screen is RecruitFactoryActivity before it is opened.
        RecruitFactoryActivity recruit = open(RecruitFactoryActivity.class, HomeJobsTest.next(main, RecruitFactoryActivity.class));
        click(recruit, R.id.btn_show_pop);
        View form = popup();
        ((TextView) form.findViewById(R.id.et_factory_name)).setText("湖州织造厂");
        ((TextView) form.findViewById(R.id.et_factory_linkman)).setText("沈经理");
        ((TextView) form.findViewById(R.id.et_factory_phone)).setText("13900000012");
        ((TextView) form.findViewById(R.id.et_factory_address)).setText("湖州市吴兴区");
        form.findViewById(R.id.btn_add_fyh).performClick();
        // The screen finishing is the sign the form went through; the toast is read only after
        // that.
        waitUntil(recruit::isFinishing);
        assertTrue(toast().startsWith("您的申请已提交"));
    }
}
