/*
 * Draws the event companion onboarding flow as one screen whose body and bottom buttons follow the
 * view model's current step. EventCompanionOnboardingScreen collects the state, gives the step's
 * actions to BaseScreenComponent and hands the step to ScaffoldContent, which picks a body
 * composable for each ECOSubScreen type. BaseScreenComponent lays out the body, an optional close
 * button and a bottom panel that ActionButtons fills. The actions extension maps each step to its
 * buttons, so labels, enabled states and click lambdas come from the step object and are rebuilt
 * whenever the state emits a new step.
 */
package com.bradara.feature.eventcompanion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.bradara.feature.eventcompanion.subscreens.LayoutIds
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.ForceBrightness
import com.bradara.android.core.component.ui.compose.buttons.OutlinePrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButton
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonSize
import com.bradara.feature.alviro.onboarding.AlviRoOnboardingScreen
import com.bradara.feature.alviro.preview.AlviRoPreviewScreen
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.notification.permissions.FakeNotificationData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.subscreens.Action
import com.bradara.feature.eventcompanion.subscreens.ECOLocationPermissionScreen
import com.bradara.feature.eventcompanion.subscreens.ECOLoginScreenContent
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.subscreens.GoingToScreenContent
import com.bradara.feature.eventcompanion.subscreens.HostCityScreen
import com.bradara.feature.eventcompanion.subscreens.LoadingScreen
import com.bradara.feature.eventcompanion.subscreens.NoTicketsToolbarScreen
import com.bradara.feature.eventcompanion.subscreens.NotificationPermissionScreen
import com.bradara.feature.eventcompanion.subscreens.yourTicketsScreen
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

/**
 * Shared frame for every step, built on a ConstraintSet keyed by LayoutIds: each child below must
 * carry the matching layoutId for its constraints to apply.
 */
@Composable
fun BaseScreenComponent(
    actions: List<Action>,
    showClose: Boolean,
    panelColor: Color,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Read once here in the composable body and captured by the ConstraintSet block, which uses
    // the medium spacing as the close button's top and end margins.
    val sizes = UefaTheme.sizes
    // Content fills the space above the bottom panel, the close button sits in the top end corner.
    val constraintSet = ConstraintSet {
        val contentRef = createRefFor(LayoutIds.CONTENT)
        val closeRef = createRefFor(LayoutIds.BUTTON_CLOSE)
        val bottomPanelRef = createRefFor(LayoutIds.BOTTOM_PANEL)
        constrain(contentRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Tying the body's bottom to the panel's top, with fillToConstraints height, makes the
            // body shrink as the panel grows; with no actions the panel has zero height and the
            // body reaches the screen bottom.
            bottom.linkTo(bottomPanelRef.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        constrain(closeRef) {
            top.linkTo(parent.top, margin = sizes.spacing.m)
            end.linkTo(parent.end, margin = sizes.spacing.m)
        }
        // Only the sides and bottom are linked, so the panel's height comes from its own
        // wrapContentHeight Column.
        constrain(bottomPanelRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }

    // The whole screen gets the theme background, so any area the body leaves empty shows that
    // colour.
    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, RectangleShape),
    ) {
        Box(modifier = Modifier.layoutId(LayoutIds.CONTENT)) {
            content()
        }
        // The close button is drawn after the body, so where they overlap it sits on top of the
        // step's content.
        if (showClose) {
            // statusBarsPadding adds the status bar inset inside the constrained box, so the
            // button ends up the medium margin plus the status bar height below the top.
            CloseButton(
                modifier = Modifier
                    .layoutId(LayoutIds.BUTTON_CLOSE)
                    .statusBarsPadding(),
                iconColor = UefaTheme.colors.neutral.text01,
                closeButtonSize = CloseButtonSize.M,
                onClick = onClose,
            )
        }
        // Background comes before padding, so the panel colour spans the full width while the
        // buttons are inset by the medium spacing on both sides; there is no vertical padding, so
        // the height is only what ActionButtons emits.
        Column(
            modifier = Modifier
                .layoutId(LayoutIds.BOTTOM_PANEL)
                .wrapContentHeight()
                .background(panelColor, RectangleShape)
                .fillMaxWidth()
                .padding(start = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.m),
        ) {
            ActionButtons(actions = actions)
        }
    }
}

/**
 * Stacks the buttons inside the caller's Column. For two actions it emits an m spacer, a button,
 * an m spacer, a button, an m spacer and then an l spacer, so the last button has m plus l below
 * it.
 */
@Composable
fun ActionButtons(actions: List<Action>) {
    // An empty list emits no spacers at all, which lets the bottom panel collapse to zero height
    // on the loading and permission steps.
    if (actions.isEmpty()) {
        return
    }
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
    for (action in actions) {
        // The primary flag picks the filled button and otherwise the outlined one; both take the
        // full width and use the action's enabled state and click lambda unchanged.
        if (action.isPrimary) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = action.titleString,
                enabled = action.isEnabled,
                onClick = action.clickListener,
            )
        } else {
            OutlinePrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = action.titleString,
                enabled = action.isEnabled,
                onClick = action.clickListener,
            )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
    }
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
}

