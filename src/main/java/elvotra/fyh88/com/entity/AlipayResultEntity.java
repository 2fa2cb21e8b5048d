package elvotra.fyh88.com.entity;

//支付结果实体类（支付宝结果按键填入，余额和微信支付也用它经EventBus通知）
public class AlipayResultEntity {

    /**
     * "9000" is Alipay's success code; the local EventBus results use "0" for success.
     */
    private String resultStatus;
    private String memo;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
