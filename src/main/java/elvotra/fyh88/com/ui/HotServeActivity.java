/*
 * Lists the items of a hot-service module, parsed from the "date" JSON extra, in a two-column grid
 * titled with the "title" extra. onCreate parses the extras before initViews fills the adapter and
 * initEvents attaches the item listener. Tapping position 4 starts a phone call once the call and
 * phone-state permissions are held. Other positions open a product detail, a shop page or a web
 * page, depending on the item's URL. Permission results are forwarded to EasyPermissions, and
 * denials go to its never-ask-again check.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.HotServeAdapter;
import elvotra.fyh88.com.entity.HomeEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.EasyPermissions;

import java.util.List;

public class HotServeActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;

    private String title;
    /**
     * Module parsed in onCreate; initViews reads its item list, so it must be set before initViews
     * runs.
     */
    private HomeEntity.ConfigurationsBean.HotModuleBean bean;
    private HotServeAdapter hotServeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classify_first);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        String date = intent.getStringExtra("date");
        bean = new Gson().fromJson(date, HomeEntity.ConfigurationsBean.HotModuleBean.class);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(title);
        rvClassify.setBackgroundColor(getResources().getColor(R.color.background_gray));
        // Top padding of 8 dp and right padding of 10 dp, converted to pixels for the current
        // density.
        rvClassify.setPadding(0, DensityUtil.dip2px(this, 8), DensityUtil.dip2px(this, 10), 0);
        rvClassify.setHasFixedSize(true);
        rvClassify.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        hotServeAdapter = new HotServeAdapter(this);
        rvClassify.setAdapter(hotServeAdapter);
        hotServeAdapter.addAll(bean.getItemList());
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        hotServeAdapter.setOnItemClickListener(new HotServeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i("ElvoTra", "hotServeAdapter: " + position);
                // Position 4 is tied to the call action regardless of that item's URL.
                if (position == 4) {
                    captureTask();
                } else {
                    String url = hotServeAdapter.getUrl(position);
                    if (url.startsWith("fyhapp://")) {
                        if (url.contains("item")) {
                            String shoppingId = url.substring(url.indexOf("item/") + 5, url.length());
                            Intent intent = new Intent(HotServeActivity.this, ShoppingDetailActivity.class);
                            intent.putExtra("nextId", shoppingId);
                            startActivity(intent);
                        } else if (url.contains("shop")) {
                            String shoppingId = url.substring(url.indexOf("shop/") + 5, url.length());
                            Intent intent = new Intent(HotServeActivity.this, ShopCenterActivity.class);
                            intent.putExtra("shoppingId", shoppingId);
                            startActivity(intent);
                        }
                    } else {
                        // Any other URL opens in HtmlActivity under this screen's title.
                        Intent intent = new Intent(HotServeActivity.this, HtmlActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Request code RC_CAPTURE_PERM ties this method to the permission request made below.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // ACTION_CALL dials at once without a confirmation step. It is started only when both
        // permissions are held; otherwise they are requested with the capture_request rationale.
        String[] perms = {Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:"+"4000000000");
            intent.setData(data);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, perms);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied list to checkDeniedPermissionsNeverAskAgain, with the ask-again
        // rationale and the setting and cancel labels.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }
}
