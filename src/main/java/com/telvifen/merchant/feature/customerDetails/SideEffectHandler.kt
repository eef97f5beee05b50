/*
 * Runs one-off customer details side effects as a plain function. GoBack pops the navigation back
 * stack, and DisplayToast shows a short toast whose text comes from the message's string resource.
 */
package com.telvifen.merchant.feature.customerDetails

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import com.telvifen.merchant.presentation.feature.checkout.CustomerDetailsSideEffect

internal class SideEffectHandler(
    private val navController: NavHostController,
    private val context: Context
) : (CustomerDetailsSideEffect) -> Unit {
    override fun invoke(sideEffect: CustomerDetailsSideEffect) {
        // Any other side effect type falls to the else branch and is ignored.
        when (sideEffect) {
            CustomerDetailsSideEffect.GoBack -> navController.popBackStack()
            is CustomerDetailsSideEffect.DisplayToast ->
                Toast.makeText(context, sideEffect.message.toStringRes(), Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
