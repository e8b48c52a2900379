/*
 * RC4 stream cipher helpers. Each public method builds a fresh 256-byte permutation from the key
 * with initKeyBox, and rc4Process XORs the input with the keystream generated from it. Results
 * come back as raw bytes, as one char per byte, or as lowercase hex. Encryption and decryption are
 * the same XOR, so rc4EncryptHex output passed to rc4Decrypt with the same key restores the text;
 * both sides use the platform default charset. A null input or key returns null before any work.
 */
package com.callenix.zuhaowan.utils;

/**
 * @ClassName Rc4Cipher
 * @Description RC4加解码
 */

public class Rc4Cipher {

    /**
     * 公开方法：将输入的字节流按指定的key加密. 返回结果字节流的String表现形式.
     *
     * @param aInput 输入的字节流
     * @param aKey   密匙
     * @return 返回加密成的字符串
     */
    public static String rc4Crypt(byte[] aInput, String aKey) {
        if (aInput == null || aKey == null) {
            return null;
        }
        // Each output char is the sign-extended byte value, so bytes 0x80 to 0xFF become chars
        // 0xFF80 to 0xFFFF, not Latin-1 characters.
        return bytesToString(rc4Process(aInput, aKey));
    }

    /**
     * 公开方法：将输入的字符串按指定的key解密（字符串里存放的是HEX格式字节码）。 首先把HEX字节流转变为byte数组．然后进行RC4加密算法 最后将二进制数据复原为原始字符串。
     *
     * @param aInput 输入的字符串
     * @param aKey   密匙
     * @return 返回解密成的字符串。
     */
    public static String rc4Decrypt(String aInput, String aKey) {
        if (aInput == null || aKey == null) {
            return null;
        }
        // hexToBytes undoes the hex encoding and rc4Process removes the keystream. new String then
        // decodes with the default charset, matching getBytes() in rc4EncryptBytes.
        return new String(rc4Process(hexToBytes(aInput), aKey));
    }

    /**
     * 将字符串的字节按指定的key加密，返回加密后的字节数组。
     */
    public static byte[] rc4EncryptBytes(String aInput, String aKey) {
        if (aInput == null || aKey == null) {
            return null;
        }
        return rc4Process(aInput.getBytes(), aKey);
    }

    /**
     * 将字符串按指定的key加密，返回HEX格式的字符串。
     */
    public static String rc4EncryptHex(String aInput, String aKey) {
        if (aInput == null || aKey == null) {
            return null;
        }
        // Goes through the char-per-byte form only because bytesToHex takes a String; the 0xFF
        // mask there recovers each original byte.
        return bytesToHex(bytesToString(rc4EncryptBytes(aInput, aKey)));
    }

    /**
     * 将字符串的每个字符变为单字节后组成新的字符串。常用作解密之后的字节流的String还原。
     *
     * @param aBytes 输入的字节流。
     * @return 字符串。
     */
    private static String bytesToString(byte[] aBytes) {
        StringBuffer buf = new StringBuffer(aBytes.length);
        for (int i = 0; i < aBytes.length; i++) {
            buf.append((char) aBytes[i]);
        }
        return buf.toString();
    }

    /**
     * 以密钥初始化mBox密匙盒.
     *
     * @param aKey String 密钥.
     * @return byte[256] 密匙箱.
     */
    private static byte[] initKeyBox(final String aKey) {
        int i, j, t;
        // 将字符串变为byte数组
        byte[] key = aKey.getBytes();
        if ((key == null) || (key.length == 0)) {
            return null;
        }
        // 初始化256字节盒子
        byte[] mBox = new byte[256];
        for (i = 0; i < 256; i++) {
            mBox[i] = (byte) i;
        }
        for (i = j = 0; i < 256; i++) {
            // Key scheduling: j = (j + S[i] + key[i mod keyLength]) mod 256, then S[i] and S[j]
            // swap. Masking with 0xff keeps signed bytes in 0..255.
            j = ((j + (mBox[i] & 0xff) + (key[i % key.length] & 0xff)) & 0xff);

            t = mBox[i];
            mBox[i] = mBox[j];
            mBox[j] = (byte) t;
        }
        return mBox;
    }

    /**
     * 将字符串的每个字符变为两个HEX字符组成新的字符串。
     *
     * @param aInput 输入的字符串。
     * @return 字符串。
     */
    private static String bytesToHex(String aInput) {
        String output = "";
        for (int i = 0; i < aInput.length(); i++) {
            int ch = aInput.charAt(i);
            // Example: byte -1 became char 0xFFFF, which masks to 0xff and gives "ff"; byte 5
            // gives "5", which is padded below to "05".
            String s4 = Integer.toHexString(ch & 0xFF);
            if (s4.length() == 1) {
                s4 = '0' + s4;
            }
            output = output + s4;
        }
        return output;
    }

    /**
     * 将代表字节码的字符串变为字节码的数组。HEX字符串变为二进制流--进行解密用途。
     *
     * @param aHex String 字节码的Hex格式.
     * @return byte[] 对应的字节数组.
     */
    private static byte[] hexToBytes(String aHex) {
        byte[] back = new byte[aHex.length() / 2];
        byte[] bArr = aHex.getBytes();
        // Reads characters in pairs; with an odd length the last character is ignored because
        // length / 2 rounds down.
        for (int i = 0; i < aHex.length() / 2; i++) {
            back[i] = (byte) hexPairToByte(bArr[i * 2], bArr[i * 2 + 1]);
        }
        return back;
    }

    /**
     * 将两个ASCII字符合成一个字节； 如："EF"--> 0xEF
     *
     * @param src0 byte
     * @param src1 byte
     * @return byte
     */
    private static byte hexPairToByte(byte src0, byte src1) {
        // Byte.decode parses one hex digit, and shifting it 4 bits makes the high nibble; XOR with
        // the low digit fills the rest. Example: "E","F" gives 14 << 4 = 0xE0, XOR 0xF = 0xEF,
        // returned as byte -17.
        char c = (char) ((Byte.decode("0x" + new String(new byte[]{src0})))
                .byteValue() << 4);

        c = (char) (((c))
                ^ (Byte.decode("0x" + new String(new byte[]{src1})))
                .byteValue());
        return (byte) c;
    }

    private static byte[] rc4Process(final byte[] aInput, final String aKey) {


        // 初始化密钥
        byte[] mBox = initKeyBox(aKey);

        // 加密
        byte[] output = new byte[aInput.length];
        // mBoxM is the same array as mBox, not a copy. The box is rebuilt on every call, so each
        // message starts the keystream from its beginning.
        byte[] mBoxM = mBox;
        int i = 0, j = 0;
        for (int offset = 0; offset < aInput.length; offset++) {
            i = (i + 1) & 0xff;
            j = (j + (mBoxM[i] & 0xff)) & 0xff;

            byte t = mBoxM[i];
            mBoxM[i] = mBoxM[j];
            mBoxM[j] = t;

            // RC4 output step: the keystream byte is S[(S[i] + S[j]) mod 256], which is XORed with
            // the input byte.
            int t1 = ((mBoxM[i] & 0xff) + (mBoxM[j] & 0xff)) & 0xff;

            byte a = aInput[offset];
            byte b = mBoxM[t1];
            output[offset] = (byte) (a ^ b);
        }
        return output;
    }
}
