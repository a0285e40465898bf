package com.torsano.cliprefactoring.presentation.clip.followablecategory

/**
 * Follow button click callback, toggles the followable confirmation dialog
 */
internal class ToggleFollowAction(
    private val viewModel: FollowableCategoryViewModel,
) : () -> Unit {
    /**
     * Same as calling toggleFollow directly; each call inverts the dialog flag.
     */
    override fun invoke() {
        viewModel.toggleFollow()
    }
}
