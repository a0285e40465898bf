/*
 * Shows the onboarding step that asks for notification permission as a Compose screen hosted in a
 * Hilt-injected fragment. The screen takes its colours from the theme of the onboarding content,
 * previews two sample notifications built from the view model's team names, and stacks a close
 * toolbar over the permission screen. Actions travel one way: the UI writes an OnboardingAction
 * into the view model's actionEvent, and the observer registered in onViewCreated passes each
 * value it receives to the onboarding flow manager.
 */
package com.bradara.ucl.ui.onboarding.permissions

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.notification.permissions.FakeNotificationData
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarComponent
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.eventcompanion.subscreens.OnboardingPermissionScreen
import com.bradara.feature.core.navigation.onboarding.models.OnboardingAction
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
class OnboardingPermissionNotificationFragment : Hilt_OnboardingPermissionNotificationFragment() {

    /**
     * Supplies both the theme-specific and the default UI resources, and both are looked up on
     * every composition of ScreenComponent.
     */
    @Inject
    lateinit var uiResource: UefaUiResourcesProvider<CoreUiResources>
    /**
     * Source of the onboarding content whose allowedTheme selects the colour set; when no content
     * is returned, a null theme is passed on.
     */
    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    /**
     * Receives the actions emitted by the view model, as wired in onViewCreated.
     */
    @Inject
    lateinit var onboardingFlowManager: OnboardingFlowManager

    /**
     * Fragment-scoped view model shared by the composable screen, the toolbar's close handler and
     * the observer.
     */
    private val viewModel: OnboardingPermissionNotificationViewModel by viewModels()

    @Composable
    override fun ScreenComponent() {

        val content = settingsHelper.getContent(CoreContent.Type.ONBOARDING, null)
        val theme = content?.allowedTheme

        // Nothing here is wrapped in remember, so the content and resources are fetched again
        // whenever this composable recomposes.
        val uiResources = uiResource.getUiResources(theme, null, null) as CoreUiResources

        // The toolbar colours also serve as the permission screen's background and text colours,
        // so the screen and toolbar share one palette.
        val toolbarBackgroundColor = uiResources.getToolbarBackgroundColor()
        val toolbarTextColor = uiResources.getToolbarTextColor()

        // Box draws its children in order, so the toolbar declared last sits on top of the
        // permission screen.
        Box(
            modifier = Modifier
        ) {

            // The icon comes from the default (non-themed) resources
            val notificationIcon = (uiResource.getDefaultUiResources() as CoreUiResources).getNotificationIcon()

            // A goal alert with the home team in its title and both teams in its subtitle, then a
            // kickoff alert with both teams in its title and a fixed subtitle.
            val fakeNotifications = listOf(
                FakeNotificationData(
                    iconId = notificationIcon,
                    appName = ComposeStringBuilder(R.string.display_app_name),
                    title = ComposeStringBuilder(
                        R.string.example_notification_title_goal,
                        viewModel.homeTeamName
                    ),
                    subtitle = ComposeStringBuilder(
                            R.string.example_notification_subtitle_goal,
                            viewModel.homeTeamName,
                            viewModel.awayTeamName
                    )
                ),
                FakeNotificationData(
                    iconId = notificationIcon,
                    appName = ComposeStringBuilder(R.string.display_app_name),
                    title = ComposeStringBuilder(
                        R.string.example_notification_title_kickoff,
                        viewModel.homeTeamName,
                        viewModel.awayTeamName
                    ),
                    subtitle = ComposeStringBuilder(R.string.example_notification_subtitle_kickoff)
                )
            )

            OnboardingPermissionScreen(
                viewModel = viewModel,
                fakeNotification = fakeNotifications,
                title = ComposeStringBuilder(R.string.permission_screen_title).asString(),
                text = ComposeStringBuilder(R.string.permission_screen_details).asString(),
                buttonTitle = stringResource(R.string.turn_on_notifications),
                backgroundColor = toolbarBackgroundColor,
                textColor = toolbarTextColor
            )

            // Overflow clicks are ignored. The close icon records a skip action instead of
            // navigating directly, so the flow manager decides the next step.
            ToolbarComponent(
                onClickedOverflow = {},
                navigationIcon = {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                },
                onClickedNavigation = {
                    viewModel.actionEvent.value = OnboardingAction.NOTIFICATION_PERMISSION_SKIP
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops the subscription when the view is destroyed, so
        // a recreated view does not add a second observer.
        viewModel.actionEvent.observe(this.viewLifecycleOwner) {
            onboardingFlowManager.handleAction(it)
        }
    }
}
