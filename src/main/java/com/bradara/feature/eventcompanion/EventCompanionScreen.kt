/*
 * Renders the event companion hub from a view model's state. EventCompanionScreen collects the UI
 * state and prompt state, and shows a loading indicator until a city is selected. After that it
 * passes the state and callbacks to Content. Content creates one modal bottom sheet state and
 * shares it among three users: the switcher scaffold, the CitySwitcherSheet shown as its top
 * content, and the app bar inside EventCompanionScaffold. Prompt snackbars and city-switch
 * snackbars are composed after Content, and each is driven by its own state.
 */
package com.bradara.feature.eventcompanion

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetScaffold
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.snackbar.SnackbarComponent
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.components.snackbar.SnackbarState
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem
import com.bradara.android.core.component.ui.compose.switcher.SwitcherBottomSheetContentComponent
import com.bradara.feature.common.components.tabs.TabRowComponent
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.eventcompanion.ui.components.ScrollableEventCompanionAppBar
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Takes positional arguments from EventCompanionScreen, so the order of its parameters must match
 * that call. selectedPageIndex and the tab list both come from the same model.
 */
@Composable
fun Content(
    model: EventCompanionScreenStateModel,
    resources: CoreUiResources,
    selectedPageIndex: Int,
    onProfileIconPressed: () -> Unit,
    onBackPressed: () -> Unit,
    onCitySwitcherOpened: () -> Unit,
    hasTickets: Boolean,
    displayAlviRoButton: Boolean,
    tabFragmentProvider: @Composable (EventCompanionPage, EventCompanionCity) -> Unit,
    onCitySelected: (EventCompanionCity) -> Unit,
    onPageSelected: (Int) -> Unit,
    onOpenMapClick: (EventCompanionCity, String) -> Unit,
    onYourTicketsClick: (String) -> Unit,
    onAlviRoClick: () -> Unit,
    onSettingsClicked: () -> Unit,
) {
    // The sheet starts hidden. Because the state is remembered here, the scaffold, the app bar and
    // the switcher all see the same open or closed value across recompositions.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Notify once the city switcher sheet has been shown
    LaunchedEffect(sheetState.isVisible) {
        // The effect restarts each time isVisible flips. Checking currentValue keeps the callback
        // to the opening case only. For example, Hidden to HalfExpanded calls it, while Expanded
        // to Hidden, or the first launch while Hidden, does not.
        if (sheetState.currentValue == ModalBottomSheetValue.HalfExpanded ||
            sheetState.currentValue == ModalBottomSheetValue.Expanded
        ) {
            // In EventCompanionScreen this callback is vm.updateMyCities().
            onCitySwitcherOpened()
        }
    }

    // The lambda reads a plain field rather than snapshot state, so the remember key is what
    // refreshes it. A new model.canSwitchCity value builds a new State, which the scaffold reads
    // through .value inside its toolbar.
    val canSwitchCity = remember(model.canSwitchCity) { derivedStateOf { model.canSwitchCity } }
    // Missing titles become empty strings. This keeps the list the same length and order as
    // model.tabItems, which selectedPageIndex indexes.
    val pageTitles = model.tabItems.map { it.title.orEmpty() }
    val toolbarState = rememberCollapsingToolbarScaffoldState()

    // The scrim is the theme background at 80% alpha. The transparent container leaves the hub
    // itself as the visible layer under the sheet.
    SwitcherBottomSheetScaffold(
        sheetState = sheetState,
        scrimColor = UefaTheme.colors.elevation.background.copy(alpha = 0.8f),
        containerColor = Color.Transparent,
        topContent = {
            CitySwitcherSheet(model, sheetState, onSettingsClicked, onCitySelected)
        },
    ) {
        EventCompanionScaffold(
            toolbarState,
            model,
            canSwitchCity,
            resources,
            sheetState,
            hasTickets,
            displayAlviRoButton,
            onProfileIconPressed,
            onBackPressed,
            onOpenMapClick,
            onYourTicketsClick,
            onAlviRoClick,
            pageTitles,
            selectedPageIndex,
            onPageSelected,
            tabFragmentProvider,
        )
    }
}

