// Stand-in for ARouter (com.alibaba:arouter-api, served but unusable here: route tables come from
// dex scanning, binary needs the old support library). Written from its callers: a path plus a
// Bundle of extras; navigation() opens the route through RouteTable.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.io.Serializable;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
        RouteTable.trackActivities(null);
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    /** Stored as the JSON string made by the app's SerializationService. */
    public Postcard withObject(String key, Object value) {
        SerializationService service = RouteTable.serializationService();
        // ARouter uses the service without a null check and throws NullPointerException; this logs
        // and drops the extra.
        if (service == null) {
            Log.w(RouteTable.TAG, "withObject(" + key + "): no SerializationService found, extra dropped");
        } else {
            extras.putString(key, service.object2Json(value));
        }
        return this;
    }

    /**
     * Opens the route: starts an activity (returns null) or returns a new fragment with the extras
     * as its arguments. An unknown path is logged and gives null.
     */
    public Object navigation() {
        return navigation(null, null);
    }

    public Object navigation(Context context, NavigationCallback callback) {
        return RouteTable.navigate(this, path, extras, context, callback);
    }

    @Override
    public String toString() {
        return "Postcard{path=" + path + ", extras=" + extras + "}";
    }
}
