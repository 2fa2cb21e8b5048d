/*
 * Shows a paged list of purchasing records in a pull-to-refresh SpringView that wraps a swipe-menu
 * RecyclerView, fetched through getCheckingList with "9" as its second argument. onCreateView
 * binds the views and then runs initViews, initEvents and init in that order. initViews wires
 * refresh and load-more, initEvents sets the layout manager, and init builds the adapter and the
 * swipe delete menu, which loadData later relies on. pageNum and allPageNum are shared between the
 * pull callbacks and loadData: refresh restarts at page 1 and replaces the list, while load-more
 * advances one page and appends. A confirmed swipe delete calls deletePurchasing.
 */
package elvotra.fyh88.com.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import elvotra.fyh88.com.utils.SwipeMenuUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class MyCartFinishFragment extends BaseFragment{
    @BindView(R.id.smrv_evaluate)
    SwipeMenuRecyclerView smrvEvaluate;
    @BindView(R.id.sv_evaluate)
    SpringView svEvaluate;

    private View mView;
    private MyCartAdapter myCartAdapter;
    /**
     * Page last requested; it starts at 1, is raised by load-more before the request goes out, and
     * is lowered again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful reply. Load-more stops once pageNum reaches it, so
     * while it is still at its initial 1 no second page is asked for.
     */
    private int allPageNum = 1;

    public MyCartFinishFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_evaluate,container,false);
        // ButterKnife.bind fills smrvEvaluate and svEvaluate from mView; it must run before
        // initViews and initEvents, which both dereference those fields.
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
                // new Handler() binds to the looper of the calling thread, so the reload runs on
                // that thread after a 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh restarts at page 1 and passes type 1, so the adapter is
                        // cleared and attached again instead of appended to.
                        pageNum = 1;
                        loadData(pageNum,1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pageNum 2 and allPageNum 3, pageNum becomes 3 and page 3
                        // is appended; with pageNum already 3, the else branch runs.
                        if (pageNum<allPageNum) {
                            pageNum++;
                            loadData(pageNum,2);
                        }else {
                            // No request is made here, so onFinishFreshAndLoad is called directly
                            // to end the load-more gesture, which loadData would otherwise do in
                            // its callback.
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
        // Every start reloads page 1 and replaces what is shown, which also resets paging after
        // the user returns to this screen.
        pageNum = 1;
        loadData(pageNum,1);
        super.onStart();
    }

    @Override
    protected void initEvents() {
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip a full relayout on them.
        smrvEvaluate.setHasFixedSize(true);
        smrvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void init() {
        // The second constructor argument is 2 here, the same as in MyCartUnderwayFragment;
        // MyCartQuoteFragment passes 1.
        myCartAdapter = new MyCartAdapter(getActivity(), 2);
        myCartAdapter.setOnItemClickListener(new MyCartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i("ElvoTra", "cartfinish: ");
            }
        });
        SwipeMenuUtils util = new SwipeMenuUtils(getActivity(), myCartAdapter, smrvEvaluate, 100, 80, 1);
        util.initSwipe();
        util.setDeleteItemClickListener(new SwipeMenuUtils.DeleteItemClickListener() {
            @Override
            public void deleteItemClick(int adapterPosition, int menuIndex) {
                // Only menu index 0 opens the confirmation dialog; any other index is only logged
                // below.
                if (menuIndex==0){
                    showCustomMutiDialog("确定删除该条采购信息吗？", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            // adapterPosition was captured when the menu item was tapped, and it
                            // is resolved to an id only once the user confirms.
                            final String id = myCartAdapter.getId(adapterPosition);
                            new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).deletePurchasing(id)).handRequest(new MsgCallBack() {
                                @Override
                                public void onResult(HttpMessage message) {
                                    if (message.isSuccess())
                                    {
                                        Log.i("ElvoTra", "onResult: ");
                                        // The row is removed only after the server reports
                                        // success. It is found by the id read when OK was tapped.
                                        myCartAdapter.removeById(id);
                                    }
                                }
                            });
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                }
                // Logged for every menu index, including 0, right after the dialog is requested.
                Log.i("ElvoTra", "deleteItemClick: "+menuIndex);
            }
        });
    }

    /**
     * Requests one page and routes the reply by type: 1 replaces the adapter contents and attaches
     * the adapter, 2 appends. Both outcomes end the SpringView's refresh or load state. On
     * failure, type 2 undoes the pageNum increment made by onLoadmore.
     */
    private void loadData(final int pagenum, final int type)
    {
        // The page number is sent as a string.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getCheckingList(pagenum+"","9")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if(message.isSuccess())
                {
                    // message.obj is cast without a check, so a successful reply must carry a
                    // CheckingListEntity.
                    CheckingListEntity entity = (CheckingListEntity) message.obj;
                    if (type==1)
                    {
                        myCartAdapter.clear();
                    }
                    myCartAdapter.addAll(entity.getPurchasingNeedList());
                    if (type==1)
                    {
                        // The adapter is attached only here, so the list shows nothing until the
                        // first successful page-1 load; later refreshes attach the same adapter
                        // again.
                        smrvEvaluate.setAdapter(myCartAdapter);
                    }
                    // The reply is asynchronous, and unbinding sets svEvaluate to null, so the
                    // view may be gone by the time this runs.
                    if (svEvaluate!=null)
                    {
                        svEvaluate.onFinishFreshAndLoad();
                    }
                    // allPageNum changes only after a successful page; for example, a total of 3
                    // lets load-more go on to fetch pages 2 and 3.
                    allPageNum = entity.getTotalPageCount();
                }
                else
                {
                    if (type==2)
                    {
                        // Example: load-more raised pageNum from 2 to 3 and page 3 failed, so
                        // pageNum goes back to 2 and the next load-more asks for 3 again. A failed
                        // refresh leaves pageNum at 1.
                        pageNum--;
                    }
                    if (svEvaluate!=null)
                    {
                        svEvaluate.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible again reloads page 1; becoming hidden makes no request.
        if (!hidden) {
            pageNum = 1;
            loadData(pageNum,1);
        }
        super.onHiddenChanged(hidden);
    }
}
