package elvotra.fyh88.com.views.bean;

/**
 * A row of an indexed list (address book). IndexBar fills in the pinyin of getTarget() and the
 * letter the row is filed under; rows that need no pinyin keep the tag they were given.
 */
public abstract class BaseIndexPinyinBean {

    private String baseIndexPinyin;
    private String baseIndexTag;

    /**
     * The text the row is sorted and indexed by.
     */
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    /**
     * Whether the row shows its letter as a section title above it.
     */
    public boolean isShowSuspension() {
        return true;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexPinyinBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }
}
