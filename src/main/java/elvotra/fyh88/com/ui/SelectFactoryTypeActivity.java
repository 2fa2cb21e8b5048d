/*
 * Lets the user pick a category at three nested levels from a tree fetched from the server,
 * showing one list per level. onCreate binds the views and wires the three adapters, then requests
 * the tree. The response is kept in info, which getSecondList and getThirdList walk to rebuild the
 * lower lists whenever a higher level is tapped. Taps cascade downward: picking a first-level item
 * refills the second list, and the third list then follows the second adapter's selection. The
 * Next button either opens the joining screen or returns the chosen ids and names to the caller,
 * depending on whether a "type" extra was passed in.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SelectClassifyAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.FactoryCategoryListEntity;
import elvotra.fyh88.com.entity.FirstClassifyEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectFactoryTypeActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_select_classify_next)
    TextView tvSelectClassifyNext;
    @BindView(R.id.rv_select_classify_first)
    RecyclerView rvSelectClassifyFirst;
    @BindView(R.id.rv_select_classify_second)
    RecyclerView rvSelectClassifySecond;
    @BindView(R.id.rv_select_classify_third)
    RecyclerView rvSelectClassifyThird;

    /**
     * One adapter per level. Their getSelectId/getSelectName results are what Next sends on, not
     * the String fields below.
     */
    private SelectClassifyAdapter selectFirstAdapter;
    private SelectClassifyAdapter selectSecondAdapter;
    private SelectClassifyAdapter selectThirdAdapter;
    /**
     * Filled from the first node of each level when the tree arrives. firstId and secondId seed
     * the initial second and third lists.
     */
    private String firstName="";
    private String firstId="";
    private String secondName="";
    private String secondId="";
    private String thirdName="";
    private String thirdId="";
    private String type;    //跳转标识

    /**
     * Category tree from the last successful response, null until then. getSecondList and
     * getThirdList dereference it, so they can only run after a response has been stored.
     */
    private FactoryCategoryListEntity info=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_classify);
        // Binding must come before initViews and initEvents, which use the bound fields.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // Null when the launching intent has no such extra; onClick treats null the same as an
        // empty string.
        type=getIntent().getStringExtra("type");
        initViews();
        initEvents();
        // Runs last because its callback fills the adapters that initEvents creates.
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("工厂主营");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvSelectClassifyNext.setOnClickListener(this);

        rvSelectClassifyFirst.setHasFixedSize(true);
        rvSelectClassifyFirst.setLayoutManager(new LinearLayoutManager(this));
        selectFirstAdapter = new SelectClassifyAdapter(this);
        rvSelectClassifyFirst.setAdapter(selectFirstAdapter);

        rvSelectClassifySecond.setHasFixedSize(true);
        rvSelectClassifySecond.setLayoutManager(new LinearLayoutManager(this));
        selectSecondAdapter = new SelectClassifyAdapter(this);
        rvSelectClassifySecond.setAdapter(selectSecondAdapter);

        rvSelectClassifyThird.setHasFixedSize(true);
        rvSelectClassifyThird.setLayoutManager(new LinearLayoutManager(this));
        selectThirdAdapter = new SelectClassifyAdapter(this);
        rvSelectClassifyThird.setAdapter(selectThirdAdapter);

        selectFirstAdapter.setOnItemClickListener(new SelectClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Order matters: the first level is marked first, so getSelectId reflects this
                // tap. The second list is then rebuilt for that id, for example "3" parses to 3
                // and getSecondList(3) returns the children of the node with id 3. The third list
                // is rebuilt from whatever second-level id the second adapter reports after its
                // refill.
                selectFirstAdapter.setTag(position);
                selectSecondAdapter.setTag();
                // The parsed parent id is also passed to addAll alongside the new items.
                selectSecondAdapter.addAll(getSecondList(Integer.parseInt(selectFirstAdapter.getSelectId())),Integer.parseInt(selectFirstAdapter.getSelectId()));
                selectThirdAdapter.setTag();
                selectThirdAdapter.addAll(getThirdList(Integer.parseInt(selectSecondAdapter.getSelectId())),Integer.parseInt(selectSecondAdapter.getSelectId()));
            }
        });

        selectSecondAdapter.setOnItemClickListener(new SelectClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only the third list depends on the second level, so only it is reset and
                // refilled.
                selectSecondAdapter.setTag(position);
                selectThirdAdapter.setTag();
                selectThirdAdapter.addAll(getThirdList(Integer.parseInt(selectSecondAdapter.getSelectId())),Integer.parseInt(selectSecondAdapter.getSelectId()));
            }
        });

        selectThirdAdapter.setOnItemClickListener(new SelectClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The third level has no list below it, so a tap only marks the item and logs the
                // current path.
                selectThirdAdapter.setTag(position);
                showLogDebug("ElvoTra","id:---" + selectFirstAdapter.getSelectId()+","+selectSecondAdapter.getSelectId()+","+selectThirdAdapter.getSelectId());
                showLogDebug("ElvoTra","name:---" + selectFirstAdapter.getSelectName()+","+selectSecondAdapter.getSelectName()+","+selectThirdAdapter.getSelectName());
            }
        });

    }

    @Override
    protected void init() {
        RetrofitRequest request = new RetrofitRequest(ApiRequest.getApiElvoTra(this).getFactoryCategoryList());
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                // On failure info keeps its earlier value. Because it starts null, a failed first
                // request returns here and leaves all three lists empty.
                if (msg.isSuccess()) {
                    info= (FactoryCategoryListEntity) msg.obj;
                }
                if (info == null) {
                    return;
                }

                // Assumes at least one node at each of the three levels along the first path; an
                // empty level makes get(0) throw IndexOutOfBoundsException. Ids become Strings via
                // +"", so the later parseInt recovers the same number, e.g. 12 -> "12" -> 12.
                firstId=info.getCategoryTree().getChildren().get(0).getId()+"";
                firstName=info.getCategoryTree().getChildren().get(0).getName();
                secondId=info.getCategoryTree().getChildren().get(0).getChildren().get(0).getId()+"";
                secondName=info.getCategoryTree().getChildren().get(0).getChildren().get(0).getName();
                thirdId=info.getCategoryTree().getChildren().get(0).getChildren().get(0).getChildren().get(0).getId()+"";
                thirdName=info.getCategoryTree().getChildren().get(0).getChildren().get(0).getChildren().get(0).getName();


                // Copies only id, name and parentId of each top-level node into flat beans. The
                // adapters never see the children, so later lookups go back to info.
                ArrayList<FirstClassifyEntity.LeveledCategoryListBean> first = new ArrayList<>();
                for (int i = 0; i < info.getCategoryTree().getChildren().size(); i++) {
                    FirstClassifyEntity.LeveledCategoryListBean bean = new FirstClassifyEntity.LeveledCategoryListBean();
                    bean.setId(info.getCategoryTree().getChildren().get(i).getId());
                    bean.setName(info.getCategoryTree().getChildren().get(i).getName());
                    bean.setParentId(info.getCategoryTree().getChildren().get(i).getParentId());
                    first.add(bean);
                }
                ArrayList<FirstClassifyEntity.LeveledCategoryListBean> second = new ArrayList<>();
                for (int i = 0; i < info.getCategoryTree().getChildren().get(0).getChildren().size(); i++) {
                    FirstClassifyEntity.LeveledCategoryListBean bean = new FirstClassifyEntity.LeveledCategoryListBean();
                    bean.setId(info.getCategoryTree().getChildren().get(0).getChildren().get(i).getId());
                    bean.setName(info.getCategoryTree().getChildren().get(0).getChildren().get(i).getName());
                    bean.setParentId(info.getCategoryTree().getChildren().get(0).getChildren().get(i).getParentId());
                    second.add(bean);
                }

                // The first list gets every top-level node. The second and third lists are seeded
                // along the first node's path through the same lookup methods the click handlers
                // use.
                selectFirstAdapter.addAll(first);
                selectSecondAdapter.addAll(getSecondList(Integer.parseInt(firstId)), Integer.parseInt(firstId));
                selectThirdAdapter.addAll(getThirdList(Integer.parseInt(secondId)), Integer.parseInt(secondId));

            }
        });
    }

    /**
     * Scans the top level for the node whose id equals parentId and copies its direct children
     * into new beans. It stops at the first match and returns an empty list if no node matches.
     */
    private List<FirstClassifyEntity.LeveledCategoryListBean> getSecondList(int parentId) {
        ArrayList<FirstClassifyEntity.LeveledCategoryListBean> second = new ArrayList<>();
        //通过一级id找到一级分类 在数组中的的位置 取得children放入集合。
        for (int i = 0; i < info.getCategoryTree().getChildren().size(); i++) {
            if (parentId == info.getCategoryTree().getChildren().get(i).getId()) {
                for (int j = 0; j < info.getCategoryTree().getChildren().get(i).getChildren().size(); j++) {
                    FirstClassifyEntity.LeveledCategoryListBean bean = new FirstClassifyEntity.LeveledCategoryListBean();
                    bean.setId(info.getCategoryTree().getChildren().get(i).getChildren().get(j).getId());
                    bean.setName(info.getCategoryTree().getChildren().get(i).getChildren().get(j).getName());
                    bean.setParentId(info.getCategoryTree().getChildren().get(i).getChildren().get(j).getParentId());
                    second.add(bean);
                }
                break;
            }
        }
        return second;
    }

    /**
     * Looks for parentId among the second-level nodes under every first-level node and copies that
     * node's children. The break leaves only the j loop, so the scan carries on through the
     * remaining first-level nodes. A second-level id appearing under two parents would add both
     * sets of children. Returns an empty list when nothing matches.
     */
    private List<FirstClassifyEntity.LeveledCategoryListBean> getThirdList(int parentId) {
        ArrayList<FirstClassifyEntity.LeveledCategoryListBean> third = new ArrayList<>();
        for (int i = 0; i < info.getCategoryTree().getChildren().size(); i++) {
            for (int j = 0; j < info.getCategoryTree().getChildren().get(i).getChildren().size(); j++) {
                if (parentId == info.getCategoryTree().getChildren().get(i).getChildren().get(j).getId()) {
                    for (int k = 0; k < info.getCategoryTree().getChildren().get(i).getChildren().get(j).getChildren().size(); k++) {
                        FirstClassifyEntity.LeveledCategoryListBean bean = new FirstClassifyEntity.LeveledCategoryListBean();
                        bean.setId(info.getCategoryTree().getChildren().get(i).getChildren().get(j).getChildren().get(k).getId());
                        bean.setName(info.getCategoryTree().getChildren().get(i).getChildren().get(j).getChildren().get(k).getName());
                        bean.setParentId(info.getCategoryTree().getChildren().get(i).getChildren().get(j).getChildren().get(k).getParentId());
                        third.add(bean);
                    }
                    break;
                }
            }
        }
        return third;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back: //返回
                finish();
                break;
            case R.id.tv_select_classify_next:  //下一步
                // isEmpty is true for null or "". Without a type extra, Next opens the joining
                // screen; any non-empty value returns the selection as a result instead.
                if (TextUtils.isEmpty(type)) {
                    selectName();   //传给加盟
                }else {
                    finichResult();
                }
                break;
            default:
                break;
        }
    }

    private void finichResult() {
        // Reuses the launching intent, so every extra it was started with, including "type",
        // travels back together with the six new keys.
        Intent intent =getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("firstId", selectFirstAdapter.getSelectId());
        bundle.putString("firstName", selectFirstAdapter.getSelectName());
        bundle.putString("secondId", selectSecondAdapter.getSelectId());
        bundle.putString("secondName", selectSecondAdapter.getSelectName());
        bundle.putString("thirdId", selectThirdAdapter.getSelectId());
        bundle.putString("thirdName", selectThirdAdapter.getSelectName());
        intent.putExtras(bundle);
        // The caller must check for FACTORY_TYPE_RESULT_CODE, not RESULT_OK.
        setResult(StateCodeConfig.FACTORY_TYPE_RESULT_CODE,intent);
        // setResult must precede finish for the caller to receive the data.
        finish();
    }

    /**
     * Passes the same six values as plain extras. No finish is called, so this screen stays on the
     * back stack behind the joining screen.
     */
    private void selectName() {
        showLogDebug("ElvoTra", "最终id:---" + selectFirstAdapter.getSelectId()+","+selectSecondAdapter.getSelectId()+","+selectThirdAdapter.getSelectId());
        showLogDebug("ElvoTra", "最终name:---" + selectFirstAdapter.getSelectName()+","+selectSecondAdapter.getSelectName()+","+selectThirdAdapter.getSelectName());
        Intent intent = new Intent(this, FactoryToJoinActivity.class);
        intent.putExtra("firstId", selectFirstAdapter.getSelectId());
        intent.putExtra("firstName", selectFirstAdapter.getSelectName());
        intent.putExtra("secondId", selectSecondAdapter.getSelectId());
        intent.putExtra("secondName", selectSecondAdapter.getSelectName());
        intent.putExtra("thirdId", selectThirdAdapter.getSelectId());
        intent.putExtra("thirdName", selectThirdAdapter.getSelectName());
        startActivity(intent);
    }
}
