/*
 * Renders a players-to-watch card as a titled column on an elevated background. Its body depends
 * on how many players the model holds: exactly two go to comparisonList, and any other count goes
 * to PlayerStatsComparison. Both receive the click callback unchanged. A player avatar is a
 * circular 50dp photo with a small circular club badge stacked in its bottom end corner, and both
 * images load through the shared avatar image loader with fallback drawables.
 */
package com.bradara.feature.eidos.ui.components.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel

/**
 * The callback takes a context, a player id and a competition id. This function only passes it on
 * and never calls it.
 */
@Composable
fun PlayerComparison(
    model: PlayerStatisticComparisonModel,
    onPlayerClick: (context: Context, playerId: String, competitionId: String) -> Unit,
) {
    // Padding is applied after the background, so the background fills the full width while the
    // content is inset.
    Column(
        modifier = Modifier
            .background(UefaTheme.colors.elevation.elevation01, shape = RectangleShape)
            .padding(horizontal = UefaTheme.sizes.spacing.l)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.players_to_watch_title),
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
        )
        // Only the list size is checked: zero, one or three players all take the else path.
        if (model.players.size == 2){
            comparisonList(model, onPlayerClick)
        } else{
            PlayerStatsComparison(model, onPlayerClick)
        }
    }
}

@Composable
fun PlayerAvatars(modifier: Modifier = Modifier, player: PlayerData) {
    // The BottomEnd alignment places every child of the Box, which is what puts the smaller badge
    // over the corner of the avatar.
    Box(
        modifier = modifier
            .size(50.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        // The same drawable id serves as placeholder, error and fallback, so a loading image, a
        // failed load and a null URL all show it.
        val playerPainter = rememberAsyncImagePainter(
            model = LocalContext.current.newImageRequestBuilder()
                .data(player.playerImageUrl)
                .placeholder(2131232537)
                .error(2131232537)
                .fallback(2131232537)
                .build(),
            imageLoader = AvatarImageLoader.getImageLoader(LocalContext.current)
        )
        // Crop scales the photo to fill the box while keeping its proportions, and the circle clip
        // then trims it, so non-square photos are not stretched.
        Image(
            painter = playerPainter,
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // Club badge shown over the bottom end corner of the avatar
        val clubPainter = rememberAsyncImagePainter(
            model = LocalContext.current.newImageRequestBuilder()
                .data(player.teamImageUrl)
                .placeholder(R.drawable.placeholder_club)
                .error(R.drawable.placeholder_club)
                .fallback(R.drawable.placeholder_club)
                .build(),
            imageLoader = AvatarImageLoader.getImageLoader(LocalContext.current)
        )
        // The badge is drawn after the avatar, so it paints on top. At 14dp inside the 50dp box,
        // it covers only the corner.
        Image(
            painter = clubPainter,
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
