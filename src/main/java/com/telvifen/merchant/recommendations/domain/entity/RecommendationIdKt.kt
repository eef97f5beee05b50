/*
 * Gives Long an alias for recommendation identifiers; the alias adds no type checking.
 */
@file:JvmName("RecommendationIdKt")

package com.telvifen.merchant.recommendations.domain.entity

typealias RecommendationId = Long
