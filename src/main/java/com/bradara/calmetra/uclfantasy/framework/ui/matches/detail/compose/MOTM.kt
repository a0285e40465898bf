/*
 * Renders the man-of-the-match card in Compose: a round player photo with a small badge at its
 * top-right corner, then the player name and a caption line, stacked and centred. Tapping anywhere
 * in the column passes the player's id to the caller, but only when the id is non-null. DUMMY_MOTM
 * feeds the preview with fixed sample data.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player
import com.bradara.calmetra.uclfantasy.framework.helper.compose.noRippleClickable
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * Sample model used only by the preview below; the name is the only player field that shows as
 * text here.
 */
val DUMMY_MOTM = MatchStatsUiModel.ManOfTheMatch(
    0, null, null,
    Player(null, null, "R. Lewandowski", null, ""),
    "Player of the Match (+3pts)"
)

@Composable
fun MOTM(
    mom: MatchStatsUiModel.ManOfTheMatch,
    onPlayerIdSelected: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier.noRippleClickable {
            // A null playerId turns the tap into a no-op, so callers never receive a null id; the
            // default empty lambda also ignores taps.
            mom.player.playerId?.let(onPlayerIdSelected)
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(15.dp))
        // A fixed 60dp box holds both images, so the 20dp badge is placed relative to the photo's
        // bounds rather than the column.
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(60.dp),
        ) {
            // The default placeholder drawable is used both while loading and on error.
            val painter = rememberSafeAsyncImagePainter(
                model = mom.player.playerImageUrl,
                placeholder = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder),
                error = painterResource(R.drawable.uclfantasy_ic_player_default_placeholder)
            )
            // RoundedCornerShape(50) rounds each corner by 50 percent of the size, so the 60dp
            // square is clipped to a full circle.
            Image(
                painter = painter,
                contentDescription = "Player image",
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(50))
            )
            // Aligned TopEnd and then shifted 5dp right, the badge overhangs the photo's right
            // edge by 5dp of its 20dp width.
            Image(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .offset(5.dp, 0.dp),
                painter = painterResource(id = R.drawable.uclfantasy_ic_player_of_the_match),
                contentDescription = "MOTM icon"
            )
        }
        Spacer(modifier = Modifier.height(7.dp))
        // Falls back to "-" when the player has no name, so the line never renders empty.
        Text(
            text = mom.player.playerName ?: "-",
            color = uclTheme.colors.neutral.text01,
            style = uclTheme.typography.LB.copy(fontFamily = uclTheme.competitionFont),
            textAlign = TextAlign.Center
        )
        Text(
            text = mom.bottomLabel,
            color = uclTheme.colors.neutral.text02,
            style = uclTheme.typography.XSR,
            textAlign = TextAlign.Center
        )
        // Bottom gap of 32dp, more than double the 15dp top gap.
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Preview
@Composable
fun PreviewMOTM() {
    MOTM(DUMMY_MOTM)
}
