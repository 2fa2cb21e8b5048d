/*
 * Covers the picture viewer and the value picker. The viewer tests reach EnlargementActivity by
 * tapping a product page's top pager, which passes the pictures as a comma-separated url extra
 * with the tapped position, or they open it directly in changeImage mode. The picker tests open
 * ReleaseSelectActivity with three roles as JSON and a type extra that selects single choice with
 * typed entry ("半输半选") or multiple choice ("纯选择"). They then read the picks back from the result
 * Intent. next, item and texts come from HomeJobsTest.
 */
package elvotra.fyh88.com.jobs;

import static elvotra.fyh88.com.jobs.HomeJobsTest.next;
import static elvotra.fyh88.com.jobs.HomeJobsTest.item;
import static elvotra.fyh88.com.jobs.HomeJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.ReleaseStandardEntity.ValuesListBean;
import elvotra.fyh88.com.ui.EnlargementActivity;
import elvotra.fyh88.com.ui.ReleaseSelectActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.views.RollPagerView;

import me.relex.photodraweeview.PhotoDraweeView;

public class ViewerJobsTest extends JobTest {

    /**
     * Opens the viewer with the given Intent and lets it settle so its pager has pages to check.
     */
    private static EnlargementActivity viewer(Intent intent) {
        EnlargementActivity screen = open(EnlargementActivity.class, intent);
        settle();
        return screen;
    }

    // job 51: a product page's picture opens the viewer on it; a tap on the photo closes the viewer
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the host decodes and draws pictures only in native graphics
    @Test
    public void viewProductPictures() {
        ShoppingDetailActivity product = open(ShoppingDetailActivity.class, new Intent().putExtra("nextId", "1"));
        settle();
        View top = product.findViewById(R.id.rpv_shopping_detail_top);
        // A down and an up at the same point, 50 ms apart, make a tap on the top pager, and that
        // tap opens the viewer.
        top.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent intent = next(product, EnlargementActivity.class);
        // Position "0" is the first picture, passed as a String.
        assertEquals("0", intent.getStringExtra("position"));
        EnlargementActivity screen = viewer(intent);
        ViewPager pager = ((RollPagerView) screen.findViewById(R.id.rpv_enlargement)).getViewPager();
        // The product's two pictures become two pages.
        assertEquals(2, pager.getAdapter().getCount());
        // The url extra ends with the second picture's path, so it holds the whole list and not
        // only the tapped picture.
        assertTrue(intent.getStringExtra("url").endsWith("/upload/seed-p1b.jpg"));
        // Without type changeImage the change button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_change_iamge).getVisibility());
        View photo = pager.getChildAt(0);
        assertTrue(photo instanceof PhotoDraweeView);
        // The photo must have an image before the tap, which is why this test uses native
        // graphics.
        waitUntil(((PhotoDraweeView) photo).getHierarchy()::hasImage);
        photo.performClick();
        assertTrue(screen.isFinishing());
    }

    // job 51: back on a product page, its picture opens the viewer with each picture once
    @Test
    public void productPicturesAfterReturn() {
        // An ActivityController is kept so the page can be driven through stop and restart.
        ActivityController<ShoppingDetailActivity> page = Robolectric.buildActivity(ShoppingDetailActivity.class, new Intent().putExtra("nextId", "1")).setup();
        settle();
        // pause, stop, restart and resume act out leaving the page and coming back; the reload
        // this causes must not add the pictures again.
        page.pause().stop().restart().resume();
        settle();
        View top = page.get().findViewById(R.id.rpv_shopping_detail_top);
        top.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Two comma-separated urls means each picture appears once.
        assertEquals(2, next(page.get(), EnlargementActivity.class).getStringExtra("url").split(",").length);
    }

    // job 51: from the shop settings the viewer replaces the shop's picture with an album photo, uploaded
    @Test
    public void changeShopPicture() throws Exception {
        photoToPick();
        login(SELLER);
        // Type changeImage makes the change button available; the url only gives the viewer
        // something to show.
        EnlargementActivity screen = viewer(new Intent().putExtra("url", "http://127.0.0.1/a.jpg").putExtra("position", "0").putExtra("type", "changeImage"));
        click(screen, R.id.btn_change_iamge);
        popup().findViewById(R.id.tv_select_form_album).performClick();
        waitUntil(screen::isFinishing);
        assertEquals("您已成功修改店铺描述图", toast());
        // The viewer closes with the shop-picture result code after the album photo is uploaded.
        assertEquals(StateCodeConfig.SHOP_DESCRIBE_IMAGE_RESULT_CODE, shadowOf(screen).getResultCode());
        String picture = shadowOf(screen).getResultIntent().getStringExtra("shopDescriptionImageUrl");
        // The returned address must point at the local host with a port and an /upload/ path.
        assertTrue(picture, picture.matches("http://127.0.0.1:\\d+/upload/.+"));
    }

    private static ReleaseSelectActivity picker(String type) {
        // Three roles, none checked, are sent as JSON in the values extra.
        List<ValuesListBean> roles = List.of(new ValuesListBean("老板", false), new ValuesListBean("店长", false), new ValuesListBean("销售", false));
        return open(ReleaseSelectActivity.class, new Intent().putExtra("title", "选择职务")
                .putExtra("values", new Gson().toJson(roles)).putExtra("type", type));
    }

    // job 51: the picker lists the values it is given; a tap returns that value and closes
    @Test
    public void pickOneValue() {
        ReleaseSelectActivity screen = picker("半输半选");
        RecyclerView list = screen.findViewById(R.id.rv_release_select);
        assertEquals(List.of("老板", "店长", "销售"), texts(list, R.id.tv_custom_values));
        // Tapping row 1 returns its text and its index as Strings and closes the picker.
        item(list, 1).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(StateCodeConfig.STANDARD_RESULT_CODE, shadowOf(screen).getResultCode());
        assertEquals("店长", shadowOf(screen).getResultIntent().getStringExtra("checkedValues"));
        assertEquals("1", shadowOf(screen).getResultIntent().getStringExtra("checkedPosition"));
    }

    // job 51: a typed value is returned without a position; an empty one is asked for
    @Test
    public void typeOwnValue() {
        ReleaseSelectActivity screen = picker("半输半选");
        // btn_function opens the typing popup; pressing sure with nothing typed is refused and the
        // popup stays, so it can be found again.
        click(screen, R.id.btn_function);
        popup().findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入内容", toast());
        ((TextView) popup().findViewById(R.id.et_detail)).setText("设计师");
        popup().findViewById(R.id.btn_sure).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("设计师", shadowOf(screen).getResultIntent().getStringExtra("checkedValues"));
        // A typed value has no list index, so the position comes back empty.
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("checkedPosition"));
    }

    // job 51: a multiple choice stays open while ticking, and back returns every ticked value
    @Test
    public void pickSeveralValues() {
        ReleaseSelectActivity screen = picker("纯选择");
        RecyclerView list = screen.findViewById(R.id.rv_release_select);
        // The ticks go 0 on, 2 on, 0 off and 0 on, leaving 0 and 2; the result follows list order,
        // giving 老板,销售 and 0,2 even though 0 was ticked last.
        item(list, 0).performClick();
        item(list, 2).performClick();
        item(list, 0).performClick();
        item(list, 0).performClick();
        assertTrue(!screen.isFinishing());
        screen.onBackPressed();
        assertEquals("老板,销售", shadowOf(screen).getResultIntent().getStringExtra("checkedValues"));
        assertEquals("0,2", shadowOf(screen).getResultIntent().getStringExtra("checkedPosition"));
    }
}
