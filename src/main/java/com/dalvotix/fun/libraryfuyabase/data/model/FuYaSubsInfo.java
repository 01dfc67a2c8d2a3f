package com.dalvotix.fun.libraryfuyabase.data.model;

import java.io.Serializable;

/**
 * The user's subscription, nested in FuYaUserInfo. A Java class, so Kotlin callers can read the
 * flag both as isValid and as isValid().
 */
public class FuYaSubsInfo implements Serializable {
    private boolean valid;
    private long endDate;

    public boolean isValid() {
        return valid;
    }

    public long getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        // Only the flag is printed; endDate is left out.
        return "FuYaSubsInfo(valid=" + valid + ")";
    }
}
