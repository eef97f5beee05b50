/*
 * Functional interface that returns a class object, so a lambda can supply it.
 */
package com.telvifen.merchant.firebase.messaging

fun interface NotificationIntentActivity {
    fun get(): Class<*>
}
