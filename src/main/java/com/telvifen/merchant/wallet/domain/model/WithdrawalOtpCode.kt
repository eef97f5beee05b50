/*
 * Pairs a withdrawal check code with the Duration to wait before requesting another.
 */
package com.telvifen.merchant.wallet.domain.model

import kotlin.time.Duration

data class WithdrawalOtpCode(val checkCode: String, val timeToNextRequest: Duration)
