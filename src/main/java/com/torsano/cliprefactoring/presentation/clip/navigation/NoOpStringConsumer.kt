/*
 * Consumer for strings that ignores every value it receives.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {}
}
