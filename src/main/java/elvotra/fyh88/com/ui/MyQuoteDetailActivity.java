/*
 * Shows one of the user's own quotes together with the purchasing need it answers. The price and
 * note come from the launching Intent and are shown at once. init starts two requests: one loads
 * the need by the Intent's id and fills the image pager, status, category and requirement fields,
 * and the other loads the profile and fills the name and avatar. The two callbacks write to
 * separate views, so the order in which they return does not matter. The main button moves to
 * QuoteActivity with the same id, and an arrow expands or collapses the requirement block.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import elvotra.fyh88.com.entity.ProfileEntity;
import elvotra.fyh88.com.entity.QuoteEntity;
import elvotra.fyh88.com.utils.FrescoUtils;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.views.RollPagerView;

import java.util.List;

/**
 * 我自己的报价详情
 */

public class MyQuoteDetailActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @BindView(R.id.rpv_top)
    RollPagerView rpvTop;
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;
    @BindView(R.id.tv_accept_title)
    TextView tvAcceptTitle;
    @BindView(R.id.tv_accept_classify)
    TextView tvAcceptClassify;
    @BindView(R.id.tv_accept_time)
    TextView tvAcceptTime;
    @BindView(R.id.iv_spread)
    ImageView ivSpread;
    @BindView(R.id.rl_quote_type)
    RelativeLayout rlQuoteType;
    @BindView(R.id.tv_quote_classify_need)
    TextView tvQuoteClassifyNeed;
    @BindView(R.id.tv_quote_num_need)
    TextView tvQuoteNumNeed;
    @BindView(R.id.tv_quote_like_need)
    TextView tvQuoteLikeNeed;
    @BindView(R.id.tv_quote_max_time_need)
    TextView tvQuoteMaxTimeNeed;
    @BindView(R.id.tv_quote_phone_need)
    TextView tvQuotePhoneNeed;
    @BindView(R.id.tv_description_need)
    TextView tvDescriptionNeed;
    @BindView(R.id.tv_accept_name)
    TextView tvAcceptName;
    @BindView(R.id.tv_accept_price)
    TextView tvAcceptPrice;
    @BindView(R.id.tv_accept_description)
    TextView tvAcceptDescription;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.tv_accept_unit)
    TextView tvAcceptUnit;
    @BindView(R.id.btn_goto_chat)
    Button btnGotoChat;
    @BindView(R.id.sdv_accept_quote)
    SimpleDraweeView sdvAcceptQuote;

    /**
     * Need loaded by init, which stays null until that request succeeds.
     */
    private QuoteEntity info = null;
    /**
     * Intent extras: id keys the request and is passed on to QuoteActivity, while memo and price
     * are only displayed.
     */
    private String id;
    private String memo;
    private String price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quote_detail);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        memo = intent.getStringExtra("memo");
        price = intent.getStringExtra("price");
        showLogDebug("ElvoTra", "AcceptQuoteActivity: " + id);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Sets the pager height equal to the window width so the image area is square; for
        // example, a 1080 px wide window gives a 1080 px tall pager. The cast requires the pager's
        // parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rpvTop.getLayoutParams();
        params.height = getWindowWidth();
        rpvTop.setLayoutParams(params);

        tvAcceptDescription.setText("备注:" + memo);
        tvAcceptPrice.setText(price);
    }

    @Override
    protected void initEvents() {
        ivBackWhite.setOnClickListener(this);
        ivSpread.setOnClickListener(this);
        btnAccept.setOnClickListener(this);
        btnGotoChat.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Loads the need by id. On success every need field is filled from
        // info.getPurchasingNeed(), and on failure nothing changes, so the views keep their layout
        // defaults.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getProcurementItem(id))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            info = (QuoteEntity) msg.obj;
                            MyPagerAdapter adapter = new MyPagerAdapter(info.getPurchasingNeed().getImageUrlList());
                            rpvTop.setAdapter(adapter);

                            // Status 6 is shown as "quoting" and 9 as "finished". Any other value
                            // leaves the button as laid out and the status text empty.
                            String status = "";
                            switch (info.getPurchasingNeed().getStatus()) {
                                case 6:
                                    btnAccept.setText("报价中");
                                    btnAccept.setClickable(true);
                                    status = "报价中";
                                    break;

                                case 9:
                                    status = "已完成";
                                    btnAccept.setText("已完成");
                                    // Only status 9 makes the button unclickable, so a finished
                                    // need cannot lead to QuoteActivity.
                                    btnAccept.setClickable(false);
                                    break;
                            }

                            tvAcceptUnit.setText("元/" + info.getPurchasingNeed().getUnit());
                            tvAcceptTitle.setText(info.getPurchasingNeed().getTitle());
                            String categoryAndStatus = "分类:" + info.getPurchasingNeed().getCategoryName() + "    状态:" + status;
                            SpannableStringBuilder builder = new SpannableStringBuilder(categoryAndStatus);
                            // Colours only the text after "状态:", which is three characters long,
                            // hence the +3. For example, with category "布料" the string is "分类:布料
                            // 状态:报价中": "状态:" starts at 9, so the span runs from 12 to 15 and
                            // covers "报价中".
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_red)),
                                    categoryAndStatus.indexOf("状态:") + 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAcceptClassify.setText(builder);
                            tvAcceptTime.setText(MyTimeUtils.getNormalTime(info.getPurchasingNeed().getCreateTime()));

                            tvQuoteClassifyNeed.setText(info.getPurchasingNeed().getCategoryName());
                            // Quantity and unit are joined without a space, so 100 and kg give
                            // "100kg".
                            tvQuoteNumNeed.setText(info.getPurchasingNeed().getQuantity() + "" + info.getPurchasingNeed().getUnit());
                            // The flag picks between "same as the picture" and "similar to the
                            // picture".
                            if (info.getPurchasingNeed().isIsSame()) {
                                tvQuoteLikeNeed.setText("和图一样");
                            } else {
                                tvQuoteLikeNeed.setText("和图相似");
                            }

                            tvQuoteMaxTimeNeed.setText(MyTimeUtils.getNormalTime(info.getPurchasingNeed().getExpireTime()));

                            tvQuotePhoneNeed.setText(info.getPurchasingNeed().getContact());
                            tvDescriptionNeed.setText(info.getPurchasingNeed().getDescription());

                        }
                    }
                });

        // Profile request: an empty or null nickname is replaced by a placeholder saying no
        // nickname is set, and the avatar is loaded as a 44 by 44 thumbnail.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getProfile())
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage msg) {
                        if (msg.isSuccess()) {
                            ProfileEntity entity = (ProfileEntity) msg.obj;
                            String name = entity.getUserProfile().getNickname();
                            if (TextUtils.isEmpty(name)) {
                                name = "该用户暂未设置昵称";
                            }
                            tvAcceptName.setText("用户:" + name);
                            FrescoUtils.showThumb(sdvAcceptQuote, entity.getUserProfile().getAvatarUrl(), 44, 44);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_white:
                finish();
                break;

            case R.id.iv_spread:
                // The arrow's tag holds the toggle state, either "hide" or "show". Its starting
                // value comes from the layout, and any other value makes the click do nothing. The
                // arrow is rotated 0 degrees when the block is expanded and 180 degrees when it is
                // collapsed.
                String tag = ivSpread.getTag().toString();
                if (tag.equals("hide")) {
                    rlQuoteType.setVisibility(View.VISIBLE);
                    ivSpread.setTag("show");
                    ivSpread.setRotation(0);
                } else if (tag.equals("show")) {
                    rlQuoteType.setVisibility(View.GONE);
                    ivSpread.setTag("hide");
                    ivSpread.setRotation(180);
                }
                break;

                //报价
            case R.id.btn_accept:
                // Opens QuoteActivity for the same need and closes this screen, so going back from
                // there skips this detail page.
                Intent intent = new Intent(MyQuoteDetailActivity.this, QuoteActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Pager adapter that builds a new full-size, centre-cropped image view for each URL. The page
     * count is the list size, so an empty list gives no pages.
     */
    private static class MyPagerAdapter extends DynamicPagerAdapter {
        private List<String> imgs;

        public MyPagerAdapter(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(container.getContext());
            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            simpleDraweeView.setLayoutParams(layoutParams);
            // Fresco loads the image from the URL string in the background.
            simpleDraweeView.setImageURI(imgs.get(position));
            return simpleDraweeView;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }
    }
}
