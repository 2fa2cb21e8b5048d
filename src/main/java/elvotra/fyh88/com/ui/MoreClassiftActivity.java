/*
 * Shows a four-column staggered grid of subcategories passed in by the launching intent and sends
 * taps to search screens. onCreate reads the "datas" and "title" extras. initViews then styles the
 * search bar and, only for two specific titles, shows an image-search button and creates the
 * compressor; initEvents wires the grid and the click handlers. Image search runs in this order:
 * onClick, a login check, captureTask's permission check, a popup offering album or camera,
 * GalleryFinal's result callback, compression, and finally SearchImageActivity. compressUtil is
 * shared by initViews, the gallery callback and onDestroy.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.MoreClassifyAdapter;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.PopwindowUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreClassiftActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_more_classify)
    RecyclerView rvMoreClassify;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_search_item)
    RelativeLayout rlSearchItem;
    @BindView(R.id.btn_item_search)
    Button btnItemSearch;
    @BindView(R.id.btn_image_search)
    Button btnImageSearch;
    @BindView(R.id.ll_more_classify)
    LinearLayout llMoreClassify;
    /**
     * Comes from the "datas" serializable extra and is handed to the adapter in initEvents; it is
     * not null-checked here.
     */
    private List<FirstClassifyEntity.LeveledCategoryListBean> datas;
    private MoreClassifyAdapter moreClassifyAdapter;
    /**
     * Must be supplied by the caller, because initViews calls equals on it and a missing "title"
     * extra would throw there.
     */
    private String title;
    private Intent intent;
    /**
     * Created only in the image-search branch of initViews, so it stays null for other titles;
     * onDestroy checks for that. The gallery callback can use it unchecked because the only route
     * there is btnImageSearch, whose listener is set in that same branch.
     */
    private CompressUtil compressUtil;
    /**
     * Replaced by a fresh instance each time showPop runs.
     */
    private PopwindowUtils popwindowUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_classift);
        // Binding must happen before initViews and initEvents, which touch the bound fields.
        ButterKnife.bind(this);
        intent = getIntent();
        // Unchecked cast of the serializable extra; the sender must put a list of
        // LeveledCategoryListBean under "datas".
        datas = (List<FirstClassifyEntity.LeveledCategoryListBean>) intent.getSerializableExtra("datas");
        title = intent.getStringExtra("title");
        initTheme(R.color.background_white);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(title);
        rlSearchItem.setBackground(null);
        rlSearch.setBackgroundResource(R.drawable.style_shallow_gray_25radius);
        btnItemSearch.setTextColor(getResources().getColor(R.color.text_gary_deep));
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon would have empty bounds.
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_search_friend);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnItemSearch.setCompoundDrawables(drawable, null, null, null);
        // The button is revealed and given its click listener only here, so the btn_image_search
        // case in onClick can fire only for these two titles.
        if (title.equals("花型设计") || title.equals("原创花型")){
            btnImageSearch.setVisibility(View.VISIBLE);
            btnImageSearch.setOnClickListener(this);
            compressUtil = new CompressUtil(this, "10");
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlSearchItem.setOnClickListener(this);
        rvMoreClassify.setHasFixedSize(true);
        // Four spans laid out top to bottom, with items filling the shortest column.
        rvMoreClassify.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        moreClassifyAdapter = new MoreClassifyAdapter(this);
        // The data is loaded before the adapter is attached, so the first layout already has every
        // item.
        moreClassifyAdapter.addAll(datas);
        rvMoreClassify.setAdapter(moreClassifyAdapter);
        // A tap searches by the tapped item's parent id. For example, a parent id of 12 becomes
        // the string "12" through the + "" concatenation, sent with type "1" and a one-space
        // title.
        moreClassifyAdapter.setOnItemClickListener((position, view) -> {
            Intent intent = new Intent(MoreClassiftActivity.this, SearchResultActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("title"," ");
            intent.putExtra("id", (moreClassifyAdapter.getParentId(position)+""));
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            // The search bar opens the same result screen with the same type but an empty id,
            // meaning no category filter is passed.
            case R.id.rl_search_item:
                intent = new Intent(MoreClassiftActivity.this, SearchResultActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", "");
                intent.putExtra("title"," ");
                startActivity(intent);
                break;
            case R.id.btn_image_search:
                // Users with an empty or null IM id are sent to login, and the method returns
                // before any permission request.
                if (TextUtils.isEmpty(getIMId())){
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                captureTask();
                break;
        }
    }

    /**
     * The RC_CAPTURE_PERM here must match the request code passed to requestPermissions below. This method is
     * rerun after a grant only when the two codes are the same.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // The popup is shown at once only when every permission in write_perms_with_camera is
        // already held. Otherwise a request is made with the capture_request rationale.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            showPop();
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM,
                    Constants.write_perms_with_camera);
        }
    }

    private void showPop() {
        // The popup is anchored to the root layout, and its item listener is attached right after
        // it is shown.
        popwindowUtils = new PopwindowUtils();
        popwindowUtils.showPopup(this, llMoreClassify);
        initPopClick();
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_form_album:
                        // The album picker is launched first and the popup is closed after it; the
                        // camera branch follows the same order.
                        selectImage();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera:
                        FunctionConfig functionConfig = new FunctionConfig.Builder()
                                .setEnablePreview(true)
                                .setEnableCrop(true)
                                .setEnableEdit(true)
                                .build();
                        // Request code 1 is the only code galleryBack acts on, so the camera and
                        // album paths must both pass 1.
                        GalleryFinal.openCamera(1, functionConfig, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    private void selectImage() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .setEnableCrop(true)
                .setEnableEdit(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    /**
     * One callback serves both the camera and the album, since both launch with request code 1.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Results with any other request code are ignored.
            if (reqeustCode == 1) {
                showLogDebug("ElvoTra", "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
                ArrayList<String> paths = new ArrayList<>();
                paths.add(resultList.get(0).getPhotoPath());
                // The progress dialog stays up until compressFinish hides it.
                showPreDialog("商品搜索中...");
                compressUtil.startCompress(paths);
                compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                    @Override
                    public void compressFinish(String path, List<String> fileNames) {
                        hidePreDialog();
                        // Joins the output directory and the first compressed file name. For
                        // example, path "/cache/img" and name "a.jpg" give "/cache/img/a.jpg".
                        String contractUrl = path + "/" + fileNames.get(0);
                        showLogDebug("ElvoTra", "contractUrl: " + contractUrl);
                        Intent intent = new Intent(MoreClassiftActivity.this, SearchImageActivity.class);
                        intent.putExtra("image", contractUrl);
                        // The uncompressed original path is passed alongside the compressed one.
                        intent.putExtra("localImage", resultList.get(0).getPhotoPath());
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any failure, whatever errorMsg says, shows the user_denied tip.
            showTips(getResources().getString(R.string.user_denied));
            showLogDebug("ElvoTra", requestCode+"---"+ errorMsg);
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding to EasyPermissions lets it dispatch to onPermissionsGranted or
        // onPermissionsDenied and to the annotated captureTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When any denied permission was set to never ask again, this offers a dialog with setting
        // and cancel buttons using the rationale_ask_again text.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(
                this,
                getString(R.string.rationale_ask_again),
                R.string.setting,
                R.string.cancel,
                null,
                perms);
    }

    @Override
    protected void onDestroy() {
        // The null check covers titles for which initViews never created the compressor.
        if (compressUtil != null) {
            compressUtil.clearCompress();
        }
        super.onDestroy();
    }
}
