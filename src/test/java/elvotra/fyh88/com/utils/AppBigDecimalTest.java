/*
 * Checks AppBigDecimal's static multiply and divide against exact decimal results, with a delta of
 * 0, so any binary rounding residue fails the test; a negative scale must throw.
 */
package elvotra.fyh88.com.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Decimal money arithmetic without binary rounding errors. */
public class AppBigDecimalTest {

    @Test
    public void productsAndQuotientsAreExactDecimals() {
        assertEquals(0.3, AppBigDecimal.multiply(0.1, 3, 2), 0);
        assertEquals(59.97, AppBigDecimal.multiply(19.99, 3, 2), 0);
        // 0.375 × 3 = 1.125, which rounds up to 1.13 at scale 2.
        assertEquals(1.13, AppBigDecimal.multiply(0.375, 3, 2), 0);
        assertEquals(1.44, AppBigDecimal.divide(1080, 750), 0);
        // 1080 / 750 = 1.44, and 1.44 × 3000 at scale 0 gives 4320.
        assertEquals(4320, AppBigDecimal.multiply(AppBigDecimal.divide(1080, 750), 3000, 0), 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeScaleIsRefused() {
        AppBigDecimal.multiply(1.5, 2, -1);
    }
}
