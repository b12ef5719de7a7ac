/*
 * Hashes text with MessageDigest MD5 over its UTF-8 bytes and writes the 16-byte digest as 32
 * lowercase hex characters; hashKey returns the same value under a second name.
 */
package com.syronix.mobile.zzj.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string as lowercase hex, used for cache file names and the video login.
 */
public final class MD5Utils {

    private MD5Utils() {
    }

    public static String encodeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so %02x prints exactly two digits;
                // for example, byte -1 prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms must support both MD5 and UTF-8, so neither exception is expected; if
            // one occurs, it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    // A stable file name for a url.
    public static String hashKey(String url) {
        return encodeMD5(url);
    }
}
