/*
 * Holds one CDN URL string, read-only and null unless filled reflectively.
 */
package elvotra.fyh88.com.entity;

//图片上传的 CDN 地址
public class QiniuTokenEntity {

    private String cdnUrl;

    public String getCdnUrl() {
        return cdnUrl;
    }
}
