/*
 * Shows the user's withdrawal requests as a paged list with pull-to-refresh and load-more. The
 * first load asks for page 0 and replaces the list. A refresh resets pageNum to 1 and reloads page
 * 1 with loadType 1, and load-more requests the next page with loadType 2 while pageNum is below
 * allPageNum. Each successful response stores the server's total page count in allPageNum, and the
 * empty-state panel is toggled from the adapter's item count after each page is added.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.WithdrawDepositDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.WithdrawDepositDetailEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * Description:提现明细
 * Source：WithdrawDepositDetailActivity
 */

public class WithdrawDepositDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_parameter_detail)
    RecyclerView rvParameterDetail;
    @BindView(R.id.sv_parameter_detail)
    SpringView svParameterDetail;
    @BindView(R.id.tv_no_parameter)
    TextView tvNoParameter;
    @BindView(R.id.rl_no_parameter)
    RelativeLayout rlNoParameter;
    private WithdrawDepositDetailAdapter withdrawDepositDetailAdapter;
    /**
     * Page most recently asked for by refresh or load-more; starts at 1 and is not changed by the
     * first load.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response; load-more stops once pageNum reaches it.
     */
    private int allPageNum = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameter_detail);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void initViews() {
        tvAppbarTitle.setText("提现记录");
        tvNoParameter.setText("暂无提现明细~");
        rvParameterDetail.setHasFixedSize(true);
        rvParameterDetail.setLayoutManager(new LinearLayoutManager(this));
        withdrawDepositDetailAdapter = new WithdrawDepositDetailAdapter(this);
        rvParameterDetail.setAdapter(withdrawDepositDetailAdapter);
        svParameterDetail.setType(SpringView.Type.FOLLOW);
        svParameterDetail.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // The request starts after a 500 ms delay posted on a new Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Resetting to 1 and passing loadType 1 makes the response replace the
                        // list rather than append to it.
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

                        // With pageNum 2 and allPageNum 3, page 3 is requested. Once pageNum is 3,
                        // the tip is shown instead.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            // No request follows in this branch, so the footer animation is ended
                            // here.
                            svParameterDetail.onFinishFreshAndLoad();
                        }
                    }
                }, 500);

            }
        });
        svParameterDetail.setHeader(new DefaultHeader(this));
        svParameterDetail.setFooter(new DefaultFooter(this));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        withdrawDepositDetailAdapter.setOnItemClickListener(new WithdrawDepositDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Item clicks only log the position.
                Log.i("ElvoTra", "onItemClick: " + position);
            }
        });
    }

    @Override
    protected void init() {
        // Asks for page "0" with loadType 1, so the list is replaced; pageNum stays 1.
        loadData(0, 1);
    }

    /**
     * loadType 1 clears the adapter before adding the page. Any other value appends. On failure
     * the list stays, a load-more page is stepped back and the spring view finishes.
     */
    private void loadData(int page, int loadType) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).
                getWithdrawalRequestList(page + "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    WithdrawDepositDetailEntity data = (WithdrawDepositDetailEntity) message.obj;
                    if (loadType == 1) {
                        withdrawDepositDetailAdapter.clear();
                    }
                    // Guards against the field being null, which the binding's unbind sets, if the
                    // response arrives afterwards.
                    if (svParameterDetail != null) {
                        svParameterDetail.onFinishFreshAndLoad();
                    }
                        withdrawDepositDetailAdapter.addAll(data.getWithdrawalRequestList());
                        // The count is taken after adding, so the empty panel shows only when the
                        // whole list is empty, not just the new page.
                        if (withdrawDepositDetailAdapter.getItemCount() == 0) {
                            rlNoParameter.setVisibility(View.VISIBLE);
                        } else {
                            rlNoParameter.setVisibility(View.GONE);

                        }

                    allPageNum = data.getTotalPageCount();

                } else {
                    if (loadType == 2) {
                        // Stepping pageNum back makes the next load-more ask for the same page
                        // again.
                        pageNum--;
                    }
                    if (svParameterDetail != null) {
                        svParameterDetail.onFinishFreshAndLoad();
                    }
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_appbar_back) {
            finish();
        }
    }
}
