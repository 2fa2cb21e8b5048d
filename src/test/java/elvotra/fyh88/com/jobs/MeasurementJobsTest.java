package elvotra.fyh88.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.ui.MeasurementActivity;
import elvotra.fyh88.com.ui.MeasurementSuccessActivity;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;
import elvotra.fyh88.stub.server.StubServer;

public class MeasurementJobsTest extends JobTest {

    @Before
    public void freshStore() {
        startBackend();
    }

    /** The booking form filled in with the SMS code the stand-in sent to the number. */
    private static MeasurementActivity booking(String phone) {
        MeasurementActivity book = open(MeasurementActivity.class, null);
        settle();
        type(book, R.id.et_measurement_name, "王小布");
        type(book, R.id.et_measurement_phone, phone);
        click(book, R.id.btn_get_verify_code);
        waitUntil(() -> StubServer.smsCode(phone) != null);
        settle();
        type(book, R.id.et_verify_code, StubServer.smsCode(phone));
        click(book, R.id.tv_measurement_city);
        press("确定");
        type(book, R.id.et_measurement_area, "柯桥区笛扬路1号");
        return book;
    }

    // job 38: a visitor books a measurement, is signed in by the SMS code and sees the booking
    @Test
    public void visitorBooks() {
        MeasurementActivity book = booking("13900000031");
        click(book, R.id.btn_measurement);
        Intent done = startedSoon(book);
        assertEquals(MeasurementSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("柯桥区笛扬路1号", done.getStringExtra("area"));
        assertEquals("13900000031", SharedPreferenceUtils.takeSharedPreferences(app(), "userName"));
    }

    // job 38: the visitor's form closes once the booking is taken, and stays signed in after it is gone
    @Test
    public void visitorStaysSignedIn() {
        MeasurementActivity book = booking("13900000033");
        click(book, R.id.btn_measurement);
        startedSoon(book);
        assertTrue(book.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(book);
        assertFalse(SharedPreferenceUtils.takeSharedPreferences(app(), "sessionId").isEmpty());
    }

    // job 38: a signed-in customer's booking is taken at once
    @Test
    public void customerBooks() {
        login(BUYER);
        MeasurementActivity book = booking(BUYER);
        click(book, R.id.btn_measurement);
        Intent done = startedSoon(book);
        assertEquals("您的预约已提交，客服将在24小时内联系您", toast());
        assertEquals(BUYER, done.getStringExtra("phone"));
    }

    // job 38: no booking goes out before a code was asked for, nor with a mistyped code
    @Test
    public void bookingNeedsTheCode() {
        MeasurementActivity book = open(MeasurementActivity.class, null);
        settle();
        click(book, R.id.btn_measurement);
        assertEquals("请先获取验证码", toast());
        MeasurementActivity typo = booking("13900000032");
        String code = StubServer.smsCode("13900000032");
        type(typo, R.id.et_verify_code, code.substring(0, 5) + (code.charAt(5) == '9' ? '8' : (char) (code.charAt(5) + 1)));
        click(typo, R.id.btn_measurement);
        assertEquals("验证码错误", toast());
        assertNull(started(typo));
    }
}
