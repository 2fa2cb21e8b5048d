/*
 * Runs the screen for publishing a product. The user picks up to five photos, a category, a title,
 * spec tags, attribute values and an HTML description, then builds an item list on a second screen
 * and submits. A category choice arrives as an EventBus event that rebuilds the tag rows and
 * attribute rows. The second row's label, 颜色 or 权限, then decides how tag selections are filtered,
 * validated and turned into specifications. Opening the item list first creates those
 * specifications on the server and expands their values into every combination, and the edited
 * list comes back through onActivityResult with a completeness state kept in fullState. Submitting
 * compresses each photo off the main thread, uploads them all once every one is ready, creates the
 * product, then creates its items, each step starting only from the previous step's success
 * callback.
 */
package elvotra.fyh88.com.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import rx.functions.Func1;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.adapter.IssueAdapter;
import elvotra.fyh88.com.adapter.ReleaseStandradAdapter;
import elvotra.fyh88.com.adapter.TagAdapter2;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.BatchCreatEntity;
import elvotra.fyh88.com.entity.BatchCreatResultEntity;
import elvotra.fyh88.com.entity.CreatShopResultEntity;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.SelectDetail;
import elvotra.fyh88.com.entity.ShopAttributes;
import elvotra.fyh88.com.entity.ShopListResultEntity;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.ImageCompressor;
import elvotra.fyh88.com.utils.PermissionRequest;
import elvotra.fyh88.com.utils.PhotoPopup;
import elvotra.fyh88.com.utils.SwipeDragHelper;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.tagview.FlowTagLayout;
import elvotra.fyh88.com.views.tagview.OnTagSelectListener;
import elvotra.fyh88.com.views.tagview.ReleaseCommoditiesTagLayout;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Set in initEvents as the click listener for the back arrow, the category, description, item-list
 * and add-row views, and both submit buttons; it also receives the permission callbacks from
 * EasyPermissions.
 */
