/*
 * Receives one failure report: a method string, status code, cause, raw body bytes and headers.
 */
package unnamed;

import java.util.Map;

public interface ErrorListener {
    void onError(String method, int statusCode, Throwable th, byte[] responseBody, Map responseHeaders);
}
