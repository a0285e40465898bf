/*
 * Renders one fixture row in a match list: an optional aggregate line, the home name and flag, a
 * centre score cell, the away flag and name, and an optional status line below. MatchItem reads
 * the item's goal event into a local isGoal flag. While that flag is true, MatchScore shows a
 * translated goal badge instead of the score, and a LaunchedEffect clears the flag after the
 * configured number of seconds. MatchScore picks a styled BoxText for each ScoreUi variant, and
 * MatchStatus does the same for the line under the row.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.matches.compose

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil3.compose.rememberAsyncImagePainter

import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.weurofantasy.framework.ui.common.LocalConfig
import com.bradara.calmetra.weurofantasy.framework.ui.defaultTextStyle
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchLink
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi

import kotlinx.coroutines.delay

/**
 * Sample row for the preview: a live "1 - 1" score, no link, an aggregate line, and a goal event
 * wrapping false.
 */
val DUMMY_MATCH_ITEM = MatchItemUiModel.MatchItem(
    0, Match(
        htName = "Bayern", atName = "Inter"
    ), Event(false),
    null, "", "",
    ScoreUi.LiveScore("1 - 1"),
    MatchLink.NoLink,
    "Agg: 2-3"
)

/**
 * Centres one line of text in a box. The 6dp padding is chained after the caller's modifier, so
 * any background the caller set also fills the padded area around the text.
 */
