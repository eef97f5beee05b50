/*
 * Wire values are lowercase through SerialName, and an unlisted string makes kotlinx decoding
 * throw.
 */
package com.telvifen.merchant.questionnaire.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ResultStatus
{
    @SerialName("passed")
    PASSED,
    @SerialName("failed")
    FAILED
}
