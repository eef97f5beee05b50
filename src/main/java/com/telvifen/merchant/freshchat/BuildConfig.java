package com.telvifen.merchant.freshchat;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FRESHCHAT_APP_ID = "YOUR_FRESHCHAT_APP_ID";
    public static final String FRESHCHAT_APP_KEY = "YOUR_FRESHCHAT_APP_KEY";
    public static final String LIBRARY_PACKAGE_NAME = "com.telvifen.merchant.freshchat";
}
