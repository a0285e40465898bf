/*
 * Renders one fixture row in a match list with Jetpack Compose. The row has an optional aggregate
 * line, then home name and flag, a central score box, away flag and name, and an optional status
 * line. MatchItem turns the item's goal Event into local state and hands it to MatchScore, which
 * shows a "Goal!" badge in place of the score while that state is true. A LaunchedEffect clears it
 * after a timeout read from LocalConfig. MatchScore and MatchStatus choose text and style per
 * subtype, and BoxText gives the score its padded, centred box.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.LocalConfig
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchLink
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme
import kotlinx.coroutines.delay

/**
 * Preview data with only the team names, a live "1 - 1" score and an aggregate line set. The
 * preview therefore shows the aggregate row and the live-styled score box. Because matchStatus is
 * null, it shows no status line.
 */
val DUMMY_MATCH_ITEM = MatchItemUiModel.MatchItem(
    mdId = 0,
    match = Match(
        aggDescription = null,
        aggFlag = null,
        atAggScore = null,
        atCCode = null,
        atId = null,
        atName = "Inter",
        atScore = null,
        atShortName = null,
        dateTime = null,
        dateTimeLock = null,
        gameNo = null,
        gdId = null,
        gmIsCurrent = null,
        gmIsLocked = null,
        groupId = null,
        groupName = null,
        htAggScore = null,
        htCCode = null,
        htId = null,
        htName = "Bayern",
        htScore = null,
        htShortName = null,
        isFeedLive = null,
        isLive = null,
        matchCancelStatus = null,
        lineupAnnounced = null,
        mId = null,
        matchStatus = null,
        mdName = null,
        stadiumId = null,
        stadiumName = null,
        stadiumThumb = null,
        teamSc = null,
        teamScEndDate = null,
        teamScStartDate = null,
        venueCountryCode = null,
        venueId = null,
        venueName = null,
        hTeamFlagUrl = null,
        aTeamFlagUrl = null,
        dateTimeLocalWithOffset = null,
        dateTimeLockLocalWithOffset = null
    ),
    goalEvent = Event(false),
    matchStatus = null,
    matchBuildUpUrl = "",
    matchLineUpUrl = "",
    scoreUi = ScoreUi.LiveScore("1 - 1"),
    matchLink = MatchLink.NoLink,
    aggregateScore = "Agg: 2-3"
)

/**
 * The 6dp padding is chained after the caller's modifier, so a background passed in by MatchScore
 * also covers the padding. The text then sits inside a coloured pill rather than a box clipped to
 * the glyphs.
 */
@Composable
fun BoxText(modifier: Modifier, text: String, style: TextStyle) {
    Box(
        modifier = modifier.padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, style = style, textAlign = TextAlign.Center)
    }
}

/**
 * Clicking anywhere in the column reports the same matchItem back to onItemClick. The default
 * handler ignores the click.
 */
