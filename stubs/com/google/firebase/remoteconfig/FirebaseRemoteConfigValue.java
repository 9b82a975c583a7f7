// Stand-in for Firebase Remote Config (firebase-config is not served): a value and where it came from.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();

    /** One of FirebaseRemoteConfig.VALUE_SOURCE_STATIC, _DEFAULT, _REMOTE. */
    int getSource();
}
