/*
 * Shows a fixed block of HTML in a WebView so images scale to the screen width. Once the view is
 * bound, it sets the WebView's layout modes and then loads an inline HTML string.
 */
package elvotra.fyh88.com.test;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;

/**
 * @描述 测试富文本的显示
 */
public class TestFullActivity extends AppCompatActivity {


    @BindView(R.id.wv_test)
    WebView wvTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_full);
        ButterKnife.bind(this);
        WebSettings settings = wvTest.getSettings();
        // Wide viewport and overview mode work together: the page is laid out at its full width
        // and then zoomed out to fit the view.
        settings.setUseWideViewPort(true); //图片适应屏幕大小
        settings.setLoadWithOverviewMode(true);

        // The inline CSS rule stretches every img to the full width of the page; the paragraphs
        // hold no images, so only text shows.
        String html = "<style>img{width:100%}</style>" +
                "<p>我真的</p>" +
                "<p>ing民工</p>" +
                "<p>来咯呵呵呵呵</p>" +
                "<p>KKK李华</p>";

        // The null encoding argument means the string is not treated as base64.
        wvTest.loadData(html, "text/html; charset=UTF-8", null);//text/html是MIME类型，UTF-8是字符编码

    }
}
