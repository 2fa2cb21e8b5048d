/*
 * Shows the user's listed products in a paged, pull-to-refresh list and lets them act on a single
 * item or on a checked set. Every page load goes through loadData, which clears the adapter for a
 * refresh (type 1) or appends for a load-more (type 2). It also stores the server's total page
 * count in allPageNum, which onLoadmore uses to know when to stop. The shop name, fetched once
 * when the view is created, feeds the batch-share popup. Item actions (edit, take down, delete,
 * print, detail, check) all come through one adapter click listener and are routed by the clicked
 * view's id.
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
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.ChangeCommoditiesNewEntity;
import elvotra.fyh88.com.entity.ShopSetEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.ui.ClothesActivity;
import elvotra.fyh88.com.ui.EditShoppingActivity;
import elvotra.fyh88.com.ui.PrintQRCodeNewActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.utils.ShareUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PutawayFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.rl_add_to_showroom)
    RelativeLayout rlAddToShowroom;
    @BindView(R.id.btn_order_all)
    Button btnOrderAll;
    @BindView(R.id.btn_batch_share)
    Button btnBatchShare;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    private ShopManagerNewAdapter shopManagerAdapter;
    private View mView;
    /**
     * Current 1-based page index. onLoadmore bumps it before a load-more request, and loadData
     * rolls it back if that request fails.
     */
    private int pageNum = 1;
    /**
     * Total pages reported by the last successful load. It starts at 1, so load-more will not
     * request page 2 before any response has arrived.
     */
    private int allPageNum = 1;
    /**
     * Filled asynchronously by getShopSet. While it is still empty, the batch-share button only
     * shows a tip instead of opening the share popup.
     */
    private String shopName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_shop_manager, container, false);
        // Views must be bound before initViews and initEvents touch the annotated fields.
        // getShopSet runs only here, while the product list is reloaded by onStart.
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        getShopSet();
        return mView;
    }

    @Override
    public void onStart() {
        // init runs on every start, so coming back to this fragment (for example from an edit
        // screen) replaces the list with a fresh page one.
        init();
        super.onStart();
    }

    @Override
    protected void initViews() {
        rlAddToShowroom.setVisibility(View.VISIBLE);
        btnBatchShare.setVisibility(View.VISIBLE);
        rvAllOrder.setHasFixedSize(true);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopManagerAdapter = new ShopManagerNewAdapter(getActivity(), 0);
        rvAllOrder.setAdapter(shopManagerAdapter);
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 and loads with type 1, which makes loadData clear the
                // adapter before adding the results.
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
                        // Example: with allPageNum 3 and pageNum 3, no request is sent and the
                        // footer is closed here, because no loadData callback will close it.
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
        cbCheckAll.setOnClickListener(this);
        btnOrderAll.setOnClickListener(this);
        btnBatchShare.setOnClickListener(this);
        shopManagerAdapter.setOnItemClickListener(new ShopManagerNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                switch (view.getId()) {
                    case R.id.btn_item_edit:
                        // Editing is routed by the item's category text. The prefix checked first
                        // blocks editing with a tip, the two suffixes open ClothesActivity, and
                        // anything else opens EditShoppingActivity. Each opened screen gets the
                        // product id as productId.
                        if (shopManagerAdapter.getCategoryDesc(position).startsWith("消费专区")){
                            showTips("当前商品暂不支持编辑，请前往PC端编辑");
                        }else {
                            if (shopManagerAdapter.getCategoryDesc(position).endsWith("样衣") || shopManagerAdapter.getCategoryDesc(position).endsWith("样布")) {
                                Intent intent = new Intent(getActivity(), ClothesActivity.class);
                                intent.putExtra("productId", shopManagerAdapter.getId(position));
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), EditShoppingActivity.class);
                                intent.putExtra("productId", shopManagerAdapter.getId(position));
                                startActivity(intent);
                            }
                        }
                        break;
                    case R.id.btn_item_sold_out:
                        itemNotsale(position);
                        break;
                    case R.id.btn_item_delete:
                        deleteItem(position);
                        break;
                    case R.id.btn_item_print:
                        checkPermission(position);
                        break;
                    case R.id.rl_shop_manager_detail:
                        if (shopManagerAdapter.getCategoryDesc(position).contains("打样花型")) {
                            Intent intent = new Intent(getActivity(), ShoppingDetailActivity.class);
                            intent.putExtra("nextId", shopManagerAdapter.getFirstShopId(position));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ShoppingDetailActivity.class);
                            intent.putExtra("nextId", shopManagerAdapter.getFirstShopId(position));
                            startActivity(intent);
                        }
                        break;
                    // Keeps the header check-all box in step after a single item's checkbox
                    // changes.
                    case R.id.cb_sure:
                        if (shopManagerAdapter.isAllChecked())
                            cbCheckAll.setChecked(true);
                        else
                            cbCheckAll.setChecked(false);
                        break;
                }
            }
        });
    }

    private void getShopSet() {
        // shopName is updated only on success. If this request fails, shopName stays empty and
        // batch sharing keeps showing the tip.
        new RetrofitRequest<ShopSetEntity>(ApiRequest.getApiElvoTra(getActivity()).getShopSetting())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            ShopSetEntity shopSetEntity = (ShopSetEntity) message.obj;
                            shopName = shopSetEntity.getShopName();
                        }
                    }
                });
    }

    private void checkPermission(int position) {
        // Shows a waiting dialog, which startPrint's callback hides whether or not the request
        // succeeds.
        showPreDialog("请稍等...");
        startPrint(position);
    }

    private void startPrint(int position){
        // Fetches the product's full record to get its attributes and copies each attribute's id,
        // name and default value into new beans. These are attached to the first bean of the
        // adapter's list for this position, and that list is passed as JSON under the key data to
        // PrintQRCodeNewActivity.
        new RetrofitRequest<ChangeCommoditiesNewEntity>(ApiRequest.getApiElvoTra(getActivity
                ()).editProduct(shopManagerAdapter.getId(position))).handRequest
                (new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        hidePreDialog();
                        if (message.isSuccess()){
                            ChangeCommoditiesNewEntity changeCommoditiesEntity = (ChangeCommoditiesNewEntity) message.obj;
                            List<UserProductEntity.ProductsBean> productsBeans = shopManagerAdapter.getCheckData
                                    (position);
                            ArrayList<UserProductEntity.ProductsBean.AttributesBean> attributesBeans = new ArrayList<>();
                            for (int i = 0; i < changeCommoditiesEntity.getProduct().getAttributes().size();i++){
                                UserProductEntity.ProductsBean.AttributesBean attributesBean = new
                                        UserProductEntity.ProductsBean.AttributesBean();
                                attributesBean.setAttributeId(changeCommoditiesEntity.getProduct().getAttributes().get(i).getAttributeId());
                                attributesBean.setAttributeName(changeCommoditiesEntity.getProduct().getAttributes().get(i).getAttributeName());
                                attributesBean.setAttributeDefaultValue(changeCommoditiesEntity.getProduct().getAttributes().get(i).getAttributeDefaultValue());
                                attributesBeans.add(attributesBean);
                            }
                            // Only the first bean gets the attributes. getCheckData(position) must
                            // return at least one element here, or get(0) throws
                            // IndexOutOfBoundsException.
                            productsBeans.get(0).setAttributes(attributesBeans);
                            Intent intentPrint = new Intent(getActivity(), PrintQRCodeNewActivity.class);
                            intentPrint.putExtra("data", new Gson().toJson(productsBeans));
                            startActivity(intentPrint);
                        }
                    }
                });
    }

    private void itemNotsale(final int position) {
        // The product is taken down only after the user confirms. The row is removed locally only
        // when the server reports success, using the position captured when the dialog opened.
        showCustomMutiDialog("是否下架该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).editProductNotsale(shopManagerAdapter.getId(position)))
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage message) {
                                if (message.isSuccess()) {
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

    private void deleteItem(final int position) {
        // Same confirm-then-request flow as itemNotsale, but it calls deleteProduct. On success
        // the row at the captured position is removed from the adapter.
        showCustomMutiDialog("是否删除该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).deleteProduct(shopManagerAdapter.getId(position)))
                        .handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage message) {
                                if (message.isSuccess()) {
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
        loadData(1,1,"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order_all:
                // An empty id string means nothing is checked, so no request is sent.
                if (!TextUtils.isEmpty(shopManagerAdapter.getCheckedId())) {
                    addToShowroom();
                }
                break;
            case R.id.cb_check_all:
                // Pushes the header checkbox state to every item through the adapter.
                shopManagerAdapter.changeCheck(cbCheckAll.isChecked());
                break;
            case R.id.btn_batch_share:
                if (!TextUtils.isEmpty(shopManagerAdapter.getCheckedId("请选择您要分享的商品"))) {
                    String coverUrl = shopManagerAdapter.getFirstImageUrl();
                    String firstTitle = shopManagerAdapter.getFirstTitle();
                    if (TextUtils.isEmpty(shopName)){
                        showTips(getString(R.string.no_intent));
                    }else {
                        // A comma in the id string means several products are checked. That case
                        // uses the multi-item link with the ids as a query value: for ids 12,15
                        // the link is SERVER + "/share-items?itemIds=12,15". A single id uses the
                        // "/item/" path and the first item's title.
                        if (shopManagerAdapter.getCheckedId("请选择您要分享的商品").contains(",")) {
                            new ShareUtils("", getActivity(), ConfigOptions.SERVER + "/share-items?itemIds=" + shopManagerAdapter.getCheckedId("请选择您要分享的商品"), coverUrl, shopName, "商品分享").showSharePop(btnBatchShare, 1);
                        } else {
                            new ShareUtils("", getActivity(), ConfigOptions.SERVER + "/item/" + shopManagerAdapter.getCheckedId("请选择您要分享的商品"), coverUrl, shopName, firstTitle).showSharePop(btnBatchShare, 1);
                        }
                    }
                }
                break;
        }
    }

    private void addToShowroom() {
        HashMap<String, String> map = new HashMap<>();
        // All checked ids go in a single productIds field, so one request adds the whole
        // selection.
        map.put("productIds", shopManagerAdapter.getCheckedId());
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).addToShowroom(map)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    showTips("操作成功");
                }
            }
        });
    }

    /**
     * type 1 replaces the list (first load or refresh) and type 2 appends the next page. Every
     * caller here passes an empty keywords value.
     */
    private void loadData(int pageNum, final int type, String keywords) {
        new RetrofitRequest<UserProductEntity>(ApiRequest.getApiElvoTra(getActivity()).getUserProduct(pageNum+"",keywords,"1","",false)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    UserProductEntity userProductEntity = (UserProductEntity) message.obj;
                    if (type == 1){
                        shopManagerAdapter.clear();
                    }
                    // An empty page adds nothing, so a refresh that returns no products leaves the
                    // list cleared.
                    if (userProductEntity.getProducts().size()>0) {
                        shopManagerAdapter.addAll(userProductEntity.getProducts());
                    }
                    // Guarded against null because the response can arrive after the bound view
                    // fields have been set to null.
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    // Updated only on success, so a failed load keeps the previous page limit.
                    allPageNum = userProductEntity.getTotalPageCount();
                } else {
                    if (svOrder != null) {
                        svOrder.onFinishFreshAndLoad();
                    }
                    // A failed load-more undoes the increment from onLoadmore. For example, if
                    // page 3 fails, pageNum goes back to 2 and the next pull asks for page 3
                    // again. The qualified name is needed because the pageNum parameter shadows
                    // the field.
                    if (type == 2) {
                        PutawayFragment.this.pageNum--;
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
