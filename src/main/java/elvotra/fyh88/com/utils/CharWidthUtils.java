package elvotra.fyh88.com.utils;

/**
 * Helpers for laying out label text: a narrow (half-width) character takes one unit of a print
 * line, any other character two.
 */
public class CharWidthUtils {

    /**
     * A single ASCII digit or letter.
     */
    public static boolean isNarrowChar(String s) {
        return RegexValidateUtil.checkNum(s) || RegexValidateUtil.checkLetter(s);
    }

    /**
     * A single printable ASCII character that is neither digit nor letter, such as a space, "." or
     * "*".
     */
    public static boolean isNarrowSymbol(String s) {
        return s != null && s.length() == 1 && s.charAt(0) >= ' ' && s.charAt(0) <= '~'
                && !isNarrowChar(s);
    }

    public static boolean isIdCardNumber(String number) {
        return RegexValidateUtil.isIDCard(number);
    }
}
