/*
 * The map itself is the result: build returns this same instance, not a copy.
 */
package unnamed;

import java.util.LinkedHashMap;

/** The request headers of a stream, built up one by one (Kotlin's buildMap). */
public final class HeadersBuilder extends LinkedHashMap<String, String> {
    public HeadersBuilder build() {
        return this;
    }
}
