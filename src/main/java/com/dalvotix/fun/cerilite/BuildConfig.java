package com.dalvotix.fun.cerilite;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dalvotix.fun.cerilite";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "flavor1";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0.1";
}
