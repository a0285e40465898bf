/*
 * Shows a competition switcher bottom sheet under the provider's theme; each selection is passed
 * to the caller, then the theme is re-read into local state so the sheet recomposes with it.
 */
package com.bradara.ucl.ui.homefeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.bradara.android.core.component.ui.compose.competition.CompetitionItemModel
import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetScaffoldComponent
import com.bradara.android.core.component.ui.compose.switcher.SwitcherItem
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ThemeSwitcherComponent(
    themeProvider: ThemeProvider,
    data: List<SwitcherItem>,
    selectedCompetition: CompetitionItemModel,
    setCompetition: (value: CompetitionItemModel) -> Unit) {
    // Remembered across recompositions, so the provider is read once at first composition and
    // again only after a selection.
    val theme = remember {  mutableStateOf(themeProvider.theme())}

    UefaTheme(theme = theme.value) {
        // Items in data must be CompetitionItemModel, since any other SwitcherItem makes the
        // selection cast throw.
        SwitcherBottomSheetScaffoldComponent(
            title = LocalContext.current.getString(R.string.core_switch_competition),
            content = data,
            selectedItem = selectedCompetition,
            onSelection = {
                setCompetition((it as CompetitionItemModel))
                // The provider's theme follows the selected competition
                theme.value = themeProvider.theme()
            },
        )
    }
}