@Composable
fun MatchItem(
    matchItem: MatchItemUiModel.MatchItem,
    onItemClick: (MatchItemUiModel.MatchItem) -> Unit = {},
) {
    // LocalConfig.current may be null. Then, or when goalTimeoutSec is null, the badge timeout
    // falls back to 2 seconds.
    val config = LocalConfig.current
    val goalTimeoutSec = config?.goalTimeoutSec ?: 2

    // The state is rebuilt only when the event's peeked content changes, not on every
    // recomposition. getContentIfNotHandled supplies the initial value, and a null result starts
    // the badge hidden.
    var isGoal: Boolean by remember(matchItem.goalEvent.peekContent()) {
        mutableStateOf(matchItem.goalEvent.getContentIfNotHandled() ?: false)
    }
    Column(
        modifier = Modifier.clickable { onItemClick(matchItem) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top spacing drops to 8dp when an aggregate line exists, so the extra text plus its 4dp
        // gap replace part of the usual 16dp margin.
        Spacer(modifier = Modifier.height(if (matchItem.aggregateScore != null) 8.dp else 16.dp))
        matchItem.aggregateScore?.let {
            Text(
                text = it,
                color = uclTheme.colors.neutral.text03,
                style = uclTheme.typography.XS2,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both names take weight(1f), so they split the leftover width equally and the score
            // stays centred whatever the name lengths. The home name is right-aligned and the away
            // name left-aligned so each sits against its flag. A null name shows "-".
            Text(
                text = matchItem.match.htName ?: "-",
                modifier = Modifier.weight(1f),
                color = uclTheme.colors.neutral.text01,
                style = uclTheme.typography.SB,
                textAlign = TextAlign.Right
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = rememberAsyncImagePainter(matchItem.match.hTeamFlagUrl),
                contentDescription = "Home team logo",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            MatchScore(matchItem.scoreUi, isGoal)
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = rememberAsyncImagePainter(matchItem.match.aTeamFlagUrl),
                contentDescription = "Away team logo",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = matchItem.match.atName ?: "-",
                modifier = Modifier.weight(1f),
                color = uclTheme.colors.neutral.text01,
                style = uclTheme.typography.SB,
                textAlign = TextAlign.Left
            )
        }
        // The 4dp gap is added for any non-null status, even FullTime, which MatchStatus draws as
        // nothing.
        matchItem.matchStatus?.let {
            Spacer(modifier = Modifier.height(4.dp))
            MatchStatus(status = it)
        }
        // Bottom spacing mirrors the top: 8dp under a status, 16dp without one. For FullTime this
        // gives 4dp + 8dp = 12dp of empty space instead of 16dp.
        Spacer(modifier = Modifier.height(if (matchItem.matchStatus != null) 8.dp else 16.dp))
    }
    // Hide the goal badge again after the configured timeout
    LaunchedEffect(isGoal) {
        // The effect is keyed on isGoal, so setting it to false restarts the effect, and that pass
        // does nothing. If a new goal arrives while the badge is already showing, the key stays
        // true and the running countdown is not restarted. Leaving composition cancels the delay.
        if (isGoal) {
            // Seconds become milliseconds here; for example, the default 2 waits 2000 ms.
            delay(goalTimeoutSec * 1000L)
            isGoal = false
        }
    }
}


/**
 * The shared modifier fixes the height at 22dp and lets the width follow the text. Live states get
 * the support05 pill with text05 text, while finished, pending and abandoned states draw text with
 * no background.
 */
@Composable
fun MatchScore(scoreUi: ScoreUi, isGoal: Boolean) {
    val modifier = Modifier.wrapContentWidth().height(22.dp)
    // The goal badge takes priority over every score state, and the early return skips the when
    // below.
    if (isGoal) {
        BoxText(
            modifier = modifier.background(
                color = uclTheme.colors.base.interaction,
                shape = RoundedCornerShape(2.dp)
            ),
            text = getTranslation("goal", "Goal!"),
            style = uclTheme.typography.MB.copy(color = uclTheme.colors.neutral.text05)
        )
        return
    }

    // For LiveSuspended, alpha(0.5F) comes after the background in the chain. So the pill stays
    // fully opaque, and only the padded text drawn after it is faded.
    when (scoreUi) {
        is ScoreUi.LiveNoScore -> BoxText(
            modifier = modifier.background(
                color = uclTheme.colors.support.support05,
                shape = RoundedCornerShape(2.dp)
            ),
            text = scoreUi.liveText,
            style = uclTheme.typography.SB.copy(color = uclTheme.colors.neutral.text05)
        )

        is ScoreUi.Abandoned -> BoxText(
            modifier = modifier,
            text = scoreUi.scoreText,
            style = uclTheme.typography.MB.copy(color = uclTheme.colors.neutral.text01)

        )

        is ScoreUi.LiveScore -> BoxText(
            modifier = modifier.background(
                color = uclTheme.colors.support.support05,
                shape = RoundedCornerShape(2.dp)
            ),
            text = scoreUi.scoreText,
            style = uclTheme.typography.MB.copy(color = uclTheme.colors.neutral.text05)
        )

        is ScoreUi.LivePenalty -> BoxText(
            modifier = modifier,
            text = scoreUi.scoreText,
            style = uclTheme.typography.MB.copy(color = uclTheme.colors.neutral.text01)
        )

        is ScoreUi.Post -> BoxText(
            modifier = modifier,
            text = scoreUi.scoreText,
            style = uclTheme.typography.MB.copy(color = uclTheme.colors.neutral.text01)
        )

        is ScoreUi.Time -> BoxText(
            modifier = modifier,
            text = scoreUi.time,
            style = uclTheme.typography.MR.copy(color = uclTheme.colors.neutral.text02)
        )

        is ScoreUi.PostponedOrCancelled -> BoxText(
            modifier = modifier,
            text = scoreUi.hyphenText,
            style = uclTheme.typography.MB.copy(color = uclTheme.colors.neutral.text03)
        )

        is ScoreUi.LiveSuspended -> BoxText(
            modifier = modifier
                .background(
                    color = uclTheme.colors.support.support05,
                    shape = RoundedCornerShape(2.dp)
                )
                .alpha(0.5F),
            text = scoreUi.scoreText,
            style = uclTheme.typography.MB.copy(color = uclTheme.colors.neutral.text05)

        )
    }
}

/**
 * Cancelled and minute texts share the text02 style. The penalty score is a pill coloured from a
 * resource rather than the theme, with 4dp padding applied after the background so the colour
 * covers it. FullTime, null and any other status render nothing.
 */
@Composable
fun MatchStatus(status: MatchStatus?) {
    when (status) {
        is MatchStatus.MatchCancelledStatus -> Text(
            text = status.cancelledText,
            color = uclTheme.colors.neutral.text02,
            style = uclTheme.typography.XS2,
            textAlign = TextAlign.Center
        )

        is MatchStatus.MatchMinute -> Text(
            text = status.minute,
            color = uclTheme.colors.neutral.text02,
            style = uclTheme.typography.XS2,
            textAlign = TextAlign.Center
        )

        is MatchStatus.LivePenaltyScore -> Text(
            text = status.penaltyScore,
            modifier = Modifier
                .background(
                    color = colorResource(R.color.uclfantasy_support05),
                    shape = RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 4.dp),
            color = uclTheme.colors.neutral.text05,
            style = uclTheme.typography.XS2,
            textAlign = TextAlign.Center
        )

        is MatchStatus.FullTime -> Unit
        else -> Unit
    }
}

/**
 * Previews the sample row defined above.
 */
@Preview
@Composable
fun PreviewMatchItem() {
    MatchItem(DUMMY_MATCH_ITEM)
}

@Preview
@Composable
fun PreviewMatchScore() {
    // Passes "20:00" as a LiveScore, so the text appears in the live pill style rather than the
    // plain Time style.
    MatchScore(
        scoreUi = ScoreUi.LiveScore(scoreText = "20:00"),
        false
    )
}