@Composable
fun BoxText(
    modifier: Modifier,
    text: String,
    style: TextStyle
){
    Box(
        modifier = modifier.padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center
    ){
        Text(
            text = text,
            style = style,
            textAlign = TextAlign.Center
        )
    }
}
@Composable
fun MatchItem(
    matchItem: MatchItemUiModel.MatchItem,
    onClick: (MatchItemUiModel.MatchItem) -> Unit = {}
) {
    // Falls back to 2 seconds when there is no config or it gives no timeout.
    val goalTimeout = LocalConfig.current?.goalTimeoutSec ?: 2
    // The state is keyed on the peeked event content, so it is rebuilt when that value changes.
    // getContentIfNotHandled then consumes the event, so a later read gets null and the flag
    // starts as false, which keeps the badge from showing twice for one goal.
    var isGoal by remember(matchItem.goalEvent.peekContent()) {
        mutableStateOf(matchItem.goalEvent.getContentIfNotHandled() ?: false)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.clickable {
            // Tapping anywhere in the column passes back the same item this row was drawn from.
            onClick(matchItem)
        }
    ) {
        // The top gap shrinks from 16dp to 8dp when an aggregate line is shown. With the 4dp gap
        // under that line, this offsets the extra text.
        Spacer(modifier = Modifier.height(matchItem.aggregateScore?.let { 8.dp } ?: 16.dp))
        matchItem.aggregateScore?.let {
            Text(
                text = it,
                color = theme.colors.neutral.text03,
                style = theme.typography.xs2,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both names take weight 1, so they split the width left after the flags and score
            // equally, which keeps the score centred. The home name is right-aligned toward its
            // flag.
            Text(
                text = matchItem.match.htName ?: "-",
                color = ColorTokens.textPrimary(),
                style = theme.typography.sb,
                modifier = Modifier.weight(1.0F),
                textAlign = TextAlign.Right
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = rememberAsyncImagePainter(
                    model = matchItem.match.hTeamFlagUrl,
                    placeholder = painterResource(R.drawable.weurofantasy_ic_flag_placeholder)
                ),
                contentDescription = "Home team logo",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // isGoal is passed down so the goal badge replaces whatever score variant the item
            // holds.
            MatchScore(matchItem.scoreUi, isGoal)
            Spacer(modifier = Modifier.width(8.dp))
            Image(
                painter = rememberAsyncImagePainter(
                    model = matchItem.match.aTeamFlagUrl,
                    placeholder = painterResource(R.drawable.weurofantasy_ic_flag_placeholder)
                ),
                contentDescription = "Away team logo",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = matchItem.match.atName ?: "-",
                color = ColorTokens.textPrimary(),
                style = theme.typography.sb,
                modifier = Modifier.weight(1.0F),
                textAlign = TextAlign.Left
            )
        }
        // A status line is drawn only when the item has one. MatchStatus can still draw nothing
        // for FullTime.
        matchItem.matchStatus?.let {
            Spacer(modifier = Modifier.height(4.dp))
            MatchStatus(it)
        }
        // Mirrors the top gap: 8dp under a status line, 16dp when there is none.
        Spacer(modifier = Modifier.height(matchItem.matchStatus?.let { 8.dp } ?: 16.dp))
    }

    // Keeps the goal highlight for the configured timeout, then clears it
    LaunchedEffect(isGoal) {
        // The effect restarts on every change of isGoal. Setting the flag to false restarts it
        // once more, and that run does nothing.
        if (isGoal) {
            // Converts seconds to milliseconds, so the default of 2 waits 2000 ms.
            delay(goalTimeout.toLong().times(1000L))
            isGoal = false
        }
    }
}

/**
 * Every variant shares a fixed 22dp height and a width that wraps the text, so the row keeps its
 * height whatever the score state.
 */
@Composable
fun MatchScore(scoreUI: ScoreUi, isGoal: Boolean) {
    val modifier = Modifier
        .wrapContentWidth()
        .height(22.dp)

    // The goal badge takes precedence over every ScoreUi variant while isGoal is true.
    if (isGoal) {
        val shape = RoundedCornerShape(2.dp)
        BoxText(
            modifier.background(theme.colors.base.interaction, shape = shape),
            getTranslation("goal", "Goal!"),
            defaultTextStyle().copy(color = theme.colors.neutral.text05)
        )
    } else {
        // LiveNoScore, LiveScore and LiveSuspended get a filled support05 background with text05
        // text. Abandoned, LivePenalty and Post show plain primary text, PostponedOrCancelled
        // shows a muted hyphen text, and Time uses secondary text.
        when (scoreUI) {
            is ScoreUi.Abandoned -> BoxText(modifier, scoreUI.scoreText, defaultTextStyle().copy(color = ColorTokens.textPrimary()))
            is ScoreUi.LiveNoScore -> {
                val shape = RoundedCornerShape(2.dp)
                BoxText(
                    modifier.background(theme.colors.support.support05, shape = shape),
                    scoreUI.liveText,
                    theme.typography.sb.copy(color = theme.colors.neutral.text05)
                )
            }
            is ScoreUi.LivePenalty -> BoxText(modifier, scoreUI.scoreText, defaultTextStyle().copy(color = ColorTokens.textPrimary()))
            is ScoreUi.LiveScore -> {
                val shape = RoundedCornerShape(2.dp)
                BoxText(
                    modifier.background(theme.colors.support.support05, shape = shape),
                    scoreUI.scoreText,
                    defaultTextStyle().copy(color = theme.colors.neutral.text05)
                )
            }
            is ScoreUi.LiveSuspended -> {
                // alpha comes after background in the chain, so only the padded text inside is
                // drawn at half opacity. The background is drawn outside that layer at full
                // strength.
                val shape = RoundedCornerShape(2.dp)
                BoxText(
                    modifier
                        .background(theme.colors.support.support05, shape = shape)
                        .alpha(0.5F),
                    scoreUI.scoreText,
                    defaultTextStyle().copy(color = theme.colors.neutral.text05)
                )
            }
            is ScoreUi.Post -> BoxText(
                modifier, scoreUI.scoreText, defaultTextStyle().copy(color = ColorTokens.textPrimary())
            )

            is ScoreUi.PostponedOrCancelled ->  BoxText(modifier, scoreUI.hyphenText, defaultTextStyle().copy(color = theme.colors.neutral.text03))
            is ScoreUi.Time -> BoxText(modifier, scoreUI.time, theme.typography.mr.copy(color = ColorTokens.textSecondary()) )
        }
    }
}

/**
 * A null status and FullTime both draw nothing. A penalty score sits on a support05 pill taken
 * from a colour resource, while the minute and cancelled text use the secondary text colour.
 */
@Composable
fun MatchStatus(matchStatus: MatchStatus?) {
    matchStatus?.let {
        when (matchStatus) {
            is MatchStatus.FullTime -> {}
            is MatchStatus.LivePenaltyScore ->
                Text(
                    text = matchStatus.penaltyScore, style = theme.typography.xs2,
                    textAlign = TextAlign.Center,
                    color = theme.colors.neutral.text05,
                    modifier = Modifier
                        .background(
                            color = colorResource(R.color.weurofantasy_support05),
                            RoundedCornerShape(2.dp),
                        )
                        .padding(horizontal = 4.dp)
                )
            is MatchStatus.MatchMinute -> Text(
                text = matchStatus.minute, style = theme.typography.xs2,
                textAlign = TextAlign.Center,
                color = ColorTokens.textSecondary()
            )
            is MatchStatus.MatchCancelledStatus -> Text(
                text = matchStatus.cancelledText, style = theme.typography.xs2,
                textAlign = TextAlign.Center,
                color = ColorTokens.textSecondary()
            )
        }
    }
}

@Preview
@Composable
fun PreviewMatchItem() = MatchItem(DUMMY_MATCH_ITEM)

/**
 * Shows the live score style with "20:00" as its text and no goal badge.
 */
@Preview
@Composable
fun PreviewMatchScore() = MatchScore(ScoreUi.LiveScore("20:00"), false)
