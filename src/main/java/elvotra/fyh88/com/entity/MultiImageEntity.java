/*
 * Pairs an int tag with a File; both are fixed at construction because the class has no setters.
 */
package elvotra.fyh88.com.entity;

import java.io.File;

//待压缩/上传的一张图片：tag 为它在列表中的位置
public class MultiImageEntity {

    private int tag;
    private File file;

    public MultiImageEntity(int tag, File file) {
        this.tag = tag;
        this.file = file;
    }

    public int getTag() {
        return tag;
    }

    public File getFile() {
        return file;
    }
}
