/*
 * Shows the details of one purchasing need and lets a signed-in user bookmark it, share it or send
 * a price quote for it. The need's id comes from the launching Intent, and onStart calls init() to
 * fetch the record each time the screen becomes visible. init() then fills the views and stores
 * the result in info, which the click handlers read before acting. Bookmark and quote calls post
 * small maps keyed by that id. The quote form lives in a bottom PopupWindow that dims the window
 * while it is open, with an input filter that limits the price to two decimal places.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.entity.QuoteEntity;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.utils.RegexValidateUtil;
import elvotra.fyh88.com.utils.ShareUtils;
import elvotra.fyh88.com.utils.TopImageClickHelper;
import elvotra.fyh88.com.views.RollPagerView;

import java.util.HashMap;
import java.util.List;

/**
 *
 * 采购详情
 */
public class QuoteActivity extends BaseAppCompatActivity  implements View.OnClickListener {

    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;// 白色返回按钮
    @BindView(R.id.tv_quote_name)
    TextView tvQuoteName;// 采购标题
    @BindView(R.id.tv_quote_time)
    TextView tvQuoteTime;// 更新时间
    @BindView(R.id.tv_quote_status)
    TextView tvQuoteStatus;// 采购状态
    @BindView(R.id.tv_description)
    TextView tvDescription;// 描述
    @BindView(R.id.btn_negotiations)
    Button btnNegotiations;// 谈判
    @BindView(R.id.btn_quote)
    Button btnQuote;//报价
    @BindView(R.id.rpv_top)
    RollPagerView rpvTop;// 顶部轮播图
    @BindView(R.id.iv_collect_small)
    ImageView ivCollectSmall;// 收藏
    @BindView(R.id.ll_quote_collect)
    LinearLayout llQuoteCollect;// 收藏按钮
    @BindView(R.id.iv_more_white)
    ImageView ivMoreWhite;// 白色更多
    @BindView(R.id.iv_quote_share)
    ImageView ivQuoteShare;// 白色分享

    /**
     * The popup's input fields and root view. They are replaced by a freshly inflated layout on
     * every showPopwindow call, so they only point at the popup currently open.
     */
    private EditText etQuotePrice;// 报价
    private EditText etQuotePhone;      // 联系方式
    private EditText etQuoteRemark;// 报价备注
    private LinearLayout rlyt;// 报价弹窗
    @BindView(R.id.tv_quote_classify)
    TextView tvQuoteClassify;// 采购分类
    @BindView(R.id.tv_quote_classify_need)
    TextView tvQuoteClassifyNeed;// 分类
    @BindView(R.id.tv_quote_num_need)
    TextView tvQuoteNumNeed;// 数量
    @BindView(R.id.tv_quote_like_need)
    TextView tvQuoteLikeNeed;//是否和图一样
    @BindView(R.id.tv_quote_max_time_need)
    TextView tvQuoteMaxTimeNeed;//有效期
    @BindView(R.id.tv_quote_phone_need)
    TextView tvQuotePhoneNeed;//联系方式
    @BindView(R.id.ll_no_image_top)
    LinearLayout llNoImageTop;//顶部没有图片
    @BindView(R.id.iv_share_quote)
    ImageView ivShareQuote;// 顶部没图片状态栏分享
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;// 顶部状态栏返回按钮
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;//顶部状态栏更多按钮
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;// 顶部状态栏title
    @BindView(R.id.rl_quote_activity)
    RelativeLayout rlQuoteActivity;
    /**
     * Set to null after each dismissal from the close icon or a submit response, so the null
     * checks there do not dismiss the same popup a second time.
     */
    private PopupWindow popupWindow;
    /**
     * The purchasing need id from the "id" extra. It is used for the fetch, the bookmark and quote
     * maps, and the share link. onClick shadows it with a local view id, so the share branches use
     * this.id.
     */
    private String id ;
    private String type ="";

    /**
     * Stays null until the fetch succeeds. The quote, bookmark and share handlers show the
     * no_intent tip instead of acting while it is null.
     */
    private QuoteEntity info =null;

