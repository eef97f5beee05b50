/*
 * Maps a verification state to the opt-in screen's title and message, and only the message tells
 * apart a verified phone with unverified merchant data.
 */
package com.telvifen.merchant.feature.optin.mapper

import com.telvifen.merchant.auth.domain.entity.VerificationState
import com.telvifen.merchant.feature.optin.OptInViewState

internal fun VerificationState.toTitle(): OptInViewState.Title =
	when {
		!this.isPhoneNumberVerified && isMerchantDataVerified -> OptInViewState.Title.PhoneNumberUnverified
		else -> OptInViewState.Title.Unverified
	}

internal fun VerificationState.toMessage(): OptInViewState.Message =
	when {
		!this.isPhoneNumberVerified && isMerchantDataVerified -> OptInViewState.Message.PhoneNumberUnverified
		// The title has no matching branch, so this case pairs the Unverified title with the
		// ProfileUncompleted message.
		isPhoneNumberVerified && !isMerchantDataVerified -> OptInViewState.Message.ProfileUncompleted
		else -> OptInViewState.Message.Unverified
	}
