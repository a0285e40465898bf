package com.bradara.android.core.component.ui.compose.substitutions

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableDefaults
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
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Card for one substitution: a team header and the IN/OUT players, then the caller's content
 * below, inside the same card.
 */
@Composable
fun SubstitutionCarouselCard(
    modifier: Modifier,
    teamLogo: ClubLogoData?,
    teamName: String,
    substitution: Pair<PlayerData, PlayerData>,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        backgroundColor = UefaTheme.colors.elevation.elevation01,
    ) {
        Column {
            Row(modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.s)) {
                // The logo is left out when teamLogo is null or its clubLogoIndex is 0. The text
                // column then starts at the card edge.
                teamLogo?.let { logo ->
                    if (logo.clubLogoIndex != 0) {
                        ClubLogoCompose(
                            modifier = Modifier.size(UefaTheme.sizes.spacing.m),
                            logo = logo
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .padding(start = UefaTheme.sizes.spacing.s)
                ) {
                    HighRiseMiniatureTextCompose(text = teamName)
                    Row {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A null shirt number renders as empty text, so the name still shows.
                            Text(
                                style = UefaTheme.typography.s_130_SystemSemi.copy(color = UefaTheme.colors.neutral.ui06),
                                text = substitution.first.shirtNumber.orEmpty()
                            )
                            Text(
                                modifier = Modifier
                                    .padding(start = UefaTheme.sizes.spacing.xs2),
                                text = substitution.first.name,
                                style = UefaTheme.typography.m_130_SystemBold
                            )
                        }
                        // The IN/OUT labels are fixed by position, so swapping the Pair swaps who
                        // is shown as coming in and going out.
                        SmallMiniatureComposableGray(
                            modifier = Modifier.padding(
                                vertical = UefaTheme.sizes.spacing.m,
                                horizontal = UefaTheme.sizes.spacing.xs2
                            ), text = "IN"
                        )
                    }
                    Row {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                style = UefaTheme.typography.s_130_SystemSemi.copy(color = UefaTheme.colors.neutral.ui06),
                                text = substitution.second.shirtNumber.orEmpty()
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
            // The same content lambda is drawn under every page's header.
            content()
        }
    }
}

data class PlayerData(val name: String, val shirtNumber: String?, val isTeamCaptain: Boolean)

/**
 * Pages are shown in list order. An empty list gives a pager with no pages, but the title is still
 * drawn.
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun SubstitutionCarouselPager(
    pages: ArrayList<SubstitutionCarouselPageData>,
    content: @Composable () -> Unit
) {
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
        // The pager position is remembered across recompositions and starts at page 0. It is not
        // tied to the pages list, so replacing the list keeps the old index.
        val pagerState = rememberPagerState()
        // With itemSpacing at 0, the space between cards comes only from contentPadding. A wider
        // end padding lets the next card peek in.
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
            // The card gets a bare Modifier, so its width comes from the pager page and not from
            // the caller.
            SubstitutionCarouselCard(
                modifier = Modifier,
                teamLogo = page.teamLogo,
                teamName = page.teamName,
                substitution = page.substitution,
                content = content
            )
        }
    }
}
