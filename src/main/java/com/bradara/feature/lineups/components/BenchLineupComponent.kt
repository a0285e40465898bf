/*
 * Renders the bench part of a match lineup as two equal side-by-side columns, home on the left and
 * away on the right, each with a team header and a list of substitutes. BenchLineup builds the two
 * columns. BenchTeamColumn draws one team and asks the getPlayerEvents callback for each player's
 * events. BenchPlayerItem lays out one player row. PlayerEventsRow turns those events into
 * substitution, goal, own-goal and card icons. Nothing is stored between compositions: every value
 * comes again from the team models and the callback each time the UI is composed.
 */
package com.bradara.feature.lineups.components

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.lineup.LineUpPlayerDataModel
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.common.datamodels.lineup.MatchEventData
import com.bradara.feature.common.datamodels.lineup.SubstitutionEventData
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.lineups.data.PlayerEvents
import com.bradara.feature.match.api.model.event.EventSubType

/**
 * Entry point for the bench section, drawing both teams' bench lists under an optional title.
 */
@Composable
internal fun BenchLineup(
    modifier: Modifier = Modifier,
    competitionTheme: CompetitionTheme,
    homeTeamBenchHighlighted: Boolean = true,
    isCompact: Boolean,
    homeTeam: LineupTeamDataModel,
    awayTeam: LineupTeamDataModel,
    getPlayerEvents : (String) -> PlayerEvents
) {
    // Bench lists are taken once here and passed down, so each column does not compute them again.
    val homeTeamBench = homeTeam.benchPlayers()
    val awayTeamBench = awayTeam.benchPlayers()
    // If neither team has bench players, nothing is emitted at all, not even the title. If only
    // one team is empty, both columns are still drawn and the empty one shows just its header.
    if (homeTeamBench.isEmpty() && awayTeamBench.isEmpty()) {
        return
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(UefaTheme.sizes.spacing.m)
    ) {
        // The title appears only when homeTeamBenchHighlighted is true, which is the default. With
        // false, the columns start directly under the top padding.
        if (homeTeamBenchHighlighted) {
            Text(
                text = stringResource(R.string.core_lib_lineup_bench),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
                textAlign = TextAlign.Right
            )
        }
        // IntrinsicSize.Min makes the row as tall as its tallest child. Together with
        // fillMaxHeight on both columns, the shorter bench stretches to the same height as the
        // longer one.
        Row(
            modifier = Modifier
                .padding(top = UefaTheme.sizes.spacing.l)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top
        ) {
            // Both columns have weight 1f, so they split the width equally around the fixed 10dp
            // spacer, whatever their contents.
            BenchTeamColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                competitionTheme = competitionTheme,
                team = homeTeam,
                benchPlayers = homeTeamBench,
                isCompact = isCompact,
                getPlayerEvents = getPlayerEvents
            )

            Spacer(modifier = Modifier.width(10.dp))

            BenchTeamColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                competitionTheme = competitionTheme,
                team = awayTeam,
                benchPlayers = awayTeamBench,
                isCompact = isCompact,
                getPlayerEvents = getPlayerEvents
            )
        }
    }
}

/**
 * One bench row at a fixed 32dp height. The jersey is on the left, and the right side holds the
 * name alone, or the name plus an event row.
 */
@Composable
private fun BenchPlayerItem(
    modifier: Modifier,
    playerName: String,
    playerId: String,
    jerseyNumber: String,
    jerseyColor: String,
    events: PlayerEvents?,
    onPlayerClicked: () -> Unit,
) {
    // The click is wrapped in composed so the MutableInteractionSource is remembered per row. The
    // null indication means a tap shows no ripple.
    ConstraintLayout(
        modifier = modifier
            .height(32.dp)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = onPlayerClicked
                )
            }
    ) {
        val jerseyRef = createRef()
        val nameRef = createRef()
        // A row counts as having events if it has any substitution, any card, or a non-null goals
        // object. A goals object holding empty lists still counts.
        val hasEvents = events != null &&
            (events.substitutions.isNotEmpty() || events.cards.isNotEmpty() || events.goals != null)

        JerseyIcon(
            Modifier.constrainAs(jerseyRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                // Linking the jersey's end to the name's start forms a horizontal chain between
                // the parent edges.
                end.linkTo(nameRef.start)
            },
            jerseyColor,
            jerseyNumber,
            false
        )

        val nameStartMargin = UefaTheme.sizes.spacing.xs
        Box(
            modifier = Modifier.constrainAs(nameRef) {
                top.linkTo(jerseyRef.top)
                bottom.linkTo(jerseyRef.bottom)
                start.linkTo(jerseyRef.end, margin = nameStartMargin)
                end.linkTo(parent.end)
                // fillToConstraints gives the name all the width between the jersey plus its
                // margin and the parent end, so long names are ellipsized rather than overflowing.
                width = Dimension.fillToConstraints
            }
        ) {
            // With events, the name moves to the top so PlayerEventsRow can sit at the bottom of
            // the same box. Without events, it is centred vertically.
            AutoDownscaleText(
                modifier = if (hasEvents) Modifier.align(Alignment.TopStart) else Modifier.align(Alignment.Center),
                text = playerName,
                textAlign = TextAlign.Start,
                style = UefaTheme.typography.s_150_System.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                maxLines = 1,
                color = UefaTheme.colors.neutral.text01,
                overflow = TextOverflow.Ellipsis
            )
            if (hasEvents) {
                PlayerEventsRow(
                    modifier = Modifier.align(Alignment.BottomStart),
                    playerId = playerId,
                    events = events,
                )
            }
        }
    }
}

