/*
 * Validates a bank card number by recomputing its final check digit from all preceding digits with
 * the Luhn algorithm and comparing the two.
 */
package elvotra.fyh88.com.utils;

public class CheckBankCard {
    /**
     * 校验银行卡卡号
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId.isEmpty()) {
            return false;
        }
        // The last character is taken as the check digit; cardId must be non-null, and a
        // one-character input leaves an empty prefix, which yields 'N' and so false.
        int bit = getBankCardCheckCode(cardId.substring(0, cardId.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return cardId.charAt(cardId.length() - 1) == bit;
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            //如果传的不是数字返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // j counts from the rightmost prefix digit, and every even j is doubled, because the check
        // digit will sit to its right; prefix 7992739871 sums to 67.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                // Adds the two digits of the doubled value, e.g. 8 doubled is 16, giving 1 + 6 =
                // 7.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Picks the digit that brings the sum to a multiple of ten: 67 gives 10 - 7 = 3.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }
}
