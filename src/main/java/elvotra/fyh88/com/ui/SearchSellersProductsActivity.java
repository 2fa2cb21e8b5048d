/*
 * Lets a seller find their own products by keyword, or by a photo from the camera or album, and
 * act on the results in one list. Keyword searches call getUserProduct page by page.
 * Pull-to-refresh and load-more reuse the last submitted text and the shared pageNum/allPageNum
 * counters, which the request callback keeps up to date. A photo is compressed, its uploaded path
 * is sent to the image search, and the results are converted into the same ProductsBean rows.
 * searchType records which mode filled the list, so refresh reloads only in keyword mode. Row
 * buttons open the edit, detail or print screens, list, delist or delete a product, or add the
 * checked products to the showroom.
 */
package elvotra.fyh88.com.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ShopManagerNewAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.ChangeCommoditiesNewEntity;
import elvotra.fyh88.com.entity.ImageSearchResultEntity;
import elvotra.fyh88.com.entity.UserProductEntity;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//搜索卖家产品
public class SearchSellersProductsActivity extends BaseAppCompatActivity implements View.OnClickListener{

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind, which is why callbacks test svOrder for null before using it.
     */
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.sv_order)
    SpringView svOrder;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.btn_add_to_showroom)
    Button btnAddToShowroom;
    @BindView(R.id.rl_add_to_showroom)
    RelativeLayout rlAddToShowroom;
    @BindView(R.id.iv_search_image)
    ImageView ivSearchImage;
    @BindView(R.id.rl_search_sellers_products)
    RelativeLayout rlSearchSellersProducts;

    /**
     * Single adapter for both search modes; created in initViews, so initEvents must run after it
     * to attach the row listener.
     */
    private ShopManagerNewAdapter shopManagerAdapter;
    /**
     * Page of the current keyword search, starting at 1; only keyword searches page, image results
     * arrive as one list.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last successful keyword response; load-more stops once pageNum
     * reaches it, and an image search resets it to 1 so load-more ends at once.
     */
    private int allPageNum = 1;
    /**
     * Text of the last submitted search; refresh and load-more reuse it, so typing without
     * submitting does not change what they fetch.
     */
    private String searchStr = "";
    /**
     * Recreated on every tap of the image-search icon, then given its item listener.
     */
    private PopwindowUtils popwindowUtils;
    private CompressUtil compressUtil;
    /**
     * Becomes 2 only when a photo's compression finishes, and becomes 1 again on the next keyword
     * submit.
     */
    private int searchType = 1;//1 搜索关键词，2 通过图片

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initViews touches them, and initViews builds the
        // adapter that initEvents registers a listener on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sellers_products);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        btnFinish.setOnClickListener(this);
        btnAddToShowroom.setOnClickListener(this);
        cbCheckAll.setOnClickListener(this);
        ivSearchImage.setOnClickListener(this);
        rvAllOrder.setHasFixedSize(true);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(this));
        shopManagerAdapter = new ShopManagerNewAdapter(this, 0);

        rvAllOrder.setAdapter(shopManagerAdapter);
        //设置下拉刷新和上拉加载的风格为Follow回弹效果
        svOrder.setType(SpringView.Type.FOLLOW);
        //设置下拉刷新或上拉加载监听
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay, keyword mode reloads page 1 and replaces the list; image
                // mode has nothing to reload, so it only ends the refresh animation.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (searchType == 1) {
                            pageNum = 1;
                            loadData(pageNum, 1, searchStr);
                        } else {
                            if (svOrder != null) {
                                svOrder.onFinishFreshAndLoad();
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Example: with allPageNum 3, two load-more pulls fetch pages 2 and 3, and
                        // a third only shows the last-page tip and ends the animation.
                        if (pageNum < allPageNum) {
                            // pageNum is raised before the request and lowered again if the
                            // request fails.
                            pageNum++;
                            loadData(pageNum, 2, searchStr);
                        } else {
                            showTips("当前已经是最后一页了");
                            svOrder.onFinishFreshAndLoad();
                        }
                    }
                }, 500);
            }
        });
        svOrder.setHeader(new DefaultHeader(this));
        svOrder.setFooter(new DefaultFooter(this));
        compressUtil = new CompressUtil(this, "10");
    }

    @Override
    protected void initEvents() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the soft keyboard before reading the text, so the list is not covered when
                // results arrive.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                searchStr = etSearch.getText().toString();
                // A search runs for non-empty text on a soft keyboard's action (null event) or a
                // key-down. Empty text shows a prompt. A search switches back to keyword mode and
                // resets paging.
                if (!TextUtils.isEmpty(searchStr) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchType = 1;
                    pageNum = 1;
                    loadData(pageNum, 1, searchStr);
                } else {
                    if(TextUtils.isEmpty(searchStr)){
                        showTips("请输入搜索内容");
                    }
                }
                // Returning false leaves the EditText to carry on with its default handling of the
                // editor action.
                return false;
            }
        });


        shopManagerAdapter.setOnItemClickListener(new ShopManagerNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {
                // Dispatches on the id of the clicked child view, with the row position the
                // adapter reports.
                if (view.getId() == R.id.btn_item_edit) {
                    // Products whose category description starts with this prefix are not edited
                    // here; a tip is shown instead of opening the editor.
                    if(shopManagerAdapter.getCategoryDesc(position).startsWith("消费专区")){
                        showTips("当前商品暂不支持编辑，请前往PC端编辑");
                    }else{
                        Intent intent = new Intent(SearchSellersProductsActivity.this, EditShoppingActivity.class);
                        intent.putExtra("productId", shopManagerAdapter.getId(position));
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.btn_item_sold_out) {
                    // Status 1 is treated as currently on sale, so the button delists it; any
                    // other status lists it.
                    if (shopManagerAdapter.getStatus(position) == 1) {
                        itemNotsale(position);
                    } else {
                        itemOnsale(position);
                    }
                } else if(view.getId() == R.id.btn_item_delete){
                    deleteItem(position);
                } else if(view.getId() == R.id.btn_item_print){
                    startPrintWithWaitDialog(position);
                }else if(view.getId() ==R.id.rl_shop_manager_detail){
                    Intent intent = new Intent(SearchSellersProductsActivity.this, ShoppingDetailActivity.class);
                    intent.putExtra("nextId",shopManagerAdapter.getFirstShopId(position));
                    startActivity(intent);
                } else if (view.getId() == R.id.cb_sure) {
                    // Keeps the select-all box in step with the rows after a single row's box is
                    // toggled.
                    if(shopManagerAdapter.isAllChecked() == true){
                        cbCheckAll.setChecked(true);
                    }else{
                        cbCheckAll.setChecked(false);
                    }
                }
            }
        });
    }

    private void startPrintWithWaitDialog(int position) {
        // The wait dialog shown here is hidden in startPrint's callback, whether or not the
        // request succeeds.
        showPreDialog("请稍等...");
        startPrint(position);
    }

    /**
     * Fetches the full product by id, copies each attribute's id, name and default value into new
     * AttributesBean objects, and sets them on the first entry of the adapter's checked data for
     * this row. That list is then sent as JSON under "data" to the print screen.
     */
    private void startPrint(final int position){
        new RetrofitRequest<ChangeCommoditiesNewEntity>(ApiRequest.getApiElvoTra(SearchSellersProductsActivity.this).editProduct(shopManagerAdapter.getId(position))).
                handRequest(new MsgCallBack<ChangeCommoditiesNewEntity>() {
                    @Override
                    public void onResult(HttpMessage<ChangeCommoditiesNewEntity> result) {
                        hidePreDialog();
                        if (result.isSuccess()) {
                            ChangeCommoditiesNewEntity changeCommoditiesNewEntity = result.obj;

                            List<UserProductEntity.ProductsBean> mList = shopManagerAdapter.getCheckData(position);

                            List<UserProductEntity.ProductsBean.AttributesBean> attributesBeanList = new ArrayList<>();
                            // Builds a fresh attribute list from the detail response instead of
                            // reusing the response objects, since the print screen expects the
                            // ProductsBean shape.
                            for(int i=0; i< changeCommoditiesNewEntity.getProduct().getAttributes().size();i++){
                                UserProductEntity.ProductsBean.AttributesBean attributesBean = new UserProductEntity.ProductsBean.AttributesBean();
                                attributesBean.setAttributeId(changeCommoditiesNewEntity.getProduct().getAttributes().get(i).getAttributeId());
                                attributesBean.setAttributeName(changeCommoditiesNewEntity.getProduct().getAttributes().get(i).getAttributeName());
                                attributesBean.setAttributeDefaultValue(changeCommoditiesNewEntity.getProduct().getAttributes().get(i).getAttributeDefaultValue());

                                attributesBeanList.add(attributesBean);
                            }
                            // Only the first entry of the list receives the fetched attributes.
                            mList.get(0).setAttributes(attributesBeanList);

                            Intent intent = new Intent(SearchSellersProductsActivity.this, PrintQRCodeNewActivity.class);
                            intent.putExtra("data",new Gson().toJson(mList));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Called last from onCreate; setup is done in initViews and initEvents.
     */
    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_finish) {
            finish();
        } else if (id == R.id.btn_add_to_showroom) {
            // The showroom request is sent only when the adapter reports a non-empty string of
            // checked ids; otherwise the tap does nothing.
            if(!TextUtils.isEmpty(shopManagerAdapter.getCheckedId())){
                addToShowroom();
            }
        } else if (id == R.id.rl_add_to_showroom) {
            // nothing to do
        } else if (id == R.id.cb_check_all) {
            // Applies the select-all box's new state to every row in the adapter.
            shopManagerAdapter.changeCheck(cbCheckAll.isChecked());
        } else if (id == R.id.iv_search_image) {
            showPop();
        }
    }

    private void showPop(){
        // The popup is anchored to the root layout, and its listener is attached right after it is
        // shown.
        popwindowUtils = new PopwindowUtils();
        popwindowUtils.showPopup(this,rlSearchSellersProducts);
        this.initPopClick();
    }

    private void initPopClick(){
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                int id = view.getId();
                // Both choices close the popup after starting the picker, and both use request
                // code 1, which galleryBack requires.
                if (id == R.id.tv_select_form_album) {
                    selectImage();
                    popwindowUtils.closePopup();
                } else if (id == R.id.tv_open_camera) {
                    FunctionConfig functionConfig = new FunctionConfig.Builder()
                            .setEnablePreview(true)
                            .setEnableCrop(true)
                            .setEnableEdit(true)
                            .build();
                    GalleryFinal.openCamera(1, functionConfig, galleryBack);
                    popwindowUtils.closePopup();
                }
            }
        });
    }

    /**
     * Shared result handler for the camera and the album. For request code 1 it takes the first
     * photo, shows a progress dialog and compresses it. On completion it switches to image mode,
     * resets paging and searches with the uploaded location. searchByImage's callback hides the
     * dialog.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Results with any other request code are ignored.
            if (reqeustCode == 1) {
                showLogDebug("ElvoTra", "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
                ArrayList<String> mList = new ArrayList<>();
                mList.add(resultList.get(0).getPhotoPath());
                showPreDialog("商品搜索中...");
                compressUtil.startCompress(mList);
                compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                    @Override
                    public void compressFinish(String msg, List<String> path) {
                        searchType = 2;
                        pageNum = 1;
                        allPageNum = 1;
                        // Joins the location returned by the compressor with the first result
                        // path, e.g. msg "base" and path "p.jpg" give "base/p.jpg".
                        String contractUrl = msg + "/" + path.get(0);
                        showLogDebug("ElvoTra", "contractUrl: "+contractUrl);
                        searchByImage(contractUrl);
                    }
                });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Every failure, whatever its cause, shows the same string resource, and the code and
            // message are logged.
            showTips(getResources().getString(R.string.user_denied));
            showLogDebug("ElvoTra", "" + requestCode + "---" + errorMsg);
        }
    };

    private void selectImage(){
        // The album allows at most one image, with preview, crop and edit enabled like the camera.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnablePreview(true)
                .setEnableCrop(true)
                .setEnableEdit(true)
                .build();
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }


    /**
     * Posts the image location as "imageUrl" and turns each returned product into a ProductsBean
     * row with id, category, status, images, name and update time. Each row gets an item list
     * holding only the first item's id. The adapter is then refilled in one step, with no paging.
     */
    private void searchByImage(String imageUrl){
        HashMap<String, String> map = new HashMap<>();
        map.put("imageUrl", imageUrl);
        new RetrofitRequest<ImageSearchResultEntity>(ApiRequest.getApiElvoTra(SearchSellersProductsActivity.this).searchSellersShopByImage(map)).
                handRequest(new MsgCallBack<ImageSearchResultEntity>() {
                    @Override
                    public void onResult(HttpMessage<ImageSearchResultEntity> result) {
                        // The dialog opened in galleryBack is hidden first, so it closes on
                        // failure as well.
                        hidePreDialog();
                        if (result.isSuccess()) {
                            ImageSearchResultEntity imageSearchResultEntity = result.obj;

                            List<UserProductEntity.ProductsBean> productsBeanList = new ArrayList<>();
                            for(int i=0; i < imageSearchResultEntity.getProductList().size(); i++){
                                UserProductEntity.ProductsBean productsBean = new UserProductEntity.ProductsBean();
                                productsBean.setId(imageSearchResultEntity.getProductList().get(i).getProduct().getId());
                                productsBean.setCategoryDesc(imageSearchResultEntity.getProductList().get(i).getProduct().getCategoryDesc());
                                productsBean.setStatus(imageSearchResultEntity.getProductList().get(i).getProduct().getStatus());
                                productsBean.setImageUrlList(imageSearchResultEntity.getProductList().get(i).getProduct().getImageUrlList());
                                productsBean.setName(imageSearchResultEntity.getProductList().get(i).getProduct().getName());
                                productsBean.setUpdateTime(imageSearchResultEntity.getProductList().get(i).getProduct().getUpdateTime());
                                List<UserProductEntity.ProductsBean.ItemListBean> listBeans = new ArrayList<>();
                                UserProductEntity.ProductsBean.ItemListBean itemListBean = new UserProductEntity.ProductsBean.ItemListBean();
                                itemListBean.setId(imageSearchResultEntity.getProductList().get(i).getProduct().getItems().get(0).getId());
                                listBeans.add(itemListBean);
                                productsBean.setItemList(listBeans);

                                productsBeanList.add(productsBean);
                            }
                            // The list is cleared before the size check, so an empty result leaves
                            // the list empty and hides the showroom bar.
                            shopManagerAdapter.clear();
                            if (imageSearchResultEntity.getProductList().size() > 0) {
                                shopManagerAdapter.addAll(productsBeanList);
                                rlAddToShowroom.setVisibility(View.VISIBLE);
                            } else {
                                showTips("搜索不到该商品");
                                rlAddToShowroom.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Sends the adapter's checked-id string as "productIds"; only success gives feedback, and the
     * list is left as it is.
     */
    private void addToShowroom() {
        HashMap<String, String> map = new HashMap<>();
        map.put("productIds", shopManagerAdapter.getCheckedId());
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(SearchSellersProductsActivity.this).addToShowroom(map)).
                handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage result) {
                        if (result.isSuccess()) {
                            showTips("操作成功");
                        }
                    }
                });
    }

    /**
     * The pageNum parameter shadows the field, so the callback must name the field explicitly to
     * change it. LoadType 1 replaces the list (new search or refresh) and 2 appends (load-more).
     */
    private void loadData(final int pageNum, final int LoadType, String name) {

        // Only the page number, sent as a string, and the name vary between calls; the remaining
        // arguments are always the same.
        new RetrofitRequest<UserProductEntity>(ApiRequest.getApiElvoTra(SearchSellersProductsActivity.this).getUserProduct(pageNum + "", name, "", "", false)).
                handRequest(new MsgCallBack<UserProductEntity>() {
                    @Override
                    public void onResult(HttpMessage<UserProductEntity> result) {
                        if (result.isSuccess()) {
                            UserProductEntity userProductEntity = result.obj;
                            if (LoadType == 1) {
                                shopManagerAdapter.clear();
                            }
                            // An empty page shows the not-found tip and hides the showroom bar.
                            // When appending, the rows already loaded stay in the list.
                            if (userProductEntity.getProducts().size() > 0) {
                                shopManagerAdapter.addAll(userProductEntity.getProducts());
                                rlAddToShowroom.setVisibility(View.VISIBLE);
                            } else {
                                showTips("搜索不到该商品");
                                rlAddToShowroom.setVisibility(View.GONE);
                            }
                            // svOrder is null after unbind.
                            if (svOrder != null) {
                                svOrder.onFinishFreshAndLoad();
                            }
                            // The total page count is refreshed on every successful response, so
                            // onLoadmore always compares against the latest total.
                            allPageNum = userProductEntity.getTotalPageCount();
                        } else {
                            if (LoadType == 2) {
                                // Undoes the increment done in onLoadmore so the same page is
                                // asked for again on the next pull, e.g. 2 fails and pageNum goes
                                // back to 1; a failed refresh (LoadType 1) leaves pageNum alone.
                                SearchSellersProductsActivity.this.pageNum--;
                            }
                            if (svOrder != null) {
                                svOrder.onFinishFreshAndLoad();
                            }
                        }
                    }
                });
    }

    //上架产品
    private void itemOnsale(final int position) {
        // After the user confirms, asks the server to list the product and, on success, removes
        // its row, since it no longer matches the row's former status; cancel does nothing.
        showCustomMutiDialog("提示", "是否上架该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(SearchSellersProductsActivity.this).editProductOnsale(shopManagerAdapter.getId(position))).
                        handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage result) {
                                if (result.isSuccess()) {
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

    //下架产品
    private void itemNotsale(final int position) {
        // Same flow as itemOnsale but delists the product; the row is removed only after a
        // successful response.
        showCustomMutiDialog("提示", "是否下架该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(SearchSellersProductsActivity.this).editProductNotsale(shopManagerAdapter.getId(position))).
                        handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage result) {
                                if (result.isSuccess()) {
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

    //删除产品
    private void deleteItem(final int position){
        // Confirms, then deletes the product on the server and removes the row at the same
        // position on success.
        showCustomMutiDialog("提示", "是否删除该产品", new ProgressDialog.DialogClick() {
            @Override
            public void OkClick() {
                new RetrofitRequest<>(ApiRequest.getApiElvoTra(SearchSellersProductsActivity.this).deleteProduct(shopManagerAdapter.getId(position))).
                        handRequest(new MsgCallBack() {
                            @Override
                            public void onResult(HttpMessage result) {
                                if (result.isSuccess()) {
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
    protected void onDestroy() {
        // Clears the compressor's work before the activity is torn down; compressUtil is always
        // set because initViews runs in onCreate.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
