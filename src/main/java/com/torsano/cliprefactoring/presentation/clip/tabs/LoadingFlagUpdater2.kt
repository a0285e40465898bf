/*
 * Copies each Boolean it receives into isFeedLoadingInitial of the view model's UI state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

internal class LoadingFlagUpdater2(
    private val viewModel: ClipTabViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = viewModel.setUIState { copy(isFeedLoadingInitial = value) }
}
