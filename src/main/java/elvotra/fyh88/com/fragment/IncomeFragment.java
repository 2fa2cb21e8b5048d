/*
 * Shows a list of income entries in a fragment, chosen by a type string passed through newInstance
 * and read back from the arguments in onCreate. onCreateView inflates the layout, binds rvIncome
 * and svIncome, then runs initViews, initEvents and init in that order. Type "1" loads bill
 * records page by page, with pull to refresh and load more. Type "2" loads prediction income once
 * and converts each item into the same record bean, so one adapter shows both kinds. Both paths
 * drop rows whose amount reads "0.00".
 */
package elvotra.fyh88.com.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.IncomeAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ParameterDetailEntity;
import elvotra.fyh88.com.entity.PredictionIncomeEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends BaseFragment {

    private View mView;

    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.sv_income)
    SpringView svIncome;

    private IncomeAdapter incomeAdapter;
    /**
     * Empty by default. Only "1" and "2" trigger a request, so any other value leaves the list
     * empty.
     */
    private String type = "";

    /**
     * pageNum is the page last asked for. allPageNum comes from the last successful type "1"
     * response, and load more only advances while pageNum is below it.
     */
    private int pageNum = 1;
    private int allPageNum = 1;

    /**
     * The type is stored in the arguments rather than a field, so onCreate can read it back.
     */
    public static final IncomeFragment newInstance(String type) {
        IncomeFragment fragment = new IncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_income, container, false);
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        // init runs after initViews so incomeAdapter exists before the first response arrives.
        init();
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so type is already set when initViews checks it.
        Bundle bundle = getArguments();
        if (bundle != null){
            type = bundle.getString("type");
        }
    }

    @Override
    protected void initViews() {
        rvIncome.setHasFixedSize(true);
        rvIncome.setLayoutManager(new LinearLayoutManager(getActivity()));
        incomeAdapter = new IncomeAdapter(getActivity());
        rvIncome.setAdapter(incomeAdapter);
        // Only type "1" gets the refresh listener, header and footer. A type "2" list is loaded
        // once and cannot be refreshed.
        if (!TextUtils.isEmpty(type) && type.equals("1")){
            svIncome.setType(SpringView.Type.FOLLOW);
            svIncome.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    // After a 500 ms delay the page resets to 1, and loadType 1 makes the response
                    // replace the current rows.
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
                            // Example: with allPageNum 3, page 2 advances to 3 and is fetched. At
                            // page 3 no request is made and the tip is shown.
                            if (pageNum < allPageNum){
                                pageNum++;
                                loadData(pageNum, 2);
                            }else {
                                showTips("当前已经是最后一页了");
                                // No request runs on this branch, so the refresh and load state
                                // has to be ended here.
                                svIncome.onFinishFreshAndLoad();
                            }
                        }
                    }, 500);
                }
            });
            svIncome.setHeader(new DefaultHeader(getActivity()));
            svIncome.setFooter(new DefaultFooter(getActivity()));
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {
        pageNum = 1;
        loadData(pageNum, 1);
    }

    /**
     * loadType 1 replaces the list (first load or refresh). loadType 2 appends the next page. If
     * type is empty or unknown, nothing is requested.
     */
    private void loadData(int page, final int loadType){
        if (TextUtils.isEmpty(type)){
            return;
        }
        if (type.equals("1")) {
            // The page number is sent as a string, with the other three arguments fixed.
            new RetrofitRequest<ParameterDetailEntity>(ApiRequest.getApiElvoTra(getActivity()).getbillRecord(page+"","-1000","","")).handRequest(new MsgCallBack<ParameterDetailEntity>() {
                @Override
                public void onResult(HttpMessage<ParameterDetailEntity> message) {
                    if (message.isSuccess()) {
                        ParameterDetailEntity entity = message.obj;
                        List<ParameterDetailEntity.BillRecordsBean> data = new ArrayList<>();
                        for (int i = 0; i < entity.getBillRecords().size(); i++) {
                            // The check compares strings, so only the exact text "0.00" is dropped
                            // and forms such as "0" are kept.
                            if (!entity.getBillRecords().get(i).getAmount().equals("0.00")) {
                                data.add(entity.getBillRecords().get(i));
                            }
                        }
                        // Clearing waits for a successful response, so a failed refresh keeps the
                        // old rows on screen.
                        if (loadType == 1){
                            incomeAdapter.clear();
                        }
                        if (data.size() > 0) {
                            incomeAdapter.addAll(data);
                        }
                        if (svIncome != null) {
                            svIncome.onFinishFreshAndLoad();
                        }
                        // This bounds the next load more. For example, a total of 1 makes the
                        // first load more show the last-page tip.
                        allPageNum = entity.getTotalPageCount();
                    } else {
                        // This undoes the increment from onLoadmore, so the next attempt asks for
                        // the same page again. For example, a failed page 2 puts pageNum back to
                        // 1.
                        if (loadType == 2 && pageNum > 1) {
                            pageNum--;
                        }
                        if (svIncome != null) {
                            svIncome.onFinishFreshAndLoad();
                        }
                    }
                }
            });
        }else if (type.equals("2")){
            // There is no page or loadType handling here. Each call appends to the adapter without
            // clearing it first.
            new RetrofitRequest<PredictionIncomeEntity>(ApiRequest.getApiElvoTra(getActivity()).getPredictionIncome()).handRequest(new MsgCallBack<PredictionIncomeEntity>() {
                @Override
                public void onResult(HttpMessage<PredictionIncomeEntity> message) {
                    if (message.isSuccess()){
                        PredictionIncomeEntity entity = message.obj;
                        List<ParameterDetailEntity.BillRecordsBean> data = new ArrayList<>();
                        for (int i = 0; i < entity.getPredictionIncomeItemOrderList().size(); i++){
                            if (!entity.getPredictionIncomeItemOrderList().get(i).getPrediction_income().equals("0.00")){
                                // prediction_income becomes the amount, title the name and
                                // create_time the creation time, matching the fields the type "1"
                                // rows carry.
                                ParameterDetailEntity.BillRecordsBean bean = new ParameterDetailEntity.BillRecordsBean();
                                bean.setAmount(entity.getPredictionIncomeItemOrderList().get(i).getPrediction_income());
                                bean.setName(entity.getPredictionIncomeItemOrderList().get(i).getTitle());
                                bean.setCreateTime(entity.getPredictionIncomeItemOrderList().get(i).getCreate_time());
                                data.add(bean);
                            }
                        }
                        // Nothing touches svIncome on this path, and a failed response is ignored,
                        // leaving the list unchanged.
                        if (data.size() > 0){
                            incomeAdapter.addAll(data);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
