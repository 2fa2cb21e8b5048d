/*
 * Holds the seven WeChat Pay parameters as read-only values: there are getters but no setters or
 * constructor, so each field stays null, or 0 for the long timestamp, until something outside this
 * class writes it directly.
 */
package elvotra.fyh88.com.entity;

//微信支付参数
public class WXPayEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageX;
    private String noncestr;
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
