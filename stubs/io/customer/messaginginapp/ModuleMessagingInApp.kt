// Stand-in for Customer.io's in-app messaging module (io.customer.messaginginapp.ModuleMessagingInApp).
// No in-app messages are fetched or shown here.
package io.customer.messaginginapp

import io.customer.sdk.module.CustomerIOModule

class ModuleMessagingInApp(private val organizationId: String) : CustomerIOModule
