package com.torsano.cliprefactoring.presentation.clip.followablecategory

import kotlinx.coroutines.flow.updateAndGet

// Reloads the theme from the theme holder into the state
internal class RefreshThemeAction(
    private val viewModel: FollowableCategoryViewModel,
) : () -> Unit {
    /**
     * Always takes the holder's current theme, replacing even a theme that was passed to the
     * ViewModel at construction.
     */
    override fun invoke() {
        val state = viewModel._uiState
        state.updateAndGet { oldState ->
            oldState.copy(
                theme = viewModel.themeHolder.activeTheme()
            )
        }
    }
}