    /**
     * Holds the "type" extra when it is non-empty. The value "home" makes every back action open
     * ProcurementActivity instead of simply finishing.
     */
    private String mtype="";


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_quote);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Read before initViews and initEvents, and before onStart triggers init(), which needs it
        // for the request.
        id =intent.getStringExtra("id");
        if(!TextUtils.isEmpty(intent.getStringExtra("type"))){
            mtype =intent.getStringExtra("type");
        }


        Log.i("ElvoTra","QuoteActivity: "+id);
        initViews();
        initEvents();

    }

    @Override
    protected void initViews() {
        // The carousel height is set to getWindowWidth(), so the image area is as tall as that
        // width.
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) rpvTop.getLayoutParams();
        linearParams.height = getWindowWidth();
        rpvTop.setLayoutParams(linearParams);
        tvAppbarTitle.setText("所需详情");

    }

    @Override
    protected void onStart() {
        // Running the fetch in onStart, not onCreate, reloads the record when the user comes back,
        // for example from LoginActivity, so the bookmark icon follows the new login state.
        init();
        super.onStart();
    }

    @Override
    protected void initEvents() {
        ivBackWhite.setOnClickListener(this);
        ivAppbarBack.setOnClickListener(this);
        btnNegotiations.setOnClickListener(this);
        btnQuote.setOnClickListener(this);
        ivMoreWhite.setOnClickListener(this);
        llQuoteCollect.setOnClickListener(QuoteActivity.this);
        ivQuoteShare.setOnClickListener(this);
        ivAppbarMore.setOnClickListener(this);
        ivShareQuote.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Only the success branch of the callback is handled. On failure the views keep their
        // layout defaults and info stays null.
        RetrofitRequest<QuoteEntity> request =new RetrofitRequest<>(ApiRequest.getApiElvoTra(QuoteActivity.this).getProcurementItem(id));
        request.handRequest(new MsgCallBack<QuoteEntity>(){
            @Override
            public void onResult(HttpMessage<QuoteEntity> message) {
                if(message.isSuccess()){
                    info = message.obj;
                    List<String> list = info.getPurchasingNeed().getImageUrlList();
                    // Exactly one URL containing "loading.png" counts as a placeholder. The
                    // carousel is then swapped for the no-image header, and the overlay back, more
                    // and share icons are hidden. Any other list, including an empty one, goes to
                    // the carousel adapter.
                    if(list.size()==1) {
                        if (list.get(0).contains("loading.png")) {
//                    只有占位图,显示无图的顶部栏
                            rpvTop.setVisibility(View.GONE);
                            initTheme(R.drawable.style_gradually_noradius);
                            // The no-image layout fits the system windows, so the gradient header
                            // is padded clear of the status bar instead of drawing under it.
                            rlQuoteActivity.setFitsSystemWindows(true);
                            llNoImageTop.setVisibility(View.VISIBLE);
                            ivBackWhite.setVisibility(View.GONE);
                            ivMoreWhite.setVisibility(View.GONE);
                            ivQuoteShare.setVisibility(View.GONE);
                        }else{
                            initTheme(R.color.no_color);
                            rpvTop.setAdapter(new MyPagerAdapter(info.getPurchasingNeed().getImageUrlList()));
                        }

                    }else{
                        initTheme(R.color.no_color);
                        rpvTop.setAdapter(new MyPagerAdapter(info.getPurchasingNeed().getImageUrlList()));
                    }
                    tvQuoteName.setText(info.getPurchasingNeed().getTitle());
                    info.getPurchasingNeed().getViewedCount();
                    info.getPurchasingNeed().getViewedCount();
                    tvQuoteTime.setText(MyTimeUtils.getNormalTime(info.getPurchasingNeed().getUpdateTime()));
                    tvQuoteClassifyNeed.setText(info.getPurchasingNeed().getCategoryName());
                    // Quantity and unit are joined with no separator, for example 100 and "件" give
                    // "100件".
                    tvQuoteNumNeed.setText(info.getPurchasingNeed().getQuantity()+info.getPurchasingNeed().getUnit());
                    if(info.getPurchasingNeed().isIsSame()){
                        tvQuoteLikeNeed.setText("和图一样");
                    }else{
                        tvQuoteLikeNeed.setText("和图相似");
                    }

                    tvQuoteMaxTimeNeed.setText(MyTimeUtils.getNormalTime(info.getPurchasingNeed().getExpireTime()));
                    tvQuotePhoneNeed.setText(info.getPurchasingNeed().getContact());
                    tvDescription.setText(info.getPurchasingNeed().getDescription());
                    tvQuoteClassify.setText("分类："+info.getPurchasingNeed().getCategoryName());
                    // A logged-out user always sees the outline icon, whatever the server's
                    // bookmark flag says. The filled icon appears only when logged in and the flag
                    // is true.
                    if(TextUtils.isEmpty(getUsername())){
                        ivCollectSmall.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iv_collect_small));
                    }else {
                        if(info.getPurchasingNeed().isUserCollectedPurchasingNeed()){
                            ivCollectSmall.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iv_collect_r));
                        }else{
                            ivCollectSmall.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iv_collect_small));
                        }
                    }
                    // Only codes 4, 6, 9 and 10 have labels. Any other status leaves tvQuoteStatus
                    // unchanged.
                    switch (info.getPurchasingNeed().getStatus()){
                        case 4:
                            SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder("状态：进行中");
                            // length()-3 starts the red span at the three-character status word
                            // after "状态：". "状态：进行中" has 6 characters, so the span runs from 3 to
                            // 6.
                            stringBuilder1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)),stringBuilder1.length()-3,stringBuilder1.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvQuoteStatus.setText(stringBuilder1);
                            break;
                        case 6:
                            SpannableStringBuilder stringBuilder2 = new SpannableStringBuilder("状态：报价中");
                            stringBuilder2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)),stringBuilder2.length()-3,stringBuilder2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvQuoteStatus.setText(stringBuilder2);
                            break;
                        case 9:
                            SpannableStringBuilder stringBuilder3 = new SpannableStringBuilder("状态：已完成");
                            stringBuilder3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)),stringBuilder3.length()-3,stringBuilder3.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvQuoteStatus.setText(stringBuilder3);
                            break;
                        case 10:
                            SpannableStringBuilder stringBuilder4 = new SpannableStringBuilder("状态：已删除");
                            stringBuilder4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)),stringBuilder4.length()-3,stringBuilder4.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvQuoteStatus.setText(stringBuilder4);
                            break;
                    }

                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id =v.getId();
        // Both back icons follow the same rule as onBackPressed.
        if(id==R.id.iv_back_white) {
            // With type "home" the screen goes to the procurement list. With no type it just
            // finishes. Any other non-empty type makes the tap do nothing.
            if(!TextUtils.isEmpty(mtype)){
                if(mtype.equals("home")){
                    goProcurement();
                }
            }else{
                finish();
            }
        }else if(id==R.id.iv_appbar_back){
            if(!TextUtils.isEmpty(mtype)){
                if(mtype.equals("home")){
                    goProcurement();
                }
            }else {
                finish();
            }
        }else if(id==R.id.btn_negotiations){
            // 谈判按钮不做处理
        }else if(id==R.id.btn_quote){
//            判断是否登录
            if(TextUtils.isEmpty(getUsername())){
                startActivity(new Intent(this,LoginActivity.class));
            }else {
                if(info!=null){
                    showPopwindow();
                }else{
                    showTips(getString(R.string.no_intent));
                }
            }


        }else if(id==R.id.iv_more_white){
            new TopImageClickHelper(this,ivMoreWhite).initHelper();
        }else if(id==R.id.iv_appbar_more){
            new TopImageClickHelper(this,ivAppbarMore).initHelper();
        }else if(id==R.id.ll_quote_collect){
            // Which request runs depends on the bookmark flag in info. The success callbacks flip
            // that flag, so the next tap sends the opposite request.
            if(TextUtils.isEmpty(getUsername())){
                startActivity(new Intent(this,LoginActivity.class));
            }else {
                if(info!=null){
                    if(info.getPurchasingNeed().isUserCollectedPurchasingNeed()){
//                    已收藏,执行取消收藏
                        cancelCollectProcurement();
                    }else{
                        collectProcurement();
                    }
                }else{
                    showTips(getString(R.string.no_intent));
                }
            }

        }else if(id==R.id.iv_quote_share){
            // The link is ConfigOptions.SERVER plus "/purchasing-need/" plus the field id, with
            // the need's title as the share title. The iv_share_quote branch below does the same
            // thing for the no-image header.
            if(info!=null) {
                new ShareUtils("", this, ConfigOptions.SERVER+"/purchasing-need/"+this.id,
                        "https://cdn.market.example/upload/2-25dc8589bd808bba6a4c5525b1c73a88.png",
                        "免费供应/求购信息发布，最新市场求购、供应信息！优质资源，无缝对接！",
                        info.getPurchasingNeed().getTitle()).showSharePop(rlQuoteActivity, 1);
            }else{
                showTips(getString(R.string.no_intent));
            }
        }else if(id==R.id.iv_share_quote){
            if(info!=null) {
                new ShareUtils("", this, ConfigOptions.SERVER+"/purchasing-need/"+this.id,
                        "https://cdn.market.example/upload/2-25dc8589bd808bba6a4c5525b1c73a88.png",
                        "免费供应/求购信息发布，最新市场求购、供应信息！优质资源，无缝对接！",
                        info.getPurchasingNeed().getTitle()).showSharePop(rlQuoteActivity, 1);
            }else{
                showTips(getString(R.string.no_intent));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same routing as the back icons. The system back press is consumed and does nothing when
        // type is set to something other than "home".
        if(!TextUtils.isEmpty(mtype)){
            if(mtype.equals("home")){
                goProcurement();
            }
        }else{
            finish();
        }
    }

    /**
     * Opens the procurement list and closes this screen, so back from that list does not come back
     * here.
     */
    private void goProcurement() {
        startActivity(new Intent(this,ProcurementActivity.class));
        finish();

    }

    /**
     * 取消收藏
     */
    private void cancelCollectProcurement(){
        // The id is sent as a string under "purchasingNeedId". The empty-string prefix turns a
        // null id into "null".
        HashMap<String,String>  hashMap=new HashMap<>();
        hashMap.put("purchasingNeedId",""+id);
        RetrofitRequest<List<String>> request =new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).cancelCollectProcurement(hashMap));
        request.handRequest(new MsgCallBack<List<String>>(){
            @Override
            public void onResult(HttpMessage<List<String>> message) {
                if(message.isSuccess()){
                    showTips("已取消收藏");
                    // The icon and the cached flag are updated only on success. On failure they
                    // keep their state, and the server message is shown if there is one.
                    ivCollectSmall.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iv_collect_small));
                    info.getPurchasingNeed().setUserCollectedPurchasingNeed(false);
                }else{
//                    取消收藏失败
                    if(!TextUtils.isEmpty(message.message)) showTips(message.message);
                }
            }
        });
    }

    /**
     * 收藏采购信息
     */
    private void collectProcurement(){
        HashMap<String,String>  hashMap=new HashMap<>();
        hashMap.put("purchasingNeedId",""+id);
        RetrofitRequest<List<String>> request =new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).collectProcurement(hashMap));
        request.handRequest(new MsgCallBack<List<String>>(){
            @Override
            public void onResult(HttpMessage<List<String>> message) {
                if(message.isSuccess()){
                    showTips("收藏成功");
                    // Mirrors cancelCollectProcurement. Success sets the filled icon and the flag
                    // to true, so the next tap cancels.
                    ivCollectSmall.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.iv_collect_r));
                    info.getPurchasingNeed().setUserCollectedPurchasingNeed(true);
                }else{
//                    收藏失败
                    if(!TextUtils.isEmpty(message.message)) showTips(message.message);
                }
            }
        });
    }






    /**
     * Called only after onClick has checked the login and that info is set. It reads the unit and
     * expected price from info without checking again.
     */
    private void showPopwindow(){
        // 利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(QuoteActivity.this);
        rlyt = (LinearLayout) layoutInflater.inflate(R.layout.quote_layout, null);
        TextView tvUnit =rlyt.findViewById(R.id.tv_unit);
        // The unit label reads as yuan per need unit, for example "元/件".
        tvUnit.setText("元/" + info.getPurchasingNeed().getUnit());

        popupWindow = new PopupWindow(rlyt, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup's fields take keyboard input. Outside touch lets a tap
        // outside the popup dismiss it, which runs the dismiss listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // 设置popWindow的显示和消失动画
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        // 在底部显示
        popupWindow.showAtLocation((View) findViewById(R.id.rl_quote_activity),
                Gravity.BOTTOM, 0, 0);
        // Dims the whole window to half opacity while the popup is open. The dismiss listener sets
        // it back to 1.0 however the popup closes.
        setWindowBackground(0.5f);

        etQuotePrice= (EditText) rlyt.findViewById(R.id.et_quote_price);
        etQuotePhone =(EditText)rlyt.findViewById(R.id.et_quote_phone);
        // Only the price field gets the two-decimal filter. Phone and remark are free text.
        etQuotePrice.setFilters(new InputFilter[]{lengthfilter});
        if(info!=null) {
            // The expected price is shown as a hint only when it is not the literal string "0.00".
            if(!info.getPurchasingNeed().getExpectUnitPrice().equals("0.00")) {
                etQuotePrice.setHint("采购商期望价格:" + info.getPurchasingNeed().getExpectUnitPrice());
            }
        }
        etQuoteRemark=(EditText)rlyt.findViewById(R.id.et_quote_remark);
        rlyt.findViewById(R.id.iv_close_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(popupWindow!=null){
                    popupWindow.dismiss();
                    popupWindow=null;
                }
            }
        });


        rlyt.findViewById(R.id.btn_quote_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is trimmed and the phone is not, so spaces around the phone number
                // reach isMobileNO.
                final String price =etQuotePrice.getText().toString().trim();
                final String phone =etQuotePhone.getText().toString();
                // Checks run in order: empty price, then a leading ".", then an empty or invalid
                // phone. Only the first failure is shown, and no request is sent.
                if(TextUtils.isEmpty(price)){
                    showTips("请输入您的报价金额");
                }else if(!TextUtils.isEmpty(price) && price.subSequence(0,1).equals(".")){
                    showTips("价格不能以小数点开头");
                }else {
                    if(TextUtils.isEmpty(phone)|| !RegexValidateUtil.isMobileNO(phone)){
                        showTips(getString(R.string.phone_num_error));
                    }else {
                        final String remark = etQuoteRemark.getText().toString().trim();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("purchasingNeedId", id);
                        hashMap.put("price", price);
                        // The contact number is appended to the remark under "memo". An empty
                        // remark gives just "联系方式：" followed by the phone.
                        hashMap.put("memo", remark+"联系方式："+phone);
                        RetrofitRequest<List<String>> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(QuoteActivity.this).quotationSubmit(hashMap));
                        request.handRequest(new MsgCallBack<List<String>>() {
                            @Override
                            public void onResult(HttpMessage<List<String>> message) {
                                if (message.isSuccess()) {
                                    showTips("您已报价成功");
                                } else {
//                    报价失败
                                    if (!TextUtils.isEmpty(message.message)) showTips(message.message);
                                }
                                // The popup closes after any server reply, success or failure.
                                // With no reply it stays open.
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                            }
                        });
                    }
                }
            }
        });
        //popWindow消失监听方法
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity after any dismissal, whether from the close icon,
                // an outside tap or a submit reply.
                setWindowBackground(1.0f);
            }
        });
    }

    /**
     * Caps the price at two decimal places. It checks the existing text (dest) and applies only
     * when the cursor is after the point, so digits before it are still accepted.
     */
    InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 验证删除等按键
            if ("".equals(source.toString())) {
                // An empty source is a deletion or a cleared span. Returning null accepts the
                // change as it is.
                return null;
            }

            // 限制小数点后的位数
            String dValue = dest.toString();
            // The dot is escaped because split takes a regex. "3." splits to ["3"] with the
            // trailing empty part dropped, so the first decimal digit skips the check.
            String[] splitArray = dValue.split("\\.");
            // A dstart at or before the dot means the user is editing the integer part, which this
            // filter never trims.
            if (splitArray.length > 1 && dstart > dValue.indexOf(".")) {
                String dotValue = splitArray[1];
                // Digits already after the point, plus those entered, less those typed over, minus
                // the two allowed.
                // For dest "3.45" typing "6": 2 + 1 - 2 = 1, so subSequence(0, 0) returns "" and
                // the key is dropped. For dest "3.4": 1 + 1 - 2 = 0, so the key is kept.
                int diff = dotValue.length() + (end - start) - (dend - dstart) - 2;// 2是小数点保留的位数
                if (diff > 0) {
                    // For a multi-character insert, only the part that fits is kept. Pasting "456"
                    // into "3.4" gives diff 1 + 3 - 0 - 2 = 2, so subSequence(0, 1) keeps "4" and
                    // the text becomes "3.44". Math.max stops the end from falling below start.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    /**
     * 设置窗口透明度
     * @param alpha
     */
    private void setWindowBackground(float alpha) {
        // Changes the alpha of the whole activity window, not the popup, so everything behind the
        // popup fades.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Gives the roll pager one page per image URL. It is static so it holds no reference to the
     * activity.
     */
    private static class MyPagerAdapter extends DynamicPagerAdapter {
        private List<String> imgs;
        public MyPagerAdapter(List<String> imgs) {
            // Keeps the list it is given. getCount and getView read it directly, so it must not
            // change size after the adapter is set.
            this.imgs = imgs;
        }
        @Override
        public View getView(ViewGroup container, int position) {
            // Each call creates a new view that fills the page and center-crops the image. The URL
            // string at that position is loaded with setImageURI.
            SimpleDraweeView view = new SimpleDraweeView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setImageURI(imgs.get(position));
            return view;
        }

        @Override
        public int getCount() {
            // Equals the number of URLs passed in, so an empty list gives a carousel with no
            // pages.
            return imgs.size();
        }
    }
}
