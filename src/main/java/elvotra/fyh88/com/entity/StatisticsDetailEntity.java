/*
 * Holds one statistics record. It has period counts of item and shop visits, shares, items and
 * orders for the period named by yearMonth, matching totals for the same measures, and today's
 * paid order count and amount. Every field is a plain int or string with a getter and setter, and
 * nothing is computed, so no relation between a period count and its total is enforced.
 */
package elvotra.fyh88.com.entity;

//统计详情的bean类
public class StatisticsDetailEntity {

    /**
     * Kept as an unparsed string, which this class neither formats nor validates.
     */
    private String yearMonth;
    /**
     * Each int count holds up to 2147483647. If a caller's arithmetic goes past that, the result
     * wraps to a negative value before it reaches the setter.
     */
    private int itemVisitCount;
    private int shopVisitCount;
    private int itemShareCount;
    private int shopShareCount;
    private int itemCount;
    private int orderCount;
    /**
     * Each total pairs with a period field above, such as totalItemVisitCount with itemVisitCount.
     * Both default to 0 and neither is derived from the other, so a total below its period count
     * is stored as given.
     */
    private int totalItemVisitCount;
    private int totalShopVisitCount;
    private int totalItemShareCount;
    private int totalShopShareCount;
    private int totalItemCount;
    private int totalOrderCount;
    /**
     * Today's paid order count is an int, but the paid amount is a string, so the amount must be
     * parsed before any arithmetic.
     */
    private int todayTotalPaidItemOrderCount;
    private String todayTotalPaidAmount;


    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public int getItemVisitCount() {
        return itemVisitCount;
    }

    public void setItemVisitCount(int itemVisitCount) {
        this.itemVisitCount = itemVisitCount;
    }

    public int getShopVisitCount() {
        return shopVisitCount;
    }

    public void setShopVisitCount(int shopVisitCount) {
        this.shopVisitCount = shopVisitCount;
    }

    public int getItemShareCount() {
        return itemShareCount;
    }

    public void setItemShareCount(int itemShareCount) {
        this.itemShareCount = itemShareCount;
    }

    public int getShopShareCount() {
        return shopShareCount;
    }

    public void setShopShareCount(int shopShareCount) {
        this.shopShareCount = shopShareCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getTotalItemVisitCount() {
        return totalItemVisitCount;
    }

    public void setTotalItemVisitCount(int totalItemVisitCount) {
        this.totalItemVisitCount = totalItemVisitCount;
    }

    public int getTotalShopVisitCount() {
        return totalShopVisitCount;
    }

    public void setTotalShopVisitCount(int totalShopVisitCount) {
        this.totalShopVisitCount = totalShopVisitCount;
    }

    public int getTotalItemShareCount() {
        return totalItemShareCount;
    }

    public void setTotalItemShareCount(int totalItemShareCount) {
        this.totalItemShareCount = totalItemShareCount;
    }

    public int getTotalShopShareCount() {
        return totalShopShareCount;
    }

    public void setTotalShopShareCount(int totalShopShareCount) {
        this.totalShopShareCount = totalShopShareCount;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(int totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public int getTodayTotalPaidItemOrderCount() {
        return todayTotalPaidItemOrderCount;
    }

    public void setTodayTotalPaidItemOrderCount(int todayTotalPaidItemOrderCount) {
        this.todayTotalPaidItemOrderCount = todayTotalPaidItemOrderCount;
    }

    public String getTodayTotalPaidAmount() {
        return todayTotalPaidAmount;
    }

    public void setTodayTotalPaidAmount(String todayTotalPaidAmount) {
        this.todayTotalPaidAmount = todayTotalPaidAmount;
    }
}
