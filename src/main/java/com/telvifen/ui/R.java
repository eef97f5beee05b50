package com.telvifen.ui;

public final class R {

    private R() {
    }

    public static final class string {
        public static int notification_center_empty_description = 2131886929;
        public static int notification_center_empty_headline = 2131886930;
        public static int notification_center_product_suggestion_confirmation_rate_label = 2131886936;
        public static int notification_center_product_suggestion_delivery_rate_label = 2131886937;
        public static int notification_center_product_suggestion_description = 2131886938;
        public static int notification_center_product_suggestion_image_caption = 2131886939;
        public static int notification_center_product_suggestion_label = 2131887490;
        public static int notification_center_product_suggestion_profit_label = 2131886941;
        public static int notification_center_product_suggestion_received_at = 2131886942;
        public static int notification_center_product_suggestion_selling_price_label = 2131886943;
        public static int notification_center_product_suggestion_unavailable_cta = 2131886945;
        public static int notification_center_product_suggestion_unavailable_description = 2131886946;
        public static int notification_center_product_suggestion_unavailable_headline = 2131886947;
        public static int notification_center_title = 2131886948;
        public static int notification_center_topic_suggestions_label = 2131886951;

        private string() {
        }
    }
}
