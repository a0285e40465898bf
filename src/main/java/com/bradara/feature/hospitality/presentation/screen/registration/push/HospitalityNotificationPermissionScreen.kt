package com.bradara.feature.hospitality.presentation.screen.registration.push

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.compose.LocalDependencies
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.eventcompanion.subscreens.OnboardingNotificationPermissionScreen
import com.bradara.feature.common.components.notification.permissions.FakeNotificationData
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel

@Composable
fun HospitalityNotificationPermissionScreen(
    navController: NavController,
    viewModel: HospitalityRegistrationViewModel
) {
    // Runs once while this screen stays in composition and is cancelled when it leaves. Each
    // event (an accepted permission or a skip) opens the route it carries: Home.
    LaunchedEffect(Unit) {
        viewModel.navigationEventsFlow.collect { route ->
            navController.navigate(route)
        }
    }
    // The unchecked cast throws ClassCastException if the provided uiResources is not a
    // CoreUiResources.
    val coreUiResources =
        LocalDependencies.current.uiResources.getUiResources() as CoreUiResources
    val title = ComposeStringBuilder(R.string.hospitality_notifications_screen_title)
    val subtitle = ComposeStringBuilder(R.string.hospitality_notifications_screen_subtitle)
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        OnboardingNotificationPermissionScreen(
            viewModel = viewModel,
            // One sample notification of the app, with the screen's texts.
            notifications = listOf(
                FakeNotificationData(
                    appLogoResId = coreUiResources.getLauncherIcon(),
                    appName = ComposeStringBuilder(viewModel.appName),
                    title = title,
                    subtitle = subtitle,
                )
            ),
            title = title.resolveComposable(),
            details = subtitle.resolveComposable(),
            allowButtonText = stringResource(id = R.string.turn_on_notifications),
            backgroundImage = coreUiResources.getOnboardingNotificationsSectionBackground(),
            logo = coreUiResources.getOnboardingNotificationsSectionForeground(),
        )
        // Declared after the permission content, so it draws on top of it inside the Box. Skip
        // leaves the push screen as an accepted permission does.
        GlobalToolbar(
            list = listOf(ToolbarAction.Text.Skip),
            onActionTap = remember(viewModel) { { _: ToolbarAction -> viewModel.exitPushScreen() } }
        )
    }
}
