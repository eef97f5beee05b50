/*
 * Declares a serializable type with no fields, which kotlinx.serialization encodes as an empty
 * JSON object.
 */
package com.telvifen.merchant.wallet.infrastructure.api.model

import kotlinx.serialization.Serializable

@Serializable
class WithdrawalOtpRequest
