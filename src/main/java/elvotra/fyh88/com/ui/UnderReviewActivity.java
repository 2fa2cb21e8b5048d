/*
 * Shows an approval status screen whose look is chosen by the "type" string extra: "1" pending
 * (blue), "2" approved (green) and "3" rejected (red) each set the wave image, title, message,
 * button state and theme. Any other number leaves the bound views as the layout defines them. Only
 * type 3 shows the button, and that button opens a centered popup with three verification choices,
 * each of which starts its own activity and then closes the popup. While the popup is open the
 * window is dimmed to half opacity, and its dismiss listener restores full opacity. The activity
 * is the one click listener for both its own views and the popup's views, and it tells them apart
 * by id.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;

/**
 * 审核状态页页面
 * type  :  1----》  正在审核
 * 2----》  审核成功
 * 3----》  审核失败
 */
public class UnderReviewActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iv_wave)
    ImageView ivWave;
    @BindView(R.id.tv_review_title)
    TextView tvReviewTitle;
    @BindView(R.id.tv_review_message)
    TextView tvReviewMessage;
    @BindView(R.id.btn_review)
    Button btnReview;
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;

    /**
     * The "0" default is overwritten in onCreate by the extra, so the starting activity must pass
     * "type" as a numeric string or Integer.parseInt in initViews throws.
     */
    private String type = "0";
    private PopupWindow popupWindow;
    private RelativeLayout popupContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_review);
        ButterKnife.bind(this);
        // The extra is read after ButterKnife.bind and before initViews, because initViews uses
        // both the bound views and this value.
        type = getIntent().getStringExtra("type");
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initViews() {
        // The type is parsed again in each branch, so a non-numeric value throws at the first
        // comparison.
        if (Integer.parseInt(type) == 1) {  //正在审核
            ivWave.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.iv_wave_blue));
            tvReviewTitle.setText("提交成功，请等待管理员审核!");
            tvReviewMessage.setText("预计1个工作日内审核完毕，审核结果会短信通知到您注册的手机上。");
            // The button is hidden for type 1 and type 2, so the verification popup can only be
            // reached from the rejected state.
            btnReview.setVisibility(View.GONE);
            initTheme(R.drawable.style_blue_noradius);
        } else if (Integer.parseInt(type) == 3) {  //审核失败
            ivWave.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.iv_wave_red));
            tvReviewTitle.setText("抱歉，您的审核未通过!");
            tvReviewMessage.setText("请修改认证信息!如有疑问请咨询:400-000-0000");
            btnReview.setVisibility(View.VISIBLE);
            btnReview.setText("修改信息");
            initTheme(R.drawable.style_gradually_noradius);
        } else if (Integer.parseInt(type) == 2) { //审核成功
            ivWave.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.iv_wave_green));
            tvReviewTitle.setText("恭喜，您的审核已通过!");
            tvReviewMessage.setText("独立电商平台，个人价值店铺彰显，资产财富稳固增长，马上去管理店铺吧!");
            btnReview.setVisibility(View.GONE);
            btnReview.setText("查看店铺");
            initTheme(R.drawable.style_green_noradius);
        }
    }

    @Override
    protected void initEvents() {
        ivBackWhite.setOnClickListener(this);
        btnReview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup's close icon and verification buttons also land here, because showVerify
        // registers this activity as their listener.
        switch (v.getId()) {
            case R.id.iv_back_white:  //回退
                finish();
                break;
            case R.id.btn_review:  //查看/ 修改
                showVerify();
                break;
            // This is the popup's close icon: closepop dismisses the popup, which fires the
            // dismiss listener and restores window brightness.
            case R.id.iv_close_l:
                closepop();
                break;
            case R.id.btn_verify_person:
                // Only the person verification screen receives an extra ("type" = "shopPerson"),
                // while the firm and dealer screens are started without extras.
                Intent intent = new Intent(UnderReviewActivity.this, VerifyPersonActivity.class);
                intent.putExtra("type", "shopPerson");
                startActivity(intent);
                // The popup is closed after the new activity is started, so returning here shows
                // the status screen without the popup.
                closepop();
                break;
            case R.id.btn_verify_frim:
                startActivity(new Intent(UnderReviewActivity.this, VerifyFrimActivity.class));
                closepop();
                break;
            case R.id.btn_verify_dealer:
                startActivity(new Intent(UnderReviewActivity.this, VerifyDealerActivity.class));
                closepop();
                break;
        }
    }


    private void showVerify() {
        // A new layout and PopupWindow are created on every button press, and the field is
        // overwritten, so closepop only reaches the most recent popup.
        popupContent = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.store_verify_layout, null);
        popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);                                                          //获取焦点
        popupWindow.setOutsideTouchable(true);                                                   //触摸popupWindow外部，popupWindow消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));               //点击空白处关闭
        popupWindow.setAnimationStyle(R.style.order_popwindow_anim_style);                       //设置进入动画
        // Anchored to the root view of this activity's layout, centered with zero offset.
        popupWindow.showAtLocation((View) findViewById(R.id.activity_under_review), Gravity.CENTER, 0, 0);

        popupContent.findViewById(R.id.iv_close_l).setOnClickListener(this);
        popupContent.findViewById(R.id.btn_verify_person).setOnClickListener(this);
        popupContent.findViewById(R.id.btn_verify_frim).setOnClickListener(this);
        popupContent.findViewById(R.id.btn_verify_dealer).setOnClickListener(this);

        // The window is dimmed only after the popup is shown, and the listener set next undoes it
        // on any dismissal, whether by the close icon, a verification choice or an outside touch.
        setWindowBackground(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {   //关闭popupwindow  时，屏幕恢复亮度
            @Override
            public void onDismiss() {
                setWindowBackground(1f);
            }
        });
    }

    /**
     * Sets the alpha of the activity window's attributes, where 0.5 dims the screen behind the
     * popup and 1 restores it. The change is posted through runOnUiThread so callers on any thread
     * can use it.
     */
    private void setWindowBackground(float opacity) {
        runOnUiThread(new Runnable() {    //设置popwindow窗口背景颜色变暗或恢复原位
            @Override
            public void run() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = opacity;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * The null check and reset make repeated calls harmless, and they let a choice button close
     * the popup even after an outside touch has already dismissed it.
     */
    private void closepop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
