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
import com.bradara.feature.alviro.preview.PreviewActionFunction
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel

@Composable
fun HospitalityNotificationPermissionScreen(
    navController: NavController,
    viewModel: HospitalityRegistrationViewModel
) {
    // Runs once while this screen stays in composition and is cancelled when it leaves. Every
    // event navigates to "Home" whatever its value, so repeated events navigate repeatedly.
    LaunchedEffect(Unit) {
        viewModel.navigationEventsFlow.collect {
            navController.navigate("Home")
        }
    }
    // The unchecked cast throws ClassCastException if the provided uiResources is not a
    // CoreUiResources.
    val coreUiResources =
        LocalDependencies.current.uiResources.get() as CoreUiResources
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        OnboardingNotificationPermissionScreen(
            modifier = null,
            hospitalityRegistrationViewModel = viewModel,
            teams = viewModel.lazyHostTeams.value,
            permissionsTitle = ComposeStringBuilder(R.string.hospitality_notifications_screen_title).resolveComposable(),
            permissionsSubtitle = ComposeStringBuilder(R.string.hospitality_notifications_screen_subtitle).resolveComposable(),
            buttonTurnOnNotificationsLabel = stringResource(id = R.string.turn_on_notifications),
            backgroundImageResId = coreUiResources.getOnboardingNotificationsSectionBackground(),
            backgroundTextImageResId = coreUiResources.getOnboardingNotificationsSectionForeground(),
        )
        // Declared after the permission content, so it draws on top of it inside the Box.
        // remember(viewModel) keeps one action handler across recompositions and rebuilds it only
        // when the viewModel changes.
        GlobalToolbar(
            actions = listOf(ToolbarAction.Text.skip),
            onAction = remember(viewModel) { PreviewActionFunction(viewModel, 1) }
        )
    }
}
