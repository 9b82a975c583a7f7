// Stand-in for Firebase Remote Config (firebase-config is not served): the fetch settings. The
// stand-in reads a local file on each fetch, so the interval and the timeout are kept but not used.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;
    public final long fetchTimeoutInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchInterval;
        fetchTimeoutInSeconds = builder.fetchTimeout;
    }

    public static final class Builder {
        private long minimumFetchInterval = 43200L;
        private long fetchTimeout = 60L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            }
            minimumFetchInterval = seconds;
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number.");
            }
            fetchTimeout = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
