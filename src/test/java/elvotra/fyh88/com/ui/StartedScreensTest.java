/*
 * Checks screens that other code launches with an Intent, building each one through Robolectric
 * with the Intent its caller would send and reading back what the screen leaves on its shadow: the
 * result code, the result Intent or the next activity it started. The scan test reaches into the
 * capture manager and calls its decode callback directly, so no camera is needed. The payment code
 * test compares the text decoded from the shown QR image. The friend and video tests press the
 * screen's own buttons, and the last test only checks that two screens inflate their views.
 */
package elvotra.fyh88.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import elvotra.fyh88.com.JobTest;
import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.fragment.RouteResultFragment;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The screens the app starts from elsewhere, each opened with its caller's Intent. */
@RunWith(RobolectricTestRunner.class)
public class StartedScreensTest {

    @Test
    public void scanReturnsTheTextAsIntentIntegratorReadsIt() {
        // A bare Activity serves as the caller, so IntentIntegrator can build the scan Intent
        // exactly as app code would; it is never started for a result.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // setCaptureActivity aims the Intent at CustomScanActivity, so the scan screen is opened
        // with the same extras the app's scanner receives.
        Intent intent = new IntentIntegrator(caller).setOrientationLocked(false)
                .setCaptureActivity(CustomScanActivity.class).createScanIntent();
        // setup() runs create, start and resume, so the captureManager field exists before it is
        // read by reflection.
        CustomScanActivity scan = Robolectric.buildActivity(CustomScanActivity.class, intent).setup().get();

        // What the camera's decoder hands the capture manager when it reads a code. The beep is
        // left out: the JVM here does not let Robolectric's media player open its sound file.
        Object captureManager = ReflectionHelpers.getField(scan, "captureManager");
        ((BeepManager) ReflectionHelpers.getField(captureManager, "beepManager")).setBeepEnabled(false);
        // This callback is where decoded codes enter the capture manager, so calling it follows
        // the path a real camera read takes.
        BarcodeCallback decoded = ReflectionHelpers.getField(captureManager, "callback");
        // Only the text and the QR format are given; the raw bytes, result points and source image
        // are null, because the assertion reads just the contents.
        decoded.barcodeResult(new BarcodeResult(new Result("fyhapp://privateId/a1b2", null, null, BarcodeFormat.QR_CODE), null));
        // Idling the main looper runs any work the callback posted, so the finish and the result
        // are in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(scan);
        assertTrue(scan.isFinishing());
        // parseActivityResult is given IntentIntegrator.REQUEST_CODE, the request code the
        // integrator itself uses, so the result is read as the caller's onActivityResult would
        // read it; a cancelled result would give null contents and fail the comparison.
        IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("fyhapp://privateId/a1b2", result.getContents());
    }

    @Test
    public void paymentCodeShowsTheOrderLinkOrTheSellersOwnCode() throws Exception {
        // The link is built from ConfigOptions.SERVER, so the check follows whatever server the
        // build points at.
        String orderLink = ConfigOptions.SERVER + "/pay-print-user-order.twig?userOrderId=7";
        Intent order = new Intent(RuntimeEnvironment.getApplication(), PaymentCodeActivity.class)
                .putExtra("qrcode", orderLink).putExtra("type", "storeOrder");
        PaymentCodeActivity orderCode = Robolectric.buildActivity(PaymentCodeActivity.class, order).setup().get();
        // JobTest.qrText decodes the bitmap in the ImageView, so the assertion compares the
        // encoded text rather than the image.
        assertEquals(orderLink, JobTest.qrText((ImageView) orderCode.findViewById(R.id.iv_payment_code)));

        // From the mine tab, with no extras: the logged-in seller's code for a custom order.
        SharedPreferenceUtils.saveSPString(RuntimeEnvironment.getApplication(), BaseAppCompatActivity.IMID, "42");
        // Built with no Intent, the screen has no "qrcode" extra; it assembles a URL from SERVER
        // and the saved IMID, so 42 gives .../seller/42/anonymity-quick-order.
        PaymentCodeActivity sellerCode = Robolectric.buildActivity(PaymentCodeActivity.class).setup().get();
        assertEquals(ConfigOptions.SERVER + "/checkout/buyer-customization/seller/42/anonymity-quick-order",
                JobTest.qrText((ImageView) sellerCode.findViewById(R.id.iv_payment_code)));
    }

