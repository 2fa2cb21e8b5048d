/*
 * Shows one location on a Baidu map. onCreate parses the "address" extra, a JSON form of a
 * GeoCodeResult, with Gson, then sets the title and grabs the map in initViews. init() zooms in,
 * clears overlays, drops a marker at the parsed location and centres the map on it. Pause, resume
 * and destroy are forwarded to the MapView so it follows the activity's lifecycle.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;

public class BaiduMapActivity extends BaseAppCompatActivity {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rl_appbar_normal)
    RelativeLayout rlAppbarNormal;
    @BindView(R.id.bmap_factory)
    MapView bmapFactory;
    private BaiduMap mBaiduMap = null;
    private GeoCodeResult geoCodeResult;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        String address = getIntent().getStringExtra("address");
        Gson gson = new Gson();
        // Parsing must happen before init(), which reads the result's location; init needs the
        // extra to hold a result with a location.
        geoCodeResult = gson.fromJson(address, GeoCodeResult.class);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("工厂地址");
        // The map object is fetched here because init() uses it, and initViews runs first.
        mBaiduMap = bmapFactory.getMap();
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        // Zoom level 20 is applied first; the later newLatLng update moves the centre to the
        // marker.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(20f));
        // Removes any earlier overlays so only the single marker below stays on the map.
        mBaiduMap.clear();
        // 定义Maker坐标点
        LatLng point = geoCodeResult.getLocation();
// 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_marka);
// 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
// 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        // Centres the map on the same point as the marker.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
    }

    @Override
    protected void onPause() {
        // The MapView is paused before the base class, and resumed before it in onResume.
        bmapFactory.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        bmapFactory.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        bmapFactory.onDestroy();
        super.onDestroy();
    }
}
