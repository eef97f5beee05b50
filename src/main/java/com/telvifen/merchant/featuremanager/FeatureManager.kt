/*
 * Gathers feature switches, SmartLook hours, market statuses, incentive and onboarding settings
 * and version numbers as read-only properties. It extends FeatureAttributes, so an implementation
 * must also supply the suspend helpdesk chat check, while every property here is read without
 * suspending.
 */
package com.telvifen.merchant.featuremanager

interface FeatureManager : FeatureAttributes {
    val isRecommendationsFilteringEnabled: Boolean
    val isProductRecommendationsImageClickEnabled: Boolean
    val isNotificationCenterEnabled: Boolean
    val isNotificationCenterProductUpdatesEnabled: Boolean
    val isIncentiveProgramTabsWithNoBonusLevelsEnabled: Boolean
    val isFreshchatEnabled: Boolean
    val isCustomerFeedbackEnabled: Boolean
    val isChatEnabled: Boolean
    val isSmartLookEnabled: Boolean
    val isSmartLookRecordingEnabled: Boolean
    /**
     * Both hours are plain Ints, and this interface enforces no range on them.
     */
    val smartLookStartHour: Int
    val smartLookEndHour: Int
    val isZidEnabled: Boolean
    val isLearnWithTelvifenEnabled: Boolean
    val isDukanEnabled: Boolean
    val isProductReviewEnabled: Boolean
    val isWalletTransactionHistoryEnabled: Boolean
    val isYouCanEnabled: Boolean
    /**
     * The pricing range, discount and market values are raw Strings, and any parsing into lists or
     * states is left to the caller.
     */
    val pricingRangeTelvifenIds: String
    val pricingRangeCountries: String
    val pricingRangeAvailability: String
    val quantityDiscountAvailability: String
    val KSAMarketStatus: String
    val EGPMarketStatus: String
    val UAEMarketStatus: String
    val isPreOrderEnabled: Boolean
    val isDynamicIncentiveEnabled: Boolean
    val isOrdersV2ApiEnabled: Boolean
    val isNewWalletScreenEnabled: Boolean
    val isWithdrawalSecurityEnabled: Boolean
    val isTikTokLeadsEnabled: Boolean
    val isNewWithdrawalScreenEnabled: Boolean
    val incentiveProgramName: String
    val incentiveProgramStartDate: String
    val incentiveProgramEndDate: String
    val flashSaleName: String
    /**
     * Both version values are Longs, and the interface itself does not compare them.
     */
    val minimumForceUpdateVersion: Long
    val appVersionNumber: Long
    val onboardingMaxOrderProgress: Int
    val onboardingQueryStartDate: String
    val onboardingLaunchDate: String
    val internationalBankTransferMinimums: String
}
