package com.bradara.android.core.service

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Passes a match live blog's post count on to the home feed: the live blog loaders publish the
 * count they read (updatePostCount), the home feed's match card collects postCountFlow as pairs of
 * match id (first) and count (second). The latest pair is replayed to a new collector.
 */
@Singleton
class SelriTiaPostCounterService @Inject constructor() {

    private val postCounts = MutableSharedFlow<Pair<String, Int>>(
        replay = 1,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val postCountFlow: Flow<Pair<String, Int>> = postCounts.asSharedFlow()

    fun updatePostCount(count: Int, matchId: String) {
        postCounts.tryEmit(matchId to count)
    }
}
