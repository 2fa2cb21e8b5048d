/*
 * Shows one staff member's name and role from intent extras and lets the user edit or delete that
 * entry through the server API. init loads the role list into info and mirrors each role name into
 * mlist, so index i means the same role in both. btnChangeStaff's label switches between view mode
 * "修改" and edit mode "完成". In edit mode, rl_office opens ReleaseSelectActivity, and
 * onActivityResult stores the chosen index in position and moves mlist's check flag to it.
 * checkAll then sends an edit request only if the name or role differs from the starting values;
 * otherwise it returns to view mode.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.OfficeListEntity;
import elvotra.fyh88.com.entity.ReleaseStandardEntity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class StaffDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.et_staff_name)
    EditText etStaffName;
    @BindView(R.id.rl_office)
    RelativeLayout rlOffice;
    @BindView(R.id.btn_office)
    Button btnOffice;
    @BindView(R.id.btn_change_staff)
    Button btnChangeStaff;

    /**
     * id identifies the staff member in the edit and delete requests; username and character are
     * the starting values that checkAll compares against.
     */
    private String id, username, character;
    /**
     * Null until getOfficeList succeeds; checkAll and onActivityResult read role ids from it by
     * index.
     */
    private OfficeListEntity info = null;
    private String officeId = "";
    /**
     * One unchecked entry per role, in the same order as info's list, so an index here also
     * selects the matching role id there.
     */
    private ArrayList<ReleaseStandardEntity.ValuesListBean> mlist;
    /**
     * -1 means no role was picked on this screen; otherwise it is an index into both mlist and
     * info's role list.
     */
    private int position = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        username = intent.getStringExtra("username");
        character = intent.getStringExtra("character");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("员工信息");
        btnFunction.setText("删除");
        // The name field starts read-only and is enabled only in edit mode.
        etStaffName.setEnabled(false);
        etStaffName.setClickable(false);
        etStaffName.setText(username);
        btnOffice.setText(character);
        // Created before init runs, so the request callback has a list to add to.
        mlist = new ArrayList<>();
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnFunction.setOnClickListener(this);
        rlOffice.setOnClickListener(this);
        btnChangeStaff.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // On success, appends each role name to mlist unchecked; on failure the list stays empty.
        new RetrofitRequest<OfficeListEntity>(
                ApiRequest.getApiElvoTra(this).getOfficeList()
        ).handRequest(new MsgCallBack<OfficeListEntity>() {
            @Override
            public void onResult(HttpMessage<OfficeListEntity> enty) {
                if (enty.isSuccess()) {
                    info = enty.obj;
                    for (int i = 0; i < info.getShopAssistantCharacterList().size(); i++) {
                        mlist.add(new ReleaseStandardEntity.ValuesListBean(
                                info.getShopAssistantCharacterList().get(i).getName(), false));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_function:
                // Deletes only after the user confirms in the dialog.
                showCustomMutiDialog("提示", "确认删除该员工", new ProgressDialog.DialogClick() {
                    @Override
                    public void OkClick() {
                        deleteStaff();
                    }

                    @Override
                    public void CancelClick() {
                    }
                });
                break;
            case R.id.rl_office:
                // The role picker opens only in edit mode, when the label reads "完成".
                if (btnChangeStaff.getText().toString().equals("完成")) {
                    // With fewer than three entries, for example while the role list has not yet
                    // loaded, a tip is shown instead of the picker.
                    if (mlist.size() < 3) {
                        showTips(getString(R.string.no_intent));
                    } else {
                        Intent intent = new Intent(this, ReleaseSelectActivity.class);
                        intent.putExtra("title", "选择职务");
                        // The list is passed as JSON with its check flags, so the picker can show
                        // the current selection.
                        intent.putExtra("values", new Gson().toJson(mlist));
                        intent.putExtra("type", "半输半选");
                        // The picker replies through onActivityResult with RELEASE_REQUEST_CODE and
                        // STANDARD_RESULT_CODE.
                        startActivityForResult(intent, StateCodeConfig.RELEASE_REQUEST_CODE);
                    }
                }
                break;
            case R.id.btn_change_staff:
                // Enters edit mode: hides delete, makes the name editable, and shows an arrow on
                // the role button.
                if (btnChangeStaff.getText().toString().equals("修改")) {
                    btnChangeStaff.setText("完成");
                    btnFunction.setVisibility(View.INVISIBLE);
                    btnFunction.setClickable(false);
                    etStaffName.setFocusable(true);
                    etStaffName.setFocusableInTouchMode(true);
                    etStaffName.requestFocus();
                    etStaffName.setClickable(true);
                    etStaffName.setEnabled(true);
                    Drawable arrow = getResources().getDrawable(R.mipmap.iv_right);
                    // setCompoundDrawables draws a drawable using its own bounds, so they must be
                    // set here or the arrow would not appear.
                    arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                    btnOffice.setCompoundDrawables(null, null, arrow, null);
                } else {
                    // The label is "完成", so this press validates and saves the edits.
                    checkAll();
                }
                break;
        }
    }

    private void checkAll() {
        // An empty name is rejected with a tip and nothing is sent.
        if (TextUtils.isEmpty(etStaffName.getText().toString())) {
            showTips("请输入姓名");
            return;
        }
        if (!etStaffName.getText().toString().equals(username) ||
                !btnOffice.getText().toString().equals(character)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("username", etStaffName.getText().toString());
            params.put("password", "");
            String characterId = "";
            // With no pick, the role id is found by matching the starting role name. For example,
            // if mlist entry 1 matches, id 1 of info's list is used. With duplicate names the last
            // match wins, and with no match characterId stays "".
            if (position == -1) {
                for (int i = 0; i < mlist.size(); i++) {
                    if (character.equals(mlist.get(i).getDetail())) {
                        characterId = "" + info.getShopAssistantCharacterList().get(i).getId();
                    }
                }
            } else {
                characterId = "" + info.getShopAssistantCharacterList().get(position).getId();
            }
            params.put("characterId", characterId);
            // On success, shows a tip and closes; on failure, shows the server message only if one
            // is present.
            new RetrofitRequest<>(
                    ApiRequest.getApiElvoTra(this).editStaff(params, id)
            ).handRequest(new MsgCallBack() {
                @Override
                public void onResult(HttpMessage enty) {
                    if (enty.isSuccess()) {
                        showTips("修改成功");
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(enty.message)) {
                            showTips(enty.message);
                        }
                    }
                }
            });
        } else {
            // Nothing changed, so no request is sent and the screen returns to view mode.
            btnChangeStaff.setText("修改");
            btnFunction.setVisibility(View.VISIBLE);
            btnFunction.setClickable(true);
            etStaffName.setFocusable(false);
            etStaffName.setClickable(false);
            etStaffName.setEnabled(false);
            btnOffice.setCompoundDrawables(null, null, null, null);
        }
    }

    private void deleteStaff() {
        // Failure handling matches the edit request: success closes the screen, and a failure
        // shows any non-empty message.
        new RetrofitRequest<>(
                ApiRequest.getApiElvoTra(this).deleteStaff(id)
        ).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage enty) {
                if (enty.isSuccess()) {
                    showTips("操作成功");
                    finish();
                } else {
                    if (!TextUtils.isEmpty(enty.message)) {
                        showTips(enty.message);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Assumes data is non-null whenever the picker returns STANDARD_RESULT_CODE.
        if (requestCode == StateCodeConfig.RELEASE_REQUEST_CODE && resultCode == StateCodeConfig.STANDARD_RESULT_CODE) {
            // checkedValues is the chosen label, shown on the role button.
            String checkedValues = data.getStringExtra("checkedValues");
            if (!TextUtils.isEmpty(data.getStringExtra("checkedPosition"))) {
                // checkedPosition must be a decimal integer, or parseInt throws
                // NumberFormatException. For example, "2" sets position to 2, and officeId becomes
                // the id of info's third role.
                position = Integer.parseInt(data.getStringExtra("checkedPosition"));
                officeId = info.getShopAssistantCharacterList().get(position).getId() + "";
                btnOffice.setText(checkedValues);
            }
            Log.i("ExampleShop", "onActivityResult: " + checkedValues);
            // Clears every check flag and then sets only the picked one, so the next picker launch
            // preselects the latest choice.
            if (position != -1) {
                for (int i = 0; i < mlist.size(); i++) {
                    mlist.get(i).setCheck(false);
                }
                mlist.get(position).setCheck(true);
            }
        }
    }
}
