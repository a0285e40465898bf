/*
 * Error callback that receives any StorytellerError and leaves it unhandled.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError

internal object NoOpErrorAction : (StorytellerError) -> Unit {
    override fun invoke(error: StorytellerError) {}
}
