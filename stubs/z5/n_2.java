// Stand-in: R8 name of Firebase Remote Config's FirebaseRemoteConfigSettings; nested b_2 = its Builder,
// d(seconds) = setMinimumFetchIntervalInSeconds, c() = build.
package z5;

public final class n_2 {
    private final long minimumFetchIntervalInSeconds;

    private n_2(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static final class b_2 {
        // Firebase's default minimum fetch interval, 12 hours.
        private long minimumFetchIntervalInSeconds = 43200L;

        public b_2 d(long minimumFetchIntervalInSeconds) {
            // Negative values are kept here; Firebase throws on them.
            this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
            return this;
        }

        public n_2 c() {
            return new n_2(minimumFetchIntervalInSeconds);
        }
    }
}
