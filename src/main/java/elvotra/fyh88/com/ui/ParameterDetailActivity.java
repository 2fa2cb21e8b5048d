/*
 * Shows the account's bill records as a paged list with pull-to-refresh and load-more through a
 * SpringView. Every request goes through loadData, which fetches one page from getbillRecord,
 * drops zero-amount records, fills the adapter and updates the empty view and the total page
 * count. pageNum and allPageNum are shared between the two SpringView callbacks and loadData's
 * response handler and decide whether another page may be requested.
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
import elvotra.fyh88.com.adapter.ParameterDetailAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ParameterDetailEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>明细界面</p>
 */
public class ParameterDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Page last requested; refresh resets it to 1 and a failed load-more moves it back by one.
     */
    private int pageNum=1;
    /**
     * Total page count from the last successful response; it starts at 1, so a load-more before
     * any reply only shows the last-page tip.
     */
    private int allPageNum=1;
    private ParameterDetailAdapter parameterDetailAdapter;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rl_no_parameter)
    RelativeLayout rlNoParameter;
    @BindView(R.id.rv_parameter_detail)
    RecyclerView rvParameterDetail;
    @BindView(R.id.sv_parameter_detail)
    SpringView svParameterDetail;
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
        tvAppbarTitle.setText("明细");
        rvParameterDetail.setHasFixedSize(true);

        rvParameterDetail.setLayoutManager(new LinearLayoutManager(this));
        parameterDetailAdapter = new ParameterDetailAdapter(this);
        rvParameterDetail.setAdapter(parameterDetailAdapter);
        svParameterDetail.setType(SpringView.Type.FOLLOW);
        svParameterDetail.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Both callbacks wait 500 ms on a Handler before touching pageNum or requesting
                // data.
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
                        // Example: with allPageNum 3, successive load-mores request pages 2 and 3;
                        // the next one shows the last-page tip and only closes the footer.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2);
                        } else {
                            showTips("当前已经是最后一页了");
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
        parameterDetailAdapter.setOnItemClickListener(new ParameterDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, int viewType) {
                Log.i("ElvoTra","onItemClick: "+position);
            }
        });
    }

    @Override
    protected void init() {
        // The first load requests page 0 while pageNum stays 1; a later refresh requests page 1.
        loadData(0, 1);
    }

    /**
     * type 1 clears the adapter before adding (first load and refresh); type 2 appends the next
     * page. A failed response keeps the list, steps a load-more page back and finishes the
     * spring view.
     */
    private void loadData(int pn, final int type) {
        new RetrofitRequest<ParameterDetailEntity>(ApiRequest.getApiElvoTra(this).getbillRecord(pn + "","","","")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage data) {
                if (data.isSuccess()) {
                    ParameterDetailEntity parameterDetailEntity = (ParameterDetailEntity) data.obj;

                    if (type == 1) {
                        parameterDetailAdapter.clear();
                    }
                    // The spring view is closed before the list is filled, and only while the
                    // field is still bound.
                    if (svParameterDetail != null)
                        svParameterDetail.onFinishFreshAndLoad();
                    // Records with a zero amount are left out of the list
                    List<ParameterDetailEntity.BillRecordsBean> parameterDetails = new ArrayList<>();
                    for (int i = 0; i < parameterDetailEntity.getBillRecords().size(); i++) {
                        // This is an exact string match on "0.00", so a zero amount written any
                        // other way, such as "0", is kept.
                        if(!parameterDetailEntity.getBillRecords().get(i).getAmount().equals("0.00")){
                            parameterDetails.add(parameterDetailEntity.getBillRecords().get(i));
                        }
                    }
                    parameterDetailAdapter.addAll(parameterDetails);
                    // After an appended page the count includes earlier pages, so the empty view
                    // shows only when no record has been kept at all.
                    if (parameterDetailAdapter.getItemCount() == 0) {
                        rlNoParameter.setVisibility(View.VISIBLE);
                    } else {
                        rlNoParameter.setVisibility(View.GONE);
                    }
                    // allPageNum is reread after every success, so a refresh can change how far
                    // load-more may go.
                    allPageNum = parameterDetailEntity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // Undoing the increment made by onLoadmore lets the next load-more retry
                        // the same page.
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
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
        }
    }
}
