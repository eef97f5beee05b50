// Stand-in for Freshchat's user (com.freshchat.consumer.sdk.FreshchatUser): the members the app
// uses. It is kept in memory by the Freshchat stand-in only.
package com.freshchat.consumer.sdk

class FreshchatUser internal constructor() {

    /** The id that restores this user's conversations; set by Freshchat.identifyUser. */
    var restoreId: String? = null
        internal set

    internal var externalId: String? = null
    private var emailAddress: String? = null
    private var phoneCountryCode: String? = null
    private var phoneNumber: String? = null

    fun setEmail(email: String): FreshchatUser = apply { emailAddress = email }

    fun setPhone(countryCode: String, phone: String): FreshchatUser = apply {
        phoneCountryCode = countryCode
        phoneNumber = phone
    }

    internal fun copy() = FreshchatUser().also {
        it.restoreId = restoreId
        it.externalId = externalId
        it.emailAddress = emailAddress
        it.phoneCountryCode = phoneCountryCode
        it.phoneNumber = phoneNumber
    }
}
