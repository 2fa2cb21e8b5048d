/*
 * Collects the second page of a company real-name verification: the bank account name, number,
 * address and bank name, on top of company and shop details passed in through the Intent.
 * Submitting checks the bank fields in order, then compresses every card image on a background
 * thread. Once all compressed files are present it uploads them in one multipart request. It then
 * sends the returned image URLs with all the text fields in a second request and opens
 * NewMainActivity on success. The progress dialog stays up from the start of compression until
 * either request fails or the final request answers.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.business.ApiRequest;
import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.MultiImageEntity;
import elvotra.fyh88.com.entity.UploadingImageEntity;
import elvotra.fyh88.com.utils.Luban;
import elvotra.fyh88.com.views.AreaSelectDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @function 企业实名认证下一页
 */

public class VerifyFrimNextActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Only bankAddress gets an initial value; the Intent fields are filled in onCreate, the bank
     * fields in checkAll, and bankAddress by the area dialog.
     */
    private String frimName, frimPersonName, idCardType, idcardNumber, businessLicenseNumber, backFrimName, shopName, shopBusinessTypes,
            backNumber, bankName, bankAddress = "";
    /**
     * Paths of the images to upload, in the order the server's returned URLs are later read: ID
     * front, ID back, business licence.
     */
    private ArrayList<String> cardImageList;
    /**
     * One slot per entry of cardImageList, filled by index as each compression finishes; rebuilt
     * on every submit.
     */
    private ArrayList<File> compressedFiles;


    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.btn_verify_frim_commit)
    Button btnVerifyFrimCommit;
    @BindView(R.id.et_back_frim_name)
    EditText etBackFrimName;
    @BindView(R.id.et_back_number)
    EditText etBackNumber;
    @BindView(R.id.btn_select_bank_address)
    Button btnSelectBankAddress;
    @BindView(R.id.et_bank_name)
    EditText etBankName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_frim_next);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        Intent intent = getIntent();
        // Precondition: the starting Intent carries these extras; cardImageList is iterated in
        // checkAll without a null check.
        cardImageList = (ArrayList<String>) intent.getSerializableExtra("cardImageList");
        frimName = intent.getStringExtra("frimName");
        frimPersonName = intent.getStringExtra("frimPersonName");
        idCardType = intent.getStringExtra("idCardType");
        idcardNumber = intent.getStringExtra("idcardNumber");
        businessLicenseNumber = intent.getStringExtra("businessLicenseNumber");
        shopName = intent.getStringExtra("shopName");
        shopBusinessTypes = intent.getStringExtra("shopBusinessTypes");
        // Views are bound before initViews and initEvents touch them; init is empty.
        initViews();
        initEvents();
        init();
    }


    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("企业实名认证");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSelectBankAddress.setOnClickListener(this);
        btnVerifyFrimCommit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id for the three views registered in initEvents; other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_select_bank_address:
                showAreaSelectDialog();

                break;
            case R.id.btn_verify_frim_commit:

                checkAll();

                break;
        }
    }

    private void showAreaSelectDialog() {
        new AreaSelectDialog(this)
                .builder().setOnSaveListener(new AreaSelectDialog.OnCitySaveListener() {
            @Override
            public void onSave(String[] nameValues, String[] codeValues, AreaSelectDialog dialog) {
                for (int i = 0; i < nameValues.length; i++) {
                    Log.i("ElvoTra", "onSave: " + nameValues[0] + nameValues[1] + nameValues[2] + "----------" + codeValues[0] + "---" + codeValues[1] + "---" + codeValues[2]);
                    btnSelectBankAddress.setText("已选择");
                    btnSelectBankAddress.setTextColor(getResources().getColor(R.color.text_black));
                    // The address is the three level names joined with no separator and trimmed;
                    // the codes are only logged.
                    bankAddress = (nameValues[0] + nameValues[1] + nameValues[2]).trim();
                }

                dialog.dismiss();
            }
        })
                .show();
    }

    /**
     * Reads the three bank text fields, then tests them and bankAddress in order; the first empty
     * one shows its tip and stops the submit.
     */
    private void checkAll() {
        backFrimName = etBackFrimName.getText().toString();
        backNumber = etBackNumber.getText().toString();
        bankName = etBankName.getText().toString();

        if (TextUtils.isEmpty(backFrimName)) {
            showTips("请输入开户公司名");
        } else if (TextUtils.isEmpty(backNumber)) {

            showTips(getResources().getString(R.string.bankid_error));
        } else if (TextUtils.isEmpty(bankAddress)) {

            showTips(getResources().getString(R.string.bank_address_error));

        } else if (TextUtils.isEmpty(bankName)) {

            showTips(getResources().getString(R.string.bank_error));

        } else {
            Log.i("ElvoTra", "检查完毕: ");
            // A fresh list per submit, so slots from an earlier attempt never count toward the new
            // upload.
            compressedFiles = new ArrayList<>();
            showPreDialog("正在上传信息...");
            for (int i = 0; i < cardImageList.size(); i++) {

                // A placeholder holds each index so uploadingImage can set(tag, ...) in any
                // arrival order.
                compressedFiles.add(new File(""));
                // The loop index becomes the tag that ties each compressed result back to its
                // slot.
                compressImage(cardImageList.get(i), i);//压缩图片
            }

        }

    }


    private void compressImage(String pathURl, int tag) {
        // Compression runs on the io scheduler, and the results arrive on the main thread in any
        // order. compressedFiles is only changed on the main thread.
        Observable.just(new MultiImageEntity(tag, new File(pathURl)))
                .subscribeOn(Schedulers.io())
                .map(new Func1<MultiImageEntity, MultiImageEntity>() {
                    @Override
                    public MultiImageEntity call(MultiImageEntity multiImageEntity) {
                        try {
                            // The tag is carried through unchanged; only the file is swapped for
                            // Luban's compressed output.
                            return new MultiImageEntity(multiImageEntity.getTag(), Luban.with(VerifyFrimNextActivity.this).load(multiImageEntity.getFile()).get());
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Null stands for a failed compression and is handled in the
                            // subscriber below.
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MultiImageEntity>() {
                    @Override
                    public void call(MultiImageEntity multiImageEntity) {
                        // A failure hides the dialog and ends this image's path, so the upload
                        // never starts for this submit.
                        if (multiImageEntity == null) {
                            hidePreDialog();
                            showTips("图片处理失败，请重新选择图片");
                            return;
                        }
                        uploadingImage(multiImageEntity);
                    }
                });

    }

    /**
     * 所有图片压缩完成后一并上传
     */
    private void uploadingImage(MultiImageEntity multiImageEntity) {
        // Stores this result, then checks that every slot holds a non-empty file before uploading
        // anything.
        compressedFiles.set(multiImageEntity.getTag(), multiImageEntity.getFile());
        for (int i = 0; i < compressedFiles.size(); i++) {
            // Any empty slot means a compression is still pending, so this call stops and a later
            // arrival retries the check.
            if (compressedFiles.get(i).length() == 0) {
                return;
            }
            // True only after every earlier slot passed; e.g. with results arriving for tags 2, 0,
            // 1 the first two calls return early and the third uploads all three.
            if (i == compressedFiles.size() - 1 && compressedFiles.get(i).length() != 0) {
                List<MultipartBody.Part> parts = new ArrayList<>();
                for (int j = 0; j < compressedFiles.size(); j++) {
                    Log.i("ElvoTra", "file size: " + compressedFiles.get(j).length() / 1000);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), compressedFiles.get(j));
                    // Parts are named file0, file1, file2 and so on, following the slot order, not
                    // the arrival order.
                    parts.add(MultipartBody.Part.createFormData("file" + j, compressedFiles.get(j).getName(), requestBody));
                }
                Log.i("ElvoTra", "compressImage success ");

                new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).uploadingImage(parts, "5")).handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {

                        if (message.isSuccess()) {
                            Log.i("ElvoTra", "uploadingImage success ");

                            // Only on success is the message object used as the upload result.
                            UploadingImageEntity imageEntity = (UploadingImageEntity) message.obj;
                            uploadingMsg(imageEntity);

                        } else {
                            // Any failed upload shows a resolution tip and hides the dialog,
                            // whatever the server's reason.
                            hidePreDialog();
                            showTips("对不起，您选择的图片分辨率过高，请选择较小图片");
                        }
                    }
                });


            }
        }

    }

    /**
     * 上传企业信息
     */
    private void uploadingMsg(UploadingImageEntity imageEntity) {
        Map<String, String> map = new HashMap<>();
        map.put("corporateName", frimName);
        map.put("legalPersonName", frimPersonName);
        map.put("legalPersonIdentificationType", idCardType);
        map.put("legalPersonIdentificationNumber", idcardNumber);
        map.put("businessLicenseNumber", businessLicenseNumber);
        // URLs are taken by position 0, 1 and 2, so the upload result must return at least three
        // in the order of the parts.
        map.put("legalPersonIdentificationHeadPicUrl", imageEntity.getImageUrls().get(0));
        map.put("legalPersonIdentificationBackPicUrl", imageEntity.getImageUrls().get(1));
        map.put("businessLicensePicUrl", imageEntity.getImageUrls().get(2));

        map.put("bankAccountName", backFrimName);
        map.put("bankAccountNumber", backNumber);
        map.put("bankAddress", bankAddress);
        map.put("bankName", bankName);
        map.put("shopName", shopName);
        map.put("shopBusinessTypes", shopBusinessTypes);

        // The map is a HashMap, so this cast always succeeds.
        new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).frimVerify((HashMap<String, String>) map))
                .handRequest(new MsgCallBack() {
                    @Override
                    public void onResult(HttpMessage message) {
                        // The dialog closes whether the submission succeeds or fails.
                        hidePreDialog();
                        if (message.isSuccess()) {
                            showTips("提交信息成功");
                            Intent intent = new Intent(VerifyFrimNextActivity.this, NewMainActivity.class);
                            // The extra "mine" is passed to NewMainActivity; this activity stays
                            // on the back stack because finish is not called.
                            intent.putExtra("type", "mine");
                            startActivity(intent);
                        } else {
                            // On failure a tip is shown only when the server gave a message.
                            if (!TextUtils.isEmpty(message.message)) {
                                showTips(message.message);
                            }
                        }
                    }
                });
    }


}
