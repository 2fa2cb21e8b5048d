package elvotra.fyh88.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The card-number check that adding a bank card rests on (job 41). */
public class CheckBankCardTest {

    @Test
    public void luhnCheckDigitDecidesTheCard() {
        assertEquals('6', CheckBankCard.getBankCardCheckCode("622202020000000000"));
        assertTrue(CheckBankCard.checkBankCard("4111111111111111"));
        assertFalse(CheckBankCard.checkBankCard("4111111111111112"));
        // letters in the number are refused, not miscounted
        assertEquals('N', CheckBankCard.getBankCardCheckCode("41111a111111111"));
        assertFalse(CheckBankCard.checkBankCard("41111a1111111111"));
    }
}
