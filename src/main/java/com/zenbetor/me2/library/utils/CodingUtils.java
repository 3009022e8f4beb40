/*
 * Hashing helpers: an MD5 hex digest of UTF-8 text, and a URL-safe Base64 HMAC-SHA1 signature.
 */
package com.zenbetor.me2.library.utils;

import android.text.TextUtils;

import com.qiniu.android.utils.UrlSafeBase64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 编码工具类
 *
 */

public class CodingUtils {
    /*
     * MD5计算
     */
    public static String md5(String str) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(2 * digest.length);
        for (byte b : digest) {
            // Masking turns a signed byte into 0..255, so byte -1 becomes 255 and prints as "ff".
            int i = b & 0xff;
            // Values below 16 need a leading zero, so 10 prints as "0a". This keeps every byte two
            // characters wide and the result 32 characters long.
            if (i < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }

    public static String hmacSha1(String value, String key)
            throws NoSuchAlgorithmException, InvalidKeyException {
        // A null or empty value or key returns an empty string instead of a signature.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
            return "";
        }
        String type = "HmacSHA1";

        SecretKeySpec secret = new SecretKeySpec(key.getBytes(), type);
        Mac mac = Mac.getInstance(type);
        mac.init(secret);
        byte[] bytes = mac.doFinal(value.getBytes());

        // The 20-byte MAC is encoded with the URL-safe Base64 alphabet.
        return UrlSafeBase64.encodeToString(bytes);


    }
}
