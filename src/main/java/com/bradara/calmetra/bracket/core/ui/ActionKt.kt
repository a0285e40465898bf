/*
 * Builds the toolbar actions of the bracket screens: a tinted icon button, a home button and an
 * overflow dropdown menu. ActionMenu reads the menu provider and bottom-sheet dispatcher from
 * composition locals and the game id from the theme parameters. It then fills the dropdown from
 * three sources in a fixed order: achievements, provider entries, then notifications. Every menu
 * entry sets showMenu to false before running its action, so the dropdown closes on any selection.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.calmetra.bracket.core.Framework
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

/**
 * Static local whose default provider overrides nothing, so without a provided value the menu
 * shows whatever the interface's own defaults of actions() return.
 */
val LocalMenuActionProvider: ProvidableCompositionLocal<MenuActionProvider> = staticCompositionLocalOf { object : MenuActionProvider {} }

@Composable
fun Action(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            tint = inverseColor()
        )
    }
}

@Composable
fun ActionHome() {
    // Gaming app builds get a menu icon that opens the framework menu; any other build gets a back
    // arrow that closes the framework.
    if (Framework.isGamingApp()) {
        Action(
            icon = R.drawable.gh_bracket_ic_menu,
            onClick = { Framework.openMenu() }
        )
    } else {
        Action(
            icon = R.drawable.gh_bracket_ic_nav_back,
            onClick = { Framework.close() }
        )
    }
}

@Composable
private fun ActionMenuItem(
    @StringRes label: Int,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        text = {
            Text(
                stringResource(label),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text05)
            )
        },
        onClick = onClick,
    )
}

@Composable
fun ActionMenu() {
    val menuProvider = LocalMenuActionProvider.current
    val bottomDispatcher = LocalBottomSheetDispatcher.current
    val params = themeParams()
    var showMenu by remember { mutableStateOf(false) }
    // Starts as the login flag, so a logged-in user sees the notifications entry until the channel
    // lookup finishes, while a logged-out user never does.
    var showNotifications by remember { mutableStateOf(Framework.isLoggedIn) }
    // Keyed on Unit, so the channel lookup runs once each time ActionMenu enters the composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        if (Framework.isLoggedIn) {
            // An empty channel list for this game hides the notifications entry; a non-empty one
            // keeps it.
            showNotifications = Framework.getNotificationChannels(params.gameId).isNotEmpty()
        }
    }
    Box {
        Action(
            icon = R.drawable.gh_bracket_ic_overflow,
            onClick = { showMenu = true }
        )
        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
            modifier = Modifier.background(
                color = Theme.colors.neutral.text04,
                shape = RectangleShape
            )
        ) {
            // Achievements need all three: the theme enables them, the build is the gaming app and
            // the user is logged in.
            if (params.hasAchievements && Framework.isGamingApp() && Framework.isLoggedIn) {
                ActionMenuItem(
                    label = R.string.gh_bracket_menu_achievements,
                    onClick = {
                        showMenu = false
                        Framework.openScreen(params.gameId, "host/achievements")
                    }
                )
            }

            // Each provider entry is destructured into a string resource label and a callback,
            // shown in the provider's order.
            menuProvider.actions().forEach { (label, action) ->
                ActionMenuItem(
                    label = label,
                    onClick = {
                        showMenu = false
                        action()
                    }
                )
            }

            // Login is checked again here because it is read at composition time and may have
            // changed since showNotifications was set.
            if (Framework.isLoggedIn && showNotifications) {
                ActionMenuItem(
                    label = R.string.gh_bracket_menu_notifications,
                    onClick = {
                        showMenu = false
                        bottomDispatcher.show(BottomSheets.Notifications)
                    }
                )
            }
        }
    }
}
