/*
 * Holds five order counters: new item orders, new refund applications, new user orders, paid item
 * orders and sent item orders. Each one is an int that defaults to 0 until set. The class does no
 * summing or validation, so any total must be computed by the caller.
 */
package elvotra.fyh88.com.entity;

public class OrderNumEntity {
    private int newItemOrderCount;
    /**
     * The getter and setter for this counter come last in the class, after the sent-order pair.
     */
    private int newItemOrderRefundApplicationCount;
    private int newUserOrderCount;
    private int paidItemOrderCount;
    /**
     * A plain int, so a negative value passed to the setter is stored as is.
     */
    private int sentItemOrderCount;

    public int getNewItemOrderCount() {
        return newItemOrderCount;
    }

    public void setNewItemOrderCount(int newItemOrderCount) {
        this.newItemOrderCount = newItemOrderCount;
    }

    public int getNewUserOrderCount() {
        return newUserOrderCount;
    }

    public void setNewUserOrderCount(int newUserOrderCount) {
        this.newUserOrderCount = newUserOrderCount;
    }

    public int getPaidItemOrderCount() {
        return paidItemOrderCount;
    }

    public void setPaidItemOrderCount(int paidItemOrderCount) {
        this.paidItemOrderCount = paidItemOrderCount;
    }

    public int getSentItemOrderCount() {
        return sentItemOrderCount;
    }

    public void setSentItemOrderCount(int sentItemOrderCount) {
        this.sentItemOrderCount = sentItemOrderCount;
    }

    public int getNewItemOrderRefundApplicationCount() {
        return newItemOrderRefundApplicationCount;
    }

    public void setNewItemOrderRefundApplicationCount(int newItemOrderRefundApplicationCount) {
        this.newItemOrderRefundApplicationCount = newItemOrderRefundApplicationCount;
    }
}
