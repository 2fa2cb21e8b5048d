/*
 * Shows the user's evaluations under four categories picked by a radio group. It keeps one
 * fragment per category in a single container and switches by hide and show, not replace, so each
 * fragment keeps its state. Fragments are registered under the four tag constants, and mFragment
 * tracks the one on screen. onSaveInstanceState stores that fragment's tag so initFragment can
 * bring the same category back after recreation; with no saved state, the all-evaluations page
 * comes first.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.AllEvaluateFragment;
import elvotra.fyh88.com.fragment.BadEvaluateFragment;
import elvotra.fyh88.com.fragment.GoodEvaluateFragment;
import elvotra.fyh88.com.fragment.MiddleEvaluateFragment;

public class MyEvaluateActivity extends BaseAppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rg_my_evaluate)
    RadioGroup rgMyEvaluate;
    private FragmentManager fm;
    /**
     * The fragment currently shown; null until the first turnPage and again after recreation.
     */
    private Fragment mFragment;

    public static final String ALLEVALUATE = "ALLEVALUATE";
    public static final String GOODEVALUATE = "GOODEVALUATE";
    public static final String MIDDLEEVALUATE = "MIDDLEEVALUATE";
    public static final String BADEVALUATE = "BADEVALUATE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluate);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        initFragment(savedInstanceState);
        init();
    }


    @Override
    protected void initViews() {
        tvAppbarTitle.setText(getString(R.string.my_evaluate));
    }

    @Override
    protected void initEvents() {
        ivAppbarMore.setVisibility(View.VISIBLE);
        ivAppbarBack.setOnClickListener(this);
        rgMyEvaluate.setOnCheckedChangeListener(this);
    }

    @Override
    protected void init() {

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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFragment != null) {
            // Saves the tag the fragment was added under, one of the four constants.
            outState.putString("TAG", mFragment.getTag());
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragment(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString("TAG");
            FragmentTransaction transaction = fm.beginTransaction();
            String fragment_Tags[] = {ALLEVALUATE, GOODEVALUATE, MIDDLEEVALUATE, BADEVALUATE};
            // Restored fragments come back visible while mFragment is null, so turnPage could not
            // hide them; all four are hidden here first.
            for (int i = 0; i < 4; i++) {
                String tags = fragment_Tags[i];
                Fragment fragment = fm.findFragmentByTag(tags);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            // A missing or empty saved tag falls back to the all-evaluations page.
            if (TextUtils.isEmpty(tag)) {
               turnPage(ALLEVALUATE);
            } else {
               turnPage(tag);
            }
        } else {//如果第一次进入
          turnPage(ALLEVALUATE);
        }
    }

    /**
     * 跳转页面
     */
    public void turnPage(String tag) {
        // Hides the current page, reuses a fragment already registered under the tag or adds a new
        // one with that tag, then shows it. Repeated calls with the same tag hide and re-show one
        // instance and never add a duplicate.
        FragmentTransaction transaction = fm.beginTransaction();
        if (mFragment != null) {
            transaction.hide(mFragment);
        }
        //取新
        mFragment = fm.findFragmentByTag(tag);
        if (mFragment == null) {
            mFragment = createFragmentByTag(tag);
            if (mFragment != null) {
                transaction.add(R.id.fl_my_evaluate, mFragment, tag);
            }
        }
        // commitAllowingStateLoss lets the switch go ahead even after state has been saved, at the
        // cost of the change being lost if the activity is then recreated.
        transaction.show(mFragment).commitAllowingStateLoss();
    }

    /**
     * 根据对应的tag创建对应的fragment
     */
    public Fragment createFragmentByTag(String tag) {
        if (tag == null)
            return null;
        Fragment f;
        switch (tag) {
            case GOODEVALUATE:
                f = new GoodEvaluateFragment();
                break;
            case MIDDLEEVALUATE:
                f = new MiddleEvaluateFragment();
                break;
            case BADEVALUATE:
                f = new BadEvaluateFragment();
                break;
            // Any other non-null tag, ALLEVALUATE included, yields the all-evaluations fragment.
            default:
                f = new AllEvaluateFragment();
                break;
        }
        return f;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio button maps to one tag constant; any other checked id is ignored.
        if (checkedId == R.id.rb_all_evaluate) {
           turnPage(ALLEVALUATE);
        } else if (checkedId == R.id.rb_good_evaluate) {
           turnPage(GOODEVALUATE);
        } else if (checkedId == R.id.rb_middle_evaluate) {
           turnPage(MIDDLEEVALUATE);
        } else if (checkedId == R.id.rb_bad_evaluate) {
           turnPage(BADEVALUATE);
        }
    }
}
