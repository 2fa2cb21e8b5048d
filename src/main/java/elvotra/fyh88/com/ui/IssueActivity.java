/*
 * Creates or edits a purchasing and sample-finding need: it collects up to five images and the
 * form fields, then submits them through the app's API. Images live in issueImage, which is kept
 * in step with the adapter, and each entry is either a local path or a remote "http" address; in
 * edit mode the stored names of kept remote images are held in editImageUrlList. On submit,
 * uploadingImage validates the form, compresses each local image on an IO thread and passes every
 * slot to jointImage, which uploads the local files once all of them are ready. uploadingIssue
 * then joins the image names with commas and sends a create or edit request, chosen by the "type"
 * extra.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.IssueAdapter;
import elvotra.fyh88.com.adapter.ProcurementItemAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.EditIssueEntity;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.ProcurementItemEntity;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 发布需求
 */
public class IssueActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_issue)
    RecyclerView rvIssue;
    @BindView(R.id.btn_classify)
    Button btnClassify;
    @BindView(R.id.btn_issue)
    Button btnIssue;
    @BindView(R.id.btn_issue_number)
    Button btnIssueNumber;
    @BindView(R.id.et_issue_day)
    EditText etIssueDay;
    @BindView(R.id.et_issue_description)
    EditText etIssueDescription;
    @BindView(R.id.et_issue_number)
    EditText etIssueNumber;
    @BindView(R.id.et_issue_phone)
    EditText etIssuePhone;
    @BindView(R.id.et_issue_price)
    EditText etIssuePrice;
    @BindView(R.id.et_issue_title)
    EditText etIssueTitle;
    @BindView(R.id.rb_like)
    RadioButton rbLike;
    @BindView(R.id.rb_same)
    RadioButton rbSame;
    @BindView(R.id.rb_qh)
    RadioButton rbQh;
    @BindView(R.id.rb_xh)
    RadioButton rbXh;
    @BindView(R.id.rb_have)
    RadioButton rbHave;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.tv_issue_price)
    TextView tvIssuePrice;


    private Intent intent;
    /**
     * Paths or URLs of the images shown in rvIssue, in the same order as the adapter's items, so
     * an adapter position also indexes this list. Entries longer than four characters that begin
     * with "http" count as already uploaded; all others are sent as local files.
     */
    private ArrayList<String> issueImage;
    private Context context;
    private IssueAdapter issueAdapter;
    private ProcurementItemAdapter procurementItemAdapter;
    /**
     * Category list fetched in init. It stays null until that request succeeds, and the category
     * button checks for null before opening its popup.
     */
    private ProcurementItemEntity info;
    /**
     * Set only in edit mode, by the getEditIssueMsg callback; it supplies the cdnUrl used to match
     * removed images against editImageUrlList.
     */
    private EditIssueEntity editInfo;
    /**
     * Read from the "type" extra; "edit" and "creat" choose the title, the progress message and
     * which submit request is sent.
     */
    private String type;
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    private RecyclerView rvProcurementItem;
    /**
     * Holds one slot for each entry of issueImage, indexed by the entity tag. A slot keeps an
     * empty File placeholder until its compressed file arrives, and jointImage recognises filled
     * slots by a non-zero file length.
     */
    private ArrayList<MultiImageEntity> uploadingImageList;
    /**
     * Number of local images to upload in one submit; jointImage waits until this many slots hold
     * real files.
     */
    private int issueImageNum = 0;
    private PopwindowUtils popwindowUtils;
    private String phone;
    private String price;
    private String day;
    private String id;
    /**
     * Sent as categoryId. It keeps this value unless a category is picked in the popup, which
     * replaces it with the chosen item's id.
     */
    private String classify = "1000";
    /**
     * Submit flags derived from the radio buttons: flagLike is sent as isSame, flagXQ as isCustom
     * and flagSY as hasSample.
     */
    private boolean flagLike, flagXQ, flagSY;
    private String title;
    private String number;
    private String description;
    //编辑页添加修改图片
    private ArrayList<String> editImageUrlList = new ArrayList<>();
    /**
     * Optional path from the "localImage" extra; when not empty it is added as a local image in
     * init.
     */
    private String localImage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue);
        // Views must be bound before initViews and init touch them, and intent must be set first
        // because initViews reads its extras.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        context = IssueActivity.this;
        intent = getIntent();
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        issueImage = new ArrayList<>();
        tvAppbarTitle.setText("采购找样需求");
        type = intent.getStringExtra("type");
        localImage = intent.getStringExtra("localImage");
        // Caps the price at two decimal places while the user types; see lengthfilter.
        etIssuePrice.setFilters(new InputFilter[]{lengthfilter});
        procurementItemAdapter = new ProcurementItemAdapter(IssueActivity.this);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnIssue.setOnClickListener(this);
        btnClassify.setOnClickListener(this);
        btnIssueNumber.setOnClickListener(this);
    }

    /**
     * Sets up the horizontal image strip, starts the category request and, in edit mode, loads the
     * existing need to fill the form.
     */
    @Override
    protected void init() {
        rvIssue.setHasFixedSize(true);
        rvIssue.setLayoutManager(new LinearLayoutManager(IssueActivity.this, LinearLayoutManager.HORIZONTAL, false));
        issueAdapter = new IssueAdapter(IssueActivity.this);
        issueAdapter.addAll(issueImage);
        rvIssue.setAdapter(issueAdapter);
        // Handles the strip's two item actions. The upload tile opens the chooser, and the clear
        // icon removes that image from issueImage, from the adapter and, if it was a stored image,
        // from editImageUrlList.
        issueAdapter.setOnItemClickListener(new IssueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                showLogDebug("ElvoTra", "onItemClick: " + position);
                switch (view.getId()) {
                    case R.id.iv_upload_photo:
                        // At most 5 images. openGalleryPicker asks the gallery for only the remaining
                        // slots.
                        if (issueImage.size() < 5) {
                            captureTask();
                        } else {
                            showTips("对不起，最多可选择5张图片");
                        }
                        break;
                    case R.id.iv_clear_image:
                        // Keeps editImageUrlList in step with what is shown. Stored names are
                        // compared as cdnUrl + "/" + name, the same form the adapter displays. In
                        // create mode the list is empty, so editInfo, which is still null there, is
                        // never read.
                        for (int i = 0; i < editImageUrlList.size(); i++) {
                            if (issueAdapter.getItemUrl(position).equals(editInfo.getPurchasingNeed().getCdnUrl() + "/" + editImageUrlList.get(i))) {
                                editImageUrlList.remove(i);
                            }
                        }
                        issueImage.remove(position);
                        issueAdapter.deleteItem(position);
                        break;
                }
            }
        });
        //获取分类列表
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(IssueActivity.this).getCategoryList())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        // If the request fails, info stays null, so tapping the category button
                        // only shows the no-network tip.
                        if (message.isSuccess()) {
                            info = (ProcurementItemEntity) message.obj;
                        }
                    }
                });
        // Edit mode changes the title and loads the saved need by the "id" extra; create mode
        // keeps the default title.
        if (type.equals("edit")) {
            tvAppbarTitle.setText("编辑采购找样需求");
            id = intent.getStringExtra("id");
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(IssueActivity.this).getEditIssueMsg(id))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            if (message.isSuccess()) {
                                editInfo = (EditIssueEntity) message.obj;
                                // The stored imageUrl field is a comma-separated list of names;
                                // for example "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"]. For kept
                                // images, uploadingIssue sends back these names, not the full
                                // URLs.
                                String[] imageUrls = editInfo.getPurchasingNeed().getImageUrl().split(",");
                                editImageUrlList = new ArrayList<>();
                                for (int i = 0; i < imageUrls.length; i++) {
                                    editImageUrlList.add(imageUrls[i]);
                                }
                                etIssueTitle.setText(editInfo.getPurchasingNeed().getTitle());
                                if (!TextUtils.isEmpty(editInfo.getPurchasingNeed().getDescription())) {
                                    etIssueDescription.setText(editInfo.getPurchasingNeed().getDescription());
                                }
                                // The full URLs go into both issueImage and the adapter so their
                                // positions keep matching. Because they start with "http", submit
                                // treats them as already uploaded.
                                for (int i = 0; i < editInfo.getPurchasingNeed().getImageUrlList().size(); i++) {
                                    issueImage.add(editInfo.getPurchasingNeed().getImageUrlList().get(i));
                                    issueAdapter.addItem(editInfo.getPurchasingNeed().getImageUrlList().get(i));
                                }
                                btnIssueNumber.setText(editInfo.getPurchasingNeed().getUnit());
                                tvIssuePrice.setText("元/" + editInfo.getPurchasingNeed().getUnit());
                                etIssueNumber.setText(editInfo.getPurchasingNeed().getQuantity() + "");
                                btnClassify.setText(editInfo.getPurchasingNeed().getCategoryName());
                                if (editInfo.getPurchasingNeed().isIsSame()) {
                                    rbSame.setChecked(true);
                                } else {
                                    rbLike.setChecked(true);
                                }
                                if (editInfo.getPurchasingNeed().isIsCustom()) {
                                    rbQh.setChecked(true);
                                } else {
                                    rbXh.setChecked(true);
                                }
                                if (editInfo.getPurchasingNeed().isHasSample()) {
                                    rbHave.setChecked(true);
                                } else {
                                    rbNo.setChecked(true);
                                }
                                etIssuePhone.setText(editInfo.getPurchasingNeed().getContact());
                                // A stored price of "0.00" counts as no expected price, and the
                                // field is left empty.
                                if (!editInfo.getPurchasingNeed().getExpectUnitPrice().equals("0.00")) {
                                    etIssuePrice.setText(editInfo.getPurchasingNeed().getExpectUnitPrice());
                                }
                                etIssueDay.setText(editInfo.getPurchasingNeed().getExpireAfterDays() + "");
                            }
                        }
                    });
        } else if (type.equals("creat")) {
            tvAppbarTitle.setText("采购找样需求");
        }

        //带入的本地图片
        if (!TextUtils.isEmpty(localImage)) {
            // Like every other image, it is added to both lists so that adapter positions index
            // issueImage.
            issueImage.add(localImage);
            issueAdapter.addItem(localImage);
        }
    }

    /**
     * Back closes the screen and submit starts uploadingImage. The two dropdown buttons open
     * showPop with either the server categories (mode 0) or the fixed unit list (mode 1).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_issue:
                uploadingImage();
                break;
            case R.id.btn_classify:
                if (info != null) {
                    showPop(btnClassify, info.getPurchasingNeedCategoryList(), 0);
                } else {
                    showTips(getString(R.string.no_intent));
                }
                break;
            case R.id.btn_issue_number:
                // The units reuse the category bean with id 0. For this list only the name is
                // used; it is written to the unit button and to the price suffix.
                ArrayList<ProcurementItemEntity.PurchasingNeedCategoryListBean> list = new ArrayList<>();
                list.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(0, "米", ""));
                list.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(0, "千克", ""));
                list.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(0, "个", ""));
                list.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(0, "码", ""));
                list.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(0, "条", ""));
                list.add(new ProcurementItemEntity.PurchasingNeedCategoryListBean(0, "卷", ""));
                showPop(btnIssueNumber, list, 1);
                break;
        }
    }

    /**
     * 传入参数控制popWindow的显示内容
     *
     * @param mView
     * @param categoryList
     * @param mtype        0表示分类，1表示单位
     */
    private void showPop(final View mView, final List<ProcurementItemEntity.PurchasingNeedCategoryListBean> categoryList, final int mtype) {
        // Each call inflates a fresh layout and RecyclerView, while the single
        // procurementItemAdapter is cleared and refilled, so its items and selection belong to
        // whichever popup is open.
        rlyt = (LinearLayout) LayoutInflater.from(IssueActivity.this).inflate(R.layout.procurement_item_layout, null);
        rvProcurementItem = rlyt.findViewById(R.id.rv_procurement_item);
        rvProcurementItem.setHasFixedSize(true);
        rvProcurementItem.setLayoutManager(new LinearLayoutManager(IssueActivity.this));
        procurementItemAdapter.clear();
        procurementItemAdapter.addAll(categoryList, mtype);
        rvProcurementItem.setAdapter(procurementItemAdapter);
        procurementItemAdapter.setOnItemClickListener(new ProcurementItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //重新设置popwindow中列表的选中状态
                procurementItemAdapter.reSetCheck(mtype, position);
                // 根据打开弹窗的按钮决定更新哪一项
                switch (mView.getId()) {
                    case R.id.btn_classify:
                        btnClassify.setText(procurementItemAdapter.getName(position));
                        // The chosen category's numeric id becomes the categoryId string sent on
                        // submit.
                        classify = procurementItemAdapter.getId(position) + "";
                        break;
                    case R.id.btn_issue_number:
                        btnIssueNumber.setText(procurementItemAdapter.getName(position));
                        tvIssuePrice.setText("元/" + procurementItemAdapter.getName(position));
                        break;
                }
                // Dismissing also fires the dismiss listener below, which restores the window
                // alpha. Setting popupWindow to null makes any later pick skip the dismiss call.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        });
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touch enabled, tapping outside the
        // popup dismisses it on older platform versions as well.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);
        popupWindow.showAsDropDown(mView);
        // Dims the activity window to half opacity while the popup shows. onDismiss restores full
        // opacity whether the popup closed by a pick or by an outside tap.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window through its layout params: 0.5f dims it and
     * 1.0f restores it.
     */
    private void setWindowBackground(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Validates the form and stops at the first problem with a tip: no images, empty title, empty
     * quantity, empty phone, a price starting with "." or empty days. Description and price may be
     * left empty. It then shows the progress dialog and passes each image slot to jointImage,
     * remote ones at once and local ones after compression.
     */
    private void uploadingImage() {
        if (issueImage.size() == 0) {
            showTips("您还未选择样品图或者详情规格说明");
            return;
        }
        title = etIssueTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showTips("请输入标题");
            return;
        }
        description = etIssueDescription.getText().toString().trim();
        number = etIssueNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            showTips("请输入采购数量");
            return;
        }
        // Each flag is taken from only one button of its pair. For example, flagLike is true
        // whenever rbLike is unchecked, including when neither button of that pair is checked.
        if (rbLike.isChecked()) {
            flagLike = false;
        } else {
            flagLike = true;
        }
        if (rbXh.isChecked()) {
            flagXQ = false;
        } else {
            flagXQ = true;
        }
        if (rbHave.isChecked()) {
            flagSY = true;
        } else {
            flagSY = false;
        }
        phone = etIssuePhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showTips("请输入联系号码");
            return;
        }
        price = etIssuePrice.getText().toString().trim();
        // Only the first character is checked; for example ".5" is rejected while "0.5" passes.
        if (!TextUtils.isEmpty(price)) {
            if (price.subSequence(0, 1).equals(".")) {
                showTips("价格不能以小数点开头");
                return;
            }
        }
        day = etIssueDay.getText().toString().trim();
        if (TextUtils.isEmpty(day)) {
            showTips("请输入到期天数");
            return;
        }
        if (type.equals("creat")) {
            showPreDialog("正在发布需求，请稍等");
        } else if (type.equals("edit")) {
            showPreDialog("正在修改您的发布信息，请稍等");
        }
        uploadingImageList = new ArrayList<>();
        // Counts the local images; for example, two remote URLs and one picked file give 3 - 2 =
        // 1.
        issueImageNum = issueImage.size();
        for (int i = 0; i < issueImage.size(); i++) {
            String path = issueImage.get(i);
            if (path.length() > 4 && path.subSequence(0, 4).equals("http")) {
                issueImageNum--;
            }
        }
        for (int i = 0; i < issueImage.size(); i++) {
            // Filling every index first lets jointImage call set(tag, ...) for any tag, even when
            // a later index finishes before an earlier one.
            uploadingImageList.add(new MultiImageEntity(i, new File("")));
            String path = issueImage.get(i);
            if (path.length() > 4 && path.subSequence(0, 4).equals("http")) {
                // Remote images need no upload. They pass through jointImage with an empty
                // placeholder so that the all-remote case can reach its last index.
                jointImage(new MultiImageEntity(i, new File("")));
            } else {
                // Compression runs on an IO thread and the result comes back on the main thread.
                // This loop also runs on the main thread, so no compressed result reaches
                // jointImage before every remote slot has been passed in.
                Observable.just(new MultiImageEntity(i, new File(issueImage.get(i)))).subscribeOn(Schedulers.io())
                        .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                            @Override
                            public MultiImageEntity call(MultiImageEntity multiImageEntity) {
                                try {
                                    return new MultiImageEntity(multiImageEntity.getTag(), Luban.with(IssueActivity.this).load(multiImageEntity.getFile()).get());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // A null result marks a failed compression. The subscriber then
                                // hides the dialog, shows a tip and skips jointImage, so the count
                                // of real files never reaches issueImageNum and no upload starts.
                                return null;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<MultiImageEntity>() {
                            @Override
                            public void call(MultiImageEntity multiImageEntity) {
                                if (multiImageEntity == null) {
                                    hidePreDialog();
                                    showTips("图片处理失败，请重新选择图片");
                                    return;
                                }
                                jointImage(multiImageEntity);
                            }
                        });
            }
        }
    }

    /**
     * Records one finished slot and decides whether submission can go ahead. With no local images
     * it submits once the last index arrives, sending only stored names. Otherwise it rescans all
     * slots on each call and uploads only when the number of real files equals issueImageNum,
     * which happens on the call for the last compressed image.
     */
    private void jointImage(MultiImageEntity multiImageEntity) {
        uploadingImageList.set(multiImageEntity.getTag(), new MultiImageEntity(multiImageEntity.getTag(), multiImageEntity.getFile()));
        //全是网络图片
        if (issueImageNum == 0) {
            // Remote slots arrive in index order from the loop in uploadingImage, so reaching the
            // last index means every slot has been seen.
            if (multiImageEntity.getTag() == issueImage.size() - 1) {
                uploadingIssue(new UploadingImageEntity(), 1);
            }
        } else {
            ArrayList<MultipartBody.Part> issuePartList = new ArrayList<>();
            int trueNum = 0;
            for (int i = 0; i < uploadingImageList.size(); i++) {
                // A File("") placeholder, which is also what every remote slot holds, has length
                // 0, so only compressed local files are counted. Example: with slots [remote,
                // local, local] and issueImageNum 2, the first finished compression finds one real
                // file and stops, and the second finds two and uploads.
                if (uploadingImageList.get(i).getFile().length() != 0) {
                    trueNum++;
                    showLogDebug("ElvoTra", "jointImage: " + trueNum + "-----" + issueImageNum);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), uploadingImageList.get(i).getFile());
                    // Each part is named "file" plus its slot index, so in the example above the
                    // parts are file1 and file2.
                    MultipartBody.Part bodyPart = MultipartBody.Part.createFormData("file" + i, uploadingImageList.get(i).getFile().getName(), requestBody);
                    issuePartList.add(bodyPart);
                    // Parts are added before this check, so the request carries every real file.
                    // On success the returned URLs go to uploadingIssue in mode 2.
                    if (trueNum == issueImageNum) {
                        showLogDebug("ElvoTra", "issueImageNum: " + issuePartList.size() + "----" + issueImage.size());
                        new RetrofitRequest<>(ApiRequest.getApiElvoTra(context).uploadingImage(issuePartList, "4"))
                                .handRequest(new MsgCallBack() {
                                    @Override
                                    public void onResult(HttpMessage message) {
                                        if (message.isSuccess()) {
                                            UploadingImageEntity uploadingImageEntity = (UploadingImageEntity) message.obj;
                                            uploadingIssue(uploadingImageEntity, 2);
                                        }
                                    }
                                });

                    }
                }
            }
        }
    }

    /**
     * Builds the comma-separated imageUrl and the form map, then sends a create or edit request.
     * Mode 1 uses only stored names; mode 2 adds the URLs returned by the upload.
     */
    private void uploadingIssue(UploadingImageEntity uploadingImageEntity, int mode) {
        String imageUrl = "";
        if (mode == 1) {
            //全部为网络图片
            for (int i = 0; i < editImageUrlList.size(); i++) {
                // Joins with commas and no trailing comma; for example ["a", "b", "c"] gives
                // "a,b,c". An empty list leaves imageUrl as "".
                if (editImageUrlList.size() == 1) {
                    imageUrl = editImageUrlList.get(0);
                } else if (i == editImageUrlList.size() - 1) {
                    imageUrl += editImageUrlList.get(i);
                } else {
                    imageUrl += editImageUrlList.get(i) + ",";
                }
            }
        } else if (mode == 2) {
            //全部为本地图片或者网络图片和本地图片都有
            if (editImageUrlList.size() == 0) {
                for (int i = 0; i < uploadingImageEntity.getImageUrls().size(); i++) {
                    if (uploadingImageEntity.getImageUrls().size() == 1) {
                        imageUrl = uploadingImageEntity.getImageUrls().get(0);
                    } else if (i == uploadingImageEntity.getImageUrls().size() - 1) {
                        imageUrl += uploadingImageEntity.getImageUrls().get(i);
                    } else {
                        imageUrl += uploadingImageEntity.getImageUrls().get(i) + ",";
                    }
                }
            } else {
                for (int i = 0; i < editImageUrlList.size(); i++) {
                    if (editImageUrlList.size() == 1) {
                        imageUrl = editImageUrlList.get(0);
                    } else if (i == editImageUrlList.size() - 1) {
                        imageUrl += editImageUrlList.get(i);
                    } else {
                        imageUrl += editImageUrlList.get(i) + ",";
                    }
                }
                // Uploaded URLs follow the stored names, each with a leading comma; for example
                // stored ["a"] and uploaded ["x", "y"] give "a,x,y".
                for (int i = 0; i < uploadingImageEntity.getImageUrls().size(); i++) {
                    imageUrl += "," + uploadingImageEntity.getImageUrls().get(i);
                }
            }
        }
        showLogDebug("ElvoTra", "uploadingIssue: " + imageUrl);
        HashMap<String, String> issueMap = new HashMap<>();
        issueMap.put("categoryId", classify);
        issueMap.put("contact", phone);
        issueMap.put("description", description);
        issueMap.put("expectUnitPrice", price);
        // Boolean flags are sent as the strings "true" or "false".
        issueMap.put("hasSample", flagSY + "");
        issueMap.put("imageUrl", imageUrl);
        issueMap.put("isCustom", flagXQ + "");
        issueMap.put("isSame", flagLike + "");
        issueMap.put("quantity", number);
        issueMap.put("title", title);
        // The unit is taken from the button text, which is set by the unit popup or by the loaded
        // edit data.
        issueMap.put("unit", btnIssueNumber.getText().toString().trim());
        issueMap.put("expireAfterDays", day);
        // Create posts the map alone; edit also passes the id read from the intent. On success
        // both hide the progress dialog, show a toast and close the screen.
        if (type.equals("creat")) {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(context).uploadingPurchasing(issueMap))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            if (message.isSuccess()) {
                                hidePreDialog();
                                Toast.makeText(context, "发布成功，您可以在我的-我的采购中查看", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    });
        } else if (type.equals("edit")) {
            new RetrofitRequest<>(ApiRequest.getApiElvoTra(context).editPurchasing(issueMap, id))
                    .handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage message) {
                            if (message.isSuccess()) {
                                hidePreDialog();
                                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * The request code RC_CAPTURE_PERM used below matches this annotation.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // If the permissions in Constants.write_perms_with_camera are granted, shows the bottom
        // chooser anchored to the ll_issue_activity view. Otherwise it requests them with a
        // rationale under RC_CAPTURE_PERM.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(this, findViewById(R.id.ll_issue_activity));
            initPopClick();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    /**
     * Both chooser actions close the popup and deliver their results to galleryBack. The gallery
     * uses request code 1 and the camera uses 2, and galleryBack does not tell them apart.
     */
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
                        //拍照打开相机
                        GalleryFinal.openCamera(2, galleryBack);
                        //关闭底部弹框
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    private void openGalleryPicker() {
        // Limits the selection to the free slots; for example, with 3 images shown at most 2 more
        // can be picked. captureTask is reached only when fewer than five images are shown, so the
        // limit is at least 1.
        FunctionConfig functionConfig = new FunctionConfig.Builder().setMutiSelectMaxSize(5 - issueImage.size()).setEnablePreview(true).build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so that its grant and denial callbacks on this
        // activity run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Passes the denied permissions, a rationale and the setting and cancel labels to
     * checkDeniedPermissionsNeverAskAgain.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null,
                perms);
    }

    /**
     * Shared by the gallery and camera pickers. Each returned path is appended to issueImage and
     * to the adapter together, which keeps positions aligned for later removal.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                issueImage.add(resultList.get(i).getPhotoPath());
                issueAdapter.addItem(resultList.get(i).getPhotoPath());
                showLogDebug("ElvoTra", "onHanlderSuccess: " + resultList.get(i).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every picker failure shows the same user_denied tip, whatever its message.
            IssueActivity.this.showTips(getResources().getString(R.string.user_denied));
        }
    };

    /**
     * Limits the price to two digits after the decimal point by looking at the text already in the
     * field, plus the inserted less the replaced characters. With "12.34" in the field, the part
     * after the point has 2 digits, so a typed character gives diff = 2 + 1 - 2
     * = 1 and one character is cut from the new input, which leaves nothing to insert. With
     * "12.3", diff = 0 and the new character is accepted.
     */
    InputFilter lengthfilter = new InputFilter() {
        // Returning null keeps the typed text as it is; returning a shorter subsequence inserts
        // only that part.
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 删除等特殊字符，直接返回
            if ("".equals(source.toString())) {
                // An empty source means characters are being removed, which can never add
                // decimals.
                return null;
            }
            String dValue = dest.toString();
            // String.split drops trailing empty strings, so "12." splits into one part and the
            // first decimal digit passes without a check.
            String[] splitArray = dValue.split("\\.");
            // Only edits placed after the existing decimal point are limited; digits added before
            // it are not.
            if (splitArray.length > 1 && dstart > dValue.indexOf(".")) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;
                if (diff > 0) {
                    // Trims pasted text to what fits; for example, pasting "456" after "12.3"
                    // gives diff = 1 + 3 - 0 - 2 = 2, which keeps "4" and makes "12.34".
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };
}