public class ReleaseCommoditiesActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * HTML returned by the description editor. It starts empty, is handed back to the editor as
     * its starting text and is sent as the product detail.
     */
    private String detailHtml;
    private Gson gson;
    private IssueAdapter imageAdapter;
    /**
     * Local paths of the chosen photos, kept index-aligned with imageAdapter's items: every add
     * and every remove touches both at the same position. The first entry goes to the item-list
     * screen as its image.
     */
    private ArrayList<String> imagePaths;
    private TagAdapter2 typeTagAdapter;
    private TagAdapter2 colorTagAdapter;
    private PopupWindow editPopup;
    private RelativeLayout editLayout;
    /**
     * Titles of the checked tags for each row, rebuilt from scratch on every selection change.
     * Custom tags typed into the popup are not in these lists; they are read from the adapters
     * with getCustomTags.
     */
    private ArrayList<String> selectedTypes;
    private ArrayList<String> selectedColors;
    private ArrayList<String> selectedStands;
    /**
     * Compressed photo files. The list is sized to imagePaths when submitting and filled by index
     * as compression results arrive.
     */
    private ArrayList<File> imageFiles;
    private String shopTitle;
    /**
     * Third-level category id from the last category event, sent with the product.
     */
    private String categoryId;
    /**
     * true for the publish button and false for the warehouse button; it is sent as isOnSale when
     * the items are created at the end of the chain.
     */
    private boolean publishNow;
    private ArrayList<ShopAttributes> shopAttributes;
    /**
     * These start as empty strings so the equals checks in updateTagData and validateSelection
     * work before any category is picked.
     */
    private String firstCategory = "";
    private String secondCategory = "";
    private PhotoPopup photoPickerPopup;
    /**
     * JSON item list returned by the item-list screen, passed back to it on reopen and sent
     * unchanged as itemList.
     */
    private String resultEntities = "";
    /**
     * Set when a tag changes after an item list exists. Both submit buttons refuse to run while it
     * is true, and only a non-empty list returned from the list screen clears it.
     */
    private boolean specChanged = false;
    /**
     * Caps both the upload-button check and the gallery multi-select size.
     */
    private int maxImageCount = 5;
    private ReleaseStandradAdapter standardAdapter;
    private TagAdapter2 standTagAdapter;
    /**
     * Comma-joined ids of the specifications created by the batch call, sent with the product.
     */
    private String specificationIds;
    /**
     * Item-list state. "-1" means no list has been built; otherwise it holds the isFull value from
     * the list screen, where "0" labels the button 未完成 and "1" labels it 已完成. Submission is
     * refused while it is "-1" or "0".
     */
    private String fullState = "-1";
    /**
     * Receives the results of both the album picker and the camera. The request code is ignored,
     * so either source appends its paths the same way.
     */
    GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> list) {
            // Each path goes into both imagePaths and the adapter so positions stay matched for
            // later removal.
            for (int i = 0; i < list.size(); i++) {
                imagePaths.add(list.get(i).getPhotoPath());
                imageAdapter.addItem(list.get(i).getPhotoPath());
                Log.i("AppLog", "releaseImageList: " + list.get(i).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failure shows the user_denied message whatever errorMsg holds.
            showTips(getResources().getString(R.string.user_denied));
        }
    };
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_select_iamge)
    RecyclerView rvSelectIamge;
    @BindView(R.id.rl_select_classify)
    RelativeLayout rlSelectClassify;
    @BindView(R.id.tv_select_detail)
    TextView tvSelectDetail;
    @BindView(R.id.tv_standard_second)
    TextView tvStandardSecond;
    @BindView(R.id.rl_standard_third)
    RelativeLayout rlStandardThird;
    @BindView(R.id.ll_type_select)
    LinearLayout llTypeSelect;
    @BindView(R.id.rv_standard)
    SwipeMenuRecyclerView rvStandard;
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;
    @BindView(R.id.ftl_release_type)
    ReleaseCommoditiesTagLayout ftlReleaseType;
    @BindView(R.id.ftl_release_color)
    ReleaseCommoditiesTagLayout ftlReleaseColor;
    @BindView(R.id.ftl_release_stand)
    ReleaseCommoditiesTagLayout ftlReleaseStand;
    @BindView(R.id.sv_release_activity)
    ScrollView svReleaseActivity;
    @BindView(R.id.rl_shopping_list)
    RelativeLayout rlShoppingList;
    @BindView(R.id.btn_add_to_warehouse)
    Button btnAddToWarehouse;
    @BindView(R.id.btn_publish_immediately)
    Button btnPublishImmediately;
    @BindView(R.id.rl_add_new)
    RelativeLayout rlAddNew;
    @BindView(R.id.et_shop_title)
    EditText etShopTitle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_et_length)
    TextView tvEtLength;
    @BindView(R.id.rl_standard_first)
    RelativeLayout rlStandardFirst;
    @BindView(R.id.rl_standard_second)
    RelativeLayout rlStandardSecond;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife must bind before initViews and initEvents touch the
        // views, and initViews creates imageAdapter before initEvents sets its click listener. The
        // EventBus registration pairs with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_commodities);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        // Creates the data lists and adapters before any listener can fire. The tag listeners
        // below read tvStandardSecond's label, which updateTagData sets, to decide how to filter.
        detailHtml = "";
        gson = new Gson();
        tvAppbarTitle.setText("发布商品");
        imagePaths = new ArrayList<>();
        rvSelectIamge.setHasFixedSize(true);
        // Photos scroll horizontally, and the adapter starts from the still-empty path list.
        rvSelectIamge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new IssueAdapter(this);
        imageAdapter.addAll(imagePaths);
        rvSelectIamge.setAdapter(imageAdapter);

        selectedTypes = new ArrayList<>();
        selectedColors = new ArrayList<>();
        selectedStands = new ArrayList<>();

        typeTagAdapter = new TagAdapter2(this);
        // The type row allows several checked tags at once; the color and state rows use the same
        // mode.
        ftlReleaseType.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlReleaseType.setAdapter(typeTagAdapter);
        ftlReleaseType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View rootView, List<MyTag> tagList, List<Integer> selectedList) {
                // Any tag change after a list has been built marks the specs as changed, because
                // that list was expanded from the old selection.
                if (!fullState.equals("-1")) {
                    specChanged = true;
                }
                // updateTagData sets this label to 权限 only for 创意设计. There the last tag, 自定义,
                // opens the custom-type popup, and only the three preset format titles are kept.
                // So neither the 自定义 trigger nor popup-added tags land in selectedTypes; custom
                // ones are added later from getCustomTags.
                if (tvStandardSecond.getText().toString().equals("权限")) {
                    if (position == tagList.size() - 1 && tagList.get(position).getTitle().equals("自定义")) {
                        showEditPopup("请输入自定义类型", 1);
                    }
                    selectedTypes.clear();
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (tagList.get(selectedList.get(i)).getTitle().equals("JPG") || tagList.get(selectedList.get(i)).getTitle().equals("源文件") || tagList.get(selectedList.get(i)).getTitle().equals("纸稿")) {
                            selectedTypes.add(tagList.get(selectedList.get(i)).getTitle());
                        }
                    }
                } else {
                    // Other categories keep every checked type title as it is.
                    selectedTypes.clear();
                    for (int i = 0; i < selectedList.size(); i++) {
                        selectedTypes.add(tagList.get(selectedList.get(i)).getTitle());

                    }
                }
            }
        });

        colorTagAdapter = new TagAdapter2(this);
        ftlReleaseColor.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlReleaseColor.setAdapter(colorTagAdapter);
        ftlReleaseColor.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View rootView, List<MyTag> tagList, List<Integer> selectedList) {
                if (!fullState.equals("-1")) {
                    specChanged = true;
                }
                // In 权限 mode this row holds the licence options, and every checked title counts.
                if (tvStandardSecond.getText().toString().equals("权限")) {
                    selectedColors.clear();
                    for (int i = 0; i < selectedList.size(); i++) {
                        selectedColors.add(tagList.get(selectedList.get(i)).getTitle());
                        Log.i("AppLog", "colorList: " + tagList.get(selectedList.get(i)).getTitle());
                    }
                } else {
                    // In color mode the last tag, 自定义, opens the custom-color popup, and only the
                    // preset titles 多色/定制 and 定制 are kept. Typed colors come from getCustomTags
                    // instead.
                    if (position == tagList.size() - 1 && tagList.get(position).getTitle().equals("自定义")) {
                        showEditPopup("请输入自定义颜色", 1);
                    }
                    selectedColors.clear();
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (tagList.get(selectedList.get(i)).getTitle().equals("多色/定制") || tagList.get(selectedList.get(i)).getTitle().equals("定制")) {
                            selectedColors.add(tagList.get(selectedList.get(i)).getTitle());
                            Log.i("AppLog", "colorList: " + tagList.get(selectedList.get(i)).getTitle());

                        }
                    }
                }
            }
        });

        standTagAdapter = new TagAdapter2(this);
        ftlReleaseStand.setTagCheckedMode(FlowTagLayout.CHECKED_MULTI);
        ftlReleaseStand.setAdapter(standTagAdapter);
        ftlReleaseStand.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(int position, boolean isChecked, View rootView, List<MyTag> tagList, List<Integer> selectedList) {
                if (!fullState.equals("-1")) {
                    specChanged = true;
                }
                // The state row has no custom entry, so every checked title is kept.
                selectedStands.clear();
                for (int i = 0; i < selectedList.size(); i++) {
                    selectedStands.add(tagList.get(selectedList.get(i)).getTitle());
                }
            }
        });

        // Only afterTextChanged does work; it redraws the byte counter on every edit.
        etShopTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Length is counted in GB2312 bytes, so a Chinese character counts 2 and an
                    // ASCII character counts 1. Either 30 Chinese characters or 60 ASCII letters
                    // reach the limit.
                    int byteLength = s.toString().getBytes("GB2312").length;
                    String counterText = byteLength + "/60";
                    if (byteLength > 60) {

                        SpannableStringBuilder spannableString = new SpannableStringBuilder(counterText);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
                        // The span colors only the count and leaves the trailing "/60" (3
                        // characters) alone. For "64/60" it paints "64" red, and for "12/60" it
                        // paints "12" black.
                        spannableString.setSpan(colorSpan, 0, counterText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(spannableString);
                    } else {

                        SpannableStringBuilder spannableString = new SpannableStringBuilder(counterText);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_black));
                        spannableString.setSpan(colorSpan, 0, counterText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvEtLength.setText(spannableString);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new popup on each call, so editPopup and editLayout always refer to the latest one.
     * Tag 1 adds a custom tag to the row picked by the exact title text, and tag 2 adds a new
     * attribute row. With tag 1 and any other title, confirming only closes the popup.
     */
    private void showEditPopup(String title, int tag) {
        editLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.edit_layout, null);
        editPopup = new PopupWindow(editLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is focusable so the EditText inside it can take keyboard input; outside
        // touches are not used to dismiss it.
        editPopup.setFocusable(true);
        editPopup.setOutsideTouchable(false);
        editPopup.setBackgroundDrawable(new BitmapDrawable(null, ""));
        editPopup.setAnimationStyle(R.style.order_popwindow_anim_style);
        TextView tvTitle = (TextView) editLayout.findViewById(R.id.tv_title);
        EditText etEditText = (EditText) editLayout.findViewById(R.id.et_detail);
        tvTitle.setText(title);
        editLayout.findViewById(R.id.iv_close_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEditPopup();
            }
        });
        editLayout.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEditPopup();
            }
        });
        editLayout.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etEditText.getText().toString();
                // Empty input keeps the popup open and shows a tip.
                if (TextUtils.isEmpty(content)) {
                    showTips("请输入内容");
                } else {
                    if (tag == 1) {

                        // The titles compared here must match the strings the tag listeners pass
                        // in exactly; otherwise the text is dropped and no tag is added.
                        if (title.equals("请输入自定义颜色")) {
                            colorTagAdapter.addTag(new MyTag(-100, true, content));
                        } else if (title.equals("请输入自定义类型")) {
                            typeTagAdapter.addTag(new MyTag(-100, true, content));
                        }
                        dismissEditPopup();
                    } else if (tag == 2) {
                        standardAdapter.addNewItem(content);
                        dismissEditPopup();

                    }
                }
            }
        });
        // The popup is shown centred over the scroll view. The window stays dimmed to half alpha
        // until the dismiss listener restores full alpha.
        editPopup.showAtLocation(svReleaseActivity, Gravity.CENTER, 0, 0);

        setWindowAlpha(0.5f);
        editPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.5f dims it behind the popup, and 1f
     * restores it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Clearing the field makes repeated calls harmless, since both the close icon and the close
     * button route here.
     */
    private void dismissEditPopup() {
        if (editPopup != null) {
            editPopup.dismiss();
            editPopup = null;
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlSelectClassify.setOnClickListener(this);
        rlDescription.setOnClickListener(this);
        rlShoppingList.setOnClickListener(this);
        btnAddToWarehouse.setOnClickListener(this);
        btnPublishImmediately.setOnClickListener(this);
        rlAddNew.setOnClickListener(this);
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(this);
        // Turns off the attribute list's own scrolling through CustomLinearLayoutManager.
        mLayoutManager.setScrollEnabled(false);
        rvStandard.setLayoutManager(mLayoutManager);
        standardAdapter = new ReleaseStandradAdapter(this);
        rvStandard.setAdapter(standardAdapter);

        // SwipeDragHelper handles swipes on the attribute rows. Only direction 0 asks for
        // confirmation, and then it deletes the row at that position from standardAdapter.
        SwipeDragHelper swipeDragHelper = new SwipeDragHelper(this, standardAdapter, rvStandard, 50, 50, 1);
        swipeDragHelper.attach();
        swipeDragHelper.setSwipeListener(new SwipeDragHelper.SwipeListener() {
            @Override
            public void onSwipe(final int position, int direction) {
                if (direction == 0) {
                    showCustomMutiDialog("提示", "确定删除该产品参数吗？", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            standardAdapter.deleteItem(position);
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                }
            }
        });

        imageAdapter.setOnItemClickListener(new IssueAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                Log.i("AppLog", "onItemClick: " + position);
                switch (v.getId()) {
                    case R.id.iv_upload_photo:
                        // With 5 photos already chosen, the picker is not opened; below that,
                        // choosePhoto still checks permissions first.
                        if (imagePaths.size() < maxImageCount) {
                            choosePhoto();
                        } else {
                            showTips("对不起，最多可选择5张图片");
                        }

                        break;
                    case R.id.iv_clear_image:
                        // Removes from both lists at the same position to keep them aligned.
                        imagePaths.remove(position);
                        imageAdapter.deleteItem(position);
                        break;
                }
            }


        });
    }

    @Override
    protected void init() {

    }

    /**
     * Runs on the main thread when a SelectDetail is posted on the default EventBus. The label
     * shows first/second/third names, for example A/B/C, and the third id becomes categoryId for
     * the product.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSelect(SelectDetail selectDetail) {
        tvSelectDetail.setText(selectDetail.getFirstName() + "/" + selectDetail.getSecondName() + "/" + selectDetail.getThirdName());
        firstCategory = selectDetail.getFirstName();
        secondCategory = selectDetail.getSecondName();
        categoryId = selectDetail.getThirdId();
        updateTagData();
    }

    /**
     * Picks the attribute rows and tag sets from the first category name, and for 创意设计 also from
     * the second. The fabric categories and 辅料专区 show three tag rows with the second labelled 颜色.
     * 创意设计 hides the third row, leaves its old tags in place and relabels the second row 权限. Any
     * other first category leaves the tags unchanged and gives no attribute rows.
     */
    private void updateTagData() {
        llTypeSelect.setVisibility(View.VISIBLE);
        ArrayList<String> attributeNames = new ArrayList<>();
        if (firstCategory.equals("面料专区") || firstCategory.equals("坯布/半漂布")) {
            attributeNames.add("货号");
            attributeNames.add("成分");
            attributeNames.add("克重");
            attributeNames.add("门幅");
            attributeNames.add("编织方式");
            attributeNames.add("组织");
            attributeNames.add("工艺");
            rlStandardThird.setVisibility(View.VISIBLE);
            tvStandardSecond.setText("颜色");
            ArrayList<MyTag> typeList = new ArrayList<>();
            ArrayList<MyTag> colorList = new ArrayList<>();
            ArrayList<MyTag> standList = new ArrayList<>();
            typeList.add(new MyTag(0, "样卡"));
            typeList.add(new MyTag(1, "样布"));
            typeList.add(new MyTag(2, "大货"));
            colorList.add(new MyTag(0, "定制"));
            // 自定义 is placed last because the color listener only opens the custom popup when the
            // last tag is clicked.
            colorList.add(new MyTag(1, "自定义"));
            standList.add(new MyTag(0, "现货"));
            standList.add(new MyTag(1, "订制"));
            typeTagAdapter.setTags(typeList);
            colorTagAdapter.setTags(colorList);
            standTagAdapter.setTags(standList);

        } else if (firstCategory.equals("辅料专区")) {
            attributeNames.add("货号");
            attributeNames.add("成分");
            attributeNames.add("面料");
            attributeNames.add("材质");
            attributeNames.add("工艺");
            rlStandardThird.setVisibility(View.VISIBLE);
            tvStandardSecond.setText("颜色");
            ArrayList<MyTag> typeList = new ArrayList<>();
            ArrayList<MyTag> colorList = new ArrayList<>();
            ArrayList<MyTag> standList = new ArrayList<>();
            typeList.add(new MyTag(0, "零售"));
            typeList.add(new MyTag(1, "批发"));
            colorList.add(new MyTag(0, "多色/定制"));
            colorList.add(new MyTag(1, "自定义"));
            standList.add(new MyTag(0, "现货"));
            standList.add(new MyTag(1, "订制"));
            typeTagAdapter.setTags(typeList);
            colorTagAdapter.setTags(colorList);
            standTagAdapter.setTags(standList);
        } else if (firstCategory.equals("创意设计")) {
            if (secondCategory.equals("花型设计")) {
                attributeNames.add("颜色");
                attributeNames.add("尺寸");
                attributeNames.add("分辨率dpi");
                attributeNames.add("回位");
                attributeNames.add("印染工艺");
                attributeNames.add("风格");
            } else if (secondCategory.equals("服装设计")) {
                attributeNames.add("应用");
                attributeNames.add("图案");
                attributeNames.add("衣长");
                attributeNames.add("\u5eca\u578b");
                attributeNames.add("腰型");
                attributeNames.add("领型");
                attributeNames.add("袖长");
                attributeNames.add("风格");
            }
            rlStandardThird.setVisibility(View.GONE);
            tvStandardSecond.setText("权限");
            ArrayList<MyTag> typeList = new ArrayList<>();
            ArrayList<MyTag> colorList = new ArrayList<>();
            typeList.add(new MyTag(0, "JPG"));
            typeList.add(new MyTag(1, "源文件"));
            typeList.add(new MyTag(2, "纸稿"));
            typeList.add(new MyTag(3, "自定义"));
            colorList.add(new MyTag(0, "授权使用"));
            colorList.add(new MyTag(1, "买断使用"));

            typeTagAdapter.setTags(typeList);
            colorTagAdapter.setTags(colorList);

        }
        // The attribute rows are replaced by the new name list on every category change.
        standardAdapter.clear();
        standardAdapter.addAll(attributeNames);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                confirmExit();
                break;
            case R.id.rl_select_classify:
                Intent intent = new Intent(this, SelectClassifyFirstActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_shopping_list:
                validateSelection();
                break;
            case R.id.rl_add_new:
                showEditPopup("输入规格名称", 2);
                break;
            case R.id.rl_description:
                // Request code 0 is matched in onActivityResult, and the current HTML is passed
                // under msg so the editor starts from it.
                Intent intent1 = new Intent(this, MixtureEditionActivity.class);
                intent1.putExtra("msg", detailHtml);
                startActivityForResult(intent1, 0);
                break;
            case R.id.btn_add_to_warehouse:
                // Each submit button records the target sale state first, because publishNow is
                // read only at the last step of the asynchronous chain.
                publishNow = false;
                if (specChanged) {
                    showTips("商品规格发生改变，请重新编辑商品列表");
                } else {
                    checkAndSubmit();
                }

                break;
            case R.id.btn_publish_immediately:
                publishNow = true;
                if (specChanged) {
                    showTips("商品规格发生改变，请重新编辑商品列表");
                } else {
                    checkAndSubmit();
                }

                break;
        }
    }

    /**
     * Checks the photos and tag choices before the list screen opens. In 创意设计, a typed custom type
     * satisfies the type check and no state is needed. For other categories, a typed custom color
     * satisfies the color check and a state is required. When specChanged is set, resetting
     * resultEntities and fullState discards the old list so goToShopListActivity builds a fresh
     * one.
     */
    private void validateSelection() {
        if (imagePaths.size() == 0) {
            showTips("请至少选择一张商品主图");
        } else {
            if (firstCategory.equals("创意设计")) {
                if (selectedTypes.size() == 0 && typeTagAdapter.getCustomTags().size() == 0) {
                    showTips("请选择至少一种类型");
                } else if (selectedColors.size() == 0) {
                    showTips("请选择至少一种" + tvStandardSecond.getText().toString());
                } else {
                    // In 权限 mode the hidden state row must not contribute. An empty selectedStands
                    // is what later makes the list two-dimensional.
                    if (tvStandardSecond.getText().toString().equals("权限")) {
                        selectedStands.clear();
                    }
                    if (specChanged) {
                        resultEntities = "";
                        fullState = "-1";
                    }
                    goToShopListActivity();
                }
            } else {
                if (selectedTypes.size() == 0) {
                    showTips("请选择至少一种类型");
                } else if (selectedColors.size() == 0 && colorTagAdapter.getCustomTags().size() == 0) {
                    showTips("请选择至少一种颜色");
                } else if (selectedStands.size() == 0) {
                    showTips("请选择至少一种状态");
                } else {
                    if (tvStandardSecond.getText().toString().equals("权限")) {
                        selectedStands.clear();
                    }
                    if (specChanged) {
                        resultEntities = "";
                        fullState = "-1";
                    }
                    goToShopListActivity();
                }
            }

        }

    }

    /**
     * When fullState is "-1", it creates the specifications from the current tags and expands them
     * into items. Otherwise it reopens the list screen with the stored JSON so earlier edits are
     * kept. Request code 1 is read back in onActivityResult.
     */
    private void goToShopListActivity() {
        Intent intent2 = new Intent(this, ShopListActivity.class);
        Log.i("AppLog", "goToShoppingListActivity: " + fullState);
        if (fullState.equals("-1")) {//尚未设置过规格
            showPreDialog("正在创建商品列表...");
            ArrayList<String> types = new ArrayList<>();
            ArrayList<String> colors = new ArrayList<>();
            types.addAll(selectedTypes);
            types.addAll(typeTagAdapter.getCustomTags());
            colors.addAll(selectedColors);
            colors.addAll(colorTagAdapter.getCustomTags());
            String typeText = "";
            ArrayList<BatchCreatEntity> createEntities = new ArrayList<>();
            for (int i = 0; i < types.size(); i++) {
                typeText = typeText + types.get(i) + ",";

            }
            // Drops the trailing comma: types JPG and 源文件 give "JPG,源文件," and then "JPG,源文件".
            // validateSelection has already ensured at least one type and one color.
            String typeResult = typeText.substring(0, typeText.length() - 1);
            createEntities.add(new BatchCreatEntity("类型", typeResult, ""));
            String colorText = "";
            for (int i = 0; i < colors.size(); i++) {
                colorText = colorText + colors.get(i) + ",";
            }
            String colorResult = colorText.substring(0, colorText.length() - 1);
            // An empty state list gives two specifications, 类型 and 权限; otherwise there are three,
            // 类型, 颜色 and 状态. The expansion below reads response entries 0, 1 and 2 as type, color
            // and state.
            if (selectedStands.size() == 0) {
                createEntities.add(new BatchCreatEntity("权限", colorResult, ""));
            } else {
                createEntities.add(new BatchCreatEntity("颜色", colorResult, ""));
                String standText = "";
                for (int i = 0; i < selectedStands.size(); i++) {
                    standText = standText + selectedStands.get(i) + ",";
                }
                String standResult = standText.substring(0, standText.length() - 1);
                createEntities.add(new BatchCreatEntity("状态", standResult, ""));
            }
            HashMap<String, String> params = new HashMap<>();
            // All specifications go in one request, as a JSON array under
            // completeSpecificationList.
            params.put("completeSpecificationList", gson.toJson(createEntities));

            new ApiRequest<BatchCreatResultEntity>(ApiClient.getInstance(this).batchCreateSpecifications(params)).enqueue(new ApiCallback<BatchCreatResultEntity>() {
                @Override
                public void onResult(ApiResponse<BatchCreatResultEntity> response) {
                    if (response.isSuccess()) {
                        hidePreDialog();
                        specificationIds = "";
                        BatchCreatResultEntity data = response.data;
                        for (int i = 0; i < data.getCompleteSpecificationList().size(); i++) {
                            // Collects the created specification ids, for example "7,8," trimmed
                            // to "7,8". createShop sends them with the product.
                            specificationIds = specificationIds + data.getCompleteSpecificationList().get(i).getSpecification().getId() + ",";
                        }
                        specificationIds = specificationIds.substring(0, specificationIds.length() - 1);
                        ArrayList<ShopListResultEntity> shopList = new ArrayList<>();
                        // Builds one item per combination of values: 2 types × 3 colors give 6
                        // items, and with 2 states there are 12. Each item's id field joins the
                        // value ids with commas in type, color, state order, and the value names
                        // are stored for display.
                        for (int i = 0; i < data.getCompleteSpecificationList().get(0).getSpecificationValueList().size(); i++) {
                            for (int j = 0; j < data.getCompleteSpecificationList().get(1).getSpecificationValueList().size(); j++) {
                                // This size test chooses between two and three dimensions; it sits
                                // inside the loops but gives the same answer on every pass.
                                if (data.getCompleteSpecificationList().size() == 2) {
                                    ShopListResultEntity entity = new ShopListResultEntity(
                                            data.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," + data.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId(),
                                            "", "", "", "", "");
                                    entity.setType(data.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                    entity.setColor(data.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                    shopList.add(entity);
                                } else {
                                    for (int h = 0; h < data.getCompleteSpecificationList().get(2).getSpecificationValueList().size(); h++) {
                                        //type-color-stand
                                        ShopListResultEntity entity = new ShopListResultEntity(
                                                data.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getId() + "," + data.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getId() + "," + data.getCompleteSpecificationList().get(2).getSpecificationValueList().get(h).getId(),
                                                "", "", "", "", "");
                                        entity.setType(data.getCompleteSpecificationList().get(0).getSpecificationValueList().get(i).getName());
                                        entity.setColor(data.getCompleteSpecificationList().get(1).getSpecificationValueList().get(j).getName());
                                        entity.setStand(data.getCompleteSpecificationList().get(2).getSpecificationValueList().get(h).getName());
                                        shopList.add(entity);
                                    }
                                }
                            }
                        }

                        Log.i("AppLog", "onResult: " + new Gson().toJson(shopList));
                        // The first photo and the expanded list go to ShopListActivity, whose
                        // result comes back under request code 1.
                        intent2.putExtra("imageUrl", imagePaths.get(0));
                        intent2.putExtra("resultEntities", new Gson().toJson(shopList));
                        startActivityForResult(intent2, 1);
                    } else {
                        hidePreDialog();
                        showTips("创建商品列表失败，请重试");
                    }
                }
            });
        } else {
            // A list already exists, so the stored JSON is reopened instead of creating the
            // specifications again.
            intent2.putExtra("imageUrl", imagePaths.get(0));
            intent2.putExtra("resultEntities", resultEntities);
            startActivityForResult(intent2, 1);

        }

    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Both the back arrow and the system back button go through this confirmation. Only OK
     * finishes the screen, and nothing that was typed is kept.
     */
    private void confirmExit() {
        showCustomMutiDialog("提示", "您正在发布商品中，退出将不会保存编辑内容", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                finish();
            }

            @Override
            public void CancelClick() {

            }
        });
    }

    /**
     * Validates in order and shows the first failing tip: photos, a non-blank title, the title's
     * byte length, the category, a complete list, then a non-empty list. It then collects the
     * attributes and starts the chain of compress, upload, create product, create items.
     */
    private void checkAndSubmit() {
        if (imagePaths.size() == 0) {
            showTips("请至少选择一张商品主图");
        } else {
            String trimmedTitle = etShopTitle.getText().toString().trim();
            // Blankness is tested on the trimmed text, but the untrimmed title is the one measured
            // and sent.
            shopTitle = etShopTitle.getText().toString();
            if (TextUtils.isEmpty(trimmedTitle)) {
                showTips("请输入商品标题");
            } else {
                try {
                    int byteLength = shopTitle.toString().getBytes("GB2312").length;

                    // The same GB2312 rule as the live counter applies: above 60 bytes, submission
                    // stops here.
                    if (byteLength > 60) {

                        showTips("商品标题过长");
                        return;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(tvSelectDetail.getText())) {
                    showTips("请选择商品类目");
                } else if (fullState.equals("0") || fullState.equals("-1")) {
                    showTips("请完整编辑商品列表");
                } else if (resultEntities.length() < 4) {
                    showTips("请保证商品列表中至少存在一个商品");
                } else {
                    List<String> standLists = standardAdapter.getEditList();
                    shopAttributes = new ArrayList<>();
                    // Only attribute rows with a value become ShopAttributes, each named from the
                    // row at the same index.
                    for (int i = 0; i < standLists.size(); i++) {
                        if (!TextUtils.isEmpty(standLists.get(i)))
                            shopAttributes.add(new ShopAttributes(standardAdapter.getName(i), standLists.get(i), ""));
                    }
                    Log.i("AppLog", "ShopAttributes: " + gson.toJson(shopAttributes));
                    imageFiles = new ArrayList<>();
                    showPreDialog("正在创建商品...");
                    // imageFiles gets one empty-path File per photo before any compression
                    // finishes. That makes set() by index work, and slots not yet filled report a
                    // length of 0.
                    for (int i = 0; i < imagePaths.size(); i++) {
                        imageFiles.add(new File(""));
                        uploadImage(imagePaths.get(i), i);
                    }
                }
            }
        }
    }

    /**
     * Compresses one photo on the io scheduler and delivers the result on the main thread. The
     * index travels inside MultiImageEntity so results can arrive in any order. An IOException
     * yields null, which hides the dialog and shows a tip instead of continuing.
     */
    private void uploadImage(String path, int i) {
        rx.Observable.just(new MultiImageEntity(i, new File(path))).subscribeOn(rx.schedulers.Schedulers.io()).map(new Func1<MultiImageEntity, MultiImageEntity>() {
            @Override
            public MultiImageEntity call(MultiImageEntity multiFileEntity) {
                MultiImageEntity compressedEntity = null;
                try {
                    compressedEntity = new MultiImageEntity(multiFileEntity.getTag(), ImageCompressor.with(ReleaseCommoditiesActivity.this).load(multiFileEntity.getFile()).compress());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return compressedEntity;
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<MultiImageEntity>() {
            @Override
            public void call(MultiImageEntity multiImageEntity) {
                if (multiImageEntity == null) {
                    hidePreDialog();
                    showTips("图片处理失败，请重新选择图片");
                    return;
                }
                onImageCompressed(multiImageEntity);
            }
        });
    }

    /**
     * Stores the compressed file at its index, then walks the slots while each has a non-zero
     * length; reaching the last slot means every photo is ready. With three photos finishing in
     * the order 2, 0, 1, the first two calls stop at an empty slot and only the third sends the
     * upload. A slot whose compression failed stays empty, so the upload never starts.
     */
    private void onImageCompressed(MultiImageEntity multiImageEntity) {
        imageFiles.set(multiImageEntity.getTag(), multiImageEntity.getFile());
        for (int i = 0; i < imageFiles.size() && imageFiles.get(i).length() != 0; i++) {
            if (i == imageFiles.size() - 1 && imageFiles.get(i).length() != 0) {
                ArrayList<MultipartBody.Part> imageParts = new ArrayList<>();
                for (int j = 0; j < imageFiles.size(); j++) {
                    Log.i("AppLog", "file size: " + (imageFiles.get(j).length() / 1000));
                    RequestBody imageBody = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), imageFiles.get(j));
                    // Each file becomes a form part named file0, file1 and so on, in photo order.
                    imageParts.add(MultipartBody.Part.createFormData("file" + j, imageFiles.get(j).getName(), imageBody));

                }
                Log.i("AppLog", "compressImage success ");
                new ApiRequest<UploadingImageEntity>(ApiClient.getInstance(this).uploadImages(imageParts)).enqueue(new ApiCallback<UploadingImageEntity>() {
                    @Override
                    public void onResult(ApiResponse<UploadingImageEntity> response) {
                        if (response.isSuccess()) {
                            Log.i("AppLog", "uploadingImage success ");
                            UploadingImageEntity data = response.data;
                            // The returned URLs feed createShop; on failure the dialog is hidden
                            // and the chain stops.
                            createShop(data);
                        } else {
                            hidePreDialog();
                            showTips("对不起，您选择的图片分辨率过高，请选择较小图片");
                        }
                        Log.i("AppLog", "onResult: " + new Gson().toJson(response));

                    }
                });
            }
        }
    }

    /**
     * Joins the uploaded URLs with commas and no trailing comma, so URLs a and b give "a,b". It
     * then creates the product with the title, spec ids, category id, detail HTML and attributes
     * JSON, with unit sent empty. On success the new product id goes to createSpecifications.
     */
    private void createShop(UploadingImageEntity data) {
        String imageUrl = "";
        for (int i = 0; i < data.getImageUrls().size(); i++) {
            if (i == data.getImageUrls().size() - 1) {
                imageUrl = imageUrl + data.getImageUrls().get(i);
            } else {
                imageUrl = imageUrl + data.getImageUrls().get(i) + ",";
            }
        }
        Log.i("AppLog", "creatShop: " + imageUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("name", shopTitle);
        params.put("specificationIds", specificationIds);
        params.put("categoryId", categoryId);
        params.put("imageUrl", imageUrl);
        params.put("detail", detailHtml);
        params.put("unit", "");
        params.put("attributes", gson.toJson(shopAttributes));
        Log.i("AppLog", "creatShop: " + shopTitle + "-----" + specificationIds + "-----" + categoryId + "-----" + imageUrl + "-----" + detailHtml + "-----" + gson.toJson(shopAttributes) + "-----");

        new ApiRequest<CreatShopResultEntity>(ApiClient.getInstance(this).createProduct(params)).enqueue(new ApiCallback<CreatShopResultEntity>() {
            @Override
            public void onResult(ApiResponse<CreatShopResultEntity> response) {
                if (response.isSuccess()) {
                    Log.i("AppLog", "onResult: 创建产品成功，开始创建多规格产品");
                    CreatShopResultEntity data = response.data;
                    createSpecifications(data.getProduct().getId());
                } else {
                    hidePreDialog();
                    showTips("创建商品失败，请重试");
                }
            }
        });
    }

    /**
     * Creates the product's items from the list returned by the list screen. The loading indicator
     * is hidden and the screen closed either way: the product already exists, so a retry would
     * create it twice.
     */
    private void createSpecifications(int id) {
        HashMap<String, String> params = new HashMap<>();
        // The id and the sale flag go as strings, for example "42" and "true"; itemList is the
        // JSON from the list screen.
        params.put("productId", id + "");
        params.put("isOnSale", publishNow + "");
        params.put("itemList", resultEntities);
        Log.i("AppLog", "resultEntities: " + params);

        new ApiRequest<CreatShopResultEntity>(ApiClient.getInstance(this).createProductItems(params)).enqueue(new ApiCallback<CreatShopResultEntity>() {
            @Override
            public void onResult(ApiResponse<CreatShopResultEntity> response) {
                if (response.isSuccess()) {
                    showTips("创建成功，您可以在商品管理中管理该商品");
                    hidePreDialog();
                    finish();
                } else {
                    hidePreDialog();
                    showTips("商品已创建，但规格保存失败，请在商品管理中编辑该商品");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 0 is the description editor, which reports success with result code
        // MIXTURE_RESULT_CODE. A blank result keeps the previous description.
        if (requestCode == 0 && resultCode == StateCodeConfig.MIXTURE_RESULT_CODE) {
            if (!TextUtils.isEmpty(data.getStringExtra("msg")))
                detailHtml = data.getStringExtra("msg").trim();
        } else if (requestCode == 1 && resultCode == 1) {
            // Request 1 with result code 1 comes from the item-list screen, which returns the
            // edited list JSON and its completeness under isFull.
            resultEntities = data.getStringExtra("resultEntities");
            fullState = data.getStringExtra("isFull");
            // specChanged clears only when a non-empty list comes back; an empty string leaves
            // both submit buttons blocked.
            if (!TextUtils.isEmpty(resultEntities)) {
                specChanged = false;
            }
            // Only "0" and "1" change the button label; any other value leaves it as it was.
            switch (fullState) {
                case "0":
                    btnRight.setText("未完成");
                    break;
                case "1":
                    btnRight.setText("已完成");
                    break;
            }
            Log.i("AppLog", "onActivityResult: " + resultEntities);
        }
    }

    /**
     * Request code RC_CAPTURE_PERM here must match the code passed to requestPermissions below.
     */
    @PermissionRequest(requestCode = Constants.RC_CAPTURE_PERM)
    public void choosePhoto() {
        // The picker popup opens only when all three permissions are granted. Otherwise they are
        // requested with the capture_request rationale under RC_CAPTURE_PERM.
        if (EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            photoPickerPopup = new PhotoPopup();
            photoPickerPopup.show(ReleaseCommoditiesActivity.this, findViewById(R.id.sv_release_activity));
            // The listener is attached to the new PhotoPopup instance right after it is shown.
            setPhotoPickerListener();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * The album option uses GalleryFinal request code 1 and the camera uses code 2. Both report to
     * galleryCallback, and the chooser popup is dismissed once either has started.
     */
    private void setPhotoPickerListener() {
        photoPickerPopup.setOnItemClickListener(new PhotoPopup.OnPhotoOptionListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_select_form_album:
                        openGalleryPicker();
                        photoPickerPopup.dismiss();
                        break;

                    case R.id.tv_open_camera:
                        GalleryFinal.openCamera(2, galleryCallback);
                        photoPickerPopup.dismiss();
                        break;
                }
            }
        });
    }

    private void openGalleryPicker() {
        // Multi-select is capped at the remaining room: with 3 photos chosen, at most 2 more can
        // be picked.
        FunctionConfig config = new FunctionConfig.Builder().setMutiSelectMaxSize(maxImageCount - imagePaths.size()).setEnablePreview(true).build();
        GalleryFinal.openGalleryMuti(1, config, galleryCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result on to EasyPermissions, with this activity as its
        // PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions to EasyPermissions.checkDeniedPermissionsNeverAskAgain
        // with the rationale_ask_again text and the setting and cancel labels.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register in onCreate. Otherwise
        // EventBus would keep a reference to the destroyed activity and go on delivering
        // SelectDetail events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
