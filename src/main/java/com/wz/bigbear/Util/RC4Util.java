/*
 * Implements the RC4 stream cipher over byte arrays and wraps it in string helpers. To encrypt, a
 * string is encoded to bytes with an optional charset, run through RC4Base and written as
 * lowercase hex. To decrypt, the hex is parsed back to bytes and the same transform is run again,
 * because XOR with the same keystream restores the input. initKey builds a new 256-entry
 * permutation from the key on every RC4Base call, so no cipher state carries over between calls.
 * RC4Encrypt is a separate 48-entry variant that draws its key material from a data array and four
 * seed bytes.
 */
package com.wz.bigbear.Util;

import java.io.UnsupportedEncodingException;

public class RC4Util {

    /**
     * 加密字符串-》密文字符串
     *
     * @param origin      字符串
     * @param key         密钥
     * @param charsetname 编码格式（如：UTF-8）
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String encryRC4String(String origin, String key, String charsetname) throws UnsupportedEncodingException {
        String result = null;
        // A null origin or key yields null rather than an exception; otherwise each ciphertext
        // byte becomes two hex characters.
        if (origin != null && key != null) {
            result = bytesToHex(encryRC4Byte(origin, key, charsetname));
        }
        return result;
    }

    /**
     * 加密字符串-->字节数组
     *
     * @param origin      字符串
     * @param key         密钥
     * @param charsetname 编码格式（如：UTF-8）
     * @return
     * @throws UnsupportedEncodingException
     */
    public static byte[] encryRC4Byte(String origin, String key, String charsetname) throws UnsupportedEncodingException {
        if (origin != null && key != null) {
            // A null or empty charset name falls back to the platform default charset for the
            // plaintext. The key itself is always encoded with the platform default inside
            // initKey.
            if (charsetname != null && !charsetname.isEmpty())
                return RC4Base(origin.getBytes(charsetname), key);
            else
                return RC4Base(origin.getBytes(), key);
        }
        return null;
    }

