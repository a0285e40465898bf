package com.galrefen.sdk.android.queue

import com.alletec.doris.DorisMultiPlayer

/** The player manager's queue: the next and previous items of the multi-player's queue. */
internal class QueueManagerImpl(private val player: DorisMultiPlayer)
