/*
 * Hosts five cart fragments in fl_my_cart and keeps one shown at a time, switching through the
 * radio group. Fragments are tagged with the string constants and found again by tag through the
 * FragmentManager, so each is created only when its tag is not found and is reused afterward.
 * mFragment tracks the one currently shown. initFragment sets fm and must run before any turnPage.
 * On recreation it hides every restored fragment, then shows the saved "TAG" value or falls back
 * to ALL.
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
import elvotra.fyh88.com.fragment.MyCartAllFragment;
import elvotra.fyh88.com.fragment.MyCartCheckingFragment;
import elvotra.fyh88.com.fragment.MyCartFinishFragment;
import elvotra.fyh88.com.fragment.MyCartQuoteFragment;
import elvotra.fyh88.com.fragment.MyCartUnderwayFragment;

public class MyCartActivity extends BaseAppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    private FragmentManager fm;
    /**
     * The fragment currently shown; turnPage hides it before showing the next one.
     */
    private Fragment mFragment;

    /**
     * The constants are the fragment tags and the keys of createFragmentByTag.
     */
    public static final String ALL = "ALL";
    public static final String UNDERWAY = "UNDERWAY";
    public static final String QUOTE = "QUOTE";
    public static final String FINISH = "FINISH";
    public static final String CHECKING = "CHECKING";

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.iv_appbar_more)
    ImageView ivAppbarMore;
    @BindView(R.id.rg_my_cart)
    RadioGroup rgMyCart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cart);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        initFragment(savedInstanceState);
        init();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText(getString(R.string.my_cart));
    }

    @Override
    protected void initEvents() {
        ivAppbarMore.setVisibility(View.VISIBLE);
        ivAppbarBack.setOnClickListener(this);
        rgMyCart.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
        }
    }

    private void initFragment(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        // The restored manager brings back previously added fragments under their tags, but
        // mFragment starts null, so turnPage would not hide them. The loop hides them all first so
        // only one ends up visible.
        if (savedInstanceState != null) {
            String savedTag = savedInstanceState.getString("TAG");

            FragmentTransaction transaction = fm.beginTransaction();
            // These literals must match the tag constants, or a restored fragment would be missed
            // and stay visible.
            String[] key = {"ALL", "UNDERWAY", "QUOTE", "FINISH", "CHECKING"};
            for (int i = 0; i < key.length; i++) {
                String tag = key[i];

                Fragment fragment = fm.findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();

            // A bundle without a "TAG" value falls back to ALL.
            if (TextUtils.isEmpty(savedTag)) {
                turnPage(ALL);
            } else {
                turnPage(savedTag);
            }
        } else {
            turnPage(ALL);
        }
    }

    public void turnPage(String tag) {
        // Hides the current fragment, looks up the target by tag, and creates and adds it only
        // when it is absent. For example, the first switch from ALL to QUOTE hides ALL, finds no
        // "QUOTE" fragment, adds a new MyCartQuoteFragment under that tag and shows it; switching
        // back finds ALL by tag instead of creating it again.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (mFragment != null) {
            fragmentTransaction.hide(mFragment);
        }
        mFragment = fm.findFragmentByTag(tag);

        if (mFragment == null) {
            mFragment = createFragmentByTag(tag);
            if (mFragment != null) {
                fragmentTransaction.add(R.id.fl_my_cart, mFragment, tag);
            }
        }
        fragmentTransaction.show(mFragment).commitAllowingStateLoss();
    }

    /**
     * A null tag gives null. An unknown tag gives an all-orders fragment, which turnPage then adds
     * under that unknown tag.
     */
    public Fragment createFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        switch (tag) {
            case ALL:
                return new MyCartAllFragment();
            case UNDERWAY:
                return new MyCartUnderwayFragment();
            case QUOTE:
                return new MyCartQuoteFragment();
            case FINISH:
                return new MyCartFinishFragment();
            case CHECKING:
                return new MyCartCheckingFragment();
            default:
                return new MyCartAllFragment();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here change nothing.
        switch (checkedId) {
            case R.id.rb_cart_all:
                turnPage(ALL);
                break;
            case R.id.rb_cart_underway:
                turnPage(UNDERWAY);
                break;
            case R.id.rb_cart_quote:
                turnPage(QUOTE);
                break;
            case R.id.rb_cart_finish:
                turnPage(FINISH);
                break;
            case R.id.rb_cart_checking:
                turnPage(CHECKING);
                break;
        }
    }
}