    /**
     * 解密密文字符串
     *
     * @param origin      密文字符串
     * @param key         密钥
     * @param charsetname 编码格式（如：UTF-8）
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String decryRC4(String origin, String key, String charsetname) throws UnsupportedEncodingException {
        String result = null;
        if (origin != null && key != null) {
            // Decryption must use the same key and charset that encryption used, or the decoded
            // text will not round-trip.
            if (charsetname != null && !charsetname.isEmpty())
                result = new String(RC4Base(RC4Util.hexToByte(origin), key), charsetname);
            else
                result = new String(RC4Base(RC4Util.hexToByte(origin), key));
        }
        return result;
    }

    private static byte[] initKey(String aKey) {
        // The key is encoded with the platform default charset whatever charsetname the public
        // methods were given.
        byte[] bkey = aKey.getBytes();//获取字节数据
        byte[] bt = new byte[256];//创建一个256字节的数组

        int i = 0, j = 0, tmp;//

        //数组bt的下标和值相等
        for (i = 0; i < 256; i++) {
            // Starts from the identity permutation, bt[i] == i for 0..255.
            bt[i] = (byte) i;
        }

        //如果密钥数组没有数据则返回null
        if (bkey.length == 0) {
            return null;
        }

        for (i = 0; i < 256; i++) {
            //计算加密滚动数组的顺序，j计算次数等于256，数组bt的顺序在0-255之间
            //i每次都加1，而j根据数组bt[i]的值和密钥bkey[i % bkey.length]的值计算
            j = ((j + (bt[i] & 0xff)) + (bkey[i % bkey.length] & 0xff)) & 0xff;

            //交换bt[i]和bt[j]
            tmp = bt[i];
            bt[i] = bt[j];
            bt[j] = (byte) tmp;
        }

        return bt;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            // Masking makes a negative byte unsigned, so -1 becomes 255 and prints "ff". Values
            // below 16 get a leading zero, so 10 prints "0a".
            digital = bytes[i] & 0xff;
            if (Integer.toHexString(digital).length() < 2) {
                md5str.append(0);
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

    public static byte[] hexToByte(String hex) {
        int m = 0, n = 0;
        int byteLen = hex.length() / 2; // 每两个字符描述一个字节
        // Odd-length input is left-padded with "0", so "abc" becomes "0abc" and yields bytes 0x0a
        // and 0xbc. Integer.parseInt with radix 16 accepts either letter case and throws
        // NumberFormatException on other characters.
        if (hex.length() % 2 == 1) {
            byteLen = (hex.length() + 1) / 2;
            byte[] ret = new byte[byteLen];
            hex = "0" + hex;
            for (int i = 0; i < byteLen; i++) {
                m = i * 2;
                n = m + 2;
                int v = Integer.parseInt(hex.substring(m, n), 16);
                ret[i] = (byte) v;
            }
            return ret;
        } else {
            byte[] ret = new byte[byteLen];
            for (int i = 0; i < byteLen; i++) {
                m = i * 2;

                n = m + 2;
                int v = Integer.parseInt(hex.substring(m, n), 16);
                ret[i] = (byte) v;
            }
            return ret;
        }

    }

    private static byte[] RC4Base(byte[] input, String mKkey) {
        int x = 0, y = 0, key;
        // A new schedule per call makes encryption and decryption with the same key start at the
        // same keystream position.
        byte[] bt = initKey(mKkey);
        int xorIndex;
        byte[] result = new byte[input.length];

        //这里就开始根据数组bt的每个值与input的值的异或运算
        //只加密或者解密当前一个字节，然后把结果返回给result[i]
        for (int i = 0; i < input.length; i++) {
            //x和y的值的变化是：
            //x先增加1，但是当x+1等于数组bt的最大下标255的时候x=0即下标从0开始
            //y先计算x的值和数组bt[x]的值相加得到新的y
            x = (x + 1) & 0xff;
            y = ((bt[x] & 0xff) + y) & 0xff;


            //把数组bt中x和y的值互换位置
            key = bt[x];
            bt[x] = bt[y];
            bt[y] = (byte) key;

            //bt[x]和bt[y]相加得到异或用的下标
            xorIndex = ((bt[x] & 0xff) + (bt[y] & 0xff)) & 0xff;

            // XORs the input with the keystream byte selected by the two swapped entries; running
            // this again with the same key restores the input.
            result[i] = (byte) (bt[xorIndex] ^ input[i]);
        }

        return result;
    }

    /**
     * Seeds a 48-entry box from m_byKey[0] and fills m_Key by reading data cyclically from offset
     * m_byKey[1]. It scrambles the box starting at m_byKey[2], then emits m_dwKey bytes starting
     * at m_byKey[3]. m_byKey needs at least four bytes and at least m_dwKey bytes, and data needs
     * at least m_dwData entries.
     */
    public static byte[] RC4Encrypt(byte[] data, int m_dwData, byte[] m_byKey, int m_dwKey) {

        int i, p, q;
        byte j;
        byte[] m_Crypt = new byte[m_dwKey];
        byte[] m_Box = new byte[48];
        byte[] m_Key = new byte[48];
        for (i = 0; i < 48; i++) {
            // The box holds 48 consecutive values mod 256, not a permutation of 0..47. With
            // m_byKey[0] = 250 it holds 250..255, then 0, 1, and so on.
            m_Box[i] = (byte) ((getUnsignedByte(m_byKey[0]) + i) % 256);
        }

        int wKey = getUnsignedByte(m_byKey[1]);

        for (i = 0; i < 48; i++) {
            // Wraps the read offset into data. With m_dwData = 10, a start of 12 becomes 2. A zero
            // m_dwData throws ArithmeticException here.
            if (wKey >= m_dwData) {
                wKey = wKey % m_dwData;
            }

            m_Key[i] = data[wKey];
            wKey++;
        }

        q = getUnsignedByte(m_byKey[2]);
        for (i = 0; i < 48; i++) {
            // The modulus keeps q in 0..47, so it always indexes inside the box.
            q = (q + getUnsignedByte(m_Box[i]) + getUnsignedByte(m_Key[i])) % 48;
            j = m_Box[i];
            m_Box[i] = m_Box[q];
            m_Box[q] = j;
        }
        p = getUnsignedByte(m_byKey[3]);
        q = 0;
        for (i = 0; i < m_dwKey; i++) {
            p = (p + 1) % 48;
            q = (q + getUnsignedByte(m_Box[p])) % 48;
            j = m_Box[p];
            m_Box[p] = m_Box[q];
            m_Box[q] = j;
            // Two unsigned box values are summed, reduced mod 256 and then mod 48 to pick an
            // entry, which is XORed with m_byKey[i].
            m_Crypt[i] = (byte) (m_Box[(short) (((getUnsignedByte(m_Box[p]) + getUnsignedByte(m_Box[q])) % 256) % 48)] ^ m_byKey[i]);
        }
        // A zero first output byte is replaced by m_Key[q], where q is the last index from the
        // output loop.
        if (m_Crypt[0] == 0) {
            m_Crypt[0] = m_Key[q];
        }
        return m_Crypt;
    }

    public static int getUnsignedByte(byte data) {
        // Maps a signed byte to 0..255, so (byte) 0x80 becomes 128.
        return data & 0xFF;
    }
}
