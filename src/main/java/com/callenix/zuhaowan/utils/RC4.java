package com.callenix.zuhaowan.utils;

/**
 * RC4 as the server protocol uses it (SMS, bind and order payloads): the text is encrypted with
 * the key and sent as lower-case hex; a hex reply is decrypted back to text. The work is done by
 * Rc4Cipher.
 */
public class RC4 {

    public static String encry_RC4_string(String data, String key) {
        return Rc4Cipher.rc4EncryptHex(data, key);
    }

    public static String decry_RC4(String data, String key) {
        return Rc4Cipher.rc4Decrypt(data, key);
    }
}
