/*
 * Renders one match statistic in Compose: a centred title, then the home and away player lists
 * side by side with the stat's icon between them. Events splits the row into two equal-weight
 * columns. PlayerList draws each player as a line that reports the player's id when tapped. A
 * sample stat and a preview show the layout with three home entries and two away entries.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.Player
import com.bradara.calmetra.uclfantasy.framework.helper.compose.noRippleClickable
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

@Composable
fun Events(otherStat: MatchStatsUiModel.OtherStat, onPlayerClick: (String) -> Unit = {},) {
    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = otherStat.statsName ?: "-",
            color = uclTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            style = theme.typography.SB
        )
        Spacer(Modifier.height(13.dp))
        Row(horizontalArrangement = Arrangement.Center) {
            // Both lists take weight 1f, so they share equally the width left after the icon and
            // spacers. Home names are right-aligned toward the icon and away names are
            // left-aligned.
            PlayerList(
                Modifier.weight(1f),
                otherStat.homePlayers ?: listOf(),
                TextAlign.End,
                onPlayerClick
            )
            Spacer(Modifier.width(14.dp))
            // With no icon id, only the two 14dp spacers separate the lists, 28dp in total.
            otherStat.iconId?.let { iconId ->
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = "Event icon",
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(Modifier.width(14.dp))
            PlayerList(
                Modifier.weight(1f),
                otherStat.awayPlayers ?: listOf(),
                TextAlign.Start,
                onPlayerClick
            )
        }
    }
}

@Composable
fun PlayerList(modifier: Modifier, players: List<Player>, textAlign: TextAlign, onPlayerClick: (String) -> Unit = {}) {
    return Column(
        modifier = modifier.fillMaxWidth()
    ) {
        players.forEach {
            // The count is appended in brackets only when it is above one. Count 3 gives "A.
            // Sample(3)", while a count of 1, 0 or null gives just the name. A null name becomes
            // "-".
            val player = String.format(
                "${it.playerName ?: "-"}%s",
                if ((it.count ?: 0) > 1) "(${it.count})" else ""
            )
            Text(
                text = player,
                modifier = Modifier.fillMaxWidth().noRippleClickable { it.playerId?.let { playerId -> onPlayerClick(playerId) } },
                color = uclTheme.colors.neutral.text01,
                textAlign = textAlign,
                style = uclTheme.typography.SR
            )
            // A 14dp gap follows every player, including the last one.
            Spacer(Modifier.height(14.dp))
        }
    }
}

val DUMMY = Player(2, "1", "A. Sample", "", "")
/**
 * Reuses one sample player so the preview shows lists of unequal length, three home and two away.
 */
val DUMMY_OTHER_STATS = MatchStatsUiModel.OtherStat(
    1, null, "Goals", R.drawable.uclfantasy_ic_stats_goal_regular,
    listOf(DUMMY, DUMMY, DUMMY), listOf(DUMMY, DUMMY),
)


@Preview
@Composable
fun PreviewEvents() {
    // Relies on the default no-op click handler.
    Events(otherStat = DUMMY_OTHER_STATS)
}
