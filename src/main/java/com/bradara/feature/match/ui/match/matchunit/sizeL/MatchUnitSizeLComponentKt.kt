/*
 * Renders the large match card. MatchUnitSizeLComponent stacks a header, the MatchUnitContent row
 * and an optional bottom footer, and puts one accessibility description on the outer column.
 * MatchUnitContent lays out the home team, a centre column with the score and an inner footer, and
 * the away team. The home MatchUnitTeam writes a shared isFooterPresent state, and
 * MatchUnitContent reads it to choose the inner footer's top padding. MatchUnitScore picks a score
 * layout from the runtime type of the score data. MatchUnitCountdownHeader collects a per-second
 * countdown flow built by getCountDown and formatted by formatCountDown, and falls back to the
 * plain title.
 */
package com.bradara.feature.match.ui.match.matchunit.sizeL

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.LiveMatchScoreData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.NoScoreData
import com.bradara.feature.match.ui.data.NoScoreMatchScoreData
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultMatchScoreData
import com.bradara.feature.match.ui.data.SuspendedMatchScoreData
import com.bradara.feature.match.ui.data.UnknownTeamData
import com.bradara.feature.match.ui.data.UpcomingMatchScoreData
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchScoreContent
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitHeader
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitPlacement
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitSizeMComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.ScoreRowWithRedCards
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile

private val matchUnitSizeLLambda = composableLambdaInstance(54561762, false) { _: Int, _: Composer?, _: Int ->
}

/**
 * Places home team, score column and away team in one top-aligned row. Clicks on the inner footer
 * call onMatchClick with the model's upId, so the footer needs no id of its own.
 */
@Composable
fun MatchUnitContent(
    modifier: Modifier,
    matchUnitUiModel: MatchUnitUiModel,
    onMatchClick: (matchId: UniqueDomainId) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = UefaTheme.sizes.spacing.l),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // Only a penalties footer changes the gap above the inner footer. Any other footer keeps
        // spacing.l.
        val hasPenaltyShootoutData =
            matchUnitUiModel.matchSizeLFooter.sizeLFooterData is PenaltiesFooterData
        // Remembered so the value survives recomposition. It is handed to the home MatchUnitTeam,
        // which sets it to true when the home title has more than one word, and it is read below
        // to size the footer gap.
        val isFooterPresent = remember { mutableStateOf(false) }
        // Used below as the inner footer's top padding, not as horizontal padding.
        var horizontalPadding = UefaTheme.sizes.spacing.l
        MatchUnitTeam(
            modifier = Modifier.weight(1f),
            isFooterPresent,
            matchUnitUiModel.matchTeamData.homeTeam
        )
        // Example: with a penalties footer, a multi-word home title such as "Czech Republic" gives
        // spacing.m, and a single-word title such as "Spain" gives a fixed 36.dp.
        if (hasPenaltyShootoutData) {
            horizontalPadding = if (isFooterPresent.value) {
                UefaTheme.sizes.spacing.m
            } else {
                36.dp
            }
        }
        // The weights are 1, 1.25 and 1, so the centre column gets 1.25 / 3.25, about 38%, of the
        // row width.
        Column(
            modifier = Modifier
                .weight(1.25f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Red card counts exist only when a team is a MatchUnitTeamData. For any other team
            // type the cast yields null and no count is passed.
            MatchUnitScore(
                scoreData = matchUnitUiModel.scoreData,
                matchSize = MatchSize.L,
                homeRedCards = (matchUnitUiModel.matchTeamData.homeTeam as? MatchUnitTeamData)?.redCardsCount,
                awayRedCards = (matchUnitUiModel.matchTeamData.awayTeam as? MatchUnitTeamData)?.redCardsCount,
            )

            // Shows sizeLFooterData, which is separate from the bottomFooterData drawn by
            // MatchUnitSizeLComponent.
            MatchUnitSizeMComponent(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = horizontalPadding),
                footerData = matchUnitUiModel.matchSizeLFooter.sizeLFooterData,
                matchUnitPlacement = MatchUnitPlacement.MATCH_CARD,
                matchSize = MatchSize.L,
                onMatchSelected = {
                    onMatchClick.invoke(matchUnitUiModel.upId)
                }
            )
        }

        // The away team gets the default isFooterPresent, a new state that no other code reads, so
        // the away title never changes the footer gap.
        MatchUnitTeam(
            modifier = Modifier
                .weight(1f),
            data = matchUnitUiModel.matchTeamData.awayTeam
        )
    }
}

