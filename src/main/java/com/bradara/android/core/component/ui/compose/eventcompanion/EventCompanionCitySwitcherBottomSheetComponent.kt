/*
 * Shows a city picker in a modal bottom sheet by passing the user's cities and the full city list
 * to SecondaryGroupList as its two groups. Search and switching both follow
 * isCitySwitchingEnabled, and clicking the title goes straight to onSettingsClicked. Picking a
 * city first reports it to the caller, then closes the sheet through the given
 * ModalBottomSheetState.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.switcher.SecondaryGroupList
import kotlinx.coroutines.launch

@Composable
fun EventCompanionCitySwitcherBottomSheetComponent(
    bottomSheetScaffoldState: ModalBottomSheetState,
    myCities: List<EventCompanionCitySwitcherItem>,
    allCities: ArrayList<EventCompanionCitySwitcherItem>,
    selectedCity: EventCompanionCitySwitcherItem?,
    myCityTitle: String,
    myCitiesTitle: String,
    switcherOthersTitle: String,
    settingsButtonText: String,
    description: String,
    isCitySwitchingEnabled: Boolean,
    onSettingsClicked: () -> Unit,
    onCitySelected: (EventCompanionCitySwitcherItem) -> Unit
) {
    // The scope is remembered across recompositions and is needed because hide() suspends, so it
    // cannot run directly inside the click callback.
    val scope = rememberCoroutineScope()

    // myCityTitle is used only when myCities has exactly one entry; an empty list or two or more
    // entries get myCitiesTitle.
    SecondaryGroupList(
        modifier = Modifier.statusBarsPadding(),
        firstGroupHeader = if (myCities.size == 1) myCityTitle else myCitiesTitle,
        title = settingsButtonText,
        secondGroupHeader = description,
        mSecondHeaderVisible = switcherOthersTitle,
        firstList = myCities,
        secondList = allCities,
        firstHeaderVisible = false,
        secondHeaderVisible = false,
        searchVisible = isCitySwitchingEnabled,
        switchingEnabled = isCitySwitchingEnabled,
        selectedItem = selectedCity,
        onItemSelected = {
            val selectedItem = it as EventCompanionCitySwitcherItem
            onCitySelected(selectedItem)
            scope.launch {
                bottomSheetScaffoldState.hide()
            }
        },
        onTitleClicked = onSettingsClicked
    )
}
