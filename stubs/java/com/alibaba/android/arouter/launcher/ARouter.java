// Stand-in for ARouter (com.alibaba:arouter-api, served): the real router finds its route tables by
// scanning the APK's dex files, which cannot work on a JVM, and its binary needs the old support
// library. Written from its callers: build a Postcard for a path; the routes come from
// @Route-annotated classes found on the class path (see facade/RouteTable).
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.RouteTable;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private ARouter() {
    }

    /** Follows the application's activities, to start routes from the top one. */
    public static void init(Application application) {
        RouteTable.trackActivities(application);
    }

    /**
     * Returns the router even before init, unlike ARouter, which throws until init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** A postcard for the path; add extras with its with* methods, then call navigation(). */
    public Postcard build(String path) {
        return new Postcard(path);
    }
}
