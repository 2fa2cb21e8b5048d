/*
 * Shows the shop assistants from a ServiceListEntity passed as JSON in "data" and opens a chat
 * with the one the user taps. An optional "message" extra is parsed into customizeMessage, which
 * stays null when the extra is absent. initViews creates the adapter, so it must run before
 * initEvents, which attaches the click listener, and before init, which fills the list.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectServiceAdapter;
import elvotra.fyh88.com.entity.ServiceListEntity;
import elvotra.fyh88.com.im.CustomizeMessage;
import elvotra.fyh88.com.utils.ChatUtils;

public class SelectServiceActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_select_service)
    RecyclerView rvSelectService;

    private SelectServiceAdapter selectServiceAdapter;
    private ServiceListEntity serviceList;
    /**
     * Null unless the "message" extra was present.
     */
    private CustomizeMessage customizeMessage = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        Intent intent = getIntent();
        String date = intent.getStringExtra("data");
        String message = intent.getStringExtra("message");
        // The "data" extra must hold a ServiceListEntity; if it is absent, Gson returns null and
        // init fails on getShopAssistantList.
        serviceList = new Gson().fromJson(date, ServiceListEntity.class);
        if (message != null) {
            customizeMessage = new Gson().fromJson(message, CustomizeMessage.class);
        }

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {
        selectServiceAdapter.addAll(serviceList.getShopAssistantList());
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("选择客服");
        rvSelectService.setHasFixedSize(true);
        rvSelectService.setLayoutManager(new LinearLayoutManager(this));
        selectServiceAdapter = new SelectServiceAdapter(this);
        rvSelectService.setAdapter(selectServiceAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        selectServiceAdapter.setOnItemClickListener(new SelectServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View item) {
                // The adapter maps the tapped position to a service id, which is the only value
                // passed to ChatUtils.
                ChatUtils.gotoChatActivity(SelectServiceActivity.this,selectServiceAdapter.getServiceId(pos));
                if (customizeMessage != null) {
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
        }
    }
}
