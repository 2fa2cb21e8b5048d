/*
 * Hosts the shopping cart screen: it inflates a layout that holds one FrameLayout and, on first
 * creation only, puts a NewShoppingCartFragment built by newInstance("1") into it. onCreate runs
 * binding, theming, then initViews, initEvents and init, in that order.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.fragment.NewShoppingCartFragment;

/**
 * description：购物车
 */
public class ShoppingCartActivity extends BaseAppCompatActivity {

    @BindView(R.id.fl_shopping_cart)
    FrameLayout flShoppingCart;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // Binding has to follow setContentView so the lookups find the inflated FrameLayout.
        ButterKnife.bind(this);
        initTheme(R.color.no_color);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        NewShoppingCartFragment newShoppingCartFragment = new NewShoppingCartFragment();
        // If a fragment is already in the container, the FragmentManager restored it after the
        // activity was recreated, so adding another would stack a duplicate on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fl_shopping_cart) == null) {
            fragmentTransaction.add(R.id.fl_shopping_cart,NewShoppingCartFragment.newInstance("1")).commit();
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {

    }
}
