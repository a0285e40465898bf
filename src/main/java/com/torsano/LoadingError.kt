package com.torsano

import com.torsano.domain.entities.StorytellerError
import kotlinx.parcelize.Parcelize

/**
 * Used to inform a [MediaLoadingListener] that an error has occurred.
 *
 * @param error The [StorytellerError] that has occurred.
 */
@Parcelize
data class LoadingError(val error: StorytellerError) : LoadingEvent()
