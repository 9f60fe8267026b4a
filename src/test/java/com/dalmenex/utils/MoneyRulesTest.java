/*
 * Seeds rates and balances in shared preferences, then checks UserManager's balance views and the
 * NumberUtils and RateUtils rounding helpers against fixed strings.
 */
package com.dalmenex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Balances are stored in the smallest unit and shown through the coin and integral rates. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRulesTest {

    @Test
    public void balancesGoThroughTheRates() {
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        sp.putData("awt.integral.rate", "100");
        sp.putData("awt.coin.rate", "10");
        sp.putData("bounty_balance", 1234567L);
        sp.putData("virtual_balance", 987654321L);
        UserManager user = UserManager.getInstance();

        // The bounty balance goes over integral rate 100: 1234567 / 100 = 12345.67, and in 万,
        // 12345.67 / 10000 gives 1.23 to two places. The virtual balance goes over coin rate 10:
        // 987654321 / 10 = 98,765,432.10, or 9876.54万.
        assertEquals(12345.67, user.getBountyBalanceDouble(), 1e-9);
        assertEquals("12,345.67", user.getBountyBalanceDoubleQian());
        assertEquals("12345.67", user.getBountyBalanceString());
        assertEquals("1.23万", user.getBountyBalanceWan());
        assertEquals("98,765,432.10", user.getVirtualBalanceDoubleQian());
        assertEquals("9876.54万", user.getVirtualBalanceWan());
    }

    @Test
    public void roundingFollowsEachRule() {
        // Half-up to two places turns 2.345 into 2.35, compared with zero tolerance.
        assertEquals(2.35, NumberUtils.round_half_up(2.345, 2), 0);
        assertEquals("1,234.57", NumberUtils.thousands(1234.565, true));
        assertEquals("1,235", NumberUtils.thousands(1234.5, false));
        assertEquals("0.30", NumberUtils.add("0.1", "0.2", 2));
        // 12345 gives 1.2万 with one decimal, while 9999, being under 10000, stays plain.
        assertEquals("1.2万", NumberUtils.wanSeeNum(12345));
        assertEquals("9999", NumberUtils.wanSeeNum(9999));
        assertEquals("138****5678", NumberUtils.getStarMobile("13812345678"));
        assertEquals(0, NumberUtils.getDoubleValue("abc"), 0);

        // 1.995 rounded half-up gives 2.00. Floor gives 1.99 for 1.999 and, rounding toward
        // negative infinity, -2.00 for -1.999.
        assertEquals(2.0, RateUtils.divide2ScaleHalfUp("1995", "1000"), 0);
        assertEquals("1.99", RateUtils.divide2ScaleFloor("1999", "1000"));
        assertEquals("-2.00", RateUtils.divide2ScaleFloor("-1999", "1000"));
        assertEquals("12.50", RateUtils.multiply("1.25", "10"));
    }
}
