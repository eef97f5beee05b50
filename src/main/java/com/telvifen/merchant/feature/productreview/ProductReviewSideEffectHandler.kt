/*
 * Carries out one-off side effects from the presenter. GoBack pops the navigation back stack, and
 * Error shows a short toast with an error message.
 */
package com.telvifen.merchant.feature.productreview

import android.content.Context
import android.widget.Toast

import androidx.navigation.NavController

import com.telvifen.merchant.localization.R
import com.telvifen.merchant.productreview.feature.ProductReviewSideEffect

internal class ProductReviewSideEffectHandler(
    private val navController: NavController,
    private val context: Context,
) : (ProductReviewSideEffect) -> Unit {
    override fun invoke(effect: ProductReviewSideEffect) {
        when (effect) {
            ProductReviewSideEffect.GoBack -> navController.popBackStack()
            ProductReviewSideEffect.Error ->
                Toast.makeText(
                    context,
                    context.getString(R.string.there_was_an_error_try_later),
                    Toast.LENGTH_SHORT,
                ).show()
        }
    }
}
