/*
 * Wraps the group chat returned on creation, giving its id as text and its name. Both are
 * read-only.
 */
package elvotra.fyh88.com.entity;

//创建群聊的返回实体类
public class CreatGroupEntity {

    private TalkGroupBean talkGroup;

    public TalkGroupBean getTalkGroup() {
        return talkGroup;
    }

    public static class TalkGroupBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
