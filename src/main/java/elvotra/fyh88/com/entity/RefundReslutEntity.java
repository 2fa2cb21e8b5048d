/*
 * Wraps one item-order refund application. The nested bean records the ids of the applicant
 * account, the seller and the item order, plus the refund amount, the current status and the order
 * status before the refund. It also holds the creation, refund and refusal times, a memo, a refund
 * order id and the seller's reply. The outer object only holds the reference, so callers read
 * getItemOrderRefundApplication() and must handle null. The nested bean does no validation or
 * derivation, and each field holds exactly what was assigned.
 */
package elvotra.fyh88.com.entity;

public class RefundReslutEntity {


    /**
     * Null until set. Every read of its fields needs a null check first.
     */
    private ItemOrderRefundApplicationBean itemOrderRefundApplication;

    public ItemOrderRefundApplicationBean getItemOrderRefundApplication() {
        return itemOrderRefundApplication;
    }

    public void setItemOrderRefundApplication(ItemOrderRefundApplicationBean itemOrderRefundApplication) {
        this.itemOrderRefundApplication = itemOrderRefundApplication;
    }

    /**
     * Static, so it can be created and filled without an outer instance, then attached through
     * setItemOrderRefundApplication.
     */
    public static class ItemOrderRefundApplicationBean {

        /**
         * The numeric ids are ints and default to 0 when unset, so 0 cannot be told apart from a
         * missing id.
         */
        private int id;
        private int accountId;
        private int sellerId;
        private int itemOrderId;
        /**
         * Stored as a string, so it must be parsed before any arithmetic or comparison with an
         * order amount.
         */
        private String refundAmount;
        /**
         * An int code that this class never interprets. It also defaults to 0 when unset.
         */
        private int status;
        /**
         * Keeps the item order's status from before the refund, stored alongside the current
         * status field so the two can be compared.
         */
        private int beforeRefundItemOrderStatus;
        /**
         * All three times are strings kept in whatever format was assigned, and nothing here
         * parses or orders them.
         */
        private String createTime;
        private String refundTime;
        /**
         * Refund time and refusal time are separate fields, so a reader has to check which one is
         * set.
         */
        private String refuseTime;
        private String memo;
        /**
         * A string, unlike the int itemOrderId, so the two kinds of id cannot be compared
         * directly.
         */
        private String refundOrderId;
        /**
         * Null until set.
         */
        private String sellerReply;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public int getItemOrderId() {
            return itemOrderId;
        }

        public void setItemOrderId(int itemOrderId) {
            this.itemOrderId = itemOrderId;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getBeforeRefundItemOrderStatus() {
            return beforeRefundItemOrderStatus;
        }

        public void setBeforeRefundItemOrderStatus(int beforeRefundItemOrderStatus) {
            this.beforeRefundItemOrderStatus = beforeRefundItemOrderStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getRefuseTime() {
            return refuseTime;
        }

        public void setRefuseTime(String refuseTime) {
            this.refuseTime = refuseTime;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public void setRefundOrderId(String refundOrderId) {
            this.refundOrderId = refundOrderId;
        }

        public String getSellerReply() {
            return sellerReply;
        }

        public void setSellerReply(String sellerReply) {
            this.sellerReply = sellerReply;
        }
    }
}
