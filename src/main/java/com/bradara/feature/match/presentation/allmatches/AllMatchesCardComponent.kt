/*
 * Renders a rounded card of matches grouped into date pages. It can show a competition label and a
 * title, and it has a scrollable row of date tabs, a horizontal pager of match lists and a
 * view-all button. AllMatchesCardComponent creates one PagerState and passes it down, so the tab
 * row and AllMatchesPager read and move the same page. Page changes go back out through
 * onSelectedPage. Match taps travel from each MatchUnit up through onMatchClick unchanged.
 */
package com.bradara.feature.match.presentation.allmatches

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.MatchCtaButton
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesPage
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

import kotlinx.coroutines.launch

@ExperimentalPagerApi
@Composable
fun AllMatchesCardComponent(
    modifier: Modifier,
    data: AllMatchesCardUiModel,
    onSelectedPage: (uiModel: AllMatchesCardUiModel, selectedPageIndex: Int) -> Unit,
    iconRes: Int,
    showCompetitionLabel: Boolean,
    showTitle: Boolean,
    onMatchClick: (MatchUnitUiModel) -> Unit
) {
    // data.pageIndex only sets the starting page, because rememberPagerState keeps its state once
    // created. A later model with a different pageIndex does not move the pager by itself.
    val state = rememberPagerState(data.pageIndex)
    // Reading currentPage here makes the card recompose when the page changes. That change also
    // restarts the effect keyed on it.
    val selectedPage = state.currentPage

    // Report the visible page back when it differs from the one stored in the model
    LaunchedEffect(selectedPage) {
        // On first composition currentPage equals pageIndex, so no callback fires. For example,
        // with pageIndex 2, a swipe to page 3 reruns the effect and reports (data, 3). If the
        // caller then supplies a model with pageIndex 3, the check is false and nothing repeats.
        if (data.pageIndex != state.currentPage) {
            onSelectedPage(data, state.currentPage)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both conditions must hold for the label row to appear: the flag must be on and
        // competitionLabel must be non-null. If either fails, the icon, spacer and text are all
        // skipped.
        if (showCompetitionLabel) {
            data.competitionLabel?.let { competitionLabel ->
                Row(
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An iconRes of 0 falls back to the badge drawable. Any other value is handed
                    // to Coil as a drawable resource id.
                    Image(
                        painter = rememberAsyncImagePainter(
                            if (iconRes == 0) {
                                com.bradara.euro2016.R.drawable.ic_badge_fill
                            } else {
                                iconRes
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = competitionLabel,
                        style = UefaTheme.typography.xs2_110_SystemSemi,
                        color = UefaTheme.colors.neutral.text01
                    )
                }
            }
        }
        // When showTitle is false, the date tabs sit directly under the label row, or at the top
        // of the card if there is no label.
        if (showTitle)
            Text(
                text = data.title,
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m,
                    top = UefaTheme.sizes.spacing.m,
                    bottom = 3.dp
                ),
                style = UefaTheme.typography.m_130_SystemSemi.copy(fontWeight = FontWeight.Bold),
                color = UefaTheme.colors.neutral.text01,
            )

        // Passing this same state keeps the tabs, the indicator and the pager in step. A separate
        // state here would let them show different pages.
        AllMatchesPagerComponent(data, state, onMatchClick)

        // remember keyed on data keeps one click lambda across recompositions. A new lambda is
        // made only when a different model instance arrives.
        MatchCtaButton(
            text = stringResource(R.string.core_lib_all_matches_view_all),
            onClick = remember(data) { { data.openMatchesScreen() } }
        )
    }
}

@ExperimentalPagerApi
@Composable
fun AllMatchesPagerComponent(
    data: AllMatchesCardUiModel,
    pagerState: PagerState,
    onMatchClick: (MatchUnitUiModel) -> Unit
) {
    // The scope belongs to this composable. A scroll animation started by a tab tap is cancelled
    // if the card leaves composition.
    val scope = rememberCoroutineScope()
    val selectedTabIndex = pagerState.currentPage
    // The indicator uses pagerTabIndicatorOffset, so it follows the pager during a swipe, not just
    // after the page settles. Tabs are built from data.pages in order, so each tab's index is also
    // its page index. A tap animates the shared pager to that index.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth(),
        backgroundColor = Color.Unspecified,
        contentColor = Color.Unspecified,
        edgePadding = 0.dp,
        indicator = { tabPositions: List<TabPosition> ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                color = UefaTheme.colors.neutral.text01
            )
        },
        divider = {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = UefaTheme.colors.neutral.ui03
            )
        }, tabs = {
            data.pages.forEachIndexed { index, page ->
                HorizontalTabItem(
                    selected = index == selectedTabIndex,
                    text = page.dateString.resolveComposable(),
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } }
                )
            }
        }
    )
    // This full-width 1dp divider is drawn below the tab row, in addition to the divider the tab
    // row draws itself.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = UefaTheme.colors.neutral.ui03,
        thickness = 1.dp
    )

    // The pager gets the same pages list the tabs were built from, so tab count and page count
    // always match.
    AllMatchesPager(pagerState, data.pages, onMatchClick)
}

@Composable
fun MatchUnitList(items: List<MatchUnitUiModel>, onMatchClick: (MatchUnitUiModel) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every match is followed by an inset divider, including the last one. The list therefore
        // ends with a divider before the view-all button.
        items.forEach {
            MatchUnit(
                modifier = Modifier,
                data = it,
                onMatchClick = onMatchClick,
            )
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = UefaTheme.colors.neutral.ui03
            )
        }
    }
}

@ExperimentalPagerApi
@Composable
fun AllMatchesPager(
    pagerState: PagerState,
    pages: List<AllMatchesPage>,
    onMatchClick: (MatchUnitUiModel) -> Unit
) {
    // content indexes pages by the page number, and count is pages.size, so every index it
    // receives is in range. wrapContentHeight lets the card's height follow the list on the
    // current page.
    HorizontalPager(
        count = pages.size,
        state = pagerState,
        modifier = Modifier.wrapContentHeight(),
        verticalAlignment = Alignment.Top,
        content = { page ->
            MatchUnitList(pages[page].matches, onMatchClick)
        }
    )
}

/** One date tab of the card: the page's date, in the primary colour when selected. */
@Composable
fun HorizontalTabItem(selected: Boolean, text: String, onClick: () -> Unit) {
    // The selected flag is also passed to Tab itself, not only used for the text colour.
    Tab(selected = selected, onClick = onClick) {
        Text(
            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.s),
            text = text,
            style = UefaTheme.typography.xs_130_SystemSemi,
            color = if (selected) UefaTheme.colors.neutral.text01 else UefaTheme.colors.neutral.text02
        )
    }
}
