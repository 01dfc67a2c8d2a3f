// Stand-in for ARouter (com.alibaba:arouter-api): not usable here (route tables come from dex
// scanning, binary needs the old support library). Written from its callers.
package com.alibaba.android.arouter.facade.callback;

import com.alibaba.android.arouter.facade.Postcard;

/** A NavigationCallback where only onArrival must be written. */
public abstract class NavCallback implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public abstract void onArrival(Postcard postcard);
}
