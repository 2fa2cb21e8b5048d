/*
 * Runs the screen for posting a supply listing: the user picks up to six images, writes a message
 * and an optional contact, chooses a category in a picker activity and toggles three type buttons.
 * On creation the category list is fetched and its first level becomes valuesListBeen, which feeds
 * the picker. Submitting validates the inputs and then compresses each image in its own Rx chain.
 * As each finishes, uploadingImage stores it at its index, and once every slot is filled it sends
 * all files in one multipart upload. The returned URLs, a type bitmask and the category id then go
 * to creatSupply, and the screen closes on success.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.IssueAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.Luban;
import elvotra.fyh88.com.utils.PopwindowUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ReleaseSupplyActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_select_iamge)
    RecyclerView rvSelectIamge;
    @BindView(R.id.et_supply_message)
    EditText etSupplyMessage;
    @BindView(R.id.rl_select_supply)
    RelativeLayout rlSelectSupply;
    @BindView(R.id.btn_select_supply)
    Button btnSelectSupply;
    @BindView(R.id.btn_third)
    Button btnThird;
    @BindView(R.id.btn_second)
    Button btnSecond;
    @BindView(R.id.btn_first)
    Button btnFirst;
    @BindView(R.id.ll_release_supply)
    LinearLayout llReleaseSupply;
    @BindView(R.id.btn_issue_supply)
    Button btnIssueSupply;
    @BindView(R.id.et_supply_contact)
    EditText etSupplyContact;
    private IssueAdapter issueAdapter;
    private PopwindowUtils popwindowUtils;
    /**
     * Upper bound on chosen images; the gallery picker is limited to whatever remains below it.
     */
    private int allowImageListMaxSize = 6;
    /**
     * Paths of the chosen images, kept in the same order as the adapter's items so that a
     * clear-click position removes the same entry from both.
     */
    private ArrayList<String> releaseImageList;
    /**
     * One slot per image, rebuilt on each submit; slot i ends up holding the compressed form of
     * releaseImageList entry i.
     */
    private ArrayList<File> compressedFiles;
    /**
     * Selected state of btnFirst, btnSecond and btnThird at indexes 0 to 2; checkAll requires one
     * true entry and creatSupply turns them into the type bitmask.
     */
    private ArrayList<Boolean> pressTagList;
    /**
     * Category names with check flags, taken from the first category level; sent to the picker as
     * JSON and updated from its result.
     */
    private ArrayList<ReleaseStandardEntity.ValuesListBean> valuesListBeen;
    /**
     * Index of the chosen category, as a string, from the picker result; while it is empty
     * checkAll refuses to submit.
     */
    private String checkedPosition = null;
    /**
     * Category response; creatSupply looks up the category id at checkedPosition in its first
     * level.
     */
    private FirstClassifyEntity info = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_supply);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // initViews must run before initEvents, because initEvents attaches a listener to the
        // issueAdapter that initViews creates.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("发布供应需求");

        releaseImageList = new ArrayList<>();
        rvSelectIamge.setHasFixedSize(true);
        // Shows the chosen images as a horizontal row of thumbnails.
        rvSelectIamge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        issueAdapter = new IssueAdapter(this);
        rvSelectIamge.setAdapter(issueAdapter);

        valuesListBeen = new ArrayList<>();

        // Only the first type starts selected, matching btnFirst.setSelected(true), so the flags
        // and button states agree from the start.
        pressTagList = new ArrayList<>();
        pressTagList.add(true);
        pressTagList.add(false);
        pressTagList.add(false);
        btnFirst.setSelected(true);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlSelectSupply.setOnClickListener(this);
        btnFirst.setOnClickListener(this);
        btnSecond.setOnClickListener(this);
        btnThird.setOnClickListener(this);
        btnIssueSupply.setOnClickListener(this);
        issueAdapter.setOnItemClickListener(new IssueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Log.i("ElvoTra", "onItemClick: " + position);

                switch (view.getId()) {
                    case R.id.iv_upload_photo:
                        // Compares against the current count; openGalleryPicker then caps the
                        // multi-select at the remaining number.
                        if (releaseImageList.size() < allowImageListMaxSize) {
                            captureTask();
                        } else {
                            showTips("对不起，最多可选择" + allowImageListMaxSize + "张图片");
                        }
                        break;
                    case R.id.iv_clear_image:
                        // Removes at the same position from the path list and the adapter so the
                        // two stay aligned.
                        releaseImageList.remove(position);
                        issueAdapter.deleteItem(position);
                        break;
                }

            }
        });
    }

    @Override
    protected void init() {

        // Fetches all categories; on success each name from level 0 is copied in unchecked. Until
        // this list is filled, tapping the category row shows a tip instead of opening the picker.
        new RetrofitRequest<FirstClassifyEntity>(ApiRequest.getApiElvoTra(this).getAllCategory("true")).handRequest(new MsgCallBack<FirstClassifyEntity>() {
            @Override
            public void onResult(HttpMessage<FirstClassifyEntity> httpMessage) {
                if (httpMessage.isSuccess()) {
                    info = httpMessage.obj;
                    for (int i = 0; i < info.getLeveledCategoryList().get(0).size(); i++) {
                        valuesListBeen.add(new ReleaseStandardEntity.ValuesListBean(info.getLeveledCategoryList().get(0).get(i).getName(), false));
                    }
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
            case R.id.rl_select_supply:
                // An empty list means the categories have not loaded, so the picker would have
                // nothing to show.
                if (valuesListBeen.size() > 0) {
                    Intent intent1 = new Intent(ReleaseSupplyActivity.this, ReleaseSelectActivity.class);
                    intent1.putExtra("title", "产品分类");
                    // The picker gets the names as JSON. It answers with STANDARD_RESULT_CODE and
                    // the chosen index as a string in "checkedPosition".
                    intent1.putExtra("position", "0");
                    intent1.putExtra("values", new Gson().toJson(valuesListBeen));
                    intent1.putExtra("type", "半输半选");
                    startActivityForResult(intent1, StateCodeConfig.RELEASE_REQUEST_CODE);
                } else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            case R.id.btn_first:
                // Each toggle flips both the button's selected look and its flag, so the two never
                // disagree.
                btnFirst.setSelected(!pressTagList.get(0));
                pressTagList.set(0, !pressTagList.get(0));
                break;
            case R.id.btn_second:
                btnSecond.setSelected(!pressTagList.get(1));
                pressTagList.set(1, !pressTagList.get(1));
                break;
            case R.id.btn_third:
                btnThird.setSelected(!pressTagList.get(2));
                pressTagList.set(2, !pressTagList.get(2));
                break;
            case R.id.btn_issue_supply:
                checkAll();
                break;
        }
    }


    /**
     * Checks, in order, for at least one image, a non-empty message, a chosen category and at
     * least one type, showing the first failing tip and stopping. Only if all pass does it show
     * the progress dialog and start one compression per image.
     */
    private void checkAll() {
        if (releaseImageList.size() == 0) {
            showTips("请至少选择一张图片！");
            return;
        } else if (TextUtils.isEmpty(etSupplyMessage.getText().toString())) {
            showTips("请填写供货信息");
            return;
        } else if (TextUtils.isEmpty(checkedPosition)) {
            showTips("请选择产品分类");
            return;
        }

        boolean allow = false;
        for (int i = 0; i < pressTagList.size(); i++) {
            if (pressTagList.get(i)) {
                allow = true;
            }
        }
        if (!allow) {
            showTips("请至少选择一种供货类型！");
            return;
        }

        // A fresh list on each submit, so slots filled by an earlier attempt cannot count as done.
        compressedFiles = new ArrayList<>();
        showPreDialog("正在供应...");
        for (int i = 0; i < releaseImageList.size(); i++) {
            // Reserves slot i before compression starts, so the result for image i can be written
            // back with set at its own index; uploadingImage treats a zero-length slot as still
            // pending.
            compressedFiles.add(new File(""));
            compressImage(releaseImageList.get(i), i);
        }

    }


    /**
     * Compresses one image on the io scheduler and hands the result, tagged with its index, to
     * uploadingImage on the main thread. All slot writes therefore happen on one thread.
     */
    private void compressImage(String imagePath, int index) {

        // The index travels with the file, so each result lands in its own slot whatever order the
        // compressions finish in.
        Observable.just(new MultiImageEntity(index, new File(imagePath)))
                .subscribeOn(Schedulers.io())
                .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                    @Override
                    public MultiImageEntity call(MultiImageEntity fileEntry) {
                        try {
                            return new MultiImageEntity(fileEntry.getTag(), Luban.with(ReleaseSupplyActivity.this).load(fileEntry.getFile()).get());//同步方法直接返回压缩后的图片
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A null result marks failed compression; the subscriber then hides the
                        // dialog and asks the user to pick images again.
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MultiImageEntity>() {
                    @Override
                    public void call(MultiImageEntity imageEntity) {
                        if (imageEntity == null) {
                            hidePreDialog();
                            showTips("图片处理失败，请重新选择图片");
                            return;
                        }
                        uploadingImage(imageEntity);
                    }
                });
    }


    /**
     * Called once per compressed image. After storing the file, it scans the slots and returns at
     * the first zero-length one, so only the call that fills the last pending slot uploads.
     * Example with three images finishing in the order 2, 0, 1: the first call stops at slot 0,
     * the second at slot 1, and the third passes every slot and uploads.
     */
    private void uploadingImage(MultiImageEntity compressedImage) {

        compressedFiles.set(compressedImage.getTag(), compressedImage.getFile());

        for (int i = 0; i < compressedFiles.size(); i++) {
            if (compressedFiles.get(i).length() == 0) {
                return;
            }
            // Reached only when every earlier slot was non-empty, so this is the point where all
            // compressed files are ready.
            if (i == compressedFiles.size() - 1 && compressedFiles.get(i).length() != 0) {
                List<MultipartBody.Part> list = new ArrayList<>();

                for (int j = 0; j < compressedFiles.size(); j++) {
                    Log.i("ElvoTra", "file size: " + (compressedFiles.get(j).length() / 1000));
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFiles.get(j));
                    // Parts are named file0, file1 and so on in slot order and carry each
                    // compressed file's own name.
                    list.add(MultipartBody.Part.createFormData("file" + j, compressedFiles.get(j).getName(), requestBody));
                }
                Log.i("ElvoTra", "compressImage success ");

                new RetrofitRequest<UploadingImageEntity>(ApiRequest.getApiElvoTra(this).uploadingImage(list, "7")).handRequest(new MsgCallBack<UploadingImageEntity>() {
                    @Override
                    public void onResult(HttpMessage<UploadingImageEntity> httpMessage) {
                        if (httpMessage.isSuccess()) {
                            Log.i("ElvoTra", "uploadingImage success ");
                            UploadingImageEntity uploadingImageEntity = httpMessage.obj;
                            creatSupply(uploadingImageEntity);
                        } else {
                            // On upload failure the dialog is hidden here, since creatSupply,
                            // which would hide it, is never reached.
                            hidePreDialog();
                            showTips("对不起，您选择的图片分辨率过高，请选择较小图片");
                        }
                    }
                });
            }

        }

    }

    private void creatSupply(UploadingImageEntity uploadingImageEntity) {

        String imageUrl = "";
        // Joins the URLs, each followed by a comma; the last comma is cut off when the map is
        // filled. Example: a and b give "a,b," and then "a,b".
        for (int i = 0; i < uploadingImageEntity.getImageUrls().size(); i++) {
            imageUrl += uploadingImageEntity.getImageUrls().get(i) + ",";
        }
        Log.i("ElvoTra", "creatShop: " + imageUrl);

        int type = 0;
        // Type i adds 2 to the power i, so the first, second and third buttons are worth 1, 2 and
        // 4. Example: first and third selected gives 1 + 4 = 5.
        for (int i = 0; i < pressTagList.size(); i++) {
            if (pressTagList.get(i)) {
                type += new Double(Math.pow(2, i)).intValue();
            }
        }
        Log.i("ElvoTra", "creatSupply: " + type);

        String detail = etSupplyMessage.getText().toString();
        String contact = etSupplyContact.getText().toString();
        // The contact is added to the detail as an extra labelled line, and only when the user
        // entered one.
        if (!TextUtils.isEmpty(contact)) {
            detail += "\n联系方式：" + contact;
        }

        Map<String, String> map = new HashMap<>();
        map.put("detail", detail);
        // checkedPosition indexes the same level-0 list that valuesListBeen was built from, so the
        // index maps to that category's id.
        map.put("categoryId", "" + info.getLeveledCategoryList().get(0).get(Integer.parseInt(checkedPosition)).getId());
        map.put("type", "" + type);
        map.put("imageUrl", imageUrl.substring(0, imageUrl.length() - 1));

        new RetrofitRequest<HttpMessage>(ApiRequest.getApiElvoTra(this).creatSupply(map)).handRequest(new MsgCallBack<HttpMessage>() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                // The dialog is hidden on both outcomes; on failure the screen stays open and the
                // response is only logged.
                hidePreDialog();
                if (httpMessage.isSuccess()) {
                    showTips("成功发布供应");
                    finish();
                } else {
                    Log.i("ElvoTra", "创建供应失败: " + new Gson().toJson(httpMessage));
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // RELEASE_REQUEST_CODE is the category picker. Only STANDARD_RESULT_CODE carries a
            // selection.
            case StateCodeConfig.RELEASE_REQUEST_CODE:
                switch (resultCode) {
                    case StateCodeConfig.STANDARD_RESULT_CODE:
                        String checkedValues = data.getStringExtra("checkedValues");
                        // Stored even when checkedValues is empty, in which case the button text
                        // and check flags stay as they were.
                        checkedPosition = data.getStringExtra("checkedPosition");
                        if (!TextUtils.isEmpty(checkedValues)) {
                            btnSelectSupply.setText(checkedValues);
                            // Marks only the chosen entry as checked, so the next launch of the
                            // picker receives the current choice in its JSON.
                            for (int i = 0; i < valuesListBeen.size(); i++) {
                                if (i == Integer.parseInt(checkedPosition)) {
                                    valuesListBeen.get(i).setCheck(true);
                                } else {
                                    valuesListBeen.get(i).setCheck(false);
                                }
                            }
                        }
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 照相功能
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // With camera and storage permission, the add-photo popup opens. Otherwise permission is
        // requested with code RC_CAPTURE_PERM, which must match the @AfterPermissionGranted value.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            // A new popup is built on each tap, and its item listener is attached right after by
            // initPopClick.
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(this, llReleaseSupply);
            initPopClick();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_select_form_album:
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera:
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    private void openGalleryPicker() {
        // The limit is the number of free slots; for example, with 4 images already chosen the
        // picker allows 2 more.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(allowImageListMaxSize - releaseImageList.size())
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    /**
     * 图片库返回逻辑
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            //返回图片们
            for (int j = 0; j < resultList.size(); j++) {
                releaseImageList.add(resultList.get(j).getPhotoPath());
                issueAdapter.addItem(resultList.get(j).getPhotoPath());
                Log.i("ElvoTra", "releaseImageList: " + resultList.get(j).getPhotoPath());
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Any failure from the camera or gallery shows the same tip string.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions with this activity as the callback, so the granted
        // and denied callbacks below can be reached.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For denied permissions, passes the rationale text and the setting and cancel button
        // labels to EasyPermissions.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }
}
