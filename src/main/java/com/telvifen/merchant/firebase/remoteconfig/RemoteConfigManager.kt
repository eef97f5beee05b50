/*
 * Exposes app feature flags and settings by reading named keys from a RemoteConfig and converting
 * each value to a Boolean, Long, Int or String. initialize gives the config one array of
 * key-to-default pairs, and the getters later read those same keys through getValue. Every key
 * string comes from the RemoteConfigKeys companion, so both sides refer to the same constant. No
 * getter caches: each property access calls getValue again, so a flag reflects the config at the
 * moment it is read. isHelpdeskChatEnabled is the one member answered by FeatureAttributesHandler
 * instead of the config.
 */
package com.telvifen.merchant.firebase.remoteconfig

import com.telvifen.merchant.featuremanager.FeatureAttributes
import com.telvifen.merchant.featuremanager.FeatureManager

/**
 * Implements both FeatureManager and FeatureAttributes with one property or function per setting;
 * the suppression silences the function-count lint rule that this one-getter-per-key layout would
 * trip.
 */
@Suppress("TooManyFunctions")
class RemoteConfigManager(
	private val remoteConfig: RemoteConfig,
	private val featureAttributeHandler: FeatureAttributesHandler
) :
	FeatureManager, FeatureAttributes {

	/**
	 * Suspends while the config takes its defaults. The pairs mix Int, Boolean and String values,
	 * and each getter converts with the matching as* call; for example, the Int 55 under
	 * APP_VERSION_NUMBER is read back through asLong as 55L. A new setting needs a constant in the
	 * companion, a pair here and a getter that uses the same constant.
	 */
	suspend fun initialize() {
		// JSON-shaped settings are stored as plain strings. The three market-status defaults each
		// hold a startDate, an endDate and an empty message, and the availability defaults hold
		// empty lists, so the defaults themselves are well-formed JSON.
		remoteConfig.initialize(arrayOf(
			RemoteConfigKeys.APP_VERSION_NUMBER to 55,
			RemoteConfigKeys.FORCE_UPDATE_VERSION_LESS_THAN to 54,
			RemoteConfigKeys.SHOW_LEARN_WITH_TELVIFEN to false,
			RemoteConfigKeys.INCENTIVE_PROGRAM_NAME to "",
			RemoteConfigKeys.INCENTIVE_PROGRAM_START_DATE to "",
			RemoteConfigKeys.INCENTIVE_PROGRAM_END_DATE to "",
			RemoteConfigKeys.SHOW_DELIVERY_RATE_DASHBOARD to false,
			RemoteConfigKeys.IS_PRE_ORDER_ENABLED to false,
			RemoteConfigKeys.FLASH_SALE_NAME to "",
			RemoteConfigKeys.IS_PRODUCT_REVIEW_ENABLED to false,
			RemoteConfigKeys.IS_PRODUCT_RECOMMENDATIONS_ENABLED to false,
			RemoteConfigKeys.IS_STORES_ENABLED to false,
			RemoteConfigKeys.IS_ZID_ENABLED to false,
			RemoteConfigKeys.IS_YOUCAN_ENABLED to false,
			RemoteConfigKeys.IS_NEW_WITHDRAWAL_SCREEN_ENABLED to false,
			RemoteConfigKeys.IS_INCENTIVE_PROGRAM_TABS_WITH_NO_BONUS_LEVELS_ENABLED to true,
			RemoteConfigKeys.INTERNATIONAL_BANK_TRANSFER_MINIMUMS to "{}",
			RemoteConfigKeys.PRICING_RANGE_AVAILABILITY to "OFF",
			RemoteConfigKeys.PRICING_RANGE_COUNTRIES to "EGY",
			RemoteConfigKeys.PRICING_RANGE_TELVIFEN_IDS to "",
			RemoteConfigKeys.IS_RECOMMENDATIONS_FILTERING_ENABLED to false,
			RemoteConfigKeys.IS_IMAGE_RESIZING_ENABLED to false,
			RemoteConfigKeys.ONBOARDING_MAX_ORDER_PROGRESS to 5,
			RemoteConfigKeys.ONBOARDING_QUERY_START_DATE to "2022-01-01",
			RemoteConfigKeys.ONBOARDING_LAUNCH_DATE to "2023-02-20",
			RemoteConfigKeys.SMART_LOOK_ENABLED to false,
			RemoteConfigKeys.SMART_LOOK_RECORDING_ENABLED to false,
			RemoteConfigKeys.SMART_LOOK_START_HOUR to 0,
			RemoteConfigKeys.SMART_LOOK_END_HOUR to 0,
			RemoteConfigKeys.IS_ORDERS_V2_API_ENABLED to false,
			RemoteConfigKeys.IS_DYNAMIC_INCENTIVE_ENABLED to false,
			RemoteConfigKeys.IS_DUKAN_ENABLED to false,
			RemoteConfigKeys.IS_WALLET_TRANSACTION_HISTORY_ENABLED to false,
			RemoteConfigKeys.IS_NEW_WALLET_SCREEN_ENABLED to false,
			RemoteConfigKeys.EGP_MARKET_STATUS to """{"startDate": "2020-01-01 23:59","endDate": "2020-01-02 23:59","message": ""}""",
			RemoteConfigKeys.KSA_MARKET_STATUS to """{"startDate": "2020-01-01 23:59","endDate": "2020-01-02 23:59","message": ""}""",
			RemoteConfigKeys.UAE_MARKET_STATUS to """{"startDate": "2020-01-01 23:59","endDate": "2020-01-02 23:59","message": ""}""",
			RemoteConfigKeys.IS_CHAT_ENABLED to false,
			RemoteConfigKeys.QUANTITY_DISCOUNT_AVAILABILITY to """{"countries": []}""",
			RemoteConfigKeys.IS_CUSTOMER_FEEDBACK_ENABLED to false,
			RemoteConfigKeys.IS_TIKTOK_LEADS_ENABLED to false,
			RemoteConfigKeys.IS_NOTIFICATION_CENTER_ENABLED to false,
			RemoteConfigKeys.IS_PRODUCT_RECOMMENDATIONS_IMAGE_CLICK_ENABLED to false,
			RemoteConfigKeys.IS_NOTIFICATION_CENTER_PRODUCT_UPDATES_ENABLED to false,
			RemoteConfigKeys.LIVE_CHAT_AVAILABILITY to """{"enabledCountries": []}""",
			RemoteConfigKeys.IS_FRESHCHAT_ENABLED to false,
			RemoteConfigKeys.ENHANCED_WALLET_SECURITY to false
		))
	}

	/**
	 * Read as Long although the default is the Int 55; when the config returns that default, this
	 * yields 55.
	 */
	override val appVersionNumber: Long get() {
		return remoteConfig.getValue(RemoteConfigKeys.APP_VERSION_NUMBER).asLong()
	}

	/**
	 * Boolean getters like this one read with asBoolean; every one shown defaults to false in
	 * initialize except isIncentiveProgramTabsWithNoBonusLevelsEnabled.
	 */
	override val isLearnWithTelvifenEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.SHOW_LEARN_WITH_TELVIFEN).asBoolean()
	}

	override val isZidEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_ZID_ENABLED).asBoolean()
	}

	override val isOrdersV2ApiEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_ORDERS_V2_API_ENABLED).asBoolean()
	}

	override val isDynamicIncentiveEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_DYNAMIC_INCENTIVE_ENABLED).asBoolean()
	}

	override val isProductReviewEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_PRODUCT_REVIEW_ENABLED).asBoolean()
	}
	override val isWalletTransactionHistoryEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_WALLET_TRANSACTION_HISTORY_ENABLED).asBoolean()
	}
	/**
	 * Suspending, unlike the property getters, because it forwards to FeatureAttributesHandler; no
	 * RemoteConfig key is involved.
	 */
	override suspend fun isHelpdeskChatEnabled(): Boolean {
		return featureAttributeHandler.isHelpdeskChatEnabled()
	}

	override val isCustomerFeedbackEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_CUSTOMER_FEEDBACK_ENABLED).asBoolean()
	}

	override val isNewWalletScreenEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_NEW_WALLET_SCREEN_ENABLED).asBoolean()
	}

	/**
	 * Despite the property name, the flag comes from the ENHANCED_WALLET_SECURITY key, whose
	 * default is false.
	 */
	override val isWithdrawalSecurityEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.ENHANCED_WALLET_SECURITY).asBoolean()
	}

	override val isNewWithdrawalScreenEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_NEW_WITHDRAWAL_SCREEN_ENABLED).asBoolean()
	}

	override val isProductRecommendationsImageClickEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_PRODUCT_RECOMMENDATIONS_IMAGE_CLICK_ENABLED).asBoolean()
	}

	override val isYouCanEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_YOUCAN_ENABLED).asBoolean()
	}

	override val isDukanEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_DUKAN_ENABLED).asBoolean()
	}

	override val isNotificationCenterEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_NOTIFICATION_CENTER_ENABLED).asBoolean()
	}

	override val isNotificationCenterProductUpdatesEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_NOTIFICATION_CENTER_PRODUCT_UPDATES_ENABLED).asBoolean()
	}

	/**
	 * Comes from FORCE_UPDATE_VERSION_LESS_THAN, default 54, one below the APP_VERSION_NUMBER
	 * default of 55; comparing the two is left to callers.
	 */
	override val minimumForceUpdateVersion: Long get() {
		return remoteConfig.getValue(RemoteConfigKeys.FORCE_UPDATE_VERSION_LESS_THAN).asLong()
	}

	/**
	 * The incentive program name and both its dates default to empty strings; the dates are
	 * returned as raw text, unparsed.
	 */
	override val incentiveProgramName: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.INCENTIVE_PROGRAM_NAME).asString()
	}

	override val incentiveProgramStartDate: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.INCENTIVE_PROGRAM_START_DATE).asString()
	}

	override val incentiveProgramEndDate: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.INCENTIVE_PROGRAM_END_DATE).asString()
	}

	override val isPreOrderEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_PRE_ORDER_ENABLED).asBoolean()
	}

	override val flashSaleName: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.FLASH_SALE_NAME).asString()
	}

	/**
	 * Returned raw with the default EGY; any splitting into separate countries happens outside
	 * this class.
	 */
	override val pricingRangeCountries: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.PRICING_RANGE_COUNTRIES).asString()
	}

	override val pricingRangeTelvifenIds: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.PRICING_RANGE_TELVIFEN_IDS).asString()
	}

	override val isRecommendationsFilteringEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_RECOMMENDATIONS_FILTERING_ENABLED).asBoolean()
	}

	/**
	 * Read as Long and narrowed with toInt, which keeps only the low 32 bits, so only values
	 * within Int range survive unchanged; the default 5 gives 5.
	 */
	override val onboardingMaxOrderProgress: Int get() {
		return remoteConfig.getValue(RemoteConfigKeys.ONBOARDING_MAX_ORDER_PROGRESS).asLong().toInt()
	}

	/**
	 * Both onboarding dates are handed back as raw text, unparsed.
	 */
	override val onboardingQueryStartDate: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.ONBOARDING_QUERY_START_DATE).asString()
	}

	override val onboardingLaunchDate: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.ONBOARDING_LAUNCH_DATE).asString()
	}

	/**
	 * The default is the empty JSON object {}, returned as raw text for callers to parse.
	 */
	override val internationalBankTransferMinimums: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.INTERNATIONAL_BANK_TRANSFER_MINIMUMS).asString()
	}

	/**
	 * The only Boolean flag given true in initialize.
	 */
	override val isIncentiveProgramTabsWithNoBonusLevelsEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_INCENTIVE_PROGRAM_TABS_WITH_NO_BONUS_LEVELS_ENABLED).asBoolean()
	}

	/**
	 * Each market-status getter returns the JSON text for one market, read from its own key; the
	 * default's message field is empty.
	 */
	override val EGPMarketStatus: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.EGP_MARKET_STATUS).asString()
	}

	override val KSAMarketStatus: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.KSA_MARKET_STATUS).asString()
	}

	override val UAEMarketStatus: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.UAE_MARKET_STATUS).asString()
	}

	/**
	 * The default is {"countries": []}, an empty country list, returned as raw JSON text.
	 */
	override val quantityDiscountAvailability: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.QUANTITY_DISCOUNT_AVAILABILITY).asString()
	}

	override val isTikTokLeadsEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_TIKTOK_LEADS_ENABLED).asBoolean()
	}

	override val isSmartLookEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.SMART_LOOK_ENABLED).asBoolean()
	}

	override val isSmartLookRecordingEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.SMART_LOOK_RECORDING_ENABLED).asBoolean()
	}

	/**
	 * Hour values go through the same Long-to-Int narrowing as onboardingMaxOrderProgress; start
	 * and end both default to 0.
	 */
	override val smartLookStartHour: Int get() {
		return remoteConfig.getValue(RemoteConfigKeys.SMART_LOOK_START_HOUR).asLong().toInt()
	}

	override val smartLookEndHour: Int get() {
		return remoteConfig.getValue(RemoteConfigKeys.SMART_LOOK_END_HOUR).asLong().toInt()
	}

	/**
	 * Lowercased on every read, so the default OFF arrives as off, and callers can compare against
	 * lowercase text whatever case the config uses.
	 */
	override val pricingRangeAvailability: String get() {
		return remoteConfig.getValue(RemoteConfigKeys.PRICING_RANGE_AVAILABILITY).asString().lowercase()
	}

	override val isChatEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_CHAT_ENABLED).asBoolean()
	}

	override val isFreshchatEnabled: Boolean get() {
		return remoteConfig.getValue(RemoteConfigKeys.IS_FRESHCHAT_ENABLED).asBoolean()
	}

	/**
	 * A named companion, so the constants are reached as RemoteConfigKeys.X both inside and
	 * outside the class. Each value equals its own constant name. A getter reads the default set
	 * in initialize only if both use the same constant.
	 */
	companion object RemoteConfigKeys {
		const val APP_VERSION_NUMBER = "APP_VERSION_NUMBER"
		const val FORCE_UPDATE_VERSION_LESS_THAN = "FORCE_UPDATE_VERSION_LESS_THAN"
		const val SHOW_LEARN_WITH_TELVIFEN = "SHOW_LEARN_WITH_TELVIFEN"
		const val INCENTIVE_PROGRAM_NAME = "INCENTIVE_PROGRAM_NAME"
		const val INCENTIVE_PROGRAM_START_DATE = "INCENTIVE_PROGRAM_START_DATE"
		const val INCENTIVE_PROGRAM_END_DATE = "INCENTIVE_PROGRAM_END_DATE"
		const val SHOW_DELIVERY_RATE_DASHBOARD = "SHOW_DELIVERY_RATE_DASHBOARD"
		const val IS_PRE_ORDER_ENABLED = "IS_PRE_ORDER_ENABLED"
		const val FLASH_SALE_NAME = "FLASH_SALE_NAME"
		const val IS_PRODUCT_REVIEW_ENABLED = "IS_PRODUCT_REVIEW_ENABLED"
		const val IS_PRODUCT_RECOMMENDATIONS_ENABLED = "IS_PRODUCT_RECOMMENDATIONS_ENABLED"
		const val IS_PRODUCT_RECOMMENDATIONS_IMAGE_CLICK_ENABLED = "IS_PRODUCT_RECOMMENDATIONS_IMAGE_CLICK_ENABLED"

		const val IS_STORES_ENABLED = "IS_STORES_ENABLED"
		const val IS_ZID_ENABLED = "IS_ZID_ENABLED"
		const val IS_YOUCAN_ENABLED = "IS_YOUCAN_ENABLED"
		const val IS_NEW_WITHDRAWAL_SCREEN_ENABLED = "IS_NEW_WITHDRAWAL_SCREEN_ENABLED"
		const val IS_INCENTIVE_PROGRAM_TABS_WITH_NO_BONUS_LEVELS_ENABLED =
			"IS_INCENTIVE_PROGRAM_TABS_WITH_NO_BONUS_LEVELS_ENABLED"
		const val INTERNATIONAL_BANK_TRANSFER_MINIMUMS = "INTERNATIONAL_BANK_TRANSFER_MINIMUMS"
		const val PRICING_RANGE_AVAILABILITY = "PRICING_RANGE_AVAILABILITY"
		const val PRICING_RANGE_COUNTRIES = "PRICING_RANGE_COUNTRIES"
		const val PRICING_RANGE_TELVIFEN_IDS = "PRICING_RANGE_TELVIFEN_IDS"
		const val IS_RECOMMENDATIONS_FILTERING_ENABLED = "IS_RECOMMENDATIONS_FILTERING_ENABLED"
		const val IS_IMAGE_RESIZING_ENABLED = "IS_IMAGE_RESIZING_ENABLED"
		const val ONBOARDING_MAX_ORDER_PROGRESS = "ONBOARDING_MAX_ORDER_PROGRESS"
		const val ONBOARDING_QUERY_START_DATE = "ONBOARDING_QUERY_START_DATE"
		const val ONBOARDING_LAUNCH_DATE = "ONBOARDING_LAUNCH_DATE"
		const val SMART_LOOK_ENABLED = "SMART_LOOK_ENABLED"
		const val SMART_LOOK_RECORDING_ENABLED = "SMART_LOOK_RECORDING_ENABLED"
		const val SMART_LOOK_START_HOUR = "SMART_LOOK_START_HOUR"
		const val SMART_LOOK_END_HOUR = "SMART_LOOK_END_HOUR"
		const val IS_ORDERS_V2_API_ENABLED = "IS_ORDERS_V2_API_ENABLED"
		const val IS_DYNAMIC_INCENTIVE_ENABLED = "IS_DYNAMIC_INCENTIVE_ENABLED"
		const val IS_DUKAN_ENABLED = "IS_DUKAN_ENABLED"
		const val IS_WALLET_TRANSACTION_HISTORY_ENABLED = "IS_WALLET_TRANSACTION_HISTORY_ENABLED"
		const val IS_NEW_WALLET_SCREEN_ENABLED = "IS_NEW_WALLET_SCREEN_ENABLED"

		const val EGP_MARKET_STATUS = "EGP_MARKET_STATUS"
		const val KSA_MARKET_STATUS = "KSA_MARKET_STATUS"
		const val UAE_MARKET_STATUS = "UAE_MARKET_STATUS"
		const val IS_CHAT_ENABLED = "IS_CHAT_ENABLED"
		const val QUANTITY_DISCOUNT_AVAILABILITY = "QUANTITY_DISCOUNT_AVAILABILITY"
		const val IS_CUSTOMER_FEEDBACK_ENABLED = "IS_CUSTOMER_FEEDBACK_ENABLED"
		const val IS_TIKTOK_LEADS_ENABLED = "IS_TIKTOK_LEADS_ENABLED"
		const val IS_NOTIFICATION_CENTER_ENABLED = "IS_NOTIFICATION_CENTER_ENABLED"
		const val IS_NOTIFICATION_CENTER_PRODUCT_UPDATES_ENABLED = "IS_NOTIFICATION_CENTER_PRODUCT_UPDATES_ENABLED"

		const val LIVE_CHAT_AVAILABILITY = "LIVE_CHAT_AVAILABILITY"
		const val IS_FRESHCHAT_ENABLED = "IS_FRESHCHAT_ENABLED"
		const val ENHANCED_WALLET_SECURITY = "ENHANCED_WALLET_SECURITY"
	}
}
