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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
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
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.subscreens.Action
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@Composable
fun BaseScreenComponent(
    actions: List<Action>,
    showClose: Boolean,
    panelColor: Color,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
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
            // Content stretches down to the top of the bottom panel, so it shrinks as the panel
            // grows with more action buttons.
            bottom.linkTo(bottomPanelRef.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        constrain(closeRef) {
            top.linkTo(parent.top, margin = sizes.spacing.m)
            end.linkTo(parent.end, margin = sizes.spacing.m)
        }
        constrain(bottomPanelRef) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.elevation.background, RectangleShape),
    ) {
        Box(modifier = Modifier.layoutId(LayoutIds.CONTENT)) {
            content()
        }
        if (showClose) {
            CloseButton(
                modifier = Modifier
                    .layoutId(LayoutIds.BUTTON_CLOSE)
                    .statusBarsPadding(),
                iconColor = UefaTheme.colors.neutral.text01,
                closeButtonSize = CloseButtonSize.M,
                onClick = onClose,
            )
        }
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

@Composable
fun ActionButtons(actions: List<Action>) {
    // With no actions no spacers are emitted either, so the wrap-content panel collapses to zero
    // height and content reaches the bottom.
    if (actions.isEmpty()) {
        return
    }
    // Each button has a medium gap above it, and the last one also gets a large gap below it. For
    // two actions this is medium, button, medium, button, medium, large.
    Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
    for (action in actions) {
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

@Composable
fun EventCompanionOnboardingScreen(
    vm: IBaseECOnboardingScreenViewModel,
    notificationPermissionsViewModel: INotificationPermissionViewModel,
    locationPermissionsViewModel: ILocationPermissionViewModel,
    uiResources: CoreUiResources,
    onClose: (() -> Unit)?,
) {
    val vmState by vm.state.collectAsStateWithLifecycle()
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
        ScaffoldContent(
            vmState = vmState,
            uiResources = uiResources,
            notificationPermissionsViewModel = notificationPermissionsViewModel,
            vm = vm,
            locationPermissionsViewModel = locationPermissionsViewModel,
        )
    }
}
