/*
 * Subtitle player action holding a drawable-resource icon and the callback that
 * DebouncedClickLambda invokes.
 */
package com.torsano.ui.pager.components.playerActions

import com.torsano.domain.entities.theme.builders.ThemeBuilder

internal data class SubtitleAction(
    val icon: ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource,
    val onClick: () -> Unit
) : PlayerAction()
