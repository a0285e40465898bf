/*
 * Serves as the collapsing toolbar slot of the event companion scaffold, as a composable function
 * object. When the toolbar scope invokes it, it renders ScrollableEventCompanionAppBar. The inputs
 * are the screen state, the held toolbar and bottom sheet states, and the click callbacks. The
 * arguments are positional, so their order must match the app bar's parameter list.
 */
package com.bradara.feature.eventcompanion

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.bradara.feature.common.datamodels.eventcompanion.ECItem
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.eventcompanion.ui.components.ScrollableEventCompanionAppBar
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

class EventCompanionScaffoldContent(
    private val screenState: EventCompanionScreenStateModel,
    private val cityPickerOpen: State<Boolean>,
    private val toolbarState: CollapsingToolbarScaffoldState,
    private val uiResources: CoreUiResources,
    private val bottomSheetState: ModalBottomSheetState,
    private val showBackButton: Boolean,
    private val showSearch: Boolean,
    private val onBack: () -> kotlin.Unit,
    private val onRetry: () -> kotlin.Unit,
    private val onItemClick: (ECItem, EventCompanionCity) -> kotlin.Unit,
    private val onCityClick: (EventCompanionCity) -> kotlin.Unit,
    private val onSettingsClick: () -> kotlin.Unit,
) : kotlin.jvm.functions.Function3<CollapsingToolbarScope, Composer, Int, kotlin.Unit> {
    /**
     * Only the scope is passed on, not the Composer and its int argument. cityPickerOpen.value is
     * read on each invocation, so the app bar gets the picker state current at that time.
     */
    override fun invoke(p1: CollapsingToolbarScope, p2: Composer, p3: Int) {
        // The city switcher flag is true only when screenState.cities holds more than one city; a
        // single city gives false. A null switcher model passes a null current city.
        ScrollableEventCompanionAppBar(
            p1,
            toolbarState,
            uiResources,
            screenState.displayNameHolder,
            screenState.displayImage,
            screenState.eventCompanionCitySwitcherModel?.eventCompanionCity,
            bottomSheetState,
            screenState.cities.size > 1,
            cityPickerOpen.value,
            showBackButton,
            showSearch,
            screenState.displayAlviRoNotificationBadge,
            onBack,
            onRetry,
            onItemClick,
            onCityClick,
            onSettingsClick,
            screenState.translations.alviRoButtonText,
            screenState.translations.switcherDescription,
            screenState.translations.myCityTitle,
            screenState.translations.myCitiesTitle,
            screenState.translations.enablingLocalisationMessageText,
            screenState.translations.enablingLocalisationMessageTextFull,
        )
    }
}
