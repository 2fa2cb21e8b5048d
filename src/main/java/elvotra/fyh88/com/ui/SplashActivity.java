/*
 * Shows either a first-launch consent panel or a timed splash image, then opens NewMainActivity.
 * The stored "sureGuide" value decides which one. When it is empty, rlUserGuide is shown and the
 * splash waits until the user agrees, which saves the value and starts holdAnimation.
 * holdAnimation keeps ivAppStart opaque for 1800 ms, and its end listener starts a 1200 ms fade.
 * The fade's end listener opens NewMainActivity and finishes, so the splash lasts 3000 ms in all.
 * A three-page RollPagerView of guide images offers skip and enter buttons, and two back presses
 * within 3 s exit.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.adapter.DynamicPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.BaseApplication;
import elvotra.fyh88.com.utils.DensityUtil;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;
import elvotra.fyh88.com.utils.SystemBarTintManager;
import elvotra.fyh88.com.views.RollPagerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用开始页，显示欢迎动画界面或新功能介绍页面
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_app_start)
    ImageView ivAppStart;
    @BindView(R.id.rpv_splash)
    RollPagerView rpvSplash;
    @BindView(R.id.btn_ignore)
    Button btnIgnore;
    @BindView(R.id.btn_goto_main)
    Button btnGotoMain;
    @BindView(R.id.tv_user_guide)
    TextView tvUserGuide;
    @BindView(R.id.btn_sure_user_guide)
    Button btnSureUserGuide;
    @BindView(R.id.rl_user_guide)
    RelativeLayout rlUserGuide;
    @BindView(R.id.btn_refuse_user_guide)
    Button btnRefuseUserGuide;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_disagree_msg)
    TextView tvDisagreeMsg;
    /**
     * Created in initViews and used only to post and cancel the back-key reset, so initViews must
     * run before any key event or onDestroy.
     */
    private MyHandler myHandler;
    /**
     * True for 3 s after the first back press; a second press while it is true finishes the
     * activity.
     */
    private boolean isExit = false;
    /**
     * Kept as a field because onClick restarts it after consent; the fade animation is local to
     * initEvents and reached only through this animation's listener.
     */
    private AlphaAnimation holdAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initTheme(R.color.no_color);
        // Must follow setContentView and precede initViews, because the @BindView fields are null
        // until bound.
        ButterKnife.bind(this);
        initViews();
        initEvents();
    }

    private void initViews() {
        // TextUtils.isEmpty is true for both null and "", so a launch with nothing saved shows the
        // consent panel.
        if (TextUtils.isEmpty(getSureguide())) {
            rlUserGuide.setVisibility(View.VISIBLE);
        } else {
            rlUserGuide.setVisibility(View.GONE);
        }
        rpvSplash.setHintView(new ColorPointHintView(
                this, Color.parseColor("#FF5D38"), Color.parseColor("#EAE4E4")));
        // dip2px converts dp to pixels for this screen, giving the hint dots 6 dp side padding and
        // 44 dp bottom padding.
        rpvSplash.setHintPadding(DensityUtil.dip2px(this, 6), 0,
                DensityUtil.dip2px(this, 6), DensityUtil.dip2px(this, 44));

        rpvSplash.setAdapter(new MyPagerAdapter());
        myHandler = new MyHandler(this);
    }

    /**
     * 设置同沉浸式状态栏
     */
    public void initTheme(int color) {
        // 实现沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only on KitKat and later: the translucent flag lets the layout draw under the status
            // bar, and the tint manager paints the bar with the given colour resource.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            // 设置一个颜色给系统栏
            tintManager.setStatusBarTintResource(color);
        }
    }

    /**
     * 点事件监听
     */
    private void initEvents() {
        btnGotoMain.setOnClickListener(this);
        btnIgnore.setOnClickListener(this);
        btnSureUserGuide.setOnClickListener(this);
        btnRefuseUserGuide.setOnClickListener(this);
        // The spans below use fixed character offsets into this text, so a change to the guide
        // string must move them too; setSpan throws IndexOutOfBoundsException if an end passes the
        // text length.
        SpannableString spannableString = new SpannableString(tvUserGuide.getText().toString());
        // Characters 43 to 53 open the service-terms page in HtmlActivity, passed as "url" and
        // "title" extras.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, HtmlActivity.class);
                intent.putExtra("url", "https://shop.example/article/553");
                intent.putExtra("title", "示例商城服务条款");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call sets the default link colour first; the next two lines then
                // override the colour and remove the underline.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFFF2D66"));
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, 43, 53, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Characters 155 to 175 open the privacy-policy page in the same way.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, HtmlActivity.class);
                intent.putExtra("url", "https://shop.example/article/554");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFFF2D66"));
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, 155, 175, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvUserGuide.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans, so neither
        // link would open.
        tvUserGuide.setMovementMethod(LinkMovementMethod.getInstance());//很关键


        // Alpha from 1.0 to 1.0 changes nothing visible; this works as an 1800 ms timer that keeps
        // the image shown before the fade.
        holdAnimation = new AlphaAnimation(1.0f, 1.0f);
        holdAnimation.setDuration(1800);
        final AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(1200);
        // Starts only if consent was already saved; otherwise onClick starts it after the user
        // agrees.
        if (!TextUtils.isEmpty(getSureguide())) {
            ivAppStart.startAnimation(holdAnimation);
        }
        // Attached after startAnimation, but still within onCreate on the UI thread, before any
        // frame runs the animation, so the end callback is not missed.
        holdAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivAppStart.startAnimation(fadeAnimation);
            }
        });
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the image, opens the main screen and finishes the activity, so back from
                // the main screen does not return here.
                ivAppStart.setVisibility(View.GONE);
                startActivity(new Intent(SplashActivity.this, NewMainActivity.class));
                finish();
            }
        });
        rpvSplash.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the adapter's three pages, so the enter button shows only
                // there; this index must change if the page count does.
                if (position == 2) {
                    btnGotoMain.setVisibility(View.VISIBLE);
                } else {
                    btnGotoMain.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 点事件触发
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The enter and skip buttons both go straight to NewMainActivity and finish.
            case R.id.btn_goto_main:
                startActivity(new Intent(this, NewMainActivity.class));
                finish();
                break;
            case R.id.btn_ignore:
                startActivity(new Intent(this, NewMainActivity.class));
                finish();
                break;
            case R.id.btn_sure_user_guide:
                // Branches on the button's current label, which serves as the panel's state; a
                // label must be changed both here and where setText writes it.
                if (btnSureUserGuide.getText().equals("同意并继续")) {
                    rlUserGuide.setVisibility(View.GONE);
                    // Any non-empty value marks consent for getSureguide, so the next launch skips
                    // the panel and plays the splash at once.
                    saveSureGuide("111");
                    ivAppStart.startAnimation(holdAnimation);
                    BaseApplication.getApplication().onCreate();
                } else if (btnSureUserGuide.getText().equals("查看协议")) {
                    tvTitle.setText("温馨提示");
                    tvUserGuide.setVisibility(View.VISIBLE);
                    tvDisagreeMsg.setVisibility(View.GONE);
                    btnSureUserGuide.setText("同意并继续");
                    btnRefuseUserGuide.setText("不同意");
                } else if (btnSureUserGuide.getText().equals("再次查看")) {
                    tvTitle.setText("温馨提示");
                    tvUserGuide.setVisibility(View.VISIBLE);
                    tvDisagreeMsg.setVisibility(View.GONE);
                    btnSureUserGuide.setText("同意并继续");
                    btnRefuseUserGuide.setText("不同意");
                }
                break;
            case R.id.btn_refuse_user_guide:
                // Refusal steps through three labels: "不同意", then "仍不同意", then "仍不同意,退出应用". A
                // press on any other label finishes without saving consent, so the panel shows
                // again on the next launch.
                if (btnRefuseUserGuide.getText().equals("不同意")) {
                    btnRefuseUserGuide.setText("仍不同意");
                    btnSureUserGuide.setText("查看协议");
                    tvTitle.setText("您需要同意本隐私政策才能继续使用示例商城应用程序");
                    tvUserGuide.setVisibility(View.GONE);
                    tvDisagreeMsg.setVisibility(View.VISIBLE);
                    tvDisagreeMsg.setText("若您不同意本隐私政策，很遗憾我们将无法为您提供服务");
                } else if (btnRefuseUserGuide.getText().equals("仍不同意")) {
                    btnRefuseUserGuide.setText("仍不同意,退出应用");
                    btnSureUserGuide.setText("再次查看");
                    tvTitle.setText("亲，要不再想想");
                    tvUserGuide.setVisibility(View.GONE);
                    tvDisagreeMsg.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 捕捉按钮事件
     *
     * @param keyCode 按钮
     * @param event   事件
     * @return true or false
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 0 s shows the toast, and a second press at 2 s finishes. A second
        // press at 4 s instead comes after the reset at 3 s and shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
                return super.onKeyDown(keyCode, event);
            } else {
                isExit = true;
                Toast.makeText(SplashActivity.this,
                        getResources().getString(R.string.leave_app),
                        Toast.LENGTH_SHORT).show();
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 3000);
                // Consumes the first press so the activity stays open.
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 判断是否已经同意用户协议
     */
    public String getSureguide() {
        // Returns the value saved under "sureGuide"; null or empty means the user has not agreed
        // yet.
        String guide = SharedPreferenceUtils.takeSharedPreferences(this, "sureGuide");
        return guide;
    }

    /**
     * 保存是否已经同意用户协议
     */
    public void saveSureGuide(String sureguide) {
        SharedPreferenceUtils.saveSPString(this, "sureGuide", sureguide);
    }

    /**
     * Activity销毁方法（销毁定时器）
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so the 3 s isExit reset never
        // runs after destruction.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 防止内存泄露
     */
    private static class MyHandler extends Handler {
        /**
         * Only a weak reference is kept; get() returns null once the activity has been collected.
         */
        private WeakReference<SplashActivity> activityWeakReference;

        public MyHandler(SplashActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity splashActivity = activityWeakReference.get();
        }

    }

    /**
     * 图片适配器
     */
    private class MyPagerAdapter extends DynamicPagerAdapter {
        /**
         * Holds three drawable ids in page order; their count gives getCount and the last index
         * checked in onPageSelected.
         */
        private List<Integer> imgs = new ArrayList<>();

        public MyPagerAdapter() {
            imgs.add(R.mipmap.iv_guide_first);
            imgs.add(R.mipmap.iv_guide_second);
            imgs.add(R.mipmap.iv_guide_third);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Builds a new full-size, centre-cropped ImageView for each call and shows the image
            // at this position.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageDrawable(getResources().getDrawable(imgs.get(position)));
            return imageView;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }
    }
}
