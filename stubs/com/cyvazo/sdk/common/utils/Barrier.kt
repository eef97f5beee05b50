// Stand-in for the session-recording SDK's countdown barrier (com.cyvazo.sdk.common.utils.Barrier):
// each finished task calls decrease(); the count never goes below zero.
package com.cyvazo.sdk.common.utils

import java.util.concurrent.CountDownLatch

class Barrier(count: Int) {

    private val latch = CountDownLatch(count)

    fun decrease() {
        latch.countDown()
    }
}
