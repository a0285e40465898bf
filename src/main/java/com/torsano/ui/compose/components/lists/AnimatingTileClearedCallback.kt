/*
 * Clears the view model's selection when a tile's animation ends, then logs that tile's id through
 * a logger taken from the shared component.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.data.platform.BaseLogger
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.di.StorytellerComponentHolder

internal class AnimatingTileClearedCallback(private val viewModel: StorytellerEntryPointViewModel<*>) :
    Function1<String, Unit> {
    override fun invoke(id: String) {
        viewModel.clearSelection()
        val component = StorytellerComponentHolder.component
        val provider = component.platformProvider
        // The provider's result is cast to BaseLogger, so a provider of any other type throws
        // ClassCastException here.
        val logger = provider.get() as BaseLogger
        logger.info("animating tile cleared : $id", "Storyteller")
    }
}
