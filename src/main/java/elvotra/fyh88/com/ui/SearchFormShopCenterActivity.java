/*
 * Shows a shop's search results in a two-column staggered grid, and lets the user search again,
 * pull to refresh and page through the results. The shop id and the starting keyword come from the
 * launch intent. Every request goes through loadSearchResults, which sends shopId, the page and
 * the keyword, then either replaces or appends the adapter's items. currentPage and totalPages are
 * shared by the refresh, load-more and editor handlers: refresh and a new search reset the page to
 * 1, load-more steps it forward while pages remain, and each successful response updates
 * totalPages. Tapping a result opens its detail screen.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SearchFromShopCenterAdapter;
import elvotra.fyh88.com.api.ApiCallback;
import elvotra.fyh88.com.api.ApiClient;
import elvotra.fyh88.com.api.ApiRequest;
import elvotra.fyh88.com.api.ApiResponse;
import elvotra.fyh88.com.entity.ShopItemEntity;
import elvotra.fyh88.com.views.springview.container.FooterView;
import elvotra.fyh88.com.views.springview.container.HeaderView;
import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * 搜索结果页面
 */
public class SearchFormShopCenterActivity extends BaseAppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener{
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.rg_search_result)
    RadioGroup rgSearchResult;
    @BindView(R.id.rb_price)
    RadioButton rbPrice;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.sv_search_result)
    SpringView svSearchResult;

    private SearchFromShopCenterAdapter resultAdapter;

    /**
     * Keyword sent with every request; it starts from the "title" extra and is replaced by each
     * non-empty search typed in the box.
     */
    private String searchKeyword;
    /**
     * Pages are counted from 1. totalPages starts at 1, so load-more shows the last-page tip until
     * a response reports the real count.
     */
    private int currentPage = 1, totalPages = 1;
    private String shopId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);

        Intent intent = getIntent();
        shopId = intent.getStringExtra("id");
        searchKeyword = intent.getStringExtra("title");

        // initEvents must run before init, because it creates and attaches the adapter that the
        // first response fills.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        svSearchResult.setType(SpringView.SpringViewType.FOLLOW);
        svSearchResult.setListener(new SpringView.SpringRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted 500 ms later on the main thread; it goes back to page 1 and
                // replaces the items (flag 1).
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        currentPage = 1;
                        loadSearchResults(currentPage, searchKeyword, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with currentPage 2 and totalPages 3, page 3 is requested and
                        // appended; at 3 of 3 the tip is shown and loading is ended without a
                        // request.
                        if (currentPage < totalPages) {
                            currentPage += 1;
                            loadSearchResults(currentPage, searchKeyword, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            svSearchResult.finishLoading();
                        }
                    }
                }, 500);
            }
        });
        svSearchResult.setHeader(new HeaderView(this));
        svSearchResult.setFooter(new FooterView(this));
        // Prefills the box with the launch keyword, so an edit starts from it.
        etSearch.setText(searchKeyword);
        rgSearchResult.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        resultAdapter = new SearchFromShopCenterAdapter(this);
        rvSearchResult.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new SearchFromShopCenterAdapter.SearchItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // The tapped row's goods id is turned into a string and passed to the detail
                // screen as "nextId".
                int goodsId = resultAdapter.getGoodsId(position);
                Intent intent = new Intent(SearchFormShopCenterActivity.this, ShoppingDetailActivity.class);
                intent.putExtra("nextId", "" + goodsId);
                startActivity(intent);
            }
        });
        rbPrice.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The first page uses flag 2 and appends to the adapter, which is still empty at this
        // point.
        loadSearchResults(1, searchKeyword, 2);
    }

    // clearFlag == 1 replaces the current items, otherwise the page is appended
    private void loadSearchResults(int page, String title, int clearFlag) {
        Log.i("ElvoTra", "loadData: "+title);
        // Builds the request from shopId, the page as a string and the given keyword.
        ApiRequest apiRequest = new ApiRequest(ApiClient.getInstance(SearchFormShopCenterActivity.this).searchShopItems(shopId, "" + page, title));
        apiRequest.execute(new ApiCallback() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    ShopItemEntity shopItemEntity = (ShopItemEntity)response.data;
                    if (clearFlag == 1) {
                        resultAdapter.clear();
                    }
                    resultAdapter.addItems(shopItemEntity.getItems());
                    // finishLoading is called on success and on failure alike; the null check
                    // guards the bound view.
                    if(svSearchResult!=null)
                        svSearchResult.finishLoading();
                    // totalPages is taken from each successful response, so the load-more limit
                    // follows the latest search.
                    totalPages = shopItemEntity.getTotalItemPageCount();
                } else {
                    // A failed append rolls currentPage back, so the next load-more asks for the
                    // same page again; a failed replace leaves it unchanged.
                    if (clearFlag == 2) {
                        currentPage--;
                    }
                    if(svSearchResult!=null)
                        svSearchResult.finishLoading();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.iv_appbar_back:
                closeNum();
                finish();
                break;
            default: break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Hides the keyboard for the focused window before the text is handled.
        InputMethodManager imm = (InputMethodManager)etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(SearchFormShopCenterActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String candidate = etSearch.getText().toString();
        // An empty box keeps the previous keyword and results and only shows a tip.
        if (!TextUtils.isEmpty(candidate)) {
            searchKeyword = candidate;
            currentPage = 1;
            loadSearchResults(currentPage, searchKeyword, 1);
        } else {
            showTips("请输入搜索内容");
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
