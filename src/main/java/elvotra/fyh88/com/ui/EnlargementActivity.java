/*
 * Shows one or more images in a swipeable full-screen pager. When opened with type "changeImage",
 * it also lets the user replace a shop description image. onCreate reads the intent extras, then
 * initViews splits the url list into pages and jumps to the requested page. The change button
 * opens a popup whose album or camera item launches GalleryFinal with request code 1. The shared
 * galleryBack callback compresses the chosen photo with compressUtil, builds a result path from
 * the compression output and finishes. compressUtil is created in initViews and released in
 * onDestroy.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.jude.rollviewpager.adapter.DynamicPagerAdapter;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.utils.CompressUtil;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.RollPagerView;

import java.util.ArrayList;
import java.util.List;

import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Description: 图片浏览界面
 */

public class EnlargementActivity extends BaseAppCompatActivity{
	@BindView(R.id.rpv_enlargement)
	RollPagerView rpvEnlargement;
	@BindView(R.id.btn_change_iamge)
	Button btnChangeIamge;
	@BindView(R.id.fl_enlargement)
	FrameLayout flEnlargement;

	/**
	 * Comma-separated list of image addresses, each either an http(s) URL or a local file path.
	 */
	private String url;
	/**
	 * Starting page index as a decimal string; it is parsed with Integer.parseInt, so it must be
	 * present and numeric or onCreate throws.
	 */
	private String mposition;
	/**
	 * Only the value "changeImage" reveals the change button; null or any other value leaves the
	 * button as the layout sets it.
	 */
	private String type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enlargement);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		mposition = intent.getStringExtra("position");
		type = intent.getStringExtra("type");

		initTheme(R.color.color_black);
		initViews();
		initEvents();
		init();
	}

	private PopwindowUtils popwindowUtils;
	private CompressUtil compressUtil;

	@Override
	protected void init() {
	}

	@Override
	protected void initViews() {
		// Each comma-separated entry becomes one page, so "a.jpg,b.jpg" gives two pages;
		// String.split drops trailing empty entries, so "a.jpg," gives one.
		String[] imageUrls = url.split(",");
		showLogDebug("ElvoTra","url:----"+new Gson().toJson(url)+"----"+imageUrls.length);
		rpvEnlargement.setAdapter(new MyPagerAdapter(imageUrls));
		rpvEnlargement.setHintView(null);
		// Runs after setAdapter so the index refers to the newly set pages.
		rpvEnlargement.getViewPager().setCurrentItem(Integer.parseInt(mposition));
		if (!TextUtils.isEmpty(type)){
			if (type.equals("changeImage")){
				btnChangeIamge.setVisibility(View.VISIBLE);
			}
		}
		// Created once here and used by the gallery callback's startCompress; onDestroy clears it.
		compressUtil = new CompressUtil(this, "5");
	}

	@Override
	protected void initEvents() {
		btnChangeIamge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A fresh popup helper is made on each click, and initPopClick must follow so the
				// listener is attached to this new instance.
				popwindowUtils = new PopwindowUtils();
				popwindowUtils.showPopup(EnlargementActivity.this,flEnlargement);
				initPopClick();
			}
		});
	}

	private void initPopClick() {
		popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
			@Override
			public void onItemClick(View view) {
				switch (view.getId()) {
					case R.id.tv_select_form_album:
						selectImage();
						popwindowUtils.closePopup();
						break;
					case R.id.tv_open_camera:
						// Request code 1 is the same as in selectImage, so camera and album
						// results both reach the case 1 branch of galleryBack.
						GalleryFinal.openCamera(1, new FunctionConfig.Builder()
								.setEnablePreview(true)
								.setEnableCrop(true)
								.setEnableEdit(true)
								.build(), galleryBack);
						popwindowUtils.closePopup();
						break;
				}
			}
		});
	}

	/**
	 * Failures from the camera or the album only show the user_denied tip and log the code; the
	 * screen stays open.
	 */
	GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {

		@Override
		public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
			switch (reqeustCode) {
				// Any other request code is ignored, and only the first photo is used, matching
				// the single-selection limit set in selectImage.
				case 1:
					showLogDebug("ElvoTra", "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
					ArrayList<String> originalImages = new ArrayList<>();
					originalImages.add(resultList.get(0).getPhotoPath());
					// The progress dialog opened here is hidden only inside compressFinish, just
					// before the result is set.
					showPreDialog("图片上传中...");
					compressUtil.startCompress(originalImages);
					// Once compression finishes, the uploaded image address is returned to the
					// caller with result code SHOP_DESCRIBE_IMAGE_RESULT_CODE.
					compressUtil.compressFinishListener(new CompressUtil.CompressFinish() {
						@Override
						public void compressFinish(String imagePath, List<String> imageParams) {
							hidePreDialog();
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							// Joins the returned base path and the first compression parameter
							// with a slash, e.g. "base" and "a.jpg" give "base/a.jpg"; only
							// element 0 of imageParams is read.
							bundle.putString("shopDescriptionImageUrl", imagePath + "/" + imageParams.get(0));
							intent.putExtras(bundle);
							// The result carries SHOP_DESCRIBE_IMAGE_RESULT_CODE rather than
							// RESULT_OK, so the calling screen must check for that code.
							setResult(StateCodeConfig.SHOP_DESCRIBE_IMAGE_RESULT_CODE, intent);
							showTips("您已成功修改店铺描述图");
							finish();
						}
					});
					break;
			}
		}

		@Override
		public void onHanlderFailure(int requestCode, String errorMsg) {
			showTips(getResources().getString(R.string.user_denied));
			showLogDebug("ElvoTra", requestCode + "---" + errorMsg);
		}
	};

	/**
	 * 图库选择
	 */
	private void selectImage() {
		GalleryFinal.openGalleryMuti(1, new FunctionConfig.Builder()
				.setMutiSelectMaxSize(1)
				.setEnablePreview(true)
				.setEnableCrop(true)
				.setEnableEdit(true)
				.build(), galleryBack);
	}

	private void initWindowTransitions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
			Transition transition = new AutoTransition();
			getWindow().setSharedElementEnterTransition(transition);
			getWindow().setSharedElementExitTransition(transition);
			ActivityCompat.setEnterSharedElementCallback(EnlargementActivity.this, new SharedElementCallback() {
				@Override
				public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
					for (View v : sharedElements) {
						if (v instanceof PhotoDraweeView) {
							((PhotoDraweeView)v).setScale(1.0f,true);
						}
					}
				}
			});
		}
	}

	/**
	 * Each page is a new zoomable PhotoDraweeView that fills the container and is built from imgs
	 * at the page index; the page count is the array length.
	 */
	private class MyPagerAdapter extends DynamicPagerAdapter {

		private  String[] imgs;

		public MyPagerAdapter(String[] imgs) {
			super();
			this.imgs = imgs;
		}

		@Override
		public View getView(ViewGroup container, int position) {
			PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());
			photoDraweeView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// This local shadows the activity's url field and holds only one entry of the list.
			String url = imgs[position];
			//水印8  到 9
			//bbec9bd8-dd6c-4a36-8718-8f4bef4e24f3_watermarkv8.jpg
			//bbec9bd8-dd6c-4a36-8718-8f4bef4e24f3_watermarkv9.jpg
			if (url.endsWith("_watermarkv8.jpg")){
				// Only an address ending in the v8 watermark suffix is switched to v9, e.g.
				// "x_watermarkv8.jpg" becomes "x_watermarkv9.jpg"; other names load unchanged.
				url = url.replace("_watermarkv8.jpg","_watermarkv9.jpg");
			}

			// Anything starting with "http", https included, is loaded as a remote URI; everything
			// else is treated as a local path and wrapped in a file URI below.
			if (url.startsWith("http")){
				Uri uri = Uri.parse(url);
				photoDraweeView.setPhotoUri(uri);
			}else {
				ImageRequest request = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder().scheme("file").path(url).build())
						.build();
				DraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).build();
				photoDraweeView.setController(controller);
			}
			//设置单击
			photoDraweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					// A single tap on the photo leaves the viewer through the normal back
					// handling.
					onBackPressed();
				}

			});
			return photoDraweeView;
		}


		@Override
		public int getCount() {
			return imgs.length;
		}
	}

	@Override
	protected void onDestroy() {
		// The null check covers an exit before initViews reached the creation of compressUtil.
		if (compressUtil != null) {
			compressUtil.clearCompress();
		}
		super.onDestroy();
	}
}
