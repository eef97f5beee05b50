/*
 * Builds a styled price label: the price in its own color, size and weight, with the currency
 * right after it in a second style. Its defaults read the Material theme, so it must be called
 * from a composable.
 */
package com.telvifen.merchant.compose.base

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object PriceAnnotatedSting {
    @Composable
    fun get(
        price: String,
        priceColor: Color,
        priceWeight: FontWeight? = FontWeight.Bold,
        priceSize: TextUnit = 25.sp,
        currency: String,
        currencyColor: Color = MaterialTheme.colors.onBackground,
        currencyWeight: FontWeight? = FontWeight.Normal,
        currencySize: TextUnit = 16.sp
    ): AnnotatedString {
        // The capacity is only a size hint. For example, "9.99" and "EUR" give 8, but no separator
        // is appended, so the currency directly follows the price.
        return with(AnnotatedString.Builder(price.length + 1 + currency.length)) {
            withStyle(
                style = SpanStyle(
                    color = priceColor,
                    fontSize = priceSize,
                    fontWeight = priceWeight
                )
            ) {
                append(price)
            }
            // This style is never popped, so its span runs to the end of the text when
            // toAnnotatedString builds the result.
            pushStyle(
                SpanStyle(
                    color = currencyColor,
                    fontSize = currencySize,
                    fontWeight = currencyWeight
                )
            )
            append(currency)
            toAnnotatedString()
        }
    }
}
