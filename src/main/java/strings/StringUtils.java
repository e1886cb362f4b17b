/*
 * Treats a string as present only when it is non-null and has at least one character.
 */
package strings;

public final class StringUtils {
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
