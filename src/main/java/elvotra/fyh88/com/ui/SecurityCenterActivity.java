/*
 * Lists account actions as rows and opens the matching follow-up screen when one is tapped.
 * onCreate binds the views, then runs initViews, initEvents and init, and every click is routed
 * through one onClick switch keyed on view id. The login-password, phone and cancellation rows
 * start a screen at once, with extras that tell it which flow to run. The pay-password row first
 * asks the server whether a pay password exists and picks the next screen from the answer.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.utils.TopImageClickHelper;

public class SecurityCenterActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rl_change_login_password)
    RelativeLayout rlChangeLoginPassword;
    @BindView(R.id.rl_change_pay_password)
    RelativeLayout rlChangePayPassword;
    @BindView(R.id.rl_change_phone)
    RelativeLayout rlChangePhone;
    @BindView(R.id.rl_account_cancellation)
    RelativeLayout rlAccountCancellation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_center);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("安全中心");
        // Shows the app bar's more button so its case in onClick can be reached.
        ivAppbarMore.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
        rlChangeLoginPassword.setOnClickListener(this);
        rlChangePhone.setOnClickListener(this);
        rlChangePayPassword.setOnClickListener(this);
        rlAccountCancellation.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.iv_appbar_more:
                // A new helper is built on every tap, anchored to the more button.
                new TopImageClickHelper(this,ivAppbarMore).initHelper();
                break;
            case R.id.rl_change_login_password:
                // intent is declared in this case and reused by the later cases, since all cases
                // of a Java switch share one scope.
                Intent intent = new Intent(this,ForgetPasswordActivity.class);
                intent.putExtra("title","修改登录密码");
                // Passes the current user name under "num" for the target screen.
                intent.putExtra("num",getUsername());
                startActivity(intent);
                break;
            case R.id.rl_change_phone:
                // ChangePhoneFirstActivity serves several flows; the "type" extra picks one:
                // "phone" here, "cancellation" below and "secret" in checkPassword.
                intent = new Intent(this,ChangePhoneFirstActivity.class);
                intent.putExtra("type","phone");
                startActivity(intent);
                break;
            case R.id.rl_change_pay_password:
                // The dialog is shown before the request, and checkPassword's callback hides it.
                showPreDialog("请稍等...");
                checkPassword();
                break;
            case R.id.rl_account_cancellation:
                intent = new Intent(this,ChangePhoneFirstActivity.class);
                intent.putExtra("type","cancellation");
                startActivity(intent);
                break;
        }
    }

    private void checkPassword(){
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).isPayPasswordExist()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // Hidden first so the dialog closes whatever the outcome; a failed reply just
                // closes it with no message.
                hidePreDialog();
                if (msg.isSuccess()){
                    NoUsedEntity noUsedEntity = (NoUsedEntity) msg.obj;
                    // true opens PayPasswordActivity directly; false shows a tip and sends the
                    // user to the "secret" flow to set a pay password first.
                    if (noUsedEntity.isPayPasswordExist()){
                        startActivity(new Intent(SecurityCenterActivity.this,PayPasswordActivity.class));
                    }else {
                        showTips("您未设置支付密码，请先设置");
                        Intent intent = new Intent(SecurityCenterActivity.this,ChangePhoneFirstActivity.class);
                        intent.putExtra("type","secret");
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
