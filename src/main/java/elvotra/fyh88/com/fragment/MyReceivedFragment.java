/*
 * Shows the same paged list, refresh, load-more and empty-state handling as MyQuotingFragment, but
 * passes "2" to getQuotation and adds swipe-to-delete. onCreateView binds the views and calls
 * initViews, initEvents and init; init creates the adapter and a SwipeMenuUtils whose delete
 * callback reports the row and the tapped menu item. Tapping menu item 0 opens a confirmation
 * dialog; confirming sends deleteQuotation with the row's id, and a successful response removes
 * the row with that id and refreshes the empty state. onStart reloads page 1, onLoadmore advances
 * only while pageNum is below the server's total, and a failed append steps pageNum back.
 */
package elvotra.fyh88.com.fragment;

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
import elvotra.fyh88.com.adapter.MyQuoteAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.MyQuoteEntity;
import elvotra.fyh88.com.utils.SwipeMenuUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class MyReceivedFragment extends BaseFragment {

    @BindView(R.id.tv_no_message)
    TextView tvNoMessage;
    @BindView(R.id.btn_no_message)
    Button btnNoMessage;
    @BindView(R.id.rl_no_message_normal)
    RelativeLayout rlNoMessageNormal;
    @BindView(R.id.iv_no_message_normal)
    ImageView ivNoMessageNormal;
    @BindView(R.id.smrv_evaluate)
    SwipeMenuRecyclerView smrvEvaluate;
    @BindView(R.id.sv_evaluate)
    SpringView svEvaluate;
    private View mView;
    private MyQuoteAdapter myQuoteAdapter;
    /**
     * pageNum is the last page requested and allPageNum is the total from the latest successful
     * response; both start at 1, so load-more fetches nothing until a response reports more pages.
     */
    private int pageNum = 1, allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must precede the three init calls because they dereference the bound fields; the
        // adapter created in init exists before onStart sends the first request.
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
                // new Handler() attaches to the calling thread's Looper, so the reload runs there
                // 500 ms after the pull gesture.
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
                        // Example: pageNum 1 with allPageNum 2 requests page 2 as an append;
                        // pageNum 2 with allPageNum 2 only shows a tip and ends the footer
                        // animation directly, since no response will end it.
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
     * refreshType 1 clears the adapter before adding the page and 2 appends to it; the callback
     * ends the SpringView animation in both the success and failure branches.
     */
    private void loadData(int pageIndex, int refreshType) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                .getQuotation(pageIndex + "", "2")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    if (msg.isSuccess()) {
                        MyQuoteEntity entity = (MyQuoteEntity) msg.obj;
                        allPageNum = entity.getTotalPageCount();
                        if (refreshType == 1) {
                            myQuoteAdapter.clear();
                        }
                        myQuoteAdapter.addAll(entity.getQuotationList());
                        initNoMsg();
                        if (smrvEvaluate != null) {
                            svEvaluate.onFinishFreshAndLoad();
                        }
                    }
                } else {
                    if (refreshType == 2) {
                        // Undoes onLoadmore's increment, so a failed request for page 2 leaves
                        // pageNum at 1 and the next load-more asks for page 2 again.
                        --pageNum;
                    }
                    // unbind in the binding class sets svEvaluate to null, so this guards
                    // responses that arrive after unbinding.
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
                // The placeholder's button closes the hosting activity.
                getActivity().finish();
            }
        });
    }

    private void initNoMsg() {
        // Also called after a delete, so removing the last row switches to the placeholder without
        // a reload; the else branch leaves the image hidden.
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
    protected void init() {
        myQuoteAdapter = new MyQuoteAdapter(getActivity());
        smrvEvaluate.setAdapter(myQuoteAdapter);
        myQuoteAdapter.setOnItemClickListener(new MyQuoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Log.i("ElvoTra", "onItemClick: " + position);
            }
        });
        // The helper is given the adapter and the list; deleteItemClick then receives the row
        // position and the index of the tapped menu item.
        SwipeMenuUtils swipeMenuUtils = new SwipeMenuUtils(getActivity(),
                myQuoteAdapter, smrvEvaluate, 112, 55, 1);
        swipeMenuUtils.initSwipe();
        swipeMenuUtils.setDeleteItemClickListener(new SwipeMenuUtils.DeleteItemClickListener() {
            @Override
            public void deleteItemClick(int position, int menuPosition) {
                // Only menu item 0 leads to deletion; any other index just reaches the log call
                // below.
                if (menuPosition == 0) {
                    showCustomMutiDialog("确定删除该条采购信息吗？", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            // The id is read when OK is pressed, from the position given at swipe
                            // time, and kept in a final local so the response callback can search
                            // for it.
                            final String id = myQuoteAdapter.getId(position);
                            new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                                    .deleteQuotation(id)).handRequest(new MsgCallBack() {
                                @Override
                                public void onResult(HttpMessage msg) {
                                    // On a failed response the row stays in the list and nothing
                                    // is shown.
                                    if (msg.isSuccess()) {
                                        Log.i("ElvoTra", "onResult: ");
                                        // Searching by id instead of reusing position removes the
                                        // right row even if a refresh replaced the list while the
                                        // request was in flight; only the first match is removed,
                                        // and if none matches the list is left as it is.
                                        for (int i = 0; i < myQuoteAdapter.getItemCount(); i++) {
                                            if (id.equals(myQuoteAdapter.getId(i))) {
                                                myQuoteAdapter.remove(i);
                                                break;
                                            }
                                        }
                                        initNoMsg();
                                    }
                                }
                            });
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                }
                Log.i("ElvoTra", "deleteItemClick: " + menuPosition);
            }
        });
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning here reloads page 1 and replaces earlier pages,
        // including rows removed only on this device.
        pageNum = 1;
        loadData(pageNum, 1);
        super.onStart();
    }
}
