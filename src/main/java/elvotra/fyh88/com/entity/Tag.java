package elvotra.fyh88.com.entity;

//标签（发布商品、打印尺寸的选项）
public class Tag {

    private int id;
    private boolean checked;
    private String title;

    public Tag(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public Tag(int id, boolean checked, String title) {
        this.id = id;
        this.checked = checked;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
