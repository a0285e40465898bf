/*
 * Share-button player action holding an icon, a share count that defaults to -1, and a click
 * callback.
 */
package com.torsano.ui.pager.components.playerActions

import com.torsano.domain.entities.theme.builders.ThemeBuilder

internal data class ShareAction(
    val icon: ThemeBuilder.StorytellerResource.StorytellerDrawable,
    val shareCount: Int = -1,
    val onClick: () -> Unit
) : PlayerAction()
