/*
 * Sets up a pull-to-refresh view on the same fragment_order_all layout, paging through
 * getCheckingList with the same pageNum and allPageNum rules as the all-orders list. A successful
 * response is used only for its total page count, and loadData runs only from pull gestures. The
 * Unbinder kept from ButterKnife.bind is released in onDestroyView, which sets svOrder back to
 * null.
 */
package elvotra.fyh88.com.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.CheckingListEntity;
import elvotra.fyh88.com.views.springview.container.DefaultFooter;
import elvotra.fyh88.com.views.springview.container.DefaultHeader;
import elvotra.fyh88.com.views.springview.widget.SpringView;

public class OrderEvaluateFragment extends BaseFragment {

    private View mView;
    @BindView(R.id.sv_order)
    SpringView svOrder;
    private int pageNum = 1;
    private int allPageNum = 1;
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_all, container, false);
        // The Unbinder is kept so onDestroyView can clear the binding.
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        svOrder.setType(SpringView.Type.FOLLOW);
        svOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum=1;
                        loadData(pageNum, 1);
                    }
                }, 500);

            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with allPageNum 2 and pageNum 2, a pull shows the last-page tip
                        // and finishes the animation without a request.
                        if (pageNum < allPageNum) {
                            pageNum++;
                            loadData(pageNum, 2);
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

    private void loadData(int page, final int type) {
        // The page number is sent as a string, together with the fixed second argument "9".
        RetrofitRequest<CheckingListEntity> request = new RetrofitRequest<>(ApiRequest.getApiElvoTra(getActivity()).getCheckingList(page + "", "9"));
        request.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                // The refresh or load animation is finished on success or failure. svOrder is
                // null-checked because bindings may be cleared by then.
                if (svOrder != null) {
                    svOrder.onFinishFreshAndLoad();
                }
                if (message.isSuccess()) {
                    CheckingListEntity entity = (CheckingListEntity) message.obj;
                    allPageNum = entity.getTotalPageCount();
                } else if (type == 2) {
                    // Only a failed load-more (type 2) rolls back the page number it advanced, so
                    // the next pull retries that page.
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets svOrder to null, which is why the network callback checks it before use.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
