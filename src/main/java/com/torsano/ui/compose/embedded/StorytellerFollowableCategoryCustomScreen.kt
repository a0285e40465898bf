package com.torsano.ui.compose.embedded

import androidx.compose.ui.Modifier
import com.torsano.domain.entities.StorytellerCategory

/**
 * What the clip player hands the host app's own screen for a followable category
 * (StorytellerDelegate.customScreenForCategory): the modifier to draw it with, the category, and
 * [onClose], which closes the screen.
 */
data class StorytellerFollowableCategoryCustomScreen(
    val modifier: Modifier,
    val category: StorytellerCategory,
    val onClose: () -> Unit,
)
