/*
 * Consumer for loading events that ignores every event it receives.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.LoadingEvent

internal object NoOpStoryConsumer : (LoadingEvent) -> Unit {
    override fun invoke(it: LoadingEvent) {}
}
