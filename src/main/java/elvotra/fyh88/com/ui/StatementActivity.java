/*
 * Shows a statement text in which three character ranges become pink, non-underlined links that
 * can be tapped. initEvents copies the TextView's current text into a SpannableString and attaches
 * one ClickableSpan per range. It then sets the text back with LinkMovementMethod so that taps
 * reach the spans. The first link opens RegisterProtocolActivity, and the other two open
 * HtmlActivity with a url and a title.
 */
package elvotra.fyh88.com.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;

public class StatementActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_appbar_title)
    TextView tvAppbarTitle;
    @BindView(R.id.tv_statement)
    TextView tvStatement;
    @BindView(R.id.iv_appbar_back)
    ImageView ivAppbarBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        ButterKnife.bind(this);
        initTheme(R.drawable.style_gradually_noradius);
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void initViews() {
        tvAppbarTitle.setText("声明");
    }

    @Override
    protected void initEvents() {
        ivAppbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The spans are placed on the text already in the view, so the start and end offsets below
        // are character positions in that exact layout string. If the text changes, the offsets
        // must change with it, and an end past the text length makes setSpan throw.
        SpannableString spannableString = new SpannableString(tvStatement.getText().toString());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StatementActivity.this,RegisterProtocolActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after super has applied the default link style, replacing its color and
                // removing the underline.
                ds.setColor(Color.parseColor("#FFFF2D66"));
                ds.setUnderlineText(false);
            }
        }, 111, 122, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // HtmlActivity is given the page to load under url and its heading under title.
                Intent intent = new Intent(StatementActivity.this, HtmlActivity.class);
                intent.putExtra("url","https://shop.example/article/554");
                intent.putExtra("title","样例商城隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFFF2D66"));
                ds.setUnderlineText(false);
            }
        }, 123, 132, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatementActivity.this, HtmlActivity.class);
                intent.putExtra("url","https://shop.example/article/551");
                intent.putExtra("title","第三方数据合作信息");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFFF2D66"));
                ds.setUnderlineText(false);
            }
        },133,147, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvStatement.setText(spannableString);
        // Without LinkMovementMethod the TextView does not send taps to its ClickableSpans, and
        // the links would not respond.
        tvStatement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void init() {

    }
}
