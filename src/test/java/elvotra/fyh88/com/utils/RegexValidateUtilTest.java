/*
 * Checks RegexValidateUtil's phone, ID card, letter and digit checks with accepted inputs, near
 * misses and null; each bad input, null included, must give false rather than throw.
 */
package elvotra.fyh88.com.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone, code and password checks of registration and login, and the ID check of verification (jobs 3, 4, 39). */
public class RegexValidateUtilTest {

    @Test
    public void mobileNumberMustBeElevenDigitsFromThirteen() {
        assertTrue(RegexValidateUtil.isMobileNO("13800000000"));
        assertTrue(RegexValidateUtil.isMobileNO("19912345678"));
        // A second digit of 2 is refused, while 3 and 9 pass above.
        assertFalse(RegexValidateUtil.isMobileNO("12800000000"));
        assertFalse(RegexValidateUtil.isMobileNO("1380000000"));
        // Spaces are not stripped, so a grouped number fails.
        assertFalse(RegexValidateUtil.isMobileNO("138 0000 0000"));
        assertFalse(RegexValidateUtil.isMobileNO(null));
    }

    @Test
    public void idCardNeedsItsCheckCharacter() {
        assertTrue(RegexValidateUtil.isIDCard("11010519491231002X"));
        // A lowercase x is accepted as the check character.
        assertTrue(RegexValidateUtil.isIDCard("11010519491231002x"));
        // one mistyped digit breaks the check character
        assertFalse(RegexValidateUtil.isIDCard("110105194912310021"));
        // The month here is 13, so the date part fails.
        assertFalse(RegexValidateUtil.isIDCard("110105194913310028"));
        // 17 characters, one short of the 18 needed.
        assertFalse(RegexValidateUtil.isIDCard("11010519491231002"));
        assertFalse(RegexValidateUtil.isIDCard(null));
    }

    @Test
    public void passwordNeedsLettersAndDigits() {
        assertTrue(RegexValidateUtil.checkNum("abc123") && RegexValidateUtil.checkLetter("abc123"));
        assertFalse(RegexValidateUtil.checkNum("abcdef"));
        assertFalse(RegexValidateUtil.checkLetter("123456"));
        // The Chinese characters do not count as letters, so only the digits remain and
        // checkLetter fails.
        assertFalse(RegexValidateUtil.checkLetter("密码123"));
        assertFalse(RegexValidateUtil.checkNum(null));
    }
}
