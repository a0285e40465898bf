package com.bradara.feature.ticketing.ui

/**
 * Implements Function1 directly, so an instance can be passed where an (Int) -> Any? lambda is
 * expected.
 */
class HowCanIGetTicketsItemSpan : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }
}
