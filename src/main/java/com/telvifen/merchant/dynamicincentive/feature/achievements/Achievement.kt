/*
 * Display model for one past challenge in the achievements list, with targets, reward and dates
 * stored as strings beside its status and rating.
 */
package com.telvifen.merchant.dynamicincentive.feature.achievements

import com.telvifen.country.model.Country
import com.telvifen.merchant.dynamicincentive.domain.models.Challenge

data class Achievement(
  val country: Country,
  val targetOrders: String,
  val orderType: Challenge.OrderType,
  val reward: String,
  val state: Status,
  val startDate: String,
  val endDate: String,
  val rating: Rating,
)
