package com.torsano

import kotlinx.parcelize.Parcelize

/**
 * Used to inform a [MediaLoadingListener] that the requested media has completed.
 */
@Parcelize
object CompletedEvent : LoadingEvent()
