/*
 * Builds the main screen's tab row from plain string titles and draws a faint divider beneath it.
 * It wraps each title for TabRowComponent, places the row with the collapsing toolbar's road call,
 * and passes selection and clicks straight through. Selection is not stored here, so the caller
 * must pass the new currentIndex after onTabSelected fires.
 */
package com.bradara.feature.common.components.tabs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

import java.util.ArrayList

import me.onebone.toolbar.CollapsingToolbarScopeInstance

@Composable
fun ColumnScope.MainTabRowComponent(
    modifierComponent: Modifier,
    colorIndicator: Color,
    currentIndex: Int,
    titles: ArrayList<String>,
    onTabSelected: (Int) -> Unit
) {
    TabRowComponent(
        modifier = with(CollapsingToolbarScopeInstance) {
            // road is given BottomStart for both alignments.
            modifierComponent.road(Alignment.BottomStart, Alignment.BottomStart)
        },
        selectedIndex = currentIndex,
        titles = titles.mapTo(ArrayList(titles.size)) { ComposeStringBuilder(it) },
        unselectedColor = UefaTheme.colors.brand.accent01,
        indicatorColor = colorIndicator,
        onTabSelected = onTabSelected
    )
    // Drawn below the row at 10% alpha, because TabRowComponent passes an empty divider.
    Divider(color = UefaTheme.colors.neutral.text01.copy(alpha = 0.1f))
}
