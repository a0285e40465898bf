/*
 * Passes the float through and flags true when playing, paused or not loaded; (0.5, false, false,
 * true) gives (0.5, false).
 */
package com.torsano.ui.pager.pages

internal class FloatBooleanTripleLambda() : suspend (Float, Boolean, Boolean, Boolean) -> Pair<Float, Boolean> {
public override suspend fun invoke(float: Float, isPlaying: Boolean, isPaused: Boolean, isPageLoaded: Boolean): Pair<Float, Boolean> {
return Pair(float, isPlaying || !isPageLoaded || isPaused)
}
}
