/*
 * Shows one purchasing request in detail and lets the user accept a quote on it. onCreate binds
 * the views, reads the request id from the launching intent, sets up the views and listeners, and
 * then calls init to fetch the request. The fetch result fills the header, the detail panel and
 * the quote list, and it sets status and info. The accept button and the "check all" button read
 * status and info, so neither works fully until that fetch has succeeded. Accepting a quote asks
 * for confirmation and then sends a second request.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AcceptQuoteAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.QuoteEntity;
import elvotra.fyh88.com.utils.MyTimeUtils;
import elvotra.fyh88.com.views.CustomLinearLayoutManager;
import elvotra.fyh88.com.views.RollPagerView;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class AcceptQuoteActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rpv_top)
    RollPagerView rpvTop;
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;
    @BindView(R.id.tv_accept_name)
    TextView tvAcceptName;
    @BindView(R.id.tv_accept_classify)
    TextView tvAcceptClassify;
    @BindView(R.id.tv_accept_time)
    TextView tvAcceptTime;
    @BindView(R.id.rv_accept_quote)
    RecyclerView rvAcceptQuote;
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
    @BindView(R.id.btn_check_all)
    Button btnCheckAll;

    /**
     * Passed to the recycler view with its scrolling turned off, so the list scrolls with the page
     * rather than on its own.
     */
    private CustomLinearLayoutManager customLinearLayoutManager;

    private AcceptQuoteAdapter acceptQuoteAdapter;

    private String id;

    /**
     * Stays null until the fetch succeeds; the "check all" click uses this to tell whether data
     * has loaded.
     */
    private QuoteEntity info = null;

    /**
     * Holds the status label for the loaded request; it stays empty until the fetch succeeds,
     * which blocks accepting a quote.
     */
    String status = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_quote);
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        // The intent's "id" extra is the only key used for both the fetch and the "check all"
        // screen.
        id = getIntent().getStringExtra("id");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        // Sets the banner's height to the window width, so the image carousel is square.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rpvTop.getLayoutParams();
        layoutParams.height = getWindowWidth();
        rpvTop.setLayoutParams(layoutParams);

        rvAcceptQuote.setHasFixedSize(true);
        customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        rvAcceptQuote.setLayoutManager(customLinearLayoutManager);

        // The adapter must be created here because initEvents, which runs next, registers its
        // click listener on it.
        acceptQuoteAdapter = new AcceptQuoteAdapter(AcceptQuoteActivity.this);
        btnCheckAll.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {
        ivBackWhite.setOnClickListener(this);
        ivSpread.setOnClickListener(this);
        acceptQuoteAdapter.setOnItemClickListener(new AcceptQuoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, View view) {

                Log.i("ElvoTra", "onItemClick: " + position);

                // Asks for confirmation only for the accept button, and only when a status label
                // is loaded and that label is not the one mapped from code 9.
                if (view.getId() == R.id.btn_accept && !TextUtils.isEmpty(status) && !status.equals("已完成")) {
                    showCustomMutiDialog("提示", "确定接受该报价？", new ProgressDialog.DialogClick() {
                        @Override
                        public void OkClick() {
                            // The quote id is looked up in the adapter by row position when the
                            // user confirms, not when the row was clicked.
                            acceptQuote(acceptQuoteAdapter.getId(position), position);
                        }

                        @Override
                        public void CancelClick() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 接受该报价
     *
     * @param id
     * @param position
     */
    private void acceptQuote(int id, final int position) {
        // Sends the quote id as a decimal string, for example 42 becomes "42".
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(AcceptQuoteActivity.this).acceptQuote(id + ""))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage response) {
                        if (response.isSuccess()) {
                            // Tells the adapter which row was accepted, only after the server
                            // reports success.
                            acceptQuoteAdapter.setPosition(position);
                            showTips("您已经成功接受该报价");
                        } else {
                            // On failure, shows the server's message only if it has one; otherwise
                            // nothing is shown.
                            if (!TextUtils.isEmpty(response.message)) {
                                showTips(response.message);
                            }
                        }
                    }
                });
    }

    @Override
    protected void init() {
        // Fetches the request by the intent id. If the response is not successful, nothing is
        // filled in and info and status stay unset.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getPurchasing(id))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage response) {
                        if (response.isSuccess()) {


                            info = (QuoteEntity) response.obj;

                            rpvTop.setAdapter(new MyPagerAdapter(info.getPurchasingNeed().getImageUrlList()));

                            // Maps only codes 1, 3, 4, 6 and 9 to labels; any other code leaves
                            // status as it was, which is empty on the first load.
                            switch (info.getPurchasingNeed().getStatus()) {
                                case 1:
                                    status = "待审核";
                                    break;
                                case 3:
                                    status = "审核未通过";
                                    break;
                                case 4:
                                    status = "审核通过";
                                    break;
                                case 6:
                                    status = "报价中";
                                    break;
                                case 9:
                                    status = "已完成";
                                    break;
                            }

                            tvAcceptName.setText(info.getPurchasingNeed().getTitle());
                            // Builds a line of the form "分类:<category>    状态:<label>", with four
                            // spaces between the two parts.
                            String content = "分类:" + info.getPurchasingNeed().getCategoryName() + "    状态:" + status;
                            SpannableStringBuilder builder = new SpannableStringBuilder(content);
                            ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
                            // The span starts just past the three-character status prefix and runs
                            // to the end, so only the status label gets the color; for "分类:A
                            // 状态:报价中" the colored part is "报价中".
                            builder.setSpan(blueSpan, content.indexOf("状态:") + 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAcceptClassify.setText(builder);
                            tvAcceptTime.setText(MyTimeUtils.getNormalTime(info.getPurchasingNeed().getCreateTime()));

                            tvQuoteClassifyNeed.setText(info.getPurchasingNeed().getCategoryName());
                            // Quantity and unit are joined with no space between them.
                            tvQuoteNumNeed.setText(info.getPurchasingNeed().getQuantity() + info.getPurchasingNeed().getUnit());
                            if (info.getPurchasingNeed().isIsSame()) {
                                tvQuoteLikeNeed.setText("和图一样");
                            } else {
                                tvQuoteLikeNeed.setText("和图相似");
                            }
                            tvQuoteMaxTimeNeed.setText(MyTimeUtils.getNormalTime(info.getPurchasingNeed().getExpireTime()));
                            tvQuotePhoneNeed.setText(info.getPurchasingNeed().getContact());
                            tvDescriptionNeed.setText(info.getPurchasingNeed().getDescription());

                            // The adapter takes a list, so the single loaded entity is wrapped in
                            // a one-element list.
                            List<QuoteEntity> list = new ArrayList<>();
                            list.add(info);

                            acceptQuoteAdapter.addAll(list);
                            // The adapter is attached only after the data has been added, so the
                            // list first appears already filled.
                            rvAcceptQuote.setAdapter(acceptQuoteAdapter);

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
                // The arrow's tag holds the panel state; "hide" expands the panel, "show"
                // collapses it, and any other tag does nothing.
                String show = ivSpread.getTag().toString();
                if (show.equals("hide")) {
                    rlQuoteType.setVisibility(View.VISIBLE);
                    ivSpread.setTag("show");
                    // The rotation turns the arrow 180 degrees between the two states.
                    ivSpread.setRotation(0);
                } else if (show.equals("show")) {
                    rlQuoteType.setVisibility(View.GONE);
                    ivSpread.setTag("hide");
                    ivSpread.setRotation(180);
                }
                break;
            case R.id.btn_check_all:
                if (info != null) {
                    Intent intent = new Intent(AcceptQuoteActivity.this, AllQuoteActivity.class);
                    intent.putExtra("id", id);
                    // Passes the status line as plain text with its four-space gap reduced to one
                    // space, e.g. "分类:A    状态:B" becomes "分类:A 状态:B"; the color span is dropped by
                    // toString.
                    intent.putExtra("content", tvAcceptClassify.getText().toString().replaceAll("    ", " "));
                    startActivity(intent);
                } else {
                    // Shown when the fetch has not succeeded, so there is nothing to pass on.
                    showTips(getResources().getString(R.string.no_intent));
                }
                break;
        }
    }


    /**
     * Makes one full-size, center-cropped image view per URL for the banner carousel; being
     * static, it keeps no reference to the activity.
     */
    private static class MyPagerAdapter extends DynamicPagerAdapter {
        private List<String> imgs;

        public MyPagerAdapter(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            SimpleDraweeView iv = new SimpleDraweeView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each page loads the URL at its own position, so the page count and the URLs stay in
            // step through the same list.
            iv.setImageURI(imgs.get(position));
            return iv;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }
    }
}
