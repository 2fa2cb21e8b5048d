/*
 * Keeps two separate lists of cn/en string pairs, one for three-line and one for four-line
 * layouts. Every field has both a getter and a setter, so the lists and their entries can be built
 * or replaced in code as well as received.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//二维码标签打印的中英文参数名（三行或四行）
public class PrintParameterEntity {

    private List<PrintThreeLinesBean> printThreeLines;
    private List<PrintFourLinesBean> printFourLines;

    public List<PrintThreeLinesBean> getPrintThreeLines() {
        return printThreeLines;
    }

    /**
     * Stores the reference passed in, so later edits to that list show through this entity; the
     * four-line setter behaves the same way.
     */
    public void setPrintThreeLines(List<PrintThreeLinesBean> printThreeLines) {
        this.printThreeLines = printThreeLines;
    }

    public List<PrintFourLinesBean> getPrintFourLines() {
        return printFourLines;
    }

    public void setPrintFourLines(List<PrintFourLinesBean> printFourLines) {
        this.printFourLines = printFourLines;
    }

    public static class PrintThreeLinesBean {

        private String cn;
        private String en;

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }

    /**
     * Same fields as PrintThreeLinesBean but a distinct type, so entries cannot move between the
     * two lists without copying.
     */
    public static class PrintFourLinesBean {

        private String cn;
        private String en;

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }
}
