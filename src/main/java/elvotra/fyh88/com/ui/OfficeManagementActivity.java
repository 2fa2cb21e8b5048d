/*
 * Shows the shop's list of roles and opens AddNewOfficeActivity to view, add or edit one. Views
 * are bound and wired once in onCreate, but init() runs on every onStart, so the list is fetched
 * again whenever the screen becomes visible, including on return from the editor. Each successful
 * fetch replaces the adapter contents. When the server returns no roles, three default entries are
 * added to the local list and a separate request asks the server to create them. Every launch of
 * the editor passes the adapter's staff list and a "type" extra that says how the entry is being
 * opened.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.OfficeManagementAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.OfficeListEntity;

import java.util.List;

/**
 * 职务管理
 */
public class OfficeManagementActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.btn_function)
    Button btnFunction;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_release_select)
    RecyclerView rvReleaseSelect;

    /**
     * Holds the loaded role entries, and the click handlers read names, ids and the staff list
     * back from it. It must be created in initViews before initEvents attaches the item listener.
     */
    private OfficeManagementAdapter officeManagementAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_select);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        initViews();
        initEvents();
    }

    @Override
    protected void onStart() {
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("职务管理");
        // setCompoundDrawables draws the drawable with its bounds as they stand, so the bounds are
        // set to the icon's minimum size before it is placed to the left of the button text.
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_add_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnFunction.setCompoundDrawables(drawable, null, null, null);

        rvReleaseSelect.setHasFixedSize(true);
        rvReleaseSelect.setLayoutManager(new LinearLayoutManager(this));
        officeManagementAdapter = new OfficeManagementAdapter(this);
        rvReleaseSelect.setAdapter(officeManagementAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnFunction.setOnClickListener(this);
        // Rows at positions 0 to 2 open with type "1" and only a title and the staff list. Later
        // rows open with type "3" plus their id and access resource classes. For example, position
        // 2 opens as type "1", while position 3 opens as type "3" with getId(3).
        officeManagementAdapter.setOnItemClickListener(new OfficeManagementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(OfficeManagementActivity.this, AddNewOfficeActivity.class);
                intent.putExtra("title", officeManagementAdapter.getName(position));
                intent.putExtra("staffList", officeManagementAdapter.getStaffList());
                // When the fetched list was empty, positions 0 to 2 are exactly the three default
                // entries added in init, and those entries have only a name set.
                if (position < 3) {
                    intent.putExtra("type", "1");
                } else {
                    intent.putExtra("type", "3");
                    intent.putExtra("id", officeManagementAdapter.getId(position));
                    intent.putExtra("accessResourceClasses", officeManagementAdapter.getAccessResourceClasses(position));
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        // Only a successful response touches the adapter; on failure the list keeps whatever it
        // showed before.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getOfficeList()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    OfficeListEntity officeListEntity = (OfficeListEntity) result.obj;
                    List<OfficeListEntity.ShopAssistantCharacterListBean> shopAssistantCharacterListBeans = officeListEntity.getShopAssistantCharacterList();
                    // An empty result starts the server-side initialization and also fills the
                    // local list, so the defaults appear without waiting for another fetch.
                    if (shopAssistantCharacterListBeans.size() == 0) {
                        initializeStaff();
                        OfficeListEntity.ShopAssistantCharacterListBean laoban = new OfficeListEntity.ShopAssistantCharacterListBean();
                        laoban.setName("老板");
                        OfficeListEntity.ShopAssistantCharacterListBean dianzhang = new OfficeListEntity.ShopAssistantCharacterListBean();
                        dianzhang.setName("店长");
                        OfficeListEntity.ShopAssistantCharacterListBean xiaoshou = new OfficeListEntity.ShopAssistantCharacterListBean();
                        xiaoshou.setName("销售");
                        // Each entry is inserted at index 0, so inserting them in reverse order
                        // leaves the list as 老板, 店长, 销售.
                        shopAssistantCharacterListBeans.add(0, xiaoshou);
                        shopAssistantCharacterListBeans.add(0, dianzhang);
                        shopAssistantCharacterListBeans.add(0, laoban);
                    }
                    // Clearing first stops repeated onStart loads from appending the same roles
                    // again.
                    officeManagementAdapter.clear();
                    officeManagementAdapter.addAll(shopAssistantCharacterListBeans);
                }
            }
        });
    }

    /**
     * 初始化商家职位：第一次进入时系统初始化老板、店长、销售
     */
    private void initializeStaff() {
        // Runs separately from the list update in init. Its result is only logged, and nothing
        // here retries it on failure.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).initializeStaff()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                if (result.isSuccess()) {
                    Log.i("ElvoTra", "onResult: " + "初始化员工职业成功");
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
            // Opens the same editor as a row click, but with type "2" and with no title or id.
            case R.id.btn_function:
                Intent intent = new Intent(this, AddNewOfficeActivity.class);
                intent.putExtra("staffList", officeManagementAdapter.getStaffList());
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }
}
