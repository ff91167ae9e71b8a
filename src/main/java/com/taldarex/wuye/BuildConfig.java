package com.taldarex.wuye;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.taldarex.saas";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "flavor_saas";
    public static final int VERSION_CODE = 169;
    public static final String VERSION_NAME = "1.6.9";
}
