/*
 * Turns a string into its MD5 digest written as uppercase hexadecimal characters.
 */
package com.torrovel.common_lib.client.common.utils;

import java.security.MessageDigest;

public final class Md5 {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encode(String text) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            // The text is encoded with the platform default charset, so results for non-ASCII
            // input depend on that charset.
            mDigest.update(text.getBytes());

            byte[] result = mDigest.digest();
            char[] chars = new char[2 * result.length];
            for (int i = 0, j = 0; i < result.length; i++) {
                // Each byte becomes two hex characters, high nibble first. The mask after the
                // shift keeps negative bytes within 0 to 15, so 16 digest bytes give 32
                // characters.
                chars[j++] = HEX_DIGITS[(result[i] >>> 4) & 0x0f];
                chars[j++] = HEX_DIGITS[result[i] & 0x0f];
            }
            return new String(chars);
        } catch (Exception e) {
        }
        return text;
    }
}
