/*
 * Carries one picture URL; nothing here assigns it, so it reads null unless set reflectively.
 */
package elvotra.fyh88.com.entity;

//启动页图片
public class GetAppStartImageEntity {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
