package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.base.CustomTab
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState

import kotlinx.coroutines.launch

/**
 * EcSettingsTabs.
 *
 * Displays the tabs of the settings pages, synchronised with the given pager.
 *
 * @param modifier Modifier to customize or position the layout in the UI.
 * @param pagerState State of the pager. Controls the current visible page, scroll, and user interactions.
 * @param pages List of [EcSettingsPageUiState], representing the settings screens inside each tab page.
 */
@Composable
fun EcSettingsTabs(
    modifier: Modifier,
    pagerState: PagerState,
    pages: List<EcSettingsPageUiState>
) {
    // animateScrollToPage suspends, so tab clicks need a scope; this one is tied to the
    // composition and its jobs are cancelled when the tabs leave it.
    val corountineScope = rememberCoroutineScope()
    val isVisible = remember { mutableStateOf(true) }
    // Recomputed only when pages changes; with an empty list no tab row is drawn at all.
    val showTabsSection = remember(pages) { pages.isNotEmpty() }

    AnimatedVisibility(visible = isVisible.value, modifier = modifier) {
        if (showTabsSection) {
            // Driven by the pager's current page, so the selection also follows swipes, not just
            // tab taps.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = Color.Transparent,
                contentColor = UefaTheme.colors.brand.interaction,
                edgePadding = 0.dp
            ) {
                // Tab index is used as the pager page index, so pages must be in the same order as
                // the pager's content.
                pages.forEachIndexed { index, page ->
                    CustomTab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            corountineScope.launch { pagerState.animateScrollToPage(index) }
                        },
                        iconContent = { tabTextColor: Color ->
                            Text(
                                text = page.pageTitle,
                                color = tabTextColor,
                                maxLines = 1,
                                style = UefaTheme.typography.xs_130_SystemSemi
                            )
                        },
                        textContent = {},
                        activeColor = UefaTheme.colors.brand.interaction,
                        inactiveColor = UefaTheme.colors.neutral.text01.copy(alpha = 0.7f)
                    )
                }
            }
        }
    }
}
