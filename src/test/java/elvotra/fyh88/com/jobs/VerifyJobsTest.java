/*
 * Exercises the verification forms for a person or personal shop, for a company in two steps, and
 * for a dealer, each filled in as a buyer and checked against the certification the server then
 * reports. Pickers are answered through pickFirst and pickShopType: each opens the screen that a
 * button started, chooses an entry and hands the result back with answer. Each successful
 * submission ends in submitted, which expects NewMainActivity to start on its mine tab along with
 * the success toast, then fetches the certification text for the test's own checks. A picture is
 * queued before each test for the photo fields.
 */
package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.ReleaseSelectActivity;
import elvotra.fyh88.com.ui.ShopBusinessTypesActivity;
import elvotra.fyh88.com.ui.VerifyDealerActivity;
import elvotra.fyh88.com.ui.VerifyFrimActivity;
import elvotra.fyh88.com.ui.VerifyFrimNextActivity;
import elvotra.fyh88.com.ui.VerifyPersonActivity;

public class VerifyJobsTest extends JobTest {

    /**
     * Used by every form; it differs from the number refused in idNumberIsChecked only in its last
     * digit, so the form's check-digit test has to accept it.
     */
    private static final String ID_NUMBER = "330102199001011234";

    @Before
    public void freshStore() throws Exception {
        startBackend();
        photoToPick();
    }

    /** Picks the first entry of the list picker the tapped button opens. */
    private static void pickFirst(Activity screen, int button) {
        click(screen, button);
        // The picker is opened from the Intent the button started; its first row is clicked, and
        // answer returns the result to the calling screen.
        ReleaseSelectActivity list = open(ReleaseSelectActivity.class, started(screen));
        ((RecyclerView) list.findViewById(R.id.rv_release_select)).getChildAt(0).performClick();
        answer(screen, list);
    }

    /** Ticks the second shop type the tapped button offers. */
    private static void pickShopType(Activity screen, int button) {
        click(screen, button);
        // Child 1 of the flow layout is the second type, and the sure button confirms that choice.
        ShopBusinessTypesActivity types = open(ShopBusinessTypesActivity.class, started(screen));
        ((ViewGroup) types.findViewById(R.id.ftl_business_types)).getChildAt(1).performClick();
        click(types, R.id.btn_sure_business_types);
        answer(screen, types);
    }

