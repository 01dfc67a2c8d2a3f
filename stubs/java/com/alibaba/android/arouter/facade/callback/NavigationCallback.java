// Stand-in for ARouter (com.alibaba:arouter-api): not usable here (route tables come from dex
// scanning, binary needs the old support library). Written from its callers.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/** Told by Postcard.navigation(Context, NavigationCallback) what became of the route. */
public interface NavigationCallback {
    /** The path has a registered target. */
    void onFound(Postcard postcard);

    /** The path has no registered target; nothing was opened. */
    void onLost(Postcard postcard);

    /** The target was started (activity) or created (fragment, provider). */
    void onArrival(Postcard postcard);
}
