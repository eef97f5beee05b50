// Stand-in for Customer.io's module type (io.customer.sdk.module.CustomerIOModule): what
// CustomerIO.Builder.addCustomerIOModule takes.
package io.customer.sdk.module

interface CustomerIOModule
