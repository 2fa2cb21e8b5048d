/*
 * Shows contests in swipeable tabs, with one ContestListFragment for each entry of mTitleArray,
 * plus an app-bar back button and a link that opens the contest explanation page. onCreate binds
 * the views. initViews then builds the pager and the tab strip, and initEvents routes both
 * clickable views to onClick. Each tab's index is passed to its fragment, which uses it to keep
 * only contests of the matching design type.
 */
package elvotra.fyh88.com.mjschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.ui.BaseAppCompatActivity;
import elvotra.fyh88.com.ui.HtmlActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表
 */

public class ContestListActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.vp_contest_list)
    ViewPager vpContestList;
    @BindView(R.id.tv_contest_explain)
    TextView tvContestExplain;
    @BindView(R.id.tbl_contest_list)
    TabLayout tblContestList;

    /**
     * Tab titles. The array length sets how many fragments are created, and each index (0 or 1)
     * becomes that fragment's design-type filter, so the order here must match the design-type
     * numbers in the contest data.
     */
    private String[] mTitleArray = {"服装设计","花型设计"};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_list);
        // Binding must come after setContentView so the views exist, and before initViews and
        // initEvents, which use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        init();
        initTheme(R.drawable.style_gradually_noradius);
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("赛事列表");

        List<Fragment> mFragmentList = new ArrayList<>();
        for(int i =0; i<mTitleArray.length;i++) {
            // 按tab下标传入不同的参数，显示不同类型的赛事
            mFragmentList.add(ContestListFragment.newInstance(i));
        }
        MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager(), mTitleArray, mFragmentList);
        vpContestList.setAdapter(mAdapter);
        // Each tab's text is taken from MyAdapter.getPageTitle, and tab and page selection stay in
        // sync in both directions.
        tblContestList.setupWithViewPager(vpContestList);
        tblContestList.setTabsFromPagerAdapter(mAdapter);
        vpContestList.setOffscreenPageLimit(0);

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        tvContestExplain.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }

    /**
     * getCount follows the fragment list while getPageTitle indexes the title array, so the array
     * must hold at least as many entries as the list.
     */
    public class MyAdapter extends FragmentPagerAdapter {
        private String[] mTitleList;
        private List<Fragment> mFragmentList;

        public MyAdapter(FragmentManager fm, String[] mTitleList, List<Fragment> mFragmentList) {
            super(fm);
            this.mTitleList = mTitleList;
            this.mFragmentList = mFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList[position];
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.tv_contest_explain:
                //点击赛事说明，打开webview
                Intent intent = new Intent(this, HtmlActivity.class);
                // HtmlActivity receives the full address under "url" and the heading under
                // "title".
                intent.putExtra("url", ConfigOptions.SERVER + "/article/536");
                intent.putExtra("title", "赛事说明");
                startActivity(intent);
                break;
        }
    }


}
