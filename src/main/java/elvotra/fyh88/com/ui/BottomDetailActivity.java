/*
 * Shows the detail of one product, chosen by the bottomId intent extra, and hands the caller's
 * extras back when the confirm button is pressed. onCreate reads the extras, binds the views,
 * configures the WebView and wires clicks, then calls init, which fetches the detail over
 * Retrofit. On success the response fills the image pager, the title, up to three type rows with
 * their lowest prices, and the HTML description. The stored response also gates the image viewer
 * and the parameter popup. Other response codes either open another screen, close this one, or
 * show the server message.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.ProductParameterAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.MyTag;
import elvotra.fyh88.com.entity.ShoppingDetailEntity;
import elvotra.fyh88.com.utils.PriceUtils;
import elvotra.fyh88.com.views.RollPagerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomDetailActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.rpv_bottom_detail_top)
    RollPagerView rpvBottomDetailTop;
    @BindView(R.id.wv_bottom_detail)
    WebView wvBottomDetail;
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;//返回按钮
    @BindView(R.id.rl_bottom_detial)
    RelativeLayout rlBottomDetial;
    @BindView(R.id.tv_shopping_name)
    TextView tvShoppingName;//产品名字
    @BindView(R.id.tv_first_type)
    TextView tvFirstType;//商品第一属性
    @BindView(R.id.tv_first_type_price)
    TextView tvFirstTypePrice;//商品第一属性的价格
    @BindView(R.id.tv_second_type)
    TextView tvSecondType;//商品第二属性
    @BindView(R.id.tv_second_type_price)
    TextView tvSecondTypePrice;//商品第二属性的价格
    @BindView(R.id.tv_third_type)
    TextView tvThirdType;//商品第三属性
    @BindView(R.id.tv_third_type_price)
    TextView tvThirdTypePrice;//商品第三属性价格
    @BindView(R.id.ll_shopping_type)
    LinearLayout llShoppingType;//商品属性布局
    @BindView(R.id.rl_shopping_parameter)
    RelativeLayout rlShoppingParameter;//商品参数布局
    @BindView(R.id.btn_select_bottom)
    Button btnSelectBottom;//确定
    /**
     * Product id from the intent; passed to getShoppingDetails and returned under the key "id" in
     * the result bundle.
     */
    private String bottomId;
    /**
     * Intent extras that are only echoed back, unchanged, in the result bundle when the confirm
     * button is pressed.
     */
    private String num, price, title, imageUrl,stock,bottomAccountId,processingMethodList;
    /**
     * Null until a request succeeds; the click handlers check it, so the image viewer and the
     * parameter popup open only after data has loaded.
     */
    private ShoppingDetailEntity info = null;
    /**
     * Sent as the accessKey request parameter; nothing in this class changes it from its initial
     * value.
     */
    private String accessKey = "";
    /**
     * Current parameter popup, or null once closePop has run; showParameterPop builds a new one on
     * every call.
     */
    private PopupWindow popupWindow;//查看详情状态
    private RelativeLayout rlytParameter;//参数布局
    private RecyclerView rvParameter;                              //参数
    private Button btnSureParameter;          //参数确定
    private ProductParameterAdapter productParameterAdapter;
    /**
     * Every image URL followed by a comma, built on success and trimmed of its last comma before
     * it goes to the image viewer.
     */
    private String allImageUrl = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_detail);
        // Binding must follow setContentView so that the annotated views exist in the layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The extras are read before init, which needs bottomId for the request.
        bottomId = intent.getStringExtra("bottomId");
        num = intent.getStringExtra("num");
        price = intent.getStringExtra("price");
        title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("imageUrl");
        stock = intent.getStringExtra("stock");
        bottomAccountId=intent.getStringExtra("bottomAccountId");
        processingMethodList=intent.getStringExtra("processingMethodList");
        initTheme(R.color.no_color);
        // initViews runs before init so the WebView settings are in place before the description
        // HTML is loaded.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        WebSettings webSettings = wvBottomDetail.getSettings();
        // 设置WebView属性
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);  // 设置WebView支持JavaScript, 默认false

        webSettings.setBuiltInZoomControls(true);// 原网页基础上缩放
        //支持缩放
        webSettings.setSupportZoom(true);

    }

    @Override
    protected void initEvents() {
        ivBackWhite.setOnClickListener(this);
        rlShoppingParameter.setOnClickListener(this);
        btnSelectBottom.setOnClickListener(this);
        rpvBottomDetailTop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (info != null) {
                    Intent intent = new Intent(BottomDetailActivity.this, EnlargementActivity.class);
                    intent.putExtra("url", allImageUrl.substring(0, allImageUrl.length() - 1));
                    intent.putExtra("position", "" + position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void init() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessKey", accessKey);
        // The callback handles four outcomes in order: success, code 12, code 4001, and any other
        // failure that carries a message; a failure with an empty message does nothing.
        new RetrofitRequest<ShoppingDetailEntity>(ApiRequest.getApiElvoTra(this).getShoppingDetails(
                params,bottomId))
                .handRequest(new MsgCallBack<ShoppingDetailEntity>() {
                    @Override
                    public void onResult(HttpMessage<ShoppingDetailEntity> msg) {
                        if (msg.isSuccess()) {
                            info = msg.obj;
                            // Appends each URL and a comma, so the string ends with a comma
                            // whenever the list is not empty.
                            for (int i = 0; i < info.getItem().getImageUrlList().size(); i++) {
                                allImageUrl = allImageUrl + info.getItem().getImageUrlList().get(i) + ",";
                            }
                            List<String> imgs = info.getItem().getImageUrlList();
                            rpvBottomDetailTop.setAdapter(new MyPagerAdapter(imgs));
                            tvShoppingName.setText(info.getItem().getTitle());
                            initPrice(info);
                            // The description is skipped when it is empty or the literal text
                            // "null"; otherwise a style prefix makes images full width and
                            // paragraphs 55px before the HTML is loaded.
                            if (!TextUtils.isEmpty(info.getItem().getDetail()) && !"null".equals(info.getItem().getDetail())) {
                                String data = "<style>img{width:100%}  body p{font-size:55px}</style>" + info.getItem().getDetail();
                                wvBottomDetail.loadData(data, "text/html; charset=UTF-8", null);
                            }
                        } else if (msg.code == 12) {
                            // Hands the id to VisitPrivateActivity as nextId and finishes, so
                            // going back skips this screen.
                            Intent intent = new Intent(BottomDetailActivity.this, VisitPrivateActivity.class);
                            intent.putExtra("nextId", bottomId);
                            startActivity(intent);
                            finish();
                        } else if (msg.code == 4001) {
                            showTips("商品不存在或已下架");
                            finish();
                        } else if (!TextUtils.isEmpty(msg.message)) {
                            showTips(msg.message);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.rl_shopping_parameter:
                // Ignored until the detail has loaded, because the popup reads its attributes from
                // info.
                if (info != null) {
                    showParameterPop();
                }
                break;
            // The confirm button inside the popup shares this listener; showParameterPop registers
            // it.
            case R.id.btn_sure_parameter:
                closePop();
                break;
            case R.id.btn_select_bottom:
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putString("num",num);
                bundle.putString("price",price);
                bundle.putString("id",bottomId);
                bundle.putString("title",title);
                bundle.putString("imageUrl",imageUrl);
                bundle.putString("stock",stock);
                bundle.putString("bottomAccountId",bottomAccountId);
                bundle.putString("processingMethodList",processingMethodList);
                intent.putExtras(bundle);
                // The caller must check result code BOTTOM_DETAIL_RESULT_CODE, not RESULT_OK. The
                // bundle echoes the intent extras, with bottomId under the key "id".
                setResult(StateCodeConfig.BOTTOM_DETAIL_RESULT_CODE,intent);
                finish();
                break;
        }
    }

    //显示参数
    private void showParameterPop() {
        // Inflates and builds a fresh popup on each call; attributes are added only when the list
        // is not null, so a null list shows an empty list.
        rlytParameter = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.product_parameter_layout, null);
        popupWindow = new PopupWindow(rlytParameter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvParameter = (RecyclerView) rlytParameter.findViewById(R.id.rv_product_parameter);
        btnSureParameter = (Button) rlytParameter.findViewById(R.id.btn_sure_parameter);
        btnSureParameter.setOnClickListener(this);
        rvParameter.setHasFixedSize(true);
        rvParameter.setLayoutManager(new LinearLayoutManager(this));
        productParameterAdapter = new ProductParameterAdapter(this);
        if (info.getItem().getAttributes() != null) {
            productParameterAdapter.addAll(info.getItem().getAttributes());
        }

        rvParameter.setAdapter(productParameterAdapter);
        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //设置pop出入动画
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation(rlBottomDetial, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity while the popup is shown; the dismiss
        // listener restores full opacity however the popup closes.
        setWindowBackground(0.5f);
        //设置pop关闭监听，用于改变背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
    }

    //影藏参数弹框
    private void closePop() {
        // The null check makes repeat calls do nothing; clearing the field drops the dismissed
        // popup.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    // 设置遮罩背景
    private void setWindowBackground(float alpha) {
        // Setting alpha on the activity window's attributes fades everything behind the popup,
        // which has its own window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Fills up to three type rows, each with a type name and the lowest price among the product
     * items that carry that type's value id.
     */
    private void initPrice(ShoppingDetailEntity info) {
        List<String> firstTypePrices = new ArrayList<>();
        List<String> secondTypePrices = new ArrayList<>();
        List<String> thirdTypePrices = new ArrayList<>();
        List<MyTag> typeTags = new ArrayList<>();
        // With no specification values, typeTags stays empty and no type row text or price is
        // set.
        if (info.getItem().getSpecificationValues().size() > 0) {
            // Only the first specification whose name contains "类型" supplies type tags, because
            // the break stops at it. Integer.parseInt throws if a value id is not numeric.
            for (int i = 0; i < info.getItem().getSpecificationList().size(); i++) {
                if (info.getItem().getSpecificationList().get(i).getName().contains("类型")) {
                    for (int j = 0; j < info.getItem().getSpecificationList().get(i).getSpecificationValues().size(); j++) {
                        typeTags.add(new MyTag(Integer.parseInt(info.getItem().getSpecificationList().get(i).getSpecificationValues().get(j).getId()), info.getItem().getSpecificationList().get(i).getSpecificationValues().get(j).getName()));
                    }
                    break;
                }
            }
            // Example: tags with ids 5 and 7 put the price of every item whose value ids contain
            // "5" into the first list, and of those containing "7" into the second. Tags past the
            // third are never priced.
            for (int i = 0; i < typeTags.size(); i++) {
                for (int j = 0; j < info.getProductItems().size(); j++) {
                    if (i == 0 && info.getProductItems().get(j).getSpecificationValueIds().contains(typeTags.get(0).getId() + "")) {
                        firstTypePrices.add(info.getProductItems().get(j).getPrice());
                        ShoppingDetailEntity.ProductItemsBean productItem = info.getProductItems().get(j);
                        if (productItem.getLimitUserTotalBuyQuantity() <= 0) {
                            productItem.getMinBuyQuantity();
                        }
                    }
                    if (i == 1 && info.getProductItems().get(j).getSpecificationValueIds().contains(typeTags.get(1).getId() + "")) {
                        secondTypePrices.add(info.getProductItems().get(j).getPrice());
                        ShoppingDetailEntity.ProductItemsBean productItem = info.getProductItems().get(j);
                        if (productItem.getLimitUserTotalBuyQuantity() <= 0) {
                            productItem.getMinBuyQuantity();
                        }
                    }
                    if (i == 2 && info.getProductItems().get(j).getSpecificationValueIds().contains(typeTags.get(2).getId() + "")) {
                        thirdTypePrices.add(info.getProductItems().get(j).getPrice());
                        ShoppingDetailEntity.ProductItemsBean productItem = info.getProductItems().get(j);
                        if (productItem.getLimitUserTotalBuyQuantity() <= 0) {
                            productItem.getMinBuyQuantity();
                        }
                    }
                }
            }
        }
        // Each row gets the tag title and PriceUtils.getMinPrice of its list. The result is shown
        // with a ¥ prefix unless it equals "面议", which is shown as is. Rows beyond the size of
        // typeTags keep their layout text.
        for (int i = 0; i < typeTags.size(); i++) {
            if (i == 0) {
                String min = PriceUtils.getMinPrice(firstTypePrices);
                tvFirstType.setText(typeTags.get(0).getTitle());
                if (min.equals("面议")) {
                    tvFirstTypePrice.setText(min);
                } else {
                    tvFirstTypePrice.setText("¥" + min);
                }
            }
            if (i == 1) {
                String min = PriceUtils.getMinPrice(secondTypePrices);
                tvSecondType.setText(typeTags.get(1).getTitle());
                if (min.equals("面议")) {
                    tvSecondTypePrice.setText(min);
                } else {
                    tvSecondTypePrice.setText("¥" + min);
                }
            }
            if (i == 2) {
                String min = PriceUtils.getMinPrice(thirdTypePrices);
                tvThirdType.setText(typeTags.get(2).getTitle());
                if (min.equals("面议")) {
                    tvThirdTypePrice.setText(min);
                } else {
                    tvThirdTypePrice.setText("¥" + min);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the decor view emptied so the WebView is detached before destroy,
        // which the platform expects to be called only on a WebView removed from the view system.
        wvBottomDetail.stopLoading();
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        wvBottomDetail.destroy();
        super.onDestroy();
    }

    /**
     * Static, so it holds no reference to the activity; its pages come from the list given at
     * construction.
     */
    private static class MyPagerAdapter extends DynamicPagerAdapter {
        private List<String> imgs;

        public MyPagerAdapter(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Each page is a new SimpleDraweeView that fills the pager and center-crops the image
            // loaded from the URL at that position.
            SimpleDraweeView view = new SimpleDraweeView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageURI(imgs.get(position));
            return view;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }
    }
}
