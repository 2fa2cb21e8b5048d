/*
 * Lets a user create a quick order for a seller by entering a title and a price and attaching up
 * to five photos. The seller id arrives in the launching intent. Photos taken with the camera or
 * picked from the gallery through a popup go into both releaseImageList and the horizontal
 * adapter, and deletions use one position for both. The create button validates the inputs,
 * compresses and uploads any photos through CompressUtil, then posts the order. On success the
 * activity returns the new order id to its caller and finishes.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import elvotra.fyh88.com.adapter.IssueAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.NoUsedEntity;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.PopwindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickOrderActivity extends BaseAppCompatActivity{

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_order_image_num)
    TextView tvOrderImageNum;
    @BindView(R.id.rv_select_iamge)
    RecyclerView rvSelectIamge;
    @BindView(R.id.et_quick_order_title)
    EditText etQuickOrderTitle;
    @BindView(R.id.et_quick_order_price)
    EditText etQuickOrderPrice;
    @BindView(R.id.btn_creat_order)
    Button btnCreatOrder;
    @BindView(R.id.ll_quick_order)
    LinearLayout llQuickOrder;
    /**
     * Local paths of the chosen photos, in display order. Its size drives the count label, the
     * photo limit check and the gallery's remaining selection count.
     */
    private ArrayList<String> releaseImageList;
    private PopwindowUtils popwindowUtils;
    /**
     * Upper bound on attached photos. Both the upload-button check and the gallery picker's cap
     * derive from it.
     */
    private int allowImageListMaxSize=5;
    private CompressUtil compressUtil;
    private IssueAdapter issueAdapter;
    /**
     * Taken from the launching intent extra "sellerId" and sent unchanged in the order parameters.
     */
    private String sellerId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_order);
        // Binding must come before initViews, which touches the bound views. initViews must run
        // before initEvents because it creates issueAdapter, which initEvents gives a listener.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_blue_noradius);
        sellerId = getIntent().getStringExtra("sellerId");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {

    }


    @Override
    protected void initViews() {
        tvAppbarTitle.setText("快速下单");
        etQuickOrderPrice.setFilters(new InputFilter[]{lengthfilter});
        // The compressor is created here and released in onDestroy. The string argument is passed
        // through as given.
        compressUtil=new CompressUtil(this,"2");
        releaseImageList = new ArrayList<>();
        rvSelectIamge.setHasFixedSize(true);
        rvSelectIamge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        issueAdapter=new IssueAdapter(this);
        rvSelectIamge.setAdapter(issueAdapter);
        // Starts the adapter from the empty list so that both hold the same items from the first
        // photo onward.
        issueAdapter.addAll(releaseImageList);
    }

    @Override
    protected void initEvents() {

        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnCreatOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAll();
            }
        });

        issueAdapter.setOnItemClickListener(new IssueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,View view) {
                Log.i("ElvoTra","onItemClick: "+position);
                switch (view.getId()) {
                    case R.id.iv_upload_photo://上传
                        //弹框选择拍照还是上传图片
                        if (releaseImageList.size() < allowImageListMaxSize) {
                            // A new popup helper is built on each press, so initPopClick must
                            // follow to attach the click handler to this instance.
                            popwindowUtils = new PopwindowUtils();
                            popwindowUtils.showPopup(QuickOrderActivity.this, llQuickOrder);
                            initPopClick();
                        } else {
                            showTips("对不起，最多可选择" + allowImageListMaxSize + "张图片");
                        }
                        break;
                    case R.id.iv_clear_image://删除某个图片
                        // remove(int) removes by index, and the adapter deletes the same position,
                        // so both stay aligned. The label is then refreshed from the list size.
                        releaseImageList.remove(position);
                        issueAdapter.deleteItem(position);
                        tvOrderImageNum.setText("商品图片（"+releaseImageList.size()+"/5）");
                        break;
                }
            }
        });

    }


    /**
     * Routes the popup's two entries: the camera uses request code 2 and the gallery uses request
     * code 1, both report to galleryBack, and the popup closes after either choice.
     */
    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_open_camera://打开相机
                        GalleryFinal.openCamera(2, galleryBack);
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_select_form_album://从相册中选择
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shared result handler for the camera and the gallery; it does not examine the request code.
     * Each returned path is appended to both the list and the adapter, then the label shows the
     * new count, e.g. two existing photos plus three picked gives "商品图片（5/5）". Any failure shows
     * the same user_denied text.
     */
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                releaseImageList.add(resultList.get(i).getPhotoPath());
                issueAdapter.addItem(resultList.get(i).getPhotoPath());
                showLogDebug("ElvoTra", "releaseImageList: " + resultList.get(i).getPhotoPath());
            }
            tvOrderImageNum.setText("商品图片（"+releaseImageList.size()+"/5）");
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showTips(getResources().getString(R.string.user_denied));
        }
    };


    private void openGalleryPicker() {
        // The multi-select cap is whatever remains of the limit, e.g. with three photos attached
        // at most two more can be picked, so the gallery cannot push the total past five.
        FunctionConfig muti1Conf = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(allowImageListMaxSize-releaseImageList.size())
                .setEnablePreview(true)
                .build();
        GalleryFinal.openGalleryMuti(1, muti1Conf, galleryBack);
    }


    /**
     * Limits the price to two decimal places. The diff counts how many decimals would exist after
     * the edit beyond the two allowed, and that many characters are trimmed from the end of the
     * input.
     */
    InputFilter lengthfilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            // source:当前输入的字符
            // start:输入字符的开始位置
            // end:输入字符的结束位置
            // dest：当前已显示的内容
            // dstart:当前光标开始位置
            // dend:当前光标结束位置
            if ("".equals(source.toString())) {
                return null;}
            // An empty source is a deletion and is always kept. Only input placed after the
            // decimal point is limited: the decimals left after the edit are counted, so typing
            // into "12.34" after the point is cut to nothing, while the integer part stays free.
            String dValue = dest.toString();
            int dotIndex = dValue.indexOf('.');
            //如果大于两位小数
            if (dotIndex >= 0 && dstart > dotIndex) {
                // For dest "12.3" with the cursor at 4 and "45" typed, diff = 4-2-1-0+2-2 = 1, so
                // only "4" is kept and the field becomes "12.34".
                int diff = dValue.length() - dotIndex - 1 - (dend - dstart) + (end - start) - 2;//允许的小数位数为2
                if (diff > 0) {
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }return null;
        }
    };

    /**
     * Checks the title, then the price, stopping at the first failure with a tip. Only when both
     * pass does it upload photos or create the order directly.
     */
    private void checkAll() {
        String title = etQuickOrderTitle.getText().toString();
        String price = etQuickOrderPrice.getText().toString();
        if (TextUtils.isEmpty(title)){
            showTips("请输入产品标题(30字以内)！");
            return;
        }
        if (TextUtils.isEmpty(price)){
            showTips("请输入价格！");
            return;
        }
        // A leading dot is rejected before parsing. Values such as "0" or "0.00" pass this check
        // but are stopped by the zero test below.
        if (price.startsWith(".")){
            showTips("价格不能以'.'开头！");
            return;
        }
        if (Double.parseDouble(price) == 0){
            showTips("创建订单价格不能为0！");
            return;
        }
        //上传图片
        if (releaseImageList.size()==0){
            // Without photos the order is created at once with an empty image URL string.
            creatOrder(title,price,"");
        }else {
            showPreDialog("正在上传图片...");
            compressUtil.startCompress(releaseImageList);
            // The callback receives the uploaded URLs, and order creation continues from inside it
            // rather than after this method returns.
            compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
                @Override
                public void compressFinish(String cdnUrl, List<String> urlList) {
                    hidePreDialog();
                    // If urlList is null the dialog closes and no order is created.
                    if (urlList != null) {
                        showLogDebug("ElvoTra",cdnUrl+"------"+new Gson().toJson(urlList));
                        // The URLs are joined with commas and the trailing comma is cut off, e.g.
                        // ["a","b"] builds "a,b," and sends "a,b".
                        String urlString="";
                        for (int i = 0; i < urlList.size(); i++) {
                            urlString+=urlList.get(i)+",";
                        }
                        creatOrder(title,price,urlString.substring(0,urlString.length()-1));
                    }

                }
            });

        }
    }

    /**
     * Posts the order parameters to createCustomizationOrder. The title is sent with the "[快速开单]"
     * prefix, and urls is the comma-joined image list or an empty string.
     */
    private void creatOrder(String title, String price, String urls) {
        Map<String, String> params = new HashMap<>();
        // TODO: 获取手机号
        params.put("mobileNumber", "11111111111");
        params.put("amount", price);
        params.put("memo", "");
        params.put("title", "[快速开单]" + title);
        params.put("sellerId", sellerId);
        params.put("imageUrl",urls);
        RetrofitRequest<NoUsedEntity> RetrofitRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).createCustomizationOrder(params));
        RetrofitRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    NoUsedEntity entity = (NoUsedEntity) message.obj;
                    // The result reuses the launching intent with userOrderId added and
                    // QUICK_ORDER_RESULT_CODE.
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putString("userOrderId", entity.getUserOrderId());
                    intent.putExtras(bundle);
                    setResult(StateCodeConfig.QUICK_ORDER_RESULT_CODE, intent);
                    finish();
                } else {
                    // On failure a tip appears only when the server supplied a message. Otherwise
                    // the screen stays as it is with no feedback.
                    if (!TextUtils.isEmpty(message.message)) {
                        showTips(message.message);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears compression work before teardown. compressUtil is set in initViews, so this
        // relies on onCreate having reached that step.
        compressUtil.clearCompress();
        super.onDestroy();
    }
}
