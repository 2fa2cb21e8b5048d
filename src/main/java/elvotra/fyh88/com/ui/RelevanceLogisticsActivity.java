/*
 * Shows freight templates as a tab strip over a pager of list fragments. After the views are bound
 * and the app bar is set up, init fetches the template list once. On success it builds one page
 * for everything, one for the unlinked filter and one per template, and hands them to
 * FragementListAdapter, whose titles follow the same order. The back icon closes the screen and
 * the search icon opens LogisticsSearchActivity.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.TemplateListEntity;
import elvotra.fyh88.com.fragment.ListLogisticsFragment;

import java.util.ArrayList;
import java.util.List;

public class RelevanceLogisticsActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.tbl_logistics)
    TabLayout tblLogistics;
    @BindView(R.id.vp_logistics)
    ViewPager vpLogistics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relevance_logistics);
        // setContentView must run before ButterKnife.bind, because binding looks the views up in
        // the inflated layout; initViews and initEvents read the bound fields, so they must come
        // after the bind.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("关联物流模版");
        // The spare app bar icon is turned into a search button here, and its click is routed
        // through onClick.
        ivAppbarMore.setVisibility(View.VISIBLE);
        ivAppbarMore.setImageDrawable(getResources().getDrawable(R.mipmap.iv_search_white));
    }

    @Override
    protected void initEvents() {
        ivAppbarMore.setOnClickListener(this);
        ivAppbarBack.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Tabs and pages are built only inside this callback, so the pager stays empty until the
        // request succeeds; on failure nothing is shown and no retry is made.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).getTemplateList()).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage msg) {
                if (msg.isSuccess()) {
                    TemplateListEntity entity = (TemplateListEntity) msg.obj;
                    tblLogistics.addTab(tblLogistics.newTab().setText("全部"));
                    tblLogistics.addTab(tblLogistics.newTab().setText("未关联"));
                    // Template names of five or more characters are cut to their first five plus
                    // an ellipsis. A seven-character name keeps its first five characters, and a
                    // name of exactly five still gains the ellipsis.
                    for (int i = 0; i < entity.getFreightTemplateList().size(); i++) {
                        if (entity.getFreightTemplateList().get(i).getName().length() >= 5) {
                            tblLogistics.addTab(tblLogistics.newTab().setText(entity.getFreightTemplateList().get(i).getName().substring(0, 5) + "..."));
                        } else {
                            tblLogistics.addTab(tblLogistics.newTab().setText(entity.getFreightTemplateList().get(i).getName()));
                        }
                    }
                    // Page order must match getPageTitle: index 0 passes an empty id, index 1
                    // passes "-1", and index i+2 passes the id of template i. Every page receives
                    // the whole response serialized with Gson.
                    List<Fragment> mFragments = new ArrayList<>();
                    ListLogisticsFragment frg = new ListLogisticsFragment();
                    mFragments.add(frg.newInstance("", new Gson().toJson(entity)));
                    frg = new ListLogisticsFragment();
                    mFragments.add(frg.newInstance("-1", new Gson().toJson(entity)));
                    for (int i = 0; i < entity.getFreightTemplateList().size(); i++) {
                        frg = new ListLogisticsFragment();
                        mFragments.add(frg.newInstance(entity.getFreightTemplateList().get(i).getId() + "", new Gson().toJson(entity)));
                    }
                    FragementListAdapter adapter = new FragementListAdapter(getSupportFragmentManager(), mFragments, entity.getFreightTemplateList());
                    vpLogistics.setAdapter(adapter);
                    tblLogistics.setupWithViewPager(vpLogistics);
                    tblLogistics.setTabsFromPagerAdapter(adapter);
                    vpLogistics.setOffscreenPageLimit(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.iv_appbar_more:
                startActivity(new Intent(this, LogisticsSearchActivity.class));
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by index. mTitles is the raw template list, which is offset by
     * two because the first two pages are the fixed ones; getCount relies on mFragments holding
     * two more entries than mTitles.
     */
    class FragementListAdapter extends FragmentStatePagerAdapter {

        List<Fragment> mFragments;
        List<TemplateListEntity.FreightTemplateListBean> mTitles;

        public FragementListAdapter(FragmentManager fm, List<Fragment> mFragments, List<TemplateListEntity.FreightTemplateListBean> mTitles) {
            super(fm);
            this.mFragments = mFragments;
            this.mTitles = mTitles;
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        /**
         * 设置tablayout Title
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 and 1 are the fixed pages, and any later position maps to template
            // position - 2, so position 3 reads template 1. Titles get the same five-character cut
            // as the tabs built in init.
            if (position == 0)
                return "全部";
            if (position == 1)
                return "未关联";
            if (mTitles.get(position - 2).getName().length() >= 5) {
                return mTitles.get(position - 2).getName().substring(0, 5) + "...";
            } else
                return mTitles.get(position - 2).getName();
        }
    }

}
