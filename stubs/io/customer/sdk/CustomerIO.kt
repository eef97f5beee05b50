// Stand-in for the Customer.io SDK's client (io.customer.sdk.CustomerIO and its Builder): the
// members the app calls. Nothing is sent: the identified profile and its attributes are kept in
// memory and logged.
package io.customer.sdk

import android.app.Application
import android.util.Log
import io.customer.sdk.data.model.Region
import io.customer.sdk.module.CustomerIOModule
import io.customer.sdk.util.CioLogLevel

/**
 * Only the log level reaches the client: the Builder keeps site id, API key, region, modules,
 * screen-view tracking and timeout but ignores them, whereas the Customer.io SDK configures itself
 * from them.
 */
class CustomerIO private constructor(private val logLevel: CioLogLevel) {

    @Volatile
    private var identifier: String? = null
    private val attributes = mutableMapOf<String, Any>()

    fun identify(identifier: String, attributes: Map<String, Any>) {
        synchronized(this.attributes) {
            if (identifier != this.identifier) this.attributes.clear()
            this.identifier = identifier
            this.attributes.putAll(attributes)
        }
        log("identify($identifier, $attributes)")
    }

    fun setProfileAttributes(attributes: Map<String, Any>) {
        synchronized(this.attributes) { this.attributes.putAll(attributes) }
        log("setProfileAttributes($attributes)")
    }

    private fun log(message: String) {
        if (logLevel >= CioLogLevel.DEBUG) Log.d("CustomerIO", message)
    }

    class Builder(
        private val siteId: String,
        private val apiKey: String,
        private val region: Region = Region.US,
        private val appContext: Application,
    ) {
        private var logLevel = CioLogLevel.ERROR
        private val modules = mutableListOf<CustomerIOModule>()
        private var autoTrackScreenViews = false
        private var requestTimeoutMillis = 6000L

        fun setLogLevel(level: CioLogLevel): Builder = apply { logLevel = level }

        fun addCustomerIOModule(module: CustomerIOModule): Builder = apply { modules.add(module) }

        fun autoTrackScreenViews(shouldTrackScreenViews: Boolean): Builder = apply { autoTrackScreenViews = shouldTrackScreenViews }

        fun setRequestTimeout(timeout: Long): Builder = apply { requestTimeoutMillis = timeout }

        fun build(): CustomerIO = CustomerIO(logLevel)
    }
}
