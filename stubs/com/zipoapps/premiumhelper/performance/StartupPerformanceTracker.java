// Stand-in for the premium library's start-up timing: it only keeps the time it is given.
package com.zipoapps.premiumhelper.performance;

public final class StartupPerformanceTracker {
    private static final StartupPerformanceTracker INSTANCE = new StartupPerformanceTracker();

    public final StartupData m = new StartupData();

    public static final class a_2 {
        public static StartupPerformanceTracker a() { return INSTANCE; }
    }

    public static final class StartupData {
        private long phStartTimestamp;

        public void setPhStartTimestamp(long timestamp) { phStartTimestamp = timestamp; }
    }
}
