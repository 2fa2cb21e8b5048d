/*
 * Lets the user edit a description held as simple HTML made of <p> blocks and <img src> tags, and
 * insert photos that are compressed and uploaded before they appear. On start the incoming HTML is
 * split on a background thread into text pieces and image paths, and the main thread turns these
 * into RichTextEditor blocks. On save, getHtmlEditData rebuilds HTML from those blocks. Adding
 * images runs captureTask, a popup, the GalleryFinal picker or camera, galleryBack, compressImage
 * for each photo and then uploadingImage. These per-photo callbacks share fileArrayList, and a
 * single multipart request goes out only once every slot holds a compressed file.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.config.StateCodeConfig;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.AfterPermissionGranted;
import elvotra.fyh88.com.utils.Constants;
import elvotra.fyh88.com.utils.EasyPermissions;
import elvotra.fyh88.com.utils.Luban;
import elvotra.fyh88.com.utils.PopwindowUtils;
import elvotra.fyh88.com.views.RichTextEditor;
import elvotra.fyh88.com.views.StringUtils;
import elvotra.fyh88.com.views.dialog.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Rich-text editor for a description stored as simple HTML (<p> blocks and <img src> tags). It
 * receives the old text in the "msg" extra and returns the edited text under the same key with
 * result code StateCodeConfig.MIXTURE_RESULT_CODE.
 */
