/*
 * The two states a challenge reward can have: Pending or Released.
 */
package com.telvifen.merchant.dynamicincentive.domain.models

enum class RewardStatus { Pending, Released }
