/*
 * Runs a quick-order screen in which the buyer sends one order to the shop whose id arrives in the
 * launching intent. Each time the screen starts, the buyer's first saved address is loaded, and
 * the shop name is fetched once. The buyer picks a type tag, a carriage option, a price and at
 * most one photo. On submit, checks pass in a fixed order, and then a chain runs: each photo is
 * compressed off the main thread, all of them are uploaded in one multipart request, and the
 * returned image URLs go into the order-creation request. On success the order details are
 * returned to the caller, and the screen closes.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import elvotra.fyh88.com.adapter.TagAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.AllAddressEntity;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.Luban;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;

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

/**
 * Also acts as the click listener for its own views and as the permission callback target, so
 * onRequestPermissionsResult can forward camera and storage results back here.
 */
public class FastOrderActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv_select_iamge)
    RecyclerView rvSelectIamge;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;

    @BindView(R.id.tv_item_order_name)
    TextView tvItemOrderName;
    @BindView(R.id.tv_item_order_phone)
    TextView tvItemOrderPhone;
    @BindView(R.id.tv_item_order_address)
    TextView tvItemOrderAddress;
    @BindView(R.id.rl_item_order_address)
    RelativeLayout rlItemOrderAddress;
    @BindView(R.id.rl_item_order_noaddress)
    RelativeLayout rlItemOrderNoaddress;
    @BindView(R.id.ftl_type)
    FlowTagLayout ftlType;
    @BindView(R.id.btn_select_carriage)
    Button btnSelectCarriage;
    @BindView(R.id.rl_fast_order)
    RelativeLayout rlFastOrder;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_submit_price)
    TextView tvSubmitPrice;
    @BindView(R.id.et_memo)
    EditText etMemo;
    /**
     * Stays empty until initHead finds at least one address, and checkAll refuses to submit while
     * it is empty.
     */
    private String addressId = "";//地址id
    private PopwindowUtils popwindowUtils;//拍照方式的pop栏

    private ArrayList<ReleaseStandardEntity.ValuesListBean> carriageList;
    /**
     * Starts true because the first tag is created pre-checked; it becomes false only when the tag
     * listener reports a deselect.
     */
    private boolean isSizeSelected = true;
    private IssueAdapter issueAdapter;
    private ShopItemEntity info = null;
    private ArrayList<String> releaseImageList;//上传图片集合
    /**
     * Limits releaseImageList both in the add-photo click and in the gallery picker's multi-select
     * size, so no more than this many paths can be queued.
     */
    private int allowImageListMaxSize = 1;//图片最大数量
    /**
     * Holds one file slot per queued image, indexed like releaseImageList; the upload step fills
     * the slots as compression finishes.
     */
    private ArrayList<File> arrayList;
    /**
     * The initial value matches the title of the tag checked at index 0, so an order placed
     * without touching the tags still gets a title.
     */
    private String type = "样布";
    /**
     * Used both to query the shop in init and as sellerId in the order request; a missing extra
     * leaves it null.
     */
    private String targetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_order);
        ButterKnife.bind(this);
        targetId = getIntent().getStringExtra("targetId");
        initTheme(R.drawable.style_gradually_noradius);//初始化主题
        initViews();//初始化布局
        initEvents();//绑定事件
        init();//初始化数据
    }

    @Override
    protected void onStart() {
        // Reloading here instead of in onCreate means the address card refreshes after returning
        // from the add-address or address-manager screens, which are opened with plain
        // startActivity.
        initHead();//初始化地址
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("一键下单");//设置页面标题

        // Replaces any filters set in the layout, so the price field's only input limit is the
        // decimal rule below.
        etPrice.setFilters(new InputFilter[]{lengthfilter});
        releaseImageList = new ArrayList();
        //横向recyclerView设置
        rvSelectIamge.setHasFixedSize(true);
        rvSelectIamge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        issueAdapter = new IssueAdapter(this);
        // The list is still empty at this point, so the adapter starts with only its add-photo
        // item, if it has one; later additions go through addItem on both sides.
        issueAdapter.addAll(releaseImageList);
        rvSelectIamge.setAdapter(issueAdapter);
        //样式自动换行控件
        TagAdapter tagAdapter = new TagAdapter(this);
        // Single mode makes the tag listener's selected flag mean "one tag is chosen" versus
        // "none".
        ftlType.setTagCheckedMode(FlowTagLayout.CHECKED_SINGLE);
        ftlType.setAdapter(tagAdapter);
        ArrayList<MyTag> myTagArrayList = new ArrayList<>();
        myTagArrayList.add(new MyTag(0, true, "样布"));
        myTagArrayList.add(new MyTag(1, false, "大货"));
        tagAdapter.onlyAddAll(myTagArrayList);
    }

    /**
     * Runs for each edit to the price field, and the value it returns replaces the inserted text;
     * returning null keeps the edit unchanged.
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // source:当前输入的字符
            // start:输入字符的开始位置
            // end:输入字符的结束位置
            // dest：当前已显示的内容
            // dstart:当前光标开始位置
            // dent:当前光标结束位置
            String dsotString = dest.toString();
            // An empty source is a deletion, and deletions are never limited.
            if ("".equals(source.toString())) {
                return null;
            }
            // The check is made on the whole text already shown, when the cursor is after the dot.
            String[] splitArray = dsotString.split("\\.");
            //限制小数点后只保留一位
            if (splitArray.length > 1 && dstart > dsotString.indexOf(".")) {
                String dotValue = splitArray[1];
                // diff is the digits after the dot plus the inserted less the replaced characters,
                // minus two. With "1.2" shown and one digit typed, diff is
                // 0 and a typed "3" passes, giving "1.23". With "1.23" shown, diff is 1, so a
                // typed "4" is cut to an empty sequence and dropped.
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;
                if (diff > 0) {
                    // Math.max stops the cut from going past start, so an oversized paste
                    // collapses to nothing instead of throwing. For example, pasting "456" after
                    // "1.2" gives diff 1+3-0-2 = 2, so only "4" is kept and the result is "1.24".
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlItemOrderNoaddress.setOnClickListener(this);
        rlItemOrderAddress.setOnClickListener(this);
        btnSubmitOrder.setOnClickListener(this);
        btnSelectCarriage.setOnClickListener(this);

        //设置添加图片监听
        issueAdapter.setOnItemClickListener(new IssueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i("ElvoTra", "onItemClick: " + position);
                switch (v.getId()) {
                    case R.id.iv_upload_photo:
                        if (releaseImageList.size() < allowImageListMaxSize) {
                            captureTask();
                        } else {
                            showTips("对不起，最多可选择1张图片");
                        }
                        break;
                    case R.id.iv_clear_image:
                        // The path list and the adapter are changed at the same position so the
                        // index that later selects a compression slot stays aligned with what is
                        // shown.
                        releaseImageList.remove(position);
                        issueAdapter.deleteItem(position);
                        break;
                }
            }
        });

        //Tag选择监听
        ftlType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean selected, View view, final List<MyTag> datas, List<Integer> selectedList) {
                // Deselecting the only tag in single mode reports selected false, which blocks
                // submission, while type keeps the last title touched.
                isSizeSelected = selected;
                type = datas.get(position).getTitle();
                Log.i("ElvoTra", "onItemSelect: " + type);
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the raw field text into the summary label; creatShop later reads this
                // label, not the field, for the returned price.
                tvSubmitPrice.setText("¥ " + s.toString());
            }
        });
    }

    @Override
    protected void init() {
        // Fills info asynchronously, so info stays null until the reply arrives, and a failed
        // reply leaves both info and the label untouched.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getShop(targetId, "", "", "", "", ""))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            info = (ShopItemEntity) message.obj;
                            // Falls back to the seller info text when the shop has no name.
                            if (!TextUtils.isEmpty(info.getShopInfo().getShopName())) {
                                tvShopName.setText("下单给：" + info.getShopInfo().getShopName());
                            } else {
                                tvShopName.setText("下单给：" + info.getShopInfo().getSellerInfo());
                            }
                        }
                    }
                });

        // Only the first option starts checked; the whole list, check flags included, is
        // serialized into the picker, so the picker reopens on the last choice.
        carriageList = new ArrayList<>();
        carriageList.add(new ReleaseStandardEntity.ValuesListBean("运费到付", true));
        carriageList.add(new ReleaseStandardEntity.ValuesListBean("卖家包邮", false));
        carriageList.add(new ReleaseStandardEntity.ValuesListBean("自提", false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_item_order_noaddress://新建地址
                Intent intent = new Intent(this, AddNewAddressActivity.class);
                intent.putExtra("type", "add");
                startActivity(intent);//跳转到添加新地址页面
                break;
            case R.id.rl_item_order_address://跳地址管理
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;
            case R.id.btn_submit_order://下单
                checkAll();
                break;
            case R.id.btn_select_carriage:
                Intent carriageIntent = new Intent(this, ReleaseSelectActivity.class);
                carriageIntent.putExtra("title", "运费");
                carriageIntent.putExtra("position", "1");
                // Gson serializes the beans' fields, so the picker receives the current check
                // state along with each label.
                carriageIntent.putExtra("values", new Gson().toJson(carriageList));
                carriageIntent.putExtra("type", "半输半选");
                startActivityForResult(carriageIntent, StateCodeConfig.RELEASE_REQUEST_CODE);
                break;
        }
    }

    /**
     * 检测所有条件
     */
    private void checkAll() {
        // Address, tag, empty price, price value and image count are checked in that order, and
        // the first failure shows a tip and stops before any network work starts.
        if (TextUtils.isEmpty(addressId)) {
            showTips("请选择一个地址");
            return;
        }
        if (!isSizeSelected) {
            showTips("请至少选择一个类型");
            return;
        }
        String price = etPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showTips("请输入价格");
            return;
        }
        // The leading-dot test runs first, so a lone "." never reaches parseDouble. Values such as
        // "0", "0.0" or "0.00" parse below 0.01 and are rejected, while "1." parses as 1.0 and
        // passes.
        if (price.startsWith(".") || Double.parseDouble(price) < 0.01) {
            showTips("请输入正确的价格");
            return;
        }
        if (releaseImageList.size() == 0) {
            showTips("请至少选择一张图片");
            return;
        }

        // The dialog is hidden either when a compression fails or when the upload request returns.
        showPreDialog("正在下单...");
        // The slots start as File("") entries, whose length is 0; uploadingImage treats a zero
        // length as "not compressed yet".
        arrayList = new ArrayList<>();
        for (int i = 0; i < releaseImageList.size(); i++) {
            arrayList.add(new File(""));
        }
        // Each compression finishes on its own schedule, so the results can arrive in any order;
        // the index passed along tells each one which slot to fill.
        for (int i = 0; i < releaseImageList.size(); i++) {
            compressImage(releaseImageList.get(i), i);//压缩图片
        }


    }

    private void initHead() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getUserAddress())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            AllAddressEntity info = (AllAddressEntity) message.obj;
                            // Only the first address in the reply is shown and used, and the card
                            // and the no-address prompt are switched so that exactly one of them
                            // is visible.
                            if (info.getAddresses().size() >= 1) {
                                rlItemOrderNoaddress.setVisibility(View.GONE);
                                rlItemOrderAddress.setVisibility(View.VISIBLE);
                                tvItemOrderName.setText(info.getAddresses().get(0).getConsigneeName());
                                tvItemOrderPhone.setText("手机:" + info.getAddresses().get(0).getMobile());
                                String address = info.getAddresses().get(0).getProvince() + "-"
                                        + info.getAddresses().get(0).getCity() + "-"
                                        + info.getAddresses().get(0).getArea() + " "
                                        + info.getAddresses().get(0).getConsigneeAddress();
                                tvItemOrderAddress.setText(address);
                                // Concatenating onto the empty string turns the id into a string
                                // whatever its numeric type.
                                addressId = "" + info.getAddresses().get(0).getId();

                            } else {
                                // Clearing the id here means an address deleted elsewhere can no
                                // longer be submitted after the screen restarts.
                                addressId = "";
                                rlItemOrderNoaddress.setVisibility(View.VISIBLE);
                                rlItemOrderAddress.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RELEASE_REQUEST_CODE is the request code used when opening the carriage picker, and
        // STANDARD_RESULT_CODE is the result code read back from it. checkedPosition is parsed as an
        // index into carriageList.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE && resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {
            String checkedValues = data.getStringExtra("checkedValues");
            String checkedPosition = data.getStringExtra("checkedPosition");
            for (int i = 0; i < carriageList.size(); i++) {
                // Every entry is unchecked first so that exactly one option is checked when the
                // picker is opened the next time.
                carriageList.get(i).setCheck(false);
            }
            carriageList.get(Integer.parseInt(checkedPosition)).setCheck(true);
            // The button text serves as the chosen carriage value, and creatShop later appends it
            // to the memo.
            btnSelectCarriage.setText(checkedValues);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compresses on the io scheduler and delivers on the main thread, so uploadingImage and the
     * views it touches run only on the UI thread.
     */
    private void compressImage(String uri, final int i) {
        Observable.just(new MultiImageEntity(i, new File(uri)))
                .subscribeOn(Schedulers.io())
                .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                    @Override
                    public MultiImageEntity call(MultiImageEntity entity) {
                        try {
                            // The tag carries the slot index through the compression, because the
                            // compressed file replaces the original path.
                            return new MultiImageEntity(entity.getTag(), Luban.with(FastOrderActivity.this).load(entity.getFile()).get());
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An IOException becomes a null result, and the subscriber reads null
                            // as a failed compression.
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MultiImageEntity>() {
                    @Override
                    public void call(MultiImageEntity entity) {
                        // A failure stops only this image, and the empty slot it leaves means the
                        // upload never starts; the buyer has to submit again.
                        if (entity == null) {
                            hidePreDialog();
                            showTips("图片处理失败，请重新选择图片");
                            return;
                        }
                        uploadingImage(entity);//上传数据
                    }
                });
    }

    private void uploadingImage(MultiImageEntity entity) {
        // Each completed compression fills its slot and then rescans all slots, so the last one to
        // finish is the call that triggers the upload.
        arrayList.set(entity.getTag(), entity.getFile());
        for (int i = 0; i < arrayList.size(); i++) {
            // Any slot still holding a zero-length file, whether a placeholder or an empty output,
            // ends this call without uploading.
            if (arrayList.get(i).length() == 0) {
                return;
            }
            // This branch is reached only when the scan gets to the last index and every earlier
            // slot is non-empty, so the upload is sent once per submit.
            if (i == arrayList.size() - 1 && arrayList.get(i).length() != 0) {
                List<MultipartBody.Part> multiparts = new ArrayList<>();
                for (int j = 0; j < arrayList.size(); j++) {
                    Log.i("ElvoTra", "file size: " + arrayList.get(j).length() / 1000);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), arrayList.get(j));
                    // The parts are named file0, file1 and so on in slot order, so the server
                    // receives the images in the order they were picked.
                    multiparts.add(MultipartBody.Part.createFormData("file" + j, arrayList.get(j).getName(), requestBody));
                }
                Log.i("ElvoTra", "compressImage success ");
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).uploadingImage(multiparts, "2"))
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage message) {
                                hidePreDialog();
                                if (message.isSuccess()) {
                                    Log.i("ElvoTra", "uploadingImage success ");
                                    UploadingImageEntity info = (UploadingImageEntity) message.obj;
                                    // The order is created only after the upload succeeds, since
                                    // it needs the returned image URLs.
                                    creatShop(info);//发布页面
                                } else {
                                    showTips("对不起，您选择的图片分辨率过高，请选择较小图片");
                                }
                            }
                        });
            }
        }
    }

    private void creatShop(final UploadingImageEntity info) {
        String imageUrl = "";
        // Joins the returned URLs with commas and adds no trailing comma; for example, ["a","b"]
        // becomes "a,b".
        for (int i = 0; i < info.getImageUrls().size(); i++) {
            if (i == info.getImageUrls().size() - 1) {
                imageUrl += info.getImageUrls().get(i);
            } else {
                imageUrl += info.getImageUrls().get(i) + ",";
            }

        }

        Log.i("ElvoTra", "creatShop: " + imageUrl);
        Map<String, String> map = new HashMap<>();
        // The amount is sent as the raw field text that the filter has already limited.
        map.put("amount", etPrice.getText().toString());
        map.put("addressId", addressId);
        // The carriage choice is kept in the memo text, because the request map has no key of its
        // own for it.
        map.put("memo", etMemo.getText().toString() + "\n运费：" + btnSelectCarriage.getText().toString());
        map.put("title", type + "订单");
        map.put("imageUrl", imageUrl);
        map.put("sellerId", targetId);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).creatFastOrder(map)).
                handRequest((new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            NoUsedEntity noUsedEntity = (NoUsedEntity) message.obj;
                            // Reuses the launching intent as the result intent, so the caller
                            // receives its original extras plus this bundle under result code 14.
                            Intent intent = getIntent();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", type + "订单");
                            bundle.putString("price", tvSubmitPrice.getText().toString());
                            // Builds the preview URL from the CDN base and the first uploaded path
                            // only.
                            bundle.putString("imageUrl", info.getCdnUrl() + "/" + info.getImageUrls().get(0));
                            bundle.putString("memo", etMemo.getText().toString() + "\n运费：" + btnSelectCarriage.getText().toString());
                            bundle.putString("sendId", getIMId());
                            bundle.putString("orderId", noUsedEntity.getUserOrderId());
                            intent.putExtras(bundle);
                            setResult(14, intent);
                            finish();
                        } else {
                            // A failed order creation is only logged, so the screen stays open
                            // with the dialog already hidden.
                            Log.i("ElvoTra", "创建产品失败: " + new Gson().toJson(message));
                        }
                    }
                }));
    }

    /**
     * The annotation value matches the request code RC_CAPTURE_PERM that is passed to requestPermissions
     * below.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // Without camera and storage permission, the source popup is not shown; the request is
        // made instead, and the annotation ties its request code back to this method.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(this, rlFastOrder);
            // The click listener is attached after the popup is created, because each call builds
            // a new PopwindowUtils instance.
            initPopClick();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album://从相册拿
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera://打开相机
                        // The camera and the gallery use different request codes, but both report
                        // to the same galleryBack callback.
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }

    private void openGalleryPicker() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(allowImageListMaxSize - releaseImageList.size())
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> list) {//从相册和相机返回
            for (int i = 0; i < list.size(); i++) {
                releaseImageList.add(list.get(i).getPhotoPath());
                issueAdapter.addItem(list.get(i).getPhotoPath());
                Log.i("ElvoTra", "releaseImageList: " + list.get(i).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every picker failure shows the same permission-denied text, whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows a prompt that leads to the settings screen only for permissions the user has
        // marked "never ask again"; the null argument passes no extra handler.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                this.getString(R.string.rationale_ask_again),
                R.string.setting,
                R.string.cancel, null, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
}
