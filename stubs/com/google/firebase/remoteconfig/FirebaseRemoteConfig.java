// Stand-in for Firebase Remote Config (firebase-config is not served): the members the app calls.
// A fetch reads the plain settings file (Java properties) named by the system property
// "firebase.remoteconfig"; a run points it at a file of this machine (e.g. cric_api2 = a loopback URL).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final String SETTINGS_FILE_PROPERTY = "firebase.remoteconfig";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are ignored in this stub; the real Remote Config applies the minimum fetch
     * interval and fetch timeout they carry.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the settings file and makes its values the active ones; fails when no file is set or it can't be read. */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(SETTINGS_FILE_PROPERTY);
        if (path == null) {
            return Tasks.forException(new IOException("No remote config settings file: set " + SETTINGS_FILE_PROPERTY));
        }
        Properties fetched = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            fetched.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        active = fetched;
        // A successful read always gives true here, while the real call gives false when the
        // fetched values were already the active ones.
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = active.getProperty(key);
        return value != null ? new Value(value, VALUE_SOURCE_REMOTE) : new Value("", VALUE_SOURCE_STATIC);
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