/**
 * Chooses the layout by the concrete type of scoreData. A null value, NoScoreData or any unlisted
 * type renders nothing.
 */
@Composable
fun MatchUnitScore(
    modifier: Modifier = Modifier,
    scoreData: GenericMatchUnitScoreData?,
    matchSize: MatchSize,
    homeRedCards: Int?,
    awayRedCards: Int?
) {
    when (scoreData) {
        is UpcomingMatchScoreData -> {
            // Upcoming scores get no red-card counts and no live flag. Each cell rounds only its
            // outer right corner: top for home, bottom for away.
            ScoreRowWithRedCards(
                modifier = modifier,
                matchSize = matchSize
            ) {
                MatchScoreContent(
                    text = scoreData.homeScore,
                    isTopRightRounded = true
                )
                MatchScoreContent(
                    text = scoreData.awayScore,
                    isBottomRightRounded = true
                )
            }
        }

        is ResultMatchScoreData -> {
            // The result, live and suspended branches use the same cell pattern. Each cell always
            // rounds its outer right corner and takes its inner right corner from the score data.
            // For example, isBottomRightRounded = true also rounds the home cell's lower right
            // corner.
            ScoreRowWithRedCards(
                modifier = modifier,
                matchSize = matchSize,
                homeRedCards = homeRedCards,
                awayRedCards = awayRedCards
            ) {
                MatchScoreContent(
                    text = scoreData.homeScore,
                    isTopRightRounded = true,
                    isBottomRightRounded = scoreData.isBottomRightRounded
                )
                MatchScoreContent(
                    text = scoreData.awayScore,
                    isBottomRightRounded = true,
                    isTopRightRounded = scoreData.isTopRightRounded
                )
            }
        }

        is LiveMatchScoreData -> {
            // This is the only branch that sets isLive.
            ScoreRowWithRedCards(
                modifier = modifier,
                matchSize = matchSize,
                homeRedCards = homeRedCards,
                awayRedCards = awayRedCards,
                isLive = true
            ) {
                MatchScoreContent(
                    text = scoreData.homeScore,
                    isTopRightRounded = true,
                    isBottomRightRounded = scoreData.isBottomRightRounded
                )
                MatchScoreContent(
                    text = scoreData.awayScore,
                    isBottomRightRounded = true,
                    isTopRightRounded = scoreData.isTopRightRounded
                )
            }
        }

        is SuspendedMatchScoreData -> {
            ScoreRowWithRedCards(
                modifier = modifier,
                matchSize = matchSize,
                homeRedCards = homeRedCards,
                awayRedCards = awayRedCards
            ) {
                MatchScoreContent(
                    text = scoreData.homeScore,
                    isTopRightRounded = true,
                    isBottomRightRounded = scoreData.isBottomRightRounded
                )
                MatchScoreContent(
                    text = scoreData.awayScore,
                    isBottomRightRounded = true,
                    isTopRightRounded = scoreData.isTopRightRounded
                )
            }
        }

        is NoScoreMatchScoreData -> {
            // A single dash cell, rounded on all four corners, replaces the two score cells.
            ScoreRowWithRedCards(
                modifier = modifier,
                matchSize = matchSize
            ) {
                MatchScoreContent(
                    text = "-",
                    isTopRightRounded = true,
                    isBottomRightRounded = true,
                    isBottomLeftRounded = true,
                    isTopLeftRounded = true
                )
            }
        }

        is NoScoreData -> {
        }

        else -> Unit
    }
}

/**
 * Draws a 48 dp logo, then the title, then an optional country line. It writes the caller's
 * isFooterPresent during every composition. When the caller passes nothing, the default state is
 * created fresh each time and nothing reads it.
 */
