package reports;

// Stand-in: Crashlytics' CrashlyticsReport, only the parts app.crashlytics names.
public abstract class CrashReport {
    public static class NativeReport {
    }

    public static class Session {
        public static class Event {
            public static class Application {
                public static final class ProcessDetails {
                    private final String processName;
                    private final int pid;
                    private final int importance;
                    private final boolean defaultProcess;

                    private ProcessDetails(Builder builder) {
                        this.processName = builder.processName;
                        this.pid = builder.pid;
                        this.importance = builder.importance;
                        this.defaultProcess = builder.defaultProcess;
                    }

                    public static Builder builder() {
                        return new Builder();
                    }

                    public int getPid() {
                        return this.pid;
                    }

                    public static final class Builder {
                        private String processName;
                        private int pid;
                        private int importance;
                        private boolean defaultProcess;

                        public Builder setProcessName(String processName) {
                            this.processName = processName;
                            return this;
                        }

                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        /**
                         * Only processName is checked here, so an unset pid or importance builds
                         * as 0 and an unset default-process flag as false, while the real
                         * generated Crashlytics builder throws IllegalStateException naming each
                         * of these four properties that was never set.
                         */
                        public ProcessDetails build() {
                            if (this.processName == null) {
                                throw new IllegalStateException("Missing required properties: processName");
                            }
                            return new ProcessDetails(this);
                        }
                    }
                }
            }
        }
    }
}
