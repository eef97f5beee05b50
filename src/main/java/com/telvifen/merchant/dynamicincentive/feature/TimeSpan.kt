/*
 * Holds a remaining time split into units, each kept as a display string.
 */
package com.telvifen.merchant.dynamicincentive.feature

data class TimeSpan(
  val days: String,
  val hours: String,
  val minutes: String,
  val seconds: String,
)
