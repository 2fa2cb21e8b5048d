/*
 * Lets the user gather up to 10 contract photos for an order, compress them and send their joined
 * paths to the server, then returns the result to the caller. Any starting photos arrive as a JSON
 * list of PhotoInfo in the "url" extra, and the order id arrives in "id". nowImageNum mirrors the
 * adapter's item count: gallery or camera results raise it, delete taps lower it, and
 * initUploadButton redraws the counter and the button margin after each change. Taking photos
 * needs camera and storage permissions, so captureTask either shows the source popup or asks for
 * them. On upload, the adapter's photos are compressed, their paths are joined and sent with
 * updateContract, and a successful reply becomes the activity result.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.UploadCompactAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.CompactTimeEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.PopwindowUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 上传合同页面
 */
public class UploadCompactActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_upload_compact)
    Button btnUploadCompact;
    @BindView(R.id.tv_compact_image_num)
    TextView tvCompactImageNum;
    @BindView(R.id.rv_upload_compact)
    RecyclerView rvUploadCompact;
    @BindView(R.id.rl_upload_compact)
    RelativeLayout rlUploadCompact;

    /**
     * Caps the gallery selection: openGalleryPicker allows allImageNum - nowImageNum more, so with
     * 7 photos present at most 3 can be picked.
     */
    private int allImageNum = 10;                                //合同最多张数
    /**
     * Must stay equal to the adapter's item count, because the counter text, the button margin and
     * the picker limit are all derived from it.
     */
    private int nowImageNum = 0;                                 //当前图片张数
    private UploadCompactAdapter uploadCompactAdapter;          //适配器
    private List<PhotoInfo> urlList;                            //合同图片集合
    private String itemOrderId;                                 //订单id

    private PopwindowUtils popwindowUtils;
    private CompressUtil compressUtil;                          //图片压缩工具类

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_compact);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);

        Intent intent = getIntent();
        // If "url" is absent, Gson returns null for the null string, urlList stays null and the
        // screen starts empty.
        String url = intent.getStringExtra("url");
        itemOrderId = intent.getStringExtra("id");

        Gson gson = new Gson();
        urlList = gson.fromJson(url, new TypeToken<List<PhotoInfo>>() {
        }.getType());
        Log.i("ElvoTra", "UploadCompactActivity: " + url);
        // initViews must run before initEvents, because initEvents attaches its listener to the
        // adapter that initViews creates.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("上传合同");

        rvUploadCompact.setHasFixedSize(true);
        // Shows the photos in a vertical grid with three columns.
        rvUploadCompact.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        uploadCompactAdapter = new UploadCompactAdapter(this);
        rvUploadCompact.setAdapter(uploadCompactAdapter);
        // With no starting list, the count stays 0 and the counter text is first set at the first
        // add or delete.
        if (null != urlList){
            nowImageNum = urlList.size();
            uploadCompactAdapter.addAll(urlList);
            initUploadButton();
        }
        //图片压缩工具
        compressUtil = new CompressUtil(this, "8");
    }

    private void initUploadButton() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnUploadCompact.getLayoutParams();
        // The button's top margin shrinks as the grid grows. 0 to 5 photos get 200dp, 6 to 8 get
        // 90dp, and 9 or 10 get 10dp. For example, 7 photos give 90dp. Counts outside 0 to 10 also
        // fall to the 200dp branch.
        if (nowImageNum >= 6 && nowImageNum < 9) {
            params.setMargins(DensityUtil.dip2px(this, 16), DensityUtil.dip2px(this, 90), DensityUtil.dip2px(this, 16), 0);
            btnUploadCompact.setLayoutParams(params);
        } else if (nowImageNum == 10 || nowImageNum == 9) {
            params.setMargins(DensityUtil.dip2px(this, 16), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 16), 0);
            btnUploadCompact.setLayoutParams(params);
        } else {
            params.setMargins(DensityUtil.dip2px(this, 16), DensityUtil.dip2px(this, 200), DensityUtil.dip2px(this, 16), 0);
            btnUploadCompact.setLayoutParams(params);
        }

        // For example, 4 photos show "图片数量(4/10)".
        String counts = "图片数量(" + nowImageNum + "/10)";
        tvCompactImageNum.setText(counts);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnUploadCompact.setOnClickListener(this);
        uploadCompactAdapter.setOnItemClickListener(new UploadCompactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                switch (view.getId()) {
                    case R.id.iv_clear_image:  //删除照片
                        // The adapter item is removed before the count is lowered, so the counter
                        // and margin are redrawn from the new size.
                        uploadCompactAdapter.deleteImage(position);
                        nowImageNum--;
                        initUploadButton();
                        break;
                    case R.id.iv_upload_photo:  //上传照片
                        // The upload tile goes through captureTask, so the permission check comes
                        // before any photo source is offered.
                        captureTask();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_upload_compact:
                checkAll();
                break;

        }
    }

    /**
     * RC_CAPTURE_PERM here must match the request code passed to requestPermissions below.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // With permissions granted, a new PopwindowUtils is shown over rlUploadCompact, and its
        // item listener is set only after it is shown.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(this, rlUploadCompact);
            initPopClick();
        } else {
            // The result returns through onRequestPermissionsResult, which hands it to
            // EasyPermissions with this activity as the callbacks. onPermissionsGranted does
            // nothing itself.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album:
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera:
                        // The camera uses request code 2 and the gallery uses 1, but both share
                        // galleryBack, which ignores the code.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    private void openGalleryPicker() {
        GalleryFinal.openGalleryMuti(1, new FunctionConfig.Builder()
                .setMutiSelectMaxSize(allImageNum - nowImageNum)
                .setEnablePreview(true)
                .build(), galleryBack);
    }

    /**
     * Handles results from both camera and gallery. Success appends the photos and raises the
     * count by their number, and any failure shows the same user_denied tip.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            uploadCompactAdapter.addAll(resultList);
            nowImageNum += resultList.size();
            initUploadButton();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showTips(getResources().getString(R.string.user_denied));
        }

    };

    private void checkAll() {
        // Uploading needs at least one photo. Otherwise only a tip is shown and nothing is
        // compressed or sent.
        if (nowImageNum > 0) {
            //压缩选中的图片后上传到服务器
            showPreDialog("正在上传图片...");
            // Compresses every photo held by the adapter. The listener registered next receives
            // the folder and file names used to build the URL list.
            compressUtil.startCompress(uploadCompactAdapter.getDatas());
            compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                @Override
                public void compressFinish(String basePath, List<String> realPath) {
                    // The progress dialog is hidden when compression ends, before the server
                    // request, so no dialog shows while the request runs.
                    hidePreDialog();
                    Log.i("ElvoTra", "compressFinish: " + new Gson().toJson(realPath));
                    // Joins the paths with commas. For example, basePath "/p" with
                    // ["a.jpg","b.jpg"] gives "/p/a.jpg,/p/b.jpg,", and substring drops the
                    // trailing comma. An empty realPath leaves contractUrls as "", and
                    // substring(0, -1) throws.
                    String contractUrls = "";
                    for (int j = 0; j < realPath.size(); j++) {
                        contractUrls += basePath + "/" + realPath.get(j) + ",";
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("contractUrl", contractUrls.substring(0, contractUrls.length() - 1));

                    // Sends the comma-joined paths under "contractUrl" for the order id that came
                    // in the "id" extra.
                    RetrofitRequest request = new RetrofitRequest(ApiRequest.getApiElvoTra(UploadCompactActivity.this).updateContract(itemOrderId, map));
                    request.handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            // An unsuccessful reply does nothing, so the user stays on this screen
                            // with the photos still selected and can try again.
                            if (message.isSuccess()) {
                                // On success, message.obj is expected to hold a CompactTimeEntity.
                                CompactTimeEntity entity = (CompactTimeEntity) message.obj;
                                Log.i("ElvoTra", "合同上传成功----"+new Gson().toJson(entity));
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                // Result code COMPACT_RESULT_CODE and the "contractUrl" and
                                // "contractHistory" keys are what the starting activity receives.
                                // contractHistory holds the response entity as JSON.
                                bundle.putString("contractUrl", map.get("contractUrl"));
                                bundle.putString("contractHistory", new Gson().toJson(entity));
                                intent.putExtras(bundle);
                                setResult(StateCodeConfig.COMPACT_RESULT_CODE, intent);
                                finish();
                            }
                        }
                    });
                }
            });
        } else {
            showTips("请至少选择一张合同照片");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission outcome to EasyPermissions, with this activity as the callback
        // target for granted and denied results.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions, the rationale text and the setting and cancel labels to
        // EasyPermissions, with no click listener.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null /* click listener */, perms);
    }

    @Override
    protected void onDestroy() {
        // Compressed cache files are cleared here, after any upload has read them and before the
        // activity is torn down.
        compressUtil.clearCompress();   //清除压缩之后所有缓存图片
        super.onDestroy();
    }
}
