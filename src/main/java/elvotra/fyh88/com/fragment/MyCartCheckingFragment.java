/*
 * Shows a paged, swipeable list of purchasing entries from getCheckingList with the second
 * argument "1", using the same refresh and load-more flow as the full cart list but with adapter
 * variant 2. loadData type 1 clears the list and loads page 1 (on start, when shown again, on
 * refresh), and type 2 appends the next page; pageNum and allPageNum are shared with the
 * asynchronous callback. The swipe menu offers delete at position 0, which on failure shows the
 * server's message, and edit at position 1, which opens IssueActivity. This fragment has no
 * empty-state panel.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import elvotra.fyh88.com.ui.IssueActivity;
import elvotra.fyh88.com.utils.SwipeMenuUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class MyCartCheckingFragment extends BaseFragment {

    @BindView(R.id.sv_evaluate)
    SpringView svEvaluate;
    @BindView(R.id.smrv_evaluate)
    SwipeMenuRecyclerView smrvEvaluate;

    private View mView;

    private MyCartAdapter myCartAdapter;

    /**
     * Page most recently requested; it is set back to 1 before each full reload.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response; at the default of 1, load-more only
     * shows the last-page tip.
     */
    private int allPageNum = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_evaluate, container, false);
        // Views must be bound before the init calls, and init creates the adapter that onStart's
        // load fills.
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset inside the delayed runnable, so a refresh always requests page 1.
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
                        // Example: with 3 pages and pageNum 3, the tip is shown and the animation
                        // is ended here, since no request is made.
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
    public void onStart() {
        // Reloads page 1 every time the fragment is started again, for example after IssueActivity
        // closes.
        pageNum = 1;
        loadData(1, 1);
        super.onStart();
    }

    @Override
    protected void initEvents() {
        smrvEvaluate.setHasFixedSize(true);
        smrvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void init() {

        myCartAdapter = new MyCartAdapter(getActivity(), 2);
        myCartAdapter.setOnItemClickListener(new MyCartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Row clicks are only logged; actions come from the swipe menu.
                Log.i("ElvoTra", "cartcheck: ");
            }
        });
        SwipeMenuUtils swipeMenuUtils = new SwipeMenuUtils(getActivity(), myCartAdapter, smrvEvaluate, 100, 80, 2);
        swipeMenuUtils.initSwipe();
        swipeMenuUtils.setDeleteItemClickListener(new SwipeMenuUtils.DeleteItemClickListener() {
            @Override
            public void deleteItemClick(final int position, int menuPosition) {
                switch (menuPosition) {
                    case 0:
                        showCustomMutiDialog("确定删除该条采购信息吗？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                // Concatenating with "" yields a String whatever getId returns;
                                // the final local lets the callback remove by id.
                                final String id = myCartAdapter.getId(position) + "";
                                //删除接口
                                new RetrofitRequest(ApiRequest.getApiElvoTra(getActivity()).deletePurchasing(id))
                                        .handRequest(new MsgCallBack() {
                                            @Override
                                            public void onResult(HttpMessage msg) {
                                                if (msg.isSuccess()) {
                                                    Log.i("ElvoTra", "onResult: ");
                                                    // The row is removed, but since there is no empty
                                                    // panel here, an emptied list simply stays blank.
                                                    myCartAdapter.removeById(id);
                                                } else {
                                                    // Server messages are shown only when non-empty, so
                                                    // a failure without a message stays silent.
                                                    if (!TextUtils.isEmpty(msg.message)) {
                                                        showTips(msg.message);
                                                    }
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        break;
                    case 1:
                        // Opens the issue screen in edit mode for the swiped item's id.
                        Intent intent = new Intent(getActivity(), IssueActivity.class);
                        intent.putExtra("type", "edit");
                        intent.putExtra("id", myCartAdapter.getId(position) + "");
                        startActivity(intent);
                        break;
                }
                Log.i("ElvoTra", "deleteItemClick: " + menuPosition);
            }
        });

    }

    private void loadData(int page, final int type) {
        new RetrofitRequest(ApiRequest.getApiElvoTra(getActivity()).getCheckingList(page + "", "1"))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            CheckingListEntity checkingListEntity = (CheckingListEntity) msg.obj;
                            if (type == 1) {
                                myCartAdapter.clear();
                            }
                            myCartAdapter.addAll(checkingListEntity.getPurchasingNeedList());
                            if (type == 1) {
                                smrvEvaluate.setAdapter(myCartAdapter);
                            }
                            if (svEvaluate != null) {
                                svEvaluate.onFinishFreshAndLoad();
                            }
                            // allPageNum is updated only on success.
                            allPageNum = checkingListEntity.getTotalPageCount();
                        } else {
                            // Every failed append decrements pageNum, whatever value it holds now:
                            // a failed request for page 3 takes it back to 2, so the next pull
                            // retries page 3.
                            if (type == 2) {
                                pageNum--;
                            }
                            if (svEvaluate != null) {
                                svEvaluate.onFinishFreshAndLoad();
                            }
                        }
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible again reloads page 1; hiding does nothing.
        if (!hidden) {
            pageNum = 1;
            loadData(1, 1);
        }
        super.onHiddenChanged(hidden);
    }
}
