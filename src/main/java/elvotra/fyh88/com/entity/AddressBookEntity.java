/*
 * Holds one contact entry for an indexed contact list: nickname, account id, memo, device contact
 * name, avatar, uploaded mobile number, friend state and a checked flag. It overrides three hooks
 * of BaseIndexPinyinBean. The display target is the memo when one is set, else the nickname, and a
 * pinned (top) entry opts out of pinyin conversion and the suspension header. Every setter returns
 * this, so an entry can be built with chained calls such as new
 * AddressBookEntity().setNickname(n).setTop(true).
 */
package elvotra.fyh88.com.entity;

import android.text.TextUtils;

import elvotra.fyh88.com.views.bean.BaseIndexPinyinBean;

/**
 * 描述：通讯录实体类
 */

public class AddressBookEntity extends BaseIndexPinyinBean {

    private String nickname;
    private int accountId;
    private String memo;
    /**
     * 本机联系人名
     */
    private String addressBookName;
    private String avatarUrl;
    private boolean isTop;
    //上传的通讯录号码
    private String mobileNumber;
    //好友状态：发送请求等
    private String state;
    private boolean isChecked;

    public AddressBookEntity() {
    }

    /**
     * A non-empty memo passed here takes precedence over the nickname in getTarget.
     */
    public AddressBookEntity(String nickname, int accountId, String memo, String avatarUrl) {
        this.nickname = nickname;
        this.accountId = accountId;
        this.memo = memo;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Leaves memo null, so getTarget returns the nickname for entries built this way.
     */
    public AddressBookEntity(String nickname, int accountId, String avatarUrl) {
        this.nickname = nickname;
        this.accountId = accountId;
        this.avatarUrl = avatarUrl;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Pinning also flips isNeedToPinyin and isShowSuspension to false, because both return !isTop.
     */
    public AddressBookEntity setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public String getTarget() {
        // TextUtils.isEmpty treats null and "" alike. With nickname "Li", memo null gives "Li" and
        // memo "Boss" gives "Boss". If both are null, the result is null.
        if (TextUtils.isEmpty(memo))
            return nickname;
        else
            return memo;
    }

    @Override
    public boolean isNeedToPinyin() {
        // A top entry returns false, so only unpinned entries ask the base class for pinyin
        // conversion of the target text.
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        // Mirrors isNeedToPinyin: pinned entries report no suspension header, and unpinned entries
        // do.
        return !isTop;
    }

    public String getNickname() {
        return nickname;
    }

    public AddressBookEntity setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public int getAccountId() {
        return accountId;
    }

    public AddressBookEntity setAccountId(int accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getMemo() {
        return memo;
    }

    public AddressBookEntity setMemo(String memo) {
        this.memo = memo;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public AddressBookEntity setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAddressBookName() {
        return addressBookName;
    }

    public AddressBookEntity setAddressBookName(String addressBookName) {
        this.addressBookName = addressBookName;
        return this;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public AddressBookEntity setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public String getState() {
        return state;
    }

    public AddressBookEntity setState(String state) {
        this.state = state;
        return this;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public AddressBookEntity setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }
}
