// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served): attribution
// analytics, no network here. Written from its caller (libraryfuyabase/utils/EventPointUtils.kt):
// keeps the config and the tracked events in memory and logs them.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    private static final String TAG = "Adjust";
    private static final int MAX_EVENTS = 1000;
    private static AdjustConfig config;
    private static int resumes;
    private static final List<AdjustEvent> events = new ArrayList<>();

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "onCreate " + adjustConfig);
    }

    public static synchronized void onResume() {
        resumes++;
    }

    /** The events tracked so far, oldest first (for tests). */
    public static synchronized List<AdjustEvent> events() {
        return new ArrayList<>(events);
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.w(TAG, "trackEvent before onCreate: " + event);
        }
        // The SDK sends events out; this keeps only the newest 1000.
        if (events.size() == MAX_EVENTS) events.remove(0);
        events.add(event);
        Log.i(TAG, "trackEvent " + event);
    }
}
