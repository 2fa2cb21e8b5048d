/*
 * Shows the activity_edit_one_shopping layout with the gradient theme and runs the usual setup
 * sequence, but all three setup methods are empty and no views are bound.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;

import elvotra.fyh88.com.R;

public class EditOneShoppingActivity extends BaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_one_shopping);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {

    }
}
