/*
 * Staff login screen: the user picks a shop through AddFriendActivity, enters an account and a
 * password, and is signed in. onActivityResult receives the chosen shop's id, name and logo,
 * stores them, and swaps the select row for the chosen-shop row. checkAll checks the shop, then
 * the account, then the password, and posts the combined username. On success it saves the
 * session, username and password, then loginIM fetches the IM id before NewMainActivity opens.
 * Either failed request hides the progress dialog and shows the server message when there is one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.facebook.drawee.view.SimpleDraweeView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.LoginEntity;
import elvotra.fyh88.com.entity.UserLoginEntity;
import elvotra.fyh88.com.utils.FrescoUtils;

import java.util.HashMap;
import java.util.Set;

public class StaffLoginActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.rl_select_shop)
    RelativeLayout rlSelectShop;
    @BindView(R.id.sdv_shop_name)
    SimpleDraweeView sdvShopName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rl_change_shop)
    RelativeLayout rlChangeShop;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_staff_login)
    Button btnStaffLogin;

    /**
     * Chosen shop id, name and logo. They stay empty until a shop result arrives, and checkAll
     * will not log in while id is empty.
     */
    private String id = "";
    private String name = "";
    private String logo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_login);
        // Views must be bound before initViews and initEvents use them; otherwise those fields are
        // still null.
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("员工登录");
    }

    @Override
    protected void initEvents() {
        rlSelect.setOnClickListener(this);
        sdvShopName.setOnClickListener(this);
        ivAppbarBack.setOnClickListener(this);
        btnStaffLogin.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        Intent intent =null ;
        // The intent is built for every click, but only the two shop-picking cases use it. It
        // passes type=staff to the picker.
        intent = new Intent(this,AddFriendActivity.class);
        intent.putExtra("type","staff");
        switch (v.getId()){
            case R.id.rl_select:
                startActivityForResult(intent,StateCodeConfig.STAFF_REQUEST_CODE);
                break;

            // Tapping the shop logo opens the picker again, so a shop already chosen can be
            // changed.
            case R.id.sdv_shop_name:
                startActivityForResult(intent,StateCodeConfig.STAFF_REQUEST_CODE);
                break;

            case R.id.iv_appbar_back:
                finish();
                break;

            case R.id.btn_staff_login:
                checkAll();
                break;
        }
    }

    private void checkAll() {
        // The account is trimmed but the password is not, so spaces in or around a password are
        // kept as typed.
        final String userName = etUserName.getText().toString().trim();
        final String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(id)){
            showTips("请输入店铺名称");
            return ;
        }
        if (TextUtils.isEmpty(userName)){
            showTips("请输入账号");
            return ;
        }
        if (TextUtils.isEmpty(password)){
            showTips("请输入密码");
            return ;
        }

        HashMap<String,Object> map = new HashMap<String,Object>();
        // The server username joins the account and the shop id. For example, account clerk01 in
        // shop 42 gives clerk01@SHOP#42. The same string is saved after a successful login.
        map.put("_username", userName + "@SHOP#" + id);
        map.put("_password",password);
        // Nothing on the success path here hides the dialog, so it stays up through the follow-up
        // request in loginIM. Only the failure branches hide it.
        showPreDialog("登录中...");
        new RetrofitRequest<UserLoginEntity>(ApiRequest.getApiElvoTra(this).userLogin(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage respMessage) {
                Log.i("ShopApp","onResult: "+respMessage.code);
                if (respMessage.isSuccess()){
                    UserLoginEntity entity = (UserLoginEntity) respMessage.obj;
                    // Session, username and password are saved before loginIM is called.
                    saveSessionId(entity.getSessionId());
                    Log.i("ShopApp","onResult:--- "+entity.getSessionId());
                    saveUserName(userName + "@SHOP#" + id);
                    savePassword(password);
                    loginIM();

                    // The alias is a fixed string rather than one tied to this user, and the
                    // callback only logs the alias.
                    JPushInterface.setAlias(StaffLoginActivity.this, "员工不存在推送", new TagAliasCallback() {
                        @Override
                        public void gotResult(int responseCode, String alias, Set<String> tags) {
                            Log.i("ShopApp","setAlias: "+alias);
                        }
                    });
                }else {
                    hidePreDialog();
                    if (!TextUtils.isEmpty(respMessage.message)){
                        showTips(respMessage.message);
                    }
                }
            }
        });
    }

    /**
     * Second login step: fetches the user's shop record, saves its id as the IM id, and then opens
     * NewMainActivity with type mine and tag login.
     */
    private void loginIM (){
        new RetrofitRequest<LoginEntity>(ApiRequest.getApiElvoTra(this).getUserShopId()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()){
                    LoginEntity entity = (LoginEntity) httpMessage.obj;
                    saveIMID(entity.getId());
                    Intent intent = new Intent(StaffLoginActivity.this,NewMainActivity.class);
                    intent.putExtra("type", "mine");
                    intent.putExtra("tag", "login");
                    startActivity(intent);
                }else {
                    hidePreDialog();
                    if (!TextUtils.isEmpty(httpMessage.message)){
                        showTips(httpMessage.message);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is taken only when both the staff request code and the staff result code match.
        // data is read without a null check, so it must be non-null here.
        if (requestCode == StateCodeConfig.STAFF_REQUEST_CODE && resultCode == StateCodeConfig.STAFF_RESULT_CODE){
            id = data.getStringExtra("id");
            name = data.getStringExtra("name");
            logo = data.getStringExtra("logo");
            rlSelectShop.setVisibility(View.GONE);
            rlChangeShop.setVisibility(View.VISIBLE);
            tvShopName.setText(name);
            // The shop logo is loaded as an 80 by 80 thumbnail into the view that also reopens the
            // picker.
            FrescoUtils.showThumb(sdvShopName,logo,80,80);
        }
    }



}
