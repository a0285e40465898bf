/*
 * Renders one league standings table as a scrolling list, with a copy of the table header that
 * appears above the list once the first item scrolls out of view. Rows, legend and selection come
 * from LeagueStandingsItemsBlock, which shares this page's selectedRow state. The caller asks for
 * a scroll to the top by passing scrollToTop as true; the page animates to item 0 and then calls
 * onScrollToTop so the caller can reset the flag.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.StandingsCardContent
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import kotlinx.coroutines.launch

@Composable
fun LeagueStandingsContentPage(
    scrollToTop: Boolean,
    standingItem: GroupStandingUIModel,
    navigation: StandingsNavigation,
    subtitle: String,
    onScrollToTop: () -> Unit,
) {
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val tableColor = UefaTheme.colors.elevation.background
    val tableShape = UefaTheme.sizes.roundCorners.m
    // Selected rows persist across recompositions and are not keyed on standingItem, so a
    // selection survives table data updates; it starts empty.
    val selectedRow = remember { mutableStateOf<Set<StandingsTeamRowDataModel>>(setOf()) }

    // Shows the table header card once the list has scrolled past its first item.
    val showScrollToTop by remember {
        // derivedStateOf recomposes readers only when the boolean flips, not on every change of
        // the scroll index; for example, scrolling from index 1 to 5 triggers no recomposition.
        derivedStateOf {
            lazyListState.firstVisibleItemIndex > 0 && standingItem.rows.isNotEmpty()
        }
    }

    // Keyed on the flag, so the effect restarts only when it changes; a false value does nothing.
    // To scroll again, the flag must go back to false first, which onScrollToTop lets the caller
    // do.
    LaunchedEffect(key1 = scrollToTop) {
        if (scrollToTop) {
            coroutineScope.launch {
                lazyListState.animateScrollToItem(0)
                // Runs only after the scroll animation finishes.
                onScrollToTop()
            }
        }
    }

    val spacing = UefaTheme.sizes.spacing.m

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AnimatedVisibility(visible = showScrollToTop) {
            // Only the top corners are rounded, so the header card joins the table body below as
            // one card.
            StandingsCardContent(
                standingItem = standingItem,
                navigation = navigation,
                isHeader = true,
                modifier = Modifier
                    .padding(top = UefaTheme.sizes.spacing.m)
                    .clip(
                        RoundedCornerShape(
                            topStart = tableShape,
                            topEnd = tableShape,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp,
                        ),
                    )
                    .background(color = tableColor, shape = RectangleShape),
            )
        }
        // The bottom padding is the navigation bar inset plus spacing.l; with a 24dp bar, it is
        // 24dp plus spacing.l, so the last row clears the system bar.
        val contentPadding = WindowInsets.navigationBars
            .only(WindowInsetsSides.Bottom)
            .add(WindowInsets(bottom = UefaTheme.sizes.spacing.l))
            .asPaddingValues()
        // Remembered on its inputs, so LazyColumn receives the same lambda until one of them
        // changes. selectedRow is not a key because it stays the same MutableState object.
        val itemsBlock: LazyListScope.() -> Unit = remember(standingItem, tableColor, tableShape, navigation, subtitle) {
            LeagueStandingsItemsBlock(
                standingItem = standingItem,
                tableColor = tableColor,
                standingShape = tableShape,
                selectedRow = selectedRow,
                navigation = navigation,
                subtitle = subtitle,
            )
        }
        // Shares lazyListState with the header visibility check and the scroll-to-top effect.
        LazyColumn(
            state = lazyListState,
            contentPadding = contentPadding,
            content = itemsBlock,
        )
    }
}