/**
 * Draws one team's column: a header, then one BenchPlayerItem per bench player, in list order.
 */
@Composable
private fun BenchTeamColumn(
    modifier: Modifier,
    competitionTheme: CompetitionTheme,
    team: LineupTeamDataModel,
    benchPlayers: List<LineUpPlayerDataModel>,
    isCompact: Boolean,
    getPlayerEvents: (String) -> PlayerEvents
) {
    // The theme's competition id is passed to getClubLogoUrl to pick the logo URL for this
    // context.
    val teamCompetitionId = competitionTheme.themeContextCompetitionId
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first coach is used. If there is no coach, role is null and TeamHeader shows no
        // role line.
        val coach = team.coaches().firstOrNull()
        val role = coach?.nameAndRoleComposedText()
        TeamHeader(
            modifier = Modifier.fillMaxWidth(),
            logoUrl = team.getClubLogoUrl(team, teamCompetitionId),
            teamName = team.name(),
            isHighlighted = isCompact,
            roleText = role,
            onTeamClicked = {

            }
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

        // getPlayerEvents is called again for each player on every composition of this column. It
        // should therefore be cheap and give stable results.
        benchPlayers.forEach { player ->
            val events = getPlayerEvents(player.id())
            BenchPlayerItem(
                modifier = Modifier.fillMaxWidth().padding(start = 1.dp, bottom = UefaTheme.sizes.spacing.s),
                playerName = player.composedShortName().toString(),
                playerId = player.id(),
                jerseyNumber = player.jerseyNumber().toString(),
                jerseyColor = player.jerseyColor(),
                events = events,
                onPlayerClicked = {

                }
            )
        }
    }
}


/**
 * Lays out a player's events in a fixed order: the substitution icon with isOut true, goals, own
 * goals, cards, then the substitution icon with isOut false.
 */
@Composable
private fun PlayerEventsRow(
    modifier: Modifier,
    playerId: String,
    events: PlayerEvents
) {
    val substitutions = events.substitutions
    val cards = events.cards
    val playerGoals = events.goals

    // Goals and own goals are separate lists inside a nullable goals object. Each one is shown
    // only when it is non-null.
    val goals = playerGoals?.goals
    val owns = playerGoals?.ownGoals
    // IntrinsicSize.Min keeps the row as tall as its tallest icon group.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    ) {
        if (substitutions.isNotEmpty()) {
            SubstitutionIcons(
                modifier = Modifier.alignBy { it.measuredHeight },
                playerId = playerId,
                substitutions = substitutions,
                isOut = true
            )
        }
        if (goals != null) {
            GoalIcons(
                modifier = Modifier.alignByBaseline(),
                goals = goals,
                matchEventSubType = EventSubType.GOAL
            )
        }
        if (owns != null) {
            GoalIcons(
                modifier = Modifier.alignByBaseline(),
                goals = owns,
                matchEventSubType = EventSubType.OWN
            )
        }
        if (cards.isNotEmpty()) {
            CardIcons(Modifier.alignBy { it.measuredHeight }, cards)
        }

        if (substitutions.isNotEmpty()) {
            SubstitutionIcons(
                modifier = Modifier.alignBy { it.measuredHeight },
                playerId = playerId,
                substitutions = substitutions,
                isOut = false
            )
        }
    }
}

/**
 * Chooses how to show one kind of goal: the own-goal drawable for EventSubType.OWN and the regular
 * goal drawable for anything else.
 */
@Composable
private fun GoalIcons(
    modifier: Modifier,
    goals: List<MatchEventData>,
    matchEventSubType: EventSubType
) {
    val iconRes: Int =
        if (EventSubType.OWN == matchEventSubType) R.drawable.ic_event_own_goal else R.drawable.ic_event_goal
    // Up to three goals list their minutes. From four on, only a count is shown. For example, 3
    // goals show three minutes, and 4 goals show a badge reading 4.
    val isMinuteVisible = goals.count() <= 3
    if (isMinuteVisible) {
        MinuteDisplayText(modifier, goals, iconRes)
    } else {
        JerseyNumberBadge(modifier, goals.count(), iconRes)
    }
}

/**
 * Draws an icon followed by the minutes of all events, separated by ", ".
 */
