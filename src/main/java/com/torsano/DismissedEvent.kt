package com.torsano

import kotlinx.parcelize.Parcelize

/**
 * Used to inform a [MediaLoadingListener] that media has been dismissed.
 */
@Parcelize
object DismissedEvent : LoadingEvent()
