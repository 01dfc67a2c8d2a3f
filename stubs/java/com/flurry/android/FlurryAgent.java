// Stand-in for Flurry analytics (com.flurry.android:analytics, not served): no network here.
// Written from its callers (libraryfuyabase/utils/FuYaSdkManager.kt, BuriedPointUtils.kt): the
// builder records the API key and settings, logEvent keeps the events in memory and logs them.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Flurry, which sends events to its servers, this stub only keeps the last 1000 events in
 * memory and writes each to logcat, and build only stores the key and logs the builder's settings
 * without acting on them.
 */
public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static final int MAX_EVENTS = 1000;
    private static String apiKey;
    private static final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();

    private FlurryAgent() {
    }

    /** Copies the parameters, since callers reuse and clear one map between events. */
    public static void logEvent(String eventId, Map<String, String> parameters) {
        Map<String, String> copy = parameters == null ? new HashMap<>() : new HashMap<>(parameters);
        synchronized (FlurryAgent.class) {
            if (apiKey == null) Log.w(TAG, "logEvent before build: " + eventId);
            if (events.size() == MAX_EVENTS) events.remove(0);
            events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventId, copy));
        }
        Log.i(TAG, "logEvent " + eventId + " " + copy);
    }

    public static class Builder {
        private boolean captureUncaughtExceptions;
        private boolean includeBackgroundSessions;
        private int performanceMetrics;
        private int logLevel = Log.WARN;
        private boolean logEnabled;

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            captureUncaughtExceptions = capture;
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
            includeBackgroundSessions = include;
            return this;
        }

        public Builder withPerformanceMetrics(int metrics) {
            performanceMetrics = metrics;
            return this;
        }

        public Builder withLogLevel(int level) {
            logLevel = level;
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public void build(Context context, String key) {
            synchronized (FlurryAgent.class) {
                apiKey = key;
            }
            Log.i(TAG, "build apiKey=" + key + " captureUncaught=" + captureUncaughtExceptions
                    + " backgroundSessions=" + includeBackgroundSessions + " performance=" + performanceMetrics
                    + " logLevel=" + logLevel + " logEnabled=" + logEnabled);
        }
    }
}
