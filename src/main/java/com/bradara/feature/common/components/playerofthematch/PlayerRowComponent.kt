/*
 * Draws one tappable player row: a round avatar with a small club badge on its corner, the
 * player's name and team stacked beside it, and a followed marker at the end. PlayerRow puts these
 * pieces in a padded Row from left to right. The name column takes the leftover width between the
 * fixed-size avatar box, the spacer and the icon. Images load asynchronously through Coil, and a
 * local drawable stands in for each one. A tap anywhere on the row passes the player id and the
 * nullable team id to the caller.
 */
package com.bradara.feature.common.components.playerofthematch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.euro2016.R
import com.bradara.feature.common.components.playerofthematch.model.PlayerInfo
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PlayerNameAndTeam(
    modifier: Modifier,
    playerName: String,
    teamName: String,
) {
    // The caller's modifier comes first, so the weight from PlayerRow sets the width, and
    // fillMaxWidth then fills that share.
    Column(
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the name is limited to one line, so a long name can't make the row taller, but a
        // long team name below can still wrap.
        Text(
            text = playerName,
            modifier = Modifier.fillMaxWidth(),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = UefaTheme.typography.s_130_SystemSemi,
        )
        Text(
            text = teamName,
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.s_130_SystemSemi,
        )
    }
}

@Composable
fun AvatarAndClubLogo(
    playerAvatarUrl: String?,
    teamBadgeUrl: String?,
) {
    val context = LocalContext.current
    // Both children align bottom-end. The 40dp avatar leaves a 1dp gap at the top and start of the
    // 41dp box, and the 14dp badge, drawn second, sits over the avatar's bottom-end corner.
    Box(
        modifier = Modifier.size(41.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        // The same drawable is used for placeholder, error and fallback, so the generic avatar
        // shows while loading, when loading fails and when playerAvatarUrl is null. The image is
        // cropped to fill 40dp before being clipped to a circle.
        Image(
            painter = rememberAsyncImagePainter(
                model = (
                    context.newImageRequestBuilder()
                        .data(playerAvatarUrl)
                        .placeholder(R.drawable.placeholder_avatar)
                        .error(R.drawable.placeholder_avatar)
                        .fallback(R.drawable.placeholder_avatar)
                        .build()
                    ),
                imageLoader = AvatarImageLoader.getImageLoader(context),
            ),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        // Uses the same loading setup as the avatar, but with the club placeholder. The badge is
        // declared second, so it draws on top.
        Image(
            painter = rememberAsyncImagePainter(
                model = (
                    context.newImageRequestBuilder()
                        .data(teamBadgeUrl)
                        .placeholder(R.drawable.placeholder_club)
                        .error(R.drawable.placeholder_club)
                        .fallback(R.drawable.placeholder_club)
                        .build()
                    ),
                imageLoader = AvatarImageLoader.getImageLoader(context),
            ),
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun PlayerRow(
    info: PlayerInfo,
    onPlayerClickListener: (playerId: String, teamId: String?) -> Unit
) {
    // Background and click are on the outer Box, so the padded area around the Row also counts as
    // a tap.
    Box(
        modifier = Modifier
            .background(
                UefaTheme.colors.elevation.elevation01,
                RectangleShape,
            ).clickable { onPlayerClickListener(info.playerId, info.teamId) },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UefaTheme.sizes.spacing.l,
                    vertical = UefaTheme.sizes.spacing.s,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // player avatar with club badge
            AvatarAndClubLogo(info.playerAvatarUrl, info.teamBadgeUrl)
            // Fixed gap between the avatar and the weighted name column.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
            // player meta data
            PlayerNameAndTeam(
                modifier = Modifier.weight(weight = 1f, fill = true),
                playerName = info.playerName,
                teamName = info.teamName,
            )

            // FollowedIcon takes no input, so every row shows the followed marker, whatever the
            // PlayerInfo holds.
            FollowedIcon()
        }
    }
}

@Composable
fun FollowedIcon() {
    // The circle clip comes before the background, so the rectangular fill shows as a 24dp circle,
    // and the image inside keeps a 2dp inset.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .size(24.dp)
            .background(UefaTheme.colors.support.support05, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.actions_followed_active),
            contentDescription = null,
            modifier = Modifier.padding(2.dp),
        )
    }
}
