/*
 * Rounding and duration helpers built on BigDecimal HALF_UP, plus a millisecond-to-text formatter.
 */
package com.wz.bigbear.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字/时间格式化
 */
public class FormatHelper {

    /* 保留两位小数, e.g. 12.5 -> "12.50" */
    public static String decimalTo2Bit_S(double d) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to "2.68";
        // toPlainString avoids exponent notation.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /* 保留两位小数, e.g. 1.2345 -> 1.23 */
    public static double decimalTo2Bit(double d) {
        // HALF_UP rounds away from zero on a tie, e.g. -1.005 becomes -1.01.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /* 取整(四舍五入), e.g. 356.6 -> 357 */
    public static int decimalInt(double d) {
        // A tie rounds away from zero, e.g. 2.5 gives 3 and -2.5 gives -3.
        return BigDecimal.valueOf(d).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /* 毫秒转剩余时间, e.g. 90061000 -> "1天1小时1分1秒" (天数为0时省略) */
    public static String formatDuring(long mss) {
        // Each unit takes the remainder below the next larger unit, e.g. 3599000 gives 0 days, 0
        // hours, 59 minutes and 59 seconds.
        long days = mss / (1000L * 60 * 60 * 24);
        long hours = (mss % (1000L * 60 * 60 * 24)) / (1000L * 60 * 60);
        long minutes = (mss % (1000L * 60 * 60)) / (1000L * 60);
        long seconds = (mss % (1000L * 60)) / 1000;
        // Only days are dropped when they are zero; hours and minutes always show, so 3599000
        // gives "0小时59分59秒".
        return (days > 0 ? days + "天" : "") + hours + "小时" + minutes + "分" + seconds + "秒";
    }
}
