/*
 * Provides a reusable Compose dropdown, `CustomDropdownMenu`, and a fragment that shows it through
 * the `MyApp` preview. The dropdown keeps its own expanded flag, selected index and measured
 * width. A tap on the header opens the menu. Picking an item stores its index, closes the menu and
 * reports the index through `onSelected`. The header's measured width sets both the menu width and
 * the horizontal offset of the menu's anchor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.splash

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.framework.ui.common.ComposableFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.DropDownItem
import com.bradara.calmetra.ui.shared.theme.ucl.theme

/**
 * Hilt-injected fragment whose `GetComposable` renders the `MyApp` sample screen.
 */
@AndroidEntryPoint(ComposableFragment::class)
class FilterViewFragment: Hilt_FilterViewFragment()  {

    @Composable
    override fun GetComposable() {
        MyApp()
    }

}

/**
 * Draws a 45dp rounded header showing the current selection and an arrow, with a `DropdownMenu`
 * anchored inside the same `Box`. `list` indices are what `onSelected` receives. `selectedTitle`
 * seeds the highlighted index. `indicator` and `arrowContent` receive the selected and expanded
 * flags respectively.
 */
@Composable
fun CustomDropdownMenu(
    modifier: Modifier,
    list: List<DropDownItem>,
    selectedTitle: String? = null,
    selectedContent: @Composable () -> Unit = { Text("-") },
    indicator: (@Composable (Boolean) -> Unit)? = null,
    arrowContent: @Composable (Boolean) -> Unit = { isExpanded ->
        Icon(
            imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
            contentDescription = "Dropdown Arrow"
        )
    },
    widthFraction: Float = 0.7f,
    menuHeight: Dp? = null,
    alignEnd: Boolean = true,
    onSelected: (index: Int) -> Unit
) {

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current

    // Menu width in dp; it stays 0.dp until the header row has been laid out once.
    var width by remember { mutableStateOf(0.dp) }
    // Keyed on `selectedTitle`, so a new title from the caller resets the index; a title not in
    // `list` gives -1. Between such changes, taps update it locally even if the caller ignores
    // `onSelected`.
    val selectedIndex = remember(selectedTitle) { mutableIntStateOf(list.indexOfFirst { it.title == selectedTitle }) }
    var expanded by remember { mutableStateOf(false) }
    val sortState = remember { mutableIntStateOf(1) }

    Box(
        modifier
            .height(45.dp)
            .background(theme.colors.elevation.elevation02, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth(1f)
    ) {
        // The whole row opens the menu. `onGloballyPositioned` converts a fraction of its pixel
        // width to dp: a 1000px row with 0.7 at density 2.5 gives 700px, which is 280dp.
        Row(
            Modifier
                .fillMaxSize()
                .clickable { expanded = true }
                .onGloballyPositioned { coordinates ->
                    width = with(density) { (coordinates.size.width * widthFraction).toInt().toDp() }
                }, verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or "-1" title shows `selectedContent` instead, even after the user has picked
            // an item.
            if(selectedTitle != "-1" && selectedTitle != null) {
                // If the index is -1 or out of range, the raw title is wrapped in a `DropDownItem`
                // so the header still shows it.
                val selectedItem = list.getOrNull(selectedIndex.intValue) ?: DropDownItem(selectedTitle)
                Text(
                    text = selectedItem.title,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = theme.typography.MM.copy(
                        color = theme.colors.neutral.text01
                    ),
                )
            } else {
                selectedContent.invoke()
            }
            // `weight(1f)` takes the remaining row space and pushes the arrow to the right end.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentWidth(Alignment.End),
                contentAlignment = Alignment.TopEnd
            ) {
                arrowContent.invoke(expanded)
            }

        }

        // Material3 `DropdownMenu` draws its container with `shapes.extraSmall`, so this override
        // gives the menu 16dp rounded corners.
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(16.dp))
        ) {
            var offsetX = 0.dp
            // With `alignEnd`, the anchor shifts right by the screen width minus the menu width
            // minus 32dp, clamped at zero. For example, 400dp − 280dp − 32dp = 88dp.
            if (alignEnd) {
                offsetX = (LocalConfiguration.current.screenWidthDp.toFloat() - width.value - 32f).dp
                    .coerceAtLeast(0.dp)
            }

            // Screen height in dp; not applied to the menu
            val screenHeight = remember { with(density) { configuration.screenHeightDp.toDp() } }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(x = offsetX),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // `menuHeight` caps the menu height only when it is given. Otherwise the menu
                // sizes to its items.
                DropdownMenu(
                    modifier = (menuHeight?.let { Modifier.height(it) } ?: Modifier)
                        .width(width)
                        .background(theme.colors.elevation.elevation03, RectangleShape),
                    expanded = expanded,
                    onDismissRequest = { expanded = false }

                ) {

                    // `isChildItem` entries are indented 24dp to show nesting under the previous
                    // item.
                    list.forEachIndexed { index, data ->
                        val startPadding = (if (data.isChildItem) 24f else 0f)
                        val isSelected = selectedIndex.intValue == index
                        // `expanded` is cleared before `onSelected` runs, so the callback sees a
                        // closed menu. The index passed is the item's position in `list`.
                        DropdownMenuItem(
                            text = {

                                Text(
                                   text = data.title ,
                                    modifier = Modifier.padding(start = startPadding.dp),
                                    style = theme.typography.SM.copy(
                                        color = theme.colors.neutral.text01
                                    ),
                                    textAlign = TextAlign.Start
                                )

                            },
                            onClick = {
                                selectedIndex.intValue = index
                                expanded = false
                                sortState.intValue = if (expanded) 2 else 1
                                onSelected.invoke(selectedIndex.intValue)

                            },
                            leadingIcon = {
                                indicator?.invoke(isSelected)
                            },
                            contentPadding = PaddingValues(
                                start = 0.dp, top = 12.dp,
                                end = 0.dp, bottom = 12.dp
                            ),
                        )
                        // Add a Divider for each item except the last one
                        if (index < list.size - 1) {
                            Divider(
                                color = theme.colors.neutral.ui01
                            )
                        }
                    }
                }
            }
        }

    }
}

/**
 * Sample screen with five stage names and "Overall" preselected. Its empty `onSelected` means a
 * selection only changes the dropdown's own state. The Scaffold's content padding is not used,
 * hence the lint suppression.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview
@Composable
fun MyApp() {
    val list = listOf(
        "Overall", "Knockout stage", "Group stage", "Final", "Semi-finals",
    ).map {
        DropDownItem(it)
    }
    Scaffold(
        backgroundColor = theme.colors.elevation.background
    ) {
        CustomDropdownMenu(
            modifier = Modifier.padding(16.dp),
            list = list,
            selectedTitle = "Overall",
            onSelected = {

            })
    }
}
