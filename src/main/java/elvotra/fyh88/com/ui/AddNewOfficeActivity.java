/*
 * Lets the user create a staff role, view a fixed one, or edit an existing one, each with four
 * permission rows. The type extra picks the mode: "2" creates, "1" shows a read-only fixed role,
 * and any other value edits the role with the given id. Each row's check icon doubles as its
 * state, with visible meaning granted, and onClick flips it outside read-only mode. On confirm,
 * chechAll validates the name, turns unchecked rows into an exclusion list beginning with EXCEPT,
 * and sends it through creatOffice or editOffice, closing the screen on success.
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

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;

import java.util.HashMap;

public class AddNewOfficeActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_office_name)
    EditText etOfficeName;
    @BindView(R.id.iv_check_finance)
    ImageView ivCheckFinance;
    @BindView(R.id.rl_finance)
    RelativeLayout rlFinance;
    @BindView(R.id.iv_check_balance)
    ImageView ivCheckBalance;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.iv_check_pay)
    ImageView ivCheckPay;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.iv_check_staff)
    ImageView ivCheckStaff;
    @BindView(R.id.rl_staff)
    RelativeLayout rlStaff;
    @BindView(R.id.btn_sure_staff)
    Button btnSureStaff;
    /**
     * type must be non-null, as every branch calls equals on it. staffList is the comma-separated
     * set of existing role names, read only on confirm; accessResourceClasses is read only in edit
     * mode; id identifies the role for editOffice.
     */
    private String title = "", type, staffList,id,accessResourceClasses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_office);
        ButterKnife.bind(this);
        //获取title 和type值
        initTheme(R.color.no_color);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        staffList = intent.getStringExtra("staffList");
        id = intent.getStringExtra("id");
        accessResourceClasses = intent.getStringExtra("accessResourceClasses");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Create mode leaves the icons at their layout defaults; only the read-only and edit
        // branches switch icons on.
        if (type.equals("2")) {
            tvAppbarTitle.setText("新增职务");
        } else if (type.equals("1")) {
            etOfficeName.setText(title);
            tvAppbarTitle.setText(title);
            // Read-only mode hides the confirm button and locks the name, and its checks depend
            // only on the title: the first fixed title gets all four, the second only the staff
            // row, any other title none.
            btnSureStaff.setVisibility(View.GONE);
            etOfficeName.setEnabled(false);
            etOfficeName.setClickable(false);
            if (title.equals("老板")) {
                ivCheckFinance.setVisibility(View.VISIBLE);
                ivCheckBalance.setVisibility(View.VISIBLE);
                ivCheckPay.setVisibility(View.VISIBLE);
                ivCheckStaff.setVisibility(View.VISIBLE);
            } else if (title.equals("店长")) {
                ivCheckStaff.setVisibility(View.VISIBLE);
            }
        } else {
            etOfficeName.setText(title);
            tvAppbarTitle.setText(title);
            //accessResourceClasses 中是被排除的权限，未排除的显示对勾
            if(!accessResourceClasses.contains("财务相关")){
                ivCheckFinance.setVisibility(View.VISIBLE);
            }
            if(!accessResourceClasses.contains("余额相关")){
                ivCheckBalance.setVisibility(View.VISIBLE);
            }
            if(!accessResourceClasses.contains("支付相关")){
                ivCheckPay.setVisibility(View.VISIBLE);
            }
            // The staff row is tested against one name here, while chechAll writes two names when
            // it is unchecked.
            if(!accessResourceClasses.contains("角色系统")){
                ivCheckStaff.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rlFinance.setOnClickListener(this);
        rlBalance.setOnClickListener(this);
        rlPay.setOnClickListener(this);
        rlStaff.setOnClickListener(this);
        btnSureStaff.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.rl_finance:
                // In read-only mode row taps do nothing; otherwise a tap toggles between VISIBLE
                // and INVISIBLE, the two states chechAll reads.
                if (type.equals("1")) {

                } else {
                    //可见则取消勾选，否则勾选
                    if (ivCheckFinance.getVisibility() == View.VISIBLE) {
                        ivCheckFinance.setVisibility(View.INVISIBLE);
                    } else {
                        ivCheckFinance.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_balance:
                if (type.equals("1")) {

                } else {
                    if (ivCheckBalance.getVisibility() == View.VISIBLE) {
                        ivCheckBalance.setVisibility(View.INVISIBLE);
                    } else {
                        ivCheckBalance.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_pay:
                if (type.equals("1")) {

                } else {
                    if (ivCheckPay.getVisibility() == View.VISIBLE) {
                        ivCheckPay.setVisibility(View.INVISIBLE);
                    } else {
                        ivCheckPay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.rl_staff:
                if (type.equals("1")) {

                } else {
                    if (ivCheckStaff.getVisibility() == View.VISIBLE) {
                        ivCheckStaff.setVisibility(View.INVISIBLE);
                    } else {
                        ivCheckStaff.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.btn_sure_staff:
                chechAll();
                break;
        }
    }

    /**
     * 校验职务名称，并提交新增或修改职务的权限（未勾选的权限写入 EXCEPT 列表）
     */
    private void chechAll() {
        // The name is trimmed before both the empty check and the duplicate comparison.
        String officename = etOfficeName.getText().toString().trim();
        if (TextUtils.isEmpty(officename)) {
            showTips("请输入职务名称");
        } else {
            // staffList must be non-null; the split entries are compared exactly and untrimmed
            // against the trimmed input.
            String[] staff = staffList.split(",");
            //如果是新增职务，判断是否已经存在
            if (type.equals("2")) {
                for (int i = 0; i < staff.length; i++) {
                    if (officename.equals(staff[i])) {
                        showTips("该职务已经存在");
                        return;
                    }
                }
            }
            // Each row left INVISIBLE appends its name and a trailing comma, and the staff row
            // appends two names. For example, with the finance and pay rows unchecked the string
            // is EXCEPT,<finance>,<pay>, and the call below sends EXCEPT,<finance>,<pay>; with all
            // rows checked it sends just EXCEPT.
            String accessName = "EXCEPT,";
            if (ivCheckFinance.getVisibility() == View.INVISIBLE) {
                accessName += "财务相关,";
            }
            if (ivCheckBalance.getVisibility() == View.INVISIBLE) {
                accessName += "余额相关,";
            }
            if (ivCheckPay.getVisibility() == View.INVISIBLE) {
                accessName += "支付相关,";
            }
            if (ivCheckStaff.getVisibility() == View.INVISIBLE) {
                accessName += "店员系统,角色系统,";
            }
            //减去最后一个，
            HashMap<String, String> map = new HashMap<>();
            map.put("name", officename);
            // The built string always ends in a comma, so cutting its last character never removes
            // a name.
            map.put("accessResourceClasses", accessName.substring(0, accessName.length() - 1));
            // No individual resource IDs are sent; permissions are expressed only through the
            // class list.
            map.put("accessResourceIds", "");
            Log.i("ElvoTra", "chechAll: " + accessName);
            // Create posts the map alone; edit posts it together with the role id.
            if (type.equals("2")) {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).creatOffice(map))
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage result) {
                                // On success the screen closes after the tip; on failure it stays
                                // open and shows the server message only when it is non-empty.
                                if (result.isSuccess()) {
                                    showTips("新增职务成功");
                                    finish();
                                } else {
                                    if (!TextUtils.isEmpty(result.message)) {
                                        showTips(result.message);
                                    }
                                }
                            }
                        });
            } else {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).editOffice(map, id))
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage result) {
                                if (result.isSuccess()) {
                                    showTips("修改职务成功");
                                    finish();

                                } else {
                                    if (!TextUtils.isEmpty(result.message)) {
                                        showTips(result.message);
                                    }
                                }
                            }
                        });
            }
        }
    }
}
