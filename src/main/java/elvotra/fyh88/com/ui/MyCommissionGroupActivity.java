/*
 * Shows a reseller's team for one shop at a time: three member counters in the header and two tab
 * pages listing level-1 and level-2 members. onCreate builds the pager and its two fragments in
 * initViews, wires clicks, then starts the asynchronous team request in init, so the fragments
 * exist before the result reaches initUi. The response is kept in info and read by the title click
 * handler and showPop. When it holds more than one shop, tapping the title opens a bottom popup
 * list, and picking a shop redraws everything through initUi.
 */
package elvotra.fyh88.com.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.MyCommissionGroupAdapter;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.MyCommissionGroupLocalEntity;
import elvotra.fyh88.com.entity.ResellerTeamEntity;
import elvotra.fyh88.com.fragment.CommissionGroupFragment;
import elvotra.fyh88.com.utils.DensityUtil;

import java.util.ArrayList;

public class MyCommissionGroupActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_total_member)
    TextView tvTotalMember;
    @BindView(R.id.tv_week_member)
    TextView tvWeekMember;
    @BindView(R.id.tv_today_member)
    TextView tvTodayMember;
    @BindView(R.id.vp_commission_group)
    ViewPager vpCommissionGroup;
    @BindView(R.id.tl_commission_group)
    TabLayout tlCommissionGroup;
    /**
     * Rebuilt by each showPop call and dismissed by both the item click and the close icon.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rlyt;
    private MyAdapter adapter;
    private CommissionGroupFragment level1Fragment;
    private CommissionGroupFragment level2Fragment;
    /**
     * Stays null until a successful response, which onClick uses to tell that no data has arrived
     * yet.
     */
    private ResellerTeamEntity info = null;

    /**
     * Tab titles in page order; MyAdapter reads them by the same index as fragmentList, so index 0
     * labels the level-1 page and index 1 labels the level-2 page.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("直属");
            add("分销");
        }
    };
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_commission_group);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("我的团队");
        new CommissionGroupFragment();
        // After recreation the pager reuses the fragments the FragmentManager restored, so those
        // same instances must receive the data.
        Fragment restoredLevel1 = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vp_commission_group + ":0");
        // Without a restored fragment of the right type under the page-0 tag, a fresh level-1
        // fragment is built with the argument "1".
        level1Fragment = restoredLevel1 instanceof CommissionGroupFragment
                ? (CommissionGroupFragment) restoredLevel1 : CommissionGroupFragment.newInstance("1");
        new CommissionGroupFragment();
        Fragment restoredLevel2 = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vp_commission_group + ":1");
        level2Fragment = restoredLevel2 instanceof CommissionGroupFragment
                ? (CommissionGroupFragment) restoredLevel2 : CommissionGroupFragment.newInstance("2");
        fragmentList.add(level1Fragment);
        fragmentList.add(level2Fragment);
        adapter = new MyAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vpCommissionGroup.setAdapter(adapter);
        // With only two pages, this limit keeps both fragments alive while the user moves between
        // tabs.
        vpCommissionGroup.setOffscreenPageLimit(2);
        tlCommissionGroup.setupWithViewPager(vpCommissionGroup);
        tlCommissionGroup.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvAppbarTitle.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The callback hides the progress dialog whatever the outcome; on failure nothing else
        // changes and info stays null.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getResellerTeam()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage message) {
                hidePreDialog();
                if (message.isSuccess()) {
                    info = (ResellerTeamEntity) message.obj;
                    // More than one shop: a drop-down triangle is drawn right of the title as a
                    // cue that it opens the shop list, and the first shop is shown. With 3 shops,
                    // shop 0 is displayed and a title tap opens the popup.
                    if (info.getResellerTeamRelations().size() > 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.triangle_white);
                        // Width is used for both sides, so the triangle is drawn in a square box.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumWidth());
                        tvAppbarTitle.setCompoundDrawablePadding(DensityUtil.dip2px(MyCommissionGroupActivity.this, 5f));
                        tvAppbarTitle.setCompoundDrawables(null, null, drawable, null);
                        initUi(info.getResellerTeamRelations().get(0));
                    } else if (info.getResellerTeamRelations().size() == 1) {
                        initUi(info.getResellerTeamRelations().get(0));
                    } else {
                        tvAppbarTitle.setText("我的团队");
                        initUi(null);
                    }
                }
            }
        });
    }

    /**
     * Creates a new popup on each call, fills it with every shop from info, anchors it at the
     * bottom of the root layout and dims the activity window to half opacity until it is
     * dismissed.
     */
    private void showPop() {
        rlyt = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.group_shop_layout, null);
        popupWindow = new PopupWindow(rlyt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with the outside-touchable flag, touches
        // outside the popup dismiss it on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.ll_my_commission_group),
                Gravity.BOTTOM, 0, 0);
        setWindowBackground(0.5f);
        // 当PopupWindow消失的时候，将背景透明度改回来
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackground(1.0f);
            }
        });
        RecyclerView rvMyGroupShop = rlyt.findViewById(R.id.rv_my_group_shop);
        // The close icon reuses this activity's onClick, which dismisses the popup.
        rlyt.findViewById(R.id.iv_close_my_group).setOnClickListener(this);
        rvMyGroupShop.setHasFixedSize(true);
        rvMyGroupShop.setLayoutManager(new LinearLayoutManager(this));
        final MyCommissionGroupAdapter myCommissionGroupAdapter = new MyCommissionGroupAdapter(this);
        rvMyGroupShop.setAdapter(myCommissionGroupAdapter);
        myCommissionGroupAdapter.clear();
        // Rows follow the response order, so row position matches the index passed to getDate.
        myCommissionGroupAdapter.addAll(info.getResellerTeamRelations());
        myCommissionGroupAdapter.setOnItemClickListener(new MyCommissionGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View item) {
                // Dismissing afterwards also fires the dismiss listener, restoring full window
                // opacity.
                initUi(myCommissionGroupAdapter.getDate(position));
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
    }

    /**
     * Null leaves the title and both tab lists as they were and only zeroes the counters.
     * Otherwise each level-1 relation becomes one row carrying the count of its nested level-2
     * relations, and every nested relation becomes a row of the second tab. Example: level-1
     * members with 3 and 0 children give two level-1 rows with members "3" and "0", and three
     * level-2 rows.
     */
    private void initUi(ResellerTeamEntity.ResellerTeamRelationsBean shop) {
        if (shop == null) {
            tvTotalMember.setText("0");
            tvTodayMember.setText("0");
            tvWeekMember.setText("0");
            return;
        }
        tvAppbarTitle.setText(shop.getShopName());
        // Concatenating with "" turns the numeric counts into text for setText.
        tvTotalMember.setText("" + shop.getTotalMemberCount());
        tvTodayMember.setText("" + shop.getTodayMemberIncreaseCount());
        tvWeekMember.setText("" + shop.getWeekMemberIncreaseCount());
        ArrayList<MyCommissionGroupLocalEntity> level1Members = new ArrayList<>();
        ArrayList<MyCommissionGroupLocalEntity> level2Members = new ArrayList<>();
        for (int i = 0; i < shop.getLevel1ShopResellerRelationList().size(); i++) {
            MyCommissionGroupLocalEntity level1Member = new MyCommissionGroupLocalEntity();
            level1Member.setCreateTime(shop.getLevel1ShopResellerRelationList().get(i).getCreateTime());
            level1Member.setSubordinateNickname(shop.getLevel1ShopResellerRelationList().get(i).getSubordinateNickname());
            if (shop.getLevel1ShopResellerRelationList().get(i).getLevel2ShopResellerRelationList().size() > 0) {
                level1Member.setMember("" + shop.getLevel1ShopResellerRelationList().get(i).getLevel2ShopResellerRelationList().size());
            } else {
                level1Member.setMember("0");
            }
            level1Members.add(level1Member);
            for (int j = 0; j < shop.getLevel1ShopResellerRelationList().get(i).getLevel2ShopResellerRelationList().size(); j++) {
                MyCommissionGroupLocalEntity level2Member = new MyCommissionGroupLocalEntity();
                level2Member.setCreateTime(shop.getLevel1ShopResellerRelationList().get(i).getLevel2ShopResellerRelationList().get(j).getCreateTime());
                level2Member.setSubordinateNickname(shop.getLevel1ShopResellerRelationList().get(i).getLevel2ShopResellerRelationList().get(j).getSubordinateNickname());
                level2Members.add(level2Member);
            }
        }
        // Both lists are pushed to the same fragment instances the pager holds, as chosen in
        // initViews.
        level1Fragment.loadData(level1Members);
        level2Fragment.loadData(level2Members);
        showLogDebug("ElvoTra", "commissionGroupFragment1" + new Gson().toJson(level1Members));
        showLogDebug("ElvoTra", "commissionGroupFragment2" + new Gson().toJson(level2Members));
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setWindowBackground(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 while the popup is up, 1.0 after it
        // closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.tv_appbar_title:
                // No successful response yet, so there is no shop list to show.
                if (info == null) {
                    showTips(getString(R.string.no_intent));
                    return;
                }
                // With one shop or none, tapping the title does nothing.
                if (info.getResellerTeamRelations().size() > 1) {
                    showPop();
                }
                break;
            case R.id.iv_close_my_group:
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
        }
    }

    /**
     * Pages and titles come from the two lists by position; getCount uses fragmentList's size, so
     * titleList must have at least as many entries.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        private ArrayList<String> titleList;
        private ArrayList<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<Fragment> fragments) {
            super(fm);
            titleList = titles;
            fragmentList = fragments;
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the held instances. The FragmentManager calls getItem only when it has no
            // fragment under the page's tag, which is why initViews adopts restored fragments
            // instead of relying on this list alone.
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
