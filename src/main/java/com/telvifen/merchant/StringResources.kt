package com.telvifen.merchant

/**
 * Re-exports notification center string resource ids from the com.telvifen.ui R class, so code in
 * this package refers to them without importing that R. Each value is an Android resource id, not
 * the text itself. It must be resolved against a context or resources at runtime, and it follows
 * whatever the ui module's resources define.
 */
object StringResources {
    val notification_center_empty_headline = com.telvifen.ui.R.string.notification_center_empty_headline
    val notification_center_empty_description = com.telvifen.ui.R.string.notification_center_empty_description
    val notification_center_title = com.telvifen.ui.R.string.notification_center_title
    val notification_center_topic_suggestions_label = com.telvifen.ui.R.string.notification_center_topic_suggestions_label
    val notification_center_product_suggestion_unavailable_cta = com.telvifen.ui.R.string.notification_center_product_suggestion_unavailable_cta
    val notification_center_product_suggestion_unavailable_description = com.telvifen.ui.R.string.notification_center_product_suggestion_unavailable_description
    val notification_center_product_suggestion_unavailable_headline = com.telvifen.ui.R.string.notification_center_product_suggestion_unavailable_headline
    val notification_center_product_suggestion_label = com.telvifen.ui.R.string.notification_center_product_suggestion_label
    val notification_center_product_suggestion_image_caption = com.telvifen.ui.R.string.notification_center_product_suggestion_image_caption
    val notification_center_product_suggestion_description = com.telvifen.ui.R.string.notification_center_product_suggestion_description
    val notification_center_product_suggestion_received_at = com.telvifen.ui.R.string.notification_center_product_suggestion_received_at
    val notification_center_product_suggestion_selling_price_label = com.telvifen.ui.R.string.notification_center_product_suggestion_selling_price_label
    val notification_center_product_suggestion_profit_label = com.telvifen.ui.R.string.notification_center_product_suggestion_profit_label
    val notification_center_product_suggestion_confirmation_rate_label = com.telvifen.ui.R.string.notification_center_product_suggestion_confirmation_rate_label
    val notification_center_product_suggestion_delivery_rate_label = com.telvifen.ui.R.string.notification_center_product_suggestion_delivery_rate_label
}
