// Stand-in for GalleryFinal's PhotoInfo (library not served): one picked photo, by its file path.
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    // Named as the JSON key, since the app keeps picked photos as Gson arrays.
    private String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
