/*
 * Holds three seller commission figures: income for the current business period, today's income
 * and the predicted income. Each is stored as a string exactly as assigned, with no parsing or
 * rounding, so callers must convert before doing any arithmetic.
 */
package elvotra.fyh88.com.entity;

public class CommissionEntity {
    private String resellerIncome;//	卖家本次营业期间转发返利提成(不含增减积分减免和积分加成)
    private String todayResellerIncome;//	卖家今天发现返利提成(不含增减积分减免和积分加成)
    private String predictionIncome;//	卖家预估返利提成(不含增减积分减免和积分加成)

    public String getResellerIncome() {
        return resellerIncome;
    }

    public void setResellerIncome(String resellerIncome) {
        this.resellerIncome = resellerIncome;
    }

    public String getTodayResellerIncome() {
        return todayResellerIncome;
    }

    public void setTodayResellerIncome(String todayResellerIncome) {
        this.todayResellerIncome = todayResellerIncome;
    }

    public String getPredictionIncome() {
        return predictionIncome;
    }

    public void setPredictionIncome(String predictionIncome) {
        this.predictionIncome = predictionIncome;
    }
}
