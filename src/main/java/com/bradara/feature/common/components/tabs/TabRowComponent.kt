/*
 * Renders a full-width scrollable tab row with a fixed height, no edge padding and no divider,
 * where each tab shows a resolved title. Selection is controlled by the caller: clicks only report
 * an index through onTabSelected, and the row and indicator follow whatever selectedIndex comes
 * back. A one-time effect tries to change a Material tab-row setting through reflection before the
 * tabs are used.
 */
package com.bradara.feature.common.components.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

import java.util.ArrayList

import me.onebone.toolbar.AppBarConfig

@Composable
fun TabRowComponent(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    titles: ArrayList<ComposeStringBuilder>,
    selectedColor: Color = UefaTheme.colors.neutral.text01,
    unselectedColor: Color = UefaTheme.colors.neutral.text02,
    indicatorColor: Color = UefaTheme.colors.component.navigationBar,
    dividerColor: Color = UefaTheme.colors.neutral.text01,
    disabledColor: Color = UefaTheme.colors.neutral.text02,
    textStyle: TextStyle = UefaTheme.typography.s_110_SystemSemiBold,
    textSize: TextUnit = UefaTheme.sizes.font.s,
    onTabSelected: (Int) -> Unit,
){
    // The context is read during composition so the effect can pass it to field.set; reflection
    // ignores that argument when the field is static.
    val context = LocalContext.current
    // Drops the minimum tab width of scrollable tab rows via reflection
    LaunchedEffect(Unit) {
        // Any failure, such as a missing class or field or a refused write, is caught and only
        // printed, so composition goes on with the library's default widths.
        try {
            val field = Class.forName("androidx.compose.material.TabRowKt")
                .getDeclaredField("ScrollableTabRowMinimumTabWidth")
            field.isAccessible = true
            field.set(context, 0f)
        } catch (e: Exception) {
            println("Component not found")
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // selectedIndex must be a valid index into titles, because the indicator reads
        // tabPositions[selectedIndex]; an empty list or an out-of-range index fails there.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier
                .fillMaxWidth()
                .height(AppBarConfig.StandardConfig.tabsHeight),
            backgroundColor = indicatorColor,
            contentColor = selectedColor,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                    color = selectedColor
                )
            },
            divider = { },
            tabs = {
                titles.forEachIndexed { index, title ->
                    val selected = index == selectedIndex
                    // The text colour is set explicitly on each tab: with selectedIndex 2, the tab
                    // at index 2 gets selectedColor and every other tab gets unselectedColor.
                    Tab(
                        selected = selected,
                        onClick = { onTabSelected(index) },
                        selectedContentColor = dividerColor,
                        unselectedContentColor = disabledColor,
                        text = {
                            Text(
                                text = title.resolveComposable(),
                                style = textStyle,
                                fontSize = textSize,
                                color = if (selected) selectedColor else unselectedColor
                            )
                        }
                    )
                }
            }
        )
    }
}
