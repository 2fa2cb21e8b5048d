/*
 * Shows a paged list of works, fetched with getMyDesign, in a RecyclerView inside a SpringView.
 * onCreate binds the views; initViews wires refresh and load more; initEvents hooks up the back
 * arrow and item clicks; init requests the first page. Both gestures go through loadData, whose
 * callback fills the adapter and updates the shared page and pageCount fields that the load-more
 * handler compares. Tapping a row opens WorksDetailActivity with that row's date and contest name.
 */
package elvotra.fyh88.com.mjschool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.MyWorksAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.WorksDetailEntity;
import elvotra.fyh88.com.ui.BaseAppCompatActivity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class MyWorksActivity extends BaseAppCompatActivity implements View.OnClickListener {


    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rv_my_works)
    RecyclerView rvMyWorks;
    @BindView(R.id.sv_my_works)
    SpringView svMyWorks;
    private MyWorksAdapter myWorksAdapter;
    /**
     * page is the last page requested and pageCount is the total page count from the server.
     * pageCount starts at 1, so load more before the first response reports the last page.
     */
    private int page = 1;
    private int pageCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_works);
        // Binding must come before initViews, and initViews before initEvents, because initEvents
        // uses the adapter that initViews creates. With the order swapped, that call would hit a
        // null adapter.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        init();
        initTheme(R.color.background_white);
    }


    @Override
    protected void initViews() {
        tvAppbarTitle.setText("我的作品");
        svMyWorks.setType(SpringView.Type.FOLLOW);
        svMyWorks.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The request is posted 500 ms later, through a Handler on the looper of the
                // thread that runs this listener.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // A refresh restarts from page 1, and loadType 1 replaces the list.
                        page = 1;
                        loadData(page, 1);
                    }
                }, 500);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // With pageCount 3, load more fetches pages 2 and 3 and after that only
                        // shows the tip.
                        if (page < pageCount) {
                            page++;
                            loadData(page, 2);
                        } else {
                            showTips("当前已经是最后一页了");
                            // No request is made on this branch, so the spinner has to be stopped
                            // here directly.
                            svMyWorks.onFinishFreshAndLoad();
                        }
                    }
                }, 500);

            }
        });
        svMyWorks.setHeader(new DefaultHeader(this));
        svMyWorks.setFooter(new DefaultFooter(this));

        rvMyWorks.setHasFixedSize(true);
        rvMyWorks.setLayoutManager(new LinearLayoutManager(this));
        myWorksAdapter = new MyWorksAdapter(this);
        rvMyWorks.setAdapter(myWorksAdapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        myWorksAdapter.setOnItemClickListener(new MyWorksAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent(MyWorksActivity.this, WorksDetailActivity.class);
                // Both extras are read from the adapter at the clicked position, so they describe
                // the row shown there at click time.
                intent.putExtra("date", myWorksAdapter.getDate(position));
                intent.putExtra("contestName", myWorksAdapter.getContestName(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init() {
        loadData(page, 1);
    }

    // loadType 1 replaces the list (refresh), 2 appends the next page
    private void loadData(int pageNum, final int loadType) {
        // The page number is sent as a string. The response arrives through the MsgCallBack, with
        // the parsed entity in message.obj.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getMyDesign(pageNum + "")).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                if (message.isSuccess()) {
                    WorksDetailEntity entity = (WorksDetailEntity) message.obj;
                    showLogDebug("ElvoTra", new Gson().toJson(entity));
                    if (loadType == 1) {
                        myWorksAdapter.clear();
                    }
                    // Rows are appended after whatever is left in the adapter, so after a refresh
                    // the list holds just the new page.
                    myWorksAdapter.addAll(entity.getMjuDesignList());
                    // Guarded in case the view field is null when the response arrives.
                    if (svMyWorks != null) {
                        svMyWorks.onFinishFreshAndLoad();
                    }
                    // The total is updated on every successful load, so load more compares against
                    // the latest count from the server.
                    pageCount = entity.getTotalPageCount();
                } else {
                    // A failed load more undoes its increment. If fetching page 3 fails, page
                    // returns to 2 and the next load more asks for page 3 again. A failed refresh
                    // leaves page at 1.
                    if (loadType == 2) {
                        page--;
                    }
                    if (svMyWorks != null) {
                        svMyWorks.onFinishFreshAndLoad();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
