/*
 * Shows the third level of a category picker. It reads the full category list and the chosen
 * first- and second-level ids and names from the launching intent. It lists only the entries whose
 * parent id matches the second-level id. A tap posts a SelectDetail for the whole three-level
 * choice on the default EventBus, then closes the screen.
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
import elvotra.fyh88.com.entity.SelectDetail;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectClassifyThirdActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    private Intent intent;
    private ArrayList<FirstClassifyEntity.LeveledCategoryListBean> categories;
    private String title;
    private String firstParentId;
    private String secondParentId;
    private String firstParentName;
    private SelectClassifyOldAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classify_first);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        intent= getIntent();
        // The extra "datas" must be present, because initViews loops over the list without a null
        // check. The cast to a typed ArrayList is unchecked.
        categories = (ArrayList<FirstClassifyEntity.LeveledCategoryListBean>) intent.getSerializableExtra("datas");
        title = intent.getStringExtra("title");
        firstParentId = intent.getStringExtra("firstParentId");
        secondParentId = intent.getStringExtra("secondParentId");
        firstParentName = intent.getStringExtra("firstParentName");
        // All extras are read before initViews, because the filter and the click handler both use
        // firstParentId, secondParentId and firstParentName.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(title);
        rvClassify.setHasFixedSize(true);
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectClassifyOldAdapter(this);
        // keep only the third-level categories under the selected second-level one
        ArrayList<FirstClassifyEntity.LeveledCategoryListBean> list = new ArrayList<>();
        for (int i=0;i<categories.size();i++) {
            // The parent id is turned into a string by concatenating it with "", so it can be
            // compared with the string extra. For example, a parent id of 12 matches only when
            // secondParentId is exactly "12". A null secondParentId throws here.
            if (secondParentId.equals(categories.get(i).getParentId()+"")) {
                list.add(categories.get(i));
            }
        }
        // The 3 passed with the filtered list is the level argument of the adapter.
        adapter.addAll(list,3);
        rvClassify.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectClassifyOldAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Positions refer to the filtered list held by the adapter. This activity's title
                // fills the name slot that follows firstParentName.
                SelectDetail selectDetail = new SelectDetail(firstParentId,secondParentId,adapter.getNextParentId(position)+"",firstParentName,SelectClassifyThirdActivity.this.title,adapter.getName(position));
                Log.i("ElvoTra","thirdId: "+firstParentId+"--"+secondParentId+"---"+adapter.getNextParentId(position));
                // Any subscriber on the default bus receives the selection, so no activity result
                // is set. finish() then removes this screen.
                EventBus.getDefault().post(selectDetail);
                SelectClassifyThirdActivity.this.finish();
            }
        });
    }


    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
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
        }
    }
}