/**
 * Entry point for the hub. Both flows are collected with lifecycle awareness: uiState feeds the
 * screen content, and promptState feeds prompts that are handled once per new value.
 */
@Composable
fun EventCompanionScreen(
    vm: IEventCompanionScreenViewModel,
    uiResources: CoreUiResources,
    onProfileIconPressed: () -> Unit,
    onBackPressed: () -> Unit,
    onLanguageInfoPrompt: (LanguagePromptData) -> Unit,
    onOpenMapClick: (EventCompanionCity, String) -> Unit,
    onYourTicketsClick: (String) -> Unit,
    onAlviRoClick: () -> Unit,
    tabFragmentProvider: @Composable (EventCompanionPage, EventCompanionCity) -> Unit,
) {
    val cityState by vm.uiState.collectAsStateWithLifecycle()
    val state by vm.promptState.collectAsStateWithLifecycle()

    // A local val pins a single read of the delegated state. The null check and every argument
    // below then come from the same model instance.
    val cityStateVal = cityState

    // Until a city is selected, only the loading indicator is composed. No content and neither
    // snackbar appears.
    if (cityStateVal.selectedCity == null) {
        LoadingProgress()
    } else {
        // vm.hasTickets() is called again on every recomposition of this branch rather than being
        // read from the collected state.
        Content(
            cityStateVal,
            uiResources,
            cityStateVal.selectedPageIndex,
            onProfileIconPressed,
            onBackPressed,
            { vm.updateMyCities() },
            vm.hasTickets(),
            cityStateVal.displayAlviRoButton,
            tabFragmentProvider,
            { vm.onCitySelected(it) },
            { vm.onPageSelected(it) },
            onOpenMapClick,
            onYourTicketsClick,
            onAlviRoClick,
            vm::onCitySwitcherClosed,
        )

        // The last snackbar prompt is kept locally and is cleared only by the dismiss callback
        // below. A later language prompt or a null prompt state therefore leaves a visible
        // snackbar in place.
        var snackbarPrompt by remember { mutableStateOf<SnackbarPromptData?>(null) }
        // Reruns only when state changes; repeating an equal value does not re-trigger a prompt,
        // and null leaves the snackbar prompt untouched.
        LaunchedEffect(state) {
            // A language prompt is passed to the caller to present, while a snackbar prompt is
            // drawn here.
            when (val stateVal = state) {
                null -> Unit
                is LanguagePromptData -> onLanguageInfoPrompt(stateVal)
                is SnackbarPromptData -> snackbarPrompt = stateVal
            }
        }

        snackbarPrompt?.let { prompt ->
            SnackbarComponent(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.m,
                    end = UefaTheme.sizes.spacing.m,
                    bottom = UefaTheme.sizes.spacing.m
                ),
                data = SnackbarData(message = ComposeStringBuilder(prompt.message)),
                SnackbarState(),
            ) {
                // The view model is told first, then clearing the local prompt hides the snackbar.
                vm.onHideSnackbar()
                snackbarPrompt = null
            }
        }

        // Keying on the data means a new citySwitchSnackBarData discards the previous
        // SnackbarComponent and its fresh SnackbarState instead of reusing them. A null value
        // draws nothing.
        key(cityStateVal.citySwitchSnackBarData) {
            cityStateVal.citySwitchSnackBarData?.let {
                SnackbarComponent(
                    modifier = Modifier.padding(
                        start = UefaTheme.sizes.spacing.m,
                        end = UefaTheme.sizes.spacing.m,
                        bottom = UefaTheme.sizes.spacing.l
                    ),
                    data = it,
                    SnackbarState(),
                )
            }
        }
    }
}

/**
 * The hub under its collapsing app bar: the tab row, then the selected tab's content for the
 * selected city. Nothing is drawn below the tabs until a city is selected.
 */
