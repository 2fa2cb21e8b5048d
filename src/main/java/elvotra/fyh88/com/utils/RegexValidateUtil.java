package elvotra.fyh88.com.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the registration, login and verification forms. A null input fails every
 * check.
 */
public class RegexValidateUtil {

    /**
     * Mainland mobile number: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * Second-generation ID card: 6-digit area code, birth date yyyyMMdd from 1800 on, 3-digit
     * sequence and a check character (digit or X).
     */
    private static final Pattern ID_CARD = Pattern.compile(
            "[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]");

    /**
     * Weights of the first 17 digits of an ID number; the weighted sum modulo 11 picks the check
     * character from ID_CHECK.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    private static final Pattern DIGIT = Pattern.compile("\\d");
    private static final Pattern LETTER = Pattern.compile("[a-zA-Z]");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * The format must match and the last character must be the check character the first 17
     * digits give, so a mistyped digit is caught.
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK.charAt(sum % 11);
    }

    /**
     * True when the text holds at least one digit. A password must pass both this and
     * checkLetter.
     */
    public static boolean checkNum(String text) {
        return text != null && DIGIT.matcher(text).find();
    }

    /**
     * True when the text holds at least one Latin letter.
     */
    public static boolean checkLetter(String text) {
        return text != null && LETTER.matcher(text).find();
    }
}
