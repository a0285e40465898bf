package com.bradara.feature.ticketing.ui

/**
 * Implements Function1 directly, so an instance can be passed wherever a lambda is expected.
 */
class HowCanIGetTicketsItemType : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }
}
