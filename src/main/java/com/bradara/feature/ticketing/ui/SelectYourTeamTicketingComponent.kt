/*
 * Builds the ticketing team-selection section: a title, then the model's teams laid out four to a
 * row, each forwarding clicks with its team and paired string. When the model's placeholderNum is
 * positive, one extra tile with a generic club logo and "+N" goes into the first empty grid cell.
 * If every row is full, that tile gets its own row below the grid instead. Tapping the tile
 * toggles a balloon tooltip; its open state lives in the tooltip composable and is reset when the
 * balloon reports a dismiss.
 */
package com.bradara.feature.ticketing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.base.ToolTipBalloon
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.components.TeamComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.panenka.compose.UefaTheme
import androidx.core.os.ConfigurationCompat
import com.bradara.feature.ticketing.ui.models.SelectYourTeamUIModel

/**
 * Draws the placeholder tile: a 48dp generic club logo with a "+label" caption centred under it.
 */
@Composable
private fun PlaceHolderTeamComponent(
    modifier: Modifier = Modifier,
    modifiedForTooltipLabel: String,
    modifiedForTooltipClickable: Boolean
) {
    ConstraintLayout(
        modifier = modifier.padding(top = UefaTheme.sizes.spacing.s)
    ) {
        val (imageRef, textRef) = createRefs()

        Image(
            painter = painterResource(id = UefaTheme.images.placeholders.clubLogo),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(imageRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Linking both start and end centres the logo in the parent; without the end
                    // link the logo sits at the start edge.
                    if (modifiedForTooltipClickable) {
                        end.linkTo(parent.end)
                    }
                }
                .size(48.dp)
        )

        // Read outside the constraint block, which is not composable
        val topMargin = UefaTheme.sizes.spacing.xs
        AutoDownscaleText(
            modifier = Modifier.constrainAs(textRef) {
                // The caption hangs below the logo and is bounded by the logo's own start and end,
                // so it centres on the image rather than on the parent.
                top.linkTo(imageRef.bottom, margin = topMargin)
                start.linkTo(imageRef.start)
                end.linkTo(imageRef.end)
                // With wrapContent the text keeps its natural width; AutoDownscaleText may shrink
                // it down to 3sp and wrap it onto up to three lines.
                width = Dimension.wrapContent
            },
            text = "+$modifiedForTooltipLabel",
            style = UefaTheme.typography.xs2_110_SystemSemi,
            minTextSize = 3.sp,
            color = UefaTheme.colors.neutral.text01,
            maxLines = 3
        )
    }
}

/**
 * Wraps the placeholder tile in a tooltip balloon. The weight value is passed straight to
 * setArrowPosition.
 */
@Composable
private fun PlaceHolderTooltip(
    modifier: Modifier,
    placeholderNum: Int,
    weight: Float,
    modifiedForTooltipClickable: Boolean = true
) {
    // This state is handed to ToolTipBalloon as isToolTipBaloonShownState, so the click toggle and
    // the dismiss listener both drive what the balloon shows.
    val toolTipExpanded = remember { mutableStateOf(false) }

    // Remembered so the same lambda instance is reused across recompositions.
    val onClick = remember {
        { toolTipExpanded.value = !toolTipExpanded.value }
    }

    val onDismiss = remember {
        { toolTipExpanded.value = false }
    }

    // Theme values are read here because the balloon builder block is not composable
    val sizes = UefaTheme.sizes
    val colors = UefaTheme.colors

    // Putting clickable before the caller's modifier makes the caller's padding part of the
    // tappable area.
    ToolTipBalloon(
        modifier = Modifier.clickable(onClick = onClick).then(modifier),
        title = stringResource(
            com.bradara.euro2016.R.string.core_lib_ticketing_team_placeholder_tooltip_title
        ),
        align = BalloonAlign.TOP,
        isToolTipBaloonShownState = toolTipExpanded,
        builder = rememberBalloonBuilder {
            setIsVisibleOverlay(true)
            // The arrow sits at the given fraction of the balloon's width. For example, 0.9 puts
            // it near the right end, over a tile in the last column.
            setArrowPosition(weight)
            setBackgroundColor(colors.brand.primary01.toArgb())
            setPadding(sizes.spacing.s.value.toInt())
            // Resets the state when the balloon closes itself, so the next tap opens it again
            // instead of only flipping the state back.
            setOnBalloonDismissListener { onDismiss() }
        }
    ) {
        PlaceHolderTeamComponent(
            modifiedForTooltipLabel = placeholderNum.toString(),
            modifiedForTooltipClickable = modifiedForTooltipClickable
        )
    }
}