/**
 * Entry composable of the flow. The close callback is optional: when it is null the close button
 * is still shown, but its click does nothing.
 */
@Composable
fun EventCompanionOnboardingScreen(
    vm: IBaseECOnboardingScreenViewModel,
    notificationPermissionsViewModel: INotificationPermissionViewModel,
    locationPermissionsViewModel: ILocationPermissionViewModel,
    uiResources: CoreUiResources,
    onClose: (() -> Unit)?,
) {
    // Collection follows the lifecycle, so updates are not gathered while the screen is below the
    // started state; each new state recomposes everything below.
    val vmState by vm.state.collectAsStateWithLifecycle()
    // Destructuring takes the state's first component, which the code below uses as the step for
    // the actions, the close button and the panel colour.
    val (subScreen) = vmState

    if (vmState.subScreen is ECOSubScreen.AlviRoPreviewScreen) {
        // This call is only composed while the sub-screen is AlviRoPreviewScreen, and it leaves
        // composition as soon as another sub-screen is shown.
        ForceBrightness(vm.getProgress(), 0f)
    }

    BaseScreenComponent(
        actions = subScreen.actions,
        showClose = subScreen !is ECOSubScreen.NotificationPermissionScreen,
        panelColor = if (subScreen is ECOSubScreen.AlviRoPreviewScreen && subScreen.alternativePanel) {
            UefaTheme.colors.elevation.background
        } else {
            UefaTheme.colors.elevation.background
        },
        onClose = { onClose?.invoke() },
    ) {
        // The body goes into the content slot, which BaseScreenComponent places in its CONTENT box
        // above the buttons.
        ScaffoldContent(
            vmState = vmState,
            uiResources = uiResources,
            notificationPermissionsViewModel = notificationPermissionsViewModel,
            vm = vm,
            locationPermissionsViewModel = locationPermissionsViewModel,
        )
    }
}

/**
 * The buttons of a step, drawn by the bottom panel (ActionButtons). Steps that draw their own
 * buttons (the permission steps) or none (the loading steps) have none.
 */
val ECOSubScreen.actions: List<Action>
    get() = when (this) {
        // Logged in: go on with this account (its tickets load) or log in with another one.
        // Logged out: log in, or go on without an account.
        is ECOSubScreen.LogInScreen -> if (showYouAreLoggedInBadge) {
            // The when is an expression with no else branch, so every ECOSubScreen subtype needs
            // an entry here. The lambdas come from the step itself, so the same skipLogin handler
            // serves as Continue when logged in and as Not now when logged out.
            listOf(
                Action(isPrimary = true, titleString = translations.continueButtonText, clickListener = skipLogin),
                Action(isPrimary = false, titleString = translations.loginButtonText, clickListener = onChangeAccount),
            )
        } else {
            listOf(
                Action(isPrimary = true, titleString = translations.loginButtonText, clickListener = openLoginRegisterScreen),
                Action(isPrimary = false, titleString = translations.notNowButtonText, clickListener = skipLogin),
            )
        }
        is ECOSubScreen.LoadingTicketsScreen, is ECOSubScreen.CheckingBenefitsScreen -> emptyList()
        // Continue is enabled once an option is chosen.
        is ECOSubScreen.GoingToScreen -> listOf(
            Action(
                isPrimary = true,
                titleString = continueLabel,
                clickListener = { onContinueClick(defaultOption) },
                isEnabled = defaultOption != null,
            )
        )
        // Continue is enabled once a city is picked.
        is ECOSubScreen.SelectHostCityScreen -> listOf(
            Action(
                isPrimary = true,
                titleString = continueButtonText,
                clickListener = { onContinueClick(city) },
                isEnabled = city != null,
            )
        )
        // Go on with this account, or back to the log-in step to use another one.
        is ECOSubScreen.NoTicketsScreen -> listOf(
            Action(isPrimary = true, titleString = translations.continueButton, clickListener = continueClicked),
            Action(isPrimary = false, titleString = translations.continueWithAnotherButton, clickListener = backClicked),
        )
        is ECOSubScreen.TicketsScreen -> listOf(
            Action(isPrimary = true, titleString = ticketTranslations.continueButton, clickListener = continueClicked),
            Action(isPrimary = false, titleString = ticketTranslations.useAnotherAccountButton, clickListener = backClicked),
        )
        is ECOSubScreen.NotificationPermissionScreen, is ECOSubScreen.LocationPermissionScreen -> emptyList()
        // The fan pass step's one button goes on to the pass preview.
        is ECOSubScreen.AlviRoOnboardingScreen -> listOf(
            Action(isPrimary = true, titleString = translations.loginOrRegisterButton, clickListener = skipLogin),
        )
        // The preview's button gets the pass (its web page); enabled while the fan pass is on.
        is ECOSubScreen.AlviRoPreviewScreen -> listOf(
            Action(isPrimary = true, titleString = continueLabel, clickListener = onPopUpClick, isEnabled = alviRoEnabled),
        )
    }

