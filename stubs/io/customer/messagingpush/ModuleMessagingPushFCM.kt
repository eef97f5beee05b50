// Stand-in for Customer.io's FCM push module (io.customer.messagingpush.ModuleMessagingPushFCM).
package io.customer.messagingpush

import io.customer.sdk.module.CustomerIOModule

class ModuleMessagingPushFCM : CustomerIOModule
