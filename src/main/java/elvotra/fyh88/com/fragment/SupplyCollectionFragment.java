/*
 * Shows the user's collected supply listings as a paged list with pull-to-refresh and load-more.
 * Both gestures and every onStart go through loadData, which fetches one page, copies each entry's
 * supply into a SupplyListBean, and either replaces or extends the adapter's contents. The fields
 * pageNum and allPageNum are shared between the refresh listener and the request callbacks. Row
 * clicks branch on the clicked view's id: fold toggling, a phone call behind a permission check,
 * removal after confirmation, image enlargement, or returning the row to the host activity as a
 * chat attachment. An empty-state panel replaces the list whenever the adapter holds no items.
 */
package elvotra.fyh88.com.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import elvotra.fyh88.com.adapter.SupplyListAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.SupplyCollectionEntity;
import elvotra.fyh88.com.entity.SupplyListEntity;
import elvotra.fyh88.com.ui.EnlargementActivity;
import elvotra.fyh88.com.ui.MyCollectionActivity;
import elvotra.fyh88.com.ui.NewMainActivity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report grant and denial results back
 * to this fragment from onRequestPermissionsResult.
 */
public class SupplyCollectionFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {


    /**
     * These six view fields are assigned directly by SupplyCollectionFragment_ViewBinding, so they
     * cannot be private; they hold views only between binding in onCreateView and unbind.
     */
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

