/*
 * Error callback that discards every StorytellerError it receives, shared through one
 * private-constructed instance.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError

internal class EmptyErrorHandler private constructor() : (StorytellerError) -> Unit {
    override fun invoke(error: StorytellerError) {}

    companion object {
        val instance = EmptyErrorHandler()
    }
}
