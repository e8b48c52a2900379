package stubserver;

import java.nio.charset.StandardCharsets;

/**
 * RC4 as the app's protocol uses it (com.callenix.zuhaowan.utils.RC4 / Rc4Cipher): the app sends
 * the cipher text as lower-case hex. The key is the one the app's code passes, read from the seed's
 * config.rc4Key.
 */
final class Rc4 {

    private Rc4() {
    }

    static byte[] crypt(byte[] input, byte[] key) {
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = box[i];
            box[i] = box[j];
            box[j] = t;
        }
        byte[] out = new byte[input.length];
        for (int n = 0, i = 0, j = 0; n < input.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + box[i]) & 0xff;
            int t = box[i];
            box[i] = box[j];
            box[j] = t;
            out[n] = (byte) (input[n] ^ box[(box[i] + box[j]) & 0xff]);
        }
        return out;
    }

    /** The lower-case hex cipher text of text, as the app's RC4.decry_RC4 reads it. */
    static String encryptHex(String text, String key) {
        StringBuilder hex = new StringBuilder();
        for (byte b : crypt(text.getBytes(StandardCharsets.UTF_8), key.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** The text of a hex cipher text, or null when it is not hex. */
    static String decryptHex(String hex, String key) {
        if (hex == null || key == null || key.isEmpty() || hex.length() % 2 != 0) {
            return null;
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return null;
            }
            data[i] = (byte) (hi << 4 | lo);
        }
        return new String(crypt(data, key.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }
}
