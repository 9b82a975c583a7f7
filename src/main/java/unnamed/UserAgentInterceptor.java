/*
 * OkHttp interceptor that swaps in a configured User-Agent when a request has none, has an empty
 * one, or has one containing "okhttp". Any other request passes through unchanged. The value comes
 * from Firebase Remote Config when its source is remote; otherwise it comes from a non-blank
 * "fallback_user_agent" in the "rtstv" preferences, or else from Remote Config.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.vending.App;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.Locale;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final App app;

    public UserAgentInterceptor(App app) {
        this.app = app;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        chain.getClass();
        Request request = chain.request();
        final int TAG_ANALYTICS = App.INITIAL_STATE;
        String GROUP_FAVOURITES = request.header("User-Agent");
        // When the first lookup finds nothing, it is retried with the lowercase header name.
        if (GROUP_FAVOURITES == null) {
            GROUP_FAVOURITES = "User-Agent".toLowerCase(Locale.ROOT);
            GROUP_FAVOURITES.getClass();
            GROUP_FAVOURITES = request.header(GROUP_FAVOURITES);
        }
        // Only requests without a User-Agent or with OkHttp's default one get the configured agent
        if (GROUP_FAVOURITES != null && GROUP_FAVOURITES.length() != 0) {
            String lowerCase = GROUP_FAVOURITES.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            // The text was already lowercased, so the match is case-insensitive in effect.
            // "CustomAgent" passes through, while "MyOkHttpClient" is replaced.
            if (!StringsKt.contains(lowerCase, "okhttp", false)) {
                return chain.proceed(request);
            }
        }
        Request.Builder builder = request.newBuilder();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.getClass();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = app.getSharedPreferences("rtstv", 0);
        sharedPreferences.getClass();
        String USER_AGENT;
        // A value from the server (source 2) always wins. Otherwise a non-blank stored fallback is used, and a
        // blank or missing one falls back to remote config.
        if (remoteConfig.getValue("userAgent").getSource() == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            USER_AGENT = remoteConfig.getString("userAgent");
        } else {
            String prefsUserAgent = sharedPreferences.getString("fallback_user_agent", null);
            if (prefsUserAgent != null) {
                if (StringsKt.isBlank(prefsUserAgent)) {
                    // A stored value of only spaces counts as missing and falls through to Remote
                    // Config.
                    prefsUserAgent = null;
                }
                USER_AGENT = prefsUserAgent != null ? prefsUserAgent : remoteConfig.getString("userAgent");
            } else {
                USER_AGENT = remoteConfig.getString("userAgent");
            }
        }
        // header() replaces every existing User-Agent value with the chosen one before the request
        // goes on.
        request = builder.header("User-Agent", USER_AGENT).build();
        return chain.proceed(request);
    }
}
