/*
 * Hosts four collection fragments in fl_my_collection and keeps one shown at a time, switching
 * through the radio group and defaulting to COMMODITY. Fragments are tagged with the string
 * constants and reused by tag through the FragmentManager, and mFragment tracks the one shown. The
 * "type" extra is read in onCreate before initFragment runs, so getType already returns it when
 * the first fragment is added. On recreation every restored fragment is hidden before the saved
 * "TAG" value, or COMMODITY, is shown.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import elvotra.fyh88.com.fragment.CommodityFragment;
import elvotra.fyh88.com.fragment.ProcurementCollectionFragment;
import elvotra.fyh88.com.fragment.ShopFragment;
import elvotra.fyh88.com.fragment.SupplyCollectionFragment;

public class MyCollectionActivity extends BaseAppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.rg_my_collection)
    RadioGroup rgMyCollection;
    private FragmentManager fm;
    private Fragment mFragment;
     /**
      * Comes from the "type" intent extra and can be null when the caller omits it; getType
      * exposes it.
      */
     private String type;

     /**
      * The constants are the fragment tags and the keys of createFragmentByTag.
      */
     public static final String COMMODITY = "commodity";
     public static final String SHOP = "shop";
     public static final String PROCUREMENT = "procurement";
     public static final String SUPPLY = "supply";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        type = getIntent().getStringExtra("type");
        Log.i("ElvoTra", "onCreate: " + type);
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
        tvAppbarTitle.setText(getString(R.string.my_collect));
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        rgMyCollection.setOnCheckedChangeListener(this);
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
        // Restored fragments come back under their tags while mFragment is null, so all of them
        // are hidden before one is shown again.
        if (savedInstanceState != null) {
            String savedTag = savedInstanceState.getString("TAG");

            FragmentTransaction transaction = fm.beginTransaction();
            // These literals must match the tag constants for the hide loop to catch every
            // restored fragment.
            String[] key = {"commodity", "shop", "procurement", "supply"};
            for (int i = 0; i < key.length; i++) {
                String tag = key[i];

                Fragment fragment = fm.findFragmentByTag(tag);
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            // A bundle without a "TAG" value falls back to COMMODITY.
            if (TextUtils.isEmpty(savedTag)) {
                turnPage(COMMODITY);
            } else {
                turnPage(savedTag);
            }
        } else {
            turnPage(COMMODITY);
        }
    }

    public void turnPage(String tag) {
        // Hides the current fragment, then reuses the one found by tag or creates and adds a new
        // one. For example, the first switch to SHOP adds a ShopFragment tagged "shop"; later
        // switches to SHOP find it by tag.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (mFragment != null) {
            fragmentTransaction.hide(mFragment);
        }
        mFragment = fm.findFragmentByTag(tag);

        if (mFragment == null) {
            mFragment = createFragmentByTag(tag);
            if (mFragment != null) {
                fragmentTransaction.add(R.id.fl_my_collection, mFragment, tag);
            }
        }
        fragmentTransaction.show(mFragment).commitAllowingStateLoss();
    }

    /**
     * A null tag gives null. An unknown tag gives a CommodityFragment, which turnPage then adds
     * under that unknown tag.
     */
    public Fragment createFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        switch (tag) {
            case COMMODITY:
                return new CommodityFragment();
            case SHOP:
                return new ShopFragment();
            case PROCUREMENT:
                return new ProcurementCollectionFragment();
            case SUPPLY:
                return new SupplyCollectionFragment();
            default:
                return new CommodityFragment();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here change nothing.
        switch (checkedId) {
            case R.id.rb_commodity:
                Log.i("ElvoTra", "rb_commodity: ");
                turnPage(COMMODITY);
                break;
            case R.id.rb_shop:
                Log.i("ElvoTra", "shop: ");
                turnPage(SHOP);
                break;
            case R.id.rb_procurement:
                turnPage(PROCUREMENT);
                break;
            case R.id.rb_supply:
                turnPage(SUPPLY);
                break;
        }
    }

    public String getType() {
        return type;
    }
}
