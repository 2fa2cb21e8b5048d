/*
 * Shows a paged list of quotations fetched with getQuotation, passing "1" as its second argument,
 * inside a SpringView that supports pull-to-refresh and load-more. onCreateView binds the views,
 * wires the SpringView listener, the list layout and the empty-state button, then creates the
 * adapter; onStart then asks for page 1 as a refresh. Each successful response stores the server's
 * total page count in allPageNum, which onLoadmore checks before requesting the next page.
 * loadData either replaces the adapter's contents (refresh type 1) or appends to them (type 2),
 * then switches between the list and the empty placeholder.
 */
package elvotra.fyh88.com.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.MyQuoteAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.MyQuoteEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

/**
 * File description：
 * 正在报价
 *
 */

public class MyQuotingFragment extends BaseFragment {


    @BindView(R.id.iv_no_message_normal)
    ImageView ivNoMessageNormal;
    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.btn_no_message)
    Button btnNoMessage;
    @BindView(R.id.rl_no_message_normal)
    RelativeLayout rlNoMessageNormal;
    @BindView(R.id.smrv_evaluate)
    SwipeMenuRecyclerView smrvEvaluate;
    @BindView(R.id.sv_evaluate)
    SpringView svEvaluate;
    private View mView;
    private MyQuoteAdapter myQuoteAdapter;
    /**
     * pageNum is the last page requested and allPageNum is the page count from the latest
     * successful response; starting both at 1 means load-more fetches nothing until a response
     * reports more pages.
     */
    private int pageNum = 1, allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first because initViews, initEvents and init all dereference the bound
        // fields; init creates the adapter that loadData's callback uses, and it runs here, before
        // onStart starts the first load.
        mView = inflater.inflate(R.layout.fragment_evaluate, container, false);
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();

        return mView;
    }

    @Override
    protected void initViews() {
        svEvaluate.setType(SpringView.Type.FOLLOW);
        svEvaluate.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // new Handler() attaches to the calling thread's Looper, so the reload runs on
                // that thread 500 ms after the pull gesture.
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
                        // Example: with pageNum 2 and allPageNum 3 this requests page 3 as an
                        // append; with pageNum 3 and allPageNum 3 it only shows a tip and stops
                        // the footer animation itself, because no request will be sent to call
                        // onFinishFreshAndLoad.
                        if (pageNum < allPageNum) {
                            ++pageNum;
                            loadData(pageNum, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            svEvaluate.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svEvaluate.setHeader(new DefaultHeader(getActivity()));
        svEvaluate.setFooter(new DefaultFooter(getActivity()));
    }

    /**
     * refreshType 1 clears the adapter before adding the returned page and 2 appends to it; the
     * response callback, not this method, ends the SpringView's refresh or load animation.
     */
    private void loadData(int pageIndex, int refreshType) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                .getQuotation(pageIndex + "", "1")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    if (msg.isSuccess()) {
                        MyQuoteEntity entity = (MyQuoteEntity) msg.obj;
                        // Refreshing the total on every response keeps onLoadmore's bound in step
                        // with the server if the number of pages changes between requests.
                        allPageNum = entity.getTotalPageCount();
                        if (refreshType == 1) {
                            myQuoteAdapter.clear();
                        }
                        myQuoteAdapter.addAll(entity.getQuotationList());
                        initNoMsg();
                        // The binding's unbind sets svEvaluate to null, so a response that arrives
                        // after that would otherwise fail here.
                        if (svEvaluate != null) {
                            svEvaluate.onFinishFreshAndLoad();
                        }
                    }
                } else {
                    if (refreshType == 2) {
                        // Undoes the increment made in onLoadmore, so a failed request for page 3
                        // leaves pageNum at 2 and the next load-more asks for page 3 again.
                        --pageNum;
                    }
                    if (svEvaluate != null) {
                        svEvaluate.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        smrvEvaluate.setHasFixedSize(true);
        smrvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        btnNoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder's button closes the hosting activity instead of reloading.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void init() {
        myQuoteAdapter = new MyQuoteAdapter(getActivity());
        smrvEvaluate.setAdapter(myQuoteAdapter);
        myQuoteAdapter.setOnItemClickListener(new MyQuoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                showLogDebug("ElvoTra", "onItemClick: " + position);
            }
        });


    }

    private void initNoMsg() {
        // The else branch leaves ivNoMessageNormal as it is, so the image stays hidden once the
        // list has been empty.
        if (myQuoteAdapter.getItemCount() == 0) {
            rlNoMessageNormal.setVisibility(View.VISIBLE);
            smrvEvaluate.setVisibility(View.GONE);
            ivNoMessageNormal.setVisibility(View.GONE);
            tvNoMessage.setText("你还没任何报价");
            btnNoMessage.setText("去逛逛");
        } else {
            rlNoMessageNormal.setVisibility(View.GONE);
            smrvEvaluate.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to this fragment reloads page 1 and replaces the list
        // rather than keeping pages loaded earlier.
        pageNum = 1;
        loadData(pageNum, 1);
        super.onStart();
    }
}
