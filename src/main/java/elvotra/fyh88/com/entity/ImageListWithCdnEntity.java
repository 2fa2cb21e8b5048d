/*
 * Pairs two URLs for one image, the CDN form and the non-CDN form, so a display can choose either
 * one. Neither URL is checked or derived from the other.
 */
package elvotra.fyh88.com.entity;

/**
 * 描述：多图展示，无CDN和有CDN
 */

public class ImageListWithCdnEntity {
    /**
     * 有CDN
     */
    private String totalImageUrl;
    /**
     * 无CDN
     */
    private String noCdnImageUrl;

    public ImageListWithCdnEntity() {
    }

    /**
     * The argument order is CDN URL first, then the non-CDN URL. Swapping them compiles fine,
     * because both are strings.
     */
    public ImageListWithCdnEntity(String totalImageUrl, String noCdnImageUrl) {
        this.totalImageUrl = totalImageUrl;
        this.noCdnImageUrl = noCdnImageUrl;
    }

    public String getTotalImageUrl() {
        return totalImageUrl;
    }

    public void setTotalImageUrl(String totalImageUrl) {
        this.totalImageUrl = totalImageUrl;
    }

    public String getNoCdnImageUrl() {
        return noCdnImageUrl;
    }

    public void setNoCdnImageUrl(String noCdnImageUrl) {
        this.noCdnImageUrl = noCdnImageUrl;
    }
}
