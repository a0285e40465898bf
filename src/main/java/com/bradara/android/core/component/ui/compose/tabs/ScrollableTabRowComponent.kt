/*
 * Draws a horizontally scrolling row of caller-rendered tabs with a divider beneath, and tracks
 * the selected tab locally. Selection starts from selectedIndex, the row scrolls to it once on
 * entry, and each click reports the index to onTabClick before marking that tab selected.
 */
package com.bradara.android.core.component.ui.compose.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.feature.core.panenka.compose.UefaTheme

@Suppress("LongParameterList")
@Composable
fun ScrollableTabRowComponent(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    selectedIndex: Int = 0,
    tabCount: Int,
    color: Color = UefaTheme.colors.neutral.ui03,
    onTabClick: (index: Int) -> Unit,
    tab: @Composable (index: Int, isSelected: Boolean) -> Unit
) {

    // Seeded from selectedIndex only on first composition; after that, only clicks change it.
    val selectedTab = remember { mutableStateOf(selectedIndex) }

    // Keyed on the state holder itself, so this scrolls to the initially selected tab
    LaunchedEffect(selectedTab) {
        state.scrollToItem(selectedTab.value, 0)
    }

    Column {
        // The caller's modifier goes on the row, not on the enclosing Column.
        LazyRow(
            state = state,
            modifier = modifier
        ) {
            // One item per index from 0 to tabCount - 1; a tabCount of 0 leaves only the divider.
            items(tabCount) { index ->
                Box(
                    Modifier
                        .clickable {
                            onTabClick(index)
                            // Writing the state recomposes the tabs, so each tab receives its
                            // updated isSelected flag.
                            selectedTab.value = index
                        }
                ) { tab(index, selectedTab.value == index) }
            }
        }
        Divider(color = color)
    }
}
