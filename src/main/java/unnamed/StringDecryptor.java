package unnamed;

/**
 * The literals handed to decrypt are blanked in this source, so it hands each one back as it is.
 */
public final class StringDecryptor {
    public static String decrypt(String value) {
        return value;
    }
}
