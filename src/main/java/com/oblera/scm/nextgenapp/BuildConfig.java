package com.oblera.scm.nextgenapp;

public final class BuildConfig {
    public static final String APP_ID = "cl.evveria";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.oblera.scm.nextgenapp";
    public static final boolean PRODUCTION_SERVER = true;
    public static final boolean SEND_CRASHREPORTS = true;
    public static final String STG_URL = null;
    public static final boolean TESTING = false;
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
