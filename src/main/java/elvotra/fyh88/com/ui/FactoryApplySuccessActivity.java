/*
 * Confirms a submitted factory application and sends the user to the main screen from every way
 * out. The back key, the back arrow and the confirm button all call goMain, which starts
 * NewMainActivity with type "main".
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;

/**
 * Description: 工厂加盟申请成功页面
 */
public class FactoryApplySuccessActivity extends BaseAppCompatActivity implements View.OnClickListener {
	@BindView(R.id.iv_appbar_back)
	ImageView ivAppbarBack;
	@BindView(R.id.tv_appbar_title)
	TextView tvAppbarTitle;
	@BindView(R.id.btn_apply_sure)
	Button btnApplySure;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_factory_apply_success);
		ButterKnife.bind(this);
		initTheme(R.drawable.style_gradually_noradius);
		initViews();
		initEvents();
		init();
	}

	@Override
	protected void initViews() {
		tvAppbarTitle.setText("工厂加盟");
	}

	@Override
	protected void initEvents() {
		ivAppbarBack.setOnClickListener(this);
		btnApplySure.setOnClickListener(this);
	}

	@Override
	protected void init() {

	}

	/**
	 * Replaces the default back behaviour, so back never simply returns to the previous screen.
	 */
	@Override
	public void onBackPressed() {
		goMain();
	}

	/**
	 * Both registered views share this handler, so the view id is not checked.
	 */
	@Override
	public void onClick(View view) {
		goMain();
	}

	private void goMain(){
		Intent intent = new Intent(this, NewMainActivity.class);
		intent.putExtra("type", "main");
		startActivity(intent);
	}
}
