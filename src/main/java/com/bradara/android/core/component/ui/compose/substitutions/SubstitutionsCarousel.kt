/*
 * Draws a horizontally paged strip of substitution cards under a title. SubstitutionCarouselPager
 * takes one SubstitutionCarouselPageData per page and hands its logo, team name, minute and player
 * pair to SubstitutionCarouselCard. The card lays out a team header and two player rows tagged IN
 * and OUT. HighRiseMiniatureTextCompose and SmallMiniatureComposableGray supply the upper-case
 * team label and the grey tags. The private playerClick modifier sends a tap on a row to the
 * optional onPlayerClick callback with that player's id and team id, and the pager keeps its
 * current page in remembered state.
 */
package com.bradara.android.core.component.ui.compose.substitutions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.playerpill.PlayerPillData
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Card for one substitution: a team header (logo, name and minute) and the IN/OUT players; a tap
 * on a player passes its id and team id to onPlayerClick, and nothing happens when it is null.
 */
@Composable
fun SubstitutionCarouselCard(
    modifier: Modifier,
    teamLogo: ClubLogoData?,
    teamName: String,
    minute: String,
    substitution: Pair<PlayerPillData, PlayerPillData>,
    onPlayerClick: ((String, String) -> Unit)?
) {
    // The card uses the caller's modifier as given; the pager passes a bare Modifier, so the
    // card's size comes from the pager page and its own content.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation01,
    ) {
        Column {
            // The optional logo sits on the left, and the column to its right holds the team line
            // and both player rows, so the players line up under the team name rather than under
            // the logo.
            Row(modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.s)) {
                // The logo is left out when teamLogo is null. The text column then starts at the
                // card edge.
                teamLogo?.let { logo ->
                    ClubLogoComponent(
                        modifier = Modifier.size(UefaTheme.sizes.spacing.m),
                        clubLogoData = logo,
                        clubLogoSize = ClubLogoSize.S
                    )
                }
                // This small start padding applies with or without a logo, so it is the only gap
                // between the text and either the logo or the card edge.
                Column(
                    modifier = Modifier
                        .padding(start = UefaTheme.sizes.spacing.s)
                ) {
                    // The upper-case team name is followed by the minute in the secondary text
                    // colour, both centred vertically in the row.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        HighRiseMiniatureTextCompose(text = teamName)
                        Text(
                            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs2),
                            text = minute,
                            style = UefaTheme.typography.s_130_SystemSemi.copy(color = UefaTheme.colors.neutral.text02)
                        )
                    }
                    // The whole row, including the IN tag, is the tap target; with a null
                    // onPlayerClick no clickable is added and the row takes no taps.
                    Row(modifier = Modifier.playerClick(substitution.first, onPlayerClick)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A null field position renders as empty text, so the name still shows.
                            Text(
                                style = UefaTheme.typography.s_130_SystemSemi.copy(color = UefaTheme.colors.neutral.ui06),
                                text = substitution.first.fieldPosition.orEmpty()
                            )
                            // The name uses the bold style and sits a small step after the
                            // position text, which may be empty.
                            Text(
                                modifier = Modifier
                                    .padding(start = UefaTheme.sizes.spacing.xs2),
                                text = substitution.first.name,
                                style = UefaTheme.typography.m_130_SystemBold
                            )
                        }
                        // The caller's padding comes before the background in
                        // SmallMiniatureComposableGray's modifier chain, so this medium vertical
                        // padding lies outside the grey box: it spaces the player rows apart
                        // without enlarging the tag.
                        SmallMiniatureComposableGray(
                            modifier = Modifier.padding(
                                vertical = UefaTheme.sizes.spacing.m,
                                horizontal = UefaTheme.sizes.spacing.xs2
                            ), text = "IN"
                        )
                    }
                    // Mirrors the incoming row for the outgoing player, with the same layout, the
                    // same click handling and an OUT tag.
                    Row(modifier = Modifier.playerClick(substitution.second, onPlayerClick)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                style = UefaTheme.typography.s_130_SystemSemi.copy(color = UefaTheme.colors.neutral.ui06),
                                text = substitution.second.fieldPosition.orEmpty()
                            )
                            Text(
                                modifier = Modifier
                                    .padding(start = UefaTheme.sizes.spacing.xs2),
                                text = substitution.second.name,
                                style = UefaTheme.typography.m_130_SystemBold
                            )
                        }
                        SmallMiniatureComposableGray(
                            modifier = Modifier.padding(
                                vertical = UefaTheme.sizes.spacing.m,
                                horizontal = UefaTheme.sizes.spacing.xs2
                            ), text = "OUT"
                        )
                    }
                }
            }
        }
    }
}

