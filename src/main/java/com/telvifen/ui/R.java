package com.telvifen.ui;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_back = 2131231441;
        public static int ic_broken_image = 2131231810;
        public static int ic_category = 2131231459;
        public static int ic_egypt = 2131231480;
        public static int ic_empty = 2131231811;
        public static int ic_empty_cart = 2131231812;
        public static int ic_empty_category = 2131231813;
        public static int ic_empty_orders = 2131231814;
        public static int ic_error_not_found = 2131231815;
        public static int ic_home = 2131231508;
        public static int ic_iraq = 2131231513;
        public static int ic_more = 2131231529;
        public static int ic_notification_center = 2131231541;
        public static int ic_notification_center_empty = 2131231542;
        public static int ic_notification_center_product_suggestion_unavailable = 2131231543;
        public static int ic_orders = 2131231550;
        public static int ic_saudi_arabia = 2131231576;
        public static int ic_search = 2131231577;
        public static int ic_united_arab_emirates = 2131231609;
        public static int placeholder = 2131231827;

        private drawable() {
        }
    }

    public static final class font {
        public static int almarai_bold = 2131296256;
        public static int almarai_extra_bold = 2131296257;
        public static int almarai_light = 2131296258;
        public static int almarai_regular = 2131296259;
        public static int pangram_black = 2131296261;
        public static int pangram_bold = 2131296262;
        public static int pangram_extra_bold = 2131296263;
        public static int pangram_extra_light = 2131296264;
        public static int pangram_light = 2131296265;
        public static int pangram_medium = 2131296266;
        public static int pangram_regular = 2131296267;
        public static int telvifen_bold = 2131296268;
        public static int telvifen_extra_bold = 2131296269;
        public static int telvifen_light = 2131296270;
        public static int telvifen_medium = 2131296271;
        public static int telvifen_regular = 2131296272;

        private font() {
        }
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

    public static final class style {
        public static int CalenderViewCustomLight = 2131952142;
        public static int CustomCalendarDark = 2131952143;

        private style() {
        }
    }
}
