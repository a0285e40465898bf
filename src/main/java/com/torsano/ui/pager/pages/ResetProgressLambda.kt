/*
 * Sets the page's progress to zero on every call and ignores the flag.
 */
package com.torsano.ui.pager.pages

internal class ResetProgressLambda(
    private val progressState: StoryPageViewModel,
) {
    suspend operator fun invoke(flag: Boolean) {
        progressState.progress=0f
    }
}
