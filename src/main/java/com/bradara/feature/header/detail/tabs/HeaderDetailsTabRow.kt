/*
 * Draws a tab row for a collapsing header that is tied to a pager, with two full-width dividers
 * beneath it. The selected tab follows the pager's current page, and a tap animates the pager to
 * the tab's index. Tab order in tabTitles must therefore match the pager's page order.
 */
package com.bradara.feature.header.detail.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.common.components.tabs.TabRowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScope

@Composable
fun <T : Enum<T>> CollapsingToolbarScope.HeaderDetailsTabRow(
    pagerState: PagerState,
    tabTitles: ArrayList<HeaderDetailsTabItem<T>>,
    backgroundColor: Color? = null,
    isLight: Boolean = false,
) {
    // animateScrollToPage suspends, so taps need a scope bound to this composable.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .background(color = Color.Transparent, shape = RectangleShape)
            .fillMaxWidth()
            .road(Alignment.BottomStart, Alignment.BottomStart)
    ) {
        val theme = UefaTheme.colors

        // Tab colors are picked once, on the first composition
        val tabTextColor = remember {
            // With a background set, isLight picks primary03 over primary02. With none, selected
            // text uses primary01, so a null background gives primary01 selected and text02
            // unselected.
            when (backgroundColor != null) {
                true -> when (isLight) {
                    true -> theme.brand.primary03
                    false -> theme.brand.primary02
                }
                false -> theme.brand.primary01
            }
        }

        val tabUnselectedColor = remember {
            // Matches the selected color whenever a background is given, so both states then look
            // the same.
            when (backgroundColor != null) {
                true -> when (isLight) {
                    true -> theme.brand.primary03
                    false -> theme.brand.primary02
                }
                false -> theme.neutral.text02
            }
        }

        // Used as dividerColor, falling back to elevation01 when no background is passed.
        val rowBackground = backgroundColor ?: UefaTheme.colors.elevation.elevation01

        // Scrolls the pager to the tapped tab
        val onTabPressed: (Int) -> Unit = remember(pagerState, scope) {
            { index ->
                scope.launch {
                    pagerState.animateScrollToPage(
                        page = index
                    )
                }
            }
        }

        // Titles are copied in tabTitles order, so each tab index equals its page.
        TabRowComponent(
            selectedIndex = pagerState.currentPage,
            titles = ArrayList(tabTitles.map { it.title }),
            selectedColor = tabTextColor,
            dividerColor = rowBackground,
            unselectedColor = tabUnselectedColor,
            onTabSelected = onTabPressed,
        )

        // Box stacks both dividers in place, and the ui03 one is drawn last.
        Box() {
            TabRowDefaults.Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = UefaTheme.colors.elevation.elevation01, shape = RectangleShape)
            )
            TabRowDefaults.Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = UefaTheme.colors.neutral.ui03, shape = RectangleShape)
            )
        }
    }
}
