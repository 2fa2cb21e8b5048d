/*
 * Shows and edits the signed-in user's profile (avatar, nickname, gender and birthday), seeding
 * each value from the launch intent extras. onCreate reads the extras, then initViews fills the
 * views and builds the birthday picker, and initEvents sends clicks to onClick. Each edit path
 * (gender popup, birthday picker, name-edit result, avatar upload) ends in uploadingPersonMessage.
 * That method rebuilds the whole profile map from the fields and the on-screen text, so the fields
 * and the TextViews must stay in step. Editing the avatar, nickname, gender or birthday is refused
 * when getIMId parses to a negative number.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.mjschool.MyWorksActivity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.sdv_member_head)
    SimpleDraweeView sdvMemberHead;
    @BindView(R.id.btn_my_works)
    Button btnMyWorks;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rl_my_gender)
    RelativeLayout rlMyGender;
    @BindView(R.id.rl_my_birthday)
    RelativeLayout rlMyBirthday;
    @BindView(R.id.tv_my_birthday)
    TextView tvMyBirthday;
    @BindView(R.id.tv_my_gender)
    TextView tvMyGender;
    @BindView(R.id.rl_my_qrcode)
    RelativeLayout rlMyQrcode;
    @BindView(R.id.ll_person_center)
    LinearLayout llPersonCenter;
    /**
     * Gender popup built anew by each showPop call; closePopup dismisses it and nulls the field,
     * so a later closePopup does nothing.
     */
    private PopupWindow popupWindow;
    private LinearLayout rlyt;
    /**
     * Birthday picker built in initViews; a selection writes tvMyBirthday and then triggers an
     * upload.
     */
    private TimePickerView pvTime;
    private String time;
    /**
     * "1" is shown as 男 and "2" as 女; onCreate turns a missing value into "" so the equals checks
     * in initViews never run on null.
     */
    private String gender;
    private String birthday;
    private PopwindowUtils popwindowUtils;
    private CompressUtil compressUtil;
    private String nickname;
    private String avatarUrl;
    /**
     * Server-side avatar path sent under "avatarUrl" in the profile map, while avatarUrl is only
     * used to display the image.
     */
    private String relativeAvatarUrl;

    @Override
    protected void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // Extras must be read before initViews, which renders them and calls equals on gender.
        Intent intent = getIntent();
        avatarUrl = intent.getStringExtra("avatarUrl");
        relativeAvatarUrl = intent.getStringExtra("relativeAvatarUrl");
        nickname = intent.getStringExtra("nickname");
        gender = intent.getStringExtra("gender");
        if (TextUtils.isEmpty(gender)) {
            gender = "";
        }
        birthday = intent.getStringExtra("birthday");

        Log.i("ElvoTra", "onCreate: " + avatarUrl);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Used by galleryBack to compress the chosen avatar, and cleared in onDestroy.
        compressUtil = new CompressUtil(this, "3");
        // With no avatar URL, a bundled resource image is shown instead of loading from the
        // network.
        if (TextUtils.isEmpty(avatarUrl)) {
            sdvMemberHead.setImageURI(Uri.parse("res://elvotra.fyh88.com/2131558549"));
        } else {
            FrescoUtils.showThumb(sdvMemberHead, avatarUrl, 80, 80);
        }
        if (!TextUtils.isEmpty(nickname)) {
            tvUserName.setText(nickname);
        } else {
            // Falls back to the account username, which is then also what the profile upload sends
            // as nickname.
            nickname = getUsername();
            tvUserName.setText(getUsername());
        }
        tvUserPhone.setText("帐号：" + getUsername());
        // Any value other than "1" or "2", including "", leaves the layout's default gender text.
        if (gender.equals("1")) {
            tvMyGender.setText("男");
        } else if (gender.equals("2")) {
            tvMyGender.setText("女");
        }
        if (!TextUtils.isEmpty(birthday)) {
            tvMyBirthday.setText(birthday);
        }

        // Years run from 1900 up to the current year, parsed from the system time string.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY, 1900, Integer.parseInt(MyTimeUtils.getYear(MyTimeUtils.getSystemTime())));
        // The picker opens on today's date, not on the stored birthday.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            // setText must come before the upload, because uploadingPersonMessage reads the
            // birthday from tvMyBirthday rather than from a field.
            @Override
            public void onTimeSelect(Date date) {
                time = MyTimeUtils.getNormalTime(date);
                tvMyBirthday.setText(time);
                uploadingPersonMessage();
            }
        });
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // These views, plus the gender popup items registered in showPop, are all handled by
        // onClick below.
        sdvMemberHead.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
        btnMyWorks.setOnClickListener(this);
        rlMyBirthday.setOnClickListener(this);
        rlMyGender.setOnClickListener(this);
        rlMyQrcode.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sdv_member_head) {
            if (Integer.parseInt(getIMId()) < 0) {
                showTips("员工账号登录下，暂无权限修改账号信息！");
            } else {
                captureTask();
            }

        } else if (id == R.id.rl_my_birthday) {
            if (Integer.parseInt(getIMId()) < 0) {
                showTips("员工账号登录下，暂无权限修改账号信息！");
            } else {
                // The account check comes first, so staff accounts never reach the picker.
                closeNum();
                pvTime.show();
            }

        } else if (id == R.id.btn_my_works) {
            startActivity(new Intent(this, MyWorksActivity.class));

        } else if (id == R.id.rl_my_gender) {
            showPop();
        } else if (id == R.id.tv_man) {
            // The field and the text are set together; the upload re-derives gender from the text,
            // so the two must agree.
            gender = "1";
            tvMyGender.setText("男");
            closePopup();
            uploadingPersonMessage();
        } else if (id == R.id.tv_woman) {
            gender = "2";
            tvMyGender.setText("女");
            closePopup();
            uploadingPersonMessage();
        } else if (id == R.id.tv_close) {
            closePopup();
        } else if (id == R.id.rl_my_qrcode) {
            startActivity(new Intent(this, MyQrcodeActivity.class));
        } else if (id == R.id.tv_user_name) {
            if (Integer.parseInt(getIMId()) < 0) {
                showTips("员工账号登录下，暂无权限修改账号信息！");
            } else {
                Intent intent1 = new Intent(this, EditUserNameActivity.class);
                intent1.putExtra("nickname", nickname);
                // The result is matched in onActivityResult by EDIT_NAME_REQUEST_CODE and
                // EDIT_NAME_RESULT_CODE.
                startActivityForResult(intent1, StateCodeConfig.EDIT_NAME_REQUEST_CODE);
            }
        }
    }

    public void showPop() {
        if (Integer.parseInt(getIMId()) < 0) {
            showTips("员工账号登录下，暂无权限修改账号信息！");
        } else {
            // Inflated without a parent, so the popup supplies its own layout params (full width,
            // content height).
            rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.select_gender_layout, null);
            popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // A non-null background drawable lets setOutsideTouchable and the back key dismiss the
            // popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
            popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
            rlyt.findViewById(R.id.tv_woman).setOnClickListener(this);
            rlyt.findViewById(R.id.tv_man).setOnClickListener(this);
            rlyt.findViewById(R.id.tv_close).setOnClickListener(this);
            popupWindow.showAtLocation(llPersonCenter, Gravity.BOTTOM, 0, 0);
            // Dims the activity to half opacity while the popup is shown; the dismiss listener
            // restores 1.0 for both outside taps and closePopup.
            setWindowBackground(0.5f);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowBackground(1.0f);
                }
            });
        }
    }

    private void closePopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it and 1.0 restores it.
     */
    private void setWindowBackground(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void uploadingPersonMessage() {
        // If the text matches neither label, gender keeps its earlier value, which may be "".
        if (tvMyGender.getText().equals("男")) {
            gender = "1";
        } else if (tvMyGender.getText().equals("女")) {
            gender = "2";
        }
        // A missing relative path becomes "" so the map never carries null for avatarUrl.
        if (TextUtils.isEmpty(relativeAvatarUrl)) {
            relativeAvatarUrl = "";
        }
        String birthdayText = tvMyBirthday.getText().toString().trim();
        // The full profile is sent on every change, not just the edited field.
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("avatarUrl", relativeAvatarUrl);
        map.put("gender", gender);
        map.put("birthday", birthdayText);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).setProfile(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                showLogDebug("ElvoTra", "msg:" + new Gson().toJson(msg));
                // Success is only logged; on failure a server message is shown if present, and the
                // on-screen values are not rolled back.
                if (msg.isSuccess()) {
                    showLogDebug("ElvoTra", "修改成功");
                } else if (!TextUtils.isEmpty(msg.message)) {
                    showTips(msg.message);
                }
            }
        });
    }

    /**
     * Request code RC_CAPTURE_PERM here matches the requestPermissions call below. This is why
     * onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // The @AfterPermissionGranted annotation re-runs this method once the requested
        // permissions are granted.
        if (EasyPermissions.hasPermissions(this, Constants.write_perms_with_camera)) {
            popwindowUtils = new PopwindowUtils();
            // The photo-source popup is anchored to the root layout; initPopClick must follow
            // because it uses the popwindowUtils just created.
            popwindowUtils.showPopup(this, findViewById(R.id.ll_person_center));
            initPopClick();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Constants.write_perms_with_camera);
        }
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_select_form_album) {
                    selectHeadImage();
                    popwindowUtils.closePopup();
                } else if (id == R.id.tv_open_camera) {
                    // The camera path uses the same request code 1 and callback as the album path,
                    // so galleryBack handles both alike.
                    FunctionConfig functionConfig = new FunctionConfig.Builder().setEnablePreview(true).setEnableCrop(true).setEnableEdit(true).build();
                    GalleryFinal.openCamera(1, functionConfig, galleryBack);
                    popwindowUtils.closePopup();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the name-edit result is handled: the new nickname is shown and the whole profile
        // re-sent; other codes go straight to super.
        if (requestCode == StateCodeConfig.EDIT_NAME_REQUEST_CODE && resultCode == StateCodeConfig.EDIT_NAME_RESULT_CODE) {
            nickname = data.getStringExtra("nickname");
            tvUserName.setText(nickname);
            uploadingPersonMessage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared callback for camera and album picks; only request code 1 is acted on.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (requestCode == 1) {
                // Only the first photo is used; the album path limits selection to one via
                // setMutiSelectMaxSize(1).
                showLogDebug("ElvoTra", "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
                // The local preview appears at once, before compression and upload finish.
                FrescoUtils.showLocalImage(sdvMemberHead, resultList.get(0).getPhotoPath(), 65, 65);
                showPreDialog("正在保存头像...");
                ArrayList<String> imagePaths = new ArrayList<String>();
                imagePaths.add(resultList.get(0).getPhotoPath());
                compressUtil.startCompress(imagePaths);
                compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                    @Override
                    public void compressFinish(String cdnUrl, List<String> outImageUrls) {
                        // The progress dialog is hidden in either case; a null output list skips
                        // the upload and leaves the local preview showing.
                        hidePreDialog();
                        if (outImageUrls != null) {
                            relativeAvatarUrl = outImageUrls.get(0);
                            uploadingPersonMessage();
                        }
                    }
                });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every failure shows the user_denied text, whatever errorMsg says.
            showTips(getResources().getString(R.string.user_denied));
            showLogDebug("ElvoTra", requestCode + "---" + errorMsg);
        }
    };


    /**
     * Same crop and edit settings as the camera path, with a single-image limit.
     */
    private void selectHeadImage() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .setEnableCrop(true)
                .setEnableEdit(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied and
        // to annotated methods such as captureTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If a permission was denied with never-ask-again, a dialog offers the settings screen.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    protected void onDestroy() {
        // Compression work is cleared before the activity is torn down.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
