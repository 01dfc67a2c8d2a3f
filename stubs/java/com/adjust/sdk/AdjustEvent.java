// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android, not served): attribution
// analytics, no network here. Written from its caller (libraryfuyabase/utils/EventPointUtils.kt).
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the token, callback parameters, revenue, currency and order id as plain fields; this stub
 * checks none of them.
 */
public class AdjustEvent {
    final String eventToken;
    final Map<String, String> callbackParameters = new LinkedHashMap<>();
    Double revenue;
    String currency;
    String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "AdjustEvent{token=" + eventToken + ", params=" + callbackParameters + ", revenue=" + revenue
                + " " + currency + ", orderId=" + orderId + "}";
    }
}
