/*
 * Wraps a list of entries, each a title, a predicted income and a creation time, all strings.
 * Field names use underscores and the getters echo them, so renaming a field breaks any mapping
 * that matches by name.
 */
package elvotra.fyh88.com.entity;

import java.util.List;

//预计收入（未完成的订单）
public class PredictionIncomeEntity {

    private List<PredictionIncomeItemOrderListBean> predictionIncomeItemOrderList;

    public List<PredictionIncomeItemOrderListBean> getPredictionIncomeItemOrderList() {
        return predictionIncomeItemOrderList;
    }

    public static class PredictionIncomeItemOrderListBean {

        private String title;
        private String prediction_income;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getPrediction_income() {
            return prediction_income;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
