/*
 * Shows the quotations for one purchasing need in a paging view, four per page. onCreate reads the
 * "id" extra, binds views, wires the back and arrow buttons, then init() fetches the purchasing
 * need. The response callback groups its quotations into pages and installs MyPagerAdapter. That
 * adapter's constructor sets allPageNum, which changePage uses to stop at the last page. Each page
 * builds its own list adapter. Tapping a row's accept button opens a confirmation dialog, and
 * confirming sends acceptQuote for that row.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.adapter.DynamicPagerAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.AllQuoteAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.QuoteEntity;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.views.RollPagerAllQuoteView;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class AllQuoteActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.rpv_all_quote)
    RollPagerAllQuoteView rpvAllQuote;
    @BindView(R.id.new_iv_back)
    ImageView newIvBack;
    @BindView(R.id.iv_to_left)
    ImageView ivToLeft;
    @BindView(R.id.iv_to_right)
    ImageView ivToRight;

    /**
     * Purchasing-need id from the "id" extra; init() passes it unchanged to getPurchasing.
     */
    private String id;
    private String content;
    /**
     * Only a scratch value: changePage reloads it from the pager's current item on every click, so
     * swipes between clicks are respected.
     */
    private int nowPage;
    private QuoteEntity info = null;
    /**
     * Unit taken from the response; it is set before setAdapter so every page adapter built in
     * getView receives it.
     */
    private String unit = null;
    /**
     * Quotations grouped into pages of up to four, rebuilt on each successful response.
     */
    private ArrayList<List<QuoteEntity.PurchasingNeedBean.QuotationsBean>> lists = null;
    /**
     * Page count, written only by MyPagerAdapter's constructor. While it is 0, before the response
     * arrives, a right click cannot move because nowPage < -1 is false.
     */
    private int allPageNum = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_quote);
        // Binding must come before initEvents, which sets listeners on the bound image views.
        ButterKnife.bind(this);
        initTheme(R.color.white);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        content = intent.getStringExtra("content");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        newIvBack.setOnClickListener(this);
        ivToLeft.setOnClickListener(this);
        ivToRight.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The request is asynchronous and only a successful response is handled, so on failure the
        // pager never gets an adapter.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getPurchasing(id)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    info = (QuoteEntity) message.obj;
                    lists = new ArrayList<>();
                    Log.i("ElvoTra", "onResult: " + info.getPurchasingNeed().getQuotations().size());
                    // Splits the quotations into full pages and leftovers: 10 quotations give
                    // fullPages 2 and remainder 2, so the pages hold items 0–3, 4–7 and 8–9.
                    int fullPages = info.getPurchasingNeed().getQuotations().size() / 4;
                    int remainder = info.getPurchasingNeed().getQuotations().size() % 4;
                    unit = info.getPurchasingNeed().getUnit();

                    // With fewer than four quotations, one page holds them all. With none, a
                    // single empty page is still added, so the pager shows one page.
                    if (fullPages == 0) {//不够一页，全部放在一页
                        ArrayList<QuoteEntity.PurchasingNeedBean.QuotationsBean> mList = new ArrayList<>();
                        for (int j = 0; j < info.getPurchasingNeed().getQuotations().size(); j++) {
                            QuoteEntity.PurchasingNeedBean.QuotationsBean quotationsBean = info.getPurchasingNeed().getQuotations().get(j);
                            mList.add(quotationsBean);
                        }
                        lists.add(mList);
                    } else {
                        for (int i = 1; i <= fullPages; i++) {
                            ArrayList<QuoteEntity.PurchasingNeedBean.QuotationsBean> mList = new ArrayList<>();
                            // Page i covers indices (i-1)*4 through 4*i-1; for example, page 2
                            // covers indices 4 to 7.
                            for (int j = (i - 1) * 4; j < 4 * i; j++) {
                                QuoteEntity.PurchasingNeedBean.QuotationsBean quotationsBean = info.getPurchasingNeed().getQuotations().get(j);
                                mList.add(quotationsBean);
                            }
                            lists.add(mList);
                        }
                        // Exact multiples of four skip this block: 8 quotations give just two full
                        // pages.
                        if (remainder != 0) {//剩余不满四条的放在最后一页
                            ArrayList<QuoteEntity.PurchasingNeedBean.QuotationsBean> mList = new ArrayList<>();
                            for (int i = fullPages * 4; i < info.getPurchasingNeed().getQuotations().size(); i++) {
                                QuoteEntity.PurchasingNeedBean.QuotationsBean quotationsBean = info.getPurchasingNeed().getQuotations().get(i);
                                mList.add(quotationsBean);
                            }
                            lists.add(mList);
                        }
                    }
                    rpvAllQuote.setAdapter(new MyPagerAdapter(lists));
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.new_iv_back) {
            finish();
        } else if (viewId == R.id.iv_to_left) {
            // 1 means previous page and 2 means next page; changePage ignores any other value.
            changePage(1);
        } else if (viewId == R.id.iv_to_right) {
            changePage(2);
        }
    }

    private void changePage(int i) {
        nowPage = rpvAllQuote.getViewPager().getCurrentItem();
        Log.i("ElvoTra", "changePage: " + nowPage);
        if (i == 1) {
            // Left stops at page 0 and right stops at allPageNum - 1, so a click at either edge
            // does nothing.
            if (nowPage > 0) {
                nowPage = nowPage - 1;
                rpvAllQuote.getViewPager().setCurrentItem(nowPage);
            }
        } else if (i == 2) {
            if (nowPage < allPageNum - 1) {
                nowPage = nowPage + 1;
                rpvAllQuote.getViewPager().setCurrentItem(nowPage);
            }
        }
    }


    private void acceptQuote(int id, int position,AllQuoteAdapter allQuoteAdapter) {
        // The numeric quotation id is sent as its decimal string form.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).acceptQuote(id+"")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    // On success, the accepted row's position goes to the adapter of the page that
                    // was tapped, and a confirmation tip is shown. On failure, the server message
                    // is shown only when it is non-empty; otherwise nothing is shown.
                    allQuoteAdapter.setPosition(position);
                    showTips("您已经成功接受该报价");
                }
                else {
                     if (!TextUtils.isEmpty(message.message))
                         showTips(message.message);
                }

            }
        });
    }

    /**
     * Supplies one view per page group. Each page gets its own vertical RecyclerView and
     * AllQuoteAdapter, so an accept acts on the adapter of the page where it was tapped.
     */
    private class MyPagerAdapter extends DynamicPagerAdapter {
        ArrayList<List<QuoteEntity.PurchasingNeedBean.QuotationsBean>> imgs;

        public MyPagerAdapter(ArrayList<List<QuoteEntity.PurchasingNeedBean.QuotationsBean>> imgs) {
            this.imgs = imgs;
            allPageNum = imgs.size();
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            // A new page view, list and adapter are built every time the pager asks for a page.
            View rlRoot = LayoutInflater.from(AllQuoteActivity.this).inflate(R.layout.item_all_quote, null);
            RecyclerView rvAllQuote = (RecyclerView) rlRoot.findViewById(R.id.rv_all_quote);

            rvAllQuote.setHasFixedSize(true);
            rvAllQuote.setLayoutManager(new LinearLayoutManager(container.getContext()));
            final AllQuoteAdapter allQuoteAdapter = new AllQuoteAdapter(container.getContext(), unit);
            allQuoteAdapter.addAll(imgs.get(position));
            rvAllQuote.setAdapter(allQuoteAdapter);
            //设置item间距
            rvAllQuote.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds 10 dp below every item, converted to pixels for the screen density.
                    outRect.set(0, 0, 0, DensityUtil.dip2px(container.getContext(), 10));
                }
            });
            allQuoteAdapter.setOnItemClickListener(new AllQuoteAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int mposition, View view) {
                    // Only clicks on the accept button react; other clicks reported by the adapter
                    // are ignored.
                    if (view.getId() == R.id.btn_accept) {
                        showCustomMutiDialog("提示", "确定接受该报价？", new ProgressDialog.DialogClick() {
                            @Override
                            public void OkClick() {
                                // mposition is the row index within this page, and the quotation
                                // id comes from this page's adapter rather than from the full
                                // quotation list.
                                acceptQuote(allQuoteAdapter.getId(mposition), mposition,allQuoteAdapter);
                            }

                            @Override
                            public void CancelClick() {

                            }
                        });
                    }
                }
            });
            return rlRoot;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }
    }


}
