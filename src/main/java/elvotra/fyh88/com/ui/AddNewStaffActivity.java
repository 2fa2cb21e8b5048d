/*
 * Provides the screen for creating a staff account. On start it fetches the role list from the
 * server; if fewer than three roles come back, it asks the server to initialize roles and then
 * fetches again. Role names are copied in order into mlist as unchecked options. The select button
 * sends mlist as JSON to ReleaseSelectActivity, and the index that comes back is mapped into
 * info's list to set officeId. The add button checks the name, the password length and officeId
 * before posting all three, and the network callbacks and click handlers share info, mlist,
 * officeId and position.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.OfficeListEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Describe: 添加新同事
 */
public class AddNewStaffActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_staff_name)
    EditText etStaffName;
    @BindView(R.id.et_staff_password)
    EditText etStaffPassword;
    @BindView(R.id.btn_select_office)
    Button btnSelectOffice;
    @BindView(R.id.btn_add_staff)
    Button btnAddStaff;
    /**
     * Id of the chosen role as a string; it stays empty until onActivityResult receives a
     * position, and checkAll will not submit while it is empty.
     */
    private String officeId = "";
    /**
     * Role list from the last successful getOfficeList call; onActivityResult looks up a role's id
     * in it by the index returned from the selection screen.
     */
    private OfficeListEntity info = null;
    private ArrayList<ReleaseStandardEntity.ValuesListBean> mlist;// 职务列表
    /**
     * Index of the chosen role in mlist, or -1 until a selection with a position comes back.
     */
    private int position = -1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_staff);
        // Binding has to run before initViews and initEvents, because both use the bound view
        // fields.
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("添加新同事");
        mlist = new ArrayList<>();
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSelectOffice.setOnClickListener(this);
        btnAddStaff.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // A failed response is ignored here, which leaves mlist empty, so the select button shows
        // the no_intent tip.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getOfficeList()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()){
                    info = (OfficeListEntity)msg.obj;
                    // With fewer than three roles nothing is copied into mlist; for example, 2
                    // roles lead to initializeStaff, and init then runs again after that succeeds.
                    if(info.getShopAssistantCharacterList().size() < 3){
                        initializeStaff();// 初始化员工职业
                    }else{
                        // Each role becomes an unchecked option at the same index as in info's
                        // list, so an index chosen later points to the same role in both lists.
                        for(int i = 0; i < info.getShopAssistantCharacterList().size(); i++){
                            mlist.add(new ReleaseStandardEntity.ValuesListBean(info.getShopAssistantCharacterList().get(i).getName(), false));
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化员工职业
     */
    private void initializeStaff() {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).initializeStaff()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()){
                    Log.i("ElvoTra", "onResult: 初始化员工职业成功");
                    // Running init again fetches the role list anew, so mlist is filled from the
                    // roles the server just set up.
                    init();// 再次请求职业列表
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_appbar_back){
            finish();
        }else if (id == R.id.btn_select_office){
            // Uses the same threshold of three as init, since mlist is only filled once the server
            // reports at least three roles.
            if(mlist.size() < 3){
                showTips(getString(R.string.no_intent));
            }else{
                Intent intent = new Intent(this, ReleaseSelectActivity.class);
                intent.putExtra("title", "选择职务");
                // The options go out as JSON of mlist, including the checked flag set by an
                // earlier selection.
                intent.putExtra("values", new Gson().toJson(mlist));
                intent.putExtra("type", "半输半选");
                // RELEASE_REQUEST_CODE must match the request code checked in onActivityResult.
                startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
            }
        }else if (id == R.id.btn_add_staff){
            checkAll();
        }
    }

    /**
     * 添加员工
     */
    private void checkAll() {
        // The name is trimmed, so a name of only spaces counts as empty; the password is not
        // trimmed, so spaces count toward its length.
        String name = etStaffName.getText().toString().trim();
        String password = etStaffPassword.getText().toString();
        if(TextUtils.isEmpty(name)){
            showTips("请输入员工姓名");
            return;
        }
        // For example, "12345" (5 characters) is rejected and "123456" passes.
        if(password.length() < 6){
            showTips("密码长度需至少6位");
            return;
        }
        if(TextUtils.isEmpty(officeId)){
            showTips("请设定员工职务");
            return;
        }
        // The request body uses the keys username, password and characterId, and characterId is
        // the role id picked earlier.
        HashMap map = new HashMap<>();
        map.put("username", name);
        map.put("password", password);
        map.put("characterId", officeId);

        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).creatStaff(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // On failure with an empty message nothing is shown, and the form keeps its input.
                if (msg.isSuccess()) {
                    showTips("成功添加新同事");
                    // The screen closes only on success, so the user can correct the input after a
                    // failure.
                    finish();
                }else if(!TextUtils.isEmpty(msg.message)){
                    showTips(msg.message);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE) {
            if(resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {
                // checkedValues is the text shown on the button; checkedPosition is the chosen
                // index as a string.
                String checkedValues = data.getStringExtra("checkedValues");
                String checkedPosition = data.getStringExtra("checkedPosition");
                // The role changes only when a position string comes back; otherwise officeId and
                // the button text keep their earlier values.
                if(!TextUtils.isEmpty(checkedPosition)) {
                    position = Integer.parseInt(checkedPosition);
                    // The id is read from info at the same index, which depends on mlist having
                    // been built in info's order.
                    officeId = "" + info.getShopAssistantCharacterList().get(position).getId();
                    btnSelectOffice.setText(checkedValues);
                }
                Log.i("ElvoTra", "onActivityResult: " + checkedValues);

                // Every flag is cleared and then the chosen entry is marked, so the next JSON has
                // one checked entry; for position 2, entry 2 is true and all others are false.
                if(position != -1){// 选中
                    for(int i = 0; i < mlist.size(); i++){
                        mlist.get(i).setCheck(false);
                    }
                    mlist.get(position).setCheck(true);
                }
            }
        }
    }
}
