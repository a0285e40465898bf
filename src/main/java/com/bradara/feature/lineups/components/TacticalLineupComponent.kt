/*
 * Draws each team's field players over a pitch background, placing each player by his coordinates
 * and showing his shirt, number, name and match events. PitchWithLineups draws the background and
 * passes both teams to TeamLineups, which aligns one PlayerItem per field player inside a shared
 * box. Each PlayerItem asks getPlayerEvents for that player's events and hands them to
 * JerseyIconWithEvents. That composable lays out the shirt, number, substitution sign, captain
 * badge, cards and goals in a ConstraintLayout around an invisible two-digit anchor. Clicks go
 * back through onPlayerClicked with the player and his team's id, and shirt colors are color
 * strings parsed by the Android color parser, with isDarkColor choosing black or white text over
 * them.
 */
package com.bradara.feature.lineups.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.android.core.component.ui.aspectRatio
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.lineup.CardEventData
import com.bradara.feature.common.datamodels.lineup.FieldPlayerDataModel
import com.bradara.feature.common.datamodels.lineup.GoalEventData
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.lineups.data.PlayerEvents
import com.bradara.feature.lineups.data.PlayerGoals

/**
 * A black circle 11dp across holding a "C"; RoundedCornerShape(50) rounds each corner by half the
 * side, which turns the square into a circle.
 */
