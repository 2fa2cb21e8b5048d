/*
 * Price helpers for two jobs: picking the lowest listed price from text values, and spreading a
 * new order total over several items in proportion to their current amounts. Both read prices as
 * decimal strings and throw NumberFormatException on text that is not a number. The spreading
 * method uses truncateToTwoDecimals for both its ratio and each item's amount.
 */
package elvotra.fyh88.com.utils;

import android.util.Log;

import com.google.gson.Gson;

import elvotra.fyh88.com.entity.SellChangePriceEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class PriceUtils {
    /**
     * Returns the smallest price above 0.01 as Double text, or "面议" when there is none. For
     * example, ["0", "0.01", "12.5", "8"] keeps 0.01, 12.5 and 8, sorts them, skips 0.01 and
     * returns "8.0".
     */
    public static String getMinPrice(List<String> pricelist) {
        List<Double> positivePrices = new ArrayList<>();
        for (int i = 0; i < pricelist.size(); i++) {
            if (Double.parseDouble(pricelist.get(i)) > 0) {
                positivePrices.add(Double.parseDouble(pricelist.get(i)));
            }
        }
        if (positivePrices.size() == 0) {
            return "面议";
        }
        // The TreeSet drops duplicate prices, so equal values are looked at once.
        TreeSet<Double> treeSet = new TreeSet<>(positivePrices);
        List<Double> list = new ArrayList<>();
        list.addAll(treeSet);
        // 以Iterator遍历后价格应该从小到大排序了，在此再排序一次
        Collections.sort(list);
        if (list.size() == 1 && list.get(0).equals("0.01")) {
            return "面议";
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) > 0.01) {
                    return list.get(i) + "";
                }
            }
        }
        return "面议";
    }

    /**
     * Changes the payAmount of every given item in place and returns the whole list as JSON. The
     * list must not be empty, because the last item takes the leftover amount.
     */
    public static String changeAllItemOrderPrice(List<SellChangePriceEntity> list, String priceInputNum, String payAmountNum) {
        Log.i("ElvoTra", "list: " + new Gson().toJson(list));
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        Double priceInput = Double.parseDouble(priceInputNum);
        Double payAmount = Double.parseDouble(payAmountNum);
        // The ratio is truncated, not rounded: 90 / 100 gives "0.90", and 1 / 3 gives "0.33".
        String zhekou = truncateToTwoDecimals(priceInput / payAmount);
        Log.i("ElvoTra", "ratio: " + zhekou);
        Double againprice = 0.00;
        for(int i = 0; i<list.size();i++){
            list.get(i).setPayAmount(truncateToTwoDecimals(Double.parseDouble(list.get(i).getPayAmount()) * Double.parseDouble(zhekou)));
            againprice+=Double.parseDouble(list.get(i).getPayAmount());
        }
        double dis = Double.parseDouble(priceInputNum) - againprice;
        // The last item gets whatever the truncated amounts fell short, so the totals add up to
        // priceInputNum. With ratio 0.90 and items 33.33 and 66.67, the items become 29.99 and
        // 60.00 (sum 89.99), so the last becomes 60.01.
        list.get(list.size()-1).setPayAmount(df.format((Double.parseDouble(list.get(list.size()-1).getPayAmount())+dis)));
        Log.i("ElvoTra", "changeAllItemOrderPrice: " + new Gson().toJson(list));
        return new Gson().toJson(list);
    }

    /**
     * First rounds to four decimals, then cuts after two: 2.34567 becomes "2.3457", then "2.34".
     * Locale.US keeps the separator a dot, which indexOf depends on.
     */
    public static String truncateToTwoDecimals(double num) {
        String value = new DecimalFormat("#0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(num);
        return value.substring(0, value.indexOf(".") + 3);
    }
}
