/*
 * Shows the children of the category picked on the first-level screen and forwards the chosen one
 * to the third-level screen. The flattened category list, the parent's name and the parent's id
 * arrive in the launch intent. initViews keeps the entries whose parent id matches and shows them
 * as level 2. A tap passes both levels' ids and names on, together with the same full list, and
 * then closes this screen.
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
import elvotra.fyh88.com.entity.FirstClassifyEntity;

import java.util.ArrayList;

/**
 * 商品分类选择second级Activity
 */
public class SelectClassifySecondActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    private SelectClassifyOldAdapter classifyAdapter;
    /**
     * Categories of every level in one list, as built by the first-level screen; it is passed on
     * unchanged.
     */
    private ArrayList<FirstClassifyEntity.LeveledCategoryListBean> classifyList;
    private String firstParentName, parentId;
    private Intent launchIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classify_first);
        ButterKnife.bind(this);

        launchIntent = getIntent();
        // The cast relies on the first screen putting an ArrayList of these beans under "datas".
        classifyList = (ArrayList<FirstClassifyEntity.LeveledCategoryListBean>)launchIntent.getSerializableExtra("datas");
        firstParentName = launchIntent.getStringExtra("title");
        parentId = launchIntent.getStringExtra("parentId");
        initTheme(R.drawable.style_gradually_noradius);

        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(firstParentName);
        rvClassify.setHasFixedSize(true);
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        classifyAdapter = new SelectClassifyOldAdapter(this);

        ArrayList<FirstClassifyEntity.LeveledCategoryListBean> secondList = new ArrayList<>();
        for (int i = 0; i < classifyList.size(); i++) {
            // The ids are compared as strings. Example: parentId "12" matches an entry whose
            // getParentId() is 12, once concatenation turns that into "12".
            if (parentId.equals(""+classifyList.get(i).getParentId())) {
                secondList.add(classifyList.get(i));
            }
        }
        // The adapter shows the filtered rows as level 2; if none match, the list is empty.
        classifyAdapter.addAll(secondList, 2);
        rvClassify.setAdapter(classifyAdapter);

        classifyAdapter.setOnItemClickListener(new SelectClassifyOldAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i("ElvoTra", "onItemClick: " + classifyAdapter.getNextParentId(position));
                Intent intent = new Intent(SelectClassifySecondActivity.this, SelectClassifyThirdActivity.class);
                intent.putExtra("title", classifyAdapter.getName(position));
                // The third screen gets the first-level id and name from this screen and the
                // second-level id from the tapped row.
                intent.putExtra("firstParentId", parentId);
                intent.putExtra("firstParentName", firstParentName);
                intent.putExtra("secondParentId", ""+classifyAdapter.getNextParentId(position));
                Log.i("ElvoTra", "secondParentId: "+classifyAdapter.getNextParentId(position));
                intent.putExtra("datas", classifyList);
                startActivity(intent);
                // Finishing right away keeps earlier chooser steps off the back stack.
                finish();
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
                // Back closes only this screen; the first-level screen has already finished, so it
                // is not returned to.
                finish();
                break;
            default: break;
        }
    }
}
