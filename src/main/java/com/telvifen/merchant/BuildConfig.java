package com.telvifen.merchant;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.telvifen.merchant";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String SMARTLOOK_KEY = "YOUR_SMARTLOOK_KEY";
    public static final int VERSION_CODE = 114;
    public static final String VERSION_NAME = "1.67.0";
}
