package com.torsano.ui.common

import com.torsano.domain.entities.StorytellerError

/**
 * A finished story load as a list hears it: the result, the error if any, and the item count.
 */
data class ContentNotFoundEvent(
    val isFromNextRequest: Boolean,
    val error: StorytellerError?,
    val currentPageIndex: Int,
) : ContentSink
