/*
 * Percent-chance coin flip: nextInt(100) yields 0 to 99, so rate 30 passes for 30 of the 100
 * values.
 */
package com.lanmevik.cashout.util;

import java.util.Random;

public class RateUtil {
    private static final Random RANDOM = new Random();

    /**
     * @param rate 概率，百分比：100 总是，0 从不
     */
    public static boolean showAd(int rate) {
        return RANDOM.nextInt(100) < rate;
    }
}
