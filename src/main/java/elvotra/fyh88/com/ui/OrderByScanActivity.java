/*
 * Shows a paged list of orders from getSellOrders. Pull-to-refresh reloads page 1, and pull-up
 * appends the next page. The refresh listener and loadData share pageNum and allPageNum: the
 * listener moves pageNum before a request, and the response either sets allPageNum or, after a
 * failed load-more, steps pageNum back. Before a page's groups are added, each group's first item
 * loses all its image URLs if any of them contains the upload placeholder image path.
 */
package elvotra.fyh88.com.ui;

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
import elvotra.fyh88.com.adapter.OrderByScanAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.SellerFlowerOrderEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * 扫码订单
 */
public class OrderByScanActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_order_by_scan)
    RecyclerView rvOrderByScan;
    @BindView(R.id.sv_order_by_scan)
    SpringView svOrderByScan;

    private OrderByScanAdapter orderByScanAdapter;
    /**
     * One-based number of the last page requested. Refresh resets it to 1, and load-more
     * increments it before sending the request.
     */
    private int pageNum = 1;//当前页面索引
    /**
     * Page count from the latest successful response. It starts at 1, so load-more reports the
     * last page until the first page has arrived.
     */
    private int allPageNum = 1;//总页数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_by_scan);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("扫码订单");
        rvOrderByScan.setHasFixedSize(true);
        rvOrderByScan.setLayoutManager(new LinearLayoutManager(this));
        orderByScanAdapter = new OrderByScanAdapter(this);
        rvOrderByScan.setAdapter(orderByScanAdapter);
        svOrderByScan.setType(SpringView.Type.FOLLOW);
        svOrderByScan.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Both handlers wait 500 ms before acting. Every path then ends in
                // onFinishFreshAndLoad, which ends the spring view's refresh or load state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadData(pageNum, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pageNum 2 and allPageNum 3, one pull loads page 3. The
                        // next pull finds 3 < 3 false and only shows the tip.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            svOrderByScan.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svOrderByScan.setHeader(new DefaultHeader(this));
        svOrderByScan.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        pageNum = 1;
        loadData(1, 1);
    }

    /**
     * 获取订单列表
     *
     * @param page
     */
    private void loadData(final int page, final int type) {
        // A type of 1 replaces the adapter contents and a type of 2 appends to them. The page
        // number is sent as a string.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getSellOrders(page + "", "3", 1)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                // The dialog is hidden for both a successful and a failed response.
                hidePreDialog();
                if (result.isSuccess()) {
                    SellerFlowerOrderEntity sellOrdersEntity = (SellerFlowerOrderEntity) result.obj;
                    if (type == 1) {
                        orderByScanAdapter.clear();
                    }
                    // Only the first item of each group is checked. At the first URL containing
                    // the placeholder path, that item's whole URL list is emptied and the scan
                    // moves on to the next group.
                    for (int i = 0; i < sellOrdersEntity.getGroupItemOrdersData().size(); i++) {
                        for (int j = 0; j < sellOrdersEntity.getGroupItemOrdersData().get(i).getItemOrdersData().get(0).getImageUrlList().size(); j++) {
                            if (sellOrdersEntity.getGroupItemOrdersData().get(i).getItemOrdersData().get(0).getImageUrlList().get(j).contains("/statics/img/front/upload_item_image.png")) {
                                sellOrdersEntity.getGroupItemOrdersData().get(i).getItemOrdersData().get(0).getImageUrlList().clear();
                                break;
                            }
                        }
                    }
                    orderByScanAdapter.addAll(sellOrdersEntity.getGroupItemOrdersData());
                    // Skips the call if the bound spring view field has been set to null.
                    if (svOrderByScan != null) {
                        svOrderByScan.onFinishFreshAndLoad();
                    }
                    // allPageNum changes only here, from a successful response.
                    allPageNum = sellOrdersEntity.getTotalPageCount();
                } else {
                    // Undoes the increment from onLoadmore, so the next pull requests the same
                    // page again. A failed refresh leaves pageNum at 1.
                    if (type == 2) {
                        pageNum--;
                    }
                    if (svOrderByScan != null) {
                        svOrderByScan.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }
}
