/*
 * Shows how much space the "elvotra" folder on external storage uses, and empties it after the
 * user confirms. The size is measured once, in initViews, and shown in tvCacheSize. The clear
 * button opens a confirm dialog. Only its OK callback deletes the folder contents through
 * DataCleanManager and then sets the label to zero without measuring again.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.utils.DataCleanManager;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.io.File;

public class ClearCacheActivity extends BaseAppCompatActivity
        implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.btn_clear_cache)
    Button btnClearCache;

    /**
     * The "elvotra" folder at the root of external storage. It is resolved once, when the class
     * loads.
     */
    private static String cacheDir = new String(Environment
            .getExternalStorageDirectory().getPath() + "/elvotra");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_cache);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("清除缓存");
        String cacheSize = "";
        // Any exception while measuring is swallowed, so the label is left showing the empty
        // string.
        try {
            cacheSize = DataCleanManager.getCacheSize(new File(cacheDir));
            Log.i("ElvoTra", "initViews: " + cacheSize);
        } catch (Exception e) {
        }
        // Runs during onCreate, so the folder is measured before the screen is first shown.
        tvCacheSize.setText(cacheSize);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnClearCache.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_clear_cache:
                clearCache();
                break;
        }
    }

    //清除缓存
    private void clearCache() {
        // Nothing is deleted until OkClick runs; CancelClick leaves both the files and the label
        // untouched.
        showCustomMutiDialog("提示", "确定清除本地缓存文件？", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                DataCleanManager.deleteFolderFile(cacheDir, false);
                // The label is set to the literal "0.00M" instead of calling getCacheSize again.
                tvCacheSize.setText("0.00M");
                showTips("已为您清除本地缓存文件");
            }

            @Override
            public void CancelClick() {
            }
        });
    }
}
