/*
 * Shows the user's products in a pull-to-refresh list that loads page by page, and lets each row
 * be edited, deleted or have its audit failure message shown. Each onStart calls init, which
 * resets to page 1 and replaces the list. Pulling down does the same after a 500 ms delay. Pulling
 * up requests the next page and appends it until pageNum reaches allPageNum, the total page count
 * from the last successful response. Both counters are shared by the spring view callbacks and
 * loadData's result callback, and a failed page load rolls pageNum back. Edits open one of two
 * editor screens, chosen from the row's category text, and a delete removes the row only after the
 * server reports success.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShopManagerNewAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.ui.ClothesActivity;
import elvotra.fyh88.com.ui.EditShoppingActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class CommodityAuditFragment extends BaseFragment {

    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.btn_order_all)
    Button btnOrderAll;
    @BindView(R.id.rl_shop_manager_bottom)
    RelativeLayout rlShopManagerBottom;
    private View mView;
    private ShopManagerNewAdapter shopManagerAdapter;

    /**
     * Last page requested. It starts at 1, is raised only by load-more, and is lowered again if
     * that load fails.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful load. Until a load succeeds it stays 1, so a
     * pull-up only shows the last-page tip.
     */
    private int allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_shop_manager, container, false);
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        return mView;
    }

    /**
     * Reloads page 1 each time the fragment starts, including on return from an editor screen, so
     * changes made there appear in the list.
     */
    @Override
    public void onStart() {
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        rlShopManagerBottom.setVisibility(View.GONE);
        rvAllOrder.setHasFixedSize(true);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopManagerAdapter = new ShopManagerNewAdapter(getActivity(), 3);
        rvAllOrder.setAdapter(shopManagerAdapter);

        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, then reloads page 1 with type 1, which clears the adapter before
                // adding rows; resetting pageNum makes the next load-more ask for page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        loadData(pageNum, 1, "");
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3 and pageNum 3 no request is sent, so the
                        // footer must be finished here, because no loadData callback will do it.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2, "");
                        } else {
                            showTips("当前已经是最后一页了");
                            svOrder.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svOrder.setHeader(new DefaultHeader(getActivity()));
        svOrder.setFooter(new DefaultFooter(getActivity()));
    }

    @Override
    protected void initEvents() {
        shopManagerAdapter.setOnItemClickListener(new ShopManagerNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int postion, View view) {
                // The edit button routes by category. A 消费专区 prefix only shows a tip; a category
                // ending in 样衣 or 样布 opens ClothesActivity; any other opens EditShoppingActivity.
                // Each screen gets the row's id as productId.
                switch (view.getId()) {
                    case R.id.btn_commodity_audit_edit:
                        if (shopManagerAdapter.getCategoryDesc(postion).startsWith("消费专区")) {
                            showTips("当前商品暂不支持编辑，请前往PC端编辑");
                        } else {
                            if (shopManagerAdapter.getCategoryDesc(postion).endsWith("样衣") || shopManagerAdapter.getCategoryDesc(postion).endsWith("样布")) {
                                Intent intent = new Intent(getActivity(), ClothesActivity.class);
                                intent.putExtra("productId", shopManagerAdapter.getId(postion));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), EditShoppingActivity.class);
                                intent.putExtra("productId", shopManagerAdapter.getId(postion));
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.btn_commodity_audit_delete:
                        deleteItem(postion);
                        break;
                    case R.id.btn_commodity_audit_failed:
                        showFailedDialog(postion);
                        break;
                }
            }
        });
    }

    /**
     * Shows the item's failure message. The 编辑 button fires CancelClick of the second callback,
     * which opens the same editor as the row's edit button for any category without the 消费专区 prefix.
     */
    private void showFailedDialog(final int postion) {
        showCustomDialog("审核失败", shopManagerAdapter.getCommodityAuditFailedMsg(postion), "确定", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {

            }

            @Override
            public void CancelClick() {

            }
        }, "编辑", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {

            }

            @Override
            public void CancelClick() {
                if (shopManagerAdapter.getCategoryDesc(postion).startsWith("消费专区")) {
                    showTips("当前商品暂不支持编辑，请前往PC端编辑");
                } else if (shopManagerAdapter.getCategoryDesc(postion).endsWith("样衣") || shopManagerAdapter.getCategoryDesc(postion).endsWith("样布")) {
                    Intent intent = new Intent(getActivity(), ClothesActivity.class);
                    intent.putExtra("productId", shopManagerAdapter.getId(postion));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), EditShoppingActivity.class);
                    intent.putExtra("productId", shopManagerAdapter.getId(postion));
                    startActivity(intent);
                }
            }
        });
    }

    private void deleteItem(final int postion) {
        showCustomMutiDialog("是否删除该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                // Sends the delete for the row's id once the dialog is confirmed. The row is
                // removed locally only on success; on failure the list is left as it is and is not
                // reloaded.
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).deleteProduct(shopManagerAdapter.getId(postion))).handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            shopManagerAdapter.deleteItem(postion);
                        }
                    }
                });
            }

            @Override
            public void CancelClick() {

            }
        });
    }

    @Override
    protected void init() {
        pageNum = 1;
        loadData(1, 1, "");
    }

    /**
     * type 1 clears the adapter before adding the page, and type 2 appends to it. Every caller
     * here passes an empty name, which goes to getUserProduct as given.
     */
    private void loadData(int pageNum, final int type, String name) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getUserProduct("" + pageNum, name, "", "", true)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    UserProductEntity entity = (UserProductEntity) msg.obj;
                    if (type == 1) {
                        shopManagerAdapter.clear();
                    }
                    // An empty page adds no rows but still stops the spring view and updates
                    // allPageNum.
                    if (entity.getProducts().size() > 0) {
                        shopManagerAdapter.addAll(entity.getProducts());
                    }
                    // The header or footer is stopped on both the success and the failure branch,
                    // so it never stays in its loading state.
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    allPageNum = entity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // Only a failed load-more rolls back. For example, pageNum raised from 2
                        // to 3 drops back to 2, so the next pull-up asks for page 3 again. The
                        // qualified name is needed because the parameter pageNum hides the field.
                        CommodityAuditFragment.this.pageNum--;
                    }
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
