/*
 * Runs a feedback screen that collects a message and a phone number and sends them to the server.
 * onCreate sets the layout, binds the views, then wires the listeners. While the user types, a
 * watcher measures the message in GB2312 bytes, stores that count in textLength and shows it
 * against a limit of 150, red when over. Pressing submit checks that stored count first;
 * uploadingFeedback then rejects an empty message or phone, joins both into one content string and
 * posts it, closing the screen only on success.
 */
package elvotra.fyh88.com.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class FeedbackActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;
    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_feedback_number)
    TextView tvFeedbackNumber;
    @BindView(R.id.btn_sure_feedback)
    Button btnSureFeedback;
    @BindView(R.id.et_feedback_phone)
    EditText etFeedbackPhone;

    /**
     * Byte length of the message in GB2312 as of the last text change, starting at 0; onClick
     * reads it to refuse submission above 150.
     */
    private int textLength;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView so the ids exist, and must come before initViews and
        // initEvents, which use the bound fields.
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("反馈");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(this);
        btnSureFeedback.setOnClickListener(this);

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Counts bytes, not characters: a Chinese character in GB2312 takes two bytes
                    // and an ASCII letter one, so a message of two Chinese characters plus "ab"
                    // gives 6.
                    byte[] bytes = s.toString().getBytes("GB2312");
                    String countText = bytes.length + "/150";
                    textLength = bytes.length;
                    if (textLength > 150) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(countText);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_red));
                        // The span ends three characters before the end; for "152/150" it covers
                        // indexes 0 to 3, that is "152/", and leaves the trailing "150" uncolored.
                        builder.setSpan(redSpan, 0, countText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvFeedbackNumber.setText(builder);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(countText);
                        ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_black));
                        builder.setSpan(blackSpan, 0, countText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvFeedbackNumber.setText(builder);
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_appbar_back:
                finish();
                break;
            case R.id.btn_sure_feedback:
                // The over-limit check lives here and not in uploadingFeedback, so only this click
                // path enforces it.
                if (textLength > 150) {
                    showTips("您输入的字数过多");
                    return;
                }
                uploadingFeedback();
                break;
            default:
                break;
        }
    }

    /**
     * 上传反馈信息
     */
    private void uploadingFeedback() {
        String content = etFeedback.getText().toString();
        String phone = etFeedbackPhone.getText().toString();

        if (TextUtils.isEmpty(content)) {
            showTips("请输入您的反馈");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showTips("请输入您的手机号");
            return;
        }
        // The phone is not sent as its own parameter; both values are joined into the one content
        // string with labels and a line break between them.
        HashMap<String, Object> param = new HashMap<>();
        param.put("content", "内容:" + content + ";\n手机号：" + phone);
        RetrofitRequest<String> feedbackRequest = new RetrofitRequest<>(ApiRequest.getApiElvoTra(this).sendFeedback(param));
        feedbackRequest.handRequest(new MsgCallBack() {
            @Override
            public void onResult(HttpMessage result) {
                hidePreDialog();
                // Only a successful result shows thanks and closes the screen. On failure a tip is
                // shown and the entered text stays.
                if (result.isSuccess()) {
                    showTips("感谢您的支持");
                    finish();
                } else {
                    showTips("提交失败，请稍后重试");
                }
            }
        });
    }
}
