/*
 * Shows a factory recruitment page: a WebView loads the URL from getFactoryimage, and a button
 * opens a drop-down form for company name, contact person, phone and address. onCreate binds the
 * annotated views, then runs initViews, initEvents and init in that order, so listeners are
 * attached only after the views exist. One onClick handles the back arrow, the pop-up button and
 * the submit button inside the pop-up. Submitting validates the form and posts it through
 * applyRecruit; on success it closes the pop-up and finishes the activity. viewCover is shown
 * while the pop-up is open and hidden again by its dismiss listener.
 */
package elvotra.fyh88.com.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;

import java.util.HashMap;

/**
 * 功能：招商合作
 */

public class RecruitFactoryActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_appbar_register)
    RelativeLayout rlAppbarRegister;
    @BindView(R.id.btn_show_pop)
    Button btnShowPop;
    @BindView(R.id.wv_recruit_factory)
    WebView wvRecruitFactory;
    @BindView(R.id.view_cover)
    View viewCover;
    /**
     * Root of the pop-up form, inflated again on every showPop call; the EditText and Button
     * fields below point into it and stay null until the pop-up has been opened once.
     */
    private LinearLayout rlyt;
    /**
     * The current pop-up, set by showPop and nulled by closePop so that a later close does
     * nothing.
     */
    private PopupWindow popupWindow;
    EditText etFactoryName,etFactoryLinkman,etFactoryPhone,etFactoryAddress;
    Button btnAddFyh;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_factory);

        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("工厂招募");
        // When getFactoryimage returns null or empty, nothing is loaded and the WebView keeps its
        // default settings.
        if (!TextUtils.isEmpty(getFactoryimage())){
            wvRecruitFactory.loadUrl(getFactoryimage());
            WebSettings webSettings = wvRecruitFactory.getSettings();
            // The single-column layout, wide viewport and overview mode together fit the page to
            // the screen width, while the zoom settings stop the user from zooming.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setBuiltInZoomControls(false);//用于设置webview放大
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(false);//用于设置webview放大
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);  //根据内容的大小来定大小
            wvRecruitFactory.getSettings().setBlockNetworkImage(false);

            // setMixedContentMode exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnShowPop.setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            // btn_add_fyh lives in the pop-up layout, not the activity. Its listener is set in
            // showPop, so this case can only fire after the pop-up has been shown.
            case R.id.btn_add_fyh:
                checkAll();
                break;
            case R.id.btn_show_pop:
                showPop();
                viewCover.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showPop() {
        rlyt = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_recruit_factory, null);
        etFactoryName = rlyt.findViewById(R.id.et_factory_name);
        etFactoryLinkman = rlyt.findViewById(R.id.et_factory_linkman);
        etFactoryPhone = rlyt.findViewById(R.id.et_factory_phone);
        etFactoryAddress = rlyt.findViewById(R.id.et_factory_address);
        btnAddFyh = rlyt.findViewById(R.id.btn_add_fyh);
        btnAddFyh.setOnClickListener(RecruitFactoryActivity.this);
        popupWindow = new PopupWindow(rlyt, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//创建弹窗
        // Focusable lets the EditTexts take keyboard input, and outside touches dismiss the window
        // because a background drawable is set just below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);//设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));//要为popupWindow设置一个背景才有效

        //设置popupWindow显示的动画
        popupWindow.setAnimationStyle(R.style.procurement_popwindow_anim_style);

        //设置popupWindow弹出窗体的位置
        popupWindow.showAsDropDown(rlAppbarRegister);
        // Every way of dismissing, whether an outside touch or closePop, hides the cover again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewCover.setVisibility(View.GONE);
            }
        });
    }

    private void checkAll() {
        String factoryName = etFactoryName.getText().toString();
        String factoryLinkman = etFactoryLinkman.getText().toString();
        String factoryPhone = etFactoryPhone.getText().toString();
        String factoryAddress = etFactoryAddress.getText().toString();
        // Name, phone and address are required and checked in that order, so only the first
        // missing one is reported; the contact person is optional.
        if (TextUtils.isEmpty(factoryName)) {
            showTips("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(factoryPhone)) {
            showTips("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(factoryAddress)) {
            showTips("请输入企业地址");
            return;
        }
        HashMap registerEntityMap = new HashMap<>();
        registerEntityMap.put("name", factoryName);
        // With a contact person, the person is folded into the phone value. For example, linkman
        // "A" and phone "123" send mobileNumber "联系人：A；联系方式123"; without one, the bare phone is
        // sent.
        if (!TextUtils.isEmpty(factoryLinkman)){
            factoryPhone = "联系人：" + factoryLinkman + "；联系方式" + factoryPhone;
        }
        registerEntityMap.put("mobileNumber", factoryPhone);
        registerEntityMap.put("address", factoryAddress);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).applyRecruit(registerEntityMap)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // On failure the pop-up stays open with its input kept, and a tip appears only
                // when the server sent a non-empty message.
                if (msg.isSuccess()) {
                    closePop();
                    showTips("您的申请已提交，欢迎加入丰云汇！");
                    finish();
                }else {
                    if (!TextUtils.isEmpty(msg.message)){
                        showTips(msg.message);
                    }
                }
            }
        });
    }
    /**
     * Does nothing when no pop-up exists, so calling it twice is harmless.
     */
    private void closePop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
