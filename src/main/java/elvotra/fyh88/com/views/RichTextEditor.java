package elvotra.fyh88.com.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor for a description of text blocks and images, one below the other. It starts with one
 * empty text block. Images go in at the cursor of the text block last focused, splitting it; the
 * "×" on an image removes it. buildEditData reads the blocks back in order.
 */
public class RichTextEditor extends ScrollView {

    private final RichLinearLayout allLayout;
    private EditText lastFocusEdit;
    // Where the next image of an insertImage batch goes, and the text that follows the batch.
    private int insertIndex;
    private String insertRest;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new RichLinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addEditTextAtIndex(0, "");
        ((EditText) allLayout.getChildAt(0)).setHint("请输入内容");
    }

    public void clearAllLayout() {
        allLayout.removeAllViews();
        lastFocusEdit = null;
    }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        final EditText editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setGravity(Gravity.TOP);
        editText.setText(text);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = editText;
                }
            }
        });
        allLayout.addView(editText, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        final FrameLayout imageBlock = new FrameLayout(getContext());
        imageBlock.setTag(imagePath);
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageBlock.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(imagePath).into(imageView);
        TextView tvDelete = new TextView(getContext());
        tvDelete.setText("×");
        tvDelete.setTextSize(20);
        tvDelete.setTextColor(Color.WHITE);
        tvDelete.setBackgroundColor(Color.parseColor("#66000000"));
        tvDelete.setPadding(20, 0, 20, 0);
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                allLayout.removeView(imageBlock);
            }
        });
        imageBlock.addView(tvDelete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        allLayout.addView(imageBlock, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Inserts image index of a batch of count images. The first of the batch cuts the text block
     * last focused at its cursor; the images follow it in batch order, and after the last one the
     * cut-off text gets its own block. When no text block has had the focus, images go to the end.
     */
    public void insertImage(String imagePath, int index, int count) {
        if (index == 0) {
            insertRest = "";
            insertIndex = allLayout.getChildCount();
            if (lastFocusEdit != null && allLayout.indexOfChild(lastFocusEdit) >= 0) {
                String text = lastFocusEdit.getText().toString();
                int cursor = lastFocusEdit.getSelectionStart();
                cursor = cursor < 0 ? text.length() : Math.min(cursor, text.length());
                lastFocusEdit.setText(text.substring(0, cursor));
                insertRest = text.substring(cursor);
                insertIndex = allLayout.indexOfChild(lastFocusEdit) + 1;
            }
        }
        addImageViewAtIndex(insertIndex++, imagePath);
        if (index == count - 1) {
            addEditTextAtIndex(insertIndex, insertRest);
        }
    }

    /**
     * The blocks in order: a text block gives inputStr, an image gives imagePath.
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData itemData = new EditData();
            if (child instanceof EditText) {
                itemData.inputStr = ((EditText) child).getText().toString();
            } else {
                itemData.imagePath = (String) child.getTag();
            }
            dataList.add(itemData);
        }
        return dataList;
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }
}
