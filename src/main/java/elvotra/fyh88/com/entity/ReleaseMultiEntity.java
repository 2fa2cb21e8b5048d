/*
 * Item draft built in code from a title, a SKU code and a list of local image strings; title and
 * SKU can be edited later.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//批量发布时的一件商品（标题、货号、本地图片）
public class ReleaseMultiEntity {

    private String title;
    private String skuCode;
    /**
     * Holds the list passed to the constructor, not a copy, so changes to the caller's list show
     * here.
     */
    private List<String> localImageList;

    public ReleaseMultiEntity(String title, String skuCode, List<String> localImageList) {
        this.title = title;
        this.skuCode = skuCode;
        this.localImageList = localImageList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public List<String> getLocalImageList() {
        return localImageList;
    }
}
