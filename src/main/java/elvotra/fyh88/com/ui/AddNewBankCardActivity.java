/*
 * Screen for adding a bank card, with two tabs for individual and business accounts, each backed
 * by its own fragment in a ViewPager. initViews builds the tabs from mTitleArray, creates the two
 * fragments in the same order and links the tab bar to the pager, so titles and pages share
 * indexes. The back arrow is the only click it handles.
 */
package elvotra.fyh88.com.ui;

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
import elvotra.fyh88.com.fragment.AddBusinessAccountFragment;
import elvotra.fyh88.com.fragment.AddIndividualAccountFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加新银行卡，分为个人与企业账户，左右滑动切换
 */

public class AddNewBankCardActivity extends BaseAppCompatActivity implements View.OnClickListener {


    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tbl_add_new_bank)
    TabLayout tblAddNewBank;
    @BindView(R.id.vp_add_new_bank)
    ViewPager vpAddNewBank;


    /**
     * Indexes 0 and 1 must line up with the fragment list built in initViews, because getPageTitle
     * and getItem use the same position.
     */
    private String[] mTitleArray = {
            "个人账户", "企业账户"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_bank_card);
        ButterKnife.bind(this);
        initTheme(R.color.background_gray);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("添加银行卡");

        //设置TabItem的文字内容
        for (int i = 0; i < mTitleArray.length; i++) {
            // setupWithViewPager below fills the tabs again from the adapter's page titles, and
            // those come from this same array.
            tblAddNewBank.addTab(tblAddNewBank.newTab().setText(mTitleArray[i]));
        }

        List<Fragment> mFragmentArray = new ArrayList<Fragment>();
        mFragmentArray.add(new AddIndividualAccountFragment());
        mFragmentArray.add(new AddBusinessAccountFragment());
        // The adapter uses the activity's support fragment manager, so both fragments belong to
        // this activity.
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), mTitleArray, mFragmentArray);
        vpAddNewBank.setAdapter(adapter);
        //多与ViewPager连用
        tblAddNewBank.setupWithViewPager(vpAddNewBank);
        tblAddNewBank.setTabsFromPagerAdapter(adapter);
        vpAddNewBank.setOffscreenPageLimit(0);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_appbar_back) {
            finish();
        }
    }


    /**
     * Serves pages from a fixed list of fragments built in advance. getCount follows that list, so
     * titleList needs at least as many entries, or getPageTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    public class MyAdapter extends FragmentPagerAdapter {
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

}
