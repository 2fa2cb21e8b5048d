/*
 * Holds the sections of a balance rule explanation. Each DataBean pairs an icon resource id and a
 * heading with a list of MessageBean entries, each a title and its detail text, and every nested
 * field has a setter, so sections are built up in code.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//余额规则说明实体类（页面本地组装）
public class BalanceRuleEntity {

    public static class DataBean {
        private int image; // 图标资源id
        private String title;
        /**
         * Null until setMessage runs; the setter keeps the caller's list itself, so later edits to
         * that list show up here.
         */
        private List<MessageBean> message;

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        public void setMessage(List<MessageBean> message) {
            this.message = message;
        }

        public static class MessageBean {
            private String title;
            private String detail;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }
}
