/*
 * Draws the footer row of an editorial post. Like and dislike controls may appear on the left, and
 * the publication time is right-aligned in the remaining width. Each click is forwarded to the
 * caller with the reaction data shown and a flag derived from its current state, and the caller
 * decides how to update the state.
 */
package com.bradara.feature.common.components.selritia

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.common.components.likeDislike.LikeDislikeComposition
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun EditorialPostFooter(
    modifier: Modifier,
    publicationTimeText: String,
    likeDislikeState: LikeDislikeButtonData?,
    primaryColor: Color,
    secondaryColor: Color,
    onLikeClick: (LikeDislikeButtonData, Boolean) -> Unit,
    onDislikeClick: (LikeDislikeButtonData, Boolean) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no reaction data the controls are left out, and the time text takes the full width.
        // For example, with state LIKE a like tap passes false and a dislike tap passes true.
        if (likeDislikeState != null) {
            // The callbacks pass the state captured here.
            LikeDislikeComposition(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = UefaTheme.sizes.spacing.s),
                data = likeDislikeState,
                countBackgroundColor = secondaryColor,
                textColor = primaryColor,
                iconColor = primaryColor,
                // The Boolean tells whether the reaction is being set (true) or taken back.
                onLikeClick = { onLikeClick(likeDislikeState, likeDislikeState.state != LikeDislikeButtonData.State.LIKE) },
                onDislikeClick = { onDislikeClick(likeDislikeState, likeDislikeState.state != LikeDislikeButtonData.State.DISLIKE) },
            )
        }
        // weight(1f) gives the text all the width left after the controls, and TextAlign.End
        // pushes it against the right edge.
        Text(
            text = publicationTimeText,
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.m,
                    vertical = UefaTheme.sizes.spacing.s
                ),
            color = primaryColor,
            style = UefaTheme.typography.xs_130_System,
            textAlign = TextAlign.End
        )
    }
}
