/*
 * A full-screen scanner: onCreate binds the views, wires the back button, builds a CaptureManager
 * on the DecoratedBarcodeView and starts decoding. Each lifecycle, state-saving and permission
 * callback overridden below passes its call on to that manager after the superclass call.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import elvotra.fyh88.com.R;

/**
 * The app's QR scanner, started through IntentIntegrator.setCaptureActivity. CaptureManager reads
 * the scan options from the Intent, asks for the camera and, on the first code read, finishes
 * with the result Intent that IntentIntegrator.parseActivityResult reads.
 */
public class CustomScanActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.dbv_custom_scan)
    DecoratedBarcodeView dbvCustomScan;

    /**
     * Created in onCreate; every later callback reaches the camera and decoder through it.
     */
    private CaptureManager captureManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scan);
        // Binding comes first because initViews, initEvents and the CaptureManager all use the
        // bound views.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        captureManager = new CaptureManager(this, dbvCustomScan);
        // Reads the scan options from the Intent, and any state saved by onSaveInstanceState,
        // before decoding starts in init.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("扫一扫");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Decodes a single code; the camera itself starts in onResume.
        captureManager.decode();
    }

    @Override
    public void onClick(View v) {
        // Finishing here sets no result, so the caller receives a cancelled result.
        if (v.getId() == R.id.iv_appbar_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onPause() {
        // Forwards the pause so the scanner stops while the screen is hidden.
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving through the manager lets initializeFromIntent restore its state when the activity
        // is recreated.
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // CaptureManager asks for the camera permission itself, so the answer has to be forwarded
        // for scanning to start.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys switch the torch.
        return dbvCustomScan.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
