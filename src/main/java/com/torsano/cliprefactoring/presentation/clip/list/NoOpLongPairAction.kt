package com.torsano.cliprefactoring.presentation.clip.list

/** No-op callback taking two longs. */
internal class NoOpLongPairAction : (Long, Long) -> Unit {
    companion object {
        /**
         * A single shared instance, usable as a default callback.
         */
        val DEFAULT: (Long, Long) -> Unit = NoOpLongPairAction()
    }
    override fun invoke(p1: Long, p2: Long) { /* no-op */ }
}
