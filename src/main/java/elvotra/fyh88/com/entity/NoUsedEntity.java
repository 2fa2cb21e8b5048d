/*
 * Bundles values about one user order and its payment: order id, amount, paid time, receiver info
 * and the current user's balance. It also holds three flags: whether the shop must be certified,
 * whether the seller is a friend, and whether a pay password exists. Amounts and times are strings
 * kept as assigned, and the flags default to false until set.
 */
package elvotra.fyh88.com.entity;

public class NoUsedEntity {
    private String userOrderId;

    private boolean mustCertificateShop;

    private boolean isSellerFriendOfMine;

    /**
     * The flags whose field names start with is have accessors without a doubled prefix, for
     * example isPayPasswordExist()/setPayPasswordExist().
     */
    private boolean isPayPasswordExist;
    /**
     * Amount and balance are strings, so callers parse them before comparing, for example to check
     * whether the balance covers the amount.
     */
    private String amount;
    private String paidTime;
    private String receiverInfo;
    private String balance;//	当前用户有代币值

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isMustCertificateShop() {
        return mustCertificateShop;
    }

    public void setMustCertificateShop(boolean mustCertificateShop) {
        this.mustCertificateShop = mustCertificateShop;
    }

    public String getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(String userOrderId) {
        this.userOrderId = userOrderId;
    }

    public boolean isSellerFriendOfMine() {
        return isSellerFriendOfMine;
    }

    public void setSellerFriendOfMine(boolean sellerFriendOfMine) {
        isSellerFriendOfMine = sellerFriendOfMine;
    }

    public boolean isPayPasswordExist() {
        return isPayPasswordExist;
    }

    public void setPayPasswordExist(boolean payPasswordExist) {
        isPayPasswordExist = payPasswordExist;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(String receiverInfo) {
        this.receiverInfo = receiverInfo;
    }
}
