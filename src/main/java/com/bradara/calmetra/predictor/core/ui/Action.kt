/*
 * Builds the app-bar action icons and the overflow menu for the predictor screens. Action is the
 * shared icon button, tinted with inverseColor, and the other composables reuse it. ActionMenu
 * keeps one remembered expanded flag: the overflow icon sets it, and every menu item clears it
 * before running its own action. Those actions open a screen, show a bottom sheet through the
 * local dispatcher, or call openRules, which records tracking and then opens an article.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.calmetra.predictor.core.Framework
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.screens.BottomSheets
import com.bradara.calmetra.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.util.Screen
import com.bradara.calmetra.predictor.core.util.TrackingData
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.inverseColor

@Composable
fun Action(@DrawableRes icon: Int, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painter = painterResource(icon), contentDescription = "", tint = inverseColor())
    }
}

/**
 * When Framework.isGamingApp is true the home slot opens the menu; otherwise it shows a back icon
 * wired to Framework.close.
 */
@Composable
fun ActionHome() {
    if (Framework.isGamingApp)
        Action(R.drawable.gh_predictor_ic_menu, Framework::openMenu)
    else Action(R.drawable.gh_predictor_ic_nav_back, Framework::close)
}

@Composable
fun ActionMenu(viewModel: MainViewModel, openArticle: (String) -> Unit) {
    val dispatcher = LocalBottomSheetDispatcher.current
    val params = themeParams()
    val data = trackingData()
    // Remembered so the open or closed state survives recomposition; it is the only input that
    // decides whether the dropdown is visible, and dismissing it by tapping outside resets it to
    // false.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier) {
        Action(R.drawable.gh_predictor_ic_overflow) { expanded = true }
        DropdownMenu(
            expanded = expanded, onDismissRequest = { expanded = false }, modifier = Modifier
                .background(
                    color = Theme.colors.neutral.text04,
                    shape = RectangleShape,
                )
        ) {
            // Achievements appears only when all three conditions hold at once; if any is false
            // the item is left out of the menu entirely.
            if (params.hasAchievements && Framework.isGamingApp && Framework.isLoggedIn) {
                ActionMenuItem(R.string.gh_predictor_menu_achievements) {
                    // Each item collapses the menu first, so the dropdown does not stay open over
                    // whatever the action opens next.
                    expanded = false
                    Framework.openScreen(params.gameId, "host/achievements")
                }
            }
            ActionMenuItem(R.string.gh_predictor_menu_scoring_system) {
                expanded = false
                dispatcher.show(BottomSheets.ScoringSystem)
            }
            ActionMenuItem(R.string.gh_predictor_menu_rules) {
                expanded = false
                openRules(data, viewModel, openArticle)
            }
            // Notifications is offered only to logged-in users, while scoring and rules are always
            // listed.
            if (Framework.isLoggedIn) {
                ActionMenuItem(R.string.gh_predictor_menu_notifications) {
                    expanded = false
                    dispatcher.show(BottomSheets.Notifications)
                }
            }
        }
    }
}

/**
 * Not composable, so the caller passes in the TrackingData it read during composition; ActionMenu
 * captures it from trackingData().
 */
fun openRules(
    trackingData: TrackingData,
    viewModel: MainViewModel,
    openArticle: (String) -> Unit
) {
    Framework.trackScreen(trackingData, Screen.Rules)
    // Tracking runs first in every case, but an article opens only when rulesTag is non-null; with
    // null, nothing further happens.
    viewModel.rulesTag?.let(openArticle::invoke)
}

/**
 * Gives every overflow entry the same text style and colour.
 */
@Composable
private fun ActionMenuItem(@StringRes text: Int, onClick: () -> Unit) {
    DropdownMenuItem(
        text = {
            Text(
                text = stringResource(text),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text05)
            )
        },
        onClick = onClick,
    )
}
