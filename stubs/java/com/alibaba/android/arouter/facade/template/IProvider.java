// Stand-in for ARouter (com.alibaba:arouter-api): not usable here (route tables come from dex
// scanning, binary needs the old support library). Written from its callers.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service found by route; init runs once when the router creates it. */
public interface IProvider {
    void init(Context context);
}
