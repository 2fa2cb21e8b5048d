/*
 * Shows one contest design, passed in as JSON on the launching intent, and lets the viewer go
 * back, share it or vote for it. onCreate decodes the design into designListBean, and every later
 * step reads that object: initViews fills the header, main image and HTML detail, plus the
 * attribute panel for design type 0. A vote tap first needs a stored IM id, then asks the server
 * whether the user is verified. Verified users confirm and vote; others get a popup form whose
 * submit button routes back through onClick to verifiePostbox. A successful vote bumps the counts
 * held in designListBean and redraws the like state locally.
 */
package elvotra.fyh88.com.mjschool;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.MjStudentDetail;
import elvotra.fyh88.com.entity.ShopAttributes;
import elvotra.fyh88.com.entity.WorksDetailEntity;
import elvotra.fyh88.com.ui.BaseAppCompatActivity;
import elvotra.fyh88.com.ui.LoginActivity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.ShareUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorksDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_works_detail)
    LinearLayout llWorksDetail;
    @BindView(R.id.iv_works_like)
    ImageView ivWorksLike;
    @BindView(R.id.iv_works_share)
    ImageView ivWorksShare;
    @BindView(R.id.tv_works_title)
    TextView tvWorksTitle;
    @BindView(R.id.sdv_works_logo)
    SimpleDraweeView sdvWorksLogo;
    @BindView(R.id.tv_works_detail_auther)
    TextView tvWorksDetailAuther;
    @BindView(R.id.tv_works_time)
    TextView tvWorksTime;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.sdv_works_master_image)
    SimpleDraweeView sdvWorksMasterImage;
    @BindView(R.id.wv_works_detail)
    WebView wvWorksDetail;
    @BindView(R.id.tv_works_bx)
    TextView tvWorksBx;
    @BindView(R.id.tv_works_nc)
    TextView tvWorksNc;
    @BindView(R.id.tv_works_tl)
    TextView tvWorksTl;
    @BindView(R.id.tv_works_hd)
    TextView tvWorksHd;
    @BindView(R.id.tv_works_yc)
    TextView tvWorksYc;
    @BindView(R.id.tv_works_zg)
    TextView tvWorksZg;
    @BindView(R.id.rl_works_index_set)
    RelativeLayout rlWorksIndexSet;

    /**
     * Design parsed from the "date" extra in onCreate and kept for the whole screen; voteWorks
     * changes its counts after a successful vote so the like display redraws without a reload.
     */
    private WorksDetailEntity.MjuDesignListBean designListBean;
    /**
     * Contest name from the intent, used only as the share title.
     */
    private String contestName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String designJson = intent.getStringExtra("date");
        // Must run before initViews, since every view filler reads designListBean.
        designListBean = new Gson().fromJson(designJson, WorksDetailEntity.MjuDesignListBean.class);

        contestName = intent.getStringExtra("contestName");

        // initViews runs before initEvents, so the like icon and counts are drawn before any tap
        // is handled; init has an empty body here.
        initViews();
        initEvents();
        init();

        initTheme(R.color.background_white);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initViews() {
        initLikeNum();

        tvWorksTitle.setText(designListBean.getTitle());
        // Major and author are joined by two spaces, e.g. major "A" and author "B" show as "A  B".
        tvWorksDetailAuther.setText(designListBean.getMajor() +"  "+ designListBean.getAuthor());
        tvWorksTime.setText(MyTimeUtils.getNormalTime(designListBean.getCreateTime()));

        FrescoUtils.showThumb(sdvWorksMasterImage,designListBean.getImageUrl(),375,180);
        // Without an avatar URL the logo falls back to a fixed bundled resource URI; otherwise the
        // avatar loads as a 33 by 33 thumbnail.
        if (TextUtils.isEmpty(designListBean.getUserProfile().getAvatarUrl())){
            sdvWorksLogo.setImageURI(Uri.parse("res://elvotra.fyh88.com/2131558549"));
        }else {
            FrescoUtils.showThumb(sdvWorksLogo,designListBean.getUserProfile().getAvatarUrl(),33,33);
        }

        // Wide viewport plus overview mode fit the HTML to the screen width; JavaScript is on, and
        // pinch zoom works without on-screen zoom buttons.
        WebSettings webSettings = wvWorksDetail.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);

        // Skips loading when the detail is empty or is the literal text "null", which leaves the
        // WebView blank.
        if(!TextUtils.isEmpty(designListBean.getDetail()) && !"null".equals(designListBean.getDetail())){

            // Prepends a style block so images span the full width and paragraph text is 55px,
            // then loads the result as HTML with the charset given in the MIME type.
            String data = "<style>img{width:100%}" + "  " + "body p{font-size:55px}" + "</style>" + designListBean.getDetail();
            wvWorksDetail.loadData(data, "text/html; charset=UTF-8", null);
        }

        // Only design type 0 shows the attribute panel; other types hide it with GONE so it takes
        // no layout space.
        if(designListBean.getDesignType() == 0){
            rlWorksIndexSet.setVisibility(View.VISIBLE);
            initIndexSet();
        }else {
            rlWorksIndexSet.setVisibility(View.GONE);
        }

    }

    /**
     * Parses indexSet as a JSON list of ShopAttributes and writes the default value of each
     * recognised attribute into its label, prefixed with the attribute name and a full-width
     * colon. A string of 10 characters or fewer is not parsed, so the labels keep their layout
     * text. Unrecognised names fall through the switch and are ignored, and when a name repeats,
     * the last entry wins.
     */
    private void initIndexSet() {
        if(designListBean.getIndexSet().length()>10){
            // An anonymous TypeToken subclass keeps the generic List<ShopAttributes> type that
            // Gson needs to build typed list elements.
            java.lang.reflect.Type listType = new TypeToken<List<ShopAttributes>>() {
            }.getType();
            List<ShopAttributes> shopAttributesList = new Gson().fromJson(designListBean.getIndexSet(), listType);
            for (int i = 0; i < shopAttributesList.size(); i++) {
                String attributeName = shopAttributesList.get(i).getAttributeName();
                switch (attributeName) {

                    case "版型":
                        tvWorksBx.setText("版型：" + shopAttributesList.get(i).getAttributeDefaultValue() );
                        break;
                    case "弹力":
                        tvWorksTl.setText("弹力：" + shopAttributesList.get(i).getAttributeDefaultValue() );
                        break;
                    case "衣长":
                        tvWorksYc.setText("衣长：" + shopAttributesList.get(i).getAttributeDefaultValue() );
                        break;
                    case "内衬":
                        tvWorksNc.setText("内衬：" + shopAttributesList.get(i).getAttributeDefaultValue() );
                        break;
                    case "厚度":
                        tvWorksHd.setText("厚度：" + shopAttributesList.get(i).getAttributeDefaultValue() );
                        break;
                    case "质感":
                        tvWorksZg.setText("质感：" + shopAttributesList.get(i).getAttributeDefaultValue() );
                        break;

                }

            }
        }
    }

    /**
     * Shows the total vote count and picks the like icon from today's count: the empty icon when
     * there is no stored IM id or 0 votes today, the half icon at 1 and the full icon at 2. Any
     * other count leaves the icon as it was. voteWorks calls this again after each successful
     * vote.
     */
    private void initLikeNum() {
        tvLikeNum.setText(designListBean.getVotesNumber()+"");
        if(TextUtils.isEmpty(getIMId()) || designListBean.getTodayVoteNumber() == 0){
            ivWorksLike.setImageDrawable(getResources().getDrawable(R.mipmap.iv_works_no_like));
        }else if(designListBean.getTodayVoteNumber() == 1){
            ivWorksLike.setImageDrawable(getResources().getDrawable(R.mipmap.iv_work_half_like));
        }else if(designListBean.getTodayVoteNumber() == 2){
            ivWorksLike.setImageDrawable(getResources().getDrawable(R.mipmap.iv_works_like));
        }
    }

    @Override
    protected void initEvents() {
        ivBack.setOnClickListener(this);
        ivWorksShare.setOnClickListener(this);
        ivWorksLike.setOnClickListener(this);
    }

    /**
     * Handles the three header views plus the popup's submit button, which showmjsVerifiedPop
     * registers with this same listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_works_share:

                // Share link built from the design id, design type and contest id, e.g. id 7, type
                // 0 and contest 3 give
                // ".../design_contest_detail_mobile.twig?id=7&currentDesignType=0&currentDesignContestListId=3".
                String url = ConfigOptions.SERVER + "/design_contest_detail_mobile.twig?id=" + designListBean.getId() + "&currentDesignType=" + designListBean.getDesignType() + "&currentDesignContestListId="+designListBean.getMjuDesignContestId();
                ShareUtils shareUtils = new ShareUtils("", this, url,
                        designListBean.getImageUrl(), contestName,
                        "我发布了"+designListBean.getTitle()+"，小伙伴们快来帮我点赞拿大奖呦！");
                shareUtils.showSharePop(llWorksDetail,1);
                break;
            case R.id.iv_works_like:
                checkIsVerified();
                break;
            case R.id.btn_verifie_postbox:
                verifiePostbox();
                break;
        }
    }

    /**
     * Without a stored IM id, opens LoginActivity and stops; otherwise asks the server for the
     * user's verification status. On success, a verified user sees a confirm dialog whose OK calls
     * voteWorks, and an unverified user gets a tip and the verification popup. A response that is
     * not a success does nothing.
     */
    private void checkIsVerified() {

        if(TextUtils.isEmpty(getIMId())){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        RetrofitRequest<MjStudentDetail> request=new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getmjIsVerified());

        request.handRequest(new MsgCallBack<MjStudentDetail>() {
            @Override
            public void onResult(HttpMessage<MjStudentDetail> httpMessage) {

                if (httpMessage.isSuccess()){

                    if(httpMessage.obj.isIsMjuVerified()){
                        showCustomMutiDialog("提示", "每人每日只能投票2次，是否投票该作品？",
                                new ProgressDialog.DialogClick() {
                                    @Override
                                    public void OkClick() {
                                        // The vote is sent only after explicit confirmation;
                                        // cancel does nothing.
                                        voteWorks();
                                    }

                                    @Override
                                    public void CancelClick() {

                                    }
                                });

                    }else {
                        showTips("请先进行学生认证！");
                        showmjsVerifiedPop();

                    }
                }
            }
        });

    }

    /**
     * Sends a vote for this design, passing its id as a string. On success, adds one to both
     * today's and the total count in designListBean and redraws through initLikeNum, e.g. today 1
     * and total 10 become 2 and 11 with the full icon. On failure, shows the server message only
     * if it is not empty.
     */
    private void voteWorks() {

        RetrofitRequest<String> request=new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).voteDesign(designListBean.getId()+""));

        request.handRequest(new MsgCallBack<String>() {
            @Override
            public void onResult(HttpMessage<String> httpMessage) {
                if (httpMessage.isSuccess()){
                    designListBean.setTodayVoteNumber(designListBean.getTodayVoteNumber()+1);
                    designListBean.setVotesNumber(designListBean.getVotesNumber()+1);
                    initLikeNum();
                    showTips("投票成功！");

                }else {
                    if(!TextUtils.isEmpty(httpMessage.message)){
                        showTips(httpMessage.message);
                    }
                }
            }
        });
    }

    /**
     * Popup state created by showmjsVerifiedPop; verifiePostbox reads these EditText fields, which
     * is possible only after the popup has been built, since the submit button lives inside it.
     */
    private PopupWindow popupWindow;
    private RelativeLayout popupContent;
    private Button btnVerifiePostbox;
    private EditText etMjsAcademy;
    private EditText etMjsName;
    private EditText etMjsPhone;
    private EditText etMjsPostbox;

    /**
     * Inflates the verification form into a centred, focusable popup that ignores outside touches,
     * and dims the activity window to half opacity while it is open. Each call builds a new popup
     * and replaces the stored views.
     */
    private void showmjsVerifiedPop() {
        LayoutInflater inflater = LayoutInflater.from(this);
        popupContent = (RelativeLayout) inflater.inflate(R.layout.mjs_verified_layout, null);

        popupWindow = new PopupWindow(popupContent, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //允许弹窗显示获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(llWorksDetail, Gravity.CENTER, 0, 0);
        //弹出PopupWindow，背景变暗
        setWindowBackground(0.5f);

        //弹出PopupWindow状态恢复窗口背景颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Undoes the 0.5 dimming applied when the popup opened, whichever way it is
                // dismissed.
                setWindowBackground(1.0f);
            }
        });

        // The submit button uses this activity as its listener, so its click reaches the
        // btn_verifie_postbox case in onClick.
        btnVerifiePostbox = (Button) popupContent.findViewById(R.id.btn_verifie_postbox);
        btnVerifiePostbox.setOnClickListener(this);
        etMjsName = (EditText) popupContent.findViewById(R.id.et_mjs_name);
        etMjsAcademy = (EditText) popupContent.findViewById(R.id.et_mjs_academy);
        etMjsPhone = (EditText) popupContent.findViewById(R.id.et_mjs_phone);
        etMjsPostbox = (EditText) popupContent.findViewById(R.id.et_mjs_postbox);
    }


    /**
     * 发送邮箱
     */
    private void verifiePostbox() {

        // Checks name, academy, phone and email in that order and stops at the first empty one
        // with its own tip, so at most one tip shows per tap. Only emptiness is checked.
        String postbox = etMjsPostbox.getText().toString();
        String name = etMjsName.getText().toString();
        String academy = etMjsAcademy.getText().toString();
        String phone = etMjsPhone.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showTips("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(academy)) {
            showTips("请输入所属学院");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showTips("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(postbox)) {
            showTips("请输入您的邮箱");
            return;
        }

        // Form fields map to request keys: email, name, major (filled from the academy field) and
        // mobile.
        Map<String, String> params = new HashMap<>();
        params.put("email",postbox);
        params.put("name",name);
        params.put("major",academy);
        params.put("mobile",phone);
        RetrofitRequest<String> request=new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).verifyMju(params));

        request.handRequest(new MsgCallBack<String>() {
            @Override
            public void onResult(HttpMessage<String> httpMessage) {
                if (httpMessage.isSuccess()){

                    showTips("已发送邮件至该邮箱，请前往查收");
                    // Closing the popup fires its dismiss listener, which restores full window
                    // opacity.
                    closePopup();

                }else {
                    if(!TextUtils.isEmpty(httpMessage.message)){
                        showTips(httpMessage.message);
                    }
                }
            }
        });

    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup is open and 1.0 after it
     * closes.
     */
    private void setWindowBackground(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * Clears popupWindow after dismissing, so a repeat call does nothing.
     */
    private void closePopup() {

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

}
