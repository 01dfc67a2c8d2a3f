// Stand-in for Flurry analytics (com.flurry.android:analytics, not served). Written from its
// caller (libraryfuyabase/utils/FuYaSdkManager.kt).
package com.flurry.android;

public final class FlurryPerformance {
    public static final int ALL = 0xFF;

    private FlurryPerformance() {
    }
}
