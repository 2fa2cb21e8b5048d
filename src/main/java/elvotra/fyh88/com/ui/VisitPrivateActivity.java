/*
 * Asks for a password before opening a private item whose id arrives in the "nextId" intent extra.
 * The typed text goes to the server as "accessKey" in the getShoppingDetails request, and only the
 * response's success flag is checked. On success, ShoppingDetailActivity opens with the same id
 * and key and this screen finishes; otherwise a wrong-password tip is shown. A text watcher swaps
 * the confirm button's background between two drawables depending on whether the field is empty.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;

import java.util.HashMap;
import java.util.Map;

public class VisitPrivateActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_sure_password)
    Button btnSurePassword;
    @BindView(R.id.et_private_passowrd)
    EditText etPrivatePassowrd;

    /**
     * Id of the private item, taken from the launching intent. It is null when the extra is
     * absent, and it is passed unchanged both to the request and to the next screen.
     */
    private String nextId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_private);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        // Read before initEvents registers the click listeners, so it is set before any click can
        // send it.
        nextId=getIntent().getStringExtra("nextId");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("私密区");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSurePassword.setOnClickListener(this);
        etPrivatePassowrd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the look of the button changes: it stays clickable while empty, and onClick
                // repeats the emptiness check.
                if(TextUtils.isEmpty(s.toString())){
                    btnSurePassword.setBackgroundResource(R.drawable.style_deep_5radius);
                }else{
                    btnSurePassword.setBackgroundResource(R.drawable.style_gradually_5radius);
                }
            }
        });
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
            case R.id.btn_sure_password:
                // Declared final so the asynchronous callback below can forward the same text.
                final String password = etPrivatePassowrd.getText().toString();
                // An empty field sends no request and shows no message.
                if(!TextUtils.isEmpty(password)){
                    Map<String,String> paramsMap = new HashMap<>();
                    paramsMap.put("accessKey",password);
                    new RetrofitRequest<>(ApiRequest.getApiElvoTra(VisitPrivateActivity.this).getShoppingDetails(paramsMap, nextId)).handRequest(new MsgCallBack() {
                        @Override
                        public void onResult(HttpMessage msg) {
                            // Runs before the branch so the dialog is hidden on success and
                            // failure alike.
                            hidePreDialog();
                            if(msg.isSuccess()){
                                Intent intent = new Intent(VisitPrivateActivity.this,ShoppingDetailActivity.class);
                                intent.putExtra("nextId", nextId);
                                intent.putExtra("accessKey", password);
                                startActivity(intent);
                                // Finishing after starting the detail screen means that going back
                                // from there skips this password screen.
                                finish();
                            }else {
                                showTips("密码错误");
                            }
                        }
                    });

                }
                break;
        }
    }
}
