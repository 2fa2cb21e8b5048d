/*
 * Shows the user's quotes as two tabs, one for quotes still being quoted and one for accepted
 * quotes, reusing the collection layout and its radio group. onCreate binds the views, relabels
 * two radio buttons and hides the other two, then opens the first page. Every later page switch
 * goes through turnPage, which hides the current fragment and then shows, or first adds, the
 * fragment for the chosen tag. The current tag is saved under the key "TAG", so a recreated
 * activity can hide the fragments the manager restored and reopen the same tab.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.MyQuotingFragment;
import elvotra.fyh88.com.fragment.MyReceivedFragment;

/**
 * 我的报价
 */

public class MyQuoteActivity extends BaseAppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rb_commodity)
    RadioButton rbCommodity;
    @BindView(R.id.rb_shop)
    RadioButton rbShop;
    @BindView(R.id.rg_my_collection)
    RadioGroup rgMyCollection;
    @BindView(R.id.rb_procurement)
    RadioButton rbProcurement;
    @BindView(R.id.rb_supply)
    RadioButton rbSupply;

    /**
     * Tags for the two pages. They are both FragmentManager tags and the value saved in the
     * instance state, so renaming one changes what is looked up after recreation.
     */
    public static final String QUOTING = "QUOTING";
    public static final String RECEIVED = "RECEIVED";

    /**
     * Fragment currently shown. turnPage hides it before showing the next one, so it must point at
     * the visible page or two pages would overlap.
     */
    private Fragment mFragment;
    private FragmentManager fm;
    /**
     * Last tag passed to turnPage, written into the saved state.
     */
    private String mTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The collection layout is reused here, and initViews adapts its labels.
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        // fm is set only inside initFragment, so turnPage cannot run before this call.
        initFragment(savedInstanceState);
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("我的报价");
        // Only the first two radio buttons are used: the first opens QUOTING and the second opens
        // RECEIVED (see onCheckedChanged).
        rbCommodity.setText("报价中");
        rbShop.setText("已接受");
        rbProcurement.setVisibility(View.GONE);
        rbSupply.setVisibility(View.GONE);
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rgMyCollection.setOnCheckedChangeListener(this);
    }

    private void initFragment(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        //恢复状态时先隐藏已存在的页面
        if (savedInstanceState != null) {
            // This is null when the previous instance saved no tag, and the code then falls back
            // to QUOTING.
            String tag = savedInstanceState.getString("TAG");
            FragmentTransaction ft = fm.beginTransaction();
            // After recreation the manager brings back fragments that were already added, and any
            // of them may be visible. mFragment is null in the new instance, so turnPage could not
            // hide them itself.
            String[] tags = {QUOTING, RECEIVED};
            for (String s : tags) {
                Fragment fragment = fm.findFragmentByTag(s);
                if (fragment != null) {
                    ft.hide(fragment);
                }
            }
            // commitAllowingStateLoss avoids the exception a plain commit throws after the state
            // has been saved, at the cost that this transaction may be lost.
            ft.commitAllowingStateLoss();
            if (TextUtils.isEmpty(tag)) {
                turnPage(QUOTING);
            } else {
                turnPage(tag);
            }
        } else {
            turnPage(QUOTING);
        }
    }

    /**
     * Hides the current fragment, reuses the fragment registered under tag or creates one and adds
     * it into fl_my_collection, then shows it, all in one transaction. Calling it with the tag
     * already shown hides and reshows the same fragment.
     */
    public void turnPage(String tag) {
        mTag = tag;
        FragmentTransaction ft = fm.beginTransaction();
        if (mFragment != null) {
            ft.hide(mFragment);
        }
        mFragment = fm.findFragmentByTag(tag);
        if (mFragment == null) {
            mFragment = createFragmentByTag(tag);
            if (mFragment != null) {
                ft.add(R.id.fl_my_collection, mFragment, tag);
            }
        }
        ft.show(mFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Maps a tag to a new fragment. A null tag gives null, and any unknown tag falls back to the
     * quoting page.
     */
    public Fragment createFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        } else {
            switch (tag) {
                case QUOTING:
                    return new MyQuotingFragment();

                case RECEIVED:
                    return new MyReceivedFragment();



                default:
                    return new MyQuotingFragment();
            }
        }
    }


    @Override
    protected void init() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This may store null if turnPage never ran, and initFragment treats that as QUOTING.
        outState.putString("TAG", mTag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the first two buttons switch pages, so the two hidden buttons change nothing here.
        switch (checkedId) {
            case R.id.rb_commodity:
                turnPage(QUOTING);
                break;

            case R.id.rb_shop:
                turnPage(RECEIVED);
                break;

        }
    }
}
