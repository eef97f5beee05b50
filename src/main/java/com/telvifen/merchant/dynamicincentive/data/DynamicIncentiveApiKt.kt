/*
 * Relative endpoint paths for challenges and challenge history, visible only within this file.
 */
package com.telvifen.merchant.dynamicincentive.data

private const val DYNAMIC_INCENTIVE_PATH = "api/engagement/dynamic-incentives/challenges"

private const val DYNAMIC_INCENTIVE_HISTORY_PATH = "api/engagement/dynamic-incentives/challenges/history"
