package com.lorlavo.yst.utils;

import com.lorlavo.yst.config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The "sign" header of requests, written plainly: the MD5 (lower-case hex) of the parameters
 * sorted by key and joined as "k=v" with "&", followed by AppConfig.SALT; for a GET, of the full
 * url followed by the salt. The values are signed as given (the interceptor passes them still
 * URL-encoded).
 */
public class Security {

    public static String getSignatureForPOST(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.append(AppConfig.SALT).toString());
    }

    public static String getSignatureForGET(String url) {
        return md5(url + AppConfig.SALT);
    }

    /**
     * The sign of the plain OkHttp form requests; the same rule as getSignatureForPOST.
     */
    public static String getMD5SignatureForPOST(Map<String, String> params) {
        return getSignatureForPOST(params);
    }

    /**
     * A copy of the map without the null values (Retrofit refuses them); "" values stay.
     */
    public static Map<String, String> removeNullValue(Map<String, String> params) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
