/*
 * Draws the like action as a 20dp image whose drawable and tint both follow the button state, with
 * two private helpers that each map the state to one half of the look.
 */
package com.bradara.feature.common.components.likeDislike

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter

/**
 * Static like icon. Only LIKE is shown as active (in [iconColor]), while NONE and DISLIKE look the
 * same (in [textColor]).
 */
@Composable
fun LikeDislikeIconContent(
    data: LikeDislikeButtonData,
    textColor: Color,
    iconColor: Color,
) {
    Image(
        iconRes(data),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        colorFilter = iconTint(data, textColor, iconColor),
    )
}

/**
 * DISLIKE and NONE share the outline drawable, and only LIKE loads the filled one.
 */
@Composable
private fun iconRes(buttonData: LikeDislikeButtonData): Painter {
    return when (buttonData.state) {
        LikeDislikeButtonData.State.DISLIKE, LikeDislikeButtonData.State.NONE ->
            loadPainter(com.bradara.euro2016.R.drawable.actions_like)

        LikeDislikeButtonData.State.LIKE ->
            loadPainter(com.bradara.euro2016.R.drawable.actions_like_filled)
    }
}

/**
 * The when covers all three states, so adding a state to LikeDislikeButtonData needs a new case
 * here and in iconRes.
 */
@Composable
private fun iconTint(buttonData: LikeDislikeButtonData, inactiveTint: Color, activeTint: Color): ColorFilter {
    return when (buttonData.state) {
        LikeDislikeButtonData.State.DISLIKE, LikeDislikeButtonData.State.NONE -> ColorFilter.tint(inactiveTint)
        LikeDislikeButtonData.State.LIKE -> ColorFilter.tint(activeTint)
    }
}
