/*
 * Pairs three notification slots with three counts. The slots are typed as Object, so reading any
 * detail from them needs a cast or a runtime check, while the counts are primitive ints that
 * default to 0.
 */
package elvotra.fyh88.com.entity;

//未读通知汇总：各类最新一条未读通知（无则为 null）及未读数
public class MessageEntity {

    private Object unreadOtherNotification;
    /**
     * Nothing here keeps a count in step with its slot, so a non-zero count and a null slot can
     * coexist.
     */
    private int unreadOtherNotificationCount;
    private Object unreadLogisticsNotification;
    private int unreadLogisticsNotificationCount;
    private Object unreadPurchasingNeedNotification;
    private int unreadPurchasingNeedNotificationCount;

    public Object getUnreadOtherNotification() {
        return unreadOtherNotification;
    }

    public int getUnreadOtherNotificationCount() {
        return unreadOtherNotificationCount;
    }

    public Object getUnreadLogisticsNotification() {
        return unreadLogisticsNotification;
    }

    public int getUnreadLogisticsNotificationCount() {
        return unreadLogisticsNotificationCount;
    }

    public Object getUnreadPurchasingNeedNotification() {
        return unreadPurchasingNeedNotification;
    }

    public int getUnreadPurchasingNeedNotificationCount() {
        return unreadPurchasingNeedNotificationCount;
    }
}