@Composable
fun EventCompanionScaffold(
    toolbarState: CollapsingToolbarScaffoldState,
    model: EventCompanionScreenStateModel,
    canSwitchCity: State<Boolean>,
    resources: CoreUiResources,
    sheetState: ModalBottomSheetState,
    hasTickets: Boolean,
    displayAlviRoButton: Boolean,
    onProfileIconPressed: () -> Unit,
    onBackPressed: () -> Unit,
    onOpenMapClick: (EventCompanionCity, String) -> Unit,
    onYourTicketsClick: (String) -> Unit,
    onAlviRoClick: () -> Unit,
    pageTitles: List<String>,
    selectedPageIndex: Int,
    onPageSelected: (Int) -> Unit,
    tabFragmentProvider: @Composable (EventCompanionPage, EventCompanionCity) -> Unit,
) {
    // The collapse state is created in Content and passed in. The app bar's collapsed or expanded
    // position therefore survives recomposition of this scaffold.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = toolbarState,
        toolbar = {
            ScrollableEventCompanionAppBar(
                model.welcomeText,
                model.profileIconUrl,
                model.selectedCity,
                sheetState,
                canSwitchCity.value,
                hasTickets,
                displayAlviRoButton,
                model.showAlviRoNotificationBadge,
                model.translations,
                onBackPressed,
                onProfileIconPressed,
                onOpenMapClick,
                onYourTicketsClick,
                onAlviRoClick,
            )
        },
    ) {
        // The tab row, when shown, sits directly above the tab content, which takes the rest of
        // the height.
        Column(modifier = Modifier.fillMaxSize()) {
            // A single tab needs no tab row.
            if (pageTitles.size > 1) {
                // The callback receives the tapped index. In EventCompanionScreen this goes to
                // vm.onPageSelected, and the new selectedPageIndex arrives back through the model.
                TabRowComponent(
                    selectedIndex = selectedPageIndex,
                    titles = ArrayList(pageTitles.map { title -> ComposeStringBuilder(title) }),
                    onTabSelected = onPageSelected,
                )
            }
            // The city comes from the model's selected switcher item and may still be null here,
            // even though EventCompanionScreen only composes this after a city exists.
            val city = model.selectedCity?.eventCompanionCity
            // getOrNull guards an index beyond tabItems. For example, index 3 with three tabs
            // simply draws no tab content instead of throwing.
            val page = model.tabItems.getOrNull(selectedPageIndex)
            // Tab content is composed only when both the city and the page resolve; otherwise the
            // area below the tabs stays empty.
            if (city != null && page != null) {
                tabFragmentProvider(page, city)
            }
        }
    }
}

/**
 * The city switcher: the user's cities first, then the other host cities; the settings note opens
 * the event companion settings, and picking a city closes the sheet.
 */
@Composable
fun CitySwitcherSheet(
    model: EventCompanionScreenStateModel,
    sheetState: ModalBottomSheetState,
    onSettingsClicked: () -> Unit,
    onCitySelected: (EventCompanionCity) -> Unit,
) {
    // hide() is a suspending call but onItemSelected is a plain callback, so the sheet is closed
    // in a coroutine tied to this composition.
    val scope = rememberCoroutineScope()
    val translations = model.translations
    // The title is singular only when there is exactly one city of the user's; zero or several
    // cities get the plural title. The settings header text is null unless settingsEnabled is
    // true. The chosen city is reported before the sheet starts hiding.
    SwitcherBottomSheetContentComponent(
        title = if (model.myCities.size == 1) translations.myCityTitle else translations.myCitiesTitle,
        headerText = translations.settingsText.takeIf { model.settingsEnabled },
        footerText = translations.switcherDescription,
        headerItems = model.myCities,
        sectionTitle = translations.switcherOthersTitle,
        sectionItems = model.allCities,
        isEnabled = model.canSwitchCity,
        showHeader = true,
        selectedItem = model.selectedCity,
        onItemSelected = {
            onCitySelected((it as EventCompanionCitySwitcherItem).eventCompanionCity)
            scope.launch { sheetState.hide() }
        },
        onHeaderClick = onSettingsClicked,
    )
}