@Composable
fun CaptainBadge(modifier: Modifier) {
    Box(
        modifier = modifier
            .size(11.dp)
            .clip(RoundedCornerShape(50))
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "C",
            color = UefaTheme.colors.brand.accent01,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs2_110_SystemSemi.copy(
                letterSpacing = (-0.05).sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}

/**
 * One RED_YELLOW card anywhere in the list replaces the whole row with the single combined icon,
 * so the player's other cards are then not shown. Otherwise each YELLOW or RED card adds a
 * 7dp-high icon in list order, any other type is skipped, and an empty list gives an empty row.
 */
@Composable
fun CardIcons(modifier: Modifier, cards: List<CardEventData>) {
    val context = LocalContext.current
    val redYellowBitmap = bitmapFromDrawable(R.drawable.ic_event_red_yellow_card, context)
    if (cards.any { it.cardType == CardEventData.Type.RED_YELLOW }) {
        Image(
            bitmap = redYellowBitmap.asImageBitmap(),
            contentDescription = "",
            modifier = modifier.size(UefaTheme.sizes.spacing.s)
        )
    } else {
        Row(modifier = modifier.wrapContentHeight()) {
            cards.forEach { card ->
                val resId = when (card.cardType) {
                    CardEventData.Type.YELLOW -> R.drawable.ic_event_yellow_card
                    CardEventData.Type.RED -> R.drawable.ic_event_red_card
                    else -> -1
                }
                val cardBitmap = bitmapFromDrawable(resId, context)
                if (resId != -1) {
                    Image(
                        bitmap = cardBitmap.asImageBitmap(),
                        contentDescription = "",
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(7.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws one goal icon on a white disc 12dp across, using the scored-goal drawable for GOAL and the
 * own-goal drawable for any other type. When showCount is true, a small numbered disc comes first
 * in the row.
 */
@Composable
fun GoalEventIcon(event: GoalEventData, count: Int, showCount: Boolean) {
    val context = LocalContext.current
    val iconRes = if (event.goalType == GoalEventData.Type.GOAL) R.drawable.ic_event_goal else R.drawable.ic_event_own_goal
    val bitmap = bitmapFromDrawable(iconRes, context)
    Row(modifier = Modifier.wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
        if (showCount) {
            // The 3dp offset pushes the count disc over the left edge of the goal icon. zIndex 1
            // keeps it drawn above that icon even though it comes first in the Row.
            Box(
                modifier = Modifier
                    .offset(x = 3.dp)
                    .zIndex(1F)
            ) {
                Image(
                    painter = loadPainter(R.drawable.circle_white),
                    contentDescription = "",
                    modifier = Modifier
                        .size(9.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.neutrals_black))
                )
                Text(
                    text = count.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.xs2_110_SystemSemi.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
        // The white disc is drawn first and the event icon over it at the same size, so the icon
        // sits on a white background.
        Box(modifier = Modifier.size(12.dp)) {
            Image(
                painter = loadPainter(R.drawable.circle_white),
                contentDescription = "",
                modifier = Modifier.fillMaxSize()
            )
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = "", modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Decides how a player's goals appear, judging only by list sizes whether they mix scored and own
 * goals.
 */
@Composable
fun PlayerGoalsRow(playerGoals: PlayerGoals) {
    val goals = playerGoals.goals
    val scored = playerGoals.scoredGoals
    val own = playerGoals.ownGoals
    // When goals matches neither list in size, both kinds are taken as present and each gets one
    // icon, with a count badge once it has more than one. For example, 3 scored and 1 own give a
    // GOAL icon marked "3" followed by a plain own-goal icon.
    if (goals.size != scored.size && goals.size != own.size) {
        val scoredGoal = scored[0]
        val ownGoal = own[0]
        Row {
            if (scored.size > 1) {
                GoalEventIcon(scoredGoal, scored.size, true)
            } else {
                GoalEventIcon(scoredGoal, 1, false)
            }
            if (own.size > 1) {
                GoalEventIcon(ownGoal, own.size, true)
            } else {
                GoalEventIcon(ownGoal, 1, false)
            }
        }
    } else {
        // Here the goals are taken as all one kind, so the first one stands for the type of all of
        // them.
        val goalToTake = goals[0]
        val isOwn = goalToTake.goalType == GoalEventData.Type.OWN_GOAL
        // One goal gives one plain icon and two give two plain icons side by side. Three or more
        // give a single icon with the count, taken from the own or scored list by the first goal's
        // type; for example, 4 scored goals show one icon marked "4".
        when {
            scored.size == 1 || own.size == 1 -> GoalEventIcon(goalToTake, 1, false)
            scored.size == 2 || own.size == 2 -> Row {
                GoalEventIcon(goalToTake, 1, false)
                GoalEventIcon(goalToTake, 1, false)
            }
            else -> if (isOwn) GoalEventIcon(goalToTake, own.size, true) else GoalEventIcon(goalToTake, scored.size, true)
        }
    }
}

/**
 * Builds a 28dp shirt from stacked drawables. Each later Image draws over the earlier ones, so the
 * tinted body lies under the untinted sleeves, the captain bracelet and the outline.
 */
@Composable
fun JerseyIcon(
    modifier: Modifier,
    jerseyColor: String,
    jerseyNumber: String,
    isCaptain: Boolean,
    showNumber: Boolean = true
) {
    // An empty color string leaves the body untinted. A non-empty one goes to the Android color
    // parser, which throws IllegalArgumentException for a string it can't parse.
    val jerseyColorFilter = if (jerseyColor.isNotEmpty()) ColorFilter.tint(Color(AndroidColor.parseColor(jerseyColor))) else null
    // Number text is black on a light shirt, and white on a dark shirt or when no color is given.
    val jerseyTextColor = if (jerseyColor.isNotEmpty() && !isDarkColor(colorInt = AndroidColor.parseColor(jerseyColor))) Color.Black else Color.White
    Box(
        modifier = modifier
            .height(28.dp)
            .width(28.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = loadPainter(R.drawable.ic_lineup_jersey),
            contentDescription = "",
            colorFilter = jerseyColorFilter,
            modifier = Modifier.matchParentSize()
        )
        Image(
            painter = loadPainter(R.drawable.ic_lineup_jersey_sleeves),
            contentDescription = "",
            modifier = Modifier.matchParentSize()
        )
        if (isCaptain) {
            Image(
                painter = loadPainter(R.drawable.ic_lineup_jersey_captain_bracelet),
                contentDescription = "",
                modifier = Modifier.matchParentSize()
            )
        }
        // The outline is tinted with the theme's ui03 color, whatever the shirt color.
        Image(
            painter = loadPainter(R.drawable.ic_lineup_jersey_stroke),
            contentDescription = "",
            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.ui03),
            modifier = Modifier.matchParentSize()
        )
        if (showNumber) {
            // The bottom padding lifts the number above the shirt's center.
            Text(
                text = jerseyNumber,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = UefaTheme.sizes.spacing.xs),
                color = jerseyTextColor,
                textAlign = TextAlign.Center,
                style = UefaTheme.typography.xs_130_SystemSemi.copy(
                    fontFeatureSettings = "pnum , lnum",
                    letterSpacing = (-0.5).sp
                )
            )
        }
    }
}

/**
 * Draws the shirt without its own number, then lays the number and event markers around it in a
 * ConstraintLayout. Every marker is anchored to the jersey and to the invisible "88" placeholder,
 * so markers keep their place whether the number has one digit or two.
 */
@Composable
fun JerseyIconWithEvents(
    jerseyColor: String,
    jerseyNumber: String,
    isCaptain: Boolean,
    isSubstituted: Boolean,
    events: PlayerEvents?
) {
    val context = LocalContext.current
    val bitmap = bitmapFromDrawable(R.drawable.ic_tactical_substitution_out, context)
    var textColor = Color.White
    // Uses the same text color rule as JerseyIcon: black on a light shirt, white on a dark one or
    // when no color is given.
    if (jerseyColor.isNotEmpty()) {
        textColor = if (!isDarkColor(colorInt = AndroidColor.parseColor(jerseyColor))) Color.Black else Color.White
    }
    val padding = UefaTheme.sizes.spacing.xs
    val paddingHalf = UefaTheme.sizes.spacing.xs2

    ConstraintLayout {
        val (jersey, text, dummyText, sign, captain, cards, goals) = createRefs()
        JerseyIcon(
            modifier = Modifier.constrainAs(jersey) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            jerseyColor = jerseyColor,
            jerseyNumber = jerseyNumber,
            isCaptain = isCaptain,
            showNumber = false
        )
        // Invisible placeholder that reserves the width of a two-digit number for the event anchors
        Text(
            text = "88",
            modifier = Modifier
                .constrainAs(dummyText) {
                    start.linkTo(jersey.start)
                    end.linkTo(jersey.end)
                    top.linkTo(jersey.top)
                    bottom.linkTo(jersey.bottom)
                }
                .alpha(0f),
            color = textColor,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_130_SystemSemi.copy(
                fontFeatureSettings = "pnum , lnum",
                letterSpacing = (-0.5).sp
            )
        )
        // The number is drawn here because JerseyIcon is told to hide its own; the bottom margin
        // moves it up inside the shirt.
        Text(
            text = jerseyNumber,
            modifier = Modifier.constrainAs(text) {
                start.linkTo(jersey.start)
                end.linkTo(jersey.end)
                top.linkTo(jersey.top)
                bottom.linkTo(jersey.bottom, margin = padding)
            },
            color = textColor,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_130_SystemSemi.copy(
                fontFeatureSettings = "pnum , lnum",
                letterSpacing = (-0.5).sp
            )
        )
        // The substitution sign is always composed and only hidden with alpha 0, because the
        // captain badge's top links to sign.top and needs that reference laid out. The sign sits
        // below the number, to the left of the placeholder.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier
                .size(size = UefaTheme.sizes.spacing.m)
                .constrainAs(sign) {
                    bottom.linkTo(jersey.bottom)
                    end.linkTo(dummyText.start)
                    top.linkTo(text.bottom)
                }
                .alpha(alpha = if (isSubstituted) 1f else 0f)
        )
        // The badge sits at the sign's height, between the placeholder's end and the parent's end.
        if (isCaptain) {
            CaptainBadge(
                Modifier.constrainAs(captain) {
                    top.linkTo(sign.top)
                    start.linkTo(dummyText.end)
                    end.linkTo(parent.end)
                }
            )
        }
        // Cards go at the top right of the placeholder, 1dp from its end; nothing is drawn when
        // events or their cards are null.
        events?.cards?.let {
            CardIcons(
                modifier = Modifier.constrainAs(cards) {
                    top.linkTo(jersey.top)
                    bottom.linkTo(dummyText.top, margin = paddingHalf)
                    start.linkTo(dummyText.end, margin = 1.dp)
                },
                cards = it
            )
        }
        // Goals go at the top left of the placeholder, ending at its start, with a small end
        // padding before the number's space.
        events?.goals?.let {
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .constrainAs(goals) {
                        top.linkTo(jersey.top)
                        bottom.linkTo(dummyText.top)
                        end.linkTo(dummyText.start)
                    }
                    .padding(end = UefaTheme.sizes.spacing.xs2)
            ) {
                PlayerGoalsRow(it)
            }
        }
    }
}

/**
 * Shows one player, with his shirt and events above his short name, in a single clickable column.
 */
@Composable
fun PlayerItem(
    player: FieldPlayerDataModel,
    teamId: String?,
    onPlayerClicked: (FieldPlayerDataModel?, String?, Boolean?) -> Unit,
    getPlayerEvents: (String?) -> PlayerEvents?,
    modifier: Modifier = Modifier
) {
    // The click passes the player, the team id given by TeamLineups, and true.
    Column(
        modifier = modifier
            .wrapContentSize()
            .clickable { onPlayerClicked(player, teamId, true) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val jerseyColor = player.jerseyColor()
        // Events are looked up by player id. A null result counts as no events, so no substitution
        // sign, cards or goals are shown.
        val playerEvents = getPlayerEvents.invoke(player.id())
        val isSubstituted = playerEvents != null && playerEvents.substitutions.isNotEmpty()
        val isCaptain = player.isCaptain()
        // A name with no space and no hyphen is held to one line; any other name may take two.
        val maxLines = if (!player.shortName().contains(" ") && !player.shortName().contains("-")) 1 else 2

        JerseyIconWithEvents(
            jerseyColor = jerseyColor,
            jerseyNumber = player.jerseyNumber().toString(),
            isCaptain = isCaptain,
            isSubstituted = isSubstituted,
            events = playerEvents
        )
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val maxNameWidth = 70.dp
        val playerName = player.shortName()
        val nameStyle = UefaTheme.typography.xs2_110_SystemSemi.copy(
            letterSpacing = (-0.05).sp,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
        // Break the name when it is too wide and has a space, or whenever it is hyphenated
        val shouldBreakName = remember(playerName) {
            val result = textMeasurer.measure(AnnotatedString(playerName), nameStyle)
            result.size.width > with(density) { maxNameWidth.toPx() } && playerName.contains(" ") || playerName.contains("-")
        }
        val formattedPlayerName = buildAnnotatedString {
            if (shouldBreakName) {
                if (player.shortName().contains("-")) {
                    // The break comes after the first hyphen, which stays on the first line. For
                    // "Abc-Def" the hyphen is at index 3, so breakIndex is 4 and the two lines are
                    // "Abc-" and "Def".
                    val breakIndex = player.shortName().indexOf("-") + 1
                    append(player.shortName().substring(0, breakIndex))
                    append("\n")
                    append(player.shortName().substring(breakIndex))
                } else {
                    // Only the first space becomes a line break, so the name fits in two lines.
                    append(player.shortName().replaceFirst(" ", "\n"))
                }
            } else {
                append(player.shortName())
            }
        }
        Text(
            text = formattedPlayerName,
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            maxLines = maxLines,
            style = nameStyle
        )
    }
}

/**
 * Draws the competition's pitch background to fill a full-width box and places both teams' players
 * over it.
 */
@Composable
fun PitchWithLineups(
    competitionTheme: CompetitionTheme,
    homeTeam: LineupTeamDataModel,
    awayTeam: LineupTeamDataModel,
    onPlayerClicked: (FieldPlayerDataModel?, String?, Boolean?) -> Unit,
    getPlayerEvents: (String?) -> PlayerEvents?
) {
    val context = LocalContext.current
    val bitmap = bitmapFromDrawable(competitionTheme.uiResources.getLineupsPitchSectionBackground(), context)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.59618443f)
    ) {

        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )

        TeamLineups(
            homeTeam,
            awayTeam,
            onPlayerClicked,
            getPlayerEvents
        )
    }
}

/**
 * Players are aligned inside a box that fills the pitch image, so their places scale with its
 * size.
 */
@Composable
fun TeamLineups(
    homeTeam: LineupTeamDataModel,
    awayTeam: LineupTeamDataModel,
    onPlayerClicked: (FieldPlayerDataModel?, String?, Boolean?) -> Unit,
    getPlayerEvents: (String?) -> PlayerEvents?
) {
    // Home players stand in the top half, under the home coach, and away players in the bottom
    // half.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Each player gets his own team's id, so the click handler can tell which side he belongs
        // to.
        homeTeam.let {
            it.fieldPlayers().forEach { field ->
                PlayerItem(
                    field,
                    it.id(),
                    onPlayerClicked,
                    getPlayerEvents,
                    Modifier.align(pitchPosition(field, isHome = true))
                )
            }
        }
        // Away players use the position as computed, without the home team's flip.
        awayTeam.let {
            it.fieldPlayers().forEach { field ->
                PlayerItem(
                    field,
                    it.id(),
                    onPlayerClicked,
                    getPlayerEvents,
                    Modifier.align(pitchPosition(field, isHome = false))
                )
            }
        }
    }
}

/**
 * A player's coordinates run from 0 to 1000 across the pitch and from his team's goal line (0) to
 * the halfway line (1000); a missing one counts as 0. The away team attacks up the pitch, and the
 * home team, facing it, is turned round. Biases of -1 and 1 keep a player's item inside the pitch.
 */
private fun pitchPosition(player: FieldPlayerDataModel, isHome: Boolean): Alignment {
    // An x of 250 gives 250/500 - 1 = -0.5, a quarter of the way in from the left for an away
    // player; the home team's flip turns it into 0.5. A missing x gives -1, the away side's left
    // edge.
    val across = (player.xPosition() ?: 0) / 500f - 1
    // A y of 0 gives a down value of 1: the bottom edge for an away player on his goal line, and
    // -1, the top edge, for a home player. A y of 1000 gives 0, the vertical center.
    val down = 1 - (player.yPosition() ?: 0) / 1000f
    return if (isHome) BiasAlignment(-across, -down) else BiasAlignment(across, down)
}

// A color counts as dark when its perceived luminance is below one half
fun isDarkColor(colorInt: Int): Boolean {
    // The weights 0.299, 0.587 and 0.114 add up to 1, so the weighted sum runs from 0 to 255.
    val red = AndroidColor.red(colorInt) * 0.299
    val green = AndroidColor.green(colorInt) * 0.587
    val blue = AndroidColor.blue(colorInt) * 0.114
    // Pure red sums to 76.2, so 1 - 0.299 = 0.701 and the color counts as dark. Yellow sums to
    // 225.9, giving 0.114, so it counts as light; black scores 1 and white 0.
    return 1 - (red + green + blue) / 255 > 0.5
}