public class MixtureEditionActivity extends BaseAppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks{
    /**
     * Optional app-bar title from the "title" extra; null or empty falls back to the fixed default
     * set in initViews.
     */
    private String title = null;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_add_image)
    Button btnAddImage;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_new_content)
    RichTextEditor etNewContent;
    private PopwindowUtils popwindowUtils;
    /**
     * The HTML received in the "msg" extra, parsed once in init.
     */
    private String msg;
    /**
     * Image category sent with each upload request; it stays "2" unless the "imageType" extra is
     * non-empty.
     */
    private String imageType="2";
    /**
     * One slot per photo of the current pick, indexed by picker position; a slot counts as ready
     * once its file has non-zero length. A new list is created on every successful pick.
     */
    private ArrayList<File> fileArrayList;
    /**
     * Subscription of the HTML parsing started by showDataSync.
     */
    private Subscription subsLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixture_edition);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        msg = intent.getStringExtra("msg");
        title = intent.getStringExtra("title");
        String mImageType = intent.getStringExtra("imageType");
        if (!TextUtils.isEmpty(mImageType)){
            imageType = mImageType;
        }
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        if (!TextUtils.isEmpty(title)){
            tvAppbarTitle.setText(title);
        }else {
            tvAppbarTitle.setText("商品描述");
        }
        ivAppbarBack.setOnClickListener(this);
        btnAddImage.setOnClickListener(this);
        btnSure.setOnClickListener(this);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {
        if (!TextUtils.isEmpty(msg)){
            // Deferred with post, so the editor is cleared and refilled from its message queue
            // rather than inside onCreate.
            etNewContent.post(new Runnable() {
                @Override
                public void run() {
                    etNewContent.clearAllLayout();
                    showDataSync(msg);
                }
            });
        }
    }
    private void showDataSync(final String msg) {
        // Parsing runs on an io thread and view insertion on the main thread. A parse exception
        // reaches onError, which only logs, so any blocks already added stay in the editor.
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, msg);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ElvoTra", "解析错误：图片不存在或已损坏: ");
                    }

                    @Override
                    public void onNext(String text) {
                        Log.i("ElvoTra", "onNext: "+text);
                       // Pieces that contain a network URL or a local /storage path become image
                       // blocks; everything else, including the final empty string, becomes a text
                       // block appended at the end.
                       if (text.contains("http://")
                               || text.contains("/storage")
                               ||text.contains("https://")){
                           etNewContent.addImageViewAtIndex(etNewContent.getLastIndex(), text);
                       }else {
                           etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), text);
                       }
                    }
                });
    }
    protected void showEditData(Subscriber<? super String> subscriber, String html) {
        try {
            // The HTML is split with StringUtils.cutStringByImgTag, and one string is emitted per
            // piece: the src of an <img> fragment, or the text of any other fragment with
            // paragraph tags removed.
            List<String> textList = StringUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                Log.i("ElvoTra", "showEditData: "+textList.size()+"------"+text);
                if (text.contains("<img")) {
                    String imagePath = StringUtils.getImgSrc(text);
                    subscriber.onNext(imagePath);
                } else {
                    // Paragraph breaks become newlines, so "<p>a</p><p>b</p>" is emitted as
                    // "a\nb", the reverse of what getHtmlEditData writes.
                    String textTrim = text.replace("</p><p>","\n").replace("<p>","").replace("</p>","");
                    subscriber.onNext(textTrim);
                }
            }
            // A trailing empty string is always emitted, so onNext ends the editor with an empty
            // text block.
            subscriber.onNext("");
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
                case R.id.iv_appbar_back://返回
                    saveMsg();
                    break;

                case R.id.btn_add_image://添加图片
                    captureTask();
                    break;
                case R.id.btn_sure://保存编辑内容
                    finichResult();
                    break;
        }
    }

    /**
     * Both choices end the screen with code StateCodeConfig.MIXTURE_RESULT_CODE. "不保存" returns the
     * msg that came in, unchanged.
     */
    private void saveMsg() {
        showCustomDialog("提示", "您将要退出编辑界面，是否保存", "保存", new ProgressDialog.DialogClick() {

            @Override
            public void OkClick() {
                finichResult();
            }

            @Override
            public void CancelClick() {

            }
        }, "不保存", new ProgressDialog.DialogClick() {
            @Override
            public void CancelClick() {
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("msg",msg);
                intent.putExtras(bundle);
                setResult(StateCodeConfig.MIXTURE_RESULT_CODE,intent);
                finish();
            }

            @Override
            public void OkClick() {

            }
        });
    }

    /**
     * 保存编辑内容并回调
     */
    private void finichResult() {
        String htmlEditData = getHtmlEditData();

        // The rebuilt HTML replaces "msg" on the launching intent, and that intent is returned as
        // the result.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("msg",htmlEditData);
        intent.putExtras(bundle);
        setResult(StateCodeConfig.MIXTURE_RESULT_CODE,intent);
        finish();
    }

    /**
     * 获取输入框内容
     */
    private String  getHtmlEditData() {
        // Blocks are walked in editor order. A block with non-empty text is written as text even
        // if it also has an imagePath; only blocks without text produce <img src="..."/>.
        List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
        StringBuffer sb = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (!TextUtils.isEmpty(itemData.inputStr)) {
                // One-character text is dropped, so a block holding just "x" writes nothing. The
                // length check runs before trim, so text of two spaces still writes "<p></p>".
                if (itemData.inputStr.length()>1){
                    // Each newline in the trimmed text becomes a paragraph break: "a\nb" becomes
                    // "<p>a</p><p>b</p>".
                    char[] chars = itemData.inputStr.trim().toCharArray();
                    String blockHtml = "";
                    for (int i = 0;i<chars.length;i++){
                        if (chars[i] == '\n' ){
                            Log.i("ElvoTra", "getEditData: 10");
                            blockHtml += "</p><p>";
                        }else {
                            blockHtml += chars[i];
                        }
                    }
                    sb.append("<p>");
                    sb.append(blockHtml);
                    sb.append("</p>");
                }
            } else if (itemData.imagePath != null) {
                sb.append("<img src=\"");
                sb.append(itemData.imagePath);
                sb.append("\"/>");
            }
        }
        return sb.toString().trim();
    }
    /**
     * 打开相机或相册的popwundow
     */
    @AfterPermissionGranted(Constants.RC_CAPTURE_PERM)
    public void captureTask() {
        // The popup is shown only when all of Constants.write_perms_with_camera are held;
        // otherwise they are requested under Constants.RC_CAPTURE_PERM, the code named in the
        // annotation.
        String[] perms = Constants.write_perms_with_camera;
        if (EasyPermissions.hasPermissions(this, perms)) {
            // A new PopwindowUtils is created on each call, and its item listener is attached
            // right after the popup is shown.
            popwindowUtils = new PopwindowUtils();
            popwindowUtils.showPopup(this,findViewById(R.id.rl_mixture_edition));
            initPopClick();
        } else {
            //若没有权限，则再次申请权限，并弹出提示窗
            EasyPermissions.requestPermissions(this, getString(R.string.capture_request), Constants.RC_CAPTURE_PERM, perms);
        }
    }

    private void initPopClick() {
        popwindowUtils.setOnItemClickListener(new PopwindowUtils.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Album opens the multi-picker with request code 1 and camera opens with code 2.
                // Both results go to galleryBack, which does not look at the code.
                switch (view.getId()) {
                    case R.id.tv_select_form_album://相册
                        openGalleryPicker();
                        popwindowUtils.closePopup();
                        break;
                    case R.id.tv_open_camera://打开相机
                        GalleryFinal.openCamera(2,galleryBack);
                        popwindowUtils.closePopup();
                        break;
                }
            }
        });
    }
    private void openGalleryPicker() {
        //设置多选图片最大数量
        int max = 5;
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setMutiSelectMaxSize(max)
                        .setEnablePreview(true)
                        .build();
        // Preview is enabled and one pick holds at most 5 photos, so fileArrayList has at most 5
        // slots.
        GalleryFinal.openGalleryMuti(1, functionConfig, galleryBack);
    }
    GalleryFinal.OnHanlderResultCallback galleryBack = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Before any compression starts, the fresh list gets one empty-path File per photo, so
            // uploadingImage can replace slot i by index. Those entries report length 0 and so
            // count as not ready.
            fileArrayList = new ArrayList<>();
            for (int i = 0;i< resultList.size();i++ ){
                //占位符
                fileArrayList.add(new File(""));
                String imagePath = resultList.get(i).getPhotoPath();
                // The loop index travels with the file as the MultiImageEntity tag, so
                // compressions may finish in any order.
                compressImage(imagePath,i);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showTips(getResources().getString(R.string.user_denied));
        }
    };
    /** 对图片进行压缩*/
    private void compressImage(String imagePath,int tag) {
        // Luban compresses on an io thread. An IOException maps the item to null, and the
        // main-thread subscriber then hides the dialog and asks for a new pick instead of
        // uploading.
        Observable.just(new MultiImageEntity(tag,new File(imagePath)))
                .subscribeOn(Schedulers.io())
                .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                    @Override
                    public MultiImageEntity call(MultiImageEntity multiImageEntity) {
                        try {
                            return new MultiImageEntity(multiImageEntity.getTag(),
                                    Luban.with(MixtureEditionActivity.this).load(multiImageEntity.getFile()).get());
                        } catch (IOException e) {
                            Log.i("ElvoTra", "图片加载失败: "+e.getMessage());
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MultiImageEntity>() {
                    @Override
                    public void call(MultiImageEntity multiImageEntity) {
                        if (multiImageEntity == null) {
                            hidePreDialog();
                            showTips("图片处理失败，请重新选择图片");
                            return;
                        }
                        uploadingImage(multiImageEntity);
                    }
                });
        // This runs once per photo, so a three-photo pick calls showPreDialog three times.
        // hidePreDialog runs on the upload result or on a compression failure.
        showPreDialog("图片上传中...");
    }
    /**上传图片*/
    private void uploadingImage(MultiImageEntity multiImageEntity) {
        // This photo's file goes into its slot, then every slot is checked. Any slot still of
        // length 0 ends the call, and only reaching the last slot with all slots filled builds and
        // sends the request. With three photos, the first two results return early and the third
        // sends all three files.
        fileArrayList.set(multiImageEntity.getTag(),multiImageEntity.getFile());
        for(int i=0;i<fileArrayList.size();i++){
            if (!(fileArrayList.get(i).length()!=0)){
                return;
            }else if (i == fileArrayList.size()-1){//上传
                if (!(fileArrayList.get(i).length()!=0)){
                    return;
                }
            }else {
                continue;
            }
            // All files go into one multipart request as parts named file0, file1 and so on, in
            // picker order.
            List<MultipartBody.Part> partList = new ArrayList<>();
            for(int j=0;j<fileArrayList.size();j++){
                Log.i("ElvoTra", "file size: "+fileArrayList.get(j).length()/1000);
                RequestBody fileBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), fileArrayList.get(j));
                MultipartBody.Part photoFile =
                        MultipartBody.Part.createFormData("file" + j, fileArrayList.get(j).getName(), fileBody);
                partList.add(photoFile);

            }
            Log.i("ElvoTra", "compressImage success ");
            Call<HttpMessage<UploadingImageEntity>> imagecall = ApiRequest.getApiElvoTra(this)
                    .uploadingImage(partList,imageType);
            RetrofitRequest<HttpMessage<UploadingImageEntity>> request = new RetrofitRequest<>(imagecall);
            request.handRequest(new MsgCallBack<UploadingImageEntity>() {
                @Override
                public void onResult(HttpMessage<UploadingImageEntity> uploadingImageEntityHttpMessage) {
                    hidePreDialog();
                    if (uploadingImageEntityHttpMessage.isSuccess()){
                        Log.i("ElvoTra", "uploadingImage success ");
                        UploadingImageEntity uploadingImageEntity = uploadingImageEntityHttpMessage.obj;
                        for(int k=0;k<uploadingImageEntity.getImageUrls().size();k++){
                            try {
                                // Each returned relative path is joined to getCdnUrl with a slash.
                                // An exception on one insert is logged and the loop continues, so
                                // the remaining images are still inserted.
                                String imageUrl = uploadingImageEntity.getCdnUrl()+"/"+uploadingImageEntity.getImageUrls().get(k);
                                etNewContent.insertImage(imageUrl, k,uploadingImageEntity.getImageUrls().size());
                            }catch (Exception e){
                                Log.i("ElvoTra", "onResult: "+e.getMessage());
                            }
                        }
                    }else {
                        showTips("上传图片失败");
                    }
                }
            });
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }
    @Override
    public void onBackPressed() {
        // Back opens the same save-or-discard dialog as the app-bar arrow instead of finishing
        // directly.
        saveMsg();
    }
}
