/*
 * Two string helpers: a regex check on phone numbers and an MD5 hex digest.
 */
package com.selvivik.antique.utils;

import java.security.MessageDigest;

public class StringUtils {

    //大陆手机号：1[3-9]开头的11位数字
    public static boolean isMobileNO(String mobile) {
        // matches needs the whole string to fit, so 13800138000 passes while 1380013800 and
        // 23900139000 fail; null returns false.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    //32位小写md5
    public static String getMd5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives 0 to 255 so each byte prints as two hex digits, e.g. -1 becomes
                // ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked; every Java platform must provide MD5 and
            // UTF-8.
            throw new RuntimeException(e);
        }
    }
}
