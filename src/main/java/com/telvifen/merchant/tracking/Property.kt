/*
 * User property keys; toString lowercases each name, so APP_VERSION_CODE yields
 * "app_version_code".
 */
package com.telvifen.merchant.tracking

enum class Property {
    APP_VERSION_NAME,
    APP_VERSION_CODE,
    LOCALE,
    TAGER_ID,
    EMAIL,
    FIRST_NAME,
    TOTAL_ORDERS,
    TOTAL_DELIVERED_ORDERS,
    EVENT,
    CASE,
    JOINING_DATE,
    MESSAGE,
    SELECTED_COUNTRY,
    IS_MULTI_TENANCY_ENABLED,
    UI_SESSION;

    /**
     * Underscores stay, and only letters change case.
     */
    override fun toString(): String = NameTransformer.toLowercaseEnglish(super.toString())
}