    /** Waits for the "submitted" tip and the mine tab, then reads the account's certification from the stand-in. */
    private static String submitted(Activity screen) throws Exception {
        // The started Intent must name NewMainActivity with type "mine", and after that the
        // success toast is checked.
        Intent mine = startedSoon(screen);
        assertEquals(NewMainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("mine", mine.getStringExtra("type"));
        assertEquals("提交信息成功", toast());
        // Retrofit's execute runs the certification call on this thread, and data holds the text
        // the tests search.
        return ApiRequest.getApiElvoTra(app()).getCertification().execute().body().data;
    }

    // job 39: a person verifies for a personal shop with ID card photos; the application waits for review
    @Test
    public void verifyPersonalShop() throws Exception {
        login(BUYER);
        // Type "shopPerson" is used here with the shop name and business type filled in, while the
        // "person" test below fills in neither.
        VerifyPersonActivity verify = open(VerifyPersonActivity.class, new Intent().putExtra("type", "shopPerson"));
        type(verify, R.id.et_shop_name, "小布面料");
        pickShopType(verify, R.id.btn_select_shop_business);
        type(verify, R.id.et_person_name, "王小布");
        pickFirst(verify, R.id.btn_select_card_type);
        type(verify, R.id.et_idcard_number, ID_NUMBER);
        pickPhoto(verify.findViewById(R.id.iv_idcard_front));
        pickPhoto(verify.findViewById(R.id.iv_idcard_reverse));
        click(verify, R.id.btn_verify_person_commit);
        String certification = submitted(verify);
        // The certification must carry type 1 and status 1, the typed ID number and the chosen
        // shop type's text.
        assertTrue(certification, certification.contains("\"type\":1") && certification.contains("\"status\":1")
                && certification.contains(ID_NUMBER) && certification.contains("个人面料商"));
    }

    // job 39: an ID card number that fails its check digit is refused on the form
    @Test
    public void idNumberIsChecked() {
        login(BUYER);
        VerifyPersonActivity verify = open(VerifyPersonActivity.class, new Intent().putExtra("type", "person"));
        type(verify, R.id.et_person_name, "王小布");
        pickFirst(verify, R.id.btn_select_card_type);
        type(verify, R.id.et_idcard_number, "330102199001011235");
        click(verify, R.id.btn_verify_person_commit);
        // The expected toast is the app's own idcard_error string, so the check does not depend on
        // its wording.
        assertEquals(verify.getString(R.string.idcard_error), toast());
    }

    // job 39: a company verifies in two steps, the second with its bank account
    @Test
    public void verifyCompany() throws Exception {
        login(BUYER);
        VerifyFrimActivity verify = open(VerifyFrimActivity.class, null);
        type(verify, R.id.et_shop_name, "小布贸易");
        pickShopType(verify, R.id.btn_select_shop_business);
        type(verify, R.id.et_frim_name, "绍兴小布贸易有限公司");
        type(verify, R.id.et_frim_person_name, "王小布");
        pickFirst(verify, R.id.btn_select_person_type);
        type(verify, R.id.et_idcard_number, ID_NUMBER);
        pickPhoto(verify.findViewById(R.id.iv_idcard_front));
        pickPhoto(verify.findViewById(R.id.iv_idcard_reverse));
        type(verify, R.id.et_business_license_number, "91330600MA2B000000");
        pickPhoto(verify.findViewById(R.id.iv_business_license));
        // The next button starts the bank step, and its Intent is used to open
        // VerifyFrimNextActivity.
        click(verify, R.id.btn_verify_frim_next);
        VerifyFrimNextActivity bank = open(VerifyFrimNextActivity.class, started(verify));
        type(bank, R.id.et_back_frim_name, "绍兴小布贸易有限公司");
        type(bank, R.id.et_back_number, "6222020000000000000");
        click(bank, R.id.btn_select_bank_address);
        // The address picker is confirmed without changing its selection.
        press("确定");
        type(bank, R.id.et_bank_name, "工商银行柯桥支行");
        click(bank, R.id.btn_verify_frim_commit);
        String certification = submitted(bank);
        // A company's certification must carry type 2 and the licence number typed in the first
        // step.
        assertTrue(certification, certification.contains("\"type\":2") && certification.contains("91330600MA2B000000"));
    }

    // job 39: a dealer verifies with a logo, address and ID card photos
    @Test
    public void verifyDealer() throws Exception {
        login(BUYER);
        VerifyDealerActivity verify = open(VerifyDealerActivity.class, null);
        type(verify, R.id.et_dealer_name, "小布经销部");
        pickPhoto(verify.findViewById(R.id.sdv_dealer_logo));
        type(verify, R.id.et_dealer_phone, BUYER);
        // A positive width shows the address field was laid out before it is tapped.
        assertTrue(verify.findViewById(R.id.tv_dealer_address).getWidth() > 0);
        click(verify, R.id.tv_dealer_address);
        press("确定");
        type(verify, R.id.et_dealer_address_detail, "笛扬路1号");
        pickPhoto(verify.findViewById(R.id.sdv_dealer_idcard_front));
        pickPhoto(verify.findViewById(R.id.sdv_dealer_idcard_verso));
        click(verify, R.id.btn_submit_dealer);
        String certification = submitted(verify);
        // A dealer's certification must carry type 3 and the dealer name.
        assertTrue(certification, certification.contains("\"type\":3") && certification.contains("小布经销部"));
    }
}