    @Test
    public void userinfoAddsOrAcceptsAFriend() {
        // The friend's profile as JSON; its accountId 9 is what the add path must pass on, as the
        // string "9".
        String data = "{\"accountId\":9,\"nickname\":\"布行小王\",\"avatarUrl\":\"\"}";
        Intent accept = new Intent(RuntimeEnvironment.getApplication(), UserinfoActivity.class)
                .putExtra("type", "accept").putExtra("data", data).putExtra("message", "我是小王");
        UserinfoActivity accepting = Robolectric.buildActivity(UserinfoActivity.class, accept).setup().get();
        accepting.findViewById(R.id.btn_userinfo).performClick();
        // In accept mode the button answers the caller directly with NEW_FRIEND_RESULT_CODE
        // instead of starting another screen.
        assertEquals(StateCodeConfig.NEW_FRIEND_RESULT_CODE, shadowOf(accepting).getResultCode());
        // No remark was given, and the memo comes back as an empty string, not null.
        assertEquals("", shadowOf(accepting).getResultIntent().getStringExtra("memo"));

        Intent add = new Intent(RuntimeEnvironment.getApplication(), UserinfoActivity.class)
                .putExtra("type", "add").putExtra("data", data);
        UserinfoActivity adding = Robolectric.buildActivity(UserinfoActivity.class, add).setup().get();
        // In add mode the same button sets no result and starts SetRemarkActivity instead.
        adding.findViewById(R.id.btn_userinfo).performClick();
        // getNextStartedActivity takes that Intent off the shadow's queue of started activities.
        Intent request = shadowOf(adding).getNextStartedActivity();
        assertEquals(SetRemarkActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("9", request.getStringExtra("friendAccountId"));
    }

    @Test
    public void shortVideoReturnsTheRecordedFilePath() {
        // Camera and audio permissions are granted before setup, so the screen does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShootShortvideoActivity shoot = Robolectric.buildActivity(ShootShortvideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShootShortvideoActivity.class)).setup().get();
        shoot.findViewById(R.id.iv_concat).performClick();
        // Pressing iv_concat before any clip is recorded leaves the result at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(shoot).getResultCode());

        // The record button is pressed twice, once to start a clip and once to stop it.
        shoot.findViewById(R.id.iv_record).performClick();
        shoot.findViewById(R.id.iv_record).performClick();
        shoot.findViewById(R.id.iv_concat).performClick();
        // With a clip recorded, iv_concat sets SHOOT_SHORTVIDEO_RESULT_CODE and puts the file's
        // path under "filePath".
        assertEquals(StateCodeConfig.SHOOT_SHORTVIDEO_RESULT_CODE, shadowOf(shoot).getResultCode());
        assertTrue(shadowOf(shoot).getResultIntent().getStringExtra("filePath").endsWith(".mp4"));
    }

    @Test
    public void otherScreensOpenFromTheirCallers() {
        // PaymentRecordActivity is started with no extras; the check only shows that its layout
        // inflates with the list in place.
        assertNotNull(Robolectric.buildActivity(PaymentRecordActivity.class).setup().get()
                .findViewById(R.id.rv_payment_record));
        FragmentActivity driving = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouteResultFragment route = new RouteResultFragment();
        // The fragment is hosted in a plain FragmentActivity under android.R.id.content; commitNow
        // runs the transaction at once, so getView is already set when asserted.
        driving.getSupportFragmentManager().beginTransaction().add(android.R.id.content, route, "RouteResult").commitNow();
        assertNotNull(route.getView());
    }
}
