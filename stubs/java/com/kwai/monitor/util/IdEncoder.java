// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.util.IdEncoder), not served by any
// registry: turns a device id into its MD5 hex digest (lower case), so the raw id is never sent.
// An empty or missing id stays empty.
package com.kwai.monitor.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class IdEncoder {
    public static String encode(String id) {
        if (id == null || id.isEmpty()) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(id.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
