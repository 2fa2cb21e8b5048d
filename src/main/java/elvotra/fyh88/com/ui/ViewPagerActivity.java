/*
 * Shows a looping image pager with one bundled picture and closes as soon as any page is tapped.
 * initEvents builds the list of drawable ids as strings and hands it to MyPagerAdapter. The
 * adapter turns each id into a res URI for a full-size SimpleDraweeView, and the click listener
 * finishes the activity.
 */
package elvotra.fyh88.com.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import elvotra.fyh88.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播界面,点击图片后关闭
 */
public class ViewPagerActivity extends BaseAppCompatActivity {

    @BindView(R.id.rpv_vierpager)
    RollPagerView rpvVierpager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        ButterKnife.bind(this);
        initTheme(R.color.color_red);
        setNeedViewpager(false);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        //设置布局参数
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) rpvVierpager.getLayoutParams();
        rpvVierpager.setLayoutParams(mParams);
        List<String> imgs = new ArrayList<>();
        // The resource id is stored as decimal text because the adapter uses it as the path of a
        // res URI.
        imgs.add(String.valueOf(R.mipmap.viewpager1));
        rpvVierpager.setAdapter(new MyPagerAdapter(rpvVierpager, imgs));
        rpvVierpager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                finish();
            }
        });
    }

    @Override
    protected void init() {

    }

    /**
     * Static, so it holds no reference to the activity. getRealCount returns the number of images,
     * here one.
     */
    private static class MyPagerAdapter extends LoopPagerAdapter {

        private List<String> imgs;


        public MyPagerAdapter(RollPagerView viewPager, List<String> imgs) {
            super(viewPager);
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(container.getContext());
            //viewpager全屏填充
            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            simpleDraweeView.setLayoutParams(layoutParams);
            // 本地资源图片的uri
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(imgs.get(position))
                    .build();
            simpleDraweeView.setImageURI(uri);
            return simpleDraweeView;
        }

        @Override
        public int getRealCount() {
            return imgs.size();
        }
    }
}
