/*
 * Shows a map and plans a driving route between two points passed as string extras on the
 * launching intent, then shows the result in a fragment. onCreate reads the extras, attaches the
 * navigation map to its container, wires the clicks, and builds the start and end nodes in init
 * before requesting a route. The route planner reports progress as messages to a main-looper
 * handler. Success hides the retry panel and adds RouteResultFragment, while failure shows the
 * panel so its button can request the same two nodes again. The map manager follows the activity
 * lifecycle: it is attached in initViews, resumed and paused with the activity, and detached in
 * onDestroy.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.RouteResultFragment;

import java.util.ArrayList;
import java.util.List;

public class DrivingActivity extends BaseAppCompatActivity implements View.OnClickListener{

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;

    @BindView(R.id.map_container)
    FrameLayout mMapContent;

    @BindView(R.id.fl_retry)
    FrameLayout flRetry;

    @BindView(R.id.ll_retry)
    LinearLayout llRetry;

    /**
     * Built once in init and reused by every retry, so a retry always replans the original route.
     */
    private BNRoutePlanNode mStartNode = null;
    private BNRoutePlanNode mEndNode = null;

    /**
     * These are raw intent extras; the four coordinate strings must be present and parse as
     * doubles, or init throws.
     */
    private String startLatitude = null;
    private String startLongitude = null;
    private String startName = null;
    private String startDescribe = null;
    private String endLatitude = null;
    private String endLongitude = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        // The extras must be read before init, which parses them.
        Intent mIntent = getIntent();
        startLatitude = mIntent.getStringExtra("startLatitude");
        startLongitude = mIntent.getStringExtra("startLongitude");
        startName = mIntent.getStringExtra("startName");
        startDescribe = mIntent.getStringExtra("startDescribe");
        endLatitude = mIntent.getStringExtra("endLatitude");
        endLongitude = mIntent.getStringExtra("endLongitude");
        // Order matters here: the views must be bound before the listeners and the map attach, and
        // init starts planning at once, and its callbacks touch flRetry.
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("导航");
        // The container attached here is detached in onDestroy; the map manager's onResume and
        // onPause calls run between the two.
        BaiduNaviManagerFactory.getMapManager().attach(mMapContent);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        llRetry.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Double.parseDouble throws NullPointerException for a missing extra and
        // NumberFormatException for text such as "abc"; "39.9" gives 39.9.
        mStartNode = new BNRoutePlanNode.Builder()
                .latitude(Double.parseDouble(startLatitude))//纬度
                .longitude(Double.parseDouble(startLongitude)) //经度
                .name(startName)
                .description(startDescribe)
                .coordinateType(2)
                .build();

        // The destination gets an empty name and description, so only its coordinates identify it.
        mEndNode = new BNRoutePlanNode.Builder()
                .latitude(Double.parseDouble(endLatitude)) //纬度
                .longitude(Double.parseDouble(endLongitude)) //经度
                .name("")
                .description("")
                .coordinateType(2)
                .build();

        routePlan(mStartNode,mEndNode);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Retry reuses the stored nodes, and the retry panel is only shown after a failed plan.
        if (id == R.id.ll_retry) {
            routePlan(mStartNode,mEndNode);
        } else if (id == R.id.iv_appbar_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaiduNaviManagerFactory.getMapManager().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaiduNaviManagerFactory.getMapManager().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the same container that initViews attached.
        BaiduNaviManagerFactory.getMapManager().detach(mMapContent);
    }

    /**
     * The planner receives the nodes in list order, with the start at index 0 and the end at index
     * 1.
     */
    private void routePlan(BNRoutePlanNode startNode,BNRoutePlanNode endNode) {
        List<BNRoutePlanNode> list=new ArrayList<BNRoutePlanNode>();
        list.add(0,startNode);
        list.add(1, endNode);

        BaiduNaviManagerFactory.getRoutePlanManager().routeplan(list,1, null,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        switch (msg.what) {
                            // route planning started
                            case 1000:
                                Log.i("ElvoTra", "handleMessage:算路开始 " );
                                break;
                            // route planning succeeded
                            case 1002:
                                flRetry.setVisibility(View.GONE);
                                Log.i("ElvoTra", "handleMessage:算路成功 " );
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                RouteResultFragment routeResultFragment = new RouteResultFragment();
                                fragmentTransaction.add(R.id.fragment_content,routeResultFragment,"RouteResult");
                                // commitAllowingStateLoss lets the transaction run even if the
                                // result arrives after the activity has saved its state, though
                                // the change may then be lost on restore.
                                fragmentTransaction.commitAllowingStateLoss();
                                break;
                            // route planning failed
                            case 1003:
                                flRetry.setVisibility(View.VISIBLE);
                                Log.i("ElvoTra", "handleMessage:算路失败 " );
                                break;
                            // Any other message code is ignored.
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Defers to the default behaviour, which finishes the activity.
        super.onBackPressed();
    }
}
