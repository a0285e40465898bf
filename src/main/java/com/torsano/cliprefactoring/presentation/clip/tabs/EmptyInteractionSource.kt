/*
 * An interaction source that drops everything, so no interaction is ever observed.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class EmptyInteractionSource : MutableInteractionSource {
    /**
     * Collectors complete at once without receiving any interaction.
     */
    override val interactions: Flow<Interaction> = emptyFlow()
    /**
     * Reports each emit as accepted even though it is discarded.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
    override suspend fun emit(interaction: Interaction) {}
}
