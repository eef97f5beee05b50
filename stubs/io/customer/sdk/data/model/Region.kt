// Stand-in for Customer.io's data-centre region (io.customer.sdk.data.model.Region).
package io.customer.sdk.data.model

enum class Region {
    US,
    EU
}
