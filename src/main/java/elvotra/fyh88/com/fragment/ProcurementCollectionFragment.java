/*
 * Shows a paged list of the user's saved procurement entries with pull-to-refresh, load-more,
 * deletion after confirmation and an empty-state panel. Tapping a row opens QuoteActivity when the
 * host MyCollectionActivity reports type "mine". Otherwise, after confirmation, it hands the
 * item's title, image, number and id back to the calling activity as a result and finishes it.
 * onCreateView calls initViews for the SpringView listeners, then initEvents for the layout
 * manager and the empty-state button, then init for the adapter and item clicks. loadData shares
 * pageNum and allPageNum with the listeners, and onStart reloads from page 1.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ProcurementCollectionAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ProcurementCollectEntity;
import elvotra.fyh88.com.ui.MyCollectionActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.QuoteActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

public class ProcurementCollectionFragment extends BaseFragment {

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
    private ProcurementCollectionAdapter procurementCollectionAdapter;
    /**
     * Last page asked for. Load-more raises it and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Total page count from the latest successful response. It limits load-more, and its starting
     * value of 1 blocks paging until data arrives.
     */
    private int allPageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
                // Waits 500 ms, then reloads page 1 in mode 1 so the response replaces the current
                // rows.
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
                        // Pages forward only while pageNum is below allPageNum. At the last page a
                        // tip is shown and the footer is stopped here, since no request will stop
                        // it.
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

    /**
     * typeRefresh 1 clears the adapter before adding the page and typeRefresh 2 appends it. The
     * page number is sent as a string.
     */
    private void loadData(int pageNum, final int typeRefresh) {
        new RetrofitRequest<ProcurementCollectEntity>(ApiRequest.getApiElvoTra(getActivity()).getCollectionProcurement(pageNum + "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msgBase) {
                if (msgBase.isSuccess()) {
                    if (msgBase.isSuccess()) {
                        ProcurementCollectEntity entity = (ProcurementCollectEntity) msgBase.obj;
                        // The page limit is taken from the response before the rows are added.
                        allPageNum = entity.getTotalPageCount();
                        if (typeRefresh == 1) {
                            procurementCollectionAdapter.clear();
                        }
                        procurementCollectionAdapter.addAll(entity.getPurchasingNeedCollectionList());
                        // The empty state is decided from the adapter's total count after the page
                        // is added, not from this page alone.
                        initNoMsg();
                        if (smrvEvaluate != null)
                            svEvaluate.onFinishFreshAndLoad();
                    }
                } else {
                    if (typeRefresh == 2) {
                        // Only a failed load-more rolls pageNum back, so the next load-more
                        // retries the same page, for example 2 to 3 and back to 2.
                        ProcurementCollectionFragment.this.pageNum--;
                    }
                    if (smrvEvaluate != null)
                        svEvaluate.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        smrvEvaluate.setHasFixedSize(true);
        // The layout manager is set here, but the adapter is attached later in init. That only
        // works because onCreateView calls init after initEvents.
        smrvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        btnNoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state button opens NewMainActivity with type "main".
                Intent intentMain = new Intent(getActivity(), NewMainActivity.class);
                intentMain.putExtra("type", "main");
                startActivity(intentMain);
            }
        });
    }

    @Override
    protected void init() {
        // The adapter is created in init, which runs from onCreateView. It therefore exists before
        // onStart calls loadData.
        procurementCollectionAdapter = new ProcurementCollectionAdapter(getActivity());
        smrvEvaluate.setAdapter(procurementCollectionAdapter);
        procurementCollectionAdapter.setOnItemClickListener(new ProcurementCollectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // The delete icon asks for confirmation, and only OkClick sends the delete
                // request.
                if (view.getId() == R.id.iv_delete) {
                    showCustomMutiDialog("确定删除该收藏?", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            deleteItem(procurementCollectionAdapter.getId(position), position);
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                } else {
                    // Assumes the host is MyCollectionActivity. Any other host makes this cast
                    // throw ClassCastException.
                    if (((MyCollectionActivity) getActivity()).getType().equals("mine")) {
                        Intent intent = new Intent(getActivity(), QuoteActivity.class);
                        intent.putExtra("id", procurementCollectionAdapter.getId(position) + "");
                        startActivity(intent);
                    } else {
                        showCustomMutiDialog("是否发送该收藏？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                // The result reuses the activity's own starting intent, adds the
                                // item's fields as extras with chatPrice empty and type "quote",
                                // sets result code 12 and finishes.
                                Intent intent = getActivity().getIntent();
                                Bundle bundle = new Bundle();
                                bundle.putString("chatTitle", procurementCollectionAdapter.getTitle(position));
                                bundle.putString("chatImage", procurementCollectionAdapter.getFirstImage(position));
                                bundle.putString("chatContent", procurementCollectionAdapter.getNum(position));
                                bundle.putString("chatId", procurementCollectionAdapter.getId(position) + "");
                                bundle.putString("chatPrice", "");
                                bundle.putString("type", "quote");
                                intent.putExtras(bundle);
                                getActivity().setResult(12, intent);
                                getActivity().finish();
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Starts again from the first page and clears the list first.
        pageNum = 1;
        loadData(pageNum, 1);
        super.onStart();
    }

    private void initNoMsg() {
        // With no rows, the list is hidden and the panel shows a fixed message and button text
        // while its icon stays hidden. With rows, the panel is hidden and the list shown.
        if (procurementCollectionAdapter.getItemCount() == 0) {
            rlNoMessageNormal.setVisibility(View.VISIBLE);
            smrvEvaluate.setVisibility(View.GONE);
            ivNoMessageNormal.setVisibility(View.GONE);
            tvNoMessage.setText("你还没任何收藏商品、店铺、采购、供应");
            btnNoMessage.setText("去逛逛");
        } else {
            rlNoMessageNormal.setVisibility(View.GONE);
            smrvEvaluate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the row at the given position once the server confirms, then rechecks the empty
     * state so deleting the last row shows the panel.
     */
    private void deleteItem(int id, final int position) {
        Map<String, String> deleteProcurement = new HashMap<>();
        // The server receives the id as a string under the key purchasingNeedId.
        deleteProcurement.put("purchasingNeedId", id + "");
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelCollectProcurement(deleteProcurement)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msgBase) {
                if (msgBase.isSuccess()) {
                    showTips("已删除该收藏");
                    procurementCollectionAdapter.deleteItem(position);
                    initNoMsg();
                }
            }
        });
    }


}
