/*
 * Lists the buyer's refund orders page by page in a RecyclerView inside a pull-to-refresh
 * SpringView. Every fetch goes through loadData: type 1 replaces the list (first load and
 * pull-down), and type 2 appends the next page (pull-up). pageNum and allPageNum are shared
 * between the refresh listener and the response callback. Tapping parts of a row opens the refund
 * detail, the shop or the product screen, using ids read from the adapter.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.SellRefundAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.SellRefundEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * 功能：我买到的退款
 */

public class RefundBuyerActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * pageNum is advanced before a load-more request and moved back by one if that request fails.
     */
    private int pageNum = 1; //当前页码
    /**
     * allPageNum starts at 1, so load-more is refused until the first successful reply reports the
     * real total.
     */
    private int allPageNum = 1; //总页数
    private SellRefundAdapter sellRefundAdapter;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_buyer);

        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("退款");
        //这确保布局大小不会改变，设置固定大小
        rvAllOrder.setHasFixedSize(true);
        //使用线性布局方式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvAllOrder.setLayoutManager(linearLayoutManager);
        //适配器
        sellRefundAdapter = new SellRefundAdapter(this,2);
        rvAllOrder.setAdapter(sellRefundAdapter);
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Both listeners wait 500 ms on the main thread before acting. Each path ends with
                // onFinishFreshAndLoad, either here or in loadData's callback, to close the header
                // or footer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 下拉刷新，获取最新数据
                        pageNum = 1; //当前页码
                        loadData(pageNum, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                // 上拉加载更多
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3, pulling up on page 2 requests page 3;
                        // pulling up again on page 3 shows the last-page tip and only closes the
                        // footer.
                        if (pageNum < allPageNum) {
                            pageNum = pageNum + 1; //当前页码
                            loadData(pageNum, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            svOrder.onFinishFreshAndLoad();
                        }

                    }
                }, 500);
            }
        });
        svOrder.setHeader(new DefaultHeader(this));
        svOrder.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        sellRefundAdapter.setOnItemClickListener(new SellRefundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                switch (view.getId()){
                    case R.id.btn_pay_order:
                        // 退款详情
                        Intent intent = new Intent(RefundBuyerActivity.this, BuyerRufundDetailActivity.class);
                        // The detail screen receives the row's data object as the "datas" extra,
                        // so its type must be one that an Intent can carry.
                        intent.putExtra("datas", sellRefundAdapter.getItemData(position));
                        intent.putExtra("type", "buyer");
                        startActivity(intent);
                        break;
                    case R.id.rl_order_parent:
                        //店铺详情
                        Intent intent1 = new Intent(RefundBuyerActivity.this, ShopCenterActivity.class);
                        intent1.putExtra("shoppingId", sellRefundAdapter.getShoppingId(position));
                        startActivity(intent1);
                        break;
                    case R.id.rl_order_list:
                        //商品详情
                        Intent intent2 = new Intent(RefundBuyerActivity.this, ShoppingDetailActivity.class);
                        intent2.putExtra("nextId", sellRefundAdapter.getId(position));
                        startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    protected void init() {
        // The first load uses type 1, so the adapter is cleared before page 1 is added.
        pageNum = 1; //当前页码
        loadData(1, 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_appbar_back:
                finish();
                break;
        }
    }
    private void loadData(final int pagenum, final int type){
        // The page number is sent as a string, and the second argument is passed empty.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getBuyerRefund(pagenum+"","")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()){
                    SellRefundEntity sellRefundEntity = ((SellRefundEntity)msg.obj);
                    // Clearing inside the callback keeps the old rows on screen until new data
                    // arrives, and keeps them if the refresh fails.
                    if (type == 1){
                        sellRefundAdapter.clear();
                    }
                    sellRefundAdapter.addAll(sellRefundEntity.getItemOrdersData());
                    // The callback runs after the network reply, so the bound view is checked for
                    // null before use.
                    if (svOrder!=null){
                        svOrder.onFinishFreshAndLoad();
                    }
                    // The total is taken from every successful reply, so it can grow or shrink as
                    // refunds change.
                    allPageNum = sellRefundEntity.getTotalPageCount();
                } else {
                    // Undoes the increment made in onLoadmore, so the next pull-up retries the
                    // same page.
                    if (type == 2){
                        pageNum--;
                    }
                    if (svOrder!=null){
                        svOrder.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }
}
