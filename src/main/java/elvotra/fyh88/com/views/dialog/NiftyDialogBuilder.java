/*
 * Builds the whole dialog in code in the constructor: a vertical root holding the title, a
 * divider, the message and a row of two buttons. The window is set to 80% of the screen width.
 * Each with call changes one of those views, or the shared background drawable, in place, and it
 * also works after show. show displays the dialog first and then, if an effect was chosen,
 * animates the root.
 */
package elvotra.fyh88.com.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's message dialog: a title, a divider, a message and up to two buttons (button1 on the
 * left, button2 on the right). A button shows only once it has a text. Every with and set call returns
 * the builder, so a dialog is set up in one chain ending in show().
 */
public class NiftyDialogBuilder extends Dialog {

    /**
     * The container of every part, and the view the show effect moves.
     */
    private final LinearLayout root;
    private final TextView tvTitle;
    private final View divider;
    private final TextView tvMessage;
    private final TextView button1;
    private final TextView button2;
    /**
     * Kept as a field so that withDialogColor can recolour the rounded background after
     * construction.
     */
    private final GradientDrawable background = new GradientDrawable();
    private Effectstype effect;
    /**
     * -1 means no duration was set, and show then uses 300ms.
     */
    private int duration = -1;

    private NiftyDialogBuilder(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(17);
        tvTitle.setPadding(padding, padding, padding, padding / 2);
        root.addView(tvTitle);
        divider = new View(context);
        // At least 1px: at density 0.75, (int) density is 0.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        tvMessage = new TextView(context);
        tvMessage.setTextSize(15);
        tvMessage.setPadding(padding, padding, padding, padding);
        root.addView(tvMessage);

        LinearLayout buttons = new LinearLayout(context);
        // Both buttons have weight 1 and width 0, so they split the row equally. A GONE button
        // takes no space, which lets a single visible button fill the row.
        button1 = addButton(buttons, padding);
        button2 = addButton(buttons, padding);
        button2.setTextColor(Color.parseColor("#FF5D38"));
        root.addView(buttons);

        setContentView(root);
        // A transparent window background lets the rounded corners of the root's background show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On a 1080px-wide screen this makes the dialog 864px wide.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView addButton(LinearLayout buttons, int padding) {
        TextView button = new TextView(buttons.getContext());
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding, padding, padding);
        button.setVisibility(View.GONE);
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /**
     * Nothing is cached, so each call builds a separate dialog.
     */
    public static NiftyDialogBuilder getInstance(Context context) {
        return new NiftyDialogBuilder(context);
    }

    public NiftyDialogBuilder withTitle(CharSequence title) {
        tvTitle.setText(title);
        return this;
    }

    public NiftyDialogBuilder withTitleColor(String colorString) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the same
        // holds for each colour setter here.
        tvTitle.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withDividerColor(String colorString) {
        divider.setBackgroundColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence msg) {
        tvMessage.setText(msg);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(String colorString) {
        tvMessage.setTextColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder withDialogColor(String colorString) {
        background.setColor(Color.parseColor(colorString));
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * Length of the show effect in milliseconds.
     */
    public NiftyDialogBuilder withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        this.effect = type;
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        // Setting the text is what makes the button appear; until then it stays GONE.
        button1.setVisibility(View.VISIBLE);
        button1.setText(text);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        button2.setVisibility(View.VISIBLE);
        button2.setText(text);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        // The listener is only attached, so a click does not dismiss the dialog unless the
        // listener does so.
        button1.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        button2.setOnClickListener(click);
        return this;
    }

    @Override
    public void show() {
        // super.show() comes first so that root is attached before the animation starts. With no
        // effect set, the dialog simply appears.
        super.show();
        if (effect != null) {
            effect.start(root, duration < 0 ? 300 : duration);
        }
    }
}
