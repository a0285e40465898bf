/*
 * Renders the app's bottom navigation in one of two styles: a docked Material NavigationBar with a
 * drawn top divider, or a floating rounded row that slides in and out. BottomBar passes isFloating
 * to both BottomBarComponent, which picks the container, and bottomBarTabs, whose BottomBarItem
 * picks the matching item style, so both always get the same flag. A tab counts as selected when
 * its route class matches any destination in the current back stack entry's hierarchy. A click
 * only hands the tab's route to the caller's navigateTo. isVisible affects only the floating
 * style.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import com.bradara.calmetra.predictor.core.screens.Screens
import com.bradara.calmetra.predictor.core.screens.Tab
import com.bradara.calmetra.predictor.core.screens.Tabs
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun BottomBar(
    navController: NavController,
    isFloating: Boolean,
    isVisible: Boolean,
    navigateTo: (Screens) -> Unit,
) {
    // The same isFloating value reaches the container and the items. A mismatch would put floating
    // items inside a NavigationBar, or docked items inside the floating row.
    BottomBarComponent(isFloating, isVisible) {
        bottomBarTabs(navController, isFloating, navigateTo)
    }
}

@Composable
private fun RowScope.bottomBarTabs(
    navController: NavController,
    isFloating: Boolean,
    navigateTo: (Screens) -> Unit
) {
    // The entry is null until the flow emits, so every tab draws unselected on the first frame.
    val navBackStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    Tabs.forEach { tab ->
        val isSelected = navBackStackEntry?.destination?.hierarchy?.any {
            it.hasRoute(tab.route::class)
        } == true

        val activeColor = Theme.colors.base.interaction
        val inactiveColor = Theme.colors.neutral.text02

        BottomBarItem(
            scope = this,
            isFloating = isFloating,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            isSelected = isSelected,
            icon = { tabIconCrossfade(isSelected, tab, it) },
            label = { tabTitle(tab) },
            onClick = { onTabClick(navigateTo, tab) }
        )
    }
}

@Composable
private fun tabIconCrossfade(isSelected: Boolean, tab: Tab<*>, iconModifier: Modifier) {
    // The crossfade runs when selection flips. iconModifier is a plain Modifier for docked items
    // and a 20dp size for floating ones.
    Crossfade(targetState = isSelected, label = "iconAnimation") { selected ->
        tabIcon(tab, iconModifier, selected)
    }
}

@Composable
private fun tabIcon(tab: Tab<*>, iconModifier: Modifier, isSelected: Boolean) {
    Icon(
        modifier = iconModifier,
        painter = painterResource(if (isSelected) tab.iconActive else tab.iconInactive),
        contentDescription = null,
    )
}

@Composable
private fun tabTitle(tab: Tab<*>) {
    Text(text = stringResource(tab.title))
}

private fun onTabClick(
    navigateTo: (Screens) -> Unit,
    tab: Tab<*>
) {
    // Navigation is left entirely to the caller. There is no check for the tab already being
    // selected, so tapping the current tab still calls navigateTo.
    navigateTo(tab.route)
}

@Composable
private fun BottomBarComponent(
    isFloating: Boolean,
    isVisible: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // The floating style returns early. The docked bar below ignores isVisible and is always
    // composed.
    if (isFloating) {
        BottomBarFloating(isVisible = isVisible, content = content)
        return
    }

    val dividerColor = Theme.colors.neutral.ui02
    val containerColor = Theme.colors.elevation.elevation01

    // Tonal elevation is zeroed so the bar's look comes only from containerColor and the divider
    // drawn over it.
    NavigationBar(
        modifier = Modifier.drawWithContent {
            drawTopDivider(
                color = dividerColor,
                contentDrawScope = this
            )
        },
        containerColor = containerColor,
        tonalElevation = 0.dp,
        content = content,
    )
}

// Draws the content, then a 1dp line along the top edge.
private fun drawTopDivider(color: Color, contentDrawScope: ContentDrawScope) {
    // The content is drawn first so the divider lands on top of it.
    contentDrawScope.drawContent()
    val strokeWidth = with(contentDrawScope) { 1.dp.toPx() }

    // A 1dp stroke centered at 0.5dp covers 0 to 1dp, so the whole line sits inside the top edge
    // instead of half of it falling above the bounds. For example, at density 2 a 2px stroke
    // centered at y=1px covers pixels 0 to 2.
    val y = with(contentDrawScope) { 0.5.dp.toPx() }
    contentDrawScope.drawLine(
        color = color,
        start = Offset(0f, y),
        end = Offset(contentDrawScope.size.width, y),
        strokeWidth = strokeWidth
    )
}

@Composable
private fun BottomBarFloating(isVisible: Boolean, content: @Composable RowScope.() -> Unit) {
    // Passing the full height to both slides makes the bar rise from below on enter and drop out
    // downward on exit.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        floatingBottomBarContent(content)
    }
}

@Composable
private fun floatingBottomBarContent(content: @Composable RowScope.() -> Unit) {
    // Modifier order sets the layout. Navigation bar insets and the 80dp side and 12dp bottom
    // padding come before the shadow and background, so the pill is inset from the screen edges.
    // The trailing 6dp padding sits inside the background around the items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 80.dp, end = 80.dp, bottom = 12.dp)
            .shadow(
                elevation = Theme.shadows.elevation03,
                shape = Theme.shapes.l,
            )
            .background(
                color = Theme.colors.elevation.elevation02,
                shape = Theme.shapes.l,
            )
            .padding(6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
        content = content,
    )
}

@Composable
private fun BottomBarItem(
    scope: RowScope,
    isFloating: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    isSelected: Boolean,
    icon: @Composable (Modifier) -> Unit,
    label: @Composable () -> Unit,
    onClick: () -> Unit
) {
    if (isFloating) {
        BottomBarItemFloating(
            scope = scope,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            isSelected = isSelected,
            icon = icon,
            label = label,
            onClick = onClick,
        )
    } else {
        // The indicator is transparent, so a docked item shows selection only through its icon and
        // label colors.
        scope.NavigationBarItem(
            selected = isSelected,
            onClick = onClick,
            icon = { icon(Modifier) },
            label = label,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = activeColor,
                selectedTextColor = activeColor,
                indicatorColor = Color.Transparent,
                unselectedIconColor = inactiveColor,
                unselectedTextColor = inactiveColor
            )
        )
    }
}

@Composable
private fun BottomBarItemFloating(
    scope: RowScope,
    activeColor: Color,
    inactiveColor: Color,
    isSelected: Boolean,
    icon: @Composable (Modifier) -> Unit,
    label: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // The item's color animates between inactive and active whenever isSelected changes, rather
    // than switching at once.
    val contentColor by animateColorAsState(
        targetValue = if (isSelected) activeColor else inactiveColor,
        label = "floatingBottomAppBar"
    )
    // Only the selected item gets a visible ui00 pill. Unselected items still draw a background
    // and border, but in transparent, so every item keeps the same size.
    val selectedContentColor = if (isSelected) Theme.colors.neutral.ui00 else Color.Transparent
    val shape = Theme.shapes.m
    Row(
        modifier = with(scope) {
            // A weight of 1 with fill splits the row's width equally among all tabs.
            Modifier
                .weight(1f, true)
                .background(
                    color = selectedContentColor,
                    shape = shape,
                )
                .border(
                    width = 1.dp,
                    color = selectedContentColor,
                    shape = shape
                )
                .clip(shape = shape)
                .clickable(onClick = onClick)
                .padding(
                    start = 8.dp,
                    end = 12.dp,
                    top = 4.dp,
                    bottom = 4.dp
                )
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            CompositionLocalProvider(LocalContentColor provides contentColor.copy(1f)) {
                // Both the icon and the label read the animated color through LocalContentColor,
                // provided with its alpha forced to 1 by copy(1f). The icon is fixed at 20dp, with
                // a 4dp gap before the label.
                icon(Modifier.size(20.dp))
                Spacer(Modifier.size(4.dp))
                ProvideTextStyle(Theme.typography.XS2, label)
            }
        },
    )
}
