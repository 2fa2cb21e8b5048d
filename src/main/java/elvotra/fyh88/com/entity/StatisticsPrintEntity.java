/*
 * Pairs an item id with a print count as two ints. The no-argument constructor leaves both at 0,
 * and nothing checks the count for negative values.
 */
package elvotra.fyh88.com.entity;

//统计打印实体类
public class StatisticsPrintEntity {

    private int itemId;
    private int printCount;

    public StatisticsPrintEntity() {

    }

    public StatisticsPrintEntity(int itemId, int printCount) {
        this.itemId = itemId;
        this.printCount = printCount;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }
}
