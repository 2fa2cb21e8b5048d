/*
 * Lets the user pick identity card or passport as a person type and returns the choice through
 * setResult. Tapping a row records the type and swaps the selected and unselected labels and
 * colours. The confirm button returns a result only after one of the rows has been tapped.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;

public class SelectPersonTypeActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * Custom result code 22 is passed to setResult instead of RESULT_OK. The caller has to compare
     * against this value.
     */
    private static final int RESULT_PERSON_TYPE = 22;
    @BindView(R.id.rl_identity_card)
    RelativeLayout rlIdentityCard;
    @BindView(R.id.rl_passport)
    RelativeLayout rlPassport;
    @BindView(R.id.tv_sure_identity_card)
    TextView tvSureIdentityCard;
    @BindView(R.id.tv_sure_passport)
    TextView tvSurePassport;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * This flag gates the confirm button and stays true once either row has been tapped.
     */
    private boolean selected = false;
    private String personType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_person_type);
        initTheme(R.color.background_white);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
        rlIdentityCard.setOnClickListener(this);
        rlPassport.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                if (selected) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The type is wrapped in a Bundle stored under the extra "result". A caller
                    // reads getBundleExtra("result").getString("type") and gets "idCard" or
                    // "passport".
                    bundle.putString("type",personType);
                    intent.putExtra("result",bundle);
                    setResult(RESULT_PERSON_TYPE,intent);
                    finish();
                } else {
                    // With nothing chosen, only a tip appears and the activity stays open.
                    showTips(getResources().getString(R.string.select_one));
                }
                break;
            case R.id.rl_identity_card:
                personType = "idCard";
                tvSureIdentityCard.setText(getResources().getString(R.string.select));
                tvSurePassport.setText(getResources().getString(R.string.no_select));
                tvSureIdentityCard.setTextColor(Color.BLACK);
                tvSurePassport.setTextColor(ContextCompat.getColor(this,R.color.tv_color));
                // The chosen row is made unclickable so tapping it again does nothing. The other
                // row is re-enabled so the user can still switch.
                rlIdentityCard.setClickable(false);
                rlPassport.setClickable(true);
                selected = true;
                break;
            case R.id.rl_passport:
                personType = "passport";
                tvSurePassport.setText(getResources().getString(R.string.select));
                tvSureIdentityCard.setText(getResources().getString(R.string.no_select));
                tvSurePassport.setTextColor(Color.BLACK);
                tvSureIdentityCard.setTextColor(ContextCompat.getColor(this,R.color.tv_color));
                // This mirrors the identity-card branch: the passport row is locked and the
                // identity-card row becomes tappable again.
                rlPassport.setClickable(false);
                rlIdentityCard.setClickable(true);
                selected = true;
                break;
        }
    }
}
