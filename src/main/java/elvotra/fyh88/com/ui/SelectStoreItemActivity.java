/*
 * Shows store categories fetched from the server as a list, lets the user mark or unmark rows, and
 * hands the marked row positions back to the caller when the back icon is tapped. onCreate binds
 * the views, then initViews sets the title, initEvents prepares the RecyclerView and creates the
 * adapter, and init starts the request and attaches the row click listener. init relies on
 * initEvents having created the adapter first. The selectedPositions list is passed to the
 * adapter, changed on each row click and sent back as the result.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectItemAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.StoreItemEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectStoreItemActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_select_store_item)
    RecyclerView rvSelectStoreItem;
    private SelectItemAdapter selectItemAdapter;
    /**
     * Starts empty and is replaced by the server's category list only when the request succeeds.
     */
    private List<StoreItemEntity.CategoriesBean> list;
    /**
     * Positions are stored as decimal text, so row 3 is kept as "3".
     */
    private ArrayList<String> selectedPositions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_item);
        // Binding must come before initViews and initEvents, because the annotated view fields are
        // null until this call.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getResources().getString(R.string.select_store_item));
    }

    @Override
    protected void initEvents() {
        ivBack.setOnClickListener(this);
        rvSelectStoreItem.setHasFixedSize(true);
        rvSelectStoreItem.setLayoutManager(new LinearLayoutManager(this));
        // Created here but attached to the RecyclerView only once data arrives, so the list shows
        // nothing until then.
        selectItemAdapter = new SelectItemAdapter(this);
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        selectItemAdapter.setSelected(selectedPositions);
        // The request runs asynchronously; the callback updates the list whenever the server
        // answers.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getStoreItem()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                Log.i("ElvoTra", "onResult: " + message.code);
                if (message.isSuccess()) {
                    StoreItemEntity storeItemEntity = (StoreItemEntity) message.obj;
                    list = storeItemEntity.getCategories();
                    selectItemAdapter.addAll(list);
                    // Attaching the adapter only on success means a failed request leaves the list
                    // empty.
                    rvSelectStoreItem.setAdapter(selectItemAdapter);
                } else {
                    // A failure with an empty message shows no tip at all.
                    if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            }
        });
        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                TextView tvSureItem = view.findViewById(R.id.tv_sure_item);
                // Row state is read from the picked positions, not from the label: row views are
                // reused for other rows while the list scrolls.
                if (!selectedPositions.contains(position + "")) {
                    // A newly marked row shows the select text in black.
                    tvSureItem.setText(getResources().getString(R.string.select));
                    tvSureItem.setTextColor(Color.BLACK);
                    // Selecting adds the position as text; deselecting removes it again.
                    selectedPositions.add(position + "");
                } else {
                    tvSureItem.setText(getResources().getString(R.string.no_select));
                    tvSureItem.setTextColor(ContextCompat.getColor(SelectStoreItemActivity.this, R.color.tv_color));
                    // The argument is a String, so this calls remove(Object) and drops the
                    // matching entry rather than the element at that index; for row 3, "3" is
                    // removed.
                    selectedPositions.remove(position + "");
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                Bundle result = new Bundle();
                // If nothing was marked, an empty list is returned under the "type" key.
                result.putStringArrayList("type", selectedPositions);
                // The caller reads result code 25 and finds the bundle under the "result" extra.
                setResult(25, new Intent().putExtra("result", result));
                finish();
                break;
        }

    }
}
