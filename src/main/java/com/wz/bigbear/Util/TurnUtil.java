/*
 * Byte-to-hex text conversion for logging raw data.
 */
package com.wz.bigbear.Util;

/**
 * 数据转换
 */
public class TurnUtil {

    /**
     * 字节数组转十六进制字符串, e.g. {0x01, (byte) 0xAB} -> "01 AB"
     */
    public static String printHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // & 0xFF undoes sign extension: (byte)0xAB is -85 and becomes 171, which prints "AB".
            // An empty array gives "".
            sb.append(String.format("%02X", b[i] & 0xFF));
        }
        return sb.toString();
    }
}
