// Stand-in for Freshchat's exception com.freshchat.consumer.sdk.exception.MethodNotAllowedException.
package com.freshchat.consumer.sdk.exception

class MethodNotAllowedException(message: String) : Exception(message)
