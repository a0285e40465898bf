package com.torsano.cliprefactoring.presentation.clip.single

/**
 * Refresh tap handler: calls viewModel.toggleStateFlag() once.
 */
class RefreshClipClick(
    private val viewModel: ClipPlayerViewModel,
) : () -> Unit {
    /**
     * This only toggles the flag. It applies no reducer and has no completion callback.
     */
    override fun invoke() {
        viewModel.toggleStateFlag()
    }
}
