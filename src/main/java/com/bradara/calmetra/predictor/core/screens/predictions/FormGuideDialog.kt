/*
 * Shows a two-tab dialog listing the recent results of a match's home and away sides.
 * FormGuideWrapper holds the dialog state and provides an opener through LocalFormGuideDispatcher.
 * Calling open records a tracking event and sets that state, which makes FormGuideDialog compose
 * after the wrapped content. The dialog asks the view model to load the form guide for the match
 * id, but it reads the rows from the database flow rather than from the view model. The tab row
 * and the HorizontalPager share one PagerState, and each Page filters the same list by
 * FormGuideItem.Type.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import java.util.Date
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.LocalRepositories
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.model.FormGuideItem
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.Team
import com.bradara.calmetra.predictor.core.ui.Dialog
import com.bradara.calmetra.predictor.core.ui.FormGuideBubble
import com.bradara.calmetra.predictor.core.ui.Indicator
import com.bradara.calmetra.predictor.core.ui.RemoteImage
import com.bradara.calmetra.predictor.core.ui.selectableThemed
import com.bradara.calmetra.predictor.core.util.Event
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingParam
import com.bradara.calmetra.predictor.core.util.getFormattedDate
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.FormGuideViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * Defaults to an anonymous FormGuideDispatcher that overrides nothing, so callers outside
 * FormGuideWrapper get the interface's own open behaviour instead of the dialog. Being static, a
 * newly provided value recomposes the whole provided subtree.
 */
val LocalFormGuideDispatcher = staticCompositionLocalOf<FormGuideDispatcher> {
    object : FormGuideDispatcher {}
}

@Composable
internal fun FormGuideDialog(
    state: FormGuideState?,
    viewModel: FormGuideViewModel = hiltViewModel(),
    close: (() -> Unit)
) {
    val (db, api) = LocalRepositories.current
    val scope = rememberCoroutineScope()
    // Starts on page 1 only when the requested side is AWAY, and on page 0 otherwise, including
    // when state or its type is null. The page count is fixed at two to match the two tabs.
    val pagerState = rememberPagerState(
        initialPage = if (state?.type == FormGuideItem.Type.AWAY) 1 else 0,
        pageCount = { 2 }
    )
    // Scrolling is a suspend call, so it runs in the composition's coroutine scope. Both the tab
    // clicks and the effect below use it.
    val goToPage: (Int) -> Unit = { scope.launch { pagerState.animateScrollToPage(page = it) } }
    // Keyed on the match id, so opening the dialog for another match reloads the data and realigns
    // the page. It exits early when the dialog is closed or the match has no id.
    LaunchedEffect(state?.match?.match?.id) {
        state ?: return@LaunchedEffect
        state.match.match?.id ?: return@LaunchedEffect
        viewModel.formGuide(state.match.match.id, api, db)
        // This is needed because rememberPagerState keeps its first page, so initialPage ignores
        // later changes to state.type.
        goToPage(if (state.type == FormGuideItem.Type.AWAY) 1 else 0)
    }

    // A null state means the dialog is closed: nothing is composed, and the database flow is no
    // longer collected.
    state?.let { data ->
        val formGuide by db.formGuide().getForMatch(data.match.match.id).collectAsState(initial = emptyList())
        // Half the total row count: 10 rows across both sides give 5 in the title, and an odd
        // total rounds down, so 9 gives 4.
        val size = formGuide.size / 2
        val title = stringResource(R.string.gh_predictor_match_guide_title, size)
        Dialog(close, title) {
            PrimaryTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.padding(horizontal = 16.dp),
                containerColor = Color.Transparent,
                contentColor = LocalContentColor.current,
                indicator = { Indicator(pagerState.currentPage) },
                divider = {}
            ) {
                Tab(
                    team = data.match.homeTeam,
                    selected = pagerState.currentPage == 0,
                    onClick = { goToPage(0) }
                )
                // The away tab is laid out right-to-left, mirroring the home tab.
                Tab(
                    team = data.match.awayTeam,
                    selected = pagerState.currentPage == 1,
                    isRtl = false,
                    onClick = { goToPage(1) }
                )
            }
            // Page 0 shows HOME rows and page 1 shows AWAY rows, matching the tab indices and the
            // initial page choice above.
            HorizontalPager(state = pagerState) { page ->
                Page(
                    if (page == 0) FormGuideItem.Type.HOME else FormGuideItem.Type.AWAY,
                    formGuide
                )
            }
        }
    }
}

