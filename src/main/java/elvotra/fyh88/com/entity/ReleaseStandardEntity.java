/*
 * Describes one attribute row: a name, an int type, a typed value string and, optionally, a list
 * of choice entries, each with a detail, a value and a check flag. Rows are built through
 * constructors, and choices are toggled with setCheck.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//发布商品时的一项属性（名称、输入类型、填写值、可选值）
public class ReleaseStandardEntity {

    private String name;
    private int type;
    private String values;
    private List<ValuesListBean> valuesList;

    /**
     * Leaves valuesList null, so getValuesList() returns null for rows built this way; use the
     * four-argument form when choices exist.
     */
    public ReleaseStandardEntity(String name, int type, String values) {
        this.name = name;
        this.type = type;
        this.values = values;
    }

    public ReleaseStandardEntity(String name, int type, String values, List<ValuesListBean> valuesList) {
        this.name = name;
        this.type = type;
        this.values = values;
        this.valuesList = valuesList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public List<ValuesListBean> getValuesList() {
        return valuesList;
    }

    /**
     * Each constructor sets detail plus at most one other field, leaving the rest null or false;
     * new ValuesListBean("Red", true) has a null value.
     */
    public static class ValuesListBean {

        private String detail;
        private String value;
        private boolean check;

        public ValuesListBean(String detail) {
            this.detail = detail;
        }

        public ValuesListBean(String detail, boolean check) {
            this.detail = detail;
            this.check = check;
        }

        public ValuesListBean(String detail, String value) {
            this.detail = detail;
            this.value = value;
        }

        public String getDetail() {
            return detail;
        }

        public String getValue() {
            return value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