/**
 * The body of the onboarding's current step, above the bottom panel with its buttons.
 */
@Composable
fun ScaffoldContent(
    vmState: EventCompanionOnboardingScreenStateModel,
    uiResources: CoreUiResources,
    notificationPermissionsViewModel: INotificationPermissionViewModel,
    vm: IBaseECOnboardingScreenViewModel,
    locationPermissionsViewModel: ILocationPermissionViewModel,
) {
    // One body per step; both loading steps share LoadingScreen with their own title. On the
    // preview step the card size is screenWidthDp / 2 with integer division, so a screen 411 dp
    // wide gives 205 dp; a null onAlviRoButtonClick makes the card's link do nothing, and a null
    // competitionName shows an empty label.
    when (val subScreen = vmState.subScreen) {
        is ECOSubScreen.LogInScreen -> ECOLoginScreenContent(uiResources, subScreen.translations)
        is ECOSubScreen.LoadingTicketsScreen -> LoadingScreen(subScreen.title)
        is ECOSubScreen.CheckingBenefitsScreen -> LoadingScreen(subScreen.title)
        // The question as the title (below the close button), over its subtitle and options.
        is ECOSubScreen.GoingToScreen -> Column(
            modifier = Modifier
                .fillMaxSize()
                .background(UefaTheme.colors.elevation.background, RectangleShape),
        ) {
            // The status bar inset plus the xl top spacing push the question clear of the status
            // bar, while the large start and end spacing indents it.
            Text(
                text = subScreen.title,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(
                        start = UefaTheme.sizes.spacing.l,
                        top = UefaTheme.sizes.spacing.xl,
                        end = UefaTheme.sizes.spacing.l,
                        bottom = UefaTheme.sizes.spacing.m,
                    ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
            )
            // The options come from the same step, whose chosen defaultOption also enables the
            // Continue button built in actions.
            GoingToScreenContent(subScreen)
        }
        is ECOSubScreen.SelectHostCityScreen -> HostCityScreen(
            expandedTitle = subScreen.cityPickerTitle,
            collapsedTitle = subScreen.cityPickerTitleCollapsed,
            title = subScreen.cityPickerDescription,
            cities = subScreen.cities,
            selectedCity = subScreen.city,
            onCitySelected = subScreen.onCityItemClick,
        )
        is ECOSubScreen.NoTicketsScreen -> NoTicketsToolbarScreen(
            translations = subScreen.translations,
            email = subScreen.idpUserName,
            onFaqLinkClick = vm::onFaqLinkClicked,
        )
        is ECOSubScreen.TicketsScreen -> yourTicketsScreen(
            userName = subScreen.idpUserName,
            tickets = subScreen.places,
            translations = subScreen.ticketTranslations,
            onFaqLinkClick = vm::onFaqLinkClicked,
        )
        is ECOSubScreen.NotificationPermissionScreen -> {
            // The sample notification takes the app name from the permission view model and the
            // launcher icon from uiResources, with its title and subtitle wrapped in
            // ComposeStringBuilder.
            val translations = subScreen.translations
            // One sample notification of the app, with the step's texts.
            val notifications = listOf(
                FakeNotificationData(
                    appLogoResId = uiResources.getLauncherIcon(),
                    appName = ComposeStringBuilder(notificationPermissionsViewModel.appName),
                    title = ComposeStringBuilder(translations.notificationTitle),
                    subtitle = ComposeStringBuilder(translations.notificationSubtitle),
                )
            )
            // This screen draws its own action and skip controls, which is why actions returns an
            // empty list for this step; skipping calls the step's skipButtonClick.
            NotificationPermissionScreen(
                permissionsViewModel = notificationPermissionsViewModel,
                fakeNotificationData = notifications,
                title = translations.title,
                subtitle = translations.subtitle,
                actionButton = translations.actionButtonTitle,
                image = uiResources.getOnboardingNotificationsSectionForeground(),
                backgroundVector = uiResources.getOnboardingNotificationsSectionBackground(),
                onSkipClick = subScreen.skipButtonClick,
            )
        }
        is ECOSubScreen.LocationPermissionScreen -> ECOLocationPermissionScreen(locationPermissionsViewModel, subScreen)
        is ECOSubScreen.AlviRoOnboardingScreen -> AlviRoOnboardingScreen(uiResources, subScreen.translations)
        // The pass card takes half the screen's width; the card's info link opens its page as the
        // pass button does.
        is ECOSubScreen.AlviRoPreviewScreen -> AlviRoPreviewScreen(
            competitionId = subScreen.competitionId,
            size = (LocalConfiguration.current.screenWidthDp / 2).dp,
            enabled = subScreen.alviRoEnabled,
            selected = true,
            label = subScreen.competitionName.orEmpty(),
            onBenefitClick = vm::onBenefitClicked,
            onFaqLinkClick = vm::onFaqLinkClicked,
            onAlviRoBackClicked = { url ->
                subScreen.onAlviRoButtonClick?.invoke(subScreen.competitionId, url, subScreen.isOnboarding)
            },
        )
    }
}