@Composable
fun FormGuideWrapper(content: @Composable () -> Unit) {
    // May be null; tracking is then skipped, but the dialog still opens.
    val context = LocalContext.current.activityContext()
    val data = trackingData()
    var formGuideState by remember { mutableStateOf<FormGuideState?>(null) }
    // The dispatcher object is rebuilt on each recomposition of this wrapper. It captures the
    // state setter, the context and the tracking data.
    CompositionLocalProvider(
        LocalFormGuideDispatcher provides object : FormGuideDispatcher {
            override fun open(
                screen: Screen?,
                day: MatchDay?,
                match: MatchWithData,
                type: FormGuideItem.Type?
            ) {
                // Tracking needs both a screen and an activity context. A missing day or team name
                // is sent as an empty string.
                if (screen != null && context != null) {
                    Framework.trackEvent(
                        data, screen, Event.FormGuide,
                        TrackingParam.MatchDay to (day?.nameAbbr ?: ""),
                        TrackingParam.HomeTeam to (match.homeTeam?.name ?: ""),
                        TrackingParam.AwayTeam to (match.awayTeam?.name ?: "")
                    )
                }
                // Setting this state recomposes the content block, so FormGuideDialog receives a
                // non-null state and shows. Its close callback resets the state to null.
                formGuideState = FormGuideState(match, type)
            }
        },
        content = {
            content()
            FormGuideDialog(formGuideState) { formGuideState = null }
        }
    )
}

@Composable
private fun Page(type: FormGuideItem.Type, list: List<FormGuideItem>) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Filtering runs on every recomposition, and a side with no rows renders an empty column.
        list.filter { it.type == type }.forEach { item ->
            Item(item)
        }
    }
}

@Composable
private fun Tab(team: Team?, selected: Boolean, isRtl: Boolean = true, onClick: () -> Unit) {
    // The flag maps inversely: isRtl = true (the default) gives Ltr, and false gives Rtl. Rtl
    // mirrors the Row so that the logo ends up at the right edge.
    CompositionLocalProvider(
        LocalLayoutDirection provides if (isRtl) LayoutDirection.Ltr else LayoutDirection.Rtl
    ) {
        Row(
            modifier = Modifier
                .selectableThemed(
                    selected = selected,
                    onClick = onClick
                )
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemoteImage(team?.image?.medium, Modifier.size(20.dp))
            Spacer(modifier = Modifier.size(8.dp))
            // Unspecified lets the selected tab inherit the content colour from the tab row, while
            // unselected tabs use the muted text02 colour.
            Text(
                text = team?.name ?: "",
                style = Theme.typography.MM.copy(color = if (selected) Color.Unspecified else Theme.colors.neutral.text02),
            )
        }
    }
}

@Composable
private fun Item(item: FormGuideItem) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        FormGuideBubble(item)
        // Weight 1f gives the text column all the width left after the bubble and the 8dp gap.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = buildAnnotatedString {
                    append(item.homeTeamName)
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        // The double spaces pad the bold score, giving for example "Home  2 - 1
                        // Away".
                        append("  ${item.homeTeamScore} - ${item.awayTeamScore}  ")
                    }
                    append(item.awayTeamName)
                },
                style = Theme.typography.SR
            )
            // startAt is passed to java.util.Date, which takes milliseconds since the epoch. The
            // formatted date and the competition name are joined by a spaced middle dot.
            Text(
                text = Date(item.startAt).getFormattedDate() + "  ·  " + item.competitionName,
                style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02)
            )
        }
    }
}
