package com.telvifen.merchant

import com.telvifen.ui.R

/**
 * Re-exports drawable ids from com.telvifen.ui.R so code in this package can reference them through
 * one object instead of importing the ui module's R.
 */
object DrawableResources {
    val ic_category = R.drawable.ic_category

    val ic_home = R.drawable.ic_home

    val ic_more = R.drawable.ic_more

    val ic_orders = R.drawable.ic_orders

    val ic_search = R.drawable.ic_search

    val ic_notification_center_empty = R.drawable.ic_notification_center_empty

    val ic_notification_center_product_suggestion_unavailable = R.drawable.ic_notification_center_product_suggestion_unavailable

    val ic_egypt = R.drawable.ic_egypt

    val ic_saudi_arabia = R.drawable.ic_saudi_arabia

    val ic_united_arab_emirates = R.drawable.ic_united_arab_emirates

    val ic_iraq = R.drawable.ic_iraq

    val placeholder = R.drawable.placeholder

    val ic_notification_center = R.drawable.ic_notification_center

    val ic_back = R.drawable.ic_back

    val ic_error_not_found = R.drawable.ic_error_not_found

    val ic_empty = R.drawable.ic_empty

    val ic_broken_image = R.drawable.ic_broken_image
}
