// Stand-in for Freshchat's configuration (com.freshchat.consumer.sdk.FreshchatConfig): the
// constructor and settings the app uses.
package com.freshchat.consumer.sdk

class FreshchatConfig(private val appId: String, private val appKey: String) {
    var domain: String = ""
    var cameraCaptureEnabled: Boolean = false
    var isGallerySelectionEnabled: Boolean = false
    var isResponseExpectationEnabled: Boolean = false
}
