/*
 * Checks how PremiumProductConfig records product ownership per game mode: which flags make
 * isAnyOwned true, and that the extras are counted by getOwnedCount without making the set
 * premium.
 */
package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class PremiumProductConfigTest {
    /**
     * JUnit creates a new test instance for each test, so flags set in one test never reach the
     * other.
     */
    private final PremiumProductConfig config = new PremiumProductConfig(new ArrayList<>(), "BRL");

    /** Premium, monthly and yearly each make the set premium; the flags of mode 2 are its own. */
    @Test
    public void eachPremiumProductMakesItsSetPremium() {
        // Each flag is cleared before the next one is set, so every isAnyOwned check sees a single
        // owned product; setting yearly for mode 0 and reading it for mode 1 expects both modes to
        // share that flag.
        config.setPremiumOwned(true, 1);
        assertTrue(config.isAnyOwned(1) && config.isPremiumOwned(1));
        assertFalse(config.isAnyOwned(2));
        config.setPremiumOwned(false, 1);
        config.setMonthlyOwned(true, 2);
        assertTrue(config.isAnyOwned(2) && config.isMonthlyOwned(2));
        assertFalse(config.isAnyOwned(1));
        config.setMonthlyOwned(false, 2);
        config.setYearlyOwned(true, 0);
        assertTrue(config.isAnyOwned(1) && config.isYearlyOwned(1));
    }

    @Test
    public void extraBooksAndAnimalsAreOwnedWithoutPremium() {
        config.setExtraBooksOwned(true, 1);
        config.setExtraAnimalsOwned(true, 1);
        assertTrue(config.isExtraBooksOwned(1) && config.isExtraAnimalsOwned(1));
        assertFalse(config.isAnyOwned(1));
        // Both extras are counted even though isAnyOwned stays false, giving 2.
        assertEquals(2, config.getOwnedCount(1));
    }
}
