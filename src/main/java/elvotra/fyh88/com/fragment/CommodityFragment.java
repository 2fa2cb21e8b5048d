/*
 * Lists the user's collected items page by page in a pull-to-refresh swipe-menu list, and shows an
 * empty-state panel when the list has no rows. onCreateView builds the views and the adapter, and
 * onStart then loads page 1. Pulling down reloads page 1; pulling up appends the next page until
 * allPageNum is reached, and a failed pull-up rolls pageNum back. Tapping a row opens its shop,
 * cancels the collection after a confirm, or, depending on the host MyCollectionActivity's type,
 * opens the item's detail screen or returns the item to the caller. The empty-state panel is
 * recomputed after every successful load and every successful delete.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.CommodityCollectionAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ItemCollectionEntity;
import elvotra.fyh88.com.ui.MyCollectionActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.ui.ShopCenterActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class CommodityFragment extends BaseFragment {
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
    private CommodityCollectionAdapter collectionAdapter;

    /**
     * Last page requested, shared by the refresh callbacks and the failure rollback in loadData.
     */
    private int pageNum = 1;
    private int allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_evaluate, container, false);
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        // init must run here, because it creates collectionAdapter, which onStart's load and every
        // callback use.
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
                        // After the 500 ms delay, page 1 is loaded with type 1, so the rows are
                        // replaced and not appended.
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
                        // Example: with allPageNum 2 and pageNum 2 no request is sent, so the
                        // footer is finished here directly.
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
     * type 1 replaces the list and type 2 appends to it. A failure with type 2 undoes the
     * increment made by load-more.
     */
    private void loadData(int pageNum, final int type) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getCollectionItem("" + pageNum, "", "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    if (msg.isSuccess()) {
                        ItemCollectionEntity entity = (ItemCollectionEntity) msg.obj;
                        // The total is stored before the rows are added, so the next pull-up
                        // compares against the newest count.
                        allPageNum = entity.getTotalPageCount();
                        if (type == 1) {
                            collectionAdapter.clear();
                        }
                        collectionAdapter.addAll(entity.getItemCollectionList());
                        // Runs after the rows are added, so an empty first page switches to the
                        // empty-state panel.
                        initNoMsg();
                        if (svEvaluate != null) {
                            svEvaluate.onFinishFreshAndLoad();
                        }
                    }
                } else {
                    if (type == 2) {
                        CommodityFragment.this.pageNum--;
                    }
                    if (svEvaluate != null) {
                        svEvaluate.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    /**
     * Chooses between the list and the empty-state panel by the adapter's row count. When empty,
     * the panel's image is hidden and its text and button label are set again each time.
     */
    private void initNoMsg() {
        if (collectionAdapter.getItemCount() == 0) {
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

    @Override
    protected void initEvents() {
        smrvEvaluate.setHasFixedSize(true);
        smrvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        btnNoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewMainActivity.class);
                intent.putExtra("type", "main");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        // The adapter is created here rather than in initViews, so nothing may load or tap before
        // init has run.
        collectionAdapter = new CommodityCollectionAdapter(getActivity());
        smrvEvaluate.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener(new CommodityCollectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int postion, View view) {
                switch (view.getId()) {
                    case R.id.tv_go_shop:
                        Intent intent = new Intent(getActivity(), ShopCenterActivity.class);
                        // The shop id is passed as a string under shoppingId.
                        intent.putExtra("shoppingId", "" + collectionAdapter.getShoppingId(postion));
                        startActivity(intent);
                        break;
                    case R.id.iv_delete:
                        showCustomMutiDialog("确定删除该收藏？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteItem(collectionAdapter.getId(postion), postion);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        break;
                    default:
                        // The default branch covers taps outside the shop link and the delete
                        // icon. The host is cast to MyCollectionActivity: type "mine" opens the
                        // detail screen, and any other type asks whether to send the item back.
                        if (((MyCollectionActivity) getActivity()).getType().equals("mine")) {
                            Intent detailIntent = new Intent(getActivity(), ShoppingDetailActivity.class);
                            detailIntent.putExtra("nextId", "" + collectionAdapter.getId(postion));
                            startActivity(detailIntent);
                        } else {
                            showCustomMutiDialog("是否发送该收藏？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    // Reuses the activity's own launch intent as the result. It
                                    // adds the item's title, first image, specification text, id,
                                    // price and type "detail", returns result code 12, and
                                    // finishes the activity.
                                    Intent intent = getActivity().getIntent();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("chatTitle", collectionAdapter.getTitle(postion));
                                    bundle.putString("chatImage", collectionAdapter.getFirstImage(postion));
                                    bundle.putString("chatContent", collectionAdapter.getSpecificationValues(postion));
                                    bundle.putString("chatId", "" + collectionAdapter.getId(postion));
                                    bundle.putString("chatPrice", collectionAdapter.getPrice(postion));
                                    bundle.putString("type", "detail");
                                    intent.putExtras(bundle);
                                    getActivity().setResult(12, intent);
                                    getActivity().finish();
                                }

                                @Override
                                public void CancelClick() {

                                }
                            });
                        }
                        break;
                }

            }
        });
    }

    @Override
    public void onStart() {
        // Reloads from the first page on every start with type 1, so the list is replaced rather than appended.
        pageNum = 1;
        loadData(pageNum, 1);
        super.onStart();
    }

    /**
     * id is the collection id sent to the server, and postion is the row dropped locally on
     * success. A failure changes nothing and shows no tip.
     */
    private void deleteItem(int id, final int postion) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelCollectItem("" + id)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    showTips("已删除该收藏");
                    collectionAdapter.deleteItem(postion);
                    initNoMsg();
                }
            }
        });
    }
}
