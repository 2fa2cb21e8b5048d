/*
 * Shows the user's purchasing entries as a paged, swipeable list loaded from getCheckingList, with
 * pull-to-refresh and load-more on a SpringView. loadData is the single fetch path: type 1 clears
 * the adapter and loads page 1 (on start, when shown again, on refresh), and type 2 appends the
 * next page. pageNum and allPageNum are shared between the SpringView callbacks and loadData's
 * asynchronous result, which sets allPageNum and rolls pageNum back after a failed append. A
 * swipe-menu delete calls deletePurchasing and removes the row locally on success, and initNoMsg
 * swaps in an empty-state panel whose button opens IssueActivity.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import elvotra.fyh88.com.adapter.MyCartAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.CheckingListEntity;
import elvotra.fyh88.com.ui.AcceptQuoteActivity;
import elvotra.fyh88.com.ui.IssueActivity;
import elvotra.fyh88.com.utils.SwipeMenuUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class MyCartAllFragment extends BaseFragment {

    @BindView(R.id.sv_evaluate)
    SpringView svEvaluate;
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
    private View mView;

    private MyCartAdapter myCartAdapter;

    /**
     * Page most recently requested; it is set back to 1 before every full reload.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response; load-more advances only while pageNum is
     * below it, so with the default of 1 the first pull-up just shows the last-page tip.
     */
    private int allPageNum = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_evaluate, container, false);
        // Binding has to happen before the three init calls, since all of them use the bound
        // views; init also creates myCartAdapter, which loadData needs when onStart runs after
        // this method.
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
                // The reload runs on a new Handler 500 ms later, and pageNum is reset inside the
                // runnable so that the refresh always asks for page 1.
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
                        // Example: after page 2 of 3 has loaded, 2 < 3, so pageNum becomes 3 and
                        // page 3 is appended. On the next pull 3 == 3, so only a tip is shown, and
                        // the loading animation is ended here because loadData is not called.
                        if (pageNum < allPageNum) {
                            pageNum++;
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

    @Override
    protected void initEvents() {
        smrvEvaluate.setHasFixedSize(true);
        smrvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        btnNoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), IssueActivity.class);
                // The extra is passed exactly as written; the checking list opens the same
                // activity with "edit" plus an id.
                intent.putExtra("type", "creat");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onStart() {
        Log.i("ElvoTra", "MyCartAllFragment: ");
        // The fragment reloads page 1 every time it is started again, for example after an
        // activity it launched is closed, so the list reflects changes made there.
        pageNum = 1;
        loadData(1, 1);
        super.onStart();
    }

    @Override
    protected void init() {

        myCartAdapter = new MyCartAdapter(getActivity(), 1);
        myCartAdapter.setOnItemClickListener(new MyCartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Log.i("ElvoTra", "cartall: ");
                // Only the accept button is handled; clicks on other views in a row are logged and
                // ignored. The position selects which item's id goes to AcceptQuoteActivity.
                switch (view.getId()) {
                    case R.id.btn_accept:
                        Intent intent = new Intent(getActivity(), AcceptQuoteActivity.class);
                        intent.putExtra("id", myCartAdapter.getId(position));
                        startActivity(intent);
                        break;
                }
            }
        });
        // Attaches the swipe menu to the list; below, menu position 0 is treated as delete and
        // every other position is only logged.
        SwipeMenuUtils swipeMenuUtils = new SwipeMenuUtils(getActivity(), myCartAdapter, smrvEvaluate, 100, 80, 1);
        swipeMenuUtils.initSwipe();
        swipeMenuUtils.setDeleteItemClickListener(new SwipeMenuUtils.DeleteItemClickListener() {
            @Override
            public void deleteItemClick(final int position, int menuPosition) {
                switch (menuPosition) {
                    case 0:
                        showCustomMutiDialog("确定删除该条采购信息吗？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                // The id is read when the user confirms and kept as a final local,
                                // so the asynchronous callback removes by id rather than by a
                                // position that may have shifted in the meantime.
                                final String id = myCartAdapter.getId(position);
                                //删除接口
                                new RetrofitRequest(ApiRequest.getApiElvoTra(getActivity()).deletePurchasing(id))
                                        .handRequest(new MsgCallBack() {
                                            @Override
                                            public void onResult(HttpMessage msg) {
                                                // On failure nothing is shown and the row stays. On
                                                // success the row is removed, and initNoMsg switches
                                                // to the empty panel if that was the last row.
                                                if (msg.isSuccess()) {
                                                    Log.i("ElvoTra", "onResult: ");
                                                    myCartAdapter.removeById(id);
                                                    initNoMsg();
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        break;
                }
                Log.i("ElvoTra", "deleteItemClick: " + menuPosition);
            }
        });

    }

    /**
     * The page is sent as a string and the second argument is left empty. The result arrives later
     * in the MsgCallBack, not when this method returns.
     */
    private void loadData(final int page, final int type) {
        new RetrofitRequest(ApiRequest.getApiElvoTra(getActivity()).getCheckingList(page + "", ""))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            CheckingListEntity checkingListEntity = (CheckingListEntity) msg.obj;
                            // A full reload empties the adapter first and sets it on the
                            // RecyclerView again; an append keeps the current adapter, so new rows
                            // follow the existing ones.
                            if (type == 1) {
                                myCartAdapter.clear();
                            }
                            myCartAdapter.addAll(checkingListEntity.getPurchasingNeedList());
                            if (type == 1) {
                                smrvEvaluate.setAdapter(myCartAdapter);
                            }
                            initNoMsg();
                            // svEvaluate is null-checked because unbind in the binding class sets
                            // it to null, and the response may arrive afterwards.
                            if (svEvaluate != null) {
                                svEvaluate.onFinishFreshAndLoad();
                            }
                            // allPageNum changes only on success, after the new rows have been
                            // added.
                            allPageNum = checkingListEntity.getTotalPageCount();
                        } else {
                            // Only a failed append for the page that is still current gets rolled
                            // back. Example: pageNum goes from 2 to 3, the page-3 request fails,
                            // and pageNum returns to 2 so the next pull retries page 3. If a
                            // refresh has already reset pageNum to 1, it is left alone.
                            if (type == 2 && pageNum == page) {
                                pageNum = page - 1;
                            }
                            if (svEvaluate != null) {
                                svEvaluate.onFinishFreshAndLoad();
                            }
                        }
                    }
                });
    }


    private void initNoMsg() {
        // With no items, the panel replaces the list, the panel's image is hidden and its text and
        // button label are set; otherwise the list is shown again.
        if (myCartAdapter.getItemCount() == 0) {
            rlNoMessageNormal.setVisibility(View.VISIBLE);
            smrvEvaluate.setVisibility(View.GONE);
            ivNoMessageNormal.setVisibility(View.GONE);
            tvNoMessage.setText("你还没任何采购");
            btnNoMessage.setText("去逛逛");
        } else {
            rlNoMessageNormal.setVisibility(View.GONE);
            smrvEvaluate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again through hide/show reloads page 1; hiding it triggers nothing.
        if (!hidden) {
            pageNum = 1;
            loadData(1, 1);
        }
        super.onHiddenChanged(hidden);
    }
}
