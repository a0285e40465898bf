/*
 * Builds the player-of-the-match card as one full-width column on the theme's elevated background.
 * The header comes first, then the player row, then the statistics. The caller's data object is
 * split into its parts here. The three click callbacks are passed straight down to the child
 * composables that hold the clickable areas.
 */
package com.bradara.feature.common.components.playerofthematch

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.feature.common.components.playerofthematch.model.ImageMedia
import com.bradara.feature.common.components.playerofthematch.model.PlayerOfTheMatchData
import com.bradara.feature.common.components.playerofthematch.model.VideoMedia
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PlayerOfTheMatch(
    modifier: Modifier,
    @DrawableRes placeholderRes: Int,
    @DrawableRes fallbackRes: Int,
    title: String,
    data: PlayerOfTheMatchData,
    onPlayerClickListener: (playerId: String, teamId: String?) -> Unit,
    onVideoClickListener: (VideoMedia) -> Unit,
    onImageClickListener: (ImageMedia) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = UefaTheme.colors.elevation.elevation01)
    ) {

        // Only the header receives the placeholder and fallback drawables and the title, and it
        // gets both the image and the video callbacks because the media type is decided inside it.
        MediaAndSponsorSection(
            placeholderRes = placeholderRes,
            fallbackRes = fallbackRes,
            title = title,
            sponsorInfo = data.sponsorInfo,
            mediaInfo = data.mediaInfo,
            onImageClickListener = onImageClickListener,
            onVideoClickLister = onVideoClickListener
        )

        PlayerRow(
            info = data.playerInfo,
            onPlayerClickListener = onPlayerClickListener
        )

        // When statistics is null, neither the divider nor the list is emitted, so the card ends
        // right after the player row.
        data.statistics?.let {
            Divider(modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs)
            )

            StatsList(
                statistics = it
            )
        }
    }
}
