/*
 * Describes one selectable tag: an id, a title, a checked flag and three drawable resource ids for
 * the background, left icon and right icon. Each constructor sets only a subset of these fields.
 * The others keep their defaults of 0, null or false. The class is Serializable, so an instance
 * can be put into a Bundle or Intent as a whole.
 */
package elvotra.fyh88.com.entity;

import java.io.Serializable;

public class MyTag implements Serializable {
    /**
     * A fixed value that keeps serialized instances readable after the class is recompiled, as
     * long as the fields stay compatible.
     */
    private static final long serialVersionUID = 2684657309332033242L;
    private int id;
    private String title;
    private boolean isChecked;
    // 背景资源
    private int backgroundResId;
    /**
     * Resource ids default to 0 when never set, so a consumer has to treat 0 as no drawable.
     */
    private int leftDrawableResId;
    private int rightDrawableResId;

    public MyTag() {
    }

    public MyTag(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * The parameter order here is id, checked, title. This differs from the (boolean, String)
     * constructor below, which leaves id at 0.
     */
    public MyTag(int id, boolean isChecked, String title) {
        this.id = id;
        this.isChecked = isChecked;
        this.title = title;
    }

    /**
     * Leaves id at 0, so tags built this way cannot be told apart by id.
     */
    public MyTag(boolean isChecked, String title) {
        this.isChecked = isChecked;
        this.title = title;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public void setLeftDrawableResId(int leftDrawableResId) {
        this.leftDrawableResId = leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }

    public void setRightDrawableResId(int rightDrawableResId) {
        this.rightDrawableResId = rightDrawableResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
