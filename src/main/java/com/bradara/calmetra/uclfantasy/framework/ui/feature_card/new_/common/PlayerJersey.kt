/*
 * Draws a fixed 100 by 108 dp player tile: a jersey image loaded from a URL, optional status and
 * captain badges over its bottom corners, a thin gradient rule, a one-line title strip, a subtitle
 * strip and a shadow image underneath. Everything is stacked top to bottom in one Column, and the
 * badges are layered over the jersey inside a Box. The caller supplies all text and most colours;
 * the title and subtitle colours fall back to defaults, with the subtitle colour read from the
 * current Theme.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.team.adapter.getPlayerStatusIconAndAccent
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Stateless: the output depends only on the arguments and the current Theme. A null playerStatus
 * hides the status badge, and isCaptain false hides the captain badge.
 */
@Composable
fun PlayerItem(
    modifier: Modifier = Modifier,
    jerseyUrl: String,
    titleLabel: String,
    titleBackgroundColor: Color = Color(0xFF0D3AFF),
    subtitleLabel: String,
    subtitleColor: Color = Theme.colors.neutral.text05,
    subtitleBackgroundColor: Color,
    isCaptain: Boolean = false,
    playerStatus: PlayerStatusEnum? = null,
    playerQStatus: PlayerQStatusEnum? = null,
) {
    // The height is fixed. The jersey row (58dp), divider (0.5dp), title (20dp), subtitle (16dp)
    // and spacer (8dp) use 102.5dp, so only about 5.5dp of height is left for the shadow image at
    // the bottom.
    Column(
        modifier = modifier
            .width(100.dp)
            .height(108.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box takes its height from its tallest child, the 58dp jersey. Each child sets its
        // own alignment, so contentAlignment has no effect on them. The 3dp end padding keeps the
        // captain badge 3dp in from the right edge.
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(end = 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 5dp offset moves only the drawing, not the layout, so the jersey dips under the
            // divider, which is drawn later and therefore sits on top of it.
            Image(
                painter = rememberSafeAsyncImagePainter(jerseyUrl),
                contentDescription = "Player Jersey",
                modifier = Modifier
                    .width(58.dp)
                    .height(58.dp)
                    .offset(y = 5.dp)
                    .align(Alignment.BottomCenter)
            )

            if (playerStatus != null) {
                // Only the second component of the returned pair is used, as a drawable resource
                // id.
                val (_, iconRes) = getPlayerStatusIconAndAccent(playerStatus)


                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "Player Status icon",
                    modifier = Modifier
                        .width(22.dp)
                        .height(22.dp)
                        .offset(y = 2.dp)
                        .align(Alignment.BottomStart)
                        .clipToBounds()
                )
            }

            if (isCaptain) {
                Image(
                    painter = painterResource(id = R.drawable.uclfantasy_ic_captain),
                    contentDescription = "Captain icon",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                        .offset(y = 1.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }
        // Thin gradient divider between the jersey and the labels
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(0.5.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(Color(0xFF0232FF), Color(0xFF00F084), Color(0xFFFF0045))
                    )
                )
        )
        // The 20dp height minus 2dp padding on each side leaves 16dp for the text, and long names
        // are cut to one line with an ellipsis.
        Text(
            text = titleLabel,
            modifier = Modifier
                .width(100.dp)
                .height(20.dp)
                .background(titleBackgroundColor, RectangleShape)
                .padding(2.dp),
            color = Theme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Theme.typography.XSB
        )
        // The outer Box paints the full 100dp strip and centres the subtitle, whose text is not
        // limited to one line.
        Box(
            modifier = Modifier.width(100.dp)
                .height(16.dp)
                .background(subtitleBackgroundColor, RectangleShape), contentAlignment = Alignment.Center
        ) {
            Text(
                text = subtitleLabel,
                modifier = Modifier
                    .background(subtitleBackgroundColor, RectangleShape),
                color = subtitleColor,
                textAlign = TextAlign.Center,
                style = Theme.typography.XS2.copy(
                    fontWeight = FontWeight(600),
                )
            )
        }
        Spacer(
            modifier = Modifier
                .height(8.dp),
        )
        Image(
            painter = painterResource(id = R.drawable.uclfantasy_bg_player_shadow),
            contentDescription = "Player Shadow",
            modifier = Modifier.width(100.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}

@Preview
@Composable
private fun PreviewPlayerItem() {
    // Previews the tile with the status badge shown (ELIMINATED) and the captain badge hidden.
    PlayerItem(
        jerseyUrl = "https://cdn.example/static-assets/images/player-jersey/52919.png?v=4.02",
        titleLabel = "J. Sake",
        titleBackgroundColor = Color(0xFF0D3AFF),
        subtitleLabel = "2 pts",
        subtitleBackgroundColor = colorResource(R.color.uclfantasy_support05),
        isCaptain = false,
        playerStatus = PlayerStatusEnum.ELIMINATED,
        playerQStatus = PlayerQStatusEnum.UNKNOWN
    )
}
