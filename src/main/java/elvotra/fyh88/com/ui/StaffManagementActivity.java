/*
 * Staff management screen that lists shop assistants in an ExpandableListView whose groups are
 * kept expanded. init fetches the staff list, replaces the adapter contents, and expands every
 * group. Because init runs from onStart, the list is fetched again each time the screen starts,
 * including after returning from the add or detail screens. Tapping a child opens
 * StaffDetailActivity with that entry's id, username and group character. The function button
 * opens AddNewStaffActivity.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.StaffManagementAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.StaffListEntity;

public class StaffManagementActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.elv_balance_rule)
    ExpandableListView elvBalanceRule;

    private StaffManagementAdapter staffManagementAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen uses activity_balance_rule as its layout, and that layout's elv_balance_rule
        // list holds the staff entries.
        setContentView(R.layout.activity_balance_rule);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        initViews();
        initEvents();
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the list is fetched again after each return from another screen.
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("员工管理");
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_add_black);
        // setCompoundDrawables draws with the bounds it is given, so they are set from the
        // drawable's minimum size first; without bounds the icon has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnFunction.setCompoundDrawables(drawable, null, null, null); //设置左图标
        elvBalanceRule.setGroupIndicator(null);
        // Returning true consumes group clicks, so a group can't be collapsed and stays expanded.
        elvBalanceRule.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                return true;
            }
        });
        staffManagementAdapter = new StaffManagementAdapter(this);
        elvBalanceRule.setAdapter(staffManagementAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnFunction.setOnClickListener(this);
        elvBalanceRule.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(StaffManagementActivity.this,StaffDetailActivity.class);
                // The adapter looks up id and username by group and child position, but character
                // by group alone, so every child in a group sends the same character.
                intent.putExtra("id",staffManagementAdapter.getId(groupPosition,childPosition));
                intent.putExtra("username",staffManagementAdapter.getUsername(groupPosition,childPosition));
                intent.putExtra("character",staffManagementAdapter.getShopAssistantCharacter(groupPosition));
                startActivity(intent);
                // Returning false leaves the click not consumed, so the list's own handling still
                // runs.
                return false;
            }
        });
    }

    @Override
    protected void init() {
        new RetrofitRequest<StaffListEntity>(ApiRequest.getApiElvoTra(this).getStaffList()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                // A failed request has no else branch, so the current list stays as it is and no
                // message is shown.
                if (result.isSuccess()){
                    StaffListEntity entity = (StaffListEntity) result.obj;
                    // Clearing before addAll stops repeated onStart loads from duplicating rows.
                    staffManagementAdapter.clear();
                    staffManagementAdapter.addAll(entity.getShopAssistants());
                    // After each load, every group the adapter now reports is expanded, so groups
                    // from the new data are open as well.
                    for (int i = 0; i < staffManagementAdapter.getGroupCount(); i++) {
                        if (elvBalanceRule != null)
                            elvBalanceRule.expandGroup(i);
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_function:
                startActivity(new Intent(StaffManagementActivity.this,AddNewStaffActivity.class));
                break;
        }
    }
}
