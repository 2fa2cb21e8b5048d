/*
 * Shows the top level of the goods category tree and hands the chosen category to the second-level
 * screen. The tree is loaded once in initViews. The adapter, filled with the first level, is
 * attached to the list only after a successful response, so items can be tapped only once
 * classifyEntity is set. On a tap, every level of the tree is flattened into one list and passed
 * along with the chosen name and id, and this screen closes.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectClassifyOldAdapter;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.entity.FirstClassifyEntity;

import java.util.ArrayList;

/**
 * 商品分类选择first级Activity
 */
public class SelectClassifyFirstActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;

    /**
     * Holds the whole response. getLeveledCategoryList is a list of levels, each a list of
     * categories, with index 0 as the top level.
     */
    private FirstClassifyEntity classifyEntity;
    private SelectClassifyOldAdapter classifyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classify_first);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("商品类目");

        rvClassify.setHasFixedSize(true);
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        classifyAdapter = new SelectClassifyOldAdapter(this);

        // 获取商品分类导航类目
        ApiRequest apiRequest = new ApiRequest(ApiClient.getInstance(SelectClassifyFirstActivity.this).getClassifyList());
        apiRequest.execute(new ApiCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    classifyEntity = (FirstClassifyEntity) response.data;
                    // Only level 0 is shown, and the adapter is told it is displaying level 1.
                    classifyAdapter.addAll(classifyEntity.getLeveledCategoryList().get(0), 1);
                    // Because the adapter is attached here, a failed request leaves the list empty
                    // and shows no error.
                    rvClassify.setAdapter(classifyAdapter);
                }
            }
        });

        classifyAdapter.setOnItemClickListener(new SelectClassifyOldAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Log.i("ElvoTra", "onItemClick: "+classifyAdapter.getNextParentId(position));
                // Two categories, matched by display name, are refused with a tip and do not open
                // the next level.
                if (classifyAdapter.getName(position).equals("窗帘家纺") || classifyAdapter.getName(position).equals("服装服饰")) {
                    showTips("很抱歉该模块暂时不能选择");
                } else {
                    Intent intent = new Intent(SelectClassifyFirstActivity.this, SelectClassifySecondActivity.class);
                    ArrayList<FirstClassifyEntity.LeveledCategoryListBean> classifyList = new ArrayList<>();
                    // Example: levels of sizes 5, 20 and 60 give one list of 85 entries, with
                    // level 0 first; the next screens pick their rows from it by parent id.
                    for (int i = 0; i < classifyEntity.getLeveledCategoryList().size(); i++) {
                        for (int j = 0; j < classifyEntity.getLeveledCategoryList().get(i).size(); j++) {
                            classifyList.add(classifyEntity.getLeveledCategoryList().get(i).get(j));
                        }
                    }
                    intent.putExtra("title", classifyAdapter.getName(position));
                    Log.i("ElvoTra", "firstId: "+classifyAdapter.getNextParentId(position));
                    // The id is sent as a string; the second screen compares it with each entry's
                    // parent id in string form.
                    intent.putExtra("parentId", ""+classifyAdapter.getNextParentId(position));
                    intent.putExtra("datas", classifyList);
                    startActivity(intent);
                    // Because this screen closes here, backing out of later steps skips it.
                    finish();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
    }

    @Override
    protected void init() {}

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            default: break;
        }
    }
}