@Composable
fun MatchUnitTeam(
    modifier: Modifier,
    isFooterPresent: MutableState<Boolean> = mutableStateOf(false),
    data: BaseMatchUnitTeamData
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Unknown teams get ClubLogoData.EMPTY at the same size. A subtype not matched here draws
        // no logo.
        when (data) {
            is MatchUnitTeamData -> {
                ClubLogoComponent(
                    modifier = Modifier.size(48.dp),
                    clubLogoData = data.clubData,
                    clubLogoSize = ClubLogoSize.L,
                )
            }

            is UnknownTeamData -> {
                ClubLogoComponent(
                    modifier = Modifier.size(48.dp),
                    clubLogoData = ClubLogoData.EMPTY,
                    clubLogoSize = ClubLogoSize.L,
                )
            }
        }
        // Single-space split: "Spain" gives one part, so it stays on one unwrapped, clipped line
        // and the flag is false. "Czech Republic" gives two parts, so it may wrap to two lines
        // with an ellipsis and the flag is true. A doubled or trailing space also counts as two
        // parts.
        val (lines, isMarginNeeded) = if (data.title.split(" ").size == 1) 1 to false else 2 to true
        // Set on every composition, so the caller always sees the value for the current title.
        isFooterPresent.value = isMarginNeeded
        val initialTextStyle = UefaTheme.typography.xl_130_SystemSemiBold
        val smallTextStyle = UefaTheme.typography.m_130_SystemSemiBold
        // Starts with the large style. Because it is remembered without a key, a switch to the
        // small style survives recomposition and also a later title change. Nothing here switches
        // back.
        val (textStyle, setTextStyle) = remember {
            mutableStateOf(initialTextStyle)
        }

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs3)
        ) {
            // The first layout uses the large style. If it overflows, the callback sets the small
            // style, which causes one more layout pass. The style check stops repeated sets, so a
            // title that still overflows in the small style stays clipped or ellipsized.
            Text(
                modifier = Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.xs)
                    .padding(top = UefaTheme.sizes.spacing.l),
                text = data.title,
                color = UefaTheme.colors.neutral.text01,
                style = textStyle,
                textAlign = TextAlign.Center,
                overflow = if (isMarginNeeded) TextOverflow.Ellipsis else TextOverflow.Clip,
                softWrap = isMarginNeeded,
                maxLines = lines,
                onTextLayout = { textLayoutResult ->
                    // Switch to the smaller style once the team name no longer fits
                    if (textLayoutResult.hasVisualOverflow && textStyle != smallTextStyle) {
                        setTextStyle(smallTextStyle)
                    }
                }
            )
            // The country line appears only for a MatchUnitTeamData with displayCountryCode set
            // and a non-null country, shown in parentheses.
            if (data is MatchUnitTeamData && data.displayCountryCode) {
                val country = data.country
                if (country != null) {
                    Text(
                        text = "($country)",
                        color = UefaTheme.colors.neutral.text02,
                        style = UefaTheme.typography.m_130_SystemBold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * hideFooter removes only the bottom footer. The inner footer inside MatchUnitContent still shows.
 * The description comes from buildContentDescription(true) and is set on the outer column.
 */
@Composable
fun MatchUnitSizeLComponent(
    modifier: Modifier,
    data: MatchUnitUiModel,
    hideFooter: Boolean,
    onMatchClick: (matchId: UniqueDomainId) -> Unit
) {
    val description = data.buildContentDescription(true)
    Column(
        modifier = modifier
            .semantics { contentDescription = description }
            .fillMaxWidth()
    ) {
        MatchUnitHeader(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            data.matchHeaderData,
            MatchSize.L
        )
        MatchUnitContent(
            Modifier.fillMaxWidth(),
            data,
            onMatchClick
        )
        if (!hideFooter) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Uses bottomFooterData. Its clicks go to the same onMatchClick with data.upId as
                // the inner footer's clicks.
                MatchUnitSizeMComponent(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 4.dp),
                    footerData = data.matchSizeLFooter.bottomFooterData,
                    matchUnitPlacement = MatchUnitPlacement.MATCH_CARD,
                    matchSize = MatchSize.L,
                    onMatchSelected = {
                        onMatchClick.invoke(data.upId)
                    }
                )
            }
        }
    }
}

