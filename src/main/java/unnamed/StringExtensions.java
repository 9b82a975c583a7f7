/*
 * Static Java entry points to kotlin.text string functions.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions for Java callers. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String substringAfter(String text, String delimiter) {
        // A missing delimiter returns the whole text: substringAfter("a=b", "=") is "b", but for
        // "ab" the result is "ab".
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String substringAfterOr(String text, String delimiter, String missing) {
        // Splits the same way, but a missing delimiter returns missing instead of the text.
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringBefore(String text, String delimiter) {
        // The first occurrence splits the text: "a=b=c" before "=" is "a". With no delimiter, the
        // whole text is kept.
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringUntil(String text, String delimiter) {
        return substringBefore(text, delimiter);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
