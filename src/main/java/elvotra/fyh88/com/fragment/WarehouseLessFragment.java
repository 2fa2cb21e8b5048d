/*
 * Lists the products whose stock is below a threshold and lets the user act on each row. Each
 * onStart reads the threshold from custom data under the key "stockLessThanNumber" and falls back
 * to "10" when it is empty. It then shows the value and calls loadData, which replaces the adapter
 * contents with the products under that threshold. Row buttons open edit screens, print screens or
 * detail screens, or send on-sale, off-sale or delete requests. These requests go out after a
 * confirmation dialog, and the row is removed locally when one succeeds. Both the threshold row
 * and the button open the setting screen, and returning from it triggers a new fetch through
 * onStart.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShopManagerNewAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ChangeCommoditiesNewEntity;
import elvotra.fyh88.com.entity.CustomDataEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.ui.ClothesActivity;
import elvotra.fyh88.com.ui.EditShoppingActivity;
import elvotra.fyh88.com.ui.PrintQRCodeNewActivity;
import elvotra.fyh88.com.ui.SetStockLessThanNumberActivity;
import elvotra.fyh88.com.ui.ShoppingDetailActivity;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WarehouseLessFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.btn_order_all)
    Button btnOrderAll;
    @BindView(R.id.rl_set_stockless)
    RelativeLayout rlSetStockless;
    @BindView(R.id.tv_stockless_number)
    TextView tvStocklessNumber;
    private View mView;
    private Unbinder unbinder;


    private ShopManagerNewAdapter shopManagerAdapter;
    /**
     * Holds the threshold as text exactly as the server returned it, and loadData sends it
     * unchanged. It starts at "10" and resets to "10" whenever the stored value is empty.
     */
    private String stockLessThanNumber = "10";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_shop_manager, container, false);
        // Binding has to happen before initViews, because initViews dereferences the bound views
        // straight away. The returned Unbinder is kept so onDestroyView can clear those fields.
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        // This must come after initViews, which creates shopManagerAdapter. Calling it first would
        // dereference a null adapter.
        initEvents();
        return mView;
    }


    @Override
    protected void initViews() {
        btnOrderAll.setText("设置");
        // Makes the threshold row visible, since this screen's behaviour depends on it.
        rlSetStockless.setVisibility(View.VISIBLE);
        rvAllOrder.setHasFixedSize(true);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopManagerAdapter = new ShopManagerNewAdapter(getActivity(), 1);
        rvAllOrder.setAdapter(shopManagerAdapter);
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms, then refetches the threshold, which in turn reloads the list. The
                // header is closed once either request has answered.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getStockLessThanNumber();
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {

            }
        });
        svOrder.setHeader(new DefaultHeader(getActivity()));
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvents() {
        rlSetStockless.setOnClickListener(this);
        btnOrderAll.setOnClickListener(this);
        shopManagerAdapter.setOnItemClickListener(new ShopManagerNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // One listener serves every clickable view in a row, so the view id picks the
                // action and position picks the row.
                switch (view.getId()) {
                    case R.id.btn_item_edit:
                        // The category text chooses the route. A prefix match only shows a tip, a
                        // match on either suffix opens ClothesActivity, and anything else opens
                        // EditShoppingActivity, both with the same productId.
                        if (shopManagerAdapter.getCategoryDesc(position).startsWith("消费专区")) {
                            showTips("当前商品暂不支持编辑，请前往PC端编辑");
                        } else if (shopManagerAdapter.getCategoryDesc(position).endsWith("样衣") || shopManagerAdapter.getCategoryDesc(position).endsWith("样布")) {
                            Intent intent = new Intent(getActivity(), ClothesActivity.class);
                            intent.putExtra("productId", shopManagerAdapter.getId(position));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), EditShoppingActivity.class);
                            intent.putExtra("productId", shopManagerAdapter.getId(position));
                            startActivity(intent);
                        }
                        break;
                    case R.id.btn_item_sold_out:
                        // Status 1 is treated as currently on sale, so the button offers to take
                        // the product down. Any other status offers to put it on sale.
                        if (shopManagerAdapter.getStatus(position) == 1) {
                            itemNotsale(position);
                        } else {
                            itemOnsale(position);
                        }
                        break;
                    case R.id.btn_item_delete:
                        deleteItem(position);
                        break;
                    case R.id.btn_item_print:
                        checkPermission(position);
                        break;
                    case R.id.rl_shop_manager_detail:
                        Intent intent = new Intent(getActivity(), ShoppingDetailActivity.class);
                        // The detail screen gets the row's first shop id rather than the product
                        // id used by the other actions.
                        intent.putExtra("nextId", shopManagerAdapter.getFirstShopId(position));
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    private void checkPermission(int position) {
        // Opens a waiting dialog that only startPrint's callback closes.
        showPreDialog("请稍等...");
        startPrint(position);
    }

    private void startPrint(final int position) {
        // Requests the full product so its attributes can be attached to the row data before
        // printing.
        RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).editProduct(shopManagerAdapter.getId(position)));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                // Hidden before the success check so the dialog also closes when the request
                // fails.
                hidePreDialog();
                if (message.isSuccess()) {
                    ChangeCommoditiesNewEntity entity = (ChangeCommoditiesNewEntity) message.obj;
                    List<UserProductEntity.ProductsBean> shopData = shopManagerAdapter.getCheckData(position);
                    ArrayList<UserProductEntity.ProductsBean.AttributesBean> listAttributes = new ArrayList<>();
                    // Copies the id, name and default value of each attribute into the list's own
                    // AttributesBean type, so they can sit inside the ProductsBean data passed on.
                    for (int i = 0; i < entity.getProduct().getAttributes().size(); i++) {
                        UserProductEntity.ProductsBean.AttributesBean attributesBean = new UserProductEntity.ProductsBean.AttributesBean();
                        attributesBean.setAttributeId(entity.getProduct().getAttributes().get(i).getAttributeId());
                        attributesBean.setAttributeName(entity.getProduct().getAttributes().get(i).getAttributeName());
                        attributesBean.setAttributeDefaultValue(entity.getProduct().getAttributes().get(i).getAttributeDefaultValue());
                        listAttributes.add(attributesBean);
                    }
                    // Only the first element of the row's data receives the attributes. For a row
                    // with three entries, entries 1 and 2 keep whatever attributes they already
                    // had.
                    shopData.get(0).setAttributes(listAttributes);
                    Intent intent = new Intent(getActivity(), PrintQRCodeNewActivity.class);
                    // The list goes across as a JSON string extra, so the receiving activity has
                    // to parse it back into the same bean type.
                    intent.putExtra("data", new Gson().toJson(shopData));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Asks for confirmation, then sends the on-sale request. On success the row is dropped from
     * this list without a refetch.
     */
    private void itemOnsale(final int position) {
        showCustomMutiDialog("是否上架该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).editProductOnsale(shopManagerAdapter.getId(position)));
                retrofitRequest.handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        if (message.isSuccess()) {
                            // Uses the position captured at click time, so the row removed is
                            // whichever sits at that index when the response arrives.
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

    private void itemNotsale(final int position) {
        showCustomMutiDialog("是否下架该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).editProductNotsale(shopManagerAdapter.getId(position)));
                retrofitRequest.handRequest(new MsgCallBack() {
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


    /**
     * Deletes only after confirmation, then removes the row locally on success just as the sale
     * toggles do.
     */
    private void deleteItem(final int position) {
        showCustomMutiDialog("是否删除该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).deleteProduct(shopManagerAdapter.getId(position)));
                retrofitRequest.handRequest(new MsgCallBack() {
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
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), SetStockLessThanNumberActivity.class);
        // Both clickable views open the same screen, pre-filled with the threshold currently shown
        // rather than the field value.
        intent.putExtra("stockLessThanNumber", tvStocklessNumber.getText().toString());
        switch (v.getId()) {
            case R.id.rl_set_stockless:
                startActivity(intent);
                break;
            case R.id.btn_order_all:
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, including the return from the setting screen, so a new threshold is
        // picked up and the list is reloaded.
        getStockLessThanNumber();
        Log.i("ElvoTra", "onStart: ");
        super.onStart();
    }

    private void getStockLessThanNumber() {
        HashMap map = new HashMap<>();
        map.put("key", "stockLessThanNumber");
        RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getCustomData(map));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    CustomDataEntity entity = (CustomDataEntity) message.obj;
                    // Covers both a null and an empty value. For example, an empty stored value
                    // gives a threshold of "10".
                    if (TextUtils.isEmpty(entity.getValue())) {
                        stockLessThanNumber = "10";
                    } else {
                        stockLessThanNumber = entity.getValue();
                    }
                    // The callback can arrive after onDestroyView has unbound the views, which
                    // sets these fields to null, so each use is guarded.
                    if (tvStocklessNumber != null) {
                        tvStocklessNumber.setText(stockLessThanNumber);
                    }
                    // The list is requested only after the threshold is known. On failure the list
                    // is left as it was and only the refresh header is closed.
                    loadData();
                } else if (svOrder != null) {
                    svOrder.onFinishFreshAndLoad();
                }
            }
        });
    }

    private void loadData() {
        Log.i("ElvoTra", "loadData: " + stockLessThanNumber);
        // Passes the threshold string as the query, so the server decides what "less than" means
        // for that value.
        RetrofitRequest retrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getStockLessThanNumber(stockLessThanNumber));
        retrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    UserProductEntity entity = (UserProductEntity) message.obj;
                    // Clears before adding, so a response with null products leaves an empty list
                    // rather than the previous rows.
                    shopManagerAdapter.clear();
                    if (entity.getProducts() != null) {
                        shopManagerAdapter.addAll(entity.getProducts());
                    }
                    Log.i("ElvoTra", "onResult: " + new Gson().toJson(entity));
                }
                // Closes the header whether or not the request succeeded, ending a pull-to-refresh
                // started in initViews.
                if (svOrder != null) {
                    svOrder.onFinishFreshAndLoad();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, which is why the async callbacks check
        // svOrder and tvStocklessNumber. A second call throws.
        unbinder.unbind();
    }


}
