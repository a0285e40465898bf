/*
 * Builds the scrollable standings page as one lazy column: an optional title and filter row, one
 * card per group standing, then an optional ad banner and footnote. Filter changes, card clicks
 * and footnote clicks are passed back through callbackSelection and standingsNavigation rather
 * than handled here. A parent asks for a jump to the top by passing shouldScrollToTop as true, and
 * onScrollToTop tells it the request was handled so it can reset the flag.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.android.core.component.ui.compose.competition.HorizontalButtonsListComponent
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

import kotlinx.coroutines.launch

@Composable
fun StandingsContentPage(
    shouldScrollToTop: Boolean,
    standingItems: List<GroupStandingUIModel>,
    filters: List<FilterModel>?,
    title: String?,
    callbackSelection: (String?) -> Unit,
    standingsNavigation: StandingsNavigation,
    shareLink: String?,
    model: IAdBannerModel?,
    selectedFilter: String?,
    footnote: FootnoteTextWithLink?,
    onScrollToTop: () -> Unit,
) {
    // Held across recompositions so the scroll position survives, and so the effect below can move
    // it.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val switch = remember { mutableStateOf(true) }
    // Keyed on shouldScrollToTop, so it runs on first composition and on each change of the flag.
    // onScrollToTop is called every time it runs, even when the flag is false. The scroll runs in
    // its own coroutine, so the callback does not wait for the scroll to finish.
    LaunchedEffect(shouldScrollToTop) {
        if (shouldScrollToTop) scope.launch { listState.scrollToItem(0) }
        onScrollToTop()
    }
    // Padding is the bottom navigation bar inset plus spacing m at the top and xl3 at the bottom,
    // so the last item can scroll clear of the system bar. Items sit m apart.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = WindowInsets.navigationBars
            .only(WindowInsetsSides.Bottom)
            .add(
                WindowInsets(
                    top = UefaTheme.sizes.spacing.m,
                    bottom = UefaTheme.sizes.spacing.xl3,
                ),
            )
            .asPaddingValues(),
        verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
    ) {
        // The page's title and, with filters, the filter row lead the list.
        if (!title.isNullOrEmpty()) {
            item {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.l_130_SystemBold,
                )
            }
        }
        if (!filters.isNullOrEmpty()) {
            item {
                // The guard above makes filters non-empty, so first() cannot throw. With no
                // selectedFilter the first filter starts selected, and each change goes straight
                // to callbackSelection.
                HorizontalButtonsListComponent(
                    data = filters,
                    initialSelectedId = selectedFilter ?: filters.first().id,
                    contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
                    onChange = callbackSelection,
                )
            }
        }
        // One card per group, in list order, each inset by m on both sides and always showing
        // logos.
        items(standingItems) { item ->
            GroupStandingsCardComponent(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                ),
                model = item,
                showLogo = true,
                navigation = standingsNavigation,
            )
        }
        // The ad and the footnote follow the cards.
        if (model != null && switch.value) {
            item {
                AdBannerComponent(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                    item = model,
                )
            }
        }
        // Added only when a footnote is given. A click on its link forwards the ctaLink of the
        // value the footnote passes back to standingsNavigation.onReadFullProcedureClick.
        footnote?.let { link ->
            item {
                Box(Modifier.padding(horizontal = UefaTheme.sizes.spacing.m)) {
                    FootnoteWithLink(link) { standingsNavigation.onReadFullProcedureClick(it.ctaLink) }
                }
            }
        }
    }
}
