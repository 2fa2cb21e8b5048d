/*
 * Shows the shops that match a keyword and a market name passed in the launching intent, and lets
 * the user search again or open one shop. onCreate reads the two extras into title and
 * shopAddressMarketName, binds the views, then runs initViews, initEvents and init in that order.
 * Every search, the first or a later typed one, sends both fields to queryShop and replaces the
 * list when the reply holds rows. Tapping a row opens ShopCenterActivity with that row's shop id.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SearchShopResultAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.QueryShopEntity;

public class SearchShopResultActivity extends BaseAppCompatActivity implements View.OnClickListener,TextView.OnEditorActionListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search_shop_result)
    RecyclerView rvSearchShopResult;

    /**
     * Created once in initViews and reused for every search; loadData clears and refills it rather
     * than replacing it.
     */
    private SearchShopResultAdapter searchShopResultAdapter;
    /**
     * Search keyword; set from the "title" extra when that is non-empty, and overwritten by
     * onEditorAction before each new search, so a missing extra sends "" rather than null.
     */
    private String title = "";
    /**
     * Market filter sent with every query; it is set only from the intent, so it stays the same
     * when the user searches again.
     */
    private String shopAddressMarketName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop_result);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        // TextUtils.isEmpty is true for both null and "", so a missing or blank extra keeps the
        // empty default.
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))){
            title = intent.getStringExtra("title");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("shopAddressMarketName"))){
            shopAddressMarketName = intent.getStringExtra("shopAddressMarketName");
        }
        // Order matters: initEvents sets a listener on the adapter that initViews creates, and
        // init then loads data into it.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        etSearch.setHint("寻找感兴趣的店铺");
        // Prefills the box with the keyword behind the results shown, so the user can edit it and
        // search again.
        etSearch.setText(title);
        rvSearchShopResult.setHasFixedSize(true);
        rvSearchShopResult.setLayoutManager(new LinearLayoutManager(this));
        searchShopResultAdapter = new SearchShopResultAdapter(this);
        rvSearchShopResult.setAdapter(searchShopResultAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        searchShopResultAdapter.setOnItemClickListener(new SearchShopResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                Intent intent = new Intent(SearchShopResultActivity.this,ShopCenterActivity.class);
                // pos indexes the adapter's current list, which each successful, non-empty search
                // replaces.
                intent.putExtra("shoppingId",searchShopResultAdapter.getShopId(pos));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        loadData();
    }

    private void loadData(){
        // Asynchronous, so the list changes only when the callback runs; a reply where isSuccess
        // is false leaves the current rows and shows nothing.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).queryShop(title,shopAddressMarketName)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()){
                    QueryShopEntity shopEntity = (QueryShopEntity) msg.obj;
                    // An empty result keeps the previous rows on screen and only shows a tip,
                    // because clear runs only when there are rows to add.
                    if (shopEntity.getShopInfoList().size()>0){
                        // Clearing before addAll makes a second search replace the rows instead of
                        // appending to them.
                        searchShopResultAdapter.clear();
                        searchShopResultAdapter.addAll(shopEntity.getShopInfoList());
                    }else {
                        showTips("无法搜索到该店铺！");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A soft keyboard's search action comes with a null event, a hardware Enter with its key-down.
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden on every editor action, even when the box turns out to be empty.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String keyword = etSearch.getText().toString();
        if (TextUtils.isEmpty(keyword)){
            showTips("请输入搜索内容");
        }else {
            // A hardware Enter fires once for key-down and again for key-up; only the key-down
            // passes here, so one press sends one request.
            if (event==null || event.getAction()==KeyEvent.ACTION_DOWN){
                title = keyword;
                loadData();
            }
        }
        // Returning false leaves the action unconsumed, so the view's default handling still runs.
        return false;
    }
}
