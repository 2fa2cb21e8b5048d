/*
 * Shows a two-page statistics screen: a TabLayout above a ViewPager whose pages are
 * StatisticsFragment instances, one per entry of mTitleArray. onCreate binds the views first.
 * initViews then builds the fragments and hands them, with the same title array, to MyAdapter, and
 * links the tabs to the pager, so tab count, page count and titles all follow mTitleArray. Once
 * the tab layout has run its queued work, setTabLine reaches into its private tab strip by
 * reflection and gives every tab an equal width with the same start and end margin. The app bar
 * back button finishes the activity.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.StatisticsFragment;
import elvotra.fyh88.com.utils.DensityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Titles for the tabs and pages; its length decides how many fragments initViews creates, here
     * two, with indices 0 and 1.
     */
    private String[] mTitleArray = {"当月统计", "历史统计"};

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;

    @BindView(R.id.tbl_statistics)
    TabLayout tblStatistics;
    @BindView(R.id.vp_statistics)
    ViewPager vpStatistics;



    //标签类
    public class MyAdapter extends FragmentPagerAdapter{

        /**
         * Both lists are kept by reference. getCount follows fragmentList, so titleList needs at
         * least as many entries, or getPageTitle throws ArrayIndexOutOfBoundsException.
         */
        private List<Fragment> fragmentList;
        private String[] titleList;
        public MyAdapter(FragmentManager fm, String[] titleList, List<Fragment> fragmentList) {
            super(fm);
            this.titleList = titleList;
            this.fragmentList = fragmentList;

        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList[position];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the bound views up in the
        // content just set; initViews and initEvents then rely on those fields.
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("统计报表");

        for (int i = 0; i < mTitleArray.length; i++) {
            tblStatistics.addTab(tblStatistics.newTab().setText(mTitleArray[i]));
        }

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mTitleArray.length; i++) {
            // Each fragment receives its own position index, 0 for the first title and 1 for the
            // second.
            fragments.add(new StatisticsFragment().newInstance(i));
        }

        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), mTitleArray, fragments);
        vpStatistics.setAdapter(adapter);
        // setupWithViewPager removes the tabs added above and recreates them from getPageTitle,
        // which reads the same mTitleArray, so the visible titles do not change.
        tblStatistics.setupWithViewPager(vpStatistics);
        tblStatistics.setTabsFromPagerAdapter(adapter);
        // ViewPager raises any offscreen limit below 1 to 1, so the neighbouring page is still
        // kept alive.
        vpStatistics.setOffscreenPageLimit(0);

        // 给indicator条间距

        tblStatistics.post(new Runnable() {
            @Override
            public void run() {
                Log.i("ElvoTra", "run: ");
                // Posted so it runs after the tab layout has handled the setup above. Both margins
                // get the value DensityUtil.dip2px returns for 45.
                setTabLine(tblStatistics, DensityUtil.dip2px(StatisticsActivity.this,45), DensityUtil.dip2px(StatisticsActivity.this,45));
            }
        });

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);

    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered in initEvents; any other id falls through and is
        // ignored.
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
        }
    }

    /**
     * Reaches TabLayout's private "slidingTabIndicator" field by reflection. getDeclaredField only searches
     * the runtime class, so a TabLayout subclass or a library without that field throws
     * NoSuchFieldException; it is logged and the tabs stay unchanged.
     */
    public void setTabLine(TabLayout tabLayout, int leftMargin, int rightMargin) {
        try {
            Field tabStrip = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabLayout);
            // Each tab view loses its padding and gets width 0 with weight 1, so the strip splits
            // its width equally among the tabs. The margins are then taken out of each tab's
            // share, and with equal left and right values the tab stays centred in its share.
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0,0,0,0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.setMarginStart(leftMargin);
                layoutParams.setMarginEnd(rightMargin);
                child.setLayoutParams(layoutParams);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }



}
