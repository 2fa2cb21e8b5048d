/*
 * Pairs a seller id with a memo string, both set once by the constructor.
 */
package elvotra.fyh88.com.entity;

//下单时给每个卖家的留言
public class SubmitOrderEntity {

    private int sellerId;
    private String memo;

    public SubmitOrderEntity(int sellerId, String memo) {
        this.sellerId = sellerId;
        this.memo = memo;
    }
}
