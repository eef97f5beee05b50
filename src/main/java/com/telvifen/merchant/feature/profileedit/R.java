package com.telvifen.merchant.feature.profileedit;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_profile_edit_age_18_to_23 = 2131231818;
        public static int ic_profile_edit_age_23_to_28 = 2131231819;
        public static int ic_profile_edit_age_above_28 = 2131231820;
        public static int ic_profile_edit_age_below_18 = 2131231821;
        public static int ic_profile_edit_female = 2131231561;
        public static int ic_profile_edit_male = 2131231562;
        public static int ic_profile_edit_store = 2131231563;

        private drawable() {
        }
    }

    public static final class string {
        public static int profile_edit_age_18_to_23_option_label = 2131887495;
        public static int profile_edit_age_23_to_28_option_label = 2131887496;
        public static int profile_edit_age_above_28_option_label = 2131887497;
        public static int profile_edit_age_below_18_option_label = 2131887498;
        public static int profile_edit_age_label = 2131887153;
        public static int profile_edit_age_option_adult = 2131887154;
        public static int profile_edit_age_option_senior = 2131887155;
        public static int profile_edit_age_option_teen = 2131887156;
        public static int profile_edit_age_option_young = 2131887157;
        public static int profile_edit_categories_label = 2131887158;
        public static int profile_edit_female_gender_option_label = 2131887499;
        public static int profile_edit_full_name_label = 2131887159;
        public static int profile_edit_gender_label = 2131887160;
        public static int profile_edit_gender_option_female = 2131887161;
        public static int profile_edit_gender_option_male = 2131887162;
        public static int profile_edit_has_store_label = 2131887163;
        public static int profile_edit_male_gender_option_label = 2131887500;
        public static int profile_edit_nationality_label = 2131887164;
        public static int profile_edit_store_name_label = 2131887165;
        public static int profile_edit_title = 2131887166;

        private string() {
        }
    }
}
