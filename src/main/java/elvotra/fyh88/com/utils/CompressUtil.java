/*
 * Compresses a list of local images with Luban off the main thread, uploads them in size-limited
 * batches through ApiRequest.getApiElvoTra, and hands the collected image URLs to a CompressFinish
 * listener. startCompress fills compressList with one empty placeholder per path so that each
 * result can be stored at its own index. Each compressed file returns on the main thread to
 * uploadingImage, which starts uploading only once no slot is still empty. uploadImage then sends
 * one batch and, on success, calls itself for the next batch while appending to finalUrlList. The
 * listener must be set through compressFinishListener before the last batch succeeds, and every
 * failure shows a toast and calls releaseCaller instead.
 */
package elvotra.fyh88.com.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.ui.BaseAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompressUtil {
    private Context context;
    private String imageType = "";
    private ArrayList<File> compressList = new ArrayList<>();
    /**
     * Measured in KB, since file lengths are divided by 1024: it caps both the running total of
     * one request and the size of any single file.
     */
    private long limitFileSize = 2000;
    private CompressFinish compressFinish;
    private List<String> finalUrlList = new ArrayList<>();

    public CompressUtil(Context context, String imageType) {
        this.context = context;
        this.imageType = imageType;
    }

    public interface CompressFinish {
        void compressFinish(String cdnUrl,List<String> urlList);
    }

    /**
     * An empty list starts no work, so compressFinish is never called.
     */
    public void startCompress(List<String> path) {
        compressList.clear();
        finalUrlList.clear();
        for (int i = 0; i < path.size(); i++) {
            // new File("") has length 0, which uploadingImage reads as compression still pending
            // for this index.
            compressList.add(new File(""));
            compressImage(path.get(i), i);
        }
    }

    private void compressImage(String path, final int tag) {
        Observable.just(new MultiImageEntity(tag, new File(path)))
                .subscribeOn(Schedulers.io())
                .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                    @Override
                    public MultiImageEntity call(MultiImageEntity multiImageEntity) {
                        try {
                            // The tag travels with the file so that results arriving out of order
                            // still land in their original slot; an IOException makes the map
                            // return null.
                            return new MultiImageEntity(multiImageEntity.getTag(), Luban.with(context).load(multiImageEntity.getFile()).get());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MultiImageEntity>() {
                    @Override
                    public void call(MultiImageEntity multiImageEntity) {
                        if (multiImageEntity == null) {
                            Toast.makeText(context, "图片处理失败，请重新选择图片", Toast.LENGTH_SHORT).show();
                            releaseCaller();
                            return;
                        }
                        uploadingImage(multiImageEntity);
                    }
                });
    }

    private void uploadingImage(MultiImageEntity multiImageEntity) {
        // Stores the result at its tag index, replacing the zero-length placeholder.
        compressList.set(multiImageEntity.getTag(), multiImageEntity.getFile());
        // Any zero-length slot means another compression is still pending, so the method returns;
        // only the call that fills the last gap reaches uploadImage.
        for (int i = 0; i < compressList.size(); i++) {
            if (compressList.get(i).length() == 0) {
                return;
            }
            if (i == compressList.size() - 1 && compressList.get(i).length() != 0) {
                uploadImage(compressList, 0);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(final List<File> fileList, final int startIndex) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        long totalSize = 0;
        // Defaults to the list size, meaning every remaining file fits into this batch.
        int mPosition = fileList.size();
        for (int i = startIndex; i < fileList.size(); i++) {
            totalSize = totalSize + (fileList.get(i).length() / 1024);
            Log.i("ElvoTra", "当前第" + i + "张图片大小: " + (fileList.get(i).length() / 1024));
            // Sizes of 800, 900 and 500 KB from index 0 reach totals of 800, 1700 and 2300, so the
            // break sets mPosition to 2 and the batch holds files 0 and 1. The i > startIndex
            // check keeps at least one file in each batch.
            if (totalSize >= limitFileSize && i > startIndex) {
                mPosition = i;
                break;
            }
            // A single file of 2000 KB or more aborts the whole upload; a large file at a later
            // index first ends the batch and is rejected when the next call starts with it.
            if (fileList.get(i).length() / 1024 >= limitFileSize) {
                Toast.makeText(context, "图片过大,上传失败!", Toast.LENGTH_SHORT).show();
                releaseCaller();
                return;
            }
        }
        Log.i("ElvoTra", "uploadImage: " + startIndex + "---" + mPosition);
        for (int i = startIndex; i < mPosition; i++) {
            Log.i("ElvoTra", "file size: " + fileList.get(i).length() / 1024);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
            // Part names use the absolute list index, so numbering continues across batches.
            parts.add(MultipartBody.Part.createFormData("file" + i, fileList.get(i).getName(), requestFile));
        }
        final int finalMposition = mPosition;
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(context).uploadingImage(parts, imageType)).handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage httpMessage) {
                if (httpMessage.isSuccess()) {
                    UploadingImageEntity uploadingImageEntity = (UploadingImageEntity) httpMessage.obj;
                    // URLs are appended in batch order, so they follow the order of the input
                    // paths as far as the server keeps the order within a batch.
                    finalUrlList.addAll(uploadingImageEntity.getImageUrls());
                    if (finalMposition < fileList.size()) {
                        uploadImage(fileList, finalMposition);
                    } else {
                        // If no batch returned any URL, only a toast is shown and the listener is
                        // not called.
                        if (finalUrlList.size() == 0) {
                            Toast.makeText(context, "图片上传失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The CDN URL passed on is the one from the final batch's response.
                            compressFinish.compressFinish(uploadingImageEntity.getCdnUrl(), finalUrlList);
                        }
                    }
                } else {
                    Log.i("ElvoTra", "上传失败: " + new Gson().toJson(httpMessage));
                    Toast.makeText(context, "图片上传失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    releaseCaller();
                }
            }
        });
    }

    /**
     * Hides the progress dialog the calling screen showed before startCompress, since no
     * compressFinish follows a failure.
     */
    private void releaseCaller() {
        if (context instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) context).hidePreDialog();
        }
    }

    public void compressFinishListener(CompressFinish compressFinish) {
        this.compressFinish = compressFinish;
    }

    /**
     * Empties only the slot list; finalUrlList keeps its URLs until the next startCompress.
     */
    public void clearCompress() {
        compressList.clear();
    }
}