@Composable
private fun MinuteDisplayText(
    modifier: Modifier,
    events: List<MatchEventData>,
    icon: Int
) {
    // An empty list draws nothing. This is possible for a non-null list with no entries, since
    // GoalIcons sends counts of 0 to this path.
    if (events.isNotEmpty()) {
        val eventMinutesDisplay =
            TextUtils.join(", ", events.map { it.minuteDisplayString }.toTypedArray());
        // Bottom alignment places the small 10dp icon level with the bottom of the minute text.
        Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
            Image(
                painter = loadPainter(icon),
                contentDescription = "",
                modifier = Modifier.size(10.dp)
            )
            Spacer(modifier = modifier.width(UefaTheme.sizes.spacing.xs2))
            Text(
                text = eventMinutesDisplay,
                color = UefaTheme.colors.neutral.text03,
                style = UefaTheme.typography.xs_130_System,
            )
            // The trailing spacer separates this group from the next icon group in
            // PlayerEventsRow.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs2))
        }
    }
}

/**
 * Draws a count badge overlapping a 12dp event icon. It is used by GoalIcons when there are more
 * than three goals, with number holding that count.
 */
@Composable
private fun JerseyNumberBadge(
    modifier: Modifier,
    number: Int,
    @DrawableRes icon: Int
) {
    val iconSize = 10
    // The derived size is (10 * 0.7f).toInt() = 7, so the dark circle behind the number is 7dp.
    val textSize = (iconSize * 0.7f).toInt()


    Row(modifier = modifier) {
        // The 3dp offset pushes the number over the icon to its right. zIndex 1f draws it above
        // that icon instead of beneath it.
        Box(modifier = Modifier.offset(x = 3.dp).zIndex(1f)) {
            // Circle background
            Image(
                painter = loadPainter(R.drawable.circle_white),
                contentDescription = "",
                modifier = Modifier.size(textSize.dp).align(Alignment.Center),
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.neutrals_black))
            )

            // Jersey number text
            Text(
                text = "$number",
                modifier = Modifier.align(Alignment.Center),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs2_130_System.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }

        // Sub-Icon
        Box(modifier = Modifier.size(12.dp)) {
            // The white circle is drawn first, so the event icon is drawn on top of a white
            // background.
            Image(
                painter = loadPainter(R.drawable.circle_white),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )

            Image(
                painter = loadPainter(icon),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Draws at most one substitution icon for playerId, chosen by isOut, and then a small gap.
 */
@Composable
private fun SubstitutionIcons(
    modifier: Modifier,
    playerId: String,
    substitutions: ArrayList<SubstitutionEventData>,
    isOut: Boolean
) {

    Row(modifier = modifier) {
        // When the list is non-empty, the trailing spacer is added even if no substitution matched
        // the player. An empty list draws nothing.
        if (substitutions.isNotEmpty()) {
            for (substitution in substitutions) {
                // With isOut false, a match on the id of the substitution's third component draws
                // ic_substitution_out. The break stops the loop, so only the first match is drawn.
                if (!isOut && playerId == substitution.component3().id) {
                    Image(
                        painter = loadPainter(R.drawable.ic_substitution_out),
                        contentDescription = "",
                        modifier = Modifier
                            .width(8.dp)
                            .height(6.dp)
                    )
                    break
                }

                else if (isOut && playerId == substitution.component5().id) {
                    Image(
                        painter = loadPainter(R.drawable.ic_substitution_in),
                        contentDescription = "",
                        modifier = Modifier
                            .width(8.dp)
                            .height(6.dp)
                    )
                    break
                }
            }
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs2))
        }
    }
}

/**
 * Draws a team's logo and name, and optionally a role line below them. The whole row is clickable
 * and calls onTeamClicked.
 */
@Composable
private fun TeamHeader(
    modifier: Modifier,
    logoUrl: String?,
    teamName: String,
    isHighlighted: Boolean,
    roleText: String?,
    onTeamClicked: () -> Unit
) {
    // The role is shown only when highlighted and roleText is neither null nor empty.
    val shouldDisplayRole = isHighlighted && roleText != null && roleText.isNotEmpty()

    Row(
        modifier = modifier.clickable {
            onTeamClicked.invoke()
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The logo is loaded from logoUrl through Coil. allowHardware(false) asks Coil not to use
        // hardware bitmaps for it.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(logoUrl)
                    .allowHardware(false)
                    .build()
            ),
            contentDescription = "",
            modifier = Modifier
                .size(UefaTheme.sizes.spacing.xl)
                .alignByBaseline()
        )

        Column(modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs)) {
            Text(
                text = teamName,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            if (shouldDisplayRole) {
                // minLines 2 always reserves two lines, so a one-line role takes the same height
                // as a two-line role. Longer roles are cut to two lines with an ellipsis.
                Text(
                    text = roleText,
                    color = UefaTheme.colors.neutral.text02,
                    style = UefaTheme.typography.m_130_SystemSemi,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2
                )
            }
        }
    }
}
