/*
 * Builds a batch of up to eight items for a multi-item release, each with a title, a code and
 * local images, then passes them as JSON to ReleaseMultiNextActivity along with three category
 * id/name pairs received at launch. Adding an item opens a popup for title and code, appends the
 * entity, makes it the current row in mPosition and starts the image flow. captureTask checks
 * permissions and shows a chooser, and the GalleryFinal callback galleryBack appends the picked
 * paths to whichever row mPosition names when it fires. Tapping a row edits its title or adds
 * images, and a long press deletes it after confirmation.
 */
package elvotra.fyh88.com.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import elvotra.fyh88.com.adapter.ReleaseMultiAdapter;
import elvotra.fyh88.com.entity.ReleaseMultiEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ReleaseMultiActivity extends BaseAppCompatActivity implements View.OnClickListener
        , EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_release_multi_next)
    TextView tvReleaseMultiNext;
    @BindView(R.id.rv_release_multi)
    RecyclerView rvReleaseMulti;
    @BindView(R.id.rl_add_item)
    RelativeLayout rlAddItem;
    @BindView(R.id.tv_hit2)
    TextView tvHit2;

    /**
     * The add/edit popup; null while none is shown, since closePop clears it.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rlAdd;

    private ReleaseMultiAdapter releaseMultiAdapter;
    /**
     * Row that the edit popup, the image picker limit and galleryBack act on; set by an item tap,
     * or to the new last index after an add.
     */
    private int mPosition = 0;

    /**
     * Category ids and names from the launch intent, forwarded unchanged by checkAll.
     */
    private String firstId,firstName,secondId,secondName,thirdId,thirdName;

    private PopwindowUtils popwindowUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_multi);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);

        Intent intent = getIntent();
        firstId = intent.getStringExtra("firstId");
        firstName = intent.getStringExtra("firstName");
        secondId = intent.getStringExtra("secondId");
        secondName = intent.getStringExtra("secondName");
        thirdId = intent.getStringExtra("thirdId");
        thirdName = intent.getStringExtra("thirdName");

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {

        rvReleaseMulti.setHasFixedSize(true);
        rvReleaseMulti.setLayoutManager(new LinearLayoutManager(this));
        // If either name matches, tvHit2 is shown and the adapter is built with its flag set to
        // true; otherwise the hint is hidden.
        if (firstName.equals("面料专区") || secondName.equals("花型设计"))
        {
            tvHit2.setVisibility(View.VISIBLE);
            releaseMultiAdapter = new ReleaseMultiAdapter(this,true);
        }else
        {
            tvHit2.setVisibility(View.GONE);
            releaseMultiAdapter = new ReleaseMultiAdapter(this);
        }

        rvReleaseMulti.setAdapter(releaseMultiAdapter);

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvReleaseMultiNext.setOnClickListener(this);
        rlAddItem.setOnClickListener(this);

        releaseMultiAdapter.setOnItemClickListener(new ReleaseMultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                int id = view.getId();
                // mPosition is set before either action so the later popup or gallery result
                // targets this row.
                mPosition = position;
                if (id == R.id.tv_edit_item_title)
                {
                    showAddItemPop(2);
                }else if (id == R.id.iv_add_image)
                {
                    captureTask();
                }
            }
        });

        releaseMultiAdapter.setOnItemLongClickListener(new ReleaseMultiAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(final int position, View view) {

                // The confirmed delete uses the position captured at the long press.
                showCustomMutiDialog("提示", "是否删除当前商品", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        releaseMultiAdapter.deleteItem(position);
                    }

                    @Override
                    public void CancelClick() {

                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.iv_appbar_back)
        {
            finish();
        }else if (id == R.id.tv_release_multi_next)
        {
            checkAll();
        }else if (id == R.id.rl_add_item)
        {

            // The cap of 8 counts rows already present and applies only to adding; editing a row
            // goes through the item tap and is not checked.
            if (releaseMultiAdapter.getItemCount()>=8)
            {
                showTips("批量上传暂时支持单次最多发布8个商品");
                return;
            }
            showAddItemPop(1);
        }else if (id == R.id.iv_close_new)
        {
            closePop();
        }else if (id == R.id.btn_close_pop)
        {
            closePop();
        }
    }

    /**
     * type 1 appends a new row and starts image selection; type 2 overwrites title and code of row
     * mPosition. The text fields start empty in both cases.
     */
    private void showAddItemPop(final int type)
    {
        rlAdd = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.release_layout_add_item, null);

        rlAdd.findViewById(R.id.iv_close_new).setOnClickListener(this);
        rlAdd.findViewById(R.id.btn_close_pop).setOnClickListener(this);

        final EditText etItemTitle = (EditText) rlAdd.findViewById(R.id.et_item_title);
        final EditText etItemSkuCode = (EditText) rlAdd.findViewById(R.id.et_item_skuCode);
        Button button = (Button) rlAdd.findViewById(R.id.btn_add_item_image);
        if (type == 2)
        {
            button.setText("确定");
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String itemTitle = etItemTitle.getText().toString();
                String itemSkuCode = etItemSkuCode.getText().toString();
                // Both fields are required; on a missing one a tip is shown and the popup stays
                // open.
                if (TextUtils.isEmpty(itemTitle))
                {
                    showTips("请输入商品标题！");
                    return;
                }
                if (TextUtils.isEmpty(itemSkuCode))
                {
                    showTips("请输入商品货号！");
                    return;
                }
                closePop();

                if (type == 1)
                {
                    releaseMultiAdapter.add(new ReleaseMultiEntity(itemTitle,itemSkuCode,new ArrayList<String>()));

                    // The new row becomes the target before captureTask: with 3 rows, the added
                    // row has index 3 and receives the picked images.
                    mPosition = releaseMultiAdapter.getItemCount() - 1;
                    rvReleaseMulti.scrollToPosition(releaseMultiAdapter.getItemCount()-1);

                    captureTask();
                }else
                {
                    releaseMultiAdapter.changeDate(mPosition,itemTitle,itemSkuCode);
                    rvReleaseMulti.scrollToPosition(mPosition);
                }
            }
        });
        popupWindow = new PopupWindow(rlAdd, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_release_multi), Gravity.CENTER, 0, 0);
        // The window is dimmed to half alpha while the popup shows; the dismiss listener restores
        // full alpha.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
    }

    /**
     * Hides the soft keyboard for the given activity's focused view, using HIDE_NOT_ALWAYS.
     */
    public void hintKeyBoard( Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //拿到InputMethodManager
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            //如果window上view获取焦点 && view不为空
            if (mActivity.getCurrentFocus().getWindowToken() != null) {
                //拿到view的token 不为空
                imm.hideSoftInputFromWindow( mActivity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Can be called repeatedly; after the first dismiss the field is null and later calls do
     * nothing.
     */
    private void closePop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Relies on popwindowUtils already holding the chooser, which captureTask assigns just before
     * calling this. Each option closes the chooser after launching its picker.
     */
    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_select_form_album){
                    openGalleryPicker();
                    popwindowUtils.closePopup();
                } else if (id == R.id.tv_open_camera){

                    // Camera uses request code 2 and the gallery 1; galleryBack handles both and
                    // ignores the code.
                    GalleryFinal.openCamera(2, galleryBack);
                    popwindowUtils.closePopup();
                }
            }
        });
    }

    /**
     * 调用相册
     */
    private void openGalleryPicker() {

        // The selection limit is 5 minus the images the current row already has: a row with 2
        // images allows at most 3 more.
        GalleryFinal.openGalleryMuti(1,
                new FunctionConfig.Builder().
                        setMutiSelectMaxSize(5 - releaseMultiAdapter.getImageListSize(mPosition)).
                        setEnablePreview(true).build(),
                galleryBack);
    }

    /**
     * 拍照或相册权限申请
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // A fresh chooser popup is created and wired on every call. Without the permissions, the
        // request uses code RC_CAPTURE_PERM, the same code named in the annotation.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(this, findViewById(R.id.rl_release_multi));
            initPopClick();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request),
                    Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Paths keep the order of resultList and are appended to the row mPosition names when
            // the callback runs.
            List<String> nPhotoList = new ArrayList<>();
            for (int i = 0; i < resultList.size(); i++) {
                nPhotoList.add(resultList.get(i).getPhotoPath());
            }
            releaseMultiAdapter.addImageList(nPhotoList,mPosition);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every picker failure shows the same user_denied message, whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
        }
    };

    /**
     * 设置背景透明
     */
    private void setWindowBackground(float bgAlpha) {
        // Changes alpha on the whole activity window, not on the popup.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        this.getWindow().setAttributes(lp);
    }

    private void checkAll()
    {
        final List<ReleaseMultiEntity> datas = releaseMultiAdapter.getDatas();
        // Validation stops at the first problem: an empty list, then the first item without
        // images, reported 1-based, so index 0 shows as item 1.
        if (datas.size() == 0 )
        {
            showTips("请至少添加一个商品！");
            return;
        }

        for (int i=0;i<datas.size();i++)
        {
            if (datas.get(i).getLocalImageList().size() == 0 )
            {
                showTips("请选择第"+(i+1)+"件商品图片");
                return;
            }
        }

        Intent intent = new Intent(ReleaseMultiActivity.this, ReleaseMultiNextActivity.class);
        intent.putExtra("firstId",firstId);
        intent.putExtra("firstName",firstName);
        intent.putExtra("secondId",secondId);
        intent.putExtra("secondName",secondName);
        intent.putExtra("thirdId",thirdId);
        intent.putExtra("thirdName",thirdName);
        // The whole item list, image paths included, travels as one Gson JSON string; this screen
        // is not finished, so back returns to it.
        intent.putExtra("datas",new Gson().toJson(datas));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are forwarded to EasyPermissions together with this activity as the callback
        // target.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Denied permissions are passed to checkDeniedPermissionsNeverAskAgain with the rationale
        // text and the setting and cancel labels.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }
}
