package com.telvifen.merchant.customerio;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String CUSTOMERIO_API_KEY = "YOUR_CUSTOMERIO_API_KEY";
    public static final String CUSTOMERIO_ORGANIZATION_ID = "YOUR_CUSTOMERIO_ORGANIZATION_ID";
    public static final String CUSTOMERIO_SITE_ID = "YOUR_CUSTOMERIO_SITE_ID";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.telvifen.merchant.customerio";
}
