/*
 * Wraps one path for a merged call. url is set by the constructor and is never read in this class.
 */
package elvotra.fyh88.com.entity;

//合并请求中的一项：要调用的接口路径
public class ApiMixEntity {

    private String url;

    public ApiMixEntity(String url) {
        this.url = url;
    }
}
