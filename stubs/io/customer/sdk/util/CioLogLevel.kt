// Stand-in for Customer.io's log level (io.customer.sdk.util.CioLogLevel).
package io.customer.sdk.util

enum class CioLogLevel {
    NONE,
    ERROR,
    INFO,
    DEBUG
}
