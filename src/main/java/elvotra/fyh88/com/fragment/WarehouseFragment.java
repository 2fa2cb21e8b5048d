/*
 * Shows a paged list of the user's products from getUserProduct in a pull-to-refresh list. Each
 * row can be put on sale, deleted, printed as a QR label, opened or edited, and checked rows can
 * be sent to the showroom in one request. Every start reloads page 1 through init and loadData. A
 * pull-down resets to page 1 and replaces the rows, while a pull-up appends the next page until
 * pageNum reaches allPageNum. Row buttons reach the fragment through the adapter's item click
 * listener, and each server call runs through RetrofitRequest with its result handled in a
 * MsgCallBack.
 */
package elvotra.fyh88.com.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShopManagerNewAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ChangeCommoditiesNewEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.ui.ClothesActivity;
import elvotra.fyh88.com.ui.EditShoppingActivity;
import elvotra.fyh88.com.ui.PrintQRCodeNewActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 仓库商品
 */
public class WarehouseFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_order_all)
    Button btnOrderAll;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.rl_add_to_showroom)
    RelativeLayout rlAddToShowroom;
    private View mView;
    private ShopManagerNewAdapter shopManagerAdapter;
    /**
     * Current 1-based page. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful load. It starts at 1, so a pull-up before any
     * response has arrived only shows the last-page tip.
     */
    private int allPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater
                .inflate(R.layout.fragment_shop_manager, container, false);
        // Binding must come first because initViews and initEvents use the bound fields.
        // initEvents must follow initViews, since it registers a listener on the adapter that
        // initViews creates.
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();

        return mView;
    }

    @Override
    public void onStart() {
        // Runs on every start, not only the first, so coming back from the detail, edit or print
        // screens reloads page 1 and replaces the rows.
        init();
        super.onStart();
    }


    @Override
    protected void initViews() {
        //仓库商品显示添加到展厅
        rlAddToShowroom.setVisibility(View.VISIBLE);
        rvAllOrder.setHasFixedSize(true);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 仓库商品
        shopManagerAdapter = new ShopManagerNewAdapter(getActivity(),0);
        // The adapter is created once here, and init, the refresh listener and the row callbacks
        // all refer to this instance.
        rvAllOrder.setAdapter(shopManagerAdapter);
        //初始化SpringView
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts from page 1 with type 1, so the rows already
                        // shown are cleared only when the new page arrives.
                        pageNum = 1;
                        loadData(pageNum, 1,"");
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 3, pages 1 and 2 allow another load, but on
                        // page 3 the tip is shown and the indicator is finished directly, because
                        // no request will finish it.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2,"");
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
        cbCheckAll.setOnClickListener(this);
        btnOrderAll.setOnClickListener(this);
        shopManagerAdapter.setOnItemClickListener(new ShopManagerNewAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(int position, View view) {
                // One listener serves every clickable view in a row, and the clicked view's id
                // selects the action for the row at position.
                int id = view.getId();
                if (id == R.id.btn_item_sold_out) {
                    itemOnsale(position);
                } else if (id == R.id.btn_item_delete) {
                    deleteItem(position);
                } else if (id == R.id.btn_item_print) {
                    checkPermission(position);
                } else if (id == R.id.rl_shop_manager_detail) {
                    Intent intent = new Intent(getActivity(), ShoppingDetailActivity.class);
                    intent.putExtra("nextId", shopManagerAdapter.getFirstShopId(position));
                    startActivity(intent);
                } else if (id == R.id.btn_item_edit) {
                    // Rows whose category text starts with "消费专区" are refused with a tip before
                    // any screen opens.
                    if (shopManagerAdapter.getCategoryDesc(position).startsWith("消费专区")) {
                        showTips("当前商品暂不支持编辑，请前往PC端编辑");
                        return;
                    }

                    // A category ending in "样衣" or "样布" opens ClothesActivity, and every other
                    // editable row opens EditShoppingActivity. Both receive the row's id as
                    // "productId".
                    if (shopManagerAdapter.getCategoryDesc(position).endsWith("样衣") ||
                            shopManagerAdapter.getCategoryDesc(position).endsWith("样布")) {
                        Intent intent = new Intent(getActivity(), ClothesActivity.class);
                        intent.putExtra("productId", shopManagerAdapter.getId(position));
                        startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(getActivity(), EditShoppingActivity.class);
                        intent.putExtra("productId", shopManagerAdapter.getId(position));
                        startActivity(intent);
                    }
                } else if (id == R.id.cb_sure) {
                    // Keeps the select-all box in step after a single row's check changes. It is
                    // set only when the adapter reports every row checked.
                    if (shopManagerAdapter.isAllChecked()) {
                        cbCheckAll.setChecked(true);
                    } else {
                        cbCheckAll.setChecked(false);
                    }
                }

            }
        });
    }

    private void checkPermission(int position) {
        // The wait dialog opened here is closed in startPrint's callback, whatever the outcome.
        showPreDialog("请稍等...");
        // 开始打印
        startPrint(position);
    }

    /**
     * 开始跳转到打印页面
     */
    private void startPrint(int position) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                .editProduct(shopManagerAdapter.getId(position))).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                hidePreDialog();
                if (message.isSuccess()) {
                    ChangeCommoditiesNewEntity changeCommoditiesEntity = (ChangeCommoditiesNewEntity) message.obj;
                    // shopData must hold at least one entry, since only its first entry receives
                    // the copied attributes.
                    List<UserProductEntity.ProductsBean> shopData = shopManagerAdapter.getCheckData(position);
                    List<UserProductEntity.ProductsBean.AttributesBean> attributesBeen = new ArrayList<>();
                    // Copies each attribute's id, name and default value from the fetched product
                    // into new AttributesBean objects, so the printed data carries the current
                    // attributes and not the ones in the list row.
                    for (int i = 0; i < changeCommoditiesEntity.getProduct().getAttributes().size(); i++) {
                        UserProductEntity.ProductsBean.AttributesBean bean = new UserProductEntity.ProductsBean.AttributesBean();
                        bean.setAttributeId(changeCommoditiesEntity.getProduct().getAttributes().get(i).getAttributeId());
                        bean.setAttributeName(changeCommoditiesEntity.getProduct().getAttributes().get(i).getAttributeName());
                        bean.setAttributeDefaultValue(changeCommoditiesEntity.getProduct().getAttributes().get(i).getAttributeDefaultValue());
                        attributesBeen.add(bean);
                    }
                    shopData.get(0).setAttributes(attributesBeen);
                    Intent intent = new Intent(getActivity(), PrintQRCodeNewActivity.class);
                    // The whole list is passed to PrintQRCodeNewActivity as a JSON string under
                    // "data". On a failed fetch only the dialog is closed.
                    intent.putExtra("data", new Gson().toJson(shopData));
                    startActivity(intent);
                }
            }
        });
    }

    private void itemOnsale(int position) {
        showCustomMutiDialog("是否上架该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                        .editProductOnsale(shopManagerAdapter.getId(position))).handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            // After confirmation and a successful call, the row is removed from
                            // the list. A failed call leaves the row in place without a message.
                            shopManagerAdapter.deleteItem(position);
                        }
                    }
                });
            }

            @Override
            public void CancelClick() {

            }
        });
    }

    /**
     * 删除商品
     *
     * @param position 位置
     */
    private void deleteItem(final int position) {
        showCustomMutiDialog("是否删除该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                        .deleteProduct(shopManagerAdapter.getId(position))
                ).handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            // Same flow as putting a row on sale: the row leaves the adapter only
                            // after the server reports success, and cancelling does nothing.
                            shopManagerAdapter.deleteItem(position);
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
        // Resets paging and requests page 1 as a replace (type 1) with an empty keyword.
        loadData(1, 1,"");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        //一键添加到展厅
        if (id == R.id.btn_order_all) {
            // Pressing the button with nothing checked sends no request. The check relies on
            // getCheckedId returning an empty string or null in that case.
            if (!TextUtils.isEmpty(shopManagerAdapter.getCheckedId())) {
                addToShowroom();
            }
        } else if (id == R.id.cb_check_all) {
            // The box's new state is pushed to every row through changeCheck.
            shopManagerAdapter.changeCheck(cbCheckAll.isChecked());
        }
    }

    //添加到展厅
    private void addToShowroom() {
        Map<String, String> param = new HashMap<>();
        // All checked ids go in one request under "productIds". On success only a tip is shown,
        // and the list is not reloaded.
        param.put("productIds", shopManagerAdapter.getCheckedId());
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                .addToShowroom(param)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    showTips("操作成功");
                }
            }
        });
    }

    /**
     * Type 1 clears the list before adding the page, and type 2 appends to it. On failure the list
     * stays, a load-more page is stepped back and the refresh indicator finishes.
     */
    private void loadData(int pageNum, final int type,String keyword) {
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity())
                .getUserProduct(pageNum + "", keyword, "0", "",false)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    UserProductEntity userProductEntity = (UserProductEntity) message.obj;
                    if (type == 1) {
                        shopManagerAdapter.clear();
                    }
                    if (userProductEntity.getProducts() != null) {
                        shopManagerAdapter.addAll(userProductEntity.getProducts());
                    }
                    // The binding's unbind sets svOrder to null, and this callback can arrive
                    // after that, hence the null checks in both branches.
                    if (svOrder != null){
                        svOrder.onFinishFreshAndLoad();
                    }
                    // The total page count is taken only from successful responses, so a failed
                    // load keeps the previous limit for the next pull-up.
                    allPageNum = userProductEntity.getTotalPageCount();
                } else {
                    if (type == 2) {
                        // The parameter pageNum shadows the field, so the field is named
                        // explicitly. Example: a failed pull-up from page 2 to page 3 puts the
                        // field back to 2, and the next pull-up asks for page 3 again.
                        WarehouseFragment.this.pageNum--;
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
        // Only delegates to the base class. Nothing in this fragment undoes the view binding here.
        super.onDestroyView();
    }
}
