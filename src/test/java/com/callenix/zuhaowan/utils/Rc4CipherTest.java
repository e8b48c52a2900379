package com.callenix.zuhaowan.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** RC4 is the encoding of the SMS and order payloads: it must match the cipher the server runs. */
public class Rc4CipherTest {

    @Test
    public void encryptsToTheStandardRc4StreamAndBack() {
        // The published RC4 test vector: key "Key", plaintext "Plaintext".
        String hex = Rc4Cipher.rc4EncryptHex("Plaintext", "Key");
        assertEquals("bbf316e8d940af0ad3", hex);
        assertEquals("Plaintext", Rc4Cipher.rc4Decrypt(hex, "Key"));
    }
}
