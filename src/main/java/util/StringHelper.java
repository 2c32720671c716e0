/*
 * XORs each UTF-16 char of the text with the key, so transforming the result again with the same
 * key gives back the original text.
 */
package util;

/**
 * Transforms text one character at a time under a key. Each character maps to exactly one other,
 * so one text contains another exactly when their transforms under the same key do.
 */
public final class StringHelper {
    public static String transform(int key, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The char cast keeps only the low 16 bits of the result. Empty text gives an empty
            // string.
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
