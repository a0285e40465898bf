/*
 * Shows the notification permission onboarding with a skip control layered over it. The screen's
 * strings, drawables and sample notifications pass straight through to
 * OnboardingNotificationPermissionScreen, and a GlobalToolbar holding only a Skip action sits on
 * top.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

import com.bradara.feature.common.components.notification.permissions.FakeNotificationData
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@Composable
internal fun NotificationPermissionScreen(
    permissionsViewModel: INotificationPermissionViewModel,
    fakeNotificationData: List<FakeNotificationData>,
    title: String,
    subtitle: String,
    actionButton: String,
    @DrawableRes image: Int,
    @DrawableRes backgroundVector: Int,
    onSkipClick: () -> Unit,
){
    // Box draws later children above earlier ones, so the toolbar overlays the onboarding content
    // instead of pushing it down.
    Box {
        // Parameters are renamed on the way through: subtitle becomes details, actionButton
        // becomes allowButtonText, backgroundVector becomes backgroundImage and image becomes
        // logo.
        OnboardingNotificationPermissionScreen(
            viewModel = permissionsViewModel,
            notifications = fakeNotificationData,
            title = title,
            details = subtitle,
            allowButtonText = actionButton,
            backgroundImage = backgroundVector,
            logo = image,
        )
        // The tap handler ignores which action was tapped. Since Skip is the only action listed,
        // every tap calls onSkipClick.
        GlobalToolbar(
            list = listOf(ToolbarAction.Text.Skip),
            onActionTap = { onSkipClick() }
        )

    }

}