/**
 * A tap passes the player's id and team id on; without a handler the row takes no taps.
 */
private fun Modifier.playerClick(player: PlayerPillData, onPlayerClick: ((String, String) -> Unit)?): Modifier =
    if (onPlayerClick == null) this else clickable { onPlayerClick(player.playerId, player.teamId) }

/**
 * The card's team name: a small upper-case label.
 */
@Composable
fun HighRiseMiniatureTextCompose(text: String) {
    // uppercase() with no locale uses invariant rules, so a name with an 'i' becomes 'I' whatever
    // the device language.
    Text(
        text = text.uppercase(),
        style = UefaTheme.typography.s_130_SystemBold,
        color = UefaTheme.colors.neutral.text02,
    )
}

/**
 * A small grey tag, such as the IN and OUT beside the players.
 */
@Composable
fun SmallMiniatureComposableGray(modifier: Modifier, text: String) {
    // Padding passed in by the caller is applied before the background, so it stays outside the
    // grey rounded box; the inner horizontal padding keeps the text off the box's sides.
    Box(
        modifier = modifier
            .background(UefaTheme.colors.neutral.ui02, RoundedCornerShape(UefaTheme.sizes.spacing.xs2))
            .padding(horizontal = UefaTheme.sizes.spacing.xs2)
    ) {
        Text(
            text = text,
            style = UefaTheme.typography.xs_110_System,
            color = UefaTheme.colors.neutral.text02,
        )
    }
}

/**
 * Holds a player's display name, an optional shirt number and whether that player captains the
 * team.
 */
data class PlayerData(val name: String, val shirtNumber: String?, val isTeamCaptain: Boolean)

/**
 * Shows the carousel title above a pager with one SubstitutionCarouselCard per entry in pages, in
 * list order, and passes onPlayerClick unchanged to every card.
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun SubstitutionCarouselPager(
    pages: ArrayList<SubstitutionCarouselPageData>,
    onPlayerClick: ((String, String) -> Unit)?
) {
    /**
     * The strip uses the same elevation colour as the cards, so the cards do not stand out from it
     * by colour.
     */
    val flipCoinBackground = UefaTheme.colors.elevation.elevation01
    Column(
        modifier = Modifier
            .background(flipCoinBackground, shape = RectangleShape)
            .padding(vertical = UefaTheme.sizes.spacing.s)
    ) {
        Text(
            modifier = Modifier.padding(
                horizontal = UefaTheme.sizes.spacing.s
            ),
            text = stringResource(id = R.string.core_lib_substitution_carousel_title),
            style = UefaTheme.typography.s_130_SystemSemi,
            color = UefaTheme.colors.neutral.text02,
        )
        // A single page keeps symmetric padding; with more pages the end padding is wider
        val pagerEndContentPadding = if (pages.size == 1) {
            UefaTheme.sizes.spacing.s
        } else {
            UefaTheme.sizes.spacing.m
        }
        // The pager state keeps the current page across recompositions and starts on the first
        // page.
        val pagerState = rememberPagerState()
        // count follows pages.size, so an empty list gives a pager with no pages while the title
        // still shows. itemSpacing of 0 adds no gap between neighbouring pages, and the content
        // padding applies only at the pager's start and end edges.
        HorizontalPager(
            count = pages.size,
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(top = UefaTheme.sizes.spacing.s),
            state = pagerState,
            itemSpacing = 0.dp,
            contentPadding = PaddingValues(
                start = UefaTheme.sizes.spacing.s,
                end = pagerEndContentPadding
            ),
            verticalAlignment = Alignment.Top,
            flingBehavior = ScrollableDefaults.flingBehavior(),
        ) { pageIndex ->
            val page = pages[pageIndex]
            // Every page gets the same onPlayerClick, so a tap on any card goes to one callback,
            // which tells players apart by id and team id.
            SubstitutionCarouselCard(
                modifier = Modifier,
                teamLogo = page.teamLogo,
                teamName = page.teamName,
                minute = page.minute,
                substitution = page.playersSubstitution,
                onPlayerClick = onPlayerClick
            )
        }
    }
}