    private SupplyListAdapter supplyListAdapter;
    /**
     * The page currently shown, counted from 1. Load-more raises it before requesting, and the
     * failure branch of loadData lowers it again when an appended page fails.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful response. It stays 1 until a reply arrives, so a
     * load-more before then only shows the last-page tip.
     */
    private int allPageNum = 1;
    /**
     * Number taken from the last phone-button click. It is kept in a field because captureTask
     * takes no arguments and may be run again after a permission grant.
     */
    private String phoneNum = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_evaluate, container, false);
        // Binding must come before initViews, initEvents and init, because all three dereference
        // the bound views; init also creates the adapter that loadData relies on.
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
                // The reload is posted 500 ms later on the current thread's looper. The page is
                // reset inside the runnable so that a refresh always requests page 1 in replace
                // mode.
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
                        // Load-more requests only while pages remain. For example, with allPageNum
                        // 3 and pageNum 3 it shows the tip and stops the footer animation, which
                        // would otherwise keep spinning.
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

    // type 1 replaces the current list, type 2 appends to it
    private void loadData(int pageNum, int type) {
        // The page goes out as a string. The callback reads the pageNum parameter, not the field,
        // so a failed append can set the field back to one below the page it asked for.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getCollectionSupply(pageNum + "")).
                handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage httpMessage) {
                        if (httpMessage.isSuccess()) {
                            if (httpMessage.isSuccess()) {
                                SupplyCollectionEntity collectionEntity = (SupplyCollectionEntity) httpMessage.obj;
                                // Refreshed on every successful page, so later load-more calls
                                // follow the server's current total.
                                allPageNum = collectionEntity.getTotalPageCount();
                                if (type == 1) {
                                    // The list is cleared only after a successful reply, so a
                                    // failed refresh leaves the old rows on screen.
                                    supplyListAdapter.clear();
                                }

                                List<SupplyListEntity.SupplyListBean> supplyListBeans = new ArrayList<SupplyListEntity.SupplyListBean>();
                                // Each collection entry wraps a supply object. Its fields are
                                // copied one by one into a SupplyListBean because the adapter
                                // holds that type.
                                for (int i = 0; i < collectionEntity.getSupplyCollectionList().size(); i++) {
                                    SupplyListEntity.SupplyListBean supplyListBean = new SupplyListEntity.SupplyListBean();

                                    supplyListBean.setId(collectionEntity.getSupplyCollectionList().get(i).getSupply().getId());
                                    supplyListBean.setCategoryId(collectionEntity.getSupplyCollectionList().get(i).getSupply().getCategoryId());
                                    supplyListBean.setImageUrl(collectionEntity.getSupplyCollectionList().get(i).getSupply().getImageUrl());
                                    supplyListBean.setDetail(collectionEntity.getSupplyCollectionList().get(i).getSupply().getDetail());
                                    supplyListBean.setType(collectionEntity.getSupplyCollectionList().get(i).getSupply().getType());
                                    supplyListBean.setCreateTime(collectionEntity.getSupplyCollectionList().get(i).getSupply().getCreateTime());
                                    supplyListBean.setAccountId(collectionEntity.getSupplyCollectionList().get(i).getSupply().getAccountId());
                                    supplyListBean.setStatus(collectionEntity.getSupplyCollectionList().get(i).getSupply().getStatus());
                                    supplyListBean.setImageUrlList(collectionEntity.getSupplyCollectionList().get(i).getSupply().getImageUrlList());
                                    supplyListBean.setCdnUrl(collectionEntity.getSupplyCollectionList().get(i).getSupply().getCdnUrl());
                                    supplyListBean.setCategoryName(collectionEntity.getSupplyCollectionList().get(i).getSupply().getCategoryName());
                                    supplyListBean.setSupplierAvatarUrl(collectionEntity.getSupplyCollectionList().get(i).getSupply().getSupplierAvatarUrl());
                                    supplyListBean.setSupplierInfo(collectionEntity.getSupplyCollectionList().get(i).getSupply().getSupplierInfo());
                                    supplyListBean.setSupplierMobileNumber(collectionEntity.getSupplyCollectionList().get(i).getSupply().getSupplierMobileNumber());
                                    supplyListBean.setIsUserCollectedSupply(collectionEntity.getSupplyCollectionList().get(i).getSupply().isIsUserCollectedSupply());
                                    supplyListBeans.add(supplyListBean);
                                }

                                supplyListAdapter.addAll(supplyListBeans);
                                // Checked after adding so that the empty-state panel reflects the
                                // final count; a refresh that returns zero entries shows it.
                                initNoMsg();
                                // Stops the header or footer animation once the page is shown. The
                                // check skips the call if the callback arrives after unbind has
                                // cleared the views.
                                if (smrvEvaluate != null) {
                                    svEvaluate.onFinishFreshAndLoad();
                                }
                            }

                        } else {
                            if (type == 2) {
                                // Undoes the increment made by load-more. If page 4 fails, the
                                // field returns to 3, so the next load-more asks for page 4 again.
                                SupplyCollectionFragment.this.pageNum = pageNum - 1;
                            }
                            // The server's error text is shown only when it is non-empty.
                            if (!TextUtils.isEmpty(httpMessage.message)) {
                                showTips(httpMessage.message);
                            }
                            if (smrvEvaluate != null) {
                                svEvaluate.onFinishFreshAndLoad();
                            }
                        }


                    }
                });
    }

    @Override
    protected void initEvents() {
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        smrvEvaluate.setHasFixedSize(true);
        smrvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        btnNoMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewMainActivity.class);

                intent.putExtra("type", "main");

                startActivity(intent);
            }
        });
    }

    /**
     * Switches between the list and the empty-state panel based on the adapter's item count. When
     * the list is empty it also hides the panel's image and sets its text and button label.
     */
    private void initNoMsg() {
        if (supplyListAdapter.getItemCount() == 0) {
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
    protected void init() {
        // The adapter must exist before onStart triggers loadData, because the request callbacks
        // clear it and add to it.
        supplyListAdapter = new SupplyListAdapter(getActivity(), 1);
        smrvEvaluate.setAdapter(supplyListAdapter);

        // One listener serves every clickable view in a row, and the view's id selects the action.
        // parentPosition is the row, and childPosition is the image within that row's image list.
        supplyListAdapter.setOnItemClickListener(new SupplyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int parentPosition, int childPosition, View itemView) {
                switch (itemView.getId()) {
                    case R.id.tv_supply_detail_all:
                        supplyListAdapter.changeUnfoldTag(parentPosition);
                        break;
                    case R.id.btn_supply_phone:
                        // When the row has no number, a tip is shown instead of a call. Otherwise
                        // the number is stored before captureTask, so that a later permission
                        // grant dials the same number.
                        if (!TextUtils.isEmpty(supplyListAdapter.getPhoneNum(parentPosition))) {
                            phoneNum = supplyListAdapter.getPhoneNum(parentPosition);
                            captureTask();
                        } else {
                            showTips("对不起，该商户暂无联系电话");
                        }
                        break;
                    case R.id.btn_supply_collect:
                        // Removal runs only after the user confirms. The row position is the one
                        // captured when the row was clicked.
                        showCustomMutiDialog("确定删除该收藏？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                deleteItem(supplyListAdapter.getId(parentPosition), parentPosition);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                        break;
                    case R.id.sdv_image_list:
                        Intent intent = new Intent(getActivity(), EnlargementActivity.class);
                        intent.putExtra("url", supplyListAdapter.getImageUrl(parentPosition, childPosition));
                        // The image index is passed as a string extra, next to the image URL.
                        intent.putExtra("position", childPosition + "");
                        startActivity(intent);
                        break;
                    case R.id.rl_supply_item:
                        // Rows can be sent only when the host's type is not "mine". The host must
                        // be MyCollectionActivity, or this cast throws.
                        if (!((MyCollectionActivity) getActivity()).getType().equals("mine")) {
                            showCustomMutiDialog("是否发送该收藏？", new ProgressDialog.DialogClick() {
                                @Override
                                public void OkClick() {
                                    // Reuses the host activity's incoming intent as the result
                                    // data and adds the chat fields to it. It then returns result
                                    // code 12 and closes the host; content and price are sent
                                    // empty for supply rows.
                                    Intent intent = getActivity().getIntent();
                                    Bundle bundle = new Bundle();

                                    bundle.putString("chatTitle", supplyListAdapter.getDetail(parentPosition));
                                    bundle.putString("chatImage", supplyListAdapter.getFirstImage(parentPosition));
                                    bundle.putString("chatContent", "");
                                    bundle.putString("chatId", supplyListAdapter.getChatId(parentPosition) + "");
                                    bundle.putString("chatPrice", "");

                                    bundle.putString("type", "supply");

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
        // Every start reloads page 1 in replace mode, so returning from another screen shows the
        // current collection.
        pageNum = 1;
        loadData(pageNum, 1);
        super.onStart();
    }

    /**
     * Request code RC_CAPTURE_PERM links this annotation, the requestPermissions call below and
     * the result callback. All three must stay equal for a grant to re-run this method.
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // The call is placed only when both CALL_PHONE and READ_PHONE_STATE are held. ACTION_CALL
        // dials the stored phoneNum directly.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        }
    }

    private void deleteItem(String id, int position) {

        Map<String, String> map = new HashMap<String, String>();
        // The server identifies the collection to remove by its supply id.
        map.put("supplyId", id);
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).cancelCollectSupply(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    showTips("已删除收藏");
                    // The row is removed locally only after the server confirms, and then the
                    // empty state is checked again. A failed request leaves the row in place and
                    // shows the server's message if there is one.
                    supplyListAdapter.deleteCollect(position, false);
                    initNoMsg();
                } else {
                    if (!TextUtils.isEmpty(httpMessage.message)) {
                        showTips(httpMessage.message);
                    }
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can dispatch to the grant and denial
        // callbacks and to the annotated captureTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Passes the denied permissions, the rationale text and the settings and cancel labels to
        // checkDeniedPermissionsNeverAskAgain. Nothing else happens on denial, so no call is
        // placed.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.rationale_ask_again), R.string.setting, R.string.cancel, null, perms);


    }
}
