/*
 * Lets the user drill down through a three-level category tree that is fetched in one request,
 * then hands the chosen path back to the caller. initViews loads every level into info and shows
 * the top level. The item-click listener filters the next level by parent id and records the id
 * and name of each pick in the six string fields. checkSelect is reached from both the system back
 * key and the toolbar back icon. It steps one level up instead of closing, and closes only at the
 * top level or when no data has loaded.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectClassifyOldAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.FirstClassifyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-step category picker. The adapter's type (1, 2 or 3) is the current level, and finishing
 * level 3 returns the chosen ids and names with CLASSIFY_SELECT_RESULT_CODE.
 */
public class SelectClassifyOldActivity extends BaseAppCompatActivity implements View.OnClickListener{
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;

    private SelectClassifyOldAdapter selectClassifyAdapter;
    /**
     * Stays null until the category request succeeds; checkSelect treats null as nothing to step
     * back through and simply finishes.
     */
    private FirstClassifyEntity info = null;
    /**
     * Ids are held as strings built from numbers, so parent matching compares text: parentId 12
     * becomes "12".
     */
    private String firstName = "";
    private String firstId = "";
    private String secondName = "";
    private String secondId = "";
    private String thirdName = "";
    private String thirdId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classify_first);
        // 使用ButterKnife获取控件
        ButterKnife.bind(this);
        // 初始化标题栏样式
        initTheme(R.drawable.style_gradually_noradius);
        // 初始化控件
        initViews();
        // 初始化控件事件
        initEvents();
        // 初始化数据
        init();
    }


    @Override
    protected void initViews() {
        // 界面标题
        tvAppbarTitle.setText("类目");
        // 类目列表
        rvClassify.setHasFixedSize(true);
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        selectClassifyAdapter = new SelectClassifyOldAdapter(this);
        rvClassify.setAdapter(selectClassifyAdapter);
        // Requests all categories at once; on failure nothing is listed and info stays null.
        new RetrofitRequest(ApiRequest.getApiElvoTra(this).getAllCategory("true")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    info = (FirstClassifyEntity) msg.obj;
                    // Walks level 0 from the end and removes only the first hit, which is the last
                    // entry with that name. Because it edits info's own list, the entry also stays
                    // hidden when checkSelect redisplays level 0.
                    for (int i = info.getLeveledCategoryList().get(0).size()-1; i >= 0 ; i--) {
                        if (info.getLeveledCategoryList().get(0).get(i).getName().equals("高级定制")) {
                            info.getLeveledCategoryList().get(0).remove(i);
                            break;
                        }
                    }

                    // Level 0 is shown unfiltered and marked as type 1, which the click and back
                    // handlers read to know where they are.
                    selectClassifyAdapter.addAll(info.getLeveledCategoryList().get(0),1);
                }
            }
        });
        selectClassifyAdapter.setOnItemClickListener(new SelectClassifyOldAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                switch (selectClassifyAdapter.getType()){
                    case 1:
                        // The clicked item's next parent id becomes firstId, and only level-1
                        // entries whose parentId text equals it are kept: with firstId "12", a
                        // child with parentId 12 stays and one with 120 does not.
                        firstId = ""+selectClassifyAdapter.getNextParentId(position);
                        firstName = selectClassifyAdapter.getName(position);
                        ArrayList<FirstClassifyEntity.LeveledCategoryListBean> secondLevel = new ArrayList<>();
                        for (int i = 0; i < info.getLeveledCategoryList().get(1).size(); i++) {
                            if(firstId.equals(""+info.getLeveledCategoryList().get(1).get(i).getParentId())){
                                secondLevel.add(info.getLeveledCategoryList().get(1).get(i));
                            }
                        }
                        // Clearing before addAll keeps entries of the old level from mixing with
                        // the new one.
                        selectClassifyAdapter.clear();
                        selectClassifyAdapter.addAll(secondLevel,2);
                        break;
                    case 2:
                        // Same filtering one level down, keyed on secondId against level-2 parent
                        // ids.
                        secondId = ""+selectClassifyAdapter.getNextParentId(position);
                        secondName = selectClassifyAdapter.getName(position);
                        ArrayList<FirstClassifyEntity.LeveledCategoryListBean> thirdLevel = new ArrayList<>();
                        for (int i = 0; i < info.getLeveledCategoryList().get(2).size(); i++) {
                            if(secondId.equals(""+info.getLeveledCategoryList().get(2).get(i).getParentId())){
                                thirdLevel.add(info.getLeveledCategoryList().get(2).get(i));
                            }
                        }
                        selectClassifyAdapter.clear();
                        selectClassifyAdapter.addAll(thirdLevel,3);
                        break;
                    case 3:
                        thirdId = ""+selectClassifyAdapter.getNextParentId(position);
                        thirdName = selectClassifyAdapter.getName(position);
                        // Reuses the launching intent as the result carrier, so any extras it
                        // already held go back together with the six keys.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putString("firstId",firstId);
                        bundle.putString("firstName",firstName);
                        bundle.putString("secondId",secondId);
                        bundle.putString("secondName",secondName);
                        bundle.putString("thirdName",thirdName);
                        bundle.putString("thirdId",thirdId);
                        intent.putExtras(bundle);
                        // Callers must check for CLASSIFY_SELECT_RESULT_CODE, not RESULT_OK.
                        setResult(StateCodeConfig.CLASSIFY_SELECT_RESULT_CODE,intent);
                        finish();
                        Log.i("ElvoTra","selectClassifyAdapter: "+firstId+firstName+secondId+secondName+
                            thirdId+ thirdName);
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        // 设置标题栏返回按钮点击监听
        ivAppbarBack.setOnClickListener(this);
    }

    /**
     * Left empty because loading and listeners are already set up in initViews.
     */
    @Override
    protected void init() {

    }

    @Override
    public void onBackPressed() {
        // Replaces the default behaviour so back climbs one level instead of always closing.
        checkSelect();
    }

    @Override
    public void onClick(View v) {
        // 决定如何响应点击事件
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                checkSelect();
                break;
        }
    }

    private void checkSelect(){
        // Before the response arrives, or after a failed one, there is no tree to step back
        // through.
        if(info == null){
            finish();
            return;
        }
        // Rebuilds the parent level from info rather than from a saved list: from level 2 it shows
        // all of level 0 again, and from level 3 it re-filters level 1 by the stored firstId.
        switch (selectClassifyAdapter.getType()){
            case 1:
                finish();
                break;
            case 2:
                selectClassifyAdapter.clear();
                selectClassifyAdapter.addAll(info.getLeveledCategoryList().get(0),1);
                break;
            case 3:
                ArrayList<FirstClassifyEntity.LeveledCategoryListBean> secondLevel = new ArrayList<>();
                for (int i = 0; i < info.getLeveledCategoryList().get(1).size(); i++) {
                    if(firstId.equals(""+info.getLeveledCategoryList().get(1).get(i).getParentId())){
                        secondLevel.add(info.getLeveledCategoryList().get(1).get(i));
                    }
                }
                selectClassifyAdapter.clear();
                selectClassifyAdapter.addAll(secondLevel,2);
                break;
        }
    }
}