/**
 * Lays out the teams grid plus at most one placeholder tile. Team clicks are forwarded to
 * onTeamClicked with both halves of each pair.
 */
@Composable
internal fun SelectYourTeamList(
    selectYourTeamUIModel: SelectYourTeamUIModel,
    onTeamClicked: (Team, String) -> Unit
) {
    // remember { false } always returns false, so this flag only tracks the current composition
    // pass. Each pass starts with no placeholder placed.
    var placeholderComponentAlreadyCreated = remember { false }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UefaTheme.colors.elevation.elevation01)
    ) {
        // sectionTitle must be non-null here; the !! throws otherwise.
        Text(
            text = stringResource(id = selectYourTeamUIModel.sectionTitle!!),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = UefaTheme.sizes.spacing.l,
                    vertical = UefaTheme.sizes.spacing.m
                ),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.m_130_SystemSemi
        )

        val columnCount = 4

        // Example: six teams chunk into rows of four and two. In the second row, cell 2 gets the
        // placeholder and cell 3 gets a Spacer.
        remember(selectYourTeamUIModel.teams) { selectYourTeamUIModel.teams.chunked(columnCount) }.forEach { sublist ->
            Row(
                modifier = Modifier
                    .padding(bottom = UefaTheme.sizes.spacing.xl2)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                for (i in 0 until columnCount) {
                    val item = sublist.getOrNull(i)
                    if (item != null) {
                        TeamItem(
                            modifier = Modifier.weight(1f),
                            pair = item as Pair<Team, String>,
                            onTeamClicked = onTeamClicked
                        )
                    } else {
                        // Only the first empty cell in the whole grid gets the placeholder, and
                        // only when placeholderNum is above zero.
                        if (!placeholderComponentAlreadyCreated && selectYourTeamUIModel.placeholderNum > 0) {
                            PlaceHolderTooltip(
                                modifier = Modifier
                                    .padding(
                                        start = UefaTheme.sizes.spacing.l,
                                        end = UefaTheme.sizes.spacing.l
                                    )
                                    .wrapContentSize(),
                                placeholderNum = selectYourTeamUIModel.placeholderNum,
                                weight = when (i) {
                                    // Arrow fractions by column: 0.1 for the first column, 0.5 for
                                    // the middle two, and 0.9 for the last, so the arrow points
                                    // back toward the cell.
                                    0 -> 0.1f
                                    1, 2 -> 0.5f
                                    else -> 0.9f
                                }
                            )
                            placeholderComponentAlreadyCreated = true
                        } else {
                            // The weighted Spacer fills an unused cell so the row keeps its
                            // four-column spacing.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }

        // This runs when no row had a free cell, which includes a team count that is a multiple of
        // four or zero. The tile then sits start-aligned below the grid, with the arrow near the
        // left.
        if (!placeholderComponentAlreadyCreated && selectYourTeamUIModel.placeholderNum > 0) {
            PlaceHolderTooltip(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.l,
                        end = UefaTheme.sizes.spacing.l,
                        bottom = UefaTheme.sizes.spacing.xl2
                    )
                    .wrapContentSize(),
                placeholderNum = selectYourTeamUIModel.placeholderNum,
                weight = 0.1f,
                modifiedForTooltipClickable = false
            )
        }
    }
}

/**
 * Renders one team cell. Its display name is resolved from the device's primary locale.
 */
@Composable
private fun TeamItem(
    modifier: Modifier,
    pair: Pair<Team, String>,
    onTeamClicked: (Team, String) -> Unit,
) {
    val team = pair.first

    Column(modifier = modifier) {
        val context = LocalContext.current
        val localeString = remember {
            // Uses the uppercased language of the first configured locale, for example "de"
            // becomes "DE". It falls back to "EN" when no locale is available. With no keys, the
            // value is computed only once per cell.
            ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language?.uppercase() ?: "EN"
        }
        val teamName = remember(team, localeString) {
            // Looks up a translated name for that language code. If there is none, it uses
            // internationalName, and then an empty string.
            team.translations?.displayName?.get(localeString) ?: team.internationalName ?: ""
        }
        val clubDataLogo = ClubLogoData.of(
            largeUrl = team.bigLogoUrl,
            mediumUrl = team.mediumLogoUrl,
            smallUrl = team.logoUrl
        )

        // A click passes the pair's team and its string to onTeamClicked unchanged.
        TeamComponent(
            name = teamName,
            data = clubDataLogo,
            function = { onTeamClicked(pair.first, pair.second) },
        )
    }
}
