/*
 * Builds a request signature from a parameter map. Non-file entries are sorted by key and joined
 * as key=value pairs with URL-encoded values. The joined string is signed with HMAC-SHA1 under a
 * key decoded from a string-array resource, and the hex digest is then Base64-encoded.
 * byteToHexString and hash_hmac produce that hex digest, and getRandomString separately returns
 * random lowercase-alphanumeric strings.
 */
package com.callenix.library.utils;

import android.util.Base64;

import com.callenix.library.DFProxyApplication;
import com.callenix.library.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密签名工具类
 *
 */
public class SignUtils {

    private static final String HMAC_SHA1 = "HmacSHA1"; //签名算法

    /**
     * 转换十六进制编码
     *
     * @param b
     * @return
     */
    private static String byteToHexString(byte b) {
        char[] Digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] tempArr = new char[2];
        // The byte is promoted to int with sign extension before the shift, so the 0x0F mask is
        // what keeps only the high nibble. For b = -1 (0xFF), both nibbles give 15, producing
        // "ff".
        tempArr[0] = Digit[(b >>> 4) & 0X0F];
        tempArr[1] = Digit[b & 0X0F];
        return new String(tempArr);
    }

    /**
     * 生成随机字符串
     *
     * @param length
     * @return
     */
    public static String getRandomString(int length) {
        // Each character is drawn uniformly from these 36 symbols; a length of zero or less skips
        // the loop and returns an empty string.
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) { //length位字符
            int num = random.nextInt(str.length());
            buf.append(str.charAt(num));
        }
        return buf.toString();
    }


    /**
     * 获得签名
     *
     * @param params
     * @return
     */
    public static String getSign(Map<String, Object> params) {
        // 第一步：按照字母升序对请求串中的参数进行排序，跳过文件参数
        Map<String, Object> sort = new TreeMap<String, Object>(new MyComparator());
        Iterator itt = params.keySet().iterator();
        while (itt.hasNext()) {
            String paramKey = (String) itt.next();
            // Entries holding a File are left out of the signature, while null values are kept.
            if (params.get(paramKey) != null && params.get(paramKey) instanceof File) {
                continue;
            }
            sort.put(paramKey, params.get(paramKey));
        }

        String sign = "";
        //第二步：按照key=val的格式拼接
        String paramStr = "";
        Object[] oKey = sort.keySet().toArray();
        for (int i = 0; i < oKey.length; i++) {
            String key = oKey[i].toString();
            //对值进行URL编码
            String skValue = sort.get(key) + "";
            try {
                // Only values are encoded; keys enter the string unchanged.
                skValue = URLEncoder.encode(skValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Every pair gets a trailing ampersand that is trimmed after the loop; an empty map
            // leaves paramStr empty.
            paramStr += key + "=" + skValue + "&";
        }
        L.e(paramStr);

        //第三步：去掉结尾的&
        if (paramStr.endsWith("&")) {
            paramStr = paramStr.substring(0, paramStr.length() - 1);
        }
        // URLEncoder leaves * unchanged and writes spaces as +, so these replacements switch both
        // to percent-encoding: the value "a b*" becomes a+b* and then a%20b%2A. A literal + in a
        // value was already %2B, but a + or * in an unencoded key is rewritten too.
        paramStr = paramStr.replace("*", "%2A").replace("+", "%20");
        L.e("sort", paramStr);
        try {
            // The HMAC key comes from decoding a string-array resource through the application
            // context. Any failure here or during signing leaves sign empty.
            String keys = KeyUtils.decodeCharCodeArray(DFProxyApplication.getInstance().getContext().getResources().getStringArray(R.array.sign_key));
            String str = hash_hmac(paramStr, keys); //执行HMAC-SHA1签名
            //base64编码
            sign = new String(Base64.encode(str.getBytes(), Base64.DEFAULT)); //得到签名后的结果
        } catch (Exception e) {
            //异常处理
            e.printStackTrace();
        }
        L.e(sign);
        return sign;
    }

    //自定义一个比较器，按照字符串自然顺序排序
    static class MyComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            // Plain String ordering compares UTF-16 code units, so uppercase keys sort before
            // lowercase ones.
            return lhs.compareTo(rhs);
        }
    }

    /**
     * 使用加密的key对参数加密
     *
     * @param params
     * @param keys
     * @return
     * @throws java.security.InvalidKeyException
     * @throws java.security.NoSuchAlgorithmException
     */
    public static String hash_hmac(String params, String keys) throws InvalidKeyException, NoSuchAlgorithmException {
        // Key and message bytes use the platform default charset, so non-ASCII input signs
        // differently if that charset differs.
        SecretKeySpec signKey = new SecretKeySpec(keys.getBytes(), HMAC_SHA1);
        Mac mac = Mac.getInstance(HMAC_SHA1);
        mac.init(signKey);
        byte[] rawHmac = mac.doFinal(params.getBytes());
        StringBuilder hexString = new StringBuilder();
        // Each byte becomes two lowercase hex digits, so the 20-byte SHA-1 digest yields 40
        // characters.
        for (byte b : rawHmac) {
            hexString.append(byteToHexString(b));
        }
        return hexString.toString();
    }
}