/**
 * Shows the countdown or the title, then a divider, then the match time. The flow is shared in the
 * composition's coroutine scope, so its ticking is cancelled when this composable leaves the
 * composition.
 */
@Composable
fun MatchUnitCountdownHeader(
    modifier: Modifier = Modifier,
    title: String,
    matchTime: String,
    date: Date?
) {
    val scope = rememberCoroutineScope()
    // The flow is rebuilt when the date or the title changes.
    val countDownFlow = remember(date, title) { getCountDown(date, title, scope) }
    // Collection pauses while the lifecycle is below STARTED. Each value is recomputed from the
    // clock rather than from the range counter, so the text is still correct when collection
    // resumes.
    val countDownText by countDownFlow.collectAsStateWithLifecycle()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.s),
            text = countDownText.resolveComposable(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
            textAlign = TextAlign.Center
        )
        DividerComponent(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.xs),
            color = UefaTheme.colors.neutral.ui03
        )
        Text(
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s),
            text = matchTime,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_110_System,
            textAlign = TextAlign.Center
        )
    }
}

// Ticks every second while kick-off is less than 12 hours and at least a minute away; otherwise shows the title only
private fun getCountDown(
    date: Date?,
    title: String,
    scope: CoroutineScope
): StateFlow<ComposeStringBuilder> =
    date?.let {
        // Calendar is used only to get the target's epoch millis, which are kept on calendar for
        // every later tick.
        val calendar = Calendar.getInstance()
        calendar.time = it
        // Positive while kick-off is ahead, and zero or negative once it has passed.
        val remainingMillis = calendar.timeInMillis - Calendar.getInstance().timeInMillis
        // Integer division sets the window. 11 h 59 m gives 11, which is inside; 12 h gives 12,
        // which is outside. 59 s fails the 60-second test and shows the title, and past dates fail
        // it too. Inside the window, each tick waits one second and recomputes the text. The range
        // only caps the number of ticks. The flow ends one second after kick-off and keeps its
        // last value.
        if (remainingMillis / 3_600_000L <= 11L && remainingMillis / 1000L >= 60L) {
            (remainingMillis / 1000 downTo 0L).asFlow()
                .onEach { delay(1000L) }
                .takeWhile { calendar.timeInMillis + 1000 > Calendar.getInstance().timeInMillis }
                .map { formatCountDown(calendar.timeInMillis, title) }
                .stateIn(scope, SharingStarted.WhileSubscribed(), formatCountDown(calendar.timeInMillis, title))
        } else {
            // The flow holds the title and never changes, even when kick-off later comes inside
            // the window. Only a new date or title, through the remember keys, builds a new flow.
            MutableStateFlow(ComposeStringBuilder(title))
        }
    } ?: MutableStateFlow(ComposeStringBuilder(title))

/**
 * Splits the time left into hours, minutes and seconds, each with a string-resource unit. Example:
 * 9,045,000 ms is 9045 s, which gives 2 h, 30 min and 45 s. The modulo 86400 drops whole days,
 * which the 12-hour window in getCountDown keeps out of range.
 */
private fun formatCountDown(targetTimeMillis: Long, title: String): ComposeStringBuilder {
    val remainingMillis = targetTimeMillis - Calendar.getInstance().timeInMillis
    val totalSeconds = remainingMillis / 1000
    val secondsOfDay = totalSeconds % 86400
    val hours = secondsOfDay / 3600
    val secondsOfHour = secondsOfDay % 3600
    val minutes = secondsOfHour / 60
    val seconds = secondsOfHour % 60
    // Any time at or past the target returns the plain title, whatever the arithmetic above
    // produced.
    if (remainingMillis <= 0L) {
        return ComposeStringBuilder(title)
    }
    // Mixes plain strings with resource-backed builders. They are turned into text when the header
    // calls resolveComposable.
    return ComposeStringBuilder(
        listOf(
            hours.toString(),
            ComposeStringBuilder(R.string.core_highlights_available_in_hours),
            " ",
            minutes.toString(),
            ComposeStringBuilder(R.string.core_highlights_available_in_minutes),
            " ",
            seconds.toString(),
            ComposeStringBuilder(R.string.core_available_in_seconds)
        )
    )
}
