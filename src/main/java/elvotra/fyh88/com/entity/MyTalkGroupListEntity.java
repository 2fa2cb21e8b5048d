/*
 * Wraps a list of talk groups, each exposing only an int id and a name; the list stays null until
 * it is filled.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//我的群聊列表实体类
public class MyTalkGroupListEntity {

    private List<TalkGroupListBean> talkGroupList;

    public List<TalkGroupListBean> getTalkGroupList() {
        return talkGroupList;
    }

    public static class TalkGroupListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
