/*
 * Describes one media item being released, keeping local file paths next to their remote forms.
 * There is an image path with two image URL fields, and a video path with a video URL, a cdn value
 * and a first-frame value. Every field is a string that stays null until set, and nothing here
 * links or derives one field from another. A caller therefore has to keep the local and remote
 * fields of the same item in step.
 */
package elvotra.fyh88.com.entity;

public class ReleaseLocalEntity {


    /**
     * A local path and a remote URL are separate fields, so an item can hold a local path before
     * any URL exists.
     */
    private String localImagePath;
    /**
     * noImageUrl and imageUrl are both stored, so either form can be read independently.
     */
    private String noImageUrl;
    private String imageUrl;
    /**
     * The video fields are set independently of the image fields, so one entity can carry either
     * kind of media or both.
     */
    private String localVideoPath;
    private String videoUrl;
    /**
     * A plain string that is stored only. No URL here is built from it.
     */
    private String cdn;
    /**
     * Null until set, so a video item without it has no first-frame value to show.
     */
    private String firstFrame;

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public String getNoImageUrl() {
        return noImageUrl;
    }

    public void setNoImageUrl(String noImageUrl) {
        this.noImageUrl = noImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocalVideoPath() {
        return localVideoPath;
    }

    public void setLocalVideoPath(String localVideoPath) {
        this.localVideoPath = localVideoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }
}
