/*
 * Shows a product recommendation screen in one of two layouts, chosen by the "title" extra. For
 * 工厂坯布 it builds second-level category tabs, a grid of third-level categories and the
 * recommendation list passed in the intent. For 现货面料 it builds a 全部 tab plus second-level tabs and
 * pages items from the server into a pull-to-refresh list. onCreate parses the extras into fields
 * and then calls initViews, initEvents and init in that order. The tab listener, the spring view
 * callbacks and the loadData callback all share pageNum, allPageNum and categoryDesc.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.HomeRecommendationAdapter;
import elvotra.fyh88.com.adapter.SearchResultAdapter;
import elvotra.fyh88.com.adapter.ThirdCategoryAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.CatagoryListEntity;
import elvotra.fyh88.com.entity.FirstClassifyEntity;
import elvotra.fyh88.com.entity.HomeEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：推荐商品
 */
public class HomeRecommendationActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_third_category)
    RecyclerView rvThirdCategory;
    @BindView(R.id.rv_home_recommendation)
    RecyclerView rvHomeRecommendation;
    @BindView(R.id.tbl_second_category)
    TabLayout tblSecondCategory;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.sv_home_recommendation)
    SpringView svHomeRecommendation;
    @BindView(R.id.tv_no_shopping)
    TextView tvNoShopping;

    /**
     * Selects which variant is built; only the exact strings 工厂坯布 and 现货面料 get a layout, tab
     * handling or data.
     */
    private String title;
    /**
     * Category tree parsed from the categoryInfo JSON extra. Index 0 of getLeveledCategoryList()
     * holds top-level, 1 second-level and 2 third-level entries, and a child links to its parent
     * when its parentId equals the parent's id.
     */
    private FirstClassifyEntity categoryInfo;
    /**
     * Set only when the recommendation extra is non-empty; init shows it through
     * homeRecommendationAdapter in the 工厂坯布 variant.
     */
    private List<HomeEntity.ConfigurationsBean.ItemListBean> recommendationList;
    private ThirdCategoryAdapter thirdCategoryAdapter;
    private HomeRecommendationAdapter homeRecommendationAdapter;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Page of the item list last requested. Refresh and tab changes reset it to 1, load-more
     * raises it before the request, and a failed load-more lowers it again.
     */
    private int pageNum = 1;//初始页码为1
    /**
     * Total page count from the last successful response, and the limit for load-more. Starting at
     * 1 means nothing beyond page 1 is requested before the first response arrives.
     */
    private int allPageNum = 1;
    /**
     * Second-level category name sent with each item request; the 全部 tab maps back to this
     * starting value.
     */
    private String categoryDesc="面料专区";
    /**
     * Optional shop filter from the intent. It is sent with every item request and forwarded to
     * SearchResultActivity when non-empty.
     */
    private String shopIdList;

    /**
     * Second-level categories in the order their tabs were added, so in the 工厂坯布 variant a tab
     * position indexes this list directly. In the 现货面料 variant the extra 全部 tab at position 0 has
     * no entry here.
     */
    private ArrayList<FirstClassifyEntity.LeveledCategoryListBean> firstClassifyEntities;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_recommendation);
        ButterKnife.bind(this);
        initTheme(R.color.white);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        shopIdList = intent.getStringExtra("shopIdList");
        if (!TextUtils.isEmpty(shopIdList)){
            // Removes every "shopIdList=" substring, e.g. "shopIdList=12,15" becomes "12,15".
            shopIdList = shopIdList.replace("shopIdList=","");
        }
        String categoryInfos = intent.getStringExtra("categoryInfo");
        String recommendations = intent.getStringExtra("recommendation");
        categoryInfo = new Gson().fromJson(categoryInfos, FirstClassifyEntity.class);
        if (!TextUtils.isEmpty(recommendations)) {
            recommendationList = new Gson().fromJson(recommendations, new TypeToken<List<HomeEntity.ConfigurationsBean.ItemListBean>>() {
            }.getType());
        }
        showLogDebug("ElvoTra","shopIdList:"+shopIdList);
        // initViews must run first: it creates the adapters that initEvents attaches listeners to,
        // and it fills firstClassifyEntities, which init reads.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tblSecondCategory.setTabIndicatorFullWidth(false);
        firstClassifyEntities = new ArrayList<>();

        rvHomeRecommendation.setHasFixedSize(true);
        rvHomeRecommendation.setNestedScrollingEnabled(false);
        // Both variants use this two-column grid; they differ only in the adapter set on it.
        rvHomeRecommendation.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //工厂坯布
        if (title.equals("工厂坯布")){
            // Finds the top-level category named 坯布/半漂布 and adds a tab for each second-level entry
            // whose parentId equals its id. The break stops after the first match. E.g. a
            // top-level id of 7 and second-level parentIds 7, 3, 7 give two tabs, for the first
            // and third entries.
            for (int i = 0; i < categoryInfo.getLeveledCategoryList().get(0).size(); i++) {
                //设置顶部标题
                if (categoryInfo.getLeveledCategoryList().get(0).get(i).getName().equals("坯布/半漂布")) {
                    for (int j = 0; j < categoryInfo.getLeveledCategoryList().get(1).size(); j++) {
                        //选中第一个顶级分类的id等于第二集分类的父id
                        if (categoryInfo.getLeveledCategoryList().get(0).get(i).getId() == categoryInfo.getLeveledCategoryList().get(1).get(j).getParentId()) {
                            tblSecondCategory.addTab(tblSecondCategory.newTab().setText(categoryInfo.getLeveledCategoryList().get(1).get(j).getName()));
                            firstClassifyEntities.add(categoryInfo.getLeveledCategoryList().get(1).get(j));
                        }

                    }
                    break;
                }
            }
            rvThirdCategory.setHasFixedSize(true);
            // Third-level categories are laid out five per row.
            rvThirdCategory.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            thirdCategoryAdapter = new ThirdCategoryAdapter(this);
            rvThirdCategory.setAdapter(thirdCategoryAdapter);

            homeRecommendationAdapter = new HomeRecommendationAdapter(this);
            rvHomeRecommendation.setAdapter(homeRecommendationAdapter);
        }else if (title.equals("现货面料")){
            // 全部 is added before the matching second-level tabs, which shifts tab positions one
            // ahead of firstClassifyEntities; the tab listener therefore reads the tab text in
            // this variant.
            tblSecondCategory.addTab(tblSecondCategory.newTab().setText("全部"));
            for (int i = 0; i < categoryInfo.getLeveledCategoryList().get(0).size(); i++) {
                //设置顶部标题
                if (categoryInfo.getLeveledCategoryList().get(0).get(i).getName().equals("面料专区")) {
                    for (int j = 0; j < categoryInfo.getLeveledCategoryList().get(1).size(); j++) {
                        //选中第一个顶级分类的id等于第二集分类的父id
                        if (categoryInfo.getLeveledCategoryList().get(0).get(i).getId() == categoryInfo.getLeveledCategoryList().get(1).get(j).getParentId()) {
                            tblSecondCategory.addTab(tblSecondCategory.newTab().setText(categoryInfo.getLeveledCategoryList().get(1).get(j).getName()));
                            firstClassifyEntities.add(categoryInfo.getLeveledCategoryList().get(1).get(j));
                        }

                    }
                    break;
                }
            }
            rvThirdCategory.setVisibility(View.GONE);
            tvRecommend.setVisibility(View.GONE);

            svHomeRecommendation.setType(SpringView.Type.FOLLOW);
            // Both callbacks wait 500 ms before acting. Refresh restarts at page 1 with type 1,
            // which replaces the list. Load-more asks for the next page with type 2, which
            // appends, but only while pageNum < allPageNum. Otherwise it shows a last-page tip and
            // releases the spring view itself, since no request will do so.
            svHomeRecommendation.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageNum = 1;
                            loadData(pageNum,1,categoryDesc);
                        }
                    },500);
                }

                @Override
                public void onLoadmore() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pageNum < allPageNum) {
                                pageNum++;
                                loadData(pageNum, 2,categoryDesc);
                            } else {
                                showTips("当前已经是最后一页了");
                                svHomeRecommendation.onFinishFreshAndLoad();
                            }
                        }
                    },500);
                }
            });
            svHomeRecommendation.setHeader(new DefaultHeader(this));
            svHomeRecommendation.setFooter(new DefaultFooter(this));
            //搜索结果列表
            int widthh = (DensityUtil.px2dip(this, getWindowWidth()) - 24) / 2;
            searchResultAdapter = new SearchResultAdapter(this,widthh);
            searchResultAdapter.setType(1);
            rvHomeRecommendation.setAdapter(searchResultAdapter);
            // The first tab was selected when it was added, before initEvents registers the tab
            // listener. No tab callback fires for it, so the first page is loaded directly here.
            loadData(pageNum,1,categoryDesc);
        }

    }

    //按二级分类分页加载商品，type为1时刷新，为2时加载更多
    private void loadData(int pageNum,int type,String secondCategory) {
        // The page number is sent as a string and the second query argument is always empty;
        // shopIdList is passed as is and is null when the extra was absent.
        RetrofitRequest request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getItem("" + pageNum, "" , shopIdList ,secondCategory ));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {

                // Only a successful result changes the list, the empty hint or the page count;
                // every result releases the spring view.
                if (result.isSuccess()) {
                    CatagoryListEntity data = (CatagoryListEntity) result.obj;
                    // Only a refresh clears the list, so load-more pages are appended after the
                    // earlier ones.
                    if (type == 1) {//刷新时
                        searchResultAdapter.clear();
                    }
                    searchResultAdapter.addAll(data.getItemList());
                    // The empty hint depends on the adapter's total count after the append. A
                    // load-more page with no items therefore leaves the hint hidden while earlier
                    // items remain.
                    if (searchResultAdapter.getItemCount()==0){
                        tvNoShopping.setVisibility(View.VISIBLE);
                    }else {
                        tvNoShopping.setVisibility(View.GONE);
                    }
                    if (svHomeRecommendation != null) {
                        svHomeRecommendation.onFinishFreshAndLoad();
                    }
                    // Updated on each success, so the next load-more compares against the latest
                    // total from the server.
                    allPageNum = data.getTotalPageCount();
                } else {
                    if (svHomeRecommendation != null) {
                        svHomeRecommendation.onFinishFreshAndLoad();
                    }
                    // A failed load-more undoes the increment made in onLoadmore. The parameter
                    // pageNum, the requested page, shadows the field, so the field is set one
                    // below it. E.g. a failed request for page 3 leaves the field at 2, and the
                    // next pull asks for page 3 again.
                    if (type == 2) {
                        HomeRecommendationActivity.this.pageNum = pageNum - 1;
                    }
                }
            }
        });

    }


    @Override
    protected void initEvents() {
        ivBack.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        tblSecondCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLogDebug("ElvoTra", "" + tab.getPosition());
                // In the 工厂坯布 variant no 全部 tab exists, so the position maps straight to
                // firstClassifyEntities.
                if (title.equals("工厂坯布")){
                    initCategoryRv(tab.getPosition());
                }else {
                    // The tab text becomes the category filter, with 全部 standing for the default
                    // 面料专区. Each switch restarts at page 1 and replaces the list.
                    String secondTitle = tab.getText().toString();
                    if (secondTitle.equals("全部")){
                        categoryDesc = "面料专区";
                    }else {
                        categoryDesc = secondTitle;
                    }
                    pageNum = 1;
                    loadData(pageNum,1,categoryDesc);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Only the 工厂坯布 variant creates thirdCategoryAdapter and homeRecommendationAdapter, and
        // only 现货面料 creates searchResultAdapter. These null checks therefore attach only the
        // listeners of the active variant.
        if (thirdCategoryAdapter != null) {
            thirdCategoryAdapter.setOnItemClickListener(new ThirdCategoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // With more than ten categories, position 9 opens MoreClassiftActivity with
                    // the adapter's title and data, and any other position opens the search result
                    // for that category id. With ten or fewer, every position opens the search
                    // result.
                    if (thirdCategoryAdapter.getRealItemCount() > 10) {
                        if (position == 9) {
                            Intent intent = new Intent(HomeRecommendationActivity.this, MoreClassiftActivity.class);
                            intent.putExtra("title", thirdCategoryAdapter.getTitle());
                            intent.putExtra("datas", thirdCategoryAdapter.getDate());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(HomeRecommendationActivity.this, SearchResultActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("title", " ");
                            intent.putExtra("id", "" + thirdCategoryAdapter.getId(position));
                            if (!TextUtils.isEmpty(shopIdList)){
                                intent.putExtra("shopIdList",shopIdList);
                            }
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(HomeRecommendationActivity.this, SearchResultActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", "" + thirdCategoryAdapter.getId(position));
                        intent.putExtra("title", " ");
                        if (!TextUtils.isEmpty(shopIdList)){
                            intent.putExtra("shopIdList",shopIdList);
                        }
                        startActivity(intent);
                    }


                }
            });
        }

        if (homeRecommendationAdapter != null) {
            homeRecommendationAdapter.setOnItemClickListener(new HomeRecommendationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    Intent intent = new Intent(HomeRecommendationActivity.this, ShoppingDetailActivity.class);
                    // Opens the product detail for the tapped recommendation, passing its id as a
                    // string.
                    intent.putExtra("nextId", "" + homeRecommendationAdapter.getShoppingId(position));
                    startActivity(intent);
                }
            });
        }
        if (searchResultAdapter!=null){
            searchResultAdapter.setOnItemClickListener(new SearchResultAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    int id = searchResultAdapter.getNextId(position);
                    Intent intent = new Intent(HomeRecommendationActivity.this, ShoppingDetailActivity.class);
                    intent.putExtra("nextId", "" + id);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Rebuilds the third-level grid for the second-level tab at position. It collects each
     * third-level entry whose parentId equals that category's id and passes them with the
     * category's name. The position must be within firstClassifyEntities.
     */
    private void initCategoryRv(int position) {
        List<FirstClassifyEntity.LeveledCategoryListBean> thirdClassifyEntities = new ArrayList<>();
        for (int j = 0; j < categoryInfo.getLeveledCategoryList().get(2).size(); j++) {
            //选中第二个顶级分类的id等于第三集分类的父id
            if (firstClassifyEntities.get(position).getId() == categoryInfo.getLeveledCategoryList().get(2).get(j).getParentId()) {
                thirdClassifyEntities.add(categoryInfo.getLeveledCategoryList().get(2).get(j));
            }
        }
        // Clearing first keeps the previous tab's categories out of the grid.
        thirdCategoryAdapter.clear();
        thirdCategoryAdapter.addAll(thirdClassifyEntities, firstClassifyEntities.get(position).getName());
    }

    @Override
    protected void init() {
        if (title.equals("工厂坯布")){
            // The first tab's selection happened before the listener existed, so its third-level
            // grid is filled here instead of by onTabSelected.
            initCategoryRv(0);
            // The recommendation list from the intent is shown once and is not reloaded from the
            // server.
            homeRecommendationAdapter.addAll(recommendationList);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                // Opens search with an empty id and title, carrying the shop filter only when one
                // is set.
                Intent intent = new Intent(HomeRecommendationActivity.this, SearchResultActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", "");
                intent.putExtra("title", "");
                if (!TextUtils.isEmpty(shopIdList)){
                    intent.putExtra("shopIdList",shopIdList);
                }
                startActivity(intent);
                break;
        }
    }
}
