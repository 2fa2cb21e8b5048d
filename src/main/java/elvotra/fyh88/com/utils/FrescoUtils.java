/*
 * Shows images in Fresco SimpleDraweeViews and has each one decoded at a target size, which is
 * given in dp and converted to pixels with DensityUtil.dip2px. Both showThumb overloads load a URI
 * string and reuse the view's current controller. With a null or empty URI they fall back to a
 * resource-scheme image, either the bundled iv_loading mipmap or a resource id from the caller.
 * showLocalImage wraps a filesystem path in a file-scheme URI and does nothing at all when the
 * path is empty.
 */
package elvotra.fyh88.com.utils;

import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import elvotra.fyh88.com.R;

public class FrescoUtils {
    //加载网络图片
    public static void showThumb(SimpleDraweeView mSimpleDraweeView, String uri, int with, int heigh) {
        if (uri != null && !"".equals(uri)) {
            // This check covers only the non-empty branch; with an empty uri the else branch uses
            // the view directly, so callers must pass a non-null view there.
            if (mSimpleDraweeView == null) return;
            ImageRequest requests = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(uri))
                    .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(mSimpleDraweeView.getContext(), with), DensityUtil.dip2px(mSimpleDraweeView.getContext(), heigh)))
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(requests)
                    .setOldController(mSimpleDraweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .build();
            mSimpleDraweeView.setController(controller);
        } else {
            // Fresco addresses a bundled resource by a res-scheme URI whose path is the resource
            // id written in decimal.
            Uri imgUrl = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(R.mipmap.iv_loading)).build();
            mSimpleDraweeView.setImageURI(imgUrl);
        }
    }

    //加载本地图片
    public static void showLocalImage(SimpleDraweeView mSimpleDraweeView, String uri, int with, int heigh) {
        if (uri != null && !"".equals(uri)) {
            if (mSimpleDraweeView == null) return;
            ImageRequest requests = ImageRequestBuilder
                    .newBuilderWithSource(new Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME).path(uri).build())
                    .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(mSimpleDraweeView.getContext(), with), DensityUtil.dip2px(mSimpleDraweeView.getContext(), heigh)))
                    .build();
            mSimpleDraweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(requests)
                    .build());
        }
    }

    public static void showThumb(SimpleDraweeView mSimpleDraweeView, String uri, int with, int heigh, int defaultImg) {
        if (uri != null && !"".equals(uri)) {
            if (mSimpleDraweeView == null) return;
            ImageRequest requests = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(uri))
                    .setResizeOptions(new ResizeOptions(DensityUtil.dip2px(mSimpleDraweeView.getContext(), with), DensityUtil.dip2px(mSimpleDraweeView.getContext(), heigh)))
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(requests)
                    .setOldController(mSimpleDraweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .build();
            mSimpleDraweeView.setController(controller);
        } else {
            // Same fallback as the other overload, but using the caller's defaultImg resource id.
            Uri imgUrl = new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(defaultImg)).build();
            mSimpleDraweeView.setImageURI(imgUrl);
        }
    }

}
