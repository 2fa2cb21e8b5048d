/*
 * Holds an image upload result with getters only; both fields stay null unless reflection sets
 * them, because no setter exists.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//上传图片的结果（CDN 地址及各图片的相对地址）
public class UploadingImageEntity {

    private String cdnUrl;
    private List<String> imageUrls;

    public String getCdnUrl() {
        return cdnUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
